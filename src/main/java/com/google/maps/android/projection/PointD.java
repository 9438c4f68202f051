package com.google.maps.android.projection;

import com.google.maps.android.h.b_2;

/**
 * Adds nothing beyond its parent; it stays because toPoint still returns this type.
 */
@Deprecated
public class PointD extends b_2 {
    public PointD(double x, double y) {
        super(x, y);
    }
}
