package com.ellelor.hsa_library.utils;

import java.util.Locale;

/**
 * Capitalises unit names and labels for display, e.g. "miles" as "Miles" and "elevation gain" as
 * "Elevation Gain".
 */
public class ElevationFormatter {

    public ElevationFormatter() {
    }

    /**
     * Upper-cases the first letter and leaves the rest as given; null stays null.
     */
    public String format(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * A label in title case.
     */
    public String formatLabel(String label) {
        return toTitleCase(label);
    }

    /**
     * Upper-cases the first letter of each space-separated word and lower-cases the rest; null
     * stays null.
     */
    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        Locale locale = Locale.getDefault();
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            out.append(wordStart ? c.toUpperCase(locale) : c.toLowerCase(locale));
            wordStart = c.equals(" ");
        }
        return out.toString();
    }
}
