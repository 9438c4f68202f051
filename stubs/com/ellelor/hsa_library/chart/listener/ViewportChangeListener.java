// Stand-in for the chart library's viewport change listener.
package com.ellelor.hsa_library.chart.listener;

import com.ellelor.hsa_library.chart.model.Viewport;

public interface ViewportChangeListener {

    /** Called with a copy of a chart's new current viewport. */
    void onViewportChanged(Viewport viewport);
}
