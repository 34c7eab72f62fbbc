/*
 * Robolectric tests of the number search flow. Each test registers FakeContacts as the contacts
 * provider and grants the permissions the search needs. Helpers type a number on the search
 * screen, tap search and build the details screen from the intent it starts. The tests check the
 * normalized number, region, carrier and contact name on the details screen, the map marker, and
 * the toasts for bad input, denied permission and no network. They also check the call, SMS, edit
 * and WhatsApp actions.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fenratec.mobnum.track.montage.llc.R;

@RunWith(RobolectricTestRunner.class)
public class SearchNumberTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void contacts() {
        // The FakeContacts lists are static, so rows and cursors from an earlier test are cleared
        // first.
        FakeContacts.CONTACTS.clear();
        FakeContacts.CURSORS.clear();
        // Routes queries for the contacts authority to FakeContacts, so the search sees only the
        // rows a test adds.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET);
    }

    /** Types the number on the search screen and taps search; returns the screen. */
    private static Activity search(String number) {
        Activity search = Robolectric.buildActivity(Call_SearchNumberActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.phoneInput)).setText(number);
        search.findViewById(R.id.search_number).performClick();
        return search;
    }

    /** Searches the number and opens the details screen it starts. */
    private static Activity details(String number) {
        // Robolectric records the started intent but does not launch it, so the details screen is
        // built here from that intent.
        Intent details = shadowOf(search(number)).getNextStartedActivity();
        return Robolectric.buildActivity(UserDetails_Activity.class, details).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsStateAndCarrier() {
        FakeContacts.CONTACTS.add(new Object[]{4, "Asha Rao", "+91 98100 12345"});
        Activity details = details("+91 98100 12345");
        // The shown number drops the spaces typed in the search box.
        assertEquals("+919810012345", text(details, R.id.phonenumber));
        assertEquals("DELHI", text(details, R.id.location));
        assertEquals("AIRTEL", text(details, R.id.mobNet));
        assertEquals("Asha Rao", text(details, R.id.username));
        // A second search, for a number not in the contacts, adds an empty lookup cursor; every
        // cursor from both searches must be closed.
        details("+91 98490 12345");
        for (Cursor cursor : FakeContacts.CURSORS) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void showOnMapMarksTheLocation() {
        Activity details = details("+91 98100 12345");
        details.findViewById(R.id.show_on_map_lay).performClick();
        Intent mapIntent = shadowOf(details).getNextStartedActivity();
        Activity map = Robolectric.buildActivity(Number_On_Map_Activity.class, mapIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown[0].markers.size());
        // The marker's title is the region the details screen showed for the same number.
        assertEquals("DELHI", shown[0].markers.get(0).title);
        assertEquals(24.86, shown[0].markers.get(0).position.latitude, 1e-9);
        assertEquals(67.01, shown[0].cameraTarget.longitude, 1e-9);
        assertEquals(5f, shown[0].cameraZoom, 0f);
    }

    @Test
    public void invalidNumberOfflineAndDeniedPermissionsToast() {
        // Each step keeps the state of the ones before: the offline search still has contacts
        // denied, and each check reads only the latest toast.
        search("98100");
        assertEquals("Invalid Mobile Number.", ShadowToast.getTextOfLatestToast());

        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        search("+91 98100 12345");
        // The permission toast names the denied permission in brackets on a second line.
        assertEquals("Permission Denied\n[" + Manifest.permission.READ_CONTACTS + "]", ShadowToast.getTextOfLatestToast());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search("+91 98100 12345");
        assertEquals("Check your Internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsByCountry() {
        // Each case holds a typed number, the region expected on the details screen and the
        // carrier expected there.
        String[][] cases = {{"+91 98490 12345", "ANDHRA PRADESH", "AIRTEL"}, {"+92 300 1234567", "Pakistan", "Mobilink"},
                {"+1 650 253 0000", "New York", "Un Known"}, {"+44 20 7031 3000", "London", "Tesco Mobile"}};
        for (String[] expected : cases) {
            Activity details = details(expected[0]);
            assertEquals(expected[1], text(details, R.id.location));
            assertEquals(expected[2], text(details, R.id.mobNet));
        }
        Activity france = details("+33 1 42 68 53 00");
        assertEquals("France", text(france, R.id.location));
        assertEquals("+33142685300", text(france, R.id.phonenumber));
    }

    @Test
    public void detailsActions() {
        Activity details = details("+91 98100 12345");
        // With no com.whatsapp package installed, the WhatsApp row is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.layoutWhatsAppMessage).getVisibility());

        // CALL_PHONE is granted first, so tapping call starts an ACTION_CALL intent for the number
        // without spaces.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.layoutProfileCall).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919810012345", call.getDataString());
        details.findViewById(R.id.call_button).performClick();
        assertEquals("tel:+919810012345", shadowOf(details).getNextStartedActivity().getDataString());

        details.findViewById(R.id.layoutProfileSMS).performClick();
        // The SMS URI carries the plus sign percent-encoded as %2B.
        assertEquals("sms:%2B919810012345", shadowOf(details).getNextStartedActivity().getDataString());

        details.findViewById(R.id.layoutProfileEdit).performClick();
        // The number has no contact row here, so edit only shows a toast.
        assertEquals("contact not in list", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        // After the package is installed, a new details screen is opened, and on that screen the
        // WhatsApp row is visible.
        assertEquals(View.VISIBLE, details("+91 98100 12345").findViewById(R.id.layoutWhatsAppMessage).getVisibility());
    }
}
