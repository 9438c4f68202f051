// Stand-in for the support MultiDex.
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    /** From API 21 the runtime loads every dex file of the app itself, so there is nothing to install. */
    public static void install(Context context) {
    }
}
