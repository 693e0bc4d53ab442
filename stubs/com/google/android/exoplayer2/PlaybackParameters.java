// Stand-in for ExoPlayer's playback parameters: only named in listener signatures.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
