/*
 * Chooses the pager adapter from the EXTRA_STD boolean of its intent, falling back to the ISD
 * pages when the extra is absent. It then links the tab strip to the pager, so each page gets a
 * tab titled from its adapter.
 */
package fenratec.mobnum.track.montage.llc.pager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fenratec.mobnum.track.montage.llc.R;

/** Hosts the code-search pages in tabs: the ISD pages, or the STD pages when started with EXTRA_STD. */
public class CodePagerActivity extends AppCompatActivity {
    /**
     * This is the key of a boolean extra; true selects CityStdPagerAdapter and false or absent
     * selects CodePagerAdapter.
     */
    public static final String EXTRA_STD = "std";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_aboutcountries);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(getIntent().getBooleanExtra(EXTRA_STD, false)
                ? new CityStdPagerAdapter(fragmentManager) : new CodePagerAdapter(fragmentManager));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
