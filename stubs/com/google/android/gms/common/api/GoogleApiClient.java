// Stand-in for Google Play services' GoogleApiClient (play-services-base).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A client of the stand-in services. connect() reports onConnected on the main looper; the
 * stand-in services come with the app, so a connection never fails.
 */
public class GoogleApiClient {
    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean connecting;

    GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.callbacks = new ArrayList<ConnectionCallbacks>(builder.callbacks);
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (connected || connecting) return;
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A disconnect before this runs cancels the connect.
                if (!connecting) return;
                connecting = false;
                connected = true;
                for (ConnectionCallbacks callback : callbacks) {
                    callback.onConnected(null);
                }
            }
        });
    }

    /** Location requests made through this client stop with it. */
    public void disconnect() {
        connected = false;
        connecting = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public static final class Builder {
        final Context context;
        final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /** No connection fails, so the listener is not kept. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }
}
