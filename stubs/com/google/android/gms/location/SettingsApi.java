// Stand-in for Google Play services' SettingsApi (play-services-location).
package com.google.android.gms.location;

import android.location.LocationManager;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

/** Checks the device's location settings in the framework LocationManager. */
public class SettingsApi {

    /** Success when GPS or network location is on, else resolution required. */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager manager = FusedLocationProviderApi.manager(client);
        LocationSettingsStates states = new LocationSettingsStates(manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        Status status = new Status(states.isLocationUsable() ? Status.SUCCESS : Status.RESOLUTION_REQUIRED);
        return new PendingResult<LocationSettingsResult>(new LocationSettingsResult(status, states));
    }
}
