// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal.android;

import java.text.ParsePosition;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Realm's JsonUtils under its obfuscated name: reads a date from JSON text.
 */
public class c_2 {

    private static final Pattern DOTNET = Pattern.compile("/Date\\((-?\\d*)(?:[+-]\\d*)?\\)/");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    /** "/Date(ms)/", a number of milliseconds, or an ISO 8601 date; null for null or "". */
    public static Date b(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher m = DOTNET.matcher(date);
        if (m.find()) {
            return new Date(Long.parseLong(m.group(1)));
        }
        if (NUMBER.matcher(date).matches()) {
            return new Date(Long.parseLong(date));
        }
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", java.util.Locale.US);
        Date parsed = iso.parse(date, new ParsePosition(0));
        if (parsed == null) {
            throw new IllegalArgumentException("Not a date: " + date);
        }
        return parsed;
    }
}
