// Stand-in for Google Play services' LocationSettingsResult (play-services-location).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public final class w {
    private final Status status;
    private final x states;

    w(Status status, x states) {
        this.status = status;
        this.states = states;
    }

    /** getStatus() */
    public Status T() {
        return status;
    }

    /** getLocationSettingsStates() */
    public x l0() {
        return states;
    }
}
