// Stand-in for AndroidX Lifecycle's Lifecycle (shrunk name): keeps observers and hands events to their generated adapters.
package d.p;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class e_2 {
    public enum a_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    private final i owner;
    private final List<d_2> adapters = new CopyOnWriteArrayList<>();

    e_2(i owner) {
        this.owner = owner;
    }

    // Adds an observer through its generated adapter: the class named <observer class>_LifecycleAdapter.
    public void a(h observer) {
        Class<?> type = observer.getClass();
        try {
            Class<?> adapterType = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            Constructor<?> constructor = adapterType.getConstructor(type);
            adapters.add((d_2) constructor.newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated lifecycle adapter for " + type.getName(), e);
        }
    }

    // Sends an event to every observer: once as itself, then as ON_ANY, logged per dispatch.
    void dispatch(a_2 event) {
        for (d_2 adapter : adapters) {
            n logger = new n();
            adapter.a(owner, event, false, logger);
            adapter.a(owner, event, true, logger);
        }
    }
}
