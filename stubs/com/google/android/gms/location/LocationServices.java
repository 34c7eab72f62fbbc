package com.google.android.gms.location;

/** Stand-in for Google Play services location: hands on to the platform LocationManager. */
public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
