// Stand-in for Google Mobile Ads' AdListener (shrunk name): told when a banner or native ad fails to load.
package e.c.b.c.a;

public abstract class c_2 {
    /** Called on the main thread when the ad request failed. */
    public void e(m error) {
    }
}
