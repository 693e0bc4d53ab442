// Stand-in for ExoPlayer's HLS media source: holds the manifest's Uri; no manifest is fetched or parsed.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import e.c.b.b.c1.x;
import e.c.b.b.g1.l;

public class HlsMediaSource implements x {
    private final Uri uri;
    public final l.a_2 dataSourceFactory;

    private HlsMediaSource(Uri uri, l.a_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Builds HLS sources that would read through the given data source factory. */
    public static final class Factory {
        private final l.a_2 dataSourceFactory;

        public Factory(l.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource b(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }
}
