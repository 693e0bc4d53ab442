// Stand-in for Google Mobile Ads' base ad view: a FrameLayout whose requests are answered through its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.c.b.c.g.a.gt;

public class BaseAdView extends FrameLayout {
    /** Sends this view's ad requests. */
    public final gt a = new gt(this);
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
