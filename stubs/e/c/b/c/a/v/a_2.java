// Stand-in for Google Mobile Ads' AppOpenAd (shrunk name): a loaded app-open ad and its load callback.
package e.c.b.c.a.v;

import android.app.Activity;

import e.c.b.c.a.l;
import e.c.b.c.a.m;

public abstract class a_2 {
    /** The answer to an app-open request. */
    public abstract static class a_3 {
        /** Called on the main thread when no ad could be loaded. */
        public void a(m error) {
        }

        /** Called on the main thread with the loaded ad (an a_2). */
        public void b(Object ad) {
        }
    }

    /** Sets the callback told about the ad's show and dismissal. */
    public abstract void a(l callback);

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);
}
