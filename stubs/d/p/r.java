// Stand-in for AndroidX's ProcessLifecycleOwner (shrunk name): the app's lifecycle, started while any activity is started.
package d.p;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class r implements i, Application.ActivityLifecycleCallbacks {
    private static r instance;

    private final e_2 lifecycle = new e_2(this);
    private Application application;
    private int startedCount;

    // The owner for the running application (a new application, as in a new process, gets a new owner).
    public static synchronized r c() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || (app != null && instance.application != null && instance.application != app)) {
            instance = new r();
        }
        if (instance.application == null && app != null) {
            instance.application = app;
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public e_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            lifecycle.dispatch(e_2.a_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            lifecycle.dispatch(e_2.a_2.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
