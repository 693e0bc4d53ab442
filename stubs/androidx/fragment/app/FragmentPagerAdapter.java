// Stand-in for AndroidX's FragmentPagerAdapter: the pages of a ViewPager, one fragment each.
package androidx.fragment.app;

public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
