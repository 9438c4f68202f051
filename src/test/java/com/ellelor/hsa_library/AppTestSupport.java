package com.ellelor.hsa_library;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.ellelor.hsa_library.utils.TrailSyncManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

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

    /** The backend config loaded and Parse set up against the local server, as the app's start does. */
    public static AppDataManager loadConfig() throws InterruptedException {
        AppDataManager data = new AppDataManager(RuntimeEnvironment.getApplication());
        boolean[] loaded = {false};
        data.loadConfig(() -> loaded[0] = true);
        assertTrue(waitFor(() -> loaded[0], 30000));
        data.initParseSafely();
        return data;
    }

    /** The trail list synced from the local Parse Server, as the selector syncs it. */
    public static void syncTrails() throws InterruptedException {
        boolean[] synced = {false};
        TrailSyncManager sync = new TrailSyncManager(RuntimeEnvironment.getApplication());
        sync.setListener(result -> synced[0] = result);
        sync.loadTrails(true);
        assertTrue(waitFor(() -> synced[0], 30000));
    }

    /** A seed trail's tracks and waypoints saved as the selector's download saves them. */
    public static void saveSeedFiles(String trailId) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        FileStorageHelper files = new FileStorageHelper();
        files.saveTracks(context, Files.readAllBytes(Paths.get("seed/trails/" + trailId + "/tracks.ghon")), 1L, trailId);
        files.saveWaypoints(context, Files.readAllBytes(Paths.get("seed/trails/" + trailId + "/waypoints.json")), 1L, trailId);
    }
}
