// Stand-in for Google Play services' Task (shrunk name): an already finished task that tells its listeners on the main looper.
package e.c.b.c.j;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class i<T> {
    private final boolean successful;

    public i(boolean successful) {
        this.successful = successful;
    }

    // Whether the task finished without a failure.
    public boolean n() {
        return successful;
    }

    // Adds a completion listener scoped to the activity: it runs on the main looper unless the activity is gone by then.
    public i<T> b(Activity activity, d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || !activity.isDestroyed()) {
                listener.a(this);
            }
        });
        return this;
    }
}
