// Stand-in for Google Play services' Status (play-services-base).
package com.google.android.gms.common.api;

/** The code of a finished call; 0 is success, 6 means the user must change a setting. */
public final class Status {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
