package com.google.android.gms.location;

/** Stand-in for Google Play services location: hands on to the platform LocationManager. */
public class LocationServices {
    /** The location API. */
    public static final Object a = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
