// Stand-in for android-maps-extensions' Marker.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;

/** A marker of the extensions' map, over one Google Maps marker. */
public class Marker {
    private final com.google.android.gms.maps.model.Marker marker;

    public Marker(com.google.android.gms.maps.model.Marker marker) {
        this.marker = marker;
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public void remove() {
        marker.remove();
    }
}
