/*
 * Exercises the ISD and STD search pages of CodePagerActivity under Robolectric. Each step types
 * into an AutoCompleteTextView, taps the page's button, and reads the result views, the list rows
 * or the field's error. open chooses the mode through EXTRA_STD, and showTab switches pages by
 * clicking a tab. Both idle the main looper so fragment work is done before views are looked up.
 * The expected names and codes come from the bundled codes data.
 */
package fenratec.mobnum.track.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenratec.mobnum.track.montage.llc.pager.CodePagerActivity;

@RunWith(RobolectricTestRunner.class)
public class CodeSearchTest {

    /**
     * The extra is always put, so false here explicitly selects the ISD pages rather than relying
     * on the default.
     */
    private static Activity open(boolean std) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodePagerActivity.class)
                .putExtra(CodePagerActivity.EXTRA_STD, std);
        Activity activity = Robolectric.buildActivity(CodePagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks the child of the tabs view at the given index, then idles so the chosen page is in
     * place before its views are searched.
     */
    private static void showTab(Activity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the input and taps the button; returns the input. */
    private static AutoCompleteTextView search(Activity activity, int input, int button, String text) {
        AutoCompleteTextView field = activity.findViewById(input);
        field.setText(text);
        activity.findViewById(button).performClick();
        return field;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void isdCodeOfACountryAndCountriesOfACode() {
        Activity activity = open(false);
        assertEquals("Find by ISD Code", ((TextView) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1)).getText().toString());
        // Country names come sorted, so the first suggestion is Afghanistan.
        assertEquals("Afghanistan", ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTvCountry)).getAdapter().getItem(0));
        search(activity, R.id.autoCompleteTvCountry, R.id.search, "India");
        // India gives ISD 91, and a hit makes the result panel visible; after a miss it stays
        // GONE, as the last test checks.
        assertEquals("91", text(activity, R.id.isdcodeval));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rellayout1).getVisibility());

        showTab(activity, 1);
        // ISD 7 belongs to two countries, listed in name order, and each row shows the country in
        // tv1 and the code in tv2.
        search(activity, R.id.autoCompleteTvIsdCode, R.id.search, "7");
        ListAdapter countries = ((ListView) activity.findViewById(R.id.isd_list)).getAdapter();
        assertEquals(2, countries.getCount());
        assertEquals("Kazakhstan", ((TextView) countries.getView(0, null, null).findViewById(R.id.tv1)).getText().toString());
        assertEquals("Russia", ((TextView) countries.getView(1, null, null).findViewById(R.id.tv1)).getText().toString());
        assertEquals("7", ((TextView) countries.getView(1, null, null).findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void stdCodeOfACityAndCityOfACode() {
        Activity activity = open(true);
        // The shown STD code keeps its leading zero: Mumbai gives "022".
        search(activity, R.id.autoCompleteTvCity, R.id.submit, "Mumbai");
        assertEquals("Mumbai", text(activity, R.id.citynameVal));
        assertEquals("022", text(activity, R.id.stdcodeVal));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rellayout1).getVisibility());

        showTab(activity, 1);
        // The reverse lookup fills the second page's own views, cityname1Val and stdcode1Val, and
        // reveals rellayout2 rather than rellayout1.
        search(activity, R.id.autoCompleteTvStdCode, R.id.search1, "80");
        assertEquals("Bangalore", text(activity, R.id.cityname1Val));
        assertEquals("80", text(activity, R.id.stdcode1Val));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rellayout2).getVisibility());
    }

    @Test
    public void unknownOrEmptyInputSetsTheError() {
        Activity isd = open(false);
        assertEquals("Invalid Country name.",
                search(isd, R.id.autoCompleteTvCountry, R.id.search, "Atlantis").getError().toString());
        // A miss leaves the result panel hidden.
        assertEquals(View.GONE, isd.findViewById(R.id.rellayout1).getVisibility());
        showTab(isd, 1);
        assertEquals("Invalid ISD code.", search(isd, R.id.autoCompleteTvIsdCode, R.id.search, "999").getError().toString());
        assertEquals("Enter any ISD code.", search(isd, R.id.autoCompleteTvIsdCode, R.id.search, " ").getError().toString());

        Activity std = open(true);
        assertEquals("Invalid City name.", search(std, R.id.autoCompleteTvCity, R.id.submit, "Gotham").getError().toString());
        showTab(std, 1);
        assertEquals("Invalid STD code.", search(std, R.id.autoCompleteTvStdCode, R.id.search1, "9999").getError().toString());
        assertEquals("Enter any STD code.", search(std, R.id.autoCompleteTvStdCode, R.id.search1, "").getError().toString());
    }
}
