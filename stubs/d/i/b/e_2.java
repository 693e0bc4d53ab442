// Stand-in for the shrunk ExoPlayer factory class: f0(context) makes a player on the app's main looper.
package d.i.b;

import android.content.Context;

import e.c.b.b.r0;

public class e_2 {
    private e_2() {
    }

    public static r0 f0(Context context) {
        return new r0(context.getMainLooper());
    }
}
