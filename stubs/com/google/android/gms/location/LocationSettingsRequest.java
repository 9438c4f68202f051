// Stand-in for Google Play services' LocationSettingsRequest (play-services-location).
package com.google.android.gms.location;

/** A settings check; the files add no location requests to it. */
public final class LocationSettingsRequest {
    LocationSettingsRequest() {
    }

    public static final class Builder {
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
