/*
 * Click handler that sets the activity's selectedTab to 3 and then calls selectTab, the same
 * two-step order the bottom bar listener uses.
 */
package app.startup;

import android.view.View;

import com.dorririx.activity.MainActivity;

public class ErrorRetryListener implements View.OnClickListener {
    public final MainActivity activity;

    public ErrorRetryListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = this.activity;
        activity.selectedTab = 3;
        activity.selectTab();

    }
}
