// Stand-in for the chart library's line: its points and how they are drawn.
package com.ellelor.hsa_library.chart.model;

import com.ellelor.hsa_library.chart.util.ColorStyle;

import java.util.List;

public class LineSeries {

    private final List<SeriesPoint> values;
    private int color = ColorStyle.DEFAULT;
    private boolean hasPoints = true;
    private boolean hasLines = true;
    private SeriesType shape;
    private String shapeName;
    private String name;

    /** Keeps the given list itself, so later changes to it show in the chart. */
    public LineSeries(List<SeriesPoint> values) {
        this.values = values;
    }

    public List<SeriesPoint> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
    }

    public void setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
    }

    /** Sets the point shape and, for CUSTOM, the name of the shape. */
    public void setShape(SeriesType shape, String shapeName) {
        this.shape = shape;
        this.shapeName = shapeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
