// Stand-in for ExoPlayer's progressive media source: holds the file's Uri and how it would be read; no decoding.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final DefaultExtractorsFactory extractorsFactory;

    public ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private final DefaultExtractorsFactory extractorsFactory;

        public Factory(DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
            this.extractorsFactory = extractorsFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory);
        }
    }
}
