package com.ellelor.hsa_library;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.ellelor.hsa_library.model.Trail;
import com.ellelor.hsa_library.model.WaypointComment;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.ellelor.hsa_library.utils.XorStringCodec;
import com.parse.Parse;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.UUID;

import io.realm.Realm;

import static com.ellelor.hsa_library.AppTestSupport.dialog;
import static com.ellelor.hsa_library.AppTestSupport.prefs;
import static com.ellelor.hsa_library.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start of the app: MainActivity.onCreate and checkAccessAndLoad against the local servers. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private Context context;
    private String parseUrl;

    /** Each test starts as a fresh process would: config not loaded, Parse not set up, nothing bought. */
    @Before
    public void freshProcess() throws Exception {
        context = RuntimeEnvironment.getApplication();
        parseUrl = XorStringCodec.readSettings(context).getProperty("PARSE_URL");
        setStatic(AppDataManager.class, "configLoaded", false);
        setStatic(AppDataManager.class, "configLoader", null);
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
        AppTestSupport.freshGlobals();
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(1000);
        return main;
    }

    private static void click(AlertDialog dialog, int which) throws InterruptedException {
        dialog.getButton(which).performClick();
        AppTestSupport.settle(300);
    }

    @Test
    public void cleanInstallLoadsTheSettingsAndReachesSelector() throws Exception {
        MainActivity main = start();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 20000));

        // Backend settings from the settings file, the current trail, the three pages.
        assertEquals(parseUrl, EncryptedPreferences.getInstance().getString("PARSE_URL", null));
        assertEquals("trailguide-local", EncryptedPreferences.getInstance().getString("PARSE_APP_ID", null));
        assertTrue(prefs().getLong("last_backend_config_read", 0) > 0);
        assertEquals("pnt", AppConstants.Defaults.trailIdentity);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0") instanceof TrailMapFragment2);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2") instanceof ElevationChartFragment);

        // No products known yet: the selector opens at once.
        Intent selector = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectorActivity.class.getName(), selector.getComponent().getClassName());
        assertTrue(prefs().getBoolean("pref_came_from_main", false));
    }

    @Test
    public void productsKnownRestoreRunsThenMigratesOncePerDay() throws Exception {
        prefs().edit().putStringSet("selection_ids_set", new HashSet<>(Arrays.asList("pnt", "pnt_olympic")))
                .putString("trail_identity", "gone").putBoolean("pref_show_selector", false).commit();
        MainActivity main = start();
        // A stored trail no longer offered falls back to the default.
        assertEquals("pnt", AppConstants.Defaults.trailIdentity);
        // The restore ends with the selector off, so the daily migration runs instead.
        assertTrue(waitFor(() -> prefs().getLong("lastTimeLegacyMigration", 0) > 0, 20000));
        assertNull(shadowOf(main).getNextStartedActivity());

        long ranAt = System.currentTimeMillis() - 23 * HOUR;
        prefs().edit().putLong("lastTimeLegacyMigration", ranAt).commit();
        start();
        assertEquals(ranAt, prefs().getLong("lastTimeLegacyMigration", 0));
        prefs().edit().putLong("lastTimeLegacyMigration", ranAt - 2 * HOUR).commit();
        start();
        assertTrue(prefs().getLong("lastTimeLegacyMigration", 0) > ranAt);
    }

    @Test
    public void mapZipOfTheOldLayoutMovesToTheDefaultTrail() throws Exception {
        File old = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.ellelor.hsa_library/hsa_library_maps/feet/hsa_library_maps_1.zip");
        old.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(old)) {
            out.write(new byte[]{1, 2, 3});
        }
        start();
        File maps = context.getExternalFilesDir("hsa_library_maps");
        assertFalse(old.exists());
        assertEquals(3, new File(maps, "feet/pnt/pnt_maps.zip").length());
        assertEquals(maps.getParent() + "/", prefs().getString("PATH_TO_MAPS_pnt_feet", null));
    }

    @Test
    public void configIsReadAgainOnlyAfter24Hours() throws Exception {
        start();
        EncryptedPreferences.getInstance().edit().putString("PARSE_URL", parseUrl + "/stale").apply();
        long readAt = System.currentTimeMillis() - 23 * HOUR;
        prefs().edit().putLong("last_backend_config_read", readAt).commit();
        setStatic(AppDataManager.class, "configLoaded", false);
        start();
        assertEquals(parseUrl + "/stale", EncryptedPreferences.getInstance().getString("PARSE_URL", null));
        assertEquals(readAt, prefs().getLong("last_backend_config_read", 0));

        prefs().edit().putLong("last_backend_config_read", readAt - 2 * HOUR).commit();
        setStatic(AppDataManager.class, "configLoaded", false);
        start();
        assertTrue(waitFor(() -> parseUrl.equals(EncryptedPreferences.getInstance().getString("PARSE_URL", null)), 20000));
        assertTrue(prefs().getLong("last_backend_config_read", 0) > readAt);
    }

    @Test
    public void laterStartUpdatesUserAndFetchesCommentsInTrailBounds() throws Exception {
        // A user who signed up on an earlier run, and a stored trail with its bounds.
        start();
        ParseUser user = new ParseUser();
        user.setUsername("start-" + UUID.randomUUID());
        user.setPassword("secret");
        user.signUp();
        freshProcess();
        Realm trails = new RealmInstances().openTrailObject(context);
        trails.beginTransaction();
        Trail trail = new Trail();
        trail.setAndroidTrailId("pnt");
        trail.setSwLatitude(48.067);
        trail.setSwLongitude(-122.8104);
        trail.setNeLatitude(49.031);
        trail.setNeLongitude(-113.5548);
        trails.copyToRealm(trail);
        trails.commitTransaction();
        trails.close();
        prefs().edit().putBoolean("first_open", false).commit();

        start();
        HashSet<String> ids = new HashSet<>();
        assertTrue(waitFor(() -> localCommentIds(ids), 20000));
        assertTrue(ids.containsAll(Arrays.asList("PNT-004", "PNT-007")));
        assertFalse(ids.contains("OLY-003"));
        assertTrue(waitFor(() -> {
            try {
                return ParseQuery.getQuery("_User").get(user.getObjectId()).getDate("last_login") != null;
            } catch (com.parse.ParseException e) {
                return false;
            }
        }, 20000));

        // A comment added on the server reaches the app at the next start in the same process.
        ParseObject added = new ParseObject("WaypointComment");
        added.put("waypointID", "PNT-" + UUID.randomUUID());
        added.put("commentText", "Bridge out at the creek.");
        added.put("dateWritten", new Date());
        added.put("location", new ParseGeoPoint(48.5, -118.0));
        added.save();
        start();
        assertTrue(waitFor(() -> localCommentIds(ids) && ids.contains(added.getString("waypointID")), 20000));
    }

    /** Adds the waypoint ids of the app's stored comments to ids; true when there are any. */
    private boolean localCommentIds(HashSet<String> ids) {
        Realm comments = new RealmInstances().openCommentsNoMigration(context);
        for (WaypointComment comment : comments.where(WaypointComment.class).findAll()) {
            ids.add(comment.getWaypointID());
        }
        comments.close();
        return !ids.isEmpty();
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void licenceBuildAsksLocationThenShowsRefusal() throws Exception {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        MainActivity main = start();
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        main.onRequestPermissionsResult(100, location,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(prefs().getBoolean("ask_for_location_permissions", true));

        assertTrue(waitFor(() -> dialog(R.string.your_app_purchase_cannot_be_verified) != null, 20000));
        AlertDialog refusal = dialog(R.string.your_app_purchase_cannot_be_verified);
        assertEquals(context.getString(R.string.app_license_error), shadowOf(refusal).getTitle().toString());
        assertFalse(prefs().getBoolean("licensed", false));
        assertFalse(prefs().getBoolean("pref_came_from_main", false));

        // The refusal is stored, so a later start does not ask again.
        MainActivity again = start();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void disagreeInSelectorFinishesMain() throws Exception {
        MainActivity main = start();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 20000));
        Intent request = shadowOf(main).getNextStartedActivity();
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class, request).setup().get();
        AppTestSupport.settle(500);
        click(dialog(R.string.agree), DialogInterface.BUTTON_NEGATIVE);

        assertTrue(selector.isFinishing());
        assertEquals(6000, shadowOf(selector).getResultCode());
        assertFalse(prefs().getBoolean("legal_notice", false));
        shadowOf(main).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingPromptOnTheLaunchAfterEleven() throws Exception {
        prefs().edit().putInt("app_opened", 10).commit();
        start();
        assertNull(dialog(R.string.request_rating));
        assertEquals(11, prefs().getInt("app_opened", 0));

        MainActivity main = start();
        AlertDialog prompt = dialog(R.string.request_rating);
        assertNotNull(prompt);
        assertEquals(0, prefs().getInt("app_opened", -1));
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs().getBoolean("request_rating", true));
        Intent store;
        do {
            store = shadowOf(main).getNextStartedActivity();
        } while (store != null && store.getComponent() != null);
        assertEquals("market://details?id=com.ellelor.hsa_library", store.getDataString());

        // Once declined for good, the eleventh launch passes without a prompt.
        prefs().edit().putInt("app_opened", 11).commit();
        start();
        assertNull(dialog(R.string.request_rating));
    }

    @Test
    public void backOnMapPageAsksBeforeClosing() throws Exception {
        MainActivity main = start();
        main.onBackPressed();
        AppTestSupport.settle(300);
        AlertDialog ask = dialog(R.string.close_app_question);
        assertNotNull(ask);
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertFalse(ask.isShowing());
    }
}
