// Stand-in for the Google Maps CameraPosition (play-services-maps).
package com.google.android.gms.maps.model;

/** Where the camera looks and how near. The files read target = m and zoom = n. */
public final class CameraPosition {
    public final LatLng m;
    public final float n;

    public CameraPosition(LatLng target, float zoom) {
        this.m = target;
        this.n = zoom;
    }
}
