// Stand-in for AndroidX's FragmentManager: hands on to the activity's platform fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public android.app.FragmentManager platformManager() {
        return activity.getFragmentManager();
    }
}
