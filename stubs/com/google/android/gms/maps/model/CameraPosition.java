// Stand-in for the Google Maps CameraPosition (play-services-maps).
package com.google.android.gms.maps.model;

/** Where the camera looks and how near. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
