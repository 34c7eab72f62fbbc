/*
 * Robolectric tests of the country list and the country detail screen. openIndia builds the list
 * and checks that it holds 10 rows with India at position 7. It then taps that row's card and
 * takes the intent the list started. Robolectric does not launch that intent, so the helper builds
 * the detail activity from it, and the detail screen sees imagepos 7. The two tests then check the
 * About page, the map and back actions, and the switch to the Facts tab.
 */
package fenratec.mobnum.track.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryTest {

    /** Opens the list, checks row 7 (India) and taps it; returns the detail screen. */
    private Activity openIndia() {
        Activity list = Robolectric.buildActivity(Fenratec_Activity_Country.class).setup().get();
        ListView listView = list.findViewById(R.id.listview);
        assertEquals(10, listView.getAdapter().getCount());
        // A null convertView makes the adapter inflate and bind a new row rather than reuse one.
        View row = listView.getAdapter().getView(7, null, listView);
        assertEquals("India", ((TextView) row.findViewById(R.id.txtcountry)).getText().toString());
        assertEquals("\u00a9New Delhi", ((TextView) row.findViewById(R.id.txtcapital)).getText().toString());
        // The tap goes to the card view inside the row, so the click handling checked here is the
        // card's, not the list's item click.
        row.findViewById(R.id.county_carview).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(7, detail.getIntExtra("imagepos", -1));
        Activity activity = Robolectric.buildActivity(Fenratec_Activity_CountryDetail.class, detail).setup().get();
        // Runs tasks posted to the main looper, such as fragment commits for the pager's first
        // page, before any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tappingACountryShowsItsAboutTab() {
        Activity detail = openIndia();
        assertEquals("India", ((TextView) detail.findViewById(R.id.country)).getText().toString());
        assertEquals("New Delhi", ((TextView) detail.findViewById(R.id.capital)).getText().toString());
        assertEquals("Asia", ((TextView) detail.findViewById(R.id.continent)).getText().toString());
        ListAdapter rows = ((ListView) detail.findViewById(R.id.listview)).getAdapter();
        // The About list holds 12 label and value rows, and row 9 carries the calling code.
        assertEquals(12, rows.getCount());
        View first = rows.getView(0, null, null);
        assertEquals("Official Name:", ((TextView) first.findViewById(R.id.txt_text)).getText().toString());
        assertEquals("Republic of India", ((TextView) first.findViewById(R.id.txt_subtext)).getText().toString());
        View code = rows.getView(9, null, null);
        assertEquals("+91", ((TextView) code.findViewById(R.id.txt_subtext)).getText().toString());

        detail.findViewById(R.id.viewmap).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        // The map intent asks for the country's name as a geo query and is pinned to the Google
        // Maps package.
        assertEquals("geo:0,0?q=India", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void factsTabShowsTheFacts() {
        Activity detail = openIndia();
        ViewGroup tabs = detail.findViewById(R.id.tabs);
        assertEquals("ABOUT", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("FACTS", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about 1.43 billion", ((TextView) detail.findViewById(R.id.txt_population_value)).getText().toString());
        assertEquals("US$ 2,500", ((TextView) detail.findViewById(R.id.txt_gdpc_value)).getText().toString());
        // Once the Facts page has replaced the About page in the pager, the About page's views are
        // gone, so looking up its country field gives null.
        assertEquals(null, detail.findViewById(R.id.country));
    }
}
