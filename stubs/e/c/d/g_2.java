// Stand-in for FirebaseApp (shrunk name): the default app and its components (here only remote config).
package e.c.d;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    private static g_2 defaultApp;

    public final k g = new k();

    // The default app, made on first use.
    public static synchronized g_2 b() {
        if (defaultApp == null) {
            defaultApp = new g_2();
        }
        return defaultApp;
    }

    // Checks that the app is still usable; the stand-in app is never deleted, so this always passes.
    public void a() {
    }

    // The app's component registry.
    public static final class k {
        private final Map<Class<?>, Object> components = new HashMap<>();

        k() {
            components.put(e.c.d.v.n.class, new e.c.d.v.n());
        }

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
