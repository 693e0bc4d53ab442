// Stand-in for Google Mobile Ads' AdSize (shrunk name): the width and height of a banner, in dp.
package e.c.b.c.a;

public final class g_2 {
    /** The standard 320x50 banner. */
    public static final g_2 a = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
