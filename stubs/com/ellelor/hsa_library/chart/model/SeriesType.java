// Stand-in for the chart library's point shape type.
package com.ellelor.hsa_library.chart.model;

public enum SeriesType {
    /** A shape named by the series (e.g. an icon name). */
    CUSTOM
}
