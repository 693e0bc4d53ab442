// Stand-in for Google Mobile Ads' app-open ad manager (shrunk name): answers every request with no fill through the set callback.
package e.c.b.c.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class nr {
    final Context context;
    final qp size;
    final String adUnitId;
    private wp config;
    private ak callback;

    nr(Context context, qp size, String adUnitId) {
        this.context = context;
        this.size = size;
        this.adUnitId = adUnitId;
    }

    /** Sets the app-open config. */
    public void O2(wp config) throws RemoteException {
        this.config = config;
    }

    /** Sets the callback told how the request ended. */
    public void r3(ak callback) throws RemoteException {
        this.callback = callback;
    }

    /** Requests an app-open ad; the callback hears, on the main thread, that none came. */
    public void e2(et request) throws RemoteException {
        final ak answerTo = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answerTo != null) {
                answerTo.a(LoadAdError.noFill());
            }
        });
    }
}
