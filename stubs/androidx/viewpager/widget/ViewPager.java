package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

/** Stand-in for AndroidX's ViewPager: shows the page its adapter puts in it; pages change through its tabs. */
public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;
    private TabLayout tabLayout;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        if (tabLayout != null) {
            tabLayout.populate();
        }
        setCurrentItem(0);
    }

    /**
     * Unlike AndroidX, which clamps the index and ignores calls without an adapter, this stub does
     * neither.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        adapter.showPage(this, item);
        if (tabLayout != null) {
            tabLayout.select(item);
        }
    }
}
