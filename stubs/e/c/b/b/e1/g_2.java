// Stand-in for ExoPlayer's track selection flags holder (shrunk name): a is the default (no flags).
package e.c.b.b.e1;

public final class g_2 {
    public static final int a = 0;

    private g_2() {
    }
}
