// Stand-in for the Google Maps CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps;

import android.content.res.Resources;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Camera changes. Zoom z shows the world 256 * 2^z dp wide (Web Mercator); a bounds update looks
 * at the bounds' centre with the largest zoom that fits the bounds, less the padding, in the size.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                return new CameraPosition(target, current.zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                return new CameraPosition(target, zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                return new CameraPosition(current.target, zoom);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height,
            final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                return new CameraPosition(bounds.getCenter(), fitZoom(bounds, width, height, padding));
            }
        };
    }

    /** Fits the bounds in the map's own size. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                // With a zero map size, as before layout, this stub gives no error: Math.max(1,
                // ...) in fitZoom makes a width of one pixel and so a very low zoom, while Google
                // Maps throws IllegalStateException.
                return new CameraPosition(bounds.getCenter(), fitZoom(bounds, mapWidth, mapHeight, padding));
            }
        };
    }

    private static float fitZoom(LatLngBounds bounds, int width, int height, int padding) {
        double density = Resources.getSystem().getDisplayMetrics().density;
        double widthDp = Math.max(1, width - 2 * padding) / density;
        double heightDp = Math.max(1, height - 2 * padding) / density;
        double east = bounds.northeast.longitude;
        if (east < bounds.southwest.longitude) east += 360.0D;
        double lngFraction = (east - bounds.southwest.longitude) / 360.0D;
        double latFraction = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
        double zoom = GoogleMap.MAX_ZOOM;
        if (lngFraction > 0) zoom = Math.min(zoom, log2(widthDp / 256.0D / lngFraction));
        if (latFraction > 0) zoom = Math.min(zoom, log2(heightDp / 256.0D / latFraction));
        return (float) zoom;
    }

    /** 0 at the top of the world, 1 at the bottom. */
    private static double mercatorY(double latitude) {
        // Latitudes are clamped to ±85 degrees here, a little short of the ±85.05 degree edge of
        // the Web Mercator map, so bounds near a pole fit slightly differently.
        double sin = Math.sin(Math.toRadians(Math.max(-85.0D, Math.min(85.0D, latitude))));
        return 0.5D - Math.log((1.0D + sin) / (1.0D - sin)) / (4.0D * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0D);
    }
}
