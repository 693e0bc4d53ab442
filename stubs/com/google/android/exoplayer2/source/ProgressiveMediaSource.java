// Stand-in for ExoPlayer's progressive media source: a source that holds the file's Uri; nothing is read or decoded.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class ProgressiveMediaSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
        }

        public MediaSource createMediaSource(Uri uri) {
            return () -> uri;
        }
    }
}
