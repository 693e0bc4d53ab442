/*
 * Fills one ad row's NativeAdView when a native ad finishes loading. adapter.nativeAd holds a
 * single ad for the whole adapter, so each load, from any ad row, first releases the ad stored
 * before and then stores the new one. Each optional asset is shown when present and hidden when
 * null. The view is registered with the ad only after all of its assets are set.
 */
package app.videolist;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import e.c.b.c.a.a0.b.g1;
import e.c.b.c.g.a.m80;
import e.c.b.c.g.a.nt;

public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    /**
     * The row's view, given at construction, so each loader fills the row that requested it.
     */
    public final NativeAdView adView;
    public final VideoListAdapter adapter;

    public NativeAdBinder(VideoListAdapter adapter,NativeAdView adView) {
        this.adapter = adapter;
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        NativeAd nativeAd = adapter.nativeAd;
        if (nativeAd != null) {
            // Release the previously shown ad.
            m80 previousAd = (m80) nativeAd;
            try {
                previousAd.a.i();
            } catch (RemoteException remoteException) {
                // A failure to release the old ad is only reported, with an empty message; the new
                // ad is still stored and bound.
                g1.g("", remoteException);
            }
        }
        // Stored before binding so the next load in this adapter can release it.
        adapter.nativeAd = unifiedNativeAd;
        NativeAdView adView = this.adView;
        Log.e("header title....",""+unifiedNativeAd.getHeadline());
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        // Set the media view.
        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        // Assets may be missing, so check before trying to display them.
        if (unifiedNativeAd.getBody() == null) {
            // INVISIBLE keeps the missing body's space in the layout, so the row height does not
            // change from one ad to the next.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        // Unlike the other assets, a missing icon uses GONE, so its space collapses; presence is
        // checked on field c of the m80 cast rather than through a public getter.
        if (((m80)unifiedNativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((m80)unifiedNativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        // getStarRating returns a Double, so the null check comes before floatValue to avoid
        // unboxing null.
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the populated view with this native ad.
        adView.setNativeAd(unifiedNativeAd);

        ((nt) unifiedNativeAd.getMediaContent()).a();
    }
}
