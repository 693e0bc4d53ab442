// Stand-in for Google Mobile Ads' NativeAd (shrunk name): the assets of a loaded native ad.
package e.c.b.c.a.d0;

import e.c.b.c.g.a.nt;

public abstract class b {
    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(b nativeAd);
    }

    /** Advertiser name, or null. */
    public abstract String a();

    /** Body text, or null. */
    public abstract String b();

    /** Call-to-action text, or null. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Media content. */
    public abstract nt e();

    /** Price, or null. */
    public abstract String f();

    /** Star rating, or null. */
    public abstract Double g();

    /** Store name, or null. */
    public abstract String h();
}
