// Stand-in for Google Mobile Ads' InterstitialAd: a loaded full-screen ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
