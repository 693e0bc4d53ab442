// Stand-in for Google Mobile Ads' app-open ad config (shrunk name): the orientation (1 portrait).
package e.c.b.c.g.a;

public class wp {
    public final int a;

    public wp(int orientation) {
        this.a = orientation;
    }
}
