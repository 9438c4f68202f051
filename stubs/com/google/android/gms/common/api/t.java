// Stand-in for Google Play services' ResultCallback (play-services-base).
package com.google.android.gms.common.api;

/** ResultCallback: a(R) = onResult. */
public interface t<R> {
    void a(R result);
}
