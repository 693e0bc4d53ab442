// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: the answer to an interstitial request.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** Called on the main thread when no ad could be loaded. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Called on the main thread with the loaded ad (an InterstitialAd). */
    public void onAdLoaded(Object ad) {
    }
}
