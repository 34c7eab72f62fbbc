/*
 * Shows countries as cards with flag, name and capital. A tap copies all 28 fields of that country
 * into the shared static list `Fenratec_Activity_Country.countryDetails`, then opens
 * `Fenratec_Activity_CountryDetail` with the position as the "imagepos" extra. The index order
 * written here is what `CountryInfoAdapter`, `AboutFragment` and `FactsFragment` read back, so it
 * must change with them. The flags array is indexed by the same position as the countries list.
 */
package fenratec.mobnum.track.montage.llc.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import fenratec.mobnum.track.montage.llc.Fenratec_Activity_Country;
import fenratec.mobnum.track.montage.llc.Fenratec_Activity_CountryDetail;
import fenratec.mobnum.track.montage.llc.R;
import fenratec.mobnum.track.montage.llc.utils.CountryItem;

public class CountryListAdapter extends BaseAdapter {
    Context context;

    private LayoutInflater inflater;
    ArrayList<CountryItem> countries;
    int[] flags;
    /**
     * Static, so it is shared by every instance and overwritten by each tap. It keeps the last
     * tapped position after the adapter is gone.
     */
    public static int selectedPosition;

    public CountryListAdapter(Context context, ArrayList<CountryItem> countries, int[] flags) {
        this.context = context;
        this.countries = countries;
        this.flags = flags;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.countries.size();
    }

    public Object getItem(int position) {
        return this.countries.get(position);
    }

    public long getItemId(int position) {
        // Returns the first index whose item equals this one, so a repeated entry gets the id of
        // its first occurrence.
        return this.countries.indexOf(getItem(position));
    }

    public View getView(int position, View convertView, ViewGroup viewgroup) {
        CountryViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.country_item, null);
            holder = new CountryViewHolder();
            holder.flagView = (ImageView) convertView.findViewById(R.id.image);
            holder.nameView = (TextView) convertView.findViewById(R.id.txtcountry);
            holder.capitalView = (TextView) convertView.findViewById(R.id.txtcapital);
            holder.cardView = (CardView) convertView.findViewById(R.id.county_carview);
            convertView.setTag(holder);
        } else {
            holder = (CountryViewHolder) convertView.getTag();
        }
        // `flags[position]` must be the flag of `countries.get(position)`; a flags array shorter
        // than the country list fails here.
        holder.flagView.setImageResource(this.flags[position]);
        holder.nameView.setText(this.countries.get(position).getName());
        // Prefixes the capital with the U+00A9 sign before showing it.
        holder.capitalView.setText("\u00a9" + this.countries.get(position).getCapital());
        // A new listener is set on each bind, capturing this call's position. A recycled card
        // therefore opens the country it now shows, not the one it was first built for.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedPosition = position;
                // The detail screens read the selected country's fields from this list by index
                Fenratec_Activity_Country.countryDetails.clear();
                // Clears the list, then calls `add(i, …)` for i from 0 up. Each add at index i
                // works only because the list then has exactly i elements. Reordering these lines
                // or skipping one throws `IndexOutOfBoundsException`.
                Fenratec_Activity_Country.countryDetails.add(0, countries.get(selectedPosition).getName());
                Fenratec_Activity_Country.countryDetails.add(1, countries.get(selectedPosition).getCapital());
                Fenratec_Activity_Country.countryDetails.add(2, countries.get(selectedPosition).getContinent());
                Fenratec_Activity_Country.countryDetails.add(3, countries.get(selectedPosition).getOfficialName());
                Fenratec_Activity_Country.countryDetails.add(4, countries.get(selectedPosition).getAlternativeName());
                Fenratec_Activity_Country.countryDetails.add(5, countries.get(selectedPosition).getRegion());
                Fenratec_Activity_Country.countryDetails.add(6, countries.get(selectedPosition).getSubRegion());
                Fenratec_Activity_Country.countryDetails.add(7, countries.get(selectedPosition).getCurrency());
                Fenratec_Activity_Country.countryDetails.add(8, countries.get(selectedPosition).getLanguages());
                Fenratec_Activity_Country.countryDetails.add(9, countries.get(selectedPosition).getPopulation());
                Fenratec_Activity_Country.countryDetails.add(10, countries.get(selectedPosition).getArea());
                Fenratec_Activity_Country.countryDetails.add(11, countries.get(selectedPosition).getBorder());
                Fenratec_Activity_Country.countryDetails.add(12, countries.get(selectedPosition).getCountryCode());
                Fenratec_Activity_Country.countryDetails.add(13, countries.get(selectedPosition).getLatitude());
                Fenratec_Activity_Country.countryDetails.add(14, countries.get(selectedPosition).getLongitude());
                Fenratec_Activity_Country.countryDetails.add(15, countries.get(selectedPosition).getIsoCode());
                Fenratec_Activity_Country.countryDetails.add(16, countries.get(selectedPosition).getLifeExpectancy());
                Fenratec_Activity_Country.countryDetails.add(17, countries.get(selectedPosition).getMedianAge());
                Fenratec_Activity_Country.countryDetails.add(18, countries.get(selectedPosition).getBirthRate());
                Fenratec_Activity_Country.countryDetails.add(19, countries.get(selectedPosition).getDeathRate());
                Fenratec_Activity_Country.countryDetails.add(20, countries.get(selectedPosition).getSexRatio());
                Fenratec_Activity_Country.countryDetails.add(21, countries.get(selectedPosition).getLiteracyRate());
                Fenratec_Activity_Country.countryDetails.add(22, countries.get(selectedPosition).getRoadwayKm());
                Fenratec_Activity_Country.countryDetails.add(23, countries.get(selectedPosition).getRailwayKm());
                Fenratec_Activity_Country.countryDetails.add(24, countries.get(selectedPosition).getAirportCount());
                Fenratec_Activity_Country.countryDetails.add(25, countries.get(selectedPosition).getWaterwayKm());
                Fenratec_Activity_Country.countryDetails.add(26, countries.get(selectedPosition).getGdp());
                Fenratec_Activity_Country.countryDetails.add(27, countries.get(selectedPosition).getGdpPerCapita());
                // "imagepos" lets `AboutFragment` pick the flag from
                // `Fenratec_Activity_Country.flagIds` with the same position used for `flags`
                // here.
                Intent intent = new Intent(context, Fenratec_Activity_CountryDetail.class);
                intent.putExtra("imagepos", position);
                context.startActivity(intent);
                // The interstitial is requested only for even positions (0, 2, 4…), and only after
                // the detail activity has been started.
                if (position % 2 == 0) {
                    Fenratec_Activity_Country.showInterstitial();
                }
            }
        });
        return convertView;
    }

    private static class CountryViewHolder {
        public CardView cardView;
        public ImageView flagView;
        public TextView capitalView;
        public TextView nameView;

        private CountryViewHolder() {
        }
    }
}
