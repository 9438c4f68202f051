// Stand-in for the Google Maps LatLng value (play-services-maps).
package com.google.android.gms.maps.model;

/**
 * An immutable point in degrees. Latitude is clamped to -90..90 and longitude wrapped into
 * -180..180.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        double lng = longitude;
        if (lng < -180.0D || lng >= 180.0D) {
            lng = ((lng - 180.0D) % 360.0D + 360.0D) % 360.0D - 180.0D;
        }
        this.latitude = Math.max(-90.0D, Math.min(90.0D, latitude));
        this.longitude = lng;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
