/*
 * Checks the bank screens end to end under Robolectric. The grid lists five banks with their names
 * and logos in a fixed order. Tapping the second cell starts CheckBankBalance for that bank, and
 * tapping its enquiry number starts a dial intent. The expected names and numbers are rows of the
 * bundled bank data, so changing those rows or their order changes these values.
 */
package fenratec.mobnum.track.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fenratec.mobnum.track.montage.llc.bankservice.Bank_service_activity;
import fenratec.mobnum.track.montage.llc.bankservice.CheckBankBalance;

@RunWith(RobolectricTestRunner.class)
public class BankTest {

    @Test
    public void bankGridLeadsToItsNumbersWhichDial() {
        Activity banks = Robolectric.buildActivity(Bank_service_activity.class).setup().get();
        // This runs any work posted to the main looper during setup before the grid's adapter is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = banks.findViewById(R.id.gridView);
        ListAdapter cells = grid.getAdapter();
        assertEquals(5, cells.getCount());
        String[] names = {"State Bank of India", "Bank of Baroda", "IDBI Bank", "Central Bank of India", "HDFC Bank"};
        int[] logos = {R.drawable.state_bank_of_india, R.drawable.bank_of_baroda, R.drawable.idbi_bank,
                R.drawable.central_bank_of_india, R.drawable.hdfc_bank};
        for (int i = 0; i < names.length; i++) {
            View cell = cells.getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.textView1)).getText().toString());
            // getCreatedFromResId compares each logo by its resource id, not by its pixels.
            assertEquals(logos[i], shadowOf(((ImageView) cell.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        }

        // This fires the grid's item-click listener as a tap at position 1 with id 1, which is
        // Bank of Baroda.
        grid.performItemClick(cells.getView(1, null, grid), 1, 1);
        // Robolectric records the started intent instead of launching it; building
        // CheckBankBalance from it passes on the extras the grid set.
        Intent check = shadowOf(banks).getNextStartedActivity();
        Activity numbers = Robolectric.buildActivity(CheckBankBalance.class, check).setup().get();
        assertEquals("Bank of Baroda", ((TextView) numbers.findViewById(R.id.bank_name)).getText().toString());
        assertEquals(R.drawable.bank_of_baroda,
                shadowOf(((ImageView) numbers.findViewById(R.id.bank_logo)).getDrawable()).getCreatedFromResId());
        // The customer number is checked as shown text, and the enquiry number below through the
        // intent its click starts.
        assertEquals("18005700", ((TextView) numbers.findViewById(R.id.customer_number)).getText().toString());
        numbers.findViewById(R.id.enquiry_number).performClick();
        Intent dial = shadowOf(numbers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the enquiry number exactly as stored, with no prefix added.
        assertEquals("tel:8468001111", dial.getDataString());
    }
}
