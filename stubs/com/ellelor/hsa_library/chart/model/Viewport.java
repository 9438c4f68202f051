// Stand-in for the chart library's viewport: a rectangle in data units, top above bottom.
package com.ellelor.hsa_library.chart.model;

public class Viewport {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public Viewport(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Copy of the given viewport. */
    public Viewport(Viewport v) {
        this(v.left, v.top, v.right, v.bottom);
    }
}
