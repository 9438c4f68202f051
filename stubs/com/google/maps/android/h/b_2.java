// Stand-in for android-maps-utils' geometry Point.
package com.google.maps.android.h;

/** A point in projected space: a = x, b = y. Not final: PointD extends it. */
public class b_2 {
    public final double a;
    public final double b;

    public b_2(double x, double y) {
        this.a = x;
        this.b = y;
    }
}
