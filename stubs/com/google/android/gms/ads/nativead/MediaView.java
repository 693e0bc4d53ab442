// Stand-in for Google Mobile Ads' MediaView: the FrameLayout that holds a native ad's main media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.c.b.c.g.a.nt;

public class MediaView extends FrameLayout {
    private nt mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(nt mediaContent) {
        this.mediaContent = mediaContent;
    }

    public nt getMediaContent() {
        return mediaContent;
    }
}
