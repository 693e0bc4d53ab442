// Stand-in for ExoPlayer's clock (shrunk name): a is the system clock; the player measures play time with it.
package e.c.b.b.h1;

import android.os.SystemClock;

public class f_2 {
    public static final f_2 a = new f_2();

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
