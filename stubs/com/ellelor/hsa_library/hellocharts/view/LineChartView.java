// Stand-in for the chart library's line chart view (a renderer, not rebuilt: it draws nothing):
// keeps its data and viewports, and reports a selected value to its ValueTouchListener.
package com.ellelor.hsa_library.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ellelor.hsa_library.chart.listener.ValueTouchListener;
import com.ellelor.hsa_library.chart.model.LineChartData;
import com.ellelor.hsa_library.chart.model.LineSeries;
import com.ellelor.hsa_library.chart.model.SeriesPoint;
import com.ellelor.hsa_library.chart.model.Viewport;

import java.util.ArrayList;

public class LineChartView extends ChartView {

    protected LineChartData data = new LineChartData(new ArrayList<LineSeries>());
    private ValueTouchListener valueTouchListener;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartData getLineChartData() {
        return data;
    }

    public void setLineChartData(LineChartData data) {
        this.data = data;
        calculateViewport();
        invalidate();
    }

    public void setOnValueTouchListener(ValueTouchListener listener) {
        valueTouchListener = listener;
    }

    /** No animation runs in this stand-in, so there is nothing to cancel. */
    public void cancelDataAnimation() {
    }

    /** Shows the data as it now is (the points may have moved). */
    public void startDataAnimation() {
        calculateViewport();
        invalidate();
    }

    /**
     * Selects the given point of the given series, as a tap on it does: the ValueTouchListener gets
     * the indexes and the point.
     */
    public void selectValue(int lineIndex, int pointIndex) {
        SeriesPoint point = data.getLines().get(lineIndex).getValues().get(pointIndex);
        if (valueTouchListener != null) {
            valueTouchListener.onValueSelected(lineIndex, pointIndex, point);
        }
    }

    /** With calculation enabled, sets both viewports to the bounds of all points. */
    private void calculateViewport() {
        if (!viewportCalculationEnabled) {
            return;
        }
        Viewport bounds = null;
        for (LineSeries series : data.getLines()) {
            for (SeriesPoint p : series.getValues()) {
                if (bounds == null) {
                    bounds = new Viewport(p.getX(), p.getY(), p.getX(), p.getY());
                }
                bounds.left = Math.min(bounds.left, p.getX());
                bounds.right = Math.max(bounds.right, p.getX());
                bounds.top = Math.max(bounds.top, p.getY());
                bounds.bottom = Math.min(bounds.bottom, p.getY());
            }
        }
        if (bounds != null) {
            setMaximumViewport(bounds);
            setCurrentViewport(bounds);
        }
    }
}
