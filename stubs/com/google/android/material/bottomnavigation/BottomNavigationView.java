// Stand-in for Material's bottom navigation view: only holds its item-selected listener type.
package com.google.android.material.bottomnavigation;

import android.view.MenuItem;

public class BottomNavigationView {

    /** Told when an item of the bar is tapped; true marks the item as selected. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
