package app.download.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dorririx.R;

import e.c.b.b.c1.a0;
import e.c.b.b.c1.h0;
import e.c.b.b.c1.x;
import e.c.b.b.g1.q;
import e.c.b.b.g1.s;
import e.c.b.b.g1.v;
import e.c.b.b.h1.b0;
import e.c.b.b.i0;
import e.c.b.b.k0;
import e.c.b.b.o;
import e.c.b.b.r0;
import e.c.b.b.s0;
import e.c.b.b.w;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Plays a media URL in a PlayerView and holds one player at a time. It also serves as its own
 * source builder through b(Uri) and as a controller visibility listener.
 */
public class VideoPlayerHelper implements e.c.b.b.c1.j0.g_2.d_2, e.c.b.b.f1.e_2.c_2 {

    public r0 player;
    /**
     * startPlaybackDebug seeks to this field rather than to a parameter. It stays 0 unless set
     * from outside.
     */
    public long startPosition ;
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public final e.c.b.b.g1.l.a_2 httpDataSourceFactory;
    public final e.c.b.b.x0.a.a_2 dataSourceFactory;

    public VideoPlayerHelper(Context context) {
        dataSourceFactory = new e.c.b.b.x0.a.a_2(context, Uri.parse(""));
        // Shape: "<app_name>/<versionName> (Linux;Android <release>) ExoPlayerLib/2.10.3".
        String userAgent =
                context.getString(R.string.app_name)
                        + "/"
                        + getVersionName(context)
                        + " (Linux;Android "
                        + Build.VERSION.RELEASE
                        + ") "
                        + "ExoPlayerLib/2.10.3";
        httpDataSourceFactory = new s(context, userAgent);
    }

    public void startPlayback(
            Context context,
            PlayerView playerView,
            ProgressBar progressBar,
            String contentMediaUrl,
            boolean playWhenReady,
            long startPosition,
            final VisibilityListener listener) {
        // Any earlier player gets H() before the field is overwritten with a new one.
        if (player != null) {
            player.H();
        }

        player = d.i.b.e_2.f0(context);
        dataSourceFactory.q(player);
        playerView.setPlayer(player);


        playerView.setControllerVisibilityListener(new e.c.b.b.f1.e_2.c_2() {
            @Override
            public void a(int visibility) {
                // The listener gets true only for View.VISIBLE; INVISIBLE and GONE both give
                // false.
                listener.onVisibilityChanged(visibility == View.VISIBLE);
                Log.d("onVisibilityChange", visibility + "");
            }
        });

        x webMediaSource =
                buildMediaSource(
                        Uri.parse(contentMediaUrl));

        final e.c.b.b.c1.j0.g_2 mainMediaSource =
                new e.c.b.b.c1.j0.g_2(
                        webMediaSource,
                        this,
                        dataSourceFactory,
                        playerView);

        player.i(player.z(), startPosition);
        player.G(mainMediaSource);
        player.d(playWhenReady);

        k0.b bb = new k0.b() {
            @Override
            public void C(boolean isShuffleModeEnabled) {}

            @Override
            public void E(i0 playbackParameters) {}

            @Override
            public void e() {

            }

            @Override
            public void h(boolean playWhenReady, int playbackState) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + playWhenReady);
                // Spinner only while buffering
                if (playbackState == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void k(boolean isLoading) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + isLoading);
            }

            @Override
            public void l(int repeatMode) {
            }

            @Override
            public void m(s0 timeline, Object manifest, int reason) {

            }

            @Override
            public void n(int state) {
            }

            @Override
            public void p(w error) {
                Log.d("MediaCodecInfo", "onLoadingChanged: "+error);
            }

            @Override
            public void z(h0 trackGroups, e.c.b.b.e1.j trackSelections) {

            }
        };

        player.P();
        player.c.h.addIfAbsent(new o.a_2(bb));

    }


    /**
     * Same steps as startPlayback, but it seeks to the startPosition field and logs at error
     * level.
     */
    public void startPlaybackDebug(
            Context context,
            PlayerView playerView,
            ProgressBar progressBar,
            String contentMediaUrl,
            boolean playWhenReady,
            final VisibilityListener listener) {
        if (player != null) {
            player.H();
        }

        new q(
                null,
                new SparseArray<Long>(),
                2000,
                e.c.b.b.h1.f_2.a, false);

        int defaultFlags = e.c.b.b.e1.g_2.a;
        e.c.b.b.e1.a_2 defaultFactory = e.c.b.b.e1.a_2.b;
        new AtomicReference<>(e.c.b.b.e1.d_2.c_2.f);

        player = d.i.b.e_2.f0(context);
        dataSourceFactory.q(player);
        playerView.setPlayer(player);

        playerView.setControllerVisibilityListener(new e.c.b.b.f1.e_2.c_2() {
            @Override
            public void a(int visibility) {
                listener.onVisibilityChanged(visibility == View.VISIBLE);
                Log.e("onVisibilityChange", visibility + "");
            }
        });

        x webMediaSource =
                buildMediaSource(
                        Uri.parse(contentMediaUrl));

        final e.c.b.b.c1.j0.g_2 mainMediaSource =
                new e.c.b.b.c1.j0.g_2(
                        webMediaSource,
                        this,
                        dataSourceFactory,
                        playerView);

        player.i(player.z(), startPosition);
        player.G(mainMediaSource);
        player.d(playWhenReady);

        k0.b bb = new k0.b() {
            @Override
            public void C(boolean isShuffleModeEnabled) {}

            @Override
            public void E(i0 playbackParameters) {}

            @Override
            public void e() {

            }

            @Override
            public void h(boolean playWhenReady, int playbackState) {
                Log.e("MediaCodecInfo", "onLoadingChanged: " + playWhenReady);
                // Spinner only while buffering
                if (playbackState == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void k(boolean isLoading) {
                Log.e("MediaCodecInfo", "onLoadingChanged: " + isLoading);
            }

            @Override
            public void l(int repeatMode) {
            }

            @Override
            public void m(s0 timeline, Object manifest, int reason) {

            }

            @Override
            public void n(int state) {
            }

            @Override
            public void p(w error) {
                Log.e("MediaCodecInfo", "onLoadingChanged: "+error);
            }

            @Override
            public void z(h0 trackGroups, e.c.b.b.e1.j trackSelections) {

            }
        };

        player.P();
        player.c.h.addIfAbsent(new o.a_2(bb));

    }

    /**
     * Falls back to "?" when the package lookup fails. A null versionName would appear as "null"
     * in the user agent.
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
    public int[] d() {
        // Codes follow buildMediaSource: DASH (0), HLS (2) and other (3). SmoothStreaming (1) is
        // not listed.
        return new int[]{0, 2, 3};
    }

    /**
     * Only the URI path decides the type, so a query such as "?f=.mpd" has no effect.
     */
    public final x buildMediaSource(Uri uri) {

        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = other
        String path = uri.getPath();
        int type;
        if (path != null) {
            String lowerPath = b0.I(path);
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
            // A URI with no path, such as an opaque one, is treated as other.
            type = 3;
        }

        switch (type) {
            case 0:
                return new DashMediaSource.Factory(httpDataSourceFactory).b(uri);
            case 1:
                return new SsMediaSource.Factory(httpDataSourceFactory).b(uri);
            case 2:
                return new HlsMediaSource.Factory(httpDataSourceFactory).b(uri);
            case 3:
                return new a0(uri, httpDataSourceFactory,
                        new e.c.b.b.y0.e_2(), new v(),
                        null, 1024 * 1024, null);
            // Cannot be reached with the four codes set above. It keeps every path of the switch
            // returning or throwing.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    @Override
    public x b(Uri uri) {
        return buildMediaSource(uri);
    }

    @Override
    public void a(int i) {
        Log.d("onVisibilityChange", i + "");
    }
}
