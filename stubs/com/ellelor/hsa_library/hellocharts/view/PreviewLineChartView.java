// Stand-in for the chart library's preview chart: draws the whole data with the current window
// marked; dragging moves the window.
package com.ellelor.hsa_library.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ellelor.hsa_library.chart.model.Viewport;

public class PreviewLineChartView extends LineChartView {

    public PreviewLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Viewport drawnViewport() {
        return maximumViewport;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0x40000000);
        canvas.drawRect(toPixelX(currentViewport.left), toPixelY(currentViewport.top),
                toPixelX(currentViewport.right), toPixelY(currentViewport.bottom), paint);
    }

    /** A touch or drag centres the current window on the touched distance. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled || getWidth() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        Viewport v = new Viewport(currentViewport);
        float x = maximumViewport.left + event.getX() / getWidth() * maximumViewport.width();
        v.left = x - currentViewport.width() / 2;
        v.right = v.left + currentViewport.width();
        setCurrentViewport(v);
        return true;
    }
}
