package com.ellelor.hsa_library;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.hsa_library.model.RouteRecord;
import com.ellelor.hsa_library.model.TrailLoader;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.ellelor.hsa_library.utils.RouteManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Routes (RouteManager against the local Parse Server, TrailLoader route finding) and the trail
 * register, on the seeded trail pnt after the app's trail sync.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Globals.getInstance().setOfflineMode(false);
        Globals.getInstance().setTrackingEnabled(false);
        AppConstants.Defaults.setTrailIdentity("pnt");
        AppTestSupport.loadConfig();
        AppTestSupport.syncTrails();
        AppTestSupport.freshGlobals();
        AppTestSupport.loadSeedTrail("pnt");
    }

    @After
    public void tearDown() {
        ParseUser.logOut();
    }

    @Test
    public void routeSavedUploadedReadBackAndDeleted() throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername("routes-" + UUID.randomUUID());
        user.setPassword("walk-the-line");
        user.signUp();

        RouteManager routes = new RouteManager(context);
        routes.createNewRoute();
        GoogleMap map = new GoogleMap();
        routes.addMarker(new com.androidmapsextensions.Marker(map.addMarker(new MarkerOptions().position(new LatLng(48.9306, -113.6048)))), true);
        routes.addMarker(new com.androidmapsextensions.Marker(map.addMarker(new MarkerOptions().position(new LatLng(48.9338, -113.9186)))), true);
        routes.appendPosition(22953.8, 450, 0);
        assertEquals(2, routes.getNewRouteWaypoints().size());
        assertEquals(22953.8, routes.getNewRouteWaypoints().get(1).readLength(), 0);

        String name = "Walk " + UUID.randomUUID();
        assertTrue(routes.renameRoute("New Route", name));
        ParseQuery<ParseObject> mine = ParseQuery.getQuery("Route").whereEqualTo("route_name", name);
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.count(mine) == 1, 30000));
        ParseObject remote = mine.find().get(0);
        assertEquals(Arrays.asList("48.9306,-113.6048", "48.9338,-113.9186"), remote.getList("pins"));
        assertEquals(22953.8, remote.getDouble("length"), 0);
        assertEquals("PNT", remote.getString("ios_guide_id"));
        assertEquals(user.getObjectId(), remote.getParseUser("created_by").getObjectId());

        // A fresh install: no local record; the app's pass (AppDataManager.refreshSession) brings it back.
        Realm realm = new RealmInstances().openRoutes(context);
        realm.beginTransaction();
        realm.where(RouteRecord.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        routes.uploadPendingRoutes();
        assertTrue(AppTestSupport.waitFor(() -> Arrays.asList(routes.getRouteNames()).contains(name), 30000));
        assertEquals(Arrays.asList(new LatLng(48.9306, -113.6048), new LatLng(48.9338, -113.9186)), routes.loadRoutePins(name));

        routes.deleteRoute(name);
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.count(mine) == 0, 30000));
        assertEquals(context.getString(R.string.no_saved_routes), routes.getRouteNames()[0]);
    }

    @Test
    public void routeFoundAcrossTheJunctionOfTheSeededTrails() {
        Realm realm = new RealmInstances().openTrailLineNoMigration(context);
        List<TrailPoint> route = new TrailLoader(context).buildRoute(realm,
                Arrays.asList(new LatLng(48.6482, -118.7378), new LatLng(48.82914, -121.28226)));
        realm.close();
        List<String> steps = new ArrayList<>();
        for (TrailPoint point : route) {
            steps.add(point.getTrailId() + " " + point.getPointIndex());
        }
        assertEquals(Arrays.asList("pnt_main 23", "pnt_main 32", "pnt_chilliwack_alt 0", "pnt_chilliwack_alt 4"), steps);
    }

    @Test
    public void registerListsTheCommentsNearTheTrailAndOpensTheirWaypoint() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent start = AppTestSupport.fromMenu(main, R.string.trail_register, TrailRegisterList.class);
        TrailRegisterList register = Robolectric.buildActivity(TrailRegisterList.class, start).setup().get();
        ListView list = (ListView) register.findViewById(android.R.id.list);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null, 30000));

        ListAdapter rows = list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            ids.add(((String) rows.getItem(i)).split(";")[0]);
        }
        assertTrue(ids.containsAll(Arrays.asList("PNT-004", "PNT-007", "RMT-006")));
        for (String outside : new String[] {"OLY-003", "OLY-008", "XYZ-999"}) {
            assertFalse(ids.contains(outside));
        }

        // A comment that holds ';' shows whole, and its row opens its waypoint.
        int row = ids.indexOf("PNT-004");
        View shown = rows.getView(row, null, list);
        assertEquals("River running high; easy to filter.",
                ((TextView) shown.findViewById(R.id.message_text)).getText().toString());
        list.performItemClick(shown, row, row);
        Intent details = shadowOf(register).getNextStartedActivity();
        Details page = Robolectric.buildActivity(Details.class, details).setup().get();
        assertEquals("PNT-004", Globals.getInstance().getRouteWaypoints().get(page.pager.getCurrentItem()).getWaypointId());
    }

    @Test
    public void registerWithoutCommentsKeepsOneListAcrossARotationAndItsEmptyRowOpensNothing() throws Exception {
        // A trail without stored bounds has no comments near it.
        for (String corner : new String[] {"neLatitude_", "neLongitude_", "swLatitude_", "swLongitude_"}) {
            AppTestSupport.prefs().edit().remove("latlng_bounds_" + corner + AppConstants.Defaults.trailId).commit();
        }
        ActivityController<TrailRegisterList> controller = Robolectric.buildActivity(TrailRegisterList.class).setup();
        controller.recreate();
        TrailRegisterList register = controller.get();
        ViewGroup content = register.findViewById(android.R.id.content);
        ListView list = (ListView) register.findViewById(android.R.id.list);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null, 30000));
        assertEquals(2, content.getChildCount());

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(register.getString(R.string.no_comments),
                ((TextView) row.findViewById(R.id.message_text)).getText().toString());
        list.performItemClick(row, 0, 0);
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
