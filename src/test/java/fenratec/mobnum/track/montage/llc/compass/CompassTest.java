/*
 * Robolectric tests of the compass screen. Before each test the device gets an accelerometer, a
 * magnetometer, fine-location permission, an enabled GPS provider and a last known fix at 28.6,
 * 77.2. A shadowed Geocoder answers each lookup with a street line built from the coordinates and
 * the country India. The tests feed sensor events and location updates through the shadows. They
 * check the heading, coordinate and address texts, the map camera, the map toggle, the share
 * chooser and the dialog shown when GPS is off.
 */
package fenratec.mobnum.track.montage.llc.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import fenratec.mobnum.track.montage.llc.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompassTest.StreetGeocoder.class)
public class CompassTest {
    /**
     * JUnit makes a new instance for each test, so these fields are fresh every time. The same
     * Sensor objects are added in device() and passed with each event, so listeners registered for
     * them receive the events.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);
    private final SensorManager sensorManager = app.getSystemService(SensorManager.class);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    /** The geocoder's answer here: the street of the place asked about. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Replaces Geocoder.getFromLocation with one Address whose first line embeds the
         * coordinates, so an assertion can tell which fix was geocoded; for 19.07, 72.87 the line
         * is "Street at 19.07,72.87".
         */
        @Implementation
        public List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.UK);
            address.setAddressLine(0, "Street at " + latitude + "," + longitude);
            address.setCountryName("India");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void device() {
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This fix is what the screen shows on opening, before any simulated update.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(28.6, 77.2));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private Activity open() {
        Activity compass = Robolectric.buildActivity(Compass_Activity.class).setup().get();
        // Runs the work the activity posted to the main looper while starting, so its texts and
        // dialogs exist before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return compass;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void headingFollowsTheSensorsAndLocationTheGps() {
        Activity compass = open();
        // Forty identical pairs are sent rather than one, so the assertion sees the heading
        // reached after many equal readings. North lies to the left of the device's top, so the
        // azimuth is 90 degrees.
        for (int i = 0; i < 40; i++) {
            // Lying flat, top towards the east: the field's horizontal part points along -x.
            shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build(), accelerometer);
            shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(magnetometer, new float[]{-30f, 0f, -40f}).build(), magnetometer);
        }
        assertEquals("90\u00b0 E", text(compass, R.id.compass_heading));

        // The expected texts put 28.6 and 77.2, the last known fix, after the labels "Latitude:-"
        // and "   Longitude:-"; the longitude text keeps three leading spaces.
        assertEquals("Latitude:-28.6", text(compass, R.id.latitue));
        assertEquals("   Longitude:-77.2", text(compass, R.id.longitut));
        shadowOf(locationManager).simulateLocation(fix(19.07, 72.87));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Latitude:-19.07", text(compass, R.id.latitue));
        assertTrue(text(compass, R.id.compassCureentLocation).startsWith("Street at 19.07,72.87\nIndia"));
        // Captures the map the fragment hands out, then reads the camera target, zoom and
        // my-location flag the activity left on it.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) compass.getFragmentManager().findFragmentById(R.id.compass_map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(72.87, map[0].cameraTarget.longitude, 1e-9);
        assertEquals(14f, map[0].cameraZoom, 0f);
        assertTrue(map[0].myLocationEnabled);
    }

    @Test
    public void locationBeforeTheMapIsReady() {
        // Only create() runs and the looper is not idled, so this checks that a location callback
        // updates the text before the map is ready.
        Compass_Activity compass = Robolectric.buildActivity(Compass_Activity.class).create().get();
        compass.onLocationChanged(fix(19.07, 72.87));
        assertEquals("Latitude:-19.07", text(compass, R.id.latitue));
    }

    @Test
    public void mapToggleShareAndGpsOffDialog() {
        Activity compass = open();
        View map = compass.getFragmentManager().findFragmentById(R.id.compass_map).getView();
        // The map fragment's view starts hidden, and each tap on the map button flips it between
        // GONE and VISIBLE.
        assertEquals(View.GONE, map.getVisibility());
        compass.findViewById(R.id.compass_mapshow).performClick();
        assertEquals(View.VISIBLE, map.getVisibility());
        compass.findViewById(R.id.compass_mapshow).performClick();
        assertEquals(View.GONE, map.getVisibility());

        shadowOf(locationManager).simulateLocation(fix(19.07, 72.87));
        shadowOf(Looper.getMainLooper()).idle();
        compass.findViewById(R.id.compass_addresshare).performClick();
        Intent chooser = shadowOf(compass).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with a Google Maps link for the fix, then a blank line and "My
        // Location:". Further on it holds the geocoded street and country lines.
        assertTrue(shared.startsWith("http://maps.google.com/maps?saddr=19.07,72.87\n\nMy Location:"));
        assertTrue(shared.contains("\nStreet at 19.07,72.87\nIndia"));

        // With GPS turned off, a second compass screen is opened, and its dialog's positive button
        // must lead to the location settings screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity gpsOff = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(gpsOff).getNextStartedActivity().getAction());
    }
}
