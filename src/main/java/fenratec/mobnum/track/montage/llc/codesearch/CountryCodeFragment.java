/*
 * Shows the international dialing code for a country typed into an autocomplete field.
 * onCreateView binds the views, loads the country names from CodeDatabase as suggestions and sets
 * a click handler on the search button. The handler queries the database with the trimmed text,
 * then fills and reveals the result panel or marks the field with a red error. The whole handler
 * runs inside one try block, so an exception during a search leaves the panel hidden and shows no
 * message.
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

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import fenratec.mobnum.track.montage.llc.CodeDatabase;
import fenratec.mobnum.track.montage.llc.R;
import fenratec.mobnum.track.montage.llc.utils.CodeEntry;

public class CountryCodeFragment extends Fragment {

    Context context;
    Button searchButton;
    RelativeLayout resultLayout;
    AutoCompleteTextView countryInput;
    TextView countryNameView, isdCodeView;
    CodeDatabase database;
    String[] countryNames;
    /**
     * Starts as an empty list, so it is not null before the first search replaces it.
     */
    List<CodeEntry> matches = new ArrayList<CodeEntry>();
    /**
     * Counts clicks in the range 0 to 3. The first click takes it from 3 to 4, which resets it to
     * 0, and later clicks give 1, 2, 3, 0 and so on.
     */
    int i = 3;

    public CountryCodeFragment() {
        // Empty constructor.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity().getApplicationContext();
        View view = inflater.inflate(R.layout.photoble_countrycode_fragment, container, false);
        try {
            searchButton = (Button) view.findViewById(R.id.search);
            resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout1);
            countryNameView = (TextView) view.findViewById(R.id.countrynameVal);
            isdCodeView = (TextView) view.findViewById(R.id.isdcodeval);
            countryInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTvCountry);
        } catch (Exception e) {
            String error = e.toString();

        }

        try {
            database = new CodeDatabase(context);
            countryNames = database.getCountryNames();
        } catch (Exception e) {
            String error = e.toString();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.single_item, countryNames);
        countryInput.setAdapter(adapter);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The old result is hidden before searching, so a failed lookup does not leave
                    // a previous country on screen.
                    resultLayout.setVisibility(View.GONE);
                    i++;
                    if (i == 4)
                        i = 0;
                    String countryText = countryInput.getText().toString().trim();
                    database = new CodeDatabase(context);
                    matches = database.searchCountry(countryText);
                    // When there are several matches, each one overwrites the same views and the
                    // last match is what remains shown. The country name displayed is the user's
                    // input.
                    if (matches.size() > 0) {
                        for (CodeEntry e : matches) {

                            countryNameView.setText(countryText);
                            // Unlike the city screen, no "0" is added, so a stored code 44 is
                            // shown as "44".
                            isdCodeView.setText(String.valueOf(e.code));
                            resultLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        showError(true, "Invalid Country name.");
                    }
                } catch (Exception e) {

                }

            }
        });
        return view;
    }

    /**
     * Puts the message on the input as a fully red error text, but only when errorType is true.
     */
    protected void showError(boolean errorType, String errorMessage) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorMessage);
            ssbuilder.setSpan(fgcspan, 0, errorMessage.length(), 0);
            if (errorType == true) {
                countryInput.setError(ssbuilder);
            }
        } catch (Exception e) {

        }
    }

}
