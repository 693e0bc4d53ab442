// Stand-in for ExoPlayer's player interface: holds the player event listener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    /** Player events. onPlayerStateChanged gives the state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    interface EventListener {
        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onSeekProcessed();

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onLoadingChanged(boolean isLoading);

        void onRepeatModeChanged(int repeatMode);

        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onPositionDiscontinuity(int reason);

        void onPlayerError(ExoPlaybackException error);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
    }
}
