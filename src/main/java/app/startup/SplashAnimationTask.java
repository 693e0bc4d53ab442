/*
 * Runnable that schedules a VersionCheckTask on a new Handler 500 ms after it runs, handing the
 * same SplashActivity along.
 */
package app.startup;

import android.os.Handler;
import android.util.Log;

import com.dorririx.activity.SplashActivity;

import java.util.Objects;

public class SplashAnimationTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public void run() {
        SplashActivity activity = this.activity;
        int i = SplashActivity.defaultValue;
        Objects.requireNonNull(activity);
        // The no-argument Handler binds to the calling thread's Looper, so run must execute on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        Log.e("startAnimation", "1");
        handler.postDelayed(new VersionCheckTask(activity), 500L);
    }

    public SplashAnimationTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
