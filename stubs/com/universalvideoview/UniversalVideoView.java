// Stand-in for UniversalVideoView: the platform VideoView, with f() to pause and k() to resume.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Pauses playback. */
    public void f() {
        pause();
    }

    /** Resumes playback. */
    public void k() {
        start();
    }
}
