// Stand-in for the Google Maps UiSettings (play-services-maps).
package com.google.android.gms.maps;

/**
 * The map's control switches; they are kept, nothing is drawn. The files call four setters by
 * letter; which control each letter is cannot be told from use, so the names here are judged.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean compassEnabled;
    private boolean myLocationButtonEnabled;
    private boolean mapToolbarEnabled;

    /** setZoomControlsEnabled (judged) */
    public void k(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    /** setCompassEnabled (judged) */
    public void r(boolean enabled) {
        compassEnabled = enabled;
    }

    /** setMyLocationButtonEnabled (judged) */
    public void n(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    /** setMapToolbarEnabled (judged) */
    public void m(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
