// Stand-in for the chart library's point value: x, y and a String tag.
package com.ellelor.hsa_library.chart.model;

public class SeriesPoint {

    private float x;
    private float y;
    private String tag;

    public SeriesPoint(float x, float y) {
        set(x, y);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
