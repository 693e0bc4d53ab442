// Stand-in for ExoPlayer's player interface (shrunk name): holds the player event listener b.
package e.c.b.b;

import e.c.b.b.c1.h0;
import e.c.b.b.e1.j;

public interface k0 {

    /** Player events. h(playWhenReady, state) gives the state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    interface b {
        void C(boolean shuffleModeEnabled);

        void E(i0 playbackParameters);

        void e();

        void h(boolean playWhenReady, int playbackState);

        void k(boolean isLoading);

        void l(int repeatMode);

        void m(s0 timeline, Object manifest, int reason);

        void n(int reason);

        void p(w error);

        void z(h0 trackGroups, j trackSelections);
    }
}
