package app.startup;

import com.dorririx.activity.MainActivity;

/**
 * Only keeps the activity; this class adds no callback method of its own.
 */
public class ActivityAwareCallback implements e.c.b.d.f.f_2.c_2 {
    public final MainActivity activity;

    public ActivityAwareCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
