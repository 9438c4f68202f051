// Stand-in for android-maps-extensions' Marker.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** A marker of the extensions' map, over one Google Maps marker. */
public class p {
    private final Marker marker;

    public p(Marker marker) {
        this.marker = marker;
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public void remove() {
        marker.remove();
    }
}
