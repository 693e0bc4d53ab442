// Stand-in for Google Mobile Ads' native loader builder factory (shrunk name): d(...) makes the builder (a jr).
package e.c.b.c.g.a;

import android.content.Context;

public class lq {
    private final qq clientApi;
    private final String adUnitId;

    public lq(qq clientApi, Context context, String adUnitId, k50 adapterCreator) {
        this.clientApi = clientApi;
        this.adUnitId = adUnitId;
    }

    /** Makes the builder; the flag (remote only) changes nothing here. */
    public jr d(Context context, boolean remoteOnly) {
        return clientApi.a(context, adUnitId);
    }
}
