package com.ellelor.hsa_library.model;

/**
 * A point on a sphere, in degrees.
 */
public class GeoCoordinate {

    private static final double MIN_LAT = Math.toRadians(-90d);
    private static final double MAX_LAT = Math.toRadians(90d);
    private static final double MIN_LON = Math.toRadians(-180d);
    private static final double MAX_LON = Math.toRadians(180d);

    private final double latitude;
    private final double longitude;

    private GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static GeoCoordinate of(double latitude, double longitude) {
        return new GeoCoordinate(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The south-west [0] and north-east [1] corners of the smallest latitude/longitude box that
     * holds every point within distance of this one, on a sphere of the given radius (distance
     * and radius in the same unit). Near a pole the box spans all longitudes; across the 180th
     * meridian the south-west longitude is greater than the north-east one.
     */
    public GeoCoordinate[] boundingCoordinates(double distance, double radius) {
        double angle = distance / radius;
        double lat = Math.toRadians(latitude);
        double lon = Math.toRadians(longitude);
        double minLat = lat - angle;
        double maxLat = lat + angle;
        double minLon;
        double maxLon;
        if (minLat > MIN_LAT && maxLat < MAX_LAT) {
            double deltaLon = Math.asin(Math.sin(angle) / Math.cos(lat));
            minLon = lon - deltaLon;
            if (minLon < MIN_LON) {
                minLon += 2d * Math.PI;
            }
            maxLon = lon + deltaLon;
            if (maxLon > MAX_LON) {
                maxLon -= 2d * Math.PI;
            }
        } else {
            minLat = Math.max(minLat, MIN_LAT);
            maxLat = Math.min(maxLat, MAX_LAT);
            minLon = MIN_LON;
            maxLon = MAX_LON;
        }
        return new GeoCoordinate[] {
                new GeoCoordinate(Math.toDegrees(minLat), Math.toDegrees(minLon)),
                new GeoCoordinate(Math.toDegrees(maxLat), Math.toDegrees(maxLon))
        };
    }
}
