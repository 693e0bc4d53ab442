// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name): a loaded full-screen ad.
package e.c.b.c.a.u;

import android.app.Activity;

import e.c.b.c.a.l;

public abstract class a_2 {
    /** Sets the callback told about the ad's show and dismissal. */
    public abstract void a(l callback);

    /** Shows the ad over the activity. */
    public abstract void c(Activity activity);
}
