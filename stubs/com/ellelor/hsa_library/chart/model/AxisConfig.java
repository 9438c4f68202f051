// Stand-in for the chart library's axis settings (kept; the stand-in view draws no axes).
package com.ellelor.hsa_library.chart.model;

public class AxisConfig {

    private boolean hasLines;
    private String name;
    private int textColor;
    private int textSize;
    private boolean inside;

    public AxisConfig setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public AxisConfig setName(String name) {
        this.name = name;
        return this;
    }

    public AxisConfig setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Text size in sp. */
    public AxisConfig setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public AxisConfig setInside(boolean inside) {
        this.inside = inside;
        return this;
    }
}
