// Stand-in for Fabric: keeps the kits it is given, one per kit class.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Fabric {

    private static final Fabric INSTANCE = new Fabric();
    private static final Map<Class<?>, Kit> KITS = new HashMap<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            KITS.put(kit.getClass(), kit);
            Log.i("Fabric", "kit registered: " + kit.getClass().getSimpleName());
        }
        return INSTANCE;
    }

    /** The registered kit of the given class, or null. */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        return type.cast(KITS.get(type));
    }
}
