// Stand-in for the licence check library's LicenseChecker: a refusing stand-in of the licence service.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no licence service to ask and no key is made for one, so every check is refused:
 * the callback's dontAllow runs on the main looper with reason 561 (not licensed). It never
 * allows, and never answers 291 (retry).
 */
public class e_2 {
    /** The reason given to dontAllow. */
    public static final int NOT_LICENSED = 561;

    private final Handler handler;

    public e_2(Context context, m policy, String publicKey) {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** checkAccess(callback) */
    public void f(final f_2 callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.c(NOT_LICENSED);
            }
        });
    }
}
