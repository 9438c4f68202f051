// Stand-in for the chart library's chart view: keeps the viewports, zoom settings and listener.
package com.ellelor.hsa_library.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ellelor.hsa_library.chart.gesture.ZoomType;
import com.ellelor.hsa_library.chart.listener.ViewportChangeListener;
import com.ellelor.hsa_library.chart.model.Viewport;

/**
 * This stub draws nothing and handles no touches, so zoom type, max zoom and the scroll flag are
 * only stored, whereas the library's chart view draws the data and zooms and scrolls on touch.
 */
public abstract class ChartView extends View {

    protected Viewport maximumViewport = new Viewport(0, 0, 0, 0);
    protected Viewport currentViewport = new Viewport(0, 0, 0, 0);
    /** When true, a data change sets both viewports to the data's bounds. */
    protected boolean viewportCalculationEnabled = true;
    protected ZoomType zoomType = ZoomType.HORIZONTAL_AND_VERTICAL;
    protected float maxZoom = 20f;
    protected boolean scrollEnabled = true;
    private ViewportChangeListener viewportChangeListener;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Viewport getMaximumViewport() {
        return new Viewport(maximumViewport);
    }

    public void setMaximumViewport(Viewport viewport) {
        maximumViewport = new Viewport(viewport);
        invalidate();
    }

    public Viewport getCurrentViewport() {
        return new Viewport(currentViewport);
    }

    /** Keeps a copy of the viewport and tells the listener; a null viewport is ignored. */
    public void setCurrentViewport(Viewport viewport) {
        if (viewport == null) {
            return;
        }
        currentViewport = new Viewport(viewport);
        invalidate();
        if (viewportChangeListener != null) {
            viewportChangeListener.onViewportChanged(new Viewport(currentViewport));
        }
    }

    public void setViewportChangeListener(ViewportChangeListener listener) {
        viewportChangeListener = listener;
    }

    public void setViewportCalculationEnabled(boolean enabled) {
        viewportCalculationEnabled = enabled;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
