// Stand-in for ExoPlayer's ads media source (shrunk name): plays the content source; the ad service stand-in brings no ads.
package e.c.b.b.c1.j0;

import android.net.Uri;

import com.google.android.exoplayer2.ui.PlayerView;

import e.c.b.b.c1.x;
import e.c.b.b.x0.a.a_2;

public class g_2 implements x {

    /** Builds the media sources that ads would be played from. */
    public interface d_2 {
        x b(Uri uri);
    }

    public final x contentSource;
    public final d_2 adSourceFactory;
    public final a_2 adsLoader;
    public final PlayerView adViewProvider;

    public g_2(x contentSource, d_2 adSourceFactory, a_2 adsLoader, PlayerView adViewProvider) {
        this.contentSource = contentSource;
        this.adSourceFactory = adSourceFactory;
        this.adsLoader = adsLoader;
        this.adViewProvider = adViewProvider;
    }

    /** With no ads, what plays is the content, so this is the content's address. */
    @Override
    public Uri getUri() {
        return contentSource.getUri();
    }
}
