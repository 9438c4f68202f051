// Stand-in for Google Play services' LocationServices (play-services-location).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** c = API, d = FusedLocationApi, f = SettingsApi. */
public final class t {
    public static final Api c = new Api();
    public static final i_2 d = new i_2();
    public static final SettingsApi f = new SettingsApi();

    private t() {
    }
}
