// Stand-in for Google Play services' Api token (play-services-base).
package com.google.android.gms.common.api;

/** A token for a service a client is built for. */
public final class Api {
}
