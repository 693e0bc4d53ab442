// Stand-in for AndroidX's CoordinatorLayout: the platform FrameLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends android.widget.FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
