// Stand-in for Google Play services' ConnectionResult (play-services-base).
package com.google.android.gms.common;

/** Why a connection failed: a GoogleApiAvailability status code. */
public final class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
