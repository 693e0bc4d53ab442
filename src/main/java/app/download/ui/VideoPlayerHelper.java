/*
 * Plays a media URL in an ExoPlayer PlayerView with IMA ad support and keeps at most one player in
 * the player field. The constructor builds one ImaAdsLoader and one data source factory with a
 * custom user agent, and every playback reuses them. A start call releases the previous player,
 * creates a new one, and attaches it to the ads loader and the view. It wraps the source chosen by
 * buildMediaSource in an AdsMediaSource, seeks, prepares and adds a listener that shows a spinner
 * while buffering. AdsMediaSource calls back into createMediaSource for ad media, which goes
 * through the same path-based type detection.
 */
package app.download.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dorririx.R;

/**
 * Plays a media URL in a PlayerView and holds one player at a time. It also serves as its own
 * source builder through createMediaSource(Uri) and as a controller visibility listener.
 */
public class VideoPlayerHelper implements AdsMediaSource.MediaSourceFactory, PlayerControlView.VisibilityListener {

    /**
     * The last player created stays live until the next start call releases it.
     */
    public SimpleExoPlayer player;
    /**
     * Read only by startPlaybackDebug; startPlayback uses its own parameter of the same name,
     * which hides this field.
     */
    public long startPosition ;
    /**
     * Reduces the controller's int visibility to a boolean for callers.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Serves manifest, segment and progressive requests for every source built by
     * buildMediaSource.
     */
    public final DataSource.Factory httpDataSourceFactory;
    public final ImaAdsLoader adsLoader;

    public VideoPlayerHelper(Context context) {
        adsLoader = new ImaAdsLoader(context, Uri.parse(""));
        // Takes the form app name, slash, versionName (or ? when it cannot be read), then the
        // Android release and the library tag.
        String userAgent =
                context.getString(R.string.app_name)
                        + "/"
                        + getVersionName(context)
                        + " (Linux;Android "
                        + Build.VERSION.RELEASE
                        + ") "
                        + "ExoPlayerLib/2.10.3";
        // DefaultDataSourceFactory also handles local file, asset and content URIs, and sends the
        // user agent only on HTTP requests.
        httpDataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
    }

    public void startPlayback(
            Context context,
            PlayerView playerView,
            ProgressBar progressBar,
            String contentMediaUrl,
            boolean playWhenReady,
            long startPosition,
            final VisibilityListener listener) {
        // Any earlier player gets release() before the field is overwritten with a new one.
        if (player != null) {
            player.release();
        }

        player = ExoPlayerFactory.newSimpleInstance(context);
        // The ads loader must know the player before the AdsMediaSource is prepared below.
        adsLoader.setPlayer(player);
        playerView.setPlayer(player);


        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                // Both GONE and INVISIBLE map to false; only VISIBLE gives true.
                listener.onVisibilityChanged(visibility == View.VISIBLE);
                Log.d("onVisibilityChange", visibility + "");
            }
        });

        MediaSource webMediaSource =
                buildMediaSource(
                        Uri.parse(contentMediaUrl));

        // This class is passed as the factory AdsMediaSource uses for ad media, and playerView is
        // passed as the view the ads are shown in.
        final AdsMediaSource mainMediaSource =
                new AdsMediaSource(
                        webMediaSource,
                        this,
                        adsLoader,
                        playerView);

        // Seeking before prepare makes playback begin at startPosition milliseconds in the current
        // window, which is window 0 for a new player.
        player.seekTo(player.getCurrentWindowIndex(), startPosition);
        player.prepare(mainMediaSource);
        player.setPlayWhenReady(playWhenReady);

        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onShuffleModeEnabledChanged(boolean isShuffleModeEnabled) {}

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + playWhenReady);
                // Spinner only while buffering
                if (playbackState == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + isLoading);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onPositionDiscontinuity(int state) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d("MediaCodecInfo", "onLoadingChanged: "+error);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }
        };

        player.addListener(eventListener);

    }


    /**
     * Works like startPlayback but logs at error level and seeks to the startPosition field, since
     * it takes no position parameter.
     */
    public void startPlaybackDebug(
            Context context,
            PlayerView playerView,
            ProgressBar progressBar,
            String contentMediaUrl,
            boolean playWhenReady,
            final VisibilityListener listener) {
        if (player != null) {
            player.release();
        }

        player = ExoPlayerFactory.newSimpleInstance(context);
        adsLoader.setPlayer(player);
        playerView.setPlayer(player);

        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                listener.onVisibilityChanged(visibility == View.VISIBLE);
                Log.e("onVisibilityChange", visibility + "");
            }
        });

        MediaSource webMediaSource =
                buildMediaSource(
                        Uri.parse(contentMediaUrl));

        final AdsMediaSource mainMediaSource =
                new AdsMediaSource(
                        webMediaSource,
                        this,
                        adsLoader,
                        playerView);

        player.seekTo(player.getCurrentWindowIndex(), startPosition);
        player.prepare(mainMediaSource);
        player.setPlayWhenReady(playWhenReady);

        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onShuffleModeEnabledChanged(boolean isShuffleModeEnabled) {}

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.e("MediaCodecInfo", "onLoadingChanged: " + playWhenReady);
                // Spinner only while buffering
                if (playbackState == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.e("MediaCodecInfo", "onLoadingChanged: " + isLoading);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onPositionDiscontinuity(int state) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.e("MediaCodecInfo", "onLoadingChanged: "+error);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }
        };

        player.addListener(eventListener);

    }

    /**
     * Returns the installed versionName, or ? when the package lookup fails.
     */
    private static String getVersionName(Context context) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return versionName;
    }


    /**
     * Returns an array of supported stream types in the preferred order.
     */
    public int[] getSupportedTypes() {
        return new int[]{0, 2, 3};
    }

    /**
     * Picks a source type from the lowercased URI path; the query string is not part of the path.
     * Examples: /live/master.m3u8 gives 2 (HLS), /a/video.ism/Manifest gives 1 (SmoothStreaming),
     * /clip.MP4 gives 3 (progressive).
     */
    public final MediaSource buildMediaSource(Uri uri) {

        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = other
        String path = uri.getPath();
        int type;
        if (path != null) {
            // Locale-independent lowercasing lets .MPD or .M3U8 match too.
            String lowerPath = Util.toLowerInvariant(path);
            if (lowerPath.endsWith(".mpd")) {
                type = 0;
            } else if (lowerPath.endsWith(".m3u8")) {
                type = 2;
            } else if (lowerPath.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
                type = 1;
            } else {
                type = 3;
            }
        } else {
            // A URI with no path falls back to progressive playback.
            type = 3;
        }

        switch (type) {
            case 0:
                return new DashMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
            case 1:
                return new SsMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
            case 2:
                return new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
            case 3:
                // Progressive playback probes the container format with the default extractors
                // instead of relying on the extension.
                return new ProgressiveMediaSource.Factory(httpDataSourceFactory,
                        new DefaultExtractorsFactory()).createMediaSource(uri);
            default: {
                // Not reachable from the assignments above, which only yield 0 to 3.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    @Override
    public MediaSource createMediaSource(Uri uri) {
        // AdsMediaSource calls this for ad media URIs, so ads get the same type detection and data
        // source factory as the content.
        return buildMediaSource(uri);
    }

    @Override
    public void onVisibilityChange(int i) {
        // Only logs the raw visibility value; the start methods install their own visibility
        // listener on the PlayerView.
        Log.d("onVisibilityChange", i + "");
    }
}
