// Stand-in for ExoPlayer's progressive media source (shrunk name): holds the file's Uri and how it would be read; no decoding.
package e.c.b.b.c1;

import android.net.Uri;

import e.c.b.b.g1.l;
import e.c.b.b.g1.v;
import e.c.b.b.y0.e_2;

public class a0 implements x {
    private final Uri uri;
    public final l.a_2 dataSourceFactory;
    public final e_2 extractorsFactory;
    public final v loadErrorPolicy;
    public final String customCacheKey;
    public final int continueLoadingCheckIntervalBytes;
    public final Object tag;

    public a0(Uri uri, l.a_2 dataSourceFactory, e_2 extractorsFactory, v loadErrorPolicy,
              String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.customCacheKey = customCacheKey;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.tag = tag;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
