// Stand-in for Google Play services' LocationSettingsStates (play-services-location).
package com.google.android.gms.location;

/** Which location providers the LocationManager has switched on. */
public final class LocationSettingsStates {
    private final boolean gpsUsable;
    private final boolean networkUsable;

    LocationSettingsStates(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }

    /** Some provider can give a fix. */
    public boolean isLocationUsable() {
        return gpsUsable || networkUsable;
    }
}
