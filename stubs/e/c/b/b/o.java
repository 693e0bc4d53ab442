// Stand-in for ExoPlayer's player listener set (shrunk name): h holds the listeners, each wrapped in an a_2.
package e.c.b.b;

import java.util.concurrent.CopyOnWriteArrayList;

public class o {
    public final CopyOnWriteArrayList<a_2> h = new CopyOnWriteArrayList<>();

    /** Tells every listener the player's state. */
    public void a(boolean playWhenReady, int playbackState) {
        for (a_2 holder : h) {
            holder.a.h(playWhenReady, playbackState);
        }
    }

    /** Wraps one listener; two holders of the same listener are equal, so addIfAbsent adds it once. */
    public static final class a_2 {
        public final k0.b a;

        public a_2(k0.b listener) {
            this.a = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2) other).a.equals(a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
