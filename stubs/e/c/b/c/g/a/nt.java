// Stand-in for Google Mobile Ads' native media content (shrunk name): the ad's main image or video.
package e.c.b.c.g.a;

public class nt {
    private boolean shown;

    /** Marks the media as shown in its view. */
    public void a() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }
}
