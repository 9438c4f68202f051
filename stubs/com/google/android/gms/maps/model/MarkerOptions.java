// Stand-in for the Google Maps MarkerOptions (play-services-maps).
package com.google.android.gms.maps.model;

/** What a new marker starts with; GoogleMap.addMarker copies these into the Marker. */
public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;
    boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** title(String) */
    public MarkerOptions I0(String title) {
        this.title = title;
        return this;
    }

    /** snippet(String) */
    public MarkerOptions H0(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions title(String title) {
        return I0(title);
    }

    public MarkerOptions snippet(String snippet) {
        return H0(snippet);
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
