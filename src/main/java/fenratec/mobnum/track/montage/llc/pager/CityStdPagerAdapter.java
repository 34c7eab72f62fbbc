/*
 * Supplies the two pages of a FragmentPagerAdapter. Position 0 is a CityCodeFragment titled "Find
 * by City" and position 1 is a StdCodeFragment titled "Find by STD Code". getCount fixes the page
 * count at 2, so only those positions are expected.
 */
package fenratec.mobnum.track.montage.llc.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Locale;

import fenratec.mobnum.track.montage.llc.codesearch.CityCodeFragment;
import fenratec.mobnum.track.montage.llc.codesearch.StdCodeFragment;

public class CityStdPagerAdapter extends FragmentPagerAdapter {

    public CityStdPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();
        switch (position) {
            case 0:
                return "Find by City";
            case 1:
                return "Find by STD Code";
        }
        // Positions outside 0 and 1 have no title.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter calls this when it needs to
        // create a page's fragment.
        switch (position) {
            case 0:
                return new CityCodeFragment();
            case 1:
                return new StdCodeFragment();
        }
        return null;
    }
}
