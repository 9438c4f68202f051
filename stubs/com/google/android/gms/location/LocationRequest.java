// Stand-in for Google Play services' LocationRequest (play-services-location).
package com.google.android.gms.location;

/** How often and how exactly a client wants fixes. Intervals are in milliseconds. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    long interval = 3600000L;
    long fastestInterval = 600000L;
    int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    /** setInterval(long) */
    public LocationRequest x0(long millis) {
        interval = millis;
        return this;
    }

    /** setFastestInterval(long) */
    public LocationRequest w0(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** setPriority(int) */
    public LocationRequest A0(int priority) {
        this.priority = priority;
        return this;
    }
}
