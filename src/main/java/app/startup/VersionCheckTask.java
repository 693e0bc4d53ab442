package app.startup;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.dorririx.R;
import com.dorririx.activity.SplashActivity;

import app.ads.AdSettings;

import java.util.Objects;

/**
 * Shows a blocking update dialog when the installed version is older than LiveVersion; otherwise
 * starts the 3-second splash countdown.
 */
public class VersionCheckTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public void run() {
        SplashActivity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        int versionCode = 0;
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity2.getPackageManager().getPackageInfo(activity2.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = packageInfo.versionCode;
        Log.e("verCode", "" + versionCode);

        // LiveVersion defaults to 0, so with nothing stored any installed version passes.
        if (versionCode < (AdSettings.prefs = activity2.getSharedPreferences("AppPref", 0)).getInt("LiveVersion", 0)) {
            try {
                final Dialog dialog = new Dialog(activity2);
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                // Back presses and outside taps cannot dismiss it, so the splash stops here.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.update_dialog);
                // Color 0 is fully transparent.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ((CardView) dialog.findViewById(R.id.cv_update)).setOnClickListener(new UpdateClickListener(activity2, dialog, activity2));
                dialog.show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            new SplashCountdownTimer(activity2, 3000, 1000).start();

        }
    }

    public VersionCheckTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
