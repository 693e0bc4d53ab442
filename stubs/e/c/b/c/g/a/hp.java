// Stand-in for Google Mobile Ads' AdListener wrapper (shrunk name): hands a native loader's events to the app's AdListener.
package e.c.b.c.g.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class hp {
    private final AdListener listener;

    public hp(AdListener listener) {
        this.listener = listener;
    }

    /** The request failed. */
    void a(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
