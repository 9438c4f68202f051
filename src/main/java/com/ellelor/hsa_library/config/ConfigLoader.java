package com.ellelor.hsa_library.config;

import android.content.Context;
import android.os.AsyncTask;

import com.ellelor.hsa_library.utils.XorStringCodec;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Loads the backend config (Parse URL, app id, client key, and the rebranding time when set) from
 * the app's settings file into EncryptedPreferences, off the main thread, then runs every callback
 * it was given on the main thread. Keys missing from the file are left as they are stored.
 */
public class ConfigLoader extends AsyncTask<String, Void, Void> {

    private static final String[] CONFIG_KEYS = {
            "PARSE_URL", "PARSE_APP_ID", "PARSE_CLIENT_KEY", "REBRANDING_TIME"
    };

    private final Context context;
    private final List<Runnable> callbacks = new ArrayList<>();

    public ConfigLoader(Context context, Runnable callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        callbacks.add(callback);
    }

    /** Adds a callback to the load in flight. */
    public void addCallback(Runnable callback) {
        callbacks.add(callback);
    }

    @Override
    protected Void doInBackground(String... params) {
        Properties settings = XorStringCodec.readSettings(context);
        EncryptedPreferences.Editor editor = EncryptedPreferences.getInstance().edit();
        for (String key : CONFIG_KEYS) {
            String value = settings.getProperty(key);
            if (value != null) {
                editor.putString(key, value.trim());
            }
        }
        editor.apply();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
