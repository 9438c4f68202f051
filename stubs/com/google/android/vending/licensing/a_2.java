// Stand-in for the licence check library's AESObfuscator (a refusing stand-in of the licence service).
package com.google.android.vending.licensing;

/** Nothing is stored by the refusing checker, so nothing is obfuscated; the values are only taken. */
public class a_2 {
    public a_2(byte[] salt, String packageName, String deviceId) {
    }
}
