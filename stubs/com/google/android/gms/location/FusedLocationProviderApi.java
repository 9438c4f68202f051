// Stand-in for Google Play services' FusedLocationProviderApi (play-services-location).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixes from the framework LocationManager: high accuracy asks the GPS provider, anything else
 * the network provider, at most one fix per fastest interval. Fixes reach the listener on the
 * main looper while its client is connected.
 */
public class FusedLocationProviderApi {
    private final Map<com.google.android.gms.location.LocationListener, LocationListener> forwarders = new HashMap<com.google.android.gms.location.LocationListener, LocationListener>();

    /** The newest last-known fix of the enabled providers, or null. */
    public Location getLastLocation(GoogleApiClient client) {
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

    /** Replaces the listener's earlier request. */
    public void requestLocationUpdates(final GoogleApiClient client, LocationRequest request, final com.google.android.gms.location.LocationListener listener) {
        removeLocationUpdates(client, listener);
        String provider = LocationManager.NETWORK_PROVIDER;
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            provider = LocationManager.GPS_PROVIDER;
        }
        LocationListener forwarder = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (client.isConnected()) {
                    listener.onLocationChanged(location);
                } else {
                    removeLocationUpdates(client, listener);
                }
            }
        };
        forwarders.put(listener, forwarder);
        long minTime = Math.min(request.interval, request.fastestInterval);
        manager(client).requestLocationUpdates(provider, minTime, 0.0F, forwarder, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, com.google.android.gms.location.LocationListener listener) {
        LocationListener forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            manager(client).removeUpdates(forwarder);
        }
    }

    static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
