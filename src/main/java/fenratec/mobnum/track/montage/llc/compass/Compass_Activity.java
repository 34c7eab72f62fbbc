/*
 * Runs the compass screen: it feeds CompassSensorListener from the accelerometer and magnetometer,
 * tracks location through a Google API client, and shows coordinates, a geocoded address and an
 * optional map. onCreate sets up ads, views and sensors, then builds the client at once if fine
 * location is granted, or builds it after the permission result. onResume connects the client, and
 * onConnected starts ten-second updates that feed onLocationChanged. Location fixes fill the
 * latitude, longitude and address fields that the text views and the share button read. Pressing
 * Back shows a loaded interstitial first, and closing that ad finishes the activity.
 */
package fenratec.mobnum.track.montage.llc.compass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import fenratec.mobnum.track.montage.llc.R;

@SuppressLint("NewApi")
public class Compass_Activity extends AppCompatActivity implements SensorEventListener, LocationListener, OnMapReadyCallback,
		View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

	private ImageView compassImage, mapShowButton, addressShareButton;
	private TextView headingText, locationText, latitudeText, longitudeText;
	private SensorManager sensorManager;
	private SensorEventListener orientationListener;
	private GoogleMap googleMap;
	private MapFragment mapFragment;
	private GoogleApiClient apiClient;
    private String latitude, longitude;
    private String address = "";
	private Sensor accelerometer;
	private Sensor magnetometer;
	/**
	 * The last rotation target of the activity's own dial animation, stored as a negative heading.
	 */
	private float lastAzimuth = 0f;
	 private FrameLayout adContainer;
	    private AdView adView;
	/**
	 * Mirrors the map fragment's visibility, which onCreate sets to GONE; onClick flips both
	 * together.
	 */
	private boolean mapVisible = false;

	/**
	 * Lets anonymous listeners and helpers use the activity as a Context.
	 */
	private final Context context = this;
	private InterstitialAd interstitialAd;

	/**
	 * Needs the content view already set, since it looks up the ad container. The banner is added
	 * there and sized before it loads, and the interstitial is requested once here.
	 */
	private void initAds()
	{
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus)
			{
			}
		});

		adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.google_banner_id));
		adContainer.addView(adView);

		loadAdRequest();

		this.interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		final AdRequest adRequestt = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequestt);
		interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				// Closing the interstitial ends the activity, which completes the Back press that
				// showed it.
				finish();
			}

			@Override
			public void onAdLoaded()
			{
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{

			}
		});
	}

	/**
	 * The dialog cannot be dismissed by tapping outside it. Yes opens the location settings, and
	 * No only closes the dialog.
	 */
	private void showGpsDisabledDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{
					public void onClick(final DialogInterface dialog, final int id)
					{
						Compass_Activity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, final int id)
			{
				dialog.cancel();
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Only builds the client; connecting happens in onResume, so a client built later connects on
	 * the next resume.
	 */
	private synchronized void buildApiClient()
	{
		GoogleApiClient.Builder fb=new GoogleApiClient.Builder(Compass_Activity.this);
		fb.addConnectionCallbacks(this);
		fb.addOnConnectionFailedListener(this);
		fb.addApi(LocationServices.API);

		apiClient = fb.build();
	}

	private void checkLocationPermission()
	{
		try
		{
			if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				// Request code 2 is matched in onRequestPermissionsResult, which builds the client
				// when permission is granted.
				ActivityCompat.requestPermissions(Compass_Activity.this, new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION }, 2);
			}
			else
			{
				buildApiClient();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only logs and shows a toast; the screen keeps running without a compass.
	 */
	private void checkCompassSensor()
	{
		// check has sensor
		if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
		{
			Log.d("COMPASS_SENSOR", "Device has no compass");
			Toast.makeText(context, "Couldn't support your device", Toast.LENGTH_LONG).show();
		}
		@SuppressWarnings("unused")
		SensorManager mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	private AdSize buildAdSize()
	{
		// Determine the screen width to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = outMetrics.widthPixels;

		// Converts pixels to dp for the adaptive banner; for example, 1080 px at density 3 gives
		// 360.
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/** method to update address from lat & long */
	private void updateAddress(double latitude, double longitude)
	{
		try
		{
			Geocoder geocoder = new Geocoder(this, Locale.getDefault());
			// At most one result is asked for. The address field keeps its old value when nothing
			// is found or the lookup throws.
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1); // get
																						// first
																						// address
			if (addresses != null && addresses.size() > 0)
			{

				Address obj = addresses.get(0);
				// Builds multi-line text: the first address line, then country name, country code,
				// admin area, postal code and locality.
				address = obj.getAddressLine(0);
				address = address + "\n" + obj.getCountryName();
				address = address + "\n" + obj.getCountryCode();
				address = address + "\n" + obj.getAdminArea();
				address = address + "\n" + obj.getPostalCode();
				address = address + "\n" + obj.getLocality();

			}

		}
		catch (IOException e)
		{
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	private void initViews()
	{
		compassImage = (ImageView) findViewById(R.id.standard_compass);
		headingText = (TextView) findViewById(R.id.compass_heading);
		latitudeText = (TextView) findViewById(R.id.latitue);
		longitudeText = (TextView) findViewById(R.id.longitut);
		locationText = (TextView) findViewById(R.id.compassCureentLocation);

		mapShowButton = (ImageView) findViewById(R.id.compass_mapshow);

		addressShareButton = (ImageView) findViewById(R.id.compass_addresshare);
		addressShareButton.setOnClickListener(this);
		mapShowButton.setOnClickListener(this);

		// LINE SCROLLING
		locationText.setSelected(true);
	}

	private void loadAdRequest()
	{
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequest adRequest = builder.build();

		AdSize adSize = buildAdSize();

		// Start loading the ad in the background.
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0)
	{
		// Replaces the client without connecting it; the next onResume connects it.
		buildApiClient();
	}

	// Google map ready callback
	@Override
	public void onMapReady(GoogleMap arg0)
	{
		// Without either location permission, the map still loads but without the my-location
		// layer.
		googleMap = arg0;

		// Either fine or coarse location is enough.
		if ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)
				|| (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED))
			googleMap.setMyLocationEnabled(true);
	}

	// update location and address to text views
	private void updateLocationViews()
	{
		latitudeText.setText("Latitude:-" + latitude);
		longitudeText.setText("   Longitude:-" + longitude);
		locationText.setText(address);

	}

	@Override
	public void onConnected(Bundle arg0)
	{
		// High-accuracy updates every 10 s reach onLocationChanged, because this activity is
		// passed as the listener.
		LocationRequest locationRequest = LocationRequest.create();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // setting
																	// priority
																	// of
																	// location
																	// request
		locationRequest.setInterval(10 * 1000L); // 10 sec

		if ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)
				|| (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED))
		{
			LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
			// The last known fix fills the coordinates at once, but the address is geocoded only
			// in onLocationChanged.
			Location mFusedLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
			// A null last location leaves latitude, longitude and the views unchanged.
			if (mFusedLocation != null)
			{
				latitude = String.valueOf(mFusedLocation.getLatitude());
				longitude = String.valueOf(mFusedLocation.getLongitude());
				updateLocationViews();
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Attempt to show the ad if possible, then leave the activity.
		 if (this.interstitialAd.isLoaded())
		 {
		   // The activity then finishes from onAdClosed rather than here.
		   interstitialAd.show();
		 }
		 else
		 {
				finish();
		 }
	}

	// OnClick item listener
	@Override
	public void onClick(View vv)
	{
		switch (vv.getId())
		{
			case R.id.compass_mapshow:
				// Hiding the map does not undo the black heading colour set when it is shown.
				if (mapVisible)
				{
					mapFragment.getView().setVisibility(View.GONE);
					mapVisible = false;

				}
				else
				{
					mapFragment.getView().setVisibility(View.VISIBLE);

					mapVisible = true;

					headingText.setTextColor(Color.BLACK);

				}
				break;

			case R.id.compass_addresshare:
				// address starts as an empty string, so the coordinates gate sharing; they stay
				// null until the first fix.
				if (address != null && latitude != null && longitude != null)
				{

					String cpLink = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude;
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");

					String shareSubject = address;

					// Concatenation turns the Spanned from Html.fromHtml into its plain text. The
					// message joins a maps link for the coordinates, the address, the app name and
					// a store link built from the package name.
					String shareBody = cpLink + "\n\n" + Html.fromHtml("<b>My Location:</b> ") + "\n" + address
							+ "\n\n\nInstall Now\n"
							+ getResources().getString(R.string.app_name)+
							"\n\n\nhttps://play.google.com/store/apps/details?id="
							+ context.getPackageName();

					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
					startActivity(Intent.createChooser(sharingIntent, "Share via"));
				}

				break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compass);

		// Order matters: ads and views need the content view, and the sensor listener below needs
		// compassImage and headingText from initViews.
		initAds();

		initViews();
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// Both sensors feed the same listener, which needs both streams to compute a heading.
		accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
		magnetometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) : null;

		orientationListener = new CompassSensorListener(this, sensorManager, compassImage, headingText);
		sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(orientationListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);

		// Either builds the API client now or leaves that to the permission result.
		checkLocationPermission();
		// Find the map fragment.
		mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.compass_map);

		mapFragment.getMapAsync(this);
		// The map starts hidden, which matches mapVisible being false.
		mapFragment.getView().setVisibility(View.GONE);

		checkCompassSensor(); // check if device supports sensor

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (apiClient != null)
		{
			// The client exists only once location permission has led to buildApiClient.
			apiClient.disconnect();
		}
	}

	@Override
	public void onLocationChanged(Location loc)
	{
		latitude = String.valueOf(loc.getLatitude());
		longitude = String.valueOf(loc.getLongitude());

		// The String round trip keeps the exact double, because Double.toString output is parsed
		// back to the same value.
		double lat = Double.parseDouble(latitude);
		double lang = Double.parseDouble(longitude);

		// Geocoding runs before updateLocationViews, so the label shows the new address.
		updateAddress(lat, lang);

		LatLng latLng = new LatLng(lat, lang);

		updateLocationViews();

		CameraUpdate cameraPosition = CameraUpdateFactory.newLatLng(latLng);

		// Zoom level for the current location.
		CameraUpdate cameraZoom = CameraUpdateFactory.zoomTo(14);

		Log.d("lalong", String.valueOf(loc.getLatitude()));
		// Updates the location and zoom of the MapView once onMapReady has given it
		if (googleMap != null)
		{
			// Centres the map first, then animates the zoom to level 14.
			googleMap.moveCamera(cameraPosition);
			googleMap.animateCamera(cameraZoom);
		}

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Detaches the listener from both sensors; onResume registers it again.
		sensorManager.unregisterListener(orientationListener);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.e("Req Code", "" + requestCode);
		// check for permissions granted from users
		if (requestCode == 2 && grantResults.length == 1
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			// Only a single granted result for request 2 builds the client; otherwise the
			// coordinate and address views stay unfilled.
			buildApiClient();
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		final LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// Checked on every resume, so coming back from settings with GPS still off shows the
		// dialog again.
		if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			showGpsDisabledDialog();
		}

		// orientation
		sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(orientationListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);

		if (apiClient != null)
		{
			// Connecting waits for a client, which exists only after location permission was
			// granted.
			apiClient.connect();
		}
	}

	// Match the heading in degrees to a compass direction
	private String getCardinalDirection(float heading)
	{

		// The bands overlap at their integer edges, but the first matching test wins, so 22 gives
		// N and 23 gives NE. Every whole-degree input matches one band, and the empty string is
		// the fallback.
		if (heading > 337 || heading < 23)
			return "N";
		else if (heading > 22 && heading < 68)
			return "NE";
		else if (heading > 67 && heading < 113)
			return "E";
		else if (heading > 112 && heading < 158)
			return "SE";
		else if (heading > 157 && heading < 203)
			return "S";
		else if (heading > 202 && heading < 248)
			return "SW";
		else if (heading > 247 && heading < 293)
			return "W";
		else if (heading > 292 && heading < 338)
			return "NW";
		return "";

	}

	@Override
	public void onConnectionSuspended(int arg0)
	{

	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Takes values[0] as the heading, rounded to whole degrees. The dial rotates from the
		// stored target straight to -azimuth over 210 ms, and fillAfter keeps it at that angle.
		float azimuth = Math.round(event.values[0]);
		headingText.setText(" " + Float.toString(azimuth) + (char) 0x00B0
				+ getCardinalDirection(azimuth));
		RotateAnimation rotateAnimation = new RotateAnimation(lastAzimuth, -azimuth,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(210);
		rotateAnimation.setFillAfter(true);
		compassImage.startAnimation(rotateAnimation);
		lastAzimuth = -azimuth;

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{

	}

}
