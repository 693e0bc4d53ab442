// Stand-in for Google Mobile Ads' internal logger (shrunk name): writes ad problems to the log.
package e.c.b.c.a.a0.b;

import android.util.Log;

public final class g1 {
    private static final String TAG = "Ads";

    private g1() {
    }

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
