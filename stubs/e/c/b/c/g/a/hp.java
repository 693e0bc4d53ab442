// Stand-in for Google Mobile Ads' AdListener wrapper (shrunk name): hands a native loader's events to the app's AdListener.
package e.c.b.c.g.a;

import e.c.b.c.a.c_2;
import e.c.b.c.a.m;

public class hp {
    private final c_2 listener;

    public hp(c_2 listener) {
        this.listener = listener;
    }

    /** The request failed. */
    void a(m error) {
        listener.e(error);
    }
}
