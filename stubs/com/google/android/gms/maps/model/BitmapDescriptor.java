// Stand-in for the Google Maps BitmapDescriptor (play-services-maps).
package com.google.android.gms.maps.model;

/** Names a marker image by its drawable resource; nothing is drawn. */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
