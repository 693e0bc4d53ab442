// Stand-in for ExoPlayer's DASH media source: holds the manifest's Uri; no manifest is fetched or parsed.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import e.c.b.b.c1.x;
import e.c.b.b.g1.l;

public class DashMediaSource implements x {
    private final Uri uri;
    public final l.a_2 dataSourceFactory;

    private DashMediaSource(Uri uri, l.a_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Builds DASH sources that would read through the given data source factory. */
    public static final class Factory {
        private final l.a_2 dataSourceFactory;

        public Factory(l.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public DashMediaSource b(Uri uri) {
            return new DashMediaSource(uri, dataSourceFactory);
        }
    }
}
