// Stand-in for AppCompat's AppCompatActivity: a platform Activity with the support action bar and fragment manager calls the app makes.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    public ActionBar supportActionBar;
    public FragmentManager supportFragmentManager;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = toolbar == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(this);
        }
        return supportFragmentManager;
    }
}
