// Stand-in for ExoPlayer's timeline: only named in listener signatures.
package com.google.android.exoplayer2;

public class Timeline {
}
