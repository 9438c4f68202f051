// Stand-in for the chart library's colour constants.
package com.ellelor.hsa_library.chart.util;

public class ColorStyle {

    /** Colour of a series that is given no colour of its own. */
    public static final int DEFAULT = 0xFF33B5E5;
}
