// Stand-in for the chart library's value touch listener.
package com.ellelor.hsa_library.chart.listener;

import com.ellelor.hsa_library.chart.model.SeriesPoint;

public interface ValueTouchListener {

    /** Called with the series index, point index and point of a selected value. */
    void onValueSelected(int lineIndex, int pointIndex, SeriesPoint value);

    /** Called when a touch selects no value. */
    void onValueDeselected();
}
