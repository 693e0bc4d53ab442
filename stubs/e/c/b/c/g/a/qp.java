// Stand-in for Google Mobile Ads' ad size parcel (shrunk name): i() is the full-screen size an app-open ad takes.
package e.c.b.c.g.a;

public class qp {
    /** Whether the ad covers the whole screen. */
    public final boolean fullScreen;

    private qp(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public static qp i() {
        return new qp(true);
    }
}
