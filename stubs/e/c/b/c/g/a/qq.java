// Stand-in for Google Mobile Ads' client API (shrunk name): makes native loader builders and app-open managers.
package e.c.b.c.g.a;

import android.content.Context;

public class qq {
    jr a(Context context, String adUnitId) {
        return new jr(context, adUnitId);
    }

    nr b(Context context, qp size, String adUnitId) {
        return new nr(context, size, adUnitId);
    }
}
