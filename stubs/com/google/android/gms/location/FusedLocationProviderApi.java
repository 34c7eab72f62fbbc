package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Google Play services location: hands on to the platform LocationManager. */
public class FusedLocationProviderApi {
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener update = listener::onLocationChanged;
        client.locationListeners.add(update);
        // Uses only the GPS provider at the request's interval; the real API fuses several
        // sources.
        client.context.getSystemService(LocationManager.class)
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, update);
    }

    public Location getLastLocation(GoogleApiClient client) {
        return client.context.getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
