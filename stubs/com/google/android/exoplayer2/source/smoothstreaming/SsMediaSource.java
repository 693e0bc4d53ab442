// Stand-in for ExoPlayer's SmoothStreaming media source: a source that holds the manifest's Uri; nothing is fetched or parsed.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class SsMediaSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri) {
            return () -> uri;
        }
    }
}
