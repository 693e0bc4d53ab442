package app.videolist;

import android.util.Log;

import e.c.b.c.a.m;

/**
 * Only logs field b of the error; nothing else reacts to a failed load here.
 */
public class AdErrorLogger extends e.c.b.c.a.c_2 {
    @Override
    public void e(m error) {
        Log.e("loadAdError...", "" + error.b);
    }

    public AdErrorLogger(VideoListAdapter adapter) {}
}
