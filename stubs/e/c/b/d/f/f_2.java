// Stand-in for Material's bottom navigation view (shrunk name): only holds its item-selected listener type.
package e.c.b.d.f;

import android.view.MenuItem;

public class f_2 {

    /** Told when an item of the bar is tapped; true marks the item as selected. */
    public interface c_2 {
        boolean a(MenuItem item);
    }
}
