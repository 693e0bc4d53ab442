// Stand-in for ExoPlayer's track selection array: only named in listener signatures; no tracks are selected.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
