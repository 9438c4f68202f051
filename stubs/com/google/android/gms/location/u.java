// Stand-in for Google Play services' LocationSettingsRequest (play-services-location).
package com.google.android.gms.location;

/** A settings check; the files add no location requests to it. */
public final class u {
    u() {
    }

    /** LocationSettingsRequest.Builder */
    public static final class a_2 {
        /** build() */
        public u c() {
            return new u();
        }
    }
}
