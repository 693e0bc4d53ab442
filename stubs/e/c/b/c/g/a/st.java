// Stand-in for Google Mobile Ads' native ad loading (shrunk name): answers every request with no fill through the failure listener.
package e.c.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public class st {
    private final o80 loadedListener;
    private final hp adListener;

    /** A loader with no listeners, whose answers reach nobody. */
    public st() {
        this(null, null);
    }

    st(o80 loadedListener, hp adListener) {
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    /** Requests a native ad; the failure listener hears, on the main thread, that none came. */
    void a(et request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.a(LoadAdError.noFill());
            }
        });
    }
}
