/*
 * Shows the dialing code for a city typed into an autocomplete field. onCreateView binds the
 * views, loads the city names from CodeDatabase as the field's suggestions and sets a click
 * handler on the submit button. The handler searches the database for the trimmed text. It then
 * either fills and shows the result panel or puts a red error on the field. The database field is
 * replaced on every click, so the instance made in onCreateView only supplies the suggestion list.
 */
package fenratec.mobnum.track.montage.llc.codesearch;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import fenratec.mobnum.track.montage.llc.CodeDatabase;
import fenratec.mobnum.track.montage.llc.R;
import fenratec.mobnum.track.montage.llc.utils.CodeEntry;

public class CityCodeFragment extends Fragment {

    public Context context;
    Button submitButton;
    RelativeLayout resultLayout;
    AutoCompleteTextView cityInput;
    TextView cityNameView, stdCodeView;
    CodeDatabase database;
    String[] cityNames;
    List<CodeEntry> matches;

    public CityCodeFragment() {
        // Empty constructor.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity().getApplicationContext();
        View view = inflater.inflate(R.layout.photoble_citycode_fragment, container, false);

        try {
            submitButton = (Button) view.findViewById(R.id.submit);
            resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout1);
            cityNameView = (TextView) view.findViewById(R.id.citynameVal);
            stdCodeView = (TextView) view.findViewById(R.id.stdcodeVal);
            cityInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTvCity);
        } catch (Exception e) {
        }

        try {
            database = new CodeDatabase(context);
            cityNames = database.getCityNames();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
        }


        // Each city name becomes one suggestion row, inflated from the single_item layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.single_item, cityNames);
        cityInput.setAdapter(adapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The previous result is hidden first, so a search with no match leaves only the
                // error visible.
                resultLayout.setVisibility(View.GONE);
                String cityText = cityInput.getText().toString().trim();
                database = new CodeDatabase(context);
                matches = database.searchCity(cityText);
                // Every match writes into the same two views, so with several matches the panel
                // keeps the last match's code. The name shown is the user's own text, not a stored
                // name.
                if (matches.size() > 0) {
                    for (CodeEntry e : matches) {
                        cityNameView.setText(cityText);
                        // A leading "0" is added to the stored numeric code, so a stored code 22
                        // is shown as "022".
                        stdCodeView.setText("0" + String.valueOf(e.code));
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    showError(true, "Invalid City name.");
                }

            }
        });

        return view;
    }

    /**
     * Builds a red span over the whole message, from 0 to its length, and sets it as the input's
     * error text. A false errorType leaves the field unchanged.
     */
    protected void showError(boolean errorType, String errorMessage) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorMessage);
            ssbuilder.setSpan(fgcspan, 0, errorMessage.length(), 0);
            if (errorType == true) {

                cityInput.setError(ssbuilder);
            }
        } catch (Exception e) {

        }
    }
}
