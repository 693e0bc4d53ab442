// Stand-in for AndroidX's ProcessLifecycleOwner (lifecycle-process, served only as an AAR): the app's lifecycle,
// started while any activity is started. lifecycle-common's Lifecycling reaches each observer's generated adapter.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;

    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new ConcurrentHashMap<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // An observer added here gets no catch-up events for the current state, only later
            // starts and stops, unlike AndroidX's LifecycleRegistry, which first brings it up to
            // the current state.
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    };
    private Application application;
    private int startedCount;

    // The owner for the running application (a new application, as in a new process, gets a new owner).
    public static synchronized ProcessLifecycleOwner get() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || (app != null && instance.application != null && instance.application != app)) {
            instance = new ProcessLifecycleOwner();
        }
        if (instance.application == null && app != null) {
            instance.application = app;
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only ON_START and ON_STOP are sent here, and ON_STOP goes out at once on the last stop;
        // AndroidX also sends ON_CREATE, ON_RESUME and ON_PAUSE and delays ON_STOP briefly.
        if (++startedCount == 1) {
            dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            dispatch(Lifecycle.Event.ON_STOP);
        }
    }

    private void dispatch(Lifecycle.Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver observer : observers.values()) {
            observer.onStateChanged(this, event);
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
