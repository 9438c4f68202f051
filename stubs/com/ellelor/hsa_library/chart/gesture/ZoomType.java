// Stand-in for the chart library's zoom type (the directions a chart may zoom in).
package com.ellelor.hsa_library.chart.gesture;

public enum ZoomType {
    HORIZONTAL_AND_VERTICAL
}
