// Stand-in for the Google Maps Polyline (play-services-maps).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A line on a map; it keeps its points and style, and leaves the map's list on remove(). */
public final class Polyline {
    private final Collection<Polyline> holder;
    private List<LatLng> points;
    private int color;
    private float width;

    public Polyline(PolylineOptions options, Collection<Polyline> holder) {
        this.holder = holder;
        this.points = new ArrayList<LatLng>(options.points);
        this.color = options.color;
        this.width = options.width;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(points);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void remove() {
        if (holder != null) holder.remove(this);
    }
}
