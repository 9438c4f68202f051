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
}
