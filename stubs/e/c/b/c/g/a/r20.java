// Stand-in for Google Mobile Ads' interstitial loader (shrunk name): answers every request with no fill through the load callback.
package e.c.b.c.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** T is the type of ad it loads. */
public class r20<T extends InterstitialAd> {
    final Context context;
    final String adUnitId;

    public r20(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Requests an interstitial; the callback hears, on the main thread, that none came. */
    public void d(et request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
