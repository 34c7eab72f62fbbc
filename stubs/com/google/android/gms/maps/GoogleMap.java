package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Maps, a renderer: it draws nothing and keeps what the app asks of it. */
public class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng cameraTarget;
    public float cameraZoom;
    public boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();

    /** Sets whether the my-location layer shows. */
    public void f(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Moves the camera. */
    public void e(CameraUpdate update) {
        b(update);
    }

    /** Animates the camera. */
    public void b(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    /** The UI settings. */
    public UiSettings d() {
        return uiSettings;
    }

    /** Removes all markers. */
    public void c() {
        markers.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    /** The map's gesture and control switches. */
    public static class UiSettings {
        public void a(boolean enabled) {
        }

        public void b(boolean enabled) {
        }

        public void c(boolean enabled) {
        }

        public void d(boolean enabled) {
        }
    }
}
