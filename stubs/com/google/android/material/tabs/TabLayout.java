package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Stand-in for Material's TabLayout: one tab per page title of the ViewPager's adapter; a tap shows that page. */
public class TabLayout extends LinearLayout {
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setTabLayout(this);
        populate();
    }

    public void populate() {
        removeAllViews();
        FragmentPagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 8, 8, 8);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Tabs share the width equally and never scroll, unlike the real layout, a
            // HorizontalScrollView.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Fixed colours mark the selected tab instead of a styled indicator.
            tab.setBackgroundColor(i == position ? 0xFF1A237E : 0xFFC5CAE9);
            tab.setTextColor(i == position ? Color.WHITE : Color.BLACK);
        }
    }
}
