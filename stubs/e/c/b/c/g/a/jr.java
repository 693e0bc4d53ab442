// Stand-in for Google Mobile Ads' native AdLoader builder (shrunk name): collects the listeners, then l() builds the loader.
package e.c.b.c.g.a;

import android.content.Context;
import android.os.RemoteException;

public class jr {
    final Context context;
    final String adUnitId;
    private o80 loadedListener;
    private hp adListener;

    jr(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told when a native ad loads. */
    public void z0(o80 listener) throws RemoteException {
        this.loadedListener = listener;
    }

    /** Sets the listener told when loading fails. */
    public void U2(hp listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader. */
    public rt l() throws RemoteException {
        return new rt(new st(loadedListener, adListener));
    }
}
