// Stand-in for the Google Maps CameraUpdate (play-services-maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera change; made by CameraUpdateFactory and applied by GoogleMap. */
public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this change, from the camera before it and the map's size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight);
}
