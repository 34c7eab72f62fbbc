package androidx.fragment.app;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for AndroidX's FragmentPagerAdapter: puts the fragment of the shown page into the ViewPager. */
public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void showPage(ViewPager pager, int position) {
        fragmentManager.beginTransaction().replace(pager.getId(), getItem(position)).commit();
    }
}
