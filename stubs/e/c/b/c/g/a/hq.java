// Stand-in for Google Mobile Ads' app-open manager factory (shrunk name): d(...) makes the manager (an nr).
package e.c.b.c.g.a;

import android.content.Context;

public class hq {
    private final qq clientApi;
    private final qp size;
    private final String adUnitId;

    public hq(qq clientApi, Context context, qp size, String adUnitId, k50 adapterCreator) {
        this.clientApi = clientApi;
        this.size = size;
        this.adUnitId = adUnitId;
    }

    /** Makes the manager; the flag (remote only) changes nothing here. */
    public nr d(Context context, boolean remoteOnly) {
        return clientApi.b(context, size, adUnitId);
    }
}
