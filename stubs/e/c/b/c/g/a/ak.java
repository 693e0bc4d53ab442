// Stand-in for Google Mobile Ads' app-open load callback wrapper (shrunk name): hands the answer to the app's callback.
package e.c.b.c.g.a;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class ak {
    private final AppOpenAd.AppOpenAdLoadCallback callback;
    final String adUnitId;

    public ak(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    /** The request failed. */
    void a(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
