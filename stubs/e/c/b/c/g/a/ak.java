// Stand-in for Google Mobile Ads' app-open load callback wrapper (shrunk name): hands the answer to the app's callback.
package e.c.b.c.g.a;

import e.c.b.c.a.m;
import e.c.b.c.a.v.a_2;

public class ak {
    private final a_2.a_3 callback;
    final String adUnitId;

    public ak(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    /** The request failed. */
    void a(m error) {
        callback.a(error);
    }
}
