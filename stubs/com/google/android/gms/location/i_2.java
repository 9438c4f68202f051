// Stand-in for Google Play services' FusedLocationProviderApi (play-services-location).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.k;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixes from the framework LocationManager: high accuracy asks the GPS provider, anything else
 * the network provider, at most one fix per fastest interval. Fixes reach the listener on the
 * main looper while its client is connected.
 */
public class i_2 {
    private final Map<s, LocationListener> forwarders = new HashMap<s, LocationListener>();

    /** getLastLocation(client): the newest last-known fix of the enabled providers, or null. */
    public Location b(k client) {
        LocationManager manager = manager(client);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest;
    }

    /** requestLocationUpdates(client, request, listener): replaces the listener's earlier request. */
    public void h(final k client, LocationRequest request, final s listener) {
        f(client, listener);
        String provider = LocationManager.NETWORK_PROVIDER;
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            provider = LocationManager.GPS_PROVIDER;
        }
        LocationListener forwarder = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (client.u()) {
                    listener.onLocationChanged(location);
                } else {
                    f(client, listener);
                }
            }
        };
        forwarders.put(listener, forwarder);
        long minTime = Math.min(request.interval, request.fastestInterval);
        manager(client).requestLocationUpdates(provider, minTime, 0.0F, forwarder, Looper.getMainLooper());
    }

    /** removeLocationUpdates(client, listener) */
    public void f(k client, s listener) {
        LocationListener forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            manager(client).removeUpdates(forwarder);
        }
    }

    static LocationManager manager(k client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
