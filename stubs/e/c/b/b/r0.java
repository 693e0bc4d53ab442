// Stand-in for ExoPlayer's simple player (shrunk name): a plain player with no decoding. It keeps the
// prepared source, a seek position that advances with the clock while ready and playing, and tells its
// listeners (c.h) its state.
package e.c.b.b;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import e.c.b.b.c1.x;
import e.c.b.b.h1.f_2;

public class r0 {
    private static final String TAG = "r0";
    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;

    /** The listener set; listeners are added to c.h. */
    public final o c = new o();

    private final Looper looper;
    private final Handler handler;
    private final f_2 clock = f_2.a;

    private x source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private int windowIndex;
    private long positionMs;
    private long positionBaseRealtime;

    public r0(Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    /** The current position in milliseconds. */
    public long g() {
        return getCurrentPosition();
    }

    public long getCurrentPosition() {
        if (isAdvancing()) {
            return positionMs + (clock.elapsedRealtime() - positionBaseRealtime);
        }
        return positionMs;
    }

    /** Seeks to a position (milliseconds) in a window. */
    public void i(int window, long ms) {
        if (released) {
            return;
        }
        windowIndex = window;
        positionMs = Math.max(0, ms);
        positionBaseRealtime = clock.elapsedRealtime();
    }

    /** The current window index. */
    public int z() {
        return windowIndex;
    }

    /** Prepares a source: listeners are then told buffering (2) and ready (3), on the player's looper. */
    public void G(x mediaSource) {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        source = mediaSource;
        handler.post(() -> setState(STATE_BUFFERING));
        handler.post(() -> setState(STATE_READY));
    }

    /** Sets whether playback goes on once ready. */
    public void d(boolean play) {
        if (released || play == playWhenReady) {
            return;
        }
        freezePosition();
        playWhenReady = play;
        c.a(playWhenReady, state);
    }

    /** Stops: back to idle, not playing; with reset the source and position are dropped too. */
    public void N(boolean reset) {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        freezePosition();
        playWhenReady = false;
        if (reset) {
            source = null;
            windowIndex = 0;
            positionMs = 0;
        }
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            c.a(playWhenReady, state);
        }
    }

    /** Releases the player: pending events are dropped, listeners removed, later calls do nothing. */
    public void H() {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        freezePosition();
        released = true;
        state = STATE_IDLE;
        c.h.clear();
    }

    /** Checks the call comes from the player's own thread. */
    public void P() {
        if (Looper.myLooper() != looper) {
            Log.w(TAG, "Player is accessed on the wrong thread.", new IllegalStateException());
        }
    }

    /** The source given to G, or null. */
    public x getMediaSource() {
        return source;
    }

    /** 1 idle, 2 buffering, 3 ready. */
    public int getPlaybackState() {
        return state;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    private boolean isAdvancing() {
        return !released && state == STATE_READY && playWhenReady;
    }

    private void freezePosition() {
        positionMs = getCurrentPosition();
        positionBaseRealtime = clock.elapsedRealtime();
    }

    private void setState(int newState) {
        freezePosition();
        state = newState;
        c.a(playWhenReady, state);
    }
}
