// Stand-in for Google Mobile Ads' interstitial loader (shrunk name): answers every request with no fill through the load callback.
package e.c.b.c.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.c.b.c.a.m;
import e.c.b.c.a.u.a_2;
import e.c.b.c.a.u.b;

/** T is the type of ad it loads. */
public class r20<T extends a_2> {
    final Context context;
    final String adUnitId;

    public r20(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Requests an interstitial; the callback hears, on the main thread, that none came. */
    public void d(et request, b callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(m.noFill()));
    }
}
