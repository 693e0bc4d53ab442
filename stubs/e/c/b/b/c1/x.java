// Stand-in for ExoPlayer's media source interface (shrunk name): a source is the address of something to play.
package e.c.b.b.c1;

import android.net.Uri;

public interface x {
    /** The address of the media this source plays. */
    Uri getUri();
}
