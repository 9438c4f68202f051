package com.ellelor.hsa_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ellelor.hsa_library.legacy.EntitlementChecker;
import com.ellelor.hsa_library.model.TrailLoader;
import com.ellelor.hsa_library.purchase.BillingClient;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.ellelor.hsa_library.utils.TrailSyncManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.parse.ParseException;
import com.parse.ParseQuery;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** A seed trail's files saved and loaded by TrailLoader; MainActivity's class loads native-lib. */
    public static void loadSeedTrail(String trailId) throws Exception {
        Class.forName(MainActivity.class.getName());
        saveSeedFiles(trailId);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, (int) new TrailLoader(context).loadTrail(context, trailId));
    }

    /**
     * MainActivity keeps the Globals of the test that first loaded its class: gives it this test's.
     * Purchases recorded in the billing stand-in or registered by the app are forgotten too.
     */
    public static void freshGlobals() throws Exception {
        java.lang.reflect.Field globals = MainActivity.class.getDeclaredField("globals");
        globals.setAccessible(true);
        globals.set(null, Globals.getInstance());
        BillingClient.clearPurchases();
        java.lang.reflect.Field registered = EntitlementChecker.class.getDeclaredField("registered");
        registered.setAccessible(true);
        ((java.util.Map<?, ?>) registered.get(null)).clear();
    }

    /** The server's count of the query's rows, or -1 when the server does not answer. */
    public static int count(ParseQuery<?> query) {
        try {
            return query.count();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** The latest alert dialog still showing whose title, message or a button has the given text. */
    public static AlertDialog dialog(int text) {
        String wanted = RuntimeEnvironment.getApplication().getString(text);
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                AlertDialog alert = (AlertDialog) shown.get(i);
                boolean found = wanted.equals(String.valueOf(shadowOf(alert).getTitle()))
                        || wanted.equals(String.valueOf(shadowOf(alert).getMessage()));
                for (int which = -3; which <= -1; which++) {
                    found |= wanted.contentEquals(alert.getButton(which).getText());
                }
                if (found) {
                    return alert;
                }
            }
        }
        return null;
    }

    /** Whether a shown view under root has the text (ignoring case). */
    public static boolean shows(View root, String text) {
        return !views(root, text).isEmpty();
    }

    /** The shown views under root whose text contains text, ignoring case. */
    public static List<View> views(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isShown());
        return found;
    }

    /** The next activity the given one started of the given class. */
    public static Intent started(Activity activity, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull(type.getSimpleName() + " not started", intent);
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Picks the options menu entry with the given title as a user taps it; returns what it started. */
    public static Intent fromMenu(Activity activity, int title, Class<?> type) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(activity.getString(title))) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        return started(activity, type);
    }

    /** The Google map of the page's "map" fragment, once it is ready. */
    public static GoogleMap googleMap(Fragment page) throws InterruptedException {
        GoogleMap[] map = {null};
        ((SupportMapFragment) page.getChildFragmentManager().findFragmentByTag("map")).getMapAsync(ready -> map[0] = ready);
        assertTrue(waitFor(() -> map[0] != null, 5000));
        return map[0];
    }

    /** Taps the marker, then the info window it opens. */
    public static void tapMarker(Fragment page, Marker marker) throws InterruptedException {
        googleMap(page).performMarkerClick(marker);
        ViewGroup mapView = (ViewGroup) page.getChildFragmentManager().findFragmentByTag("map").getView();
        mapView.getChildAt(mapView.getChildCount() - 1).performClick();
    }

    /** The main screen's map tab. */
    public static TrailMapFragment2 mapTab(MainActivity main) {
        return (TrailMapFragment2) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
    }

    /** The map tab's marker of the waypoint, or null. */
    public static Marker marker(TrailMapFragment2 map, String waypointId) {
        for (Marker marker : map.waypointMarkers) {
            if (waypointId.equals(marker.getTag())) {
                return marker;
            }
        }
        return null;
    }

    /** The view of the page Details shows. */
    public static View detailsPage(Details details) {
        return details.getFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.pager + ":" + details.pager.getCurrentItem()).getView();
    }

    /** The catalog's map page. */
    public static TrailSelectorFragment pinsPage(SelectorActivity selector) {
        return (TrailSelectorFragment) selector.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
    }

    /** The trail's pin on the catalog's map, or null. */
    public static Marker pin(SelectorActivity selector, String trailId) {
        for (Marker marker : pinsPage(selector).markers) {
            if (marker.getSnippet().startsWith(trailId + ";")) {
                return marker;
            }
        }
        return null;
    }

    /** Taps the trail's pin and its info window; returns the activity the tap started, or null. */
    public static Intent tapPin(SelectorActivity selector, String trailId) throws InterruptedException {
        tapMarker(pinsPage(selector), pin(selector, trailId));
        return shadowOf(selector).getNextStartedActivity();
    }

    /** Starts the catalog as a new user and agrees to the notice; waits for the catalog. */
    public static SelectorActivity openCatalog() throws InterruptedException {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return waitForCatalog(selector);
    }

    /** Waits until the catalog's sync and download have ended and its four pins show. */
    public static SelectorActivity waitForCatalog(SelectorActivity selector) throws InterruptedException {
        assertTrue(waitFor(() -> selector.downloadTask != null
                && ((AsyncTask<?, ?, ?>) selector.downloadTask).getStatus() == AsyncTask.Status.FINISHED
                && pinsPage(selector).markers.size() >= 4 && !Globals.getInstance().getUpdatingTracks(), 60000));
        return selector;
    }

    /** The guide tab's rows of the group: each row's waypoint id and the text it shows. */
    public static List<String> groupRows(MainActivity activity, int group) {
        WaypointListFragment guide = (WaypointListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        ExpandableListView list = (ExpandableListView) guide.getListView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            View row = adapter.getChildView(group, i, false, null, list);
            rows.add(row.getTag() + " " + ((TextView) row.findViewById(R.id.guide_text)).getText());
        }
        return rows;
    }
}
