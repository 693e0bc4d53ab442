// Stand-in for ExoPlayer's player control view: only its visibility listener type is used by the app.
package com.google.android.exoplayer2.ui;

public final class PlayerControlView {
    private PlayerControlView() {
    }

    /** Told View.VISIBLE or View.GONE when the controller is shown or hidden. */
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
