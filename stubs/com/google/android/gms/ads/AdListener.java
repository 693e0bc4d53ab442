// Stand-in for Google Mobile Ads' AdListener: told when a banner or native ad fails to load.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called on the main thread when the ad request failed. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
