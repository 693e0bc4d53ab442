// Stand-in for Google Mobile Ads' request converter (shrunk name): readies a request for sending.
package e.c.b.c.g.a;

import android.content.Context;

public class pp {
    public static final pp a = new pp();

    /** There is no remote service to pack the request for, so it goes on as it is. */
    public et a(Context context, et request) {
        return request;
    }
}
