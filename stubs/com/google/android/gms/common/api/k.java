// Stand-in for Google Play services' GoogleApiClient (play-services-base).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A client of the stand-in services. connect() reports onConnected on the main looper; the
 * stand-in services come with the app, so a connection never fails.
 */
public class k {
    private final Context context;
    private final List<b_2> callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean connecting;

    k(a_2 builder) {
        this.context = builder.context;
        this.callbacks = new ArrayList<b_2>(builder.callbacks);
    }

    public Context getContext() {
        return context;
    }

    /** connect() */
    public void g() {
        if (connected || connecting) return;
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A disconnect before this runs cancels the connect.
                if (!connecting) return;
                connecting = false;
                connected = true;
                for (b_2 callback : callbacks) {
                    callback.C0(null);
                }
            }
        });
    }

    /** disconnect(): location requests made through this client stop with it. */
    public void i() {
        connected = false;
        connecting = false;
    }

    /** isConnected() */
    public boolean u() {
        return connected;
    }

    /** isConnecting() */
    public boolean v() {
        return connecting;
    }

    /** GoogleApiClient.Builder */
    public static final class a_2 {
        final Context context;
        final List<b_2> callbacks = new ArrayList<b_2>();

        public a_2(Context context) {
            this.context = context;
        }

        /** addConnectionCallbacks */
        public a_2 e(b_2 callback) {
            callbacks.add(callback);
            return this;
        }

        /** addOnConnectionFailedListener: no connection fails, so the listener is not kept. */
        public a_2 f(c_2 listener) {
            return this;
        }

        /** addApi */
        public a_2 a(Api api) {
            return this;
        }

        /** build() */
        public k i() {
            return new k(this);
        }
    }

    /** ConnectionCallbacks: C0 = onConnected, o0 = onConnectionSuspended. */
    public interface b_2 {
        void C0(Bundle connectionHint);

        void o0(int cause);
    }

    /** OnConnectionFailedListener: W1 = onConnectionFailed. */
    public interface c_2 {
        void W1(com.google.android.gms.common.c_2 result);
    }
}
