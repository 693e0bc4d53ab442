// Stand-in for AppCompat's AppCompatActivity: a platform Activity with the support action bar and fragment manager calls the app makes.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public ActionBar supportActionBar;
    public d.m.a.i supportFragmentManager;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = toolbar == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public d.m.a.i getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new d.m.a.i(this);
        }
        return supportFragmentManager;
    }
}
