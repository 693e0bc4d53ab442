/*
 * Builds and shows a native ad, finds saved files under the app's picture folder, checks
 * connectivity, opens another app behind an interstitial, and asks for storage permission.
 * loadNativeAd attaches a loaded listener and a failure listener to a loader builder and builds
 * the loader, falling back to a second loader if building throws. It then sends one request. The
 * loaded listener releases the ad held in the shared static nativeAd, binds the new ad into the
 * given NativeAdView and swaps that view into the container. getSavedFilePath builds on
 * getFolderPath, which creates the folder as a side effect. openDorririxApp passes its intent to
 * the InterstitialAdManager singleton, which decides whether an ad runs before the activity
 * starts.
 */
package app.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dorririx.R;

import e.c.b.c.a.a0.b.g1;
import e.c.b.c.g.a.dt;
import e.c.b.c.g.a.et;
import e.c.b.c.g.a.hp;
import e.c.b.c.g.a.jr;
import e.c.b.c.g.a.k50;
import e.c.b.c.g.a.lq;
import e.c.b.c.g.a.m80;
import e.c.b.c.g.a.nt;
import e.c.b.c.g.a.o80;
import e.c.b.c.g.a.pp;
import e.c.b.c.g.a.qq;
import e.c.b.c.g.a.rt;
import e.c.b.c.g.a.sq;
import e.c.b.c.g.a.st;

import java.io.File;
import java.util.List;

public class AdUtils {

    public static boolean isInterstitialLoaded = false;
    public static boolean isRewardLoaded = false;
    public static boolean isBannerLoaded = false;
    /**
     * The only ad this class keeps a reference to; each newly loaded ad releases the previous
     * value before replacing it.
     */
    public static NativeAd nativeAd;

    /**
     * Returns at once; the ad arrives later on the loaded listener. The view must contain children
     * with every ad_* id used below, of the cast types (MediaView, TextView, Button, ImageView,
     * RatingBar), or binding throws. The context check runs after the ad unit id is read but
     * before anything is built.
     */
    public static void loadNativeAd(final Context context, final FrameLayout adContainer, final NativeAdView nativeAdView) {
        String googleNativeAdUnitId = AdSettings.nativeId();
        Preconditions.checkNotNull(context, "context cannot be null");
        qq clientApi = sq.a.c;
        k50 adapterCreator = new k50();
        jr adLoaderBuilder = (jr) new lq(clientApi, context, googleNativeAdUnitId, adapterCreator).d(context, false);
        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Release the previously shown ad before replacing it.
                NativeAd previousAd = AdUtils.nativeAd;
                if (previousAd != null) {
                    m80 previous = (m80) previousAd;
                    try {
                        previous.a.i();
                    } catch (RemoteException e) {
                        // A failed release is only logged, so the new ad still replaces the old
                        // one.
                        g1.g("", e);
                    }
                }

                AdUtils.nativeAd = nativeAd;
                // Each asset child is registered with the NativeAdView before it is filled,
                // because the getters used below return these registered views.
                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                // Optional text assets that are null become INVISIBLE, so they keep their space in
                // the layout. Present assets are made VISIBLE again, since the same view may have
                // been hidden by an earlier ad.
                if (nativeAd.getBody() == null) {
                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                // The icon is read through the m80 field c. Unlike the other assets, a missing
                // icon becomes GONE, so its space collapses.
                if (((m80) nativeAd).c == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(((m80) nativeAd).c.b_4);
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                }

                // The rating is a Double, and it is narrowed to float for the RatingBar.
                if (nativeAd.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Called only after every asset is bound, so the view is tied to the ad once its
                // layout is filled.
                nativeAdView.setNativeAd(nativeAd);
                ((nt) nativeAd.getMediaContent()).a();

                // Clearing first keeps one child in the container. It also detaches nativeAdView
                // if an earlier load added it, so re-adding the same view on a second load does
                // not fail for already having a parent.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }
        };

        try {
            // A failed listener registration is logged and loading goes on without that listener.
            adLoaderBuilder.z0(new o80(loadedListener));
        } catch (RemoteException e) {
            g1.j("Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("loadAdError....", loadAdError.getMessage() + "");
            }
        };
        try {
            adLoaderBuilder.U2(new hp(adListener));
        } catch (RemoteException e) {
            g1.j("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If building throws, a loader over rt wrapping a new st is used instead, so the
            // request below is still sent.
            adLoader = new AdLoader(context, adLoaderBuilder.l(), pp.a);
        } catch (RemoteException e) {
            g1.g("Failed to build AdLoader.", e);
            st fallback = new st();

            adLoader = new AdLoader(context, new rt(fallback), pp.a);
        }

        // The built request is sent once. Success reaches loadedListener and failure only logs the
        // error message.
        dt builder = new dt();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        et adRequest = new et(builder);
        adLoader.a(adRequest);
    }


    /**
     * Returns getFolderPath plus url when that file exists, and "" otherwise. No separator is
     * inserted: with folder "/p/f" and url "/a.mp4" the file checked is "/p/f/a.mp4", but url
     * "a.mp4" gives "/p/fa.mp4". A missing folder-name string resource is caught, and the method
     * then returns "".
     */
    public static String getSavedFilePath(Context context, String url) {
        String savedPath = "";
        try {
            File file = new File(getFolderPath(context) + url);
            if (file.exists()) {
                savedPath = getFolderPath(context) + url;
            }
            file = new File(savedPath);
            if (file.exists()) {
                return savedPath;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return savedPath;
    }

    /**
     * Joins the app's external Pictures directory, a separator and the folder-name string. The
     * folder is created when absent, so callers can write into the returned path; the result of
     * mkdirs is not checked.
     */
    public static String getFolderPath(Context context) {

        String folderPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + context.getResources().getString(R.string.foder_name);
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        return folderPath;
    }

    /**
     * Returns true as soon as Wi-Fi is connected. Otherwise it tries mobile, then whatever network
     * is active. It reports only a connected state, not whether a server can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWiFi = false;
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isWiFi = true;
        }
        if (isWiFi) {
            return true;
        } else {
            activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            } else {
                activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnected();
            }
        }
    }

    /**
     * Uses the package's launch intent when the app is installed, otherwise a store page. NEW_TASK
     * is added in both branches because the context need not be an Activity. Any exception,
     * including one from the ad manager, is printed and swallowed.
     */
    public static void openDorririxApp(final Context context) {
        try {
            Intent intent =
                    context
                            .getPackageManager()
                            .getLaunchIntentForPackage("com.dorririx.android");
            if (intent != null) {
                // We found the activity now start the activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // Bring user to the market
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.dorririx.android"));
            }
            // The manager may show an interstitial first. In that case the intent starts only
            // after the ad is dismissed or fails to show.
            InterstitialAdManager.getInstance().showInterstitialAd(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the storage permission through Dexter. A dialog appears only when some permission
     * is denied and at least one is permanently denied. An ordinary denial shows nothing.
     */
    public static void requestStoragePermission(final Activity activity) {
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (!report.areAllPermissionsGranted() && report.isAnyPermissionPermanentlyDenied()) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("Permissions required!");
                            builder.setMessage("If you reject permission,you can not use this service. Grant them in settings.");
                            // The settings button uses SettingsClickListener. The cancel listener
                            // does nothing, because an AlertDialog closes itself when one of its
                            // buttons is pressed.
                            builder.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(activity));
                            builder.setNegativeButton("CANCEL", new DialogCancelListener());
                            builder.create().show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // The request goes on without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

}
