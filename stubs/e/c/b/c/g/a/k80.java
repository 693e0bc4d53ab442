// Stand-in for Google Mobile Ads' native ad as the service sends it (shrunk name): its assets, until released.
package e.c.b.c.g.a;

import android.os.RemoteException;

public class k80 {
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;
    public n80 icon;
    public nt media;

    /** Releases the ad: its assets are dropped. */
    public void i() throws RemoteException {
        headline = body = callToAction = advertiser = price = store = null;
        starRating = null;
        icon = null;
        media = null;
    }
}
