// Stand-in for ExoPlayer's factory: newSimpleInstance(context) makes a player on the app's main looper.
package com.google.android.exoplayer2;

import android.content.Context;

public class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context.getMainLooper());
    }
}
