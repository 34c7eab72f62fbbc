/*
 * Hosts a two-tab pager for one country: "ABOUT" first, then "FACTS". `onCreateView` inflates the
 * layout, links the tab strip to the pager, and then installs a pager adapter. The adapter keeps
 * pages and titles in two parallel lists, filled by `addFragment`, so index i gives both page i
 * and its tab title.
 */
package fenratec.mobnum.track.montage.llc.codesearch;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import fenratec.mobnum.track.montage.llc.R;

public class AboutCountriesFragment extends Fragment {

	TabLayout tabLayout;
	ViewPager viewPager;
	View rootView;

	/**
	 * `getCount`, `getItem` and `getPageTitle` all index into the two lists, which `addFragment`
	 * keeps the same length.
	 */
	private class SectionsPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> fragments;
		private final List<String> titles;

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fragments = new ArrayList<>();
			this.titles = new ArrayList<>();
		}

		@Override
		public int getCount() {
			return this.fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return this.titles.get(position);
		}

		@Override
		public Fragment getItem(int position) {
			return this.fragments.get(position);
		}

		/**
		 * Adds the page and its title together so both lists stay aligned. Adding to one list
		 * alone would pair tabs with the wrong titles or throw on lookup.
		 */
		public void addFragment(Fragment fragment, String title) {
			this.fragments.add(fragment);
			this.titles.add(title);
		}
	}

	private void setupViewPager(ViewPager viewPager) {
		SectionsPagerAdapter adapter = new SectionsPagerAdapter(o());
		// Tab order follows insertion order: ABOUT at index 0, FACTS at index 1.
		adapter.addFragment(new AboutFragment(), "ABOUT");
		adapter.addFragment(new FactsFragment(), "FACTS");
		viewPager.setAdapter(adapter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// full screen
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.rootView = inflater.inflate(R.layout.fragment_aboutcountries, container, false);
		this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tabs);
		this.viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
		// Linking happens before the adapter exists. `setupWithViewPager` by default listens for
		// adapter changes, so the tabs are built when `setupViewPager` sets the adapter on the
		// next line.
		this.tabLayout.setupWithViewPager(this.viewPager);
		setupViewPager(this.viewPager);
		return this.rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

}
