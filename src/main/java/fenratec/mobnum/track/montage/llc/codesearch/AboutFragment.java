/*
 * Shows the header (name, capital, continent, flag) and the twelve-row `CountryInfoAdapter` list
 * for the country whose fields were put into `Fenratec_Activity_Country.countryDetails` before
 * this screen opened. The flag is taken from `Fenratec_Activity_Country.flagIds` by the host
 * activity's "imagepos" extra. Tapping the map icon opens a geo search for the country name in the
 * Google Maps app.
 */
package fenratec.mobnum.track.montage.llc.codesearch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fenratec.mobnum.track.montage.llc.Fenratec_Activity_Country;
import fenratec.mobnum.track.montage.llc.R;
import fenratec.mobnum.track.montage.llc.adapters.CountryInfoAdapter;

public class AboutFragment extends Fragment {

	ListView listView;
	View rootView;
	TextView nameView;
	TextView capitalView;
	TextView continentView;
	ImageView mapButton;
	ImageView flagView;
	CountryInfoAdapter adapter;
	/**
	 * Stays 0 when the host intent is null, and `getIntExtra` also yields 0 when "imagepos" is
	 * absent, so the first flag is shown in both cases.
	 */
	int selectedIndex;
    StringBuilder mapQuery;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// full screen
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.rootView = inflater.inflate(R.layout.aboutfragment, container, false);
		// The views must be bound before the text and image calls below, otherwise the fields are
		// still null.
		bindViews(this.rootView);
		Intent i = getActivity().getIntent();
		if (i != null) {
			this.selectedIndex = i.getIntExtra("imagepos", 0);
		}
		// The adapter gets the same shared list instance, not a copy, and reads its indices 3–14.
		this.adapter = new CountryInfoAdapter(getContext(), Fenratec_Activity_Country.countryDetails);
		this.listView.setAdapter(this.adapter);
		// Indices 0, 1 and 2 hold name, capital and continent, as written by `CountryListAdapter`.
		this.nameView.setText(Fenratec_Activity_Country.countryDetails.get(0));
		this.capitalView.setText(Fenratec_Activity_Country.countryDetails.get(1));
		this.continentView.setText(Fenratec_Activity_Country.countryDetails.get(2));
		this.flagView.setImageResource(Fenratec_Activity_Country.flagIds[this.selectedIndex]);
		this.mapButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                // A new builder is made on each tap and holds only the name at index 0. For a name
                // "France", the URI becomes "geo:0,0?q=France".
                mapQuery = new StringBuilder();
                mapQuery.append(Fenratec_Activity_Country.countryDetails.get(0));
                String query = mapQuery.toString();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + query));
                // Restricting the intent to this package means only that app can handle it; no
                // other map app is offered.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
			}
		});
		return this.rootView;
	}

	/**
	 * Looks up the list, header text views, flag and map icon in the inflated layout and stores
	 * them in the fields that `onCreateView` fills.
	 */
	public void bindViews(View view) {
		this.listView = (ListView) view.findViewById(R.id.listview);
		this.nameView = (TextView) view.findViewById(R.id.country);
		this.capitalView = (TextView) view.findViewById(R.id.capital);
		this.continentView = (TextView) view.findViewById(R.id.continent);
		TextView textCountry = (TextView) view.findViewById(R.id.text_country);
		TextView textCapital = (TextView) view.findViewById(R.id.text_capital);
		TextView textContinent = (TextView) view.findViewById(R.id.text_continent);
		this.flagView = (ImageView) view.findViewById(R.id.flag);
		this.mapButton = (ImageView) view.findViewById(R.id.viewmap);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
