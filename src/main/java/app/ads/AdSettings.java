package app.ads;

import android.content.SharedPreferences;

import com.dorririx.application.MyApplication;

/**
 * The ad settings that AdConfigCallback stores in "AppPref". Each getter reads the current value;
 * prefs keeps the preferences last read, as the callers assign it.
 */
public class AdSettings {
    public static SharedPreferences prefs;

    /** Reads "AppPref" afresh and keeps it in prefs. */
    public static SharedPreferences appPref() {
        return prefs = MyApplication.getInstance().getSharedPreferences("AppPref", 0);
    }

    /** "adShow": whether ads are shown. */
    public static boolean adShow() {
        return appPref().getBoolean("adShow", true);
    }

    /** "adShowCounter": every how many requests an interstitial shows. */
    public static int adShowCounter() {
        return appPref().getInt("adShowCounter", 3);
    }

    /** "adPosition": files between two ad rows of the download list. */
    public static int adPosition() {
        return appPref().getInt("adPosition", 4);
    }

    public static String bannerId() {
        return appPref().getString("bannerId", "");
    }

    public static String nativeId() {
        return appPref().getString("nativeId", "");
    }

    public static String interstitialId() {
        return appPref().getString("interstitialId", "");
    }

    public static String appOpenId() {
        return appPref().getString("appOpenId", "");
    }
}
