// Stand-in for AndroidX's FragmentManager (shrunk name): hands on to the activity's platform fragment manager.
package d.m.a;

import android.app.Activity;
import android.app.FragmentManager;

public class i {
    public final Activity activity;

    public i(Activity activity) {
        this.activity = activity;
    }

    public FragmentManager platformManager() {
        return activity.getFragmentManager();
    }
}
