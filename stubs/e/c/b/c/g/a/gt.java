// Stand-in for Google Mobile Ads' banner request sender (shrunk name): answers every request with no fill through the view's AdListener.
package e.c.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

public class gt {
    private final BaseAdView view;

    public gt(BaseAdView view) {
        this.view = view;
    }

    /** Requests a banner; the view's listener hears, on the main thread, that none came. */
    public void d(et request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = view.getAdListener();
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
