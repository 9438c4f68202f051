// Stand-in for android-maps-utils' PolyUtil (encoded polyline format).
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PolyUtil {
    private PolyUtil() {
    }

    /**
     * Encodes the points in the encoded polyline format: each latitude and longitude, in units
     * of 1e-5 degree, as the difference from the previous point, sign-folded and written in 5-bit
     * groups (low group first, 0x20 = more follows) offset by 63.
     */
    public static String encode(List<LatLng> path) {
        StringBuilder result = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (LatLng point : path) {
            long lat = Math.round(point.latitude * 1e5);
            long lng = Math.round(point.longitude * 1e5);
            encodeValue(lat - lastLat, result);
            encodeValue(lng - lastLng, result);
            lastLat = lat;
            lastLng = lng;
        }
        return result.toString();
    }

    private static void encodeValue(long value, StringBuilder result) {
        long folded = value < 0 ? ~(value << 1) : value << 1;
        while (folded >= 0x20) {
            result.append((char) ((0x20 | (folded & 0x1f)) + 63));
            folded >>= 5;
        }
        result.append((char) (folded + 63));
    }
}
