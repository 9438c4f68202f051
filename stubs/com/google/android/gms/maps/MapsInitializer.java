// Stand-in for the Google Maps MapsInitializer (play-services-maps).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** The stand-in map needs no setup before its factories are used; 0 is success. */
    public static int initialize(Context context) {
        return 0;
    }
}
