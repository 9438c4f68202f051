package com.ellelor.hsa_library.utils;

import android.content.Context;

import com.ellelor.hsa_library.EncodedStrings;
import com.ellelor.hsa_library.Globals;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

/**
 * Gives the local setting that stands in place of a hidden EncodedStrings value. Nothing is
 * decoded: the array is matched (by identity) to the EncodedStrings field that holds it, and the
 * value stored under that field's name in assets/local_settings.properties is returned, or null
 * when none is set.
 */
public class XorStringCodec {

    public static final String SETTINGS_FILE = "local_settings.properties";

    private static Properties settings;

    public static String decodeString(short[] encoded) {
        if (encoded == null) {
            return null;
        }
        Properties values = getSettings();
        for (Field field : EncodedStrings.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                if (field.get(null) == encoded && values.getProperty(field.getName()) != null) {
                    return values.getProperty(field.getName());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** Reads the settings file through the context's AssetManager; empty when it has none. */
    public static Properties readSettings(Context context) {
        Properties values = new Properties();
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            values.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return values;
    }

    /** Read once from the running application; kept only once something was found. */
    private static synchronized Properties getSettings() {
        if (settings != null) {
            return settings;
        }
        Globals app = Globals.getInstance();
        if (app.getBaseContext() == null) {
            return new Properties();
        }
        Properties values = readSettings(app);
        if (!values.isEmpty()) {
            settings = values;
        }
        return values;
    }
}
