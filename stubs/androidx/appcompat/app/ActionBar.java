// Stand-in for AppCompat's ActionBar: hands on to the platform action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar platformBar;

    public ActionBar(android.app.ActionBar platformBar) {
        this.platformBar = platformBar;
    }

    /** Shows or hides the Up arrow. */
    public void m(boolean showHomeAsUp) {
        platformBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
