// Stand-in for Google Play services' ConnectionResult (play-services-base).
package com.google.android.gms.common;

/** Why a connection failed: a g_2 status code. */
public final class c_2 {
    private final int errorCode;

    public c_2(int errorCode) {
        this.errorCode = errorCode;
    }
}
