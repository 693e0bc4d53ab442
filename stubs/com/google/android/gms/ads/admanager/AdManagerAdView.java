// Stand-in for Google Mobile Ads' AdManagerAdView: a banner view (a FrameLayout) whose requests get no fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import e.c.b.c.a.k;

public class AdManagerAdView extends k {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
