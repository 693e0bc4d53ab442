// Stand-in for Google Mobile Ads' native ad image (shrunk name): a drawable asset such as the icon.
package e.c.b.c.g.a;

import android.graphics.drawable.Drawable;

public class n80 {
    public final Drawable b_4;

    public n80(Drawable drawable) {
        this.b_4 = drawable;
    }
}
