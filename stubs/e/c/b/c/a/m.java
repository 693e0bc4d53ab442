// Stand-in for Google Mobile Ads' LoadAdError (shrunk name): why an ad request brought no ad.
package e.c.b.c.a;

public class m extends a_2 {
    /** The code of a request that the service answered with no ad to show. */
    public static final int NO_FILL = 3;

    public m(int code, String message) {
        super(code, message);
    }

    /** The answer every request gets from this stand-in: no ad to show. */
    public static m noFill() {
        return new m(NO_FILL, "No fill.");
    }
}
