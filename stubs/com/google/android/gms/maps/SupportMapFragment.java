package com.google.android.gms.maps;

/** Stand-in for Google Maps, a renderer: it draws nothing and keeps what the app asks of it. */
public class SupportMapFragment extends MapFragment {
}
