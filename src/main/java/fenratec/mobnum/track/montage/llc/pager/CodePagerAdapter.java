/*
 * Supplies the two pages of a FragmentPagerAdapter. Position 0 is a CountryCodeFragment titled
 * "Find by Country" and position 1 is an IsdCodeFragment titled "Find by ISD Code". getCount
 * returns 2.
 */
package fenratec.mobnum.track.montage.llc.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Locale;

import fenratec.mobnum.track.montage.llc.codesearch.CountryCodeFragment;
import fenratec.mobnum.track.montage.llc.codesearch.IsdCodeFragment;

public class CodePagerAdapter extends FragmentPagerAdapter {
    public CodePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();
        switch (position) {
            case 0:
                return "Find by Country";
            case 1:
                return "Find by ISD Code";
        }
        // Positions other than 0 and 1 get a null title.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment for the position, and any other position yields null.
        switch (position) {
            case 0:
                return new CountryCodeFragment();
            case 1:
                return new IsdCodeFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
