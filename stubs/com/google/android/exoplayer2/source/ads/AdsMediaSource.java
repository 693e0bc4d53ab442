// Stand-in for ExoPlayer's ads media source: plays the content source; the ad service stand-in brings no ads.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

public class AdsMediaSource implements MediaSource {

    /** Builds the media sources that ads would be played from. */
    public interface MediaSourceFactory {
        MediaSource createMediaSource(Uri uri);
    }

    public final MediaSource contentSource;
    public final MediaSourceFactory adSourceFactory;
    public final ImaAdsLoader adsLoader;
    public final PlayerView adViewProvider;

    public AdsMediaSource(MediaSource contentSource, MediaSourceFactory adSourceFactory, ImaAdsLoader adsLoader, PlayerView adViewProvider) {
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
