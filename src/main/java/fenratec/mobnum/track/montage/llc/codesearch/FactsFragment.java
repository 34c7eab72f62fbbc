/*
 * Fills the demographic, transport and economy value fields for the selected country. The values
 * are read by index from the shared `Fenratec_Activity_Country.countryDetails` list that
 * `CountryListAdapter` writes on a tap. `onCreateView` inflates the layout, calls `bindViews` to
 * store the value text views, then sets each one from a fixed index: 9, 10 and 16–27.
 */
package fenratec.mobnum.track.montage.llc.codesearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fenratec.mobnum.track.montage.llc.Fenratec_Activity_Country;
import fenratec.mobnum.track.montage.llc.R;

public class FactsFragment extends Fragment {
	/**
	 * Each field is the value text view of one fact, assigned in `bindViews` and set once in
	 * `onCreateView`.
	 */
	private TextView areaValue;
	private TextView brateValue;
	private TextView drateValue;
	private TextView gdpValue;
	private TextView gdpcValue;
	private TextView lifeValue;
	private TextView mageValue;
	private TextView populationValue;
	private TextView sratioValue;
	View rootView;
	private TextView literacyValue;
	private TextView roadwayValue;
	private TextView railwayValue;
	private TextView airportValue;
	private TextView waterwayValue;

	/**
	 * Looks up every label, section button and value view in the layout, but stores only the value
	 * views in fields. Must run after inflation and before any `setText` below, or the fields are
	 * null.
	 */
	private void bindViews(View view) {
		Button demographics = (Button) view.findViewById(R.id.txt_demographics);
		TextView life = (TextView) view.findViewById(R.id.txt_life);
		this.lifeValue = (TextView) view.findViewById(R.id.txt_life_value);
		TextView mage = (TextView) view.findViewById(R.id.txt_mage);
		this.mageValue = (TextView) view.findViewById(R.id.txt_mage_value);
		TextView brate = (TextView) view.findViewById(R.id.txt_brate);
		this.brateValue = (TextView) view.findViewById(R.id.txt_brate_value);
		TextView drate = (TextView) view.findViewById(R.id.txt_drate);
		this.drateValue = (TextView) view.findViewById(R.id.txt_drate_value);
		TextView population = (TextView) view.findViewById(R.id.txt_population);
		this.populationValue = (TextView) view.findViewById(R.id.txt_population_value);
		TextView sratio = (TextView) view.findViewById(R.id.txt_sratio);
		this.sratioValue = (TextView) view.findViewById(R.id.txt_sratio_value);
		TextView literacy = (TextView) view.findViewById(R.id.txt_literacy);
		this.literacyValue = (TextView) view.findViewById(R.id.txt_literacy_value);
		TextView area = (TextView) view.findViewById(R.id.txt_area);
		this.areaValue = (TextView) view.findViewById(R.id.txt_area_value);
		Button transpotation = (Button) view.findViewById(R.id.txt_Transportation);
		TextView roadway = (TextView) view.findViewById(R.id.txt_roadway);
		this.roadwayValue = (TextView) view.findViewById(R.id.txt_roadway_value);
		TextView railway = (TextView) view.findViewById(R.id.txt_railway);
		this.railwayValue = (TextView) view.findViewById(R.id.txt_railway_value);
		TextView airport = (TextView) view.findViewById(R.id.txt_airport);
		this.airportValue = (TextView) view.findViewById(R.id.txt_airport_value);
		TextView waterway = (TextView) view.findViewById(R.id.txt_waterway);
		this.waterwayValue = (TextView) view.findViewById(R.id.txt_waterway_value);
		Button economy = (Button) view.findViewById(R.id.txt_Economy);
		TextView gdp = (TextView) view.findViewById(R.id.txt_gdp);
		this.gdpValue = (TextView) view.findViewById(R.id.txt_gdp_value);
		TextView gdpc = (TextView) view.findViewById(R.id.txt_gdpc);
		this.gdpcValue = (TextView) view.findViewById(R.id.txt_gdpc_value);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// full screen
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.rootView = inflater.inflate(R.layout.facts_fragment, container, false);
		bindViews(this.rootView);
		// Population and area use indices 9 and 10, the same entries `CountryInfoAdapter` shows in
		// its rows 6 and 7.
		this.populationValue.setText(Fenratec_Activity_Country.countryDetails.get(9));
		this.areaValue.setText(Fenratec_Activity_Country.countryDetails.get(10));
		// Indices 16–21 are life expectancy, median age, birth rate, death rate, sex ratio and
		// literacy rate, in the order `CountryListAdapter` adds them.
		this.lifeValue.setText(Fenratec_Activity_Country.countryDetails.get(16));
		this.mageValue.setText(Fenratec_Activity_Country.countryDetails.get(17));
		this.brateValue.setText(Fenratec_Activity_Country.countryDetails.get(18));
		this.drateValue.setText(Fenratec_Activity_Country.countryDetails.get(19));
		this.sratioValue.setText(Fenratec_Activity_Country.countryDetails.get(20));
		this.literacyValue.setText(Fenratec_Activity_Country.countryDetails.get(21));
		// Indices 22–25 are roadway length, railway length, airport count and waterway length.
		this.roadwayValue.setText(Fenratec_Activity_Country.countryDetails.get(22));
		this.railwayValue.setText(Fenratec_Activity_Country.countryDetails.get(23));
		this.airportValue.setText(Fenratec_Activity_Country.countryDetails.get(24));
		this.waterwayValue.setText(Fenratec_Activity_Country.countryDetails.get(25));
		// Indices 26 and 27 are GDP and GDP per capita, the last two entries written, so the list
		// must hold 28 entries for this screen.
		this.gdpValue.setText(Fenratec_Activity_Country.countryDetails.get(26));
		this.gdpcValue.setText(Fenratec_Activity_Country.countryDetails.get(27));
		return this.rootView;
	}
}
