package com.ellelor.hsa_library.config;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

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
public class ConfigLoader extends AsyncTask<String, Void, Integer> {

    private static final String[] CONFIG_KEYS = {
            "PARSE_URL", "PARSE_APP_ID", "PARSE_CLIENT_KEY", "REBRANDING_TIME"
    };

    private final Context context;
    private final List<Runnable> callbacks = new ArrayList<>();
    private boolean finished = false;

    public ConfigLoader(Context context, Runnable callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        callbacks.add(callback);
    }

    /**
     * A callback added after the load has finished is posted to the main thread at once.
     */
    public void addCallback(Runnable callback) {
        synchronized (callbacks) {
            if (!finished) {
                callbacks.add(callback);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /**
     * Returns the number of config values stored.
     */
    @Override
    protected Integer doInBackground(String... params) {
        Properties settings = XorStringCodec.readSettings(context);
        EncryptedPreferences.Editor editor = EncryptedPreferences.y().edit();
        int stored = 0;
        for (String key : CONFIG_KEYS) {
            String value = settings.getProperty(key);
            if (value != null) {
                editor.putString(key, value.trim());
                stored++;
            }
        }
        editor.apply();
        return stored;
    }

    @Override
    protected void onPostExecute(Integer stored) {
        List<Runnable> toRun;
        synchronized (callbacks) {
            finished = true;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable callback : toRun) {
            callback.run();
        }
    }
}
