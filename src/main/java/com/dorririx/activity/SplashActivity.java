/*
 * Shows a full-screen splash with the app name in Lemonada, starts a Firebase Remote Config fetch
 * when a network is available, and after a delay runs SplashAnimationTask. The fetch result goes
 * to AdConfigCallback; without a network only a toast is shown. openNextScreen picks the next
 * screen from the AppPref preferences, sets the AdUtils flags that
 * CustomBackgroundIntro.onDonePressed reads, and finishes the splash.
 */
package com.dorririx.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dorririx.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AdSettings;
import app.ads.AdUtils;
import app.startup.AdConfigCallback;
import app.startup.SplashAnimationTask;

public class SplashActivity extends AppCompatActivity {
    public FirebaseRemoteConfig remoteConfig;
    public static final int defaultValue = 0;
    public long mLastClickTime;
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        remoteConfig = FirebaseRemoteConfig.getInstance();

        TextView tvName = findViewById(R.id.txt_name);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Lemonada-Bold.ttf");
        tvName.setTypeface(face);

        if (AdUtils.isNetworkAvailable(getApplicationContext())) {
            try {
                // fetchAndActivate runs asynchronously; the listener is bound to this activity,
                // and an exception thrown while starting the fetch is only logged.
                remoteConfig.fetchAndActivate().addOnCompleteListener(this, new AdConfigCallback(this));
            } catch (Exception e) {
                Log.e("Error", e.toString() + "");
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "Internet Connection Error!", Toast.LENGTH_SHORT).show();
        }

        Log.e("init...", "1");
        Handler mPostDelayUpdate = new Handler();
        SplashAnimationTask splashAnimationTask = new SplashAnimationTask(this);

        mPostDelayUpdate.postAtTime(splashAnimationTask, System.currentTimeMillis() + 2000);
        // Runs the task on the main thread 2000 ms from this point.
        mPostDelayUpdate.postDelayed(splashAnimationTask, 2000);

    }

    /**
     * Example: with introScreenEnable1 "1" and no introScreenSplash1, the intro opens with
     * isRewardLoaded true; once the intro's Done has stored "true", the same call opens
     * MainActivity. Any other introScreenEnable1 value, missing included, always opens
     * MainActivity.
     */
    public static void openNextScreen(SplashActivity splashActivity) {
        AdUtils.isBannerLoaded = false;
        Intent intent;
        AdSettings.prefs = splashActivity.getSharedPreferences("AppPref", MODE_PRIVATE);
        if (AdSettings.prefs.getString("introScreenEnable1", "").equals("1")) {
            AdSettings.prefs = splashActivity.getSharedPreferences("AppPref", MODE_PRIVATE);

            // An empty value, which is also the default when the key is missing, means Done has
            // never been pressed in the intro.
            if (AdSettings.prefs.getString("introScreenSplash1", "").isEmpty()) {
                AdUtils.isRewardLoaded = true;
                intent = new Intent(splashActivity.getBaseContext(), CustomBackgroundIntro.class);
            } else
                intent = new Intent(splashActivity.getApplicationContext(), MainActivity.class);

        } else
            intent = new Intent(splashActivity.getApplicationContext(), MainActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Sets a 32-bit RGBA window format once the window is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    // Back is ignored on the splash screen.
    @Override
    public void onBackPressed() {
    }


}
