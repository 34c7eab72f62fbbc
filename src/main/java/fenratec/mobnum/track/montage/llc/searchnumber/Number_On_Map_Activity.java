/*
 * Shows one titled marker on a Google map, with a banner ad underneath. onCreate initializes the
 * StartApp SDK, builds an AdMob adaptive banner in code, reads the marker title from the
 * "location_map" extra and then requests the map asynchronously. When the map is ready, onMapReady
 * stores it and calls showLocation with fixed coordinates. The title is read before getMapAsync,
 * so it is already set when the map callback runs. The toolbar back image and the system back key
 * both go through onBackPressed, which notifies the StartApp ad and finishes the activity.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import fenratec.mobnum.track.montage.llc.R;

public class Number_On_Map_Activity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Bound to this activity when the object is constructed; it is only used to forward back
     * presses.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private AdView adView;
    ImageView backButton;
    private GoogleMap googleMap;
    String mapLocation;


    private FrameLayout adContainer;
    /**
     * Overwritten in onMapReady before use; an empty string would make Double.parseDouble throw,
     * and showLocation swallows that exception.
     */
    String latitude ="";
    String longitude="";

    /**
     * The initialization callback does nothing, so the banner load does not wait for it. The
     * AdView is built in code so that loadBannerAd can size it from the screen width.
     */
    private void setupAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.google_banner_id));
        this.adContainer.addView(this.adView);
        loadBannerAd();
    }

    /**
     * The adaptive banner API takes a width in dp, so the pixel width is divided by density; for
     * example, 1080 px at density 2.75 gives 392 dp after the int cast.
     */
    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    /**
     * Returns true whenever an active network entry exists, without checking that it is connected;
     * any exception during the lookup counts as no network.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo networkInfo;
        try {
            networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception unused) {
            networkInfo = null;
        }
        return networkInfo != null;
    }

    private void loadBannerAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        AdSize adSize = getAdSize();
        // The ad size has to be set before loadAd is called.
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    /**
     * Any failure, such as a coordinate that does not parse or a map that is not yet assigned, is
     * swallowed and leaves the map unchanged.
     */
    private void showLocation(String latitude, String longitude, String title) {
        try {
            // This only warns; the marker and camera update still run when offline.
            if (!isNetworkAvailable()) {
                Toast.makeText(this, "Please connect Internet to view the Maps ", Toast.LENGTH_SHORT).show();
            }
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            this.googleMap.getUiSettings().setZoomControlsEnabled(true);
            this.googleMap.getUiSettings().setCompassEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
            // Clears earlier markers so that repeated calls leave exactly one on the map.
            this.googleMap.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(lat, lng));
            markerOptions.title(title);
            this.googleMap.addMarker(markerOptions);
            CameraPosition.Builder positionBuilder = new CameraPosition.Builder();
            positionBuilder.target(new LatLng(lat, lng));
            positionBuilder.zoom(5.0f);
            this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(positionBuilder.build()));
        } catch (Exception unused) {
        }
    }

    @Override 
    public void onMapReady(GoogleMap map) {
        // Stored first because showLocation reads the map from this field, not from a parameter.
        this.googleMap = map;

        // The map always centers on these fixed coordinates.
        latitude="24.8600";
        longitude="67.0100";
        showLocation(latitude, longitude, this.mapLocation);
    }

    @Override 
    public void onBackPressed() {
        super.onBackPressed();
        this.startAppAd.onBackPressed();
        finish();
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.show_on_map_number);
        // StartApp is initialized before the splash ad is turned off and before any other StartApp
        // use.
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        setupAds();

        // If the extra is missing this is null, and the marker is added with a null title.
        this.mapLocation=getIntent().getStringExtra("location_map");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        this.backButton = (ImageView) findViewById(R.id.Iv_back5);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                Number_On_Map_Activity.this.onBackPressed();
            }
        });
    }
}
