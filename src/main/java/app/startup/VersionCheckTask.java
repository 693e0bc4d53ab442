/*
 * Decides how the splash continues by comparing the installed versionCode with the "LiveVersion"
 * stored in AppPref. When the installed code is lower it shows a non-cancelable update dialog;
 * otherwise it starts a 3-second SplashCountdownTimer that ticks each second. Only the second
 * branch starts the countdown; on the dialog branch the only handler attached is
 * UpdateClickListener on cv_update.
 */
package app.startup;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import com.dorririx.R;
import com.dorririx.activity.SplashActivity;

import app.ads.AdSettings;

import java.util.Objects;

public class VersionCheckTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public void run() {
        Objects.requireNonNull(activity);
        int versionCode = 0;
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = packageInfo.versionCode;
        Log.e("verCode", "" + versionCode);

        // With no stored LiveVersion the fallback is 0, so an installed code of 1 or more takes
        // the countdown branch; a stored 5 against an installed 4 shows the dialog.
        if (versionCode < (AdSettings.prefs = activity.getSharedPreferences("AppPref", 0)).getInt("LiveVersion", 0)) {
            try {
                final Dialog dialog = new Dialog(activity);
                // Must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so neither Back nor an outside tap can dismiss it; only the
                // cv_update view gets a click listener.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.update_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.findViewById(R.id.cv_update).setOnClickListener(new UpdateClickListener(activity, dialog, activity));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new SplashCountdownTimer(activity, 3000, 1000).start();

        }
    }

    public VersionCheckTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
