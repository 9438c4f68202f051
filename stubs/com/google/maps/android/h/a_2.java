// Stand-in for android-maps-utils' geometry Bounds.
package com.google.maps.android.h;

/**
 * An axis-aligned box, edges included. Fields: a = minX, b = minY, c = maxX, d = maxY,
 * e = midX, f = midY.
 */
public class a_2 {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;

    public a_2(double minX, double maxX, double minY, double maxY) {
        this.a = minX;
        this.b = minY;
        this.c = maxX;
        this.d = maxY;
        this.e = (minX + maxX) / 2.0D;
        this.f = (minY + maxY) / 2.0D;
    }

    /** contains(x, y) */
    public boolean a(double x, double y) {
        return a <= x && x <= c && b <= y && y <= d;
    }

    /** contains(Bounds): the other box lies wholly inside this one. */
    public boolean b(a_2 other) {
        return other.a >= a && other.c <= c && other.b >= b && other.d <= d;
    }

    /** contains(Point) */
    public boolean c(b_2 point) {
        return a(point.a, point.b);
    }

    /** intersects(Bounds): the boxes share at least one point. */
    public boolean e(a_2 other) {
        return other.a <= c && a <= other.c && other.b <= d && b <= other.d;
    }
}
