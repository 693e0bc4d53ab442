// Stand-in for Google Mobile Ads' base ad view (shrunk name): a FrameLayout whose requests are answered through its AdListener.
package e.c.b.c.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.c.b.c.g.a.gt;

public class k extends FrameLayout {
    /** Sends this view's ad requests. */
    public final gt a = new gt(this);
    private c_2 adListener;
    private g_2 adSize;
    private String adUnitId;

    public k(Context context) {
        super(context);
    }

    public k(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    public c_2 getAdListener() {
        return adListener;
    }

    public void setAdSize(g_2 size) {
        this.adSize = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
