package com.google.android.gms.location;

/** Stand-in for Google Play services location: hands on to the platform LocationManager. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    long intervalMillis;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Sets the priority; every request here is served by the GPS provider. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }
}
