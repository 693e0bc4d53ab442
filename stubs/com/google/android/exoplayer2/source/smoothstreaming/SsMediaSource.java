// Stand-in for ExoPlayer's SmoothStreaming media source: a source that holds the manifest's Uri; nothing is fetched or parsed.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import e.c.b.b.c1.x;
import e.c.b.b.g1.l;

public class SsMediaSource {
    public static final class Factory {
        public Factory(l.a_2 dataSourceFactory) {
        }

        public x b(Uri uri) {
            return () -> uri;
        }
    }
}
