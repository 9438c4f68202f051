// Stand-in for Google Play services' location LocationListener (play-services-location).
package com.google.android.gms.location;

import android.location.Location;

public interface s {
    void onLocationChanged(Location location);
}
