package com.ellelor.hsa_library;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Shared by the tests and the launcher: run the main looper while the app's background work ends. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Runs the main looper for the given time. */
    public static void settle(long millis) throws InterruptedException {
        waitFor(() -> false, millis);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The app's main preferences file (R.string.prefs). */
    public static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
    }
}
