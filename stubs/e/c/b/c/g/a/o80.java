// Stand-in for Google Mobile Ads' native-ad-loaded wrapper (shrunk name): hands a loaded native ad to the app's listener.
package e.c.b.c.g.a;

import e.c.b.c.a.d0.b;

public class o80 {
    private final b.c_2 listener;

    public o80(b.c_2 listener) {
        this.listener = listener;
    }

    /** A native ad arrived (never, with this stand-in). */
    void a(k80 ad) {
        listener.a(new m80(ad));
    }
}
