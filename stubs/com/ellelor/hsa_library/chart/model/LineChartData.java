// Stand-in for the chart library's line chart data: the series and the two axes.
package com.ellelor.hsa_library.chart.model;

import java.util.List;

public class LineChartData {

    private final List<LineSeries> lines;
    private AxisConfig axisX;
    private AxisConfig axisY;

    /** Keeps the given list itself, so series added to it later are charted. */
    public LineChartData(List<LineSeries> lines) {
        this.lines = lines;
    }

    public List<LineSeries> getLines() {
        return lines;
    }

    public void setAxisX(AxisConfig axisX) {
        this.axisX = axisX;
    }

    public void setAxisY(AxisConfig axisY) {
        this.axisY = axisY;
    }
}
