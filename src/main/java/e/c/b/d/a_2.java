package e.c.b.d;

import android.content.SharedPreferences;

import com.dorririx.application.MyApplication;

/**
 * The ad settings that AdConfigCallback stores in "AppPref". Each getter reads the current value;
 * a_5 keeps the preferences last read, as the callers assign it.
 */
public class a_2 {
    public static SharedPreferences a_5;

    /** Reads "AppPref" afresh and keeps it in a_5. */
    public static SharedPreferences appPref() {
        return a_5 = MyApplication.getInstance().getSharedPreferences("AppPref", 0);
    }

    /** "adShow": whether ads are shown. */
    public static boolean e0() {
        return appPref().getBoolean("adShow", true);
    }

    /** "adShowCounter": every how many requests an interstitial shows. */
    public static int f0() {
        return appPref().getInt("adShowCounter", 3);
    }

    /** "adPosition": files between two ad rows of the download list. */
    public static int d0() {
        return appPref().getInt("adPosition", 4);
    }

    public static String k0() {
        return appPref().getString("bannerId", "");
    }

    public static String F0() {
        return appPref().getString("nativeId", "");
    }

    public static String w0() {
        return appPref().getString("interstitialId", "");
    }

    public static String i0() {
        return appPref().getString("appOpenId", "");
    }
}
