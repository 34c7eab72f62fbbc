package com.google.android.gms.maps.model;

/** Stand-in for Google Maps, a renderer: it draws nothing and keeps what the app asks of it. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
