// Stand-in for ExoPlayer's IMA ads loader: an ad service, so it keeps its tag and player and brings no ads.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class ImaAdsLoader {
    public final Context context;
    public final Uri adTagUri;
    public SimpleExoPlayer player;

    public ImaAdsLoader(Context context, Uri adTagUri) {
        this.context = context;
        this.adTagUri = adTagUri;
    }

    /** Attaches the player that ads would be played on. */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
