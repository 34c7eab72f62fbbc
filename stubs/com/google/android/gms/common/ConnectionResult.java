package com.google.android.gms.common;

/** Stand-in for Google Play services location: hands on to the platform LocationManager. */
public class ConnectionResult {
}
