// Stand-in for ExoPlayer's DASH media source: a source that holds the manifest's Uri; nothing is fetched or parsed.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class DashMediaSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri) {
            return () -> uri;
        }
    }
}
