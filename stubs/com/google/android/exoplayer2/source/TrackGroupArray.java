// Stand-in for ExoPlayer's track group array: only named in listener signatures; the stand-in player has no tracks.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
