// Stand-in for ExoPlayer's IMA ads loader (shrunk name): an ad service, so it keeps its tag and player and brings no ads.
package e.c.b.b.x0.a;

import android.content.Context;
import android.net.Uri;

import e.c.b.b.r0;

public class a_2 {
    public final Context context;
    public final Uri adTagUri;
    public r0 player;

    public a_2(Context context, Uri adTagUri) {
        this.context = context;
        this.adTagUri = adTagUri;
    }

    /** Attaches the player that ads would be played on. */
    public void q(r0 player) {
        this.player = player;
    }
}
