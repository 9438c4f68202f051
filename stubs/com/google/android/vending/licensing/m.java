// Stand-in for the licence check library's ServerManagedPolicy (a refusing stand-in of the licence service).
package com.google.android.vending.licensing;

import android.content.Context;

/** The refusing checker never asks its policy: no answer is cached and none allows access. */
public class m {
    public m(Context context, a_2 obfuscator) {
    }
}
