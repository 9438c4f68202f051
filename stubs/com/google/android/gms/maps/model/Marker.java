// Stand-in for the Google Maps Marker (play-services-maps).
package com.google.android.gms.maps.model;

/**
 * A pin on a map. It keeps what its options and setters give it; showing, hiding and removing go
 * through the map that made it (its Host).
 */
public final class Marker {

    /** The map side of a marker: GoogleMap implements this. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        void remove(Marker marker);
    }

    private final Host host;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Host host) {
        this.host = host;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Only one window is open per map. */
    public void showInfoWindow() {
        infoWindowShown = true;
        if (host != null) host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (!infoWindowShown) return;
        infoWindowShown = false;
        if (host != null) host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Closes its window and leaves the map. */
    public void remove() {
        hideInfoWindow();
        if (host != null) host.remove(this);
    }
}
