/*
 * Turns a finished remote-config fetch into stored settings: when the task succeeded, it parses
 * the "data" string from activity.remoteConfig as JSON, copies each field into the "AppPref"
 * preferences, and then logs the stored values read back through AdSettings. Fields are read in a
 * fixed order, and each is written through its own editor with apply(). A missing or mistyped key
 * therefore throws JSONException at that point: values stored before it stay, and later keys keep
 * their earlier stored values. Each write also reassigns AdSettings.prefs to the same "AppPref"
 * preferences, so it points there once this runs.
 */
package app.startup;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dorririx.activity.SplashActivity;
import com.dorririx.application.MyApplication;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSettings;

/**
 * Copies ad, version and intro settings from the remote "data" JSON string into the "AppPref"
 * preferences, and the more-apps address into the default preferences.
 */
public class AdConfigCallback implements OnCompleteListener<Boolean> {
        /**
         * Held so onComplete can read the activity's remoteConfig; the callback uses the activity
         * for nothing else.
         */
        public final SplashActivity activity;

    public AdConfigCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
        public void onComplete(Task<Boolean> task) {


            // When task.isSuccessful() is false, no preference is written and the earlier stored values stay.
            if (task.isSuccessful()) {

                try {

                    // Logs the raw string before parsing, so a value that is not valid JSON can
                    // still be seen in the log next to the JSONException message.
                    Log.e("data......",""+activity.remoteConfig.getString("data"));
                    // Succeeded!
                    JSONObject jsonObject = new JSONObject(activity.remoteConfig.getString("data"));
                    // The org.json getBoolean also accepts the strings "true" and "false" in any
                    // letter case; any other value throws.
                    Boolean adShow = jsonObject.getBoolean("adShow");
                    SharedPreferences.Editor adShowEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    adShowEditor.putBoolean("adShow", adShow);
                    adShowEditor.apply();
                    String bannerId = jsonObject.getString("bannerId");
                    SharedPreferences.Editor bannerEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    bannerEditor.putString("bannerId", bannerId);
                    bannerEditor.apply();
                    String nativeId = jsonObject.getString("nativeId");
                    SharedPreferences.Editor nativeEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    nativeEditor.putString("nativeId", nativeId);
                    nativeEditor.apply();
                    // The JSON key "interId" is stored under the preference key "interstitialId",
                    // so readers of AppPref must use the latter.
                    String interstitialId = jsonObject.getString("interId");
                    SharedPreferences.Editor interstitialEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    interstitialEditor.putString("interstitialId", interstitialId);
                    interstitialEditor.apply();
                    String appOpenId = jsonObject.getString("appOpenId");
                    SharedPreferences.Editor appOpenEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    appOpenEditor.putString("appOpenId", appOpenId);
                    appOpenEditor.apply();
                    // Stored as "LiveVersion"; VersionCheckTask shows the update dialog when the
                    // installed versionCode is lower than this. getInt also coerces numbers, so
                    // 7.9 in the JSON is stored as 7.
                    int appVersion = jsonObject.getInt("appVersion");
                    SharedPreferences.Editor versionEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    versionEditor.putInt("LiveVersion", appVersion);
                    versionEditor.apply();
                    // Stored under "adPosition"; VideoListAdapter takes AdSettings.adPosition() as
                    // its adInterval.
                    int adPosition = jsonObject.getInt("adPosition");
                    SharedPreferences.Editor positionEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    positionEditor.putInt("adPosition", adPosition);
                    positionEditor.apply();
                    int adShowCounter = jsonObject.getInt("adShowCounter");
                    SharedPreferences.Editor counterEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    counterEditor.putInt("adShowCounter", adShowCounter);
                    counterEditor.apply();
                    // The key carries a trailing 1 both in the JSON and in the preferences, and
                    // the value is kept as a string, not a boolean.
                    String introScreenEnable = jsonObject.getString("introScreenEnable1");
                    SharedPreferences.Editor introEditor = (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).edit();
                    introEditor.putString("introScreenEnable1", introScreenEnable);
                    introEditor.apply();
                    // SettingsFragment reads the more-apps address from the default preferences.
                    String moreApps = jsonObject.getString("moreappacc");
                    SharedPreferences.Editor moreAppsEditor = PreferenceManager
                            .getDefaultSharedPreferences(MyApplication.getInstance()).edit();
                    moreAppsEditor.putString("moreappacc", moreApps);
                    moreAppsEditor.apply();

                    Log.e("adShow......",""+ AdSettings.adShow());
                    Log.e("bannerId......",""+ AdSettings.bannerId());
                    Log.e("nativeId......",""+ AdSettings.nativeId());
                    Log.e("interstitialId......",""+ AdSettings.interstitialId());
                    Log.e("appOpenId......",""+ AdSettings.appOpenId());
                    // The version is read straight from AppPref rather than through an AdSettings
                    // accessor, with 3 as the fallback, while VersionCheckTask falls back to 0 for
                    // the same key.
                    Log.e("appVersion......",""+ (AdSettings.prefs = MyApplication.getInstance()
                            .getSharedPreferences("AppPref", 0)).getInt("LiveVersion", 3));
                    Log.e("adPosition......",""+ AdSettings.adPosition());
                    Log.e("adShowCounter......",""+ AdSettings.adShowCounter());


                } catch (JSONException e) {
                    // Only the message is logged; the activity is not told that parsing failed.
                    Log.e("Error",""+e.toString());
                }

            }
        }
}
