// Stand-in for Google Mobile Ads' banner request sender (shrunk name): answers every request with no fill through the view's AdListener.
package e.c.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

import e.c.b.c.a.c_2;
import e.c.b.c.a.k;
import e.c.b.c.a.m;

public class gt {
    private final k view;

    public gt(k view) {
        this.view = view;
    }

    /** Requests a banner; the view's listener hears, on the main thread, that none came. */
    public void d(et request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 listener = view.getAdListener();
            if (listener != null) {
                listener.e(m.noFill());
            }
        });
    }
}
