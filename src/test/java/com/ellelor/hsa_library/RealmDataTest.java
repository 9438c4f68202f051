/*
 * Checks the app's Realm files: what opening the trail-line realm clears, the migrations that
 * SchemaVersion.upgradeSchemas runs from version 0, and the order of route waypoints that Details
 * builds. The old-schema classes map onto the current table names through @RealmClass and are
 * grouped in OldModule. With them, writeAtVersionZero writes files as an older app wrote them. A
 * migration test then calls createMissingSchemas to record versions, forces them to 0 with
 * setStoredVersion, and calls upgradeSchemas. storedVersions reads the version realm back as
 * name=version strings, which are compared with CURRENT in stored order.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.content.Intent;

import com.ellelor.hsa_library.model.BundleItem;
import com.ellelor.hsa_library.model.FilterItem;
import com.ellelor.hsa_library.model.RouteRecord;
import com.ellelor.hsa_library.model.SchemaVersion;
import com.ellelor.hsa_library.model.SelectionRecord;
import com.ellelor.hsa_library.model.Trail;
import com.ellelor.hsa_library.model.Trail2;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.model.WaypointComment;
import com.ellelor.hsa_library.utils.RealmInstances;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.annotations.RealmModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The app's realm files through RealmInstances, SchemaVersion and the migrations. */
@RunWith(RobolectricTestRunner.class)
public class RealmDataTest {

    /** Waypoint as schema version 0 stored it: no links. */
    @RealmClass(name = "Waypoint")
    public static class OldWaypoint extends RealmObject {
        /**
         * The column names match those of the current Waypoint, so the migrated rows keep their
         * values.
         */
        @RealmField(name = "waypoint_id")
        String waypointId;
        @RealmField(name = "extra_space")
        String extraSpace;
    }

    /** ParseRoute at version 0: pins, no pinInfo, no RoutePin table. */
    @RealmClass(name = "ParseRoute")
    public static class OldRoute extends RealmObject {
        /**
         * Pins are held as one string such as "1.5,2.5::3.5,4.5", separated by "::".
         */
        String pins;
    }

    /** TrailLine at version 0: no totalAscent, totalDescent, length. */
    @RealmClass(name = "TrailLine")
    public static class OldTrailLine extends RealmObject {
        String selectionId;
    }

    /** MySkuDetails at version 0: no iosId, no purchaseToken. */
    @RealmClass(name = "MySkuDetails")
    public static class OldSku extends RealmObject {
        String selectionId;
    }

    /**
     * The module limits each version-0 file to these classes instead of the app's full schema.
     */
    @RealmModule(classes = {OldWaypoint.class, OldRoute.class, OldTrailLine.class, OldSku.class})
    public static class OldModule {
    }

    private Context context;
    /**
     * One RealmInstances serves every open in this class.
     */
    private final RealmInstances instances = new RealmInstances();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppConstants.Defaults.setTrailIdentity("pnt");
    }

    /** Writes rows into a file at schema version 0, as an older app did. */
    private static void writeAtVersionZero(String file, Object module, RealmObject... rows) {
        // Uses the same file name the app opens, at schema version 0 and with the given module, so
        // the app later finds an old file to migrate.
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name(file).schemaVersion(0)
                .modules(module).build());
        realm.beginTransaction();
        realm.insert(Arrays.asList(rows));
        realm.commitTransaction();
        realm.close();
    }

    private static OldWaypoint oldWaypoint(String id, String extraSpace) {
        OldWaypoint waypoint = new OldWaypoint();
        waypoint.waypointId = id;
        waypoint.extraSpace = extraSpace;
        return waypoint;
    }

    /** The stored schema versions, by name. */
    private List<String> storedVersions() {
        Realm realm = instances.openRealmVersion(context);
        List<String> versions = new ArrayList<>();
        for (SchemaVersion version : realm.where(SchemaVersion.class).findAll()) {
            versions.add(version.getSchemaName() + "=" + version.getCurrentVersion());
        }
        realm.close();
        return versions;
    }

    private void setStoredVersion(String name, long value) {
        Realm realm = instances.openRealmVersion(context);
        realm.beginTransaction();
        // findFirst must find the row, so createMissingSchemas has to run before this helper.
        realm.where(SchemaVersion.class).equalTo(SchemaVersion.SCHEMA_NAME, name).findFirst().setCurrentVersion(value);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Entries are in stored order; purchases stands at version 2 and the others at version 1.
     */
    private static final List<String> CURRENT = Arrays.asList("waypoints=1", "routes=1", "trailline=1",
            "filter=1", "trail_object=1", "purchases=2", "comments=1");

    @Test
    public void trailLineRowsSurviveReopenAndOpenTrailLineClearsOneSelection() {
        Realm realm = instances.openTrailLine(context, "pnt");
        realm.beginTransaction();
        for (String sid : new String[]{"pnt", "pnt_olympic"}) {
            RealmList<TrailPoint> points = new RealmList<>();
            for (int i = 0; i < 3; i++) {
                points.add(new TrailPoint(sid, false, 48 + i, -120, 1000 + i, i * 100, i, sid, sid));
            }
            realm.insert(new Trail2(sid, points, sid, sid, "#ff0000", 3f, false));
            realm.insert(new SelectionRecord(sid, null, null, "header", null, 1, null));
        }
        realm.commitTransaction();
        realm.close();

        // Reopening with "pnt" clears that selection's rows and leaves pnt_olympic's rows in
        // place.
        realm = instances.openTrailLine(context, "pnt");
        realm.close();
        // The check uses the open without migration, so reading does not change what the reopen
        // left behind.
        realm = instances.openTrailLineNoMigration(context);
        assertEquals(0, realm.where(Trail2.class).equalTo("selectionId", "pnt").findAll().size());
        assertNull(realm.where(SelectionRecord.class).equalTo("selection_id", "pnt").findFirst());
        assertEquals("header", realm.where(SelectionRecord.class).equalTo("selection_id", "pnt_olympic").findFirst().getHeader());
        assertEquals(1, realm.where(Trail2.class).equalTo("selectionId", "pnt_olympic").findAll().size());
        realm.close();
    }

    @Test
    public void upgradeSchemasRunsEachMigrationFromVersionZero() {
        // w1's links show the conversion: "Water::" becomes "Water" and "Town::Stehekin" becomes
        // "Town: Stehekin"; w2's "{}" leaves the link list null.
        writeAtVersionZero("waypoints.realm", new OldModule(),
                oldWaypoint("w1", "{\"links\":[\"Water::\",\"Town::Stehekin\"]}"), oldWaypoint("w2", "{}"));
        OldRoute route = new OldRoute();
        route.pins = "1.5,2.5::3.5,4.5";
        writeAtVersionZero("routes.realm", new OldModule(), route);
        OldTrailLine line = new OldTrailLine();
        line.selectionId = "pnt";
        writeAtVersionZero("trailline.realm", new OldModule(), line);
        OldSku sku = new OldSku();
        sku.selectionId = "pnt_olympic";
        writeAtVersionZero("purchases.realm", new OldModule(), sku);
        WaypointComment comment = new WaypointComment();
        comment.setWaypointID("w1");
        // Comments, filter and trail objects are written with the app's own modules, since their
        // tables need no old-schema class here.
        writeAtVersionZero("comments.realm", new RealmInstances.CommentsModule(), comment);
        writeAtVersionZero("filter.realm", new RealmInstances.FilterModule(), new FilterItem(1, "Washington", null, "Region", 0));
        Trail trail = new Trail();
        trail.setAndroidTrailId("pnt");
        writeAtVersionZero("trail_object.realm", new RealmInstances.TrailObjectModule(), trail);
        // TrailSyncManager stores "trailID;androidTrailId" entries.
        AppTestSupport.prefs().edit().putStringSet("ios_trailIds_set",
                new HashSet<>(Arrays.asList("PNT;pnt", "PNT-OLY;pnt_olympic"))).commit();
        // Creating the schema rows first makes setStoredVersion find a row for every name before
        // it forces each to 0.
        SchemaVersion.createMissingSchemas(context);
        for (String name : AppConstants.Defaults.SCHEMA_NAMES) {
            setStoredVersion(name, 0);
        }

        SchemaVersion.upgradeSchemas(context);

        assertEquals(CURRENT, storedVersions());
        Realm waypoints = instances.openWaypoints(context);
        assertEquals(Arrays.asList("Water", "Town: Stehekin"), waypoints.where(Waypoint.class).equalTo("waypoint_id", "w1").findFirst().getLinkList());
        assertNull(waypoints.where(Waypoint.class).equalTo("waypoint_id", "w2").findFirst().getLinkList());
        assertEquals(1, waypoints.getVersion());
        waypoints.close();
        Realm routes = instances.openRoutes(context);
        // Each pin gains four fields, the first being its position: "1.5,2.5" becomes
        // "1.5,2.5,0,0,0,0" and "3.5,4.5" becomes "3.5,4.5,1,0,0,0".
        assertEquals("1.5,2.5,0,0,0,0::3.5,4.5,1,0,0,0", routes.where(RouteRecord.class).findFirst().getPinDetails());
        routes.close();
        Realm purchases = instances.openPurchases(context);
        assertEquals("PNT-OLY", purchases.where(BundleItem.class).equalTo("selectionId", "pnt_olympic").findFirst().getIosId());
        assertEquals(2, purchases.getVersion());
        purchases.close();
        // Migrating trailline keeps pnt's row, unlike opening it with openTrailLine for "pnt".
        Realm lines = instances.openTrailLineNoMigration(context);
        assertEquals(1, lines.where(Trail2.class).equalTo("selectionId", "pnt").findAll().size());
        lines.close();
        Realm comments = instances.openCommentsNoMigration(context);
        assertEquals("w1", comments.where(WaypointComment.class).findFirst().getWaypointID());
        comments.close();
        Realm filter = instances.openFilter(context);
        assertEquals("Washington", filter.where(FilterItem.class).equalTo("level", 1).findFirst().getText());
        filter.close();
        Realm trails = instances.openTrailObjectNoMigration(context);
        assertEquals("pnt", trails.where(Trail.class).findFirst().getAndroidTrailId());
        trails.close();
    }

    @Test
    public void upgradeSchemasMigratesOnlyWhereTheStoredVersionIsLower() {
        writeAtVersionZero("waypoints.realm", new OldModule(), oldWaypoint("w1", "{\"links\":[\"a\"]}"));
        SchemaVersion.createMissingSchemas(context);
        // The second call adds no duplicate rows; the versions still equal CURRENT.
        SchemaVersion.createMissingSchemas(context);
        assertEquals(CURRENT, storedVersions());

        // The stored versions are already current, so no migration runs and w1's links are never
        // parsed, leaving the link list null.
        SchemaVersion.upgradeSchemas(context);
        setStoredVersion("waypoints", 5);
        // A stored 5 above current also runs no migration, and the versions read afterwards are
        // back at CURRENT.
        SchemaVersion.upgradeSchemas(context);

        assertEquals(CURRENT, storedVersions());
        Realm waypoints = instances.openWaypoints(context);
        assertNull(waypoints.where(Waypoint.class).equalTo("waypoint_id", "w1").findFirst().getLinkList());
        waypoints.close();
    }

    private static Waypoint waypoint(int rowId, String selection, String route, String trailName, String id, double distance) {
        // Only rowId, selection, route, trail name, id and distance vary; the type and position
        // are the same for every row.
        return new Waypoint(rowId, selection, route, trailName, id, id, null, "water", 48, -120, 1000, distance,
                null, null, null, null, null);
    }

    @Test
    public void detailsOrdersOnRouteThenOffRouteWaypointsOfTheRoute() {
        Realm realm = instances.openWaypoints(context);
        realm.beginTransaction();
        // Expected order: rows with rowId 0 or 1 come first (a1 on Alt, then m1 at 10 and m2 at 20
        // on Main), then rowId -1 rows (s1 on Camp, s2 on Side). x-row (rowId 2), x-selection
        // (pnt_olympic) and x-route (route "alt") must be left out.
        realm.insert(Arrays.asList(waypoint(1, "pnt", "pnt", "Main", "m2", 20), waypoint(0, "pnt", "pnt", "Main", "m1", 10),
                waypoint(1, "pnt", "pnt", "Alt", "a1", 30), waypoint(-1, "pnt", "pnt", "Side", "s2", 5),
                waypoint(-1, "pnt", "pnt", "Camp", "s1", 50), waypoint(2, "pnt", "pnt", "Main", "x-row", 1),
                waypoint(1, "pnt_olympic", "pnt", "Main", "x-selection", 1), waypoint(1, "pnt", "alt", "Main", "x-route", 1)));
        realm.commitTransaction();
        realm.close();

        Intent intent = new Intent(context, Details.class).putExtra("waypoint_id", "m1");
        // Opening Details for m1 fills Globals' route waypoints, which are read back below.
        Robolectric.buildActivity(Details.class, intent).setup();

        List<String> ids = new ArrayList<>();
        for (Waypoint waypoint : Globals.getInstance().getRouteWaypoints()) {
            ids.add(waypoint.getWaypointId());
        }
        assertEquals(Arrays.asList("a1", "m1", "m2", "s1", "s2"), ids);
    }
}
