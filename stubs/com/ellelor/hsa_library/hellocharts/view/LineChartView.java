// Stand-in for the chart library's line chart view: keeps its data, draws plain lines and points,
// and reports a selected value to its ValueTouchListener.
package com.ellelor.hsa_library.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ellelor.hsa_library.chart.listener.ValueTouchListener;
import com.ellelor.hsa_library.chart.model.LineChartData;
import com.ellelor.hsa_library.chart.model.LineSeries;
import com.ellelor.hsa_library.chart.model.SeriesPoint;
import com.ellelor.hsa_library.chart.model.Viewport;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends ChartView {

    protected LineChartData data = new LineChartData(new ArrayList<LineSeries>());
    private ValueTouchListener valueTouchListener;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

    /** The viewport the data is drawn in. */
    protected Viewport drawnViewport() {
        return currentViewport;
    }

    protected float toPixelX(float x) {
        Viewport v = drawnViewport();
        return v.width() == 0 ? 0 : (x - v.left) / v.width() * getWidth();
    }

    protected float toPixelY(float y) {
        Viewport v = drawnViewport();
        return v.height() == 0 ? 0 : (v.top - y) / v.height() * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (LineSeries series : data.getLines()) {
            List<SeriesPoint> values = series.getValues();
            paint.setColor(series.getColor());
            paint.setStrokeWidth(radius / 2);
            for (int i = 0; i < values.size(); i++) {
                float x = toPixelX(values.get(i).getX());
                float y = toPixelY(values.get(i).getY());
                if (series.hasLines() && i > 0) {
                    canvas.drawLine(toPixelX(values.get(i - 1).getX()),
                            toPixelY(values.get(i - 1).getY()), x, y, paint);
                }
                if (series.hasPoints()) {
                    canvas.drawCircle(x, y, radius, paint);
                }
            }
        }
    }

    /** A tap selects the nearest drawn point within 24 dp, or deselects. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        performClick();
        float best = 24 * getResources().getDisplayMetrics().density;
        int line = -1;
        int index = -1;
        List<LineSeries> lines = data.getLines();
        for (int i = 0; i < lines.size(); i++) {
            if (!lines.get(i).hasPoints()) {
                continue;
            }
            List<SeriesPoint> values = lines.get(i).getValues();
            for (int j = 0; j < values.size(); j++) {
                float d = (float) Math.hypot(toPixelX(values.get(j).getX()) - event.getX(),
                        toPixelY(values.get(j).getY()) - event.getY());
                if (d <= best) {
                    best = d;
                    line = i;
                    index = j;
                }
            }
        }
        if (line >= 0) {
            selectValue(line, index);
        } else if (valueTouchListener != null) {
            valueTouchListener.onValueDeselected();
        }
        return true;
    }
}
