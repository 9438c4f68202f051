/*
 * Converts between LatLng and x, y coordinates in a square world of side worldWidth using
 * spherical Mercator formulas, and toPoint and toLatLng invert each other. x grows eastward from
 * longitude -180 at 0, and y grows southward, with the equator at half the width.
 */
package com.google.maps.android.projection;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.geometry.Point;

public class SphericalMercatorProjection {
    final double worldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        this.worldWidth = worldWidth;
    }

    public LatLng toLatLng(Point point) {
        double x = point.x;
        double width = this.worldWidth;
        // For y equal to half the width the exponent is 0, atan(1) is 45 degrees and lat comes out
        // as 0.
        double lat = 90.0D - 2.0D * Math.toDegrees(Math.atan(Math.exp((-6.283185307179586D * (0.5D - point.y / width)))));
        double lng = 360.0D * (x / width - 0.5D);
        return new LatLng(lat, lng);
    }

    public PointD toPoint(LatLng latLng) {
        double xFraction = 0.5D + latLng.longitude / 360.0D;
        double sinLat = Math.sin(Math.toRadians(latLng.latitude));
        double logValue = 0.5D * Math.log((1.0D + sinLat) / (1.0D - sinLat));
        // Latitude 0 gives sinLat 0, logValue 0 and yFraction 0.5; longitude 90 gives xFraction
        // 0.75. Latitudes near the poles give very large y magnitudes.
        double yFraction = 0.5D + logValue / -6.283185307179586D;
        double x = xFraction * this.worldWidth;
        double y = yFraction * this.worldWidth;
        PointD d = new PointD(x, y);
        return d;
    }
}
