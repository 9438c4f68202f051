// Stand-in for android-maps-utils' geometry Point.
package com.google.maps.android.geometry;

/** A point in projected space. Not final: PointD extends it. */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
