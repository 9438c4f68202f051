// Stand-in for the licence check library's LicenseCheckerCallback (refusing licence stand-in).
package com.google.android.vending.licensing;

/** a = allow, c = dontAllow, b = applicationError; each gets a reason code. */
public interface f_2 {
    void a(int reason);

    void b(int errorCode);

    void c(int reason);
}
