// Stand-in for UniversalVideoView's media controller: a plain FrameLayout that layouts can hold.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {

    public UniversalMediaController(Context context) {
        super(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
