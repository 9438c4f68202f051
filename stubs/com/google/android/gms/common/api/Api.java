// Stand-in for Google Play services' Api token (play-services-base).
package com.google.android.gms.common.api;

/** Names a service a client is built for. */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
