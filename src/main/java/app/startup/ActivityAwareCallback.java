package app.startup;

import android.view.MenuItem;

import com.dorririx.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom bar listener: the tapped item's id (0 Home, 1 Download, 2 Setting) becomes the
 * activity's selected tab.
 */
public class ActivityAwareCallback implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public ActivityAwareCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.selectedTab = item.getItemId();
        activity.selectTab();
        return true;
    }
}
