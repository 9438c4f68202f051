// Stand-in for Google Play services' GoogleApiAvailability (play-services-base).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Whether the services the stand-ins give are usable. They come with the app, so they always are. */
public class GoogleApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** The stand-ins are part of the app. */
    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }

    /** A missing, outdated or disabled service can be fixed by the user. */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == SERVICE_MISSING || errorCode == SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == SERVICE_DISABLED;
    }

    /** Tells the code; the request code is not used. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (code " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
