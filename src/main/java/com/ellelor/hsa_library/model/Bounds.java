/*
 * Stores a box as six Realm-backed doubles, with the centre computed once by the four-value
 * constructor rather than on each read. Every getter and test goes through the realmGet accessors.
 * The containment and overlap checks treat boundaries as inside and assume min is not above max on
 * each axis.
 */
package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.x0;

/**
 * A longitude/latitude box: x runs along longitude and y along latitude, mid is the centre.
 * GeoTreeNode uses it for the area of each quad tree node.
 */
public class Bounds extends RealmObject implements x0 {

    private double minX;
    private double minY;
    private double maxX;
    private double maxY;
    private double midX;
    private double midY;

    /**
     * Realm builds instances through this no-argument constructor; every value starts at 0.
     */
    public Bounds() {
    }

    /**
     * Arguments come as the two longitudes and then the two latitudes, not as x/y corner pairs.
     */
    public Bounds(double minLng, double maxLng, double minLat, double maxLat) {
        realmSet$minX(minLng);
        realmSet$maxX(maxLng);
        realmSet$minY(minLat);
        realmSet$maxY(maxLat);
        // Midpoints are fixed here, so longitudes 10 and 20 give a centre of 15. Later realmSet
        // calls on the edges do not update them.
        realmSet$midX((minLng + maxLng) / 2.0);
        realmSet$midY((minLat + maxLat) / 2.0);
    }

    public double getMinLongitude() { return realmGet$minX(); }
    public double getMaxLongitude() { return realmGet$maxX(); }
    public double getMinLatitude() { return realmGet$minY(); }
    public double getMaxLatitude() { return realmGet$maxY(); }
    public double getCenterLongitude() { return realmGet$midX(); }
    public double getCenterLatitude() { return realmGet$midY(); }

    /**
     * Edges count as inside.
     */
    public boolean containsLocation(double lng, double lat) {
        return lng >= realmGet$minX() && lng <= realmGet$maxX() && lat >= realmGet$minY() && lat <= realmGet$maxY();
    }

    public boolean containsPoint(TrailPoint point) {
        return containsLocation(point.getLongitude(), point.getLatitude());
    }

    /**
     * True when other lies wholly inside this box.
     */
    public boolean containsBounds(Bounds other) {
        // Testing two opposite corners is enough for boxes aligned with the axes: if both lie
        // inside, every point between them does too.
        return containsLocation(other.getMinLongitude(), other.getMinLatitude())
                && containsLocation(other.getMaxLongitude(), other.getMaxLatitude());
    }

    /**
     * True when the two boxes share any point, edges included.
     */
    public boolean intersects(Bounds other) {
        // Requires overlap on both axes at once. Boxes that meet only along a shared edge still
        // count, such as one ending at longitude 10 and another starting there.
        return other.getMinLongitude() <= realmGet$maxX() && other.getMaxLongitude() >= realmGet$minX()
                && other.getMinLatitude() <= realmGet$maxY() && other.getMaxLatitude() >= realmGet$minY();
    }

    @Override
    public double realmGet$minX() { return minX; }
    @Override
    public void realmSet$minX(double value) { minX = value; }
    @Override
    public double realmGet$minY() { return minY; }
    @Override
    public void realmSet$minY(double value) { minY = value; }
    @Override
    public double realmGet$maxX() { return maxX; }
    @Override
    public void realmSet$maxX(double value) { maxX = value; }
    @Override
    public double realmGet$maxY() { return maxY; }
    @Override
    public void realmSet$maxY(double value) { maxY = value; }
    @Override
    public double realmGet$midX() { return midX; }
    @Override
    public void realmSet$midX(double value) { midX = value; }
    @Override
    public double realmGet$midY() { return midY; }
    @Override
    public void realmSet$midY(double value) { midY = value; }
}
