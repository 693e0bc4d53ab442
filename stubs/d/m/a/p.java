// Stand-in for AndroidX's FragmentPagerAdapter (shrunk name): the pages of a ViewPager, one fragment each.
package d.m.a;

import androidx.fragment.app.Fragment;

public abstract class p {
    public final i fragmentManager;

    public p(i fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
