package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for Google Play services location: hands on to the platform LocationManager. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
