package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.dorririx.application.MyApplication;

import e.c.b.c.a.a0.b.g1;
import e.c.b.c.g.a.ak;
import e.c.b.c.g.a.dt;
import e.c.b.c.g.a.et;
import e.c.b.c.g.a.hq;
import e.c.b.c.g.a.k50;
import e.c.b.c.g.a.nr;
import e.c.b.c.g.a.pp;
import e.c.b.c.g.a.qp;
import e.c.b.c.g.a.qq;
import e.c.b.c.g.a.sq;
import e.c.b.c.g.a.wp;

import java.util.Date;

/**
 * Holds at most one app open ad, reused until it is shown or expires.
 */
public class AppOpenAdManager {

    public static final String tag = AdSettings.appOpenId() ;
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowingAd = false;
    public long loadTime = 0;

    /** Check if ad exists and was loaded less than four hours ago. */
    public final boolean isAdAvailable() {
        // 14400000 ms = 4 h × 3,600,000 ms; an older ad counts as unavailable even though it is
        // non-null.
        return appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public final void loadAd(Context context) {
        // Do not load ad if an ad is loading or if an ad is already available.
        if (isLoading || isAdAvailable()) {
            return;
        }

        // Set before the request so another loadAd during loading returns early; both load
        // callbacks clear it, and so does a request that is never sent.
        isLoading = true;
        dt builder = new dt();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        et adRequest = new et(builder);

        // tag doubles as the ad unit id.
        String adUnitId = tag;
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        // Called when an app open ad has loaded.
                        AppOpenAdManager.this.appOpenAd = (AppOpenAd) ad;
                        isLoading = false;
                        // The load time starts the four-hour validity window checked by
                        // isAdAvailable.
                        loadTime = (new Date()).getTime();

                        Log.e("AppOpenAdManager", "onAdLoaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        isLoading = false;

                        Log.e("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                };
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        k50 adapterCreator = new k50();
        pp requestConverter = pp.a;
        try {
            qp adSize = qp.i();
            qq clientApi = sq.a.c;
            nr adManager = (nr) new hq(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
            wp adConfig = new wp(1);
            // With a null manager no request is sent, and loading ends here.
            if (adManager != null) {
                // The config and callback are set before the request is issued, so the callback is
                // in place when the result comes back.
                adManager.O2(adConfig);
                adManager.r3(new ak(loadCallback, adUnitId));
                adManager.e2(requestConverter.a(context, adRequest));
            } else {
                isLoading = false;
            }
        } catch (RemoteException e) {
            isLoading = false;
            g1.l("#007 Could not call remote method.", e);
        }
    }

    /** Method to show ad. If the ad is already showing, do not show the ad again. */
    public void showAd(Activity activity) {
        // Call the function that shows the ad, passing in a callback that is run if the ad is not shown.
        showAdWithCallback(activity, new MyApplication.Callback() {
            // Empty callback, so nothing extra runs after dismissal or when no ad is ready.
            @Override
            public void run() {

            }
        });
    }

    /** Show the ad if one isn't already showing. */
    public void showAdWithCallback(Activity activity, final MyApplication.Callback callback) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd ) {
            Log.e("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.e("AppOpenAdManager", "The app open ad is not ready yet.");
            // The callback runs before loading, so the caller carries on without waiting for an
            // ad.
            callback.run();
            loadAd(activity);
            return;
        }

        Log.e("AppOpenAdManager", "Will show ad.");
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenAdManager.this.appOpenAd = null;
                        isShowingAd = false;

                        Log.e("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                        callback.run();
                        // Reloads right away so an ad can be ready for the next show.
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenAdManager.this.appOpenAd = null;
                        isShowingAd = false;

                        Log.e("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                        callback.run();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.e("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }
                });
        // Set before showing so a call made during the show returns early; the dismiss and failure
        // callbacks clear it.
        isShowingAd = true;
        appOpenAd.show(activity);
    }

}
