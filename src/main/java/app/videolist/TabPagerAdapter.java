/*
 * Serves pager pages from two parallel public lists that callers fill in the same order: fragments
 * gives the count and each page, and titles gives each tab label.
 */
package app.videolist;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The count comes from fragments only, so titles needs at least as many entries or this
        // throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
