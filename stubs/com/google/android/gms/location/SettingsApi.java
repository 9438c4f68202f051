// Stand-in for Google Play services' SettingsApi (play-services-location).
package com.google.android.gms.location;

import android.location.LocationManager;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.k;

/** Checks the device's location settings in the framework LocationManager. */
public class SettingsApi {

    /** checkLocationSettings: success when GPS or network location is on, else resolution required. */
    public PendingResult<w> a(k client, u request) {
        LocationManager manager = i_2.manager(client);
        x states = new x(manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        Status status = new Status(states.r0() ? Status.SUCCESS : Status.RESOLUTION_REQUIRED);
        return new PendingResult<w>(new w(status, states));
    }
}
