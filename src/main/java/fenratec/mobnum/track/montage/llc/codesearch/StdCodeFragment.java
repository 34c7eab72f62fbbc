/*
 * Looks up the city for an STD code typed into an autocomplete field, the reverse of the city
 * screen. onCreateView binds the views, loads the STD codes from CodeDatabase as suggestions and
 * sets a click handler on the search button. The handler rejects empty input before touching the
 * database. Otherwise it searches for the code and shows the matched city name or a red error on
 * the field. Exceptions inside the handler are caught, which leaves the result panel hidden.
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

import java.util.List;

import fenratec.mobnum.track.montage.llc.CodeDatabase;
import fenratec.mobnum.track.montage.llc.R;
import fenratec.mobnum.track.montage.llc.utils.CodeEntry;

public class StdCodeFragment extends Fragment {

    public Context context;
    Button searchButton;
    RelativeLayout resultLayout;
    AutoCompleteTextView stdInput;
    TextView cityNameView, stdCodeView;
    CodeDatabase database;
    String[] stdNames;
    List<CodeEntry> matches;
    /**
     * Goes up by one on each click and is never reset.
     */
    int i = 3;

    public StdCodeFragment() {
        // Empty constructor.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity().getApplicationContext();
        View view = inflater.inflate(R.layout.photoble_stdcode_fragment, container, false);
        try {
            searchButton = (Button) view.findViewById(R.id.search1);
            resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout2);
            cityNameView = (TextView) view.findViewById(R.id.cityname1Val);
            stdCodeView = (TextView) view.findViewById(R.id.stdcode1Val);
            stdInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTvStdCode);
        } catch (Exception e) {

        }

        try {
            database = new CodeDatabase(context);
            stdNames = database.getStdCodes();
        } catch (Exception e) {

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.single_item, stdNames);
        stdInput.setAdapter(adapter);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The result panel is hidden at the start of each search, so only a successful
                    // lookup makes it visible again.
                    resultLayout.setVisibility(View.GONE);
                    i++;
                    String stdText = stdInput.getText().toString().trim();
                    // If the trimmed text is empty, the database is not queried and the "Enter any
                    // STD code." error is shown. Input made only of spaces counts as empty.
                    if (stdText.length() > 0) {
                        database = new CodeDatabase(context);
                        matches = database.searchStdCode(stdText);
                        if (matches.size() > 0) {
                            // Here the city name comes from the matched entry and the code shown
                            // is the user's text. With several matches, the last entry's city name
                            // remains.
                            for (CodeEntry e : matches) {

                                cityNameView.setText(e.getCityName());
                                stdCodeView.setText(stdText);
                                resultLayout.setVisibility(View.VISIBLE);

                            }
                        } else {
                            showError(true, "Invalid STD code.");
                        }
                    } else {
                        showError(true, "Enter any STD code.");
                    }
                } catch (Exception e) {

                }
            }
        });

        return view;
    }

    /**
     * Sets the message, coloured red over its full length, as the input's error. Nothing happens
     * when errorType is false.
     */
    protected void showError(boolean errorType, String errorMessage) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorMessage);
            ssbuilder.setSpan(fgcspan, 0, errorMessage.length(), 0);
            if (errorType == true) {
                stdInput.setError(ssbuilder);
            }
        } catch (Exception e) {

        }
    }
}
