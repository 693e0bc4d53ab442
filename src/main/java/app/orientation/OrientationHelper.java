/*
 * Stores orientation-tracking state for a Context: a listener slot, a callback, two timestamps
 * starting at zero, and current and previous rotation values that both start at 1, all public and
 * mutable.
 */
package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Orientation helper
 */

public class OrientationHelper {

    public interface Callback {

    }

    public Context context;

    /**
     * Listener
     */
    public OrientationEventListener orientationListener;

    public long lastUpdateTime = 0;
    public long lastRotationTime = 0;
    public int rotation = 1;
    public int previousRotation = 1;
    public Callback listener;

    public OrientationHelper(Context context) {
        this.context = context;
    }
}
