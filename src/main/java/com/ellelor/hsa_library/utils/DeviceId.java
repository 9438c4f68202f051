package com.ellelor.hsa_library.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * An {@link UUID} that is persisted based on a device's ANDROID_ID if possible. Falls back to a
 * randomly generated {@link UUID}.
 */
public final class DeviceId {
    protected static final String PREFS_FILE_NAME = "device_id.xml";
    protected static final String DEVICE_ID_KEY = "device_id";

    /**
     * The lazily initialized unique identity for this device.
     */
    protected static volatile java.util.UUID cachedDeviceId;

    /**
     * Drops the four hyphens, leaving 32 hex characters.
     */
    public static String toUnhyphenatedString(UUID id) {
        return id.toString().replace("-", "");
    }

    /**
     * Return a unique ID for this device derived from the android ID, falling back to a
     * random ID kept in a preference file.
     */
    public static UUID getDeviceId(Context context) {
        // The volatile field lets callers skip the lock once an id is cached.
        if (cachedDeviceId == null) {
            synchronized (DeviceId.class) {
                try {
                    String id = Settings.Secure.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
                    // A missing id or this specific value is treated as unusable, so the stored
                    // fallback is used instead.
                    if (id == null || "9774d56d682e549c".equals(id)) {
                        id = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).getString(DEVICE_ID_KEY, null);
                        if (id != null) {
                            cachedDeviceId = UUID.fromString(id);
                        }
                    } else {
                        // The same ANDROID_ID always yields the same name-based UUID; nothing is
                        // written to preferences on this path.
                        cachedDeviceId = UUID.nameUUIDFromBytes(id.getBytes("utf8"));
                    }
                } catch (Exception e) {
                    // Ignore exceptions and fall back to generating something random below.
                }

                // Reached when nothing usable was found or an exception was swallowed, e.g. a
                // malformed stored id; the new random id replaces it and commit writes it
                // synchronously.
                if (cachedDeviceId == null) {
                    cachedDeviceId = UUID.randomUUID();
                    context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
                            .edit()
                            .putString(DEVICE_ID_KEY, cachedDeviceId.toString())
                            .commit();
                }
            }
        }
        return cachedDeviceId;
    }


}
