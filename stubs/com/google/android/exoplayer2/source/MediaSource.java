// Stand-in for ExoPlayer's media source interface: a source is the address of something to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /** The address of the media this source plays. */
    Uri getUri();
}
