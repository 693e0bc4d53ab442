// Stand-in for Google Mobile Ads' AppOpenAd: a loaded app-open ad and its load callback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {

    /** The answer to an app-open request. */
    public abstract static class AppOpenAdLoadCallback {
        /** Called on the main thread when no ad could be loaded. */
        public void onAdFailedToLoad(LoadAdError error) {
        }

        /** Called on the main thread with the loaded ad (an AppOpenAd). */
        public void onAdLoaded(Object ad) {
        }
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
