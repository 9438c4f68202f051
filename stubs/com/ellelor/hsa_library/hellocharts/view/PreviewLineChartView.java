// Stand-in for the chart library's preview chart (a renderer, not rebuilt: it draws nothing): a
// line chart view under the preview's name.
package com.ellelor.hsa_library.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;

public class PreviewLineChartView extends LineChartView {

    public PreviewLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
