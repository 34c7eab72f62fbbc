/*
 * Supplies the cells of the bank grid: it wraps a list of BankItem objects, inflates one row
 * layout per cell and recycles it through a ViewHolder stored as the view's tag. getCount follows
 * the list size, while getItem and getItemId both return the position itself rather than a list
 * element. getView writes the item's name into the label and picks the icon drawable from the row
 * position, not from any field of the item, so the list order must match the drawable order in the
 * switch. The layout inflater lives in a static field that each new adapter overwrites.
 */
package fenratec.mobnum.track.montage.llc.bankservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import fenratec.mobnum.track.montage.llc.R;

/**
 * Grid adapter over a BankItem list. Each row shows the item's name and an icon chosen by the
 * row's position.
 */
public class BankListAdapter extends BaseAdapter {

	/**
	 * Static, so every adapter instance shares it; the constructor sets it, and it must be set
	 * before getView runs.
	 */
	private static LayoutInflater inflater = null;
	private List<BankItem> items;

	/**
	 * Caches the two child views of a row so recycled rows skip findViewById; one holder is
	 * created per inflated row and kept as its tag.
	 */
	static class ViewHolder {
		public TextView label;
		public ImageView icon;
	}

	@SuppressLint("WrongConstant")
	public BankListAdapter(Activity context, List<BankItem> obj) {
		// The list is held by reference, so the row count and names follow later changes to the
		// caller's list once the grid redraws.
		this.items = obj;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public Object getItem(int index) {
		// Returns the boxed position, not the BankItem; callers that need the item index the list
		// themselves, as the fragment's click handler does.
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		View rowView = view;
		// Only a null convertView inflates a new row; otherwise the recycled view and its holder
		// are reused as they are.
		if (rowView == null) {
			// Inflated with a null parent, so the layout params on the row's root element are not
			// resolved against the grid.
			rowView = inflater.inflate(R.layout.bank_list_adapter, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.label = (TextView) rowView.findViewById(R.id.textView1);
			viewHolder.icon = (ImageView) rowView.findViewById(R.id.imageView1);
			rowView.setTag(viewHolder);
		}

		ViewHolder holder = (ViewHolder) rowView.getTag();

		String bankName = items.get(index).getName();

		// This reads the same name as bankName, so the null check below tests that one value
		// twice.
		String icon_url = items.get(index).getName();

		if (holder != null) {
			// With a null name nothing is written, so a recycled row keeps the label and icon it
			// showed for its previous position.
			if (bankName != null && icon_url != null) {
				holder.label.setText(bankName);
				// Positions 0 to 43 each map to one drawable; at position 44 or above no case
				// matches and the icon is left unchanged, so a recycled view that last showed
				// position 3 would keep the position 3 icon.
				switch (index) {
					case 0:
						holder.icon.setImageResource(R.drawable.state_bank_of_india);
			break;
					case 1:
						holder.icon.setImageResource(R.drawable.bank_of_baroda);
			break;
					case 2:
						holder.icon.setImageResource(R.drawable.idbi_bank);
			break;
					case 3:
						holder.icon.setImageResource(R.drawable.central_bank_of_india);
			break;
					case 4:
						holder.icon.setImageResource(R.drawable.hdfc_bank);
						break;
					case 5:
						holder.icon.setImageResource(R.drawable.citi_bank);
						break;
					case 6:
						holder.icon.setImageResource(R.drawable.axis_bank);
						break;
					case 7:
						holder.icon.setImageResource(R.drawable.kotak_bank);
			break;
					case 8:
						holder.icon.setImageResource(R.drawable.yes_bank);
						break;

					case 9:
						holder.icon.setImageResource(R.drawable.punjab_national_bank);
						break;
					case 10:
						holder.icon.setImageResource(R.drawable.dena_bank);
						break;
					case 11:
						holder.icon.setImageResource(R.drawable.canara_bank);
						break;
					case 12:
						holder.icon.setImageResource(R.drawable.bank_of_india);
						break;
					case 13:
						holder.icon.setImageResource(R.drawable.corporation_bank);
						break;
					case 14:
						holder.icon.setImageResource(R.drawable.union_bank_of_india);
						break;
					case 15:
						holder.icon.setImageResource(R.drawable.uco_bank);
						break;
					case 16:
						holder.icon.setImageResource(R.drawable.vijaya_bank);
						break;
					case 17:
						holder.icon.setImageResource(R.drawable.south_indian_bank);
						break;
					case 18:
						holder.icon.setImageResource(R.drawable.american_express);
						break;
					case 19:
						holder.icon.setImageResource(R.drawable.hsbc_bank);
						break;
					case 20:
						holder.icon.setImageResource(R.drawable.federal_bank);
						break;
					case 21:
						holder.icon.setImageResource(R.drawable.indian_overseas_bank);
						break;
					case 22:
						holder.icon.setImageResource(R.drawable.ing_bank);
						break;
					case 23:
						holder.icon.setImageResource(R.drawable.karur_vysya_bank);
						break;
					case 24:
						holder.icon.setImageResource(R.drawable.abn_amro);
						break;
					case 25:
						holder.icon.setImageResource(R.drawable.allhabad_bank);
						break;
					case 26:
						holder.icon.setImageResource(R.drawable.andhra_bank);
						break;
					case 27:
						holder.icon.setImageResource(R.drawable.anz_bank);
						break;
					case 28:
						holder.icon.setImageResource(R.drawable.bank_of_maharashtra);
						break;
					case 29:
						holder.icon.setImageResource(R.drawable.barclays_bank);
						break;
					case 30:
						holder.icon.setImageResource(R.drawable.indian_bank);
						break;
					case 31:
						holder.icon.setImageResource(R.drawable.bharatiya_mahila_bank);
						break;
					case 32:
						holder.icon.setImageResource(R.drawable.punjab_and_sind_bank);
						break;
					case 33:
						holder.icon.setImageResource(R.drawable.cashnet_bank);
						break;
					case 34:
						holder.icon.setImageResource(R.drawable.saraswat_bank);
						break;
					case 35:
						holder.icon.setImageResource(R.drawable.centurion_bank_of_punjab);
						break;
					case 36:
						holder.icon.setImageResource(R.drawable.standard_chartered_bank);
						break;
					case 37:
						holder.icon.setImageResource(R.drawable.state_bank_of_bikaner_and_jaipur);
						break;
					case 38:
						holder.icon.setImageResource(R.drawable.deutsche_bank);
						break;
					case 39:
						holder.icon.setImageResource(R.drawable.state_bank_of_travancore);
						break;
					case 40:
						holder.icon.setImageResource(R.drawable.syndicate_bank);
						break;
					case 41:
						holder.icon.setImageResource(R.drawable.dhanlaxmi_bank);
						break;
					case 42:
						holder.icon.setImageResource(R.drawable.united_bank_of_india);
						break;
					case 43:
						holder.icon.setImageResource(R.drawable.karnataka_bank);
						break;


				}

			}

		}
		// The same view comes back whether or not it was filled, so the grid always has a cell for
		// each position.
		return rowView;
	}

}
