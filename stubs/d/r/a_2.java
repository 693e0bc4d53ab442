// Stand-in for AndroidX MultiDex (shrunk name): installing secondary dex files is not needed on the JVM.
package d.r;

import android.content.Context;

public class a_2 {
    public static void e(Context context) {
    }
}
