package e.c.b.d;

import android.content.SharedPreferences;

import com.dorririx.application.MyApplication;

/**
 * The ad settings that AdConfigCallback stores in "AppPref". Each getter reads the current value;
 * a_5 keeps the preferences last read, as the callers assign it.
 */
public class a_2 {
    public static SharedPreferences a_5;

    /** "adShow": whether ads are shown. */
    public static boolean e0() {
        return (a_5 = MyApplication.getInstance().getSharedPreferences("AppPref", 0)).getBoolean("adShow", true);
    }

    /** "adShowCounter": every how many requests an interstitial shows. */
    public static int f0() {
        return (a_5 = MyApplication.getInstance().getSharedPreferences("AppPref", 0)).getInt("adShowCounter", 3);
    }

    /** "adPosition": files between two ad rows of the download list. */
    public static int d0() {
        return (a_5 = MyApplication.getInstance().getSharedPreferences("AppPref", 0)).getInt("adPosition", 4);
    }

    public static String k0() {
        return (a_5 = MyApplication.getInstance().getSharedPreferences("AppPref", 0)).getString("bannerId", "");
    }

    public static String F0() {
        return (a_5 = MyApplication.getInstance().getSharedPreferences("AppPref", 0)).getString("nativeId", "");
    }

    public static String w0() {
        return (a_5 = MyApplication.getInstance().getSharedPreferences("AppPref", 0)).getString("interstitialId", "");
    }

    public static String i0() {
        return (a_5 = MyApplication.getInstance().getSharedPreferences("AppPref", 0)).getString("appOpenId", "");
    }
}
