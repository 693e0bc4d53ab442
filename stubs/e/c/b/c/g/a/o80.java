// Stand-in for Google Mobile Ads' native-ad-loaded wrapper (shrunk name): hands a loaded native ad to the app's listener.
package e.c.b.c.g.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class o80 {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public o80(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /** A native ad arrived (never, with this stand-in). */
    void a(k80 ad) {
        listener.onNativeAdLoaded(new m80(ad));
    }
}
