/*
 * Deprecated Point subclass that SphericalMercatorProjection.toPoint returns; it only passes x and
 * y on to Point.
 */
package com.google.maps.android.projection;

import com.google.maps.android.geometry.Point;

@Deprecated
public class PointD extends Point {
    public PointD(double x, double y) {
        super(x, y);
    }
}
