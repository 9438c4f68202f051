// Stand-in for android-maps-utils' geometry Bounds.
package com.google.maps.android.geometry;

/**
 * An axis-aligned box, edges included.
 */
public class Bounds {
    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;
    public final double midX;
    public final double midY;

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.midX = (minX + maxX) / 2.0D;
        this.midY = (minY + maxY) / 2.0D;
    }

    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    /** The other box lies wholly inside this one. */
    public boolean contains(Bounds other) {
        return other.minX >= minX && other.maxX <= maxX && other.minY >= minY && other.maxY <= maxY;
    }

    public boolean contains(Point point) {
        return contains(point.x, point.y);
    }

    /** The boxes share at least one point. */
    public boolean intersects(Bounds other) {
        return other.minX <= maxX && minX <= other.maxX && other.minY <= maxY && minY <= other.maxY;
    }
}
