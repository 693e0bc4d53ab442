// Stand-in for Google Mobile Ads' NativeAd: the assets of a loaded native ad.
package com.google.android.gms.ads.nativead;

import e.c.b.c.g.a.nt;

public abstract class NativeAd {

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** Advertiser name, or null. */
    public abstract String getAdvertiser();

    /** Body text, or null. */
    public abstract String getBody();

    /** Call-to-action text, or null. */
    public abstract String getCallToAction();

    /** Headline. */
    public abstract String getHeadline();

    /** Media content. */
    public abstract nt getMediaContent();

    /** Price, or null. */
    public abstract String getPrice();

    /** Star rating, or null. */
    public abstract Double getStarRating();

    /** Store name, or null. */
    public abstract String getStore();
}
