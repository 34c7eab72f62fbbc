/*
 * Looks up countries by ISD code. `onCreateView` binds the views, loads all codes from
 * `CodeDatabase` as autocomplete suggestions, and wires the search button. A search trims the
 * input, calls `searchIsd`, and builds one map per match in `resultRows` with keys "country" and
 * "isdcodeval". The inner `IsdCodeListAdapter` then shows those rows, reading `resultRows`
 * directly. Empty input or no matches show a red error on the input field instead.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenratec.mobnum.track.montage.llc.CodeDatabase;
import fenratec.mobnum.track.montage.llc.R;
import fenratec.mobnum.track.montage.llc.utils.CodeEntry;

public class IsdCodeFragment extends Fragment {
    /**
     * Filled by the click handler and read by `IsdCodeListAdapter.getView`; cleared at the start
     * of every search.
     */
    ArrayList<HashMap<String, String>> resultRows = new ArrayList();
    Context appContext;
    AutoCompleteTextView countryInput;
    CodeDatabase database;
    String[] isdCodes;
    List<CodeEntry> matches;
    ListView resultList;
    RelativeLayout resultLayout;
    Button searchButton;
    int searchCount = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.appContext = getActivity().getApplicationContext();

        View rootView = inflater.inflate(R.layout.photoble_isdcode_fragment, container, false);
        // Exceptions from the view lookups are caught and ignored, so setup continues to the
        // adapter and listener code below.
        try {
            this.searchButton = (Button) rootView.findViewById(R.id.search);
            this.resultLayout = (RelativeLayout) rootView.findViewById(R.id.rellayout2);
            this.countryInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvIsdCode);
            this.resultList = (ListView) rootView.findViewById(R.id.isd_list);
        } catch (Exception e) {
        }
        // If the database or code query fails, the exception is ignored and `isdCodes` keeps its
        // previous value, null on first creation.
        try {
            this.database = new CodeDatabase(this.appContext);
            this.isdCodes = this.database.getIsdCodes();
        } catch (Exception ex) {
        }

        this.countryInput.setAdapter(new ArrayAdapter<>(this.appContext, R.layout.single_item, this.isdCodes));
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    searchCount++;

                    // Hides the results and clears the old rows first, so a search that ends in an
                    // error shows nothing from the previous one.
                    resultLayout.setVisibility(View.GONE);
                    resultRows.clear();
                    String isdToFind = countryInput.getText().toString().trim();

                    // Whitespace-only input trims to an empty string, so "  " gets the "Enter any
                    // ISD code." error.
                    if (isdToFind.length() <= 0) {
                        showError(true, "Enter any ISD code.");
                    } else {
                        // A new `CodeDatabase` is created for each search rather than reusing the
                        // one made in `onCreateView`.
                        database = new CodeDatabase(appContext);
                        matches = database.searchIsd(isdToFind);

                        if (matches.size() > 0) {
                            for (CodeEntry result : matches) {
                                HashMap<String, String> resultData = new HashMap();

                                resultData.put("country", result.getCountryName());
                                // Every row stores the typed code, not a value from the entry:
                                // searching "44" gives each matching country the code "44".
                                resultData.put("isdcodeval", isdToFind);
                                resultRows.add(resultData);
                                resultLayout.setVisibility(View.VISIBLE);

                            }

                            // A new adapter is set after each successful search; it shows the rows
                            // just added to `resultRows`.
                            resultList.setAdapter(new IsdCodeListAdapter(appContext, resultRows));
                        } else {
                            showError(true, "Invalid ISD code.");
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the search, including from the database, ends in this
                    // short toast; the result panel stays hidden.
                    Toast.makeText(getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    /**
     * Colours the whole message red with a span from 0 to its length and sets it as the input's
     * error. With `show` false it builds the span but sets nothing.
     */
    protected void showError(boolean show, String errorMsg) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorMsg);
            ssbuilder.setSpan(fgcspan, 0, errorMsg.length(), 0);
            if (show) {
                this.countryInput.setError(ssbuilder);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lists one row per search match, showing the country name and the searched code. `getCount`
     * uses the list passed in, while `getView` reads the enclosing fragment's `resultRows`. The
     * fragment passes `resultRows` itself, so both refer to the same list.
     */
    public class IsdCodeListAdapter extends BaseAdapter {
        private ArrayList<HashMap<String, Object>> rows;
        private LayoutInflater inflater;

        public IsdCodeListAdapter(Context context, ArrayList listData) {
            this.rows = listData;
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return this.rows.size();
        }

        public Object getItem(int position) {
            return this.rows.get(position);
        }

        /**
         * The row position serves as the id, since the maps carry no id of their own.
         */
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            IsdViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.photoble_country_list, null);

                holder = new IsdViewHolder();
                holder.isdCodeView = (TextView) convertView.findViewById(R.id.tv2);
                holder.countryView = (TextView) convertView.findViewById(R.id.tv1);

                convertView.setTag(holder);
            } else {
                holder = (IsdViewHolder) convertView.getTag();
            }
            // A row whose map lacks either key throws on `toString`; the exception is swallowed
            // and the row keeps whatever text the recycled view had.
            try {
                holder.isdCodeView.setText(resultRows.get(position).get("isdcodeval").toString());
                holder.countryView.setText(resultRows.get(position).get("country").toString());
            } catch (Exception e) {
            }
            return convertView;
        }

        /**
         * Caches the two text views of a row so a recycled row only needs its text reset.
         */
        class IsdViewHolder {
            TextView countryView;
            TextView isdCodeView;


            IsdViewHolder() {
            }
        }
    }
}
