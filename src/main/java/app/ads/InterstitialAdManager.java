/*
 * A lazily created singleton keeps at most one loaded interstitial in a static field. It shows
 * that ad on every showFrequency-th call that finds it ready; otherwise it starts the given intent
 * straight away. The constructor reads adsEnabled and showFrequency from AdSettings once. When ads
 * are off, loading does nothing and showing only starts the intent. After an ad is dismissed or
 * fails to show, the field is cleared, a new load begins and then the intent starts, so navigation
 * always follows the ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import e.c.b.c.g.a.dt;
import e.c.b.c.g.a.et;
import e.c.b.c.g.a.r20;

public class InterstitialAdManager {

    public static final String tag = "a";
    /**
     * Static and overwritten by each constructor call. Until getInstance has run once, it keeps
     * its default of true.
     */
    public static boolean adsEnabled = true;
    public static InterstitialAdManager instance;
    /**
     * Shared by all callers; null means no ad is ready to show.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Counts calls that found an ad ready and is reset to 0 when the ad is shown.
     */
    public int showCount = 0;
    public int showFrequency = 3;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public InterstitialAdManager() {
        adsEnabled = AdSettings.adShow();
        showFrequency = AdSettings.adShowCounter();
    }

    /**
     * Does nothing while ads are disabled. Otherwise it empties the container and adds a fresh
     * banner view, so repeated calls replace the banner instead of stacking banners.
     */
    public static void loadBannerAd(Context context, AdManagerAdView adContainer) {
        if (adsEnabled) {
            adContainer.removeAllViews();
            BaseAdView adView = new AdManagerAdView(context);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("loadGoogleBannerAd", "onAdFailedToLoad:--" + loadAdError.getMessage());
                }
            });
            dt builder = new dt();
            builder.d.add("YOUR_TEST_DEVICE_ID");
            et adRequest = new et(builder);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdSettings.bannerId());
            adView.a.d(adRequest);
            adContainer.addView(adView);
        }
    }

    /**
     * The request is asynchronous. A load stores the ad in the static field and a failure clears
     * it. A second call made while a request is pending starts another request, and whichever
     * callback comes last sets the field.
     */
    public void loadInterstitialAd(final Context context) {
        Log.e(tag, "isAdShow............." + adsEnabled);
        if (adsEnabled) {
            dt builder = new dt();
            builder.d.add("YOUR_TEST_DEVICE_ID");
            et adRequest = new et(builder);
            String adUnitId = AdSettings.interstitialId();
            InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(tag, loadAdError.getMessage());
                    Log.e(tag + " : showGoogleInterAd", "onAdShowedFullScreenContent:-- " + loadAdError.getMessage());
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(Object ad) {
                    InterstitialAd loadedAd = (InterstitialAd) ad;
                    Log.e(tag + " : loadGbInterAd", "onAdLoaded");
                    interstitialAd = loadedAd;
                }
            };
            Preconditions.checkNotNull(context, "Context cannot be null.");
            Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
            Preconditions.checkNotNull(adLoadCallback, "LoadCallback cannot be null.");
            new r20<>(context, adUnitId).d(adRequest, adLoadCallback);
        }
    }

    /**
     * Example with showFrequency 3: the first two calls that find an ad ready raise showCount to 1
     * and 2 and start the intent at once. The third raises it to 3, resets it to 0 and shows the
     * ad. showCount is only ever 1 or more when compared, so a showFrequency below 1 never matches
     * and the ad is never shown.
     */
    public void showInterstitialAd(final Context context, final Intent intent) {
        if (adsEnabled) {
            // With no ad ready, the intent starts right away and a load is requested for a later
            // call. showCount is left unchanged.
            if (interstitialAd == null) {
                Log.e(tag + " : showGoogleInterAd", "interstitialAd is NULL so loading again.");
                if (intent != null){
                    context.startActivity(intent);
                }
                loadInterstitialAd(context);

            } else {
                showCount += 1;
                Log.e(tag + " : showGoogleInterAd", "interstitialAd is not NULL & AdCounter : " + showCount);
                // The callback is replaced on every call, even when this call does not show the
                // ad, so only the latest intent is started on dismissal.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e(tag + " : loadGbInterAd", "onAdDismissedFullScreenContent");
                        interstitialAd = null;
                        loadInterstitialAd(context);
                        if (intent != null) {
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e(tag + " : loadGbInterAd", "onAdFailedToShowFullScreenContent:--" + adError.getMessage());
                        interstitialAd = null;
                        loadInterstitialAd(context);
                        if (intent != null) {
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.e(tag + " : loadGbInterAd", "onAdShowedFullScreenContent");
                    }
                });
                if (showCount == showFrequency) {
                    showCount = 0;
                    // The context must be an Activity here, or the cast throws.
                    interstitialAd.show((Activity) context);
                } else {
                    if (intent == null) return;
                    context.startActivity(intent);
                }
            }
        } else {
            if (intent == null) return;
            context.startActivity(intent);
        }
    }
}
