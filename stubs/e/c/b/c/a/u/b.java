// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (shrunk name): the answer to an interstitial request.
package e.c.b.c.a.u;

import e.c.b.c.a.m;

public abstract class b {
    /** Called on the main thread when no ad could be loaded. */
    public void a(m error) {
    }

    /** Called on the main thread with the loaded ad (an a_2). */
    public void b(Object ad) {
    }
}
