/*
 * Shows twelve label/value rows about one country in a list. The values come from a flat string
 * list that `CountryListAdapter` fills when a country is tapped. `getView` maps row position 0..11
 * to list index 3..14, so the list needs at least 15 entries; indices 0–2 (name, capital,
 * continent) are not shown here. Row views are recycled, and their text views are cached in a
 * holder kept in the view's tag.
 */
package fenratec.mobnum.track.montage.llc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import fenratec.mobnum.track.montage.llc.R;

public class CountryInfoAdapter extends BaseAdapter {

    private ArrayList<String> values;
    private LayoutInflater inflater;

    public CountryInfoAdapter(Context context, ArrayList<String> values) {
        this.values = values;
        this.inflater = LayoutInflater.from(context);
    }

    public Object getItem(int position) {
        return values.get(position);
    }

    public long getItemId(int position) {
        // `indexOf` returns the first index whose element equals the item, so two equal strings in
        // the list report the same id.
        return values.indexOf(getItem(position));
    }

    public View getView(int position, View convertView, ViewGroup viewgroup) {
        InfoViewHolder holder;
        // Inflates and looks up the two text views only for a new row. A recycled row gets its
        // holder back from the tag and skips the `findViewById` calls.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.about_row, null);
            holder = new InfoViewHolder();
            holder.labelView = (TextView) convertView.findViewById(R.id.txt_text);
            holder.valueView = (TextView) convertView.findViewById(R.id.txt_subtext);
            convertView.setTag(holder);
        } else {
            holder = (InfoViewHolder) convertView.getTag();
        }
        // Each position takes the list entry three places further on: position 0 reads index 3,
        // and position 6 ("Population:") reads index 9. The labels must stay in step with the
        // order `CountryListAdapter` writes into the list.
        if (position == 0) {
            holder.labelView.setText("Official Name:");
            holder.valueView.setText(this.values.get(3));
        } else if (position == 1) {
            holder.labelView.setText("Alternative Name:");
            holder.valueView.setText(this.values.get(4));
        } else if (position == 2) {
            holder.labelView.setText("Region:");
            holder.valueView.setText(this.values.get(5));
        } else if (position == 3) {
            holder.labelView.setText("Sub Region:");
            holder.valueView.setText(this.values.get(6));
        } else if (position == 4) {
            holder.labelView.setText("Currency:");
            holder.valueView.setText(this.values.get(7));
        } else if (position == 5) {
            holder.labelView.setText("Languages:");
            holder.valueView.setText(this.values.get(8));
        } else if (position == 6) {
            holder.labelView.setText("Population:");
            holder.valueView.setText(this.values.get(9));
        } else if (position == 7) {
            holder.labelView.setText("Area:");
            holder.valueView.setText(this.values.get(10));
        } else if (position == 8) {
            holder.labelView.setText("Border:");
            holder.valueView.setText(this.values.get(11));
        } else if (position == 9) {
            holder.labelView.setText("Country Code:");
            holder.valueView.setText(this.values.get(12));
        } else if (position == 10) {
            holder.labelView.setText("Latitude:");
            holder.valueView.setText(this.values.get(13));
        } else if (position == 11) {
            holder.labelView.setText("Longitude:");
            holder.valueView.setText(this.values.get(14));
        }
        return convertView;
    }

    public int getCount() {
        // The count is fixed, not taken from the list size. Entries after index 14 (ISO code and
        // the later facts) are never shown by this adapter.
        return 12;
    }

    /**
     * Caches a row's label and value views so rebinding a recycled row only sets their text.
     */
    private static class InfoViewHolder {
        public TextView labelView;
        public TextView valueView;

        private InfoViewHolder() {
        }
    }

}
