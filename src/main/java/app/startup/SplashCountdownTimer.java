/*
 * Countdown for the splash screen: each tick stores the whole seconds left in activity.startTime.
 * At the end it sets startTime to 0 and moves to the next screen, through the application's ad
 * callback when the application is a MyApplication and directly otherwise.
 */
package app.startup;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.dorririx.activity.SplashActivity;
import com.dorririx.application.MyApplication;

public class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    @Override
    public void onFinish() {
        this.activity.startTime = 0;
        Log.e("Done", "1");
        Application application = this.activity.getApplication();
        // In this branch no ad is shown, so the splash still moves on when the application class
        // is not MyApplication.
        if (!(application instanceof MyApplication)) {
            Log.e("SplashActivity", "Failed to cast application to MyApplication.1");
              SplashActivity.openNextScreen(this.activity);
            return;
        }

       MyApplication myApp = (MyApplication) application;
        final SplashActivity splashActivity = this.activity;
        // The next screen opens only once showAdWithCallback invokes this callback.
        myApp.downloadManager.showAdWithCallback(splashActivity, new MyApplication.Callback() {
            @Override
            public void run() {
                Log.e("Show Ad", "complete1");
                SplashActivity.openNextScreen(activity);
            }
        });

    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up by adding one to the floored seconds: with 2999 ms left, 2999 / 1000 is 2, so
        // startTime becomes 3.
        this.activity.startTime = 1 + (millisUntilFinished / 1000);
        Log.e("App is done ", "loading in: " + this.activity.startTime);
    }

    public SplashCountdownTimer(SplashActivity splashActivity, long totalMillis, long intervalMillis) {
        super(totalMillis, intervalMillis);
        this.activity = splashActivity;
    }
}
