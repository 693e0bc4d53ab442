// Stand-in for ExoPlayer's simple player: a plain player with no decoding. It keeps the
// prepared source, a seek position that advances with the clock while ready and playing, and tells its
// listeners its state.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {
    private static final String TAG = "SimpleExoPlayer";
    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;

    /** The listeners, each added once. */
    public final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();

    private final Looper looper;
    private final Handler handler;

    private MediaSource source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private int windowIndex;
    private long positionMs;
    private long positionBaseRealtime;

    public SimpleExoPlayer(Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    /** The content's position in milliseconds. */
    public long getContentPosition() {
        return getCurrentPosition();
    }

    public long getCurrentPosition() {
        if (isAdvancing()) {
            return positionMs + (SystemClock.elapsedRealtime() - positionBaseRealtime);
        }
        return positionMs;
    }

    /** Seeks to a position (milliseconds) in a window. */
    public void seekTo(int window, long ms) {
        if (released) {
            return;
        }
        windowIndex = window;
        positionMs = Math.max(0, ms);
        positionBaseRealtime = SystemClock.elapsedRealtime();
    }

    /** The current window index. */
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** Prepares a source: listeners are then told buffering (2) and ready (3), on the player's looper. */
    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        source = mediaSource;
        handler.post(() -> setState(STATE_BUFFERING));
        handler.post(() -> setState(STATE_READY));
    }

    /** Sets whether playback goes on once ready. */
    public void setPlayWhenReady(boolean play) {
        if (released || play == playWhenReady) {
            return;
        }
        freezePosition();
        playWhenReady = play;
        tellState();
    }

    /** Stops: back to idle, not playing; with reset the source and position are dropped too. */
    public void stop(boolean reset) {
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
            tellState();
        }
    }

    /** Releases the player: pending events are dropped, listeners removed, later calls do nothing. */
    public void release() {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        freezePosition();
        released = true;
        state = STATE_IDLE;
        listeners.clear();
    }

    /** Adds a listener once, checking the call comes from the player's own thread. */
    public void addListener(Player.EventListener listener) {
        if (Looper.myLooper() != looper) {
            Log.w(TAG, "Player is accessed on the wrong thread.", new IllegalStateException());
        }
        listeners.addIfAbsent(listener);
    }

    /** The source given to prepare, or null. */
    public MediaSource getMediaSource() {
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
        positionBaseRealtime = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        freezePosition();
        state = newState;
        tellState();
    }

    /** Tells every listener the player's state. */
    private void tellState() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
