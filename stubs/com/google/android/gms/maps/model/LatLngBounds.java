// Stand-in for the Google Maps LatLngBounds (play-services-maps).
package com.google.android.gms.maps.model;

/**
 * A box between two corners. A box whose west edge lies east of its east edge crosses the 180th
 * meridian.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(LatLng point) {
        boolean latInside = southwest.latitude <= point.latitude && point.latitude <= northeast.latitude;
        double west = southwest.longitude;
        double east = northeast.longitude;
        boolean lngInside = west <= east
                ? west <= point.longitude && point.longitude <= east
                : west <= point.longitude || point.longitude <= east;
        return latInside && lngInside;
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2.0D;
        double east = northeast.longitude;
        if (east < southwest.longitude) east += 360.0D;
        return new LatLng(lat, (southwest.longitude + east) / 2.0D);
    }

    /** Widens a box, one point at a time, to the smallest box that holds every point given. */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (south > north) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
