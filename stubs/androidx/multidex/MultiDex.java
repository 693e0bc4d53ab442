// Stand-in for AndroidX MultiDex: installing secondary dex files is not needed on the JVM.
package androidx.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {
    }
}
