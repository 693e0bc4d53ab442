// Stand-in for ExoPlayer's playback exception: the error a player listener would be told of.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
