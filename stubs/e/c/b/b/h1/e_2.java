// Stand-in for Google Mobile Ads' SDK entry and checks (shrunk name): q initialises the ad service, l rejects nulls.
package e.c.b.b.h1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.c.b.c.a.z.b;
import e.c.b.c.a.z.c_2;

public final class e_2 {
    private e_2() {
    }

    /** Initialises the ad service; the listener hears, on the main thread, that it is done. */
    public static void q(Context context, c_2 listener) {
        l(context, "Context cannot be null.");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(new b(true));
            }
        });
    }

    /** Returns the reference; throws NullPointerException with the message when it is null. */
    public static <T> T l(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
