/*
 * Drives the main activity under Robolectric against a seeded trail, then checks what each tab
 * shows once loading has finished. Every test starts from setUp, which resets the shared Globals
 * singleton, selects the pnt trail in preferences, syncs and saves the seed files, and plants a
 * last-known GPS fix with location permission granted. startApp then builds the activity and polls
 * until the map tab has drawn the requested trail. The tests read state through Realm queries, the
 * map fragment's line and marker maps, the guide's expandable adapter, the search list and the
 * chart data, and some simulate a new fix or a trail switch.
 */
package com.ellelor.hsa_library;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.hsa_library.chart.model.LineSeries;
import com.ellelor.hsa_library.chart.model.Viewport;
import com.ellelor.hsa_library.hellocharts.view.LineChartView;
import com.ellelor.hsa_library.model.Trail2;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static com.ellelor.hsa_library.AppTestSupport.groupRows;
import static com.ellelor.hsa_library.AppTestSupport.mapTab;
import static com.ellelor.hsa_library.AppTestSupport.marker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs after a seeded trail is loaded: TrailLoader's realms and route groups,
 * the map's lines and markers, the guide's groups and search, the elevation chart, and the
 * mileage labels.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailTabsTest {

    /**
     * Robolectric's application context, used both to open the Realms and to reach the
     * LocationManager whose shadow feeds fixes to the app.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Globals globals = Globals.getInstance();
        // Globals is a process-wide singleton, so each field an earlier test could have changed is
        // cleared before the next activity reads it.
        globals.setCurrentRouteGroup(null);
        globals.setNextRouteGroup(null);
        globals.setSelectedRouteName(null);
        globals.setTrackingEnabled(false);
        globals.setOfflineMode(false);
        globals.setShowHelp(false);
        // Selects the pnt trail by preference and turns pref_show_selector off before anything is
        // loaded; commit writes synchronously, so the values are in place before startApp runs.
        AppTestSupport.prefs().edit().putString("trail_identity", "pnt")
                .putBoolean("pref_show_selector", false).commit();
        // The trail list as the selector syncs it, and the trail's files as it downloads them.
        AppTestSupport.loadConfig();
        AppTestSupport.syncTrails();
        AppTestSupport.saveSeedFiles("pnt");
        AppTestSupport.freshGlobals();
        // A fix near Bonners Ferry, handed on by the location stand-in.
        locations().setLastKnownLocation("gps", fix(48.70, -116.30));
        // Both location permissions are granted so permission checks in the app pass and it can
        // read the planted fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Robolectric's shadow of the system LocationManager: setLastKnownLocation plants a fix for
     * the app to read, and simulateLocation delivers one to registered listeners.
     */
    private ShadowLocationManager locations() {
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Builds a gps-provider Location stamped with the current wall clock and elapsed-realtime
     * clock; no accuracy, altitude or speed is set.
     */
    private static Location fix(double latitude, double longitude) {
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** Starts the app and waits until the map has drawn the loaded trail. */
    private MainActivity startApp(String trailId) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before the map is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrailMapFragment2 map = mapTab(activity);
        // Loading completes asynchronously, so the test polls for up to 30 seconds until the map
        // reports this trail id and holds at least one waypoint marker; the id alone could match
        // before any marker is added.
        assertTrue(AppTestSupport.waitFor(() -> trailId.equals(map.drawnTrailId) && !map.waypointMarkers.isEmpty(), 30000));
        // A further half-second settle gives queued work time to run before any assertion.
        AppTestSupport.settle(500);
        return activity;
    }

    @Test
    public void loadedTrailFillsRealmsAndMap() throws Exception {
        MainActivity activity = startApp("pnt");

        // Each Realm is opened separately and closed right after its count, so no instance is left
        // open for later tests.
        Realm lines = new RealmInstances().openTrailLineNoMigration(app);
        assertEquals(2, lines.where(Trail2.class).equalTo("selectionId", "pnt").findAll().size());
        lines.close();
        Realm waypoints = new RealmInstances().openWaypoints(app);
        assertEquals(10, waypoints.where(Waypoint.class).equalTo("selection_id", "pnt").findAll().size());
        waypoints.close();
        // The coordinate is the trail's start, so findNearest lands on the first pnt_main point,
        // at distance 0.
        TrailPoint start = Globals.getInstance().getCurrentRouteGroup().findNearest(48.9306, -113.6048);
        assertEquals("pnt_main", start.getTrailId());
        assertEquals(0.0, start.getDistance(), 0.001);

        TrailMapFragment2 map = mapTab(activity);
        // Comparing as a list also checks key order: the main line first, then the alternate,
        // matching the two Trail2 rows counted above.
        assertEquals(Arrays.asList("pnt_main", "pnt_chilliwack_alt"), new ArrayList<>(map.trailLines.keySet()));
        Polyline main = map.trailLines.get("pnt_main");
        assertEquals(42, main.getPoints().size());
        // The seed's AABBGGRR colour FF1E90FF, as ARGB.
        assertEquals(0xFFFF901E, main.getColor());
        assertEquals(10, map.waypointMarkers.size());
        Marker camp = marker(map, "PNT-007");
        assertEquals("Cathedral Pass Camp", camp.getTitle());
        // The marker's icon is the camp drawable, so the icon follows the waypoint's type.
        assertEquals(R.drawable.mkr_camp, camp.getIcon().getResourceId());
    }

    @Test
    public void guideGroupsWaypointsWithMyLocationByDistance() throws Exception {
        MainActivity activity = startApp("pnt");
        // The guide is the pager's page 1, found under the tag the pager adapter gives each page.
        WaypointListFragment guide = (WaypointListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        ExpandableListAdapter adapter = ((ExpandableListView) guide.getListView()).getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            titles.add((String) adapter.getGroup(g));
        }
        // Each town that is its own town guide gets a group titled by its description (its title).
        assertEquals(Arrays.asList("All Waypoints", "Side Trail Waypoints", "Water", "Camping",
                "Towns & Services", "Trail Access", "Polebridge", "Bonners Ferry"), titles);

        // The fix lies by trail mile 143.4, so My Location follows Yaak River (103.8) in the water group.
        assertEquals(Arrays.asList(
                "PNT-004 Yaak River Crossing\nMile 103.8 (Pacific Northwest Trail)",
                "my_location My Location\nMile 143.4 (Pacific Northwest Trail)",
                "PNT-006 Republic\nMile 259.5 (Pacific Northwest Trail)",
                "PNT-007 Cathedral Pass Camp\nMile 330.1 (Pacific Northwest Trail)",
                "PNT-009 Hannegan Pass\nMile 395.2 (Pacific Northwest Trail)"), groupRows(activity, 2));
        // idsOf keeps only the text before the first space, so group 1 is checked just for which
        // side-trail waypoints it holds and in what order.
        assertEquals(Arrays.asList("PNT-003", "PNT-005"), idsOf(groupRows(activity, 1)));
        // All Waypoints has 11 rows: the 10 waypoints counted in Realm plus My Location.
        assertEquals(11, groupRows(activity, 0).size());

        ExpandableListView list = (ExpandableListView) guide.getListView();
        // Group 0 is expanded and scrolled to its top so the button has to move the list;
        // afterwards the view at visible index 1 must carry the my_location tag.
        list.expandGroup(0);
        list.setSelection(0);
        activity.findViewById(R.id.scroll_to_my_location_button).performClick();
        AppTestSupport.settle(200);
        assertEquals("my_location", list.getChildAt(1).getTag());

        View towns = activity.findViewById(R.id.scroll_to_towns_button);
        // The towns button is shown because this trail has town groups to scroll to.
        assertEquals(View.VISIBLE, towns.getVisibility());
        towns.performClick();
        AppTestSupport.settle(200);
        // getSelectedItemPosition is a flat list position; getExpandableListPosition turns it into
        // a packed position, and getPackedPositionGroup takes the group index from that.
        int top = ExpandableListView.getPackedPositionGroup(list.getExpandableListPosition(list.getSelectedItemPosition()));
        assertEquals("Towns & Services", adapter.getGroup(top));
    }

    /**
     * Returns each row's leading waypoint id; a row without a space makes indexOf return -1 and
     * substring throw.
     */
    private static List<String> idsOf(List<String> rows) {
        List<String> ids = new ArrayList<>();
        for (String row : rows) {
            ids.add(row.substring(0, row.indexOf(' ')));
        }
        return ids;
    }

    @Test
    public void searchFindsWaypointsInTrailOrder() throws Exception {
        MainActivity activity = startApp("pnt");
        activity.findViewById(R.id.waypoint_button).performClick();
        View search = activity.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        EditText text = (EditText) ((ViewGroup) search).getChildAt(0);
        // setText fires the field's text listeners, so the result list is filtered without a key
        // event.
        text.setText("pass");
        ListAdapter results = ((ListView) search.findViewById(R.id.realm_recycler_view)).getAdapter();
        List<String> names = new ArrayList<>();
        // The loop stops one short of getCount, so the adapter's last item is never read as a
        // Waypoint.
        for (int i = 0; i < results.getCount() - 1; i++) {
            names.add(((Waypoint) results.getItem(i)).getWaypointId());
        }
        // The three matches for "pass" come back in trail order, not in title order.
        assertEquals(Arrays.asList("PNT-002", "PNT-007", "PNT-009"), names);
        // Position 1 is PNT-007, Cathedral Pass Camp, whose row shows its mile on the primary
        // trail.
        View row = results.getView(1, null, (ViewGroup) search);
        assertEquals("Mile 330.1 (Pacific Northwest Trail)", ((TextView) row.findViewById(R.id.mile_text)).getText().toString());
        // Clicking a result hides the search view and starts Details with the waypoint's id.
        row.performClick();
        assertEquals(View.GONE, search.getVisibility());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        assertEquals("PNT-007", details.getStringExtra("waypoint_id"));
    }

    @Test
    public void chartShowsProfileAndTappedPointDialog() throws Exception {
        MainActivity activity = startApp("pnt");
        LineChartView chart = activity.findViewById(R.id.chart);
        List<LineSeries> series = chart.getLineChartData().getLines();
        // The 42 track points plus the end point, in miles and feet.
        assertEquals(43, series.get(0).getValues().size());
        // The last value is the trail's end: mile 476.8 at 33 feet.
        assertEquals(476.8f, series.get(0).getValues().get(42).getX(), 0.01f);
        assertEquals(33f, series.get(0).getValues().get(42).getY(), 0.01f);
        LineChartView preview = activity.findViewById(R.id.chart_preview);
        // The preview chart draws a coarser profile of 5 values.
        assertEquals(5, preview.getLineChartData().getLines().get(0).getValues().size());

        // Camp series: Cathedral Pass Camp.
        int line = -1;
        // Scans every series for one whose first value is tagged PNT-007; the last match wins, and
        // line stays -1 if none matches.
        for (int i = 0; i < series.size(); i++) {
            if (!series.get(i).getValues().isEmpty() && "PNT-007".equals(series.get(i).getValues().get(0).getTag())) {
                line = i;
            }
        }
        // Selecting value 0 of that series calls the chart's tap handling, which shows an
        // AlertDialog for the waypoint.
        chart.selectValue(line, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Mile 330.1 (Pacific Northwest Trail)", ((TextView) dialog.findViewById(R.id.snippet1)).getText().toString());
        assertEquals("Elevation: 7382 feet", ((TextView) dialog.findViewById(R.id.snippet2)).getText().toString());
        // The positive button opens Details for PNT-007; the Details intent is polled for because
        // it is not started at once, and tracking is then switched on.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertEquals("PNT-007", shadowOf(activity).getNextStartedActivity().getStringExtra("waypoint_id"));
        assertTrue(Globals.getInstance().getTrackingEnabled());

        // Re-centre on the stored fix: a five-mile window around mile 143.4.
        chart.setCurrentViewport(new Viewport(0, 9000, 5, 0));
        activity.findViewById(R.id.open_elevation_menu).performClick();
        assertEquals(140.9f, chart.getCurrentViewport().left, 0.01f);
        assertEquals(145.9f, chart.getCurrentViewport().right, 0.01f);
    }

    @Test
    public void myLocationTakesNearestPrimaryPoint() throws Exception {
        // A fix on the Chilliwack alternate, away from the primary trail.
        locations().setLastKnownLocation("gps", fix(48.834, -121.355));
        // This fix replaces the one from setUp before the activity starts; My Location still gets
        // a mile on the primary trail, 388.7.
        MainActivity activity = startApp("pnt");
        assertTrue(groupRows(activity, 0).contains("my_location My Location\nMile 388.7 (Pacific Northwest Trail)"));
    }

    @Test
    public void trailSwitchLoadsTheNewTrailIntoTheTabs() throws Exception {
        MainActivity activity = startApp("pnt");
        // Hands onActivityResult the new and old trail ids under request and result code 1000,
        // which makes the activity save the new trail id in preferences and load it.
        Intent result = new Intent().putExtra("newTrailId", "pnt_rockies").putExtra("oldTrailId", "pnt");
        activity.onActivityResult(1000, 1000, result);
        assertEquals("pnt_rockies", AppTestSupport.prefs().getString("trail_identity", null));
        TrailMapFragment2 map = mapTab(activity);
        // Its files are not on the device yet: TrailLoader fetches them from the trail's Parse row.
        assertTrue(AppTestSupport.waitFor(() -> "pnt_rockies".equals(map.drawnTrailId), 30000));
        // The new trail has one line, rockies_main, and 7 waypoint markers, replacing the pnt
        // lines and markers.
        assertEquals(Arrays.asList("rockies_main"), new ArrayList<>(map.trailLines.keySet()));
        assertEquals(7, map.waypointMarkers.size());
        // The downloaded tracks file is now saved under the new trail's folder.
        assertTrue(new FileStorageHelper().fileExists(app, "pnt_rockies", "tracks.ghon"));
        // The guide and the chart fill after the map, so each is polled on its own: the guide's
        // first row becomes RMT-001 and the profile holds 27 values.
        assertTrue(AppTestSupport.waitFor(() -> groupRows(activity, 0).get(0).startsWith("RMT-001 "), 5000));
        LineChartView chart = activity.findViewById(R.id.chart);
        assertTrue(AppTestSupport.waitFor(() -> chart.getLineChartData().getLines().get(0).getValues().size() == 27, 5000));
    }

    @Test
    public void mapOpensTappedWaypoint() throws Exception {
        MainActivity activity = startApp("pnt");
        TrailMapFragment2 map = mapTab(activity);
        // Tapping the marker opens Details for that waypoint, as a tapped search result does.
        AppTestSupport.tapMarker(map, marker(map, "PNT-004"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("PNT-004", details.getStringExtra("waypoint_id"));
    }

    @Test
    public void newFixMovesMyLocationInGuideAndChart() throws Exception {
        MainActivity activity = startApp("pnt");
        // Advances Robolectric's clock 20 seconds so the simulated fix's elapsed-realtime stamp
        // lies after the startup fix's.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        locations().simulateLocation(fix(48.65, -118.73));
        assertTrue(AppTestSupport.waitFor(() -> groupRows(activity, 2).contains(
                "my_location My Location\nMile 259.5 (Pacific Northwest Trail)"), 5000));
        // The new fix's latitude is saved to preferences as a float.
        assertEquals(48.65f, AppTestSupport.prefs().getFloat("stored_latitude", 0), 1e-4f);
        List<LineSeries> series = ((LineChartView) activity.findViewById(R.id.chart)).getLineChartData().getLines();
        // The chart's last series holds My Location, now at mile 259.5.
        assertEquals(259.5f, series.get(series.size() - 1).getValues().get(0).getX(), 0.01f);
    }
}
