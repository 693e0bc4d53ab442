// Stand-in for Google Mobile Ads' FullScreenContentCallback (shrunk name): events of a shown full-screen ad.
package e.c.b.c.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad could not be shown. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
