// Stand-in for Google Play services' LocationSettingsStates (play-services-location).
package com.google.android.gms.location;

/** Which location providers the LocationManager has switched on. */
public final class x {
    private final boolean gpsUsable;
    private final boolean networkUsable;

    x(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }

    /** isLocationUsable(): some provider can give a fix. */
    public boolean r0() {
        return gpsUsable || networkUsable;
    }
}
