/*
 * Opens and migrates the app's Realm database files. Each file is identified by a file name, a
 * schema version read from an integer resource and a RealmModule that lists the model classes it
 * may hold. The open methods return a Realm from Realm.getInstance, which the caller then owns and
 * must close; openComments, openTrailObject and openTrailLine delete stored records before
 * returning. The migrate methods run Realm.migrateRealm with a file-specific migration and only
 * log when the file is missing or already open, so they must run before that file is opened. For
 * each file, the migrate and open methods build the same configuration, so a change to one has to
 * be repeated in the others.
 */
package com.ellelor.hsa_library.utils;

import android.content.Context;

import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.model.Bounds;
import com.ellelor.hsa_library.model.BundleItem;
import com.ellelor.hsa_library.model.FilterEntry;
import com.ellelor.hsa_library.model.FilterHeader;
import com.ellelor.hsa_library.model.FilterItem;
import com.ellelor.hsa_library.model.GeoTreeNode;
import com.ellelor.hsa_library.model.Junction;
import com.ellelor.hsa_library.model.RouteRecord;
import com.ellelor.hsa_library.model.SchemaVersion;
import com.ellelor.hsa_library.model.SelectionRecord;
import com.ellelor.hsa_library.model.Trail;
import com.ellelor.hsa_library.model.Trail2;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.model.TrailSegment;
import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.model.WaypointComment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.annotations.RealmModule;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class RealmInstances {

    private Map<String, Integer> schemaVersions;

    public RealmInstances() {
        schemaVersions = new HashMap<String, Integer>();
    }

    /**
     * Returns the comments Realm after deleting every WaypointComment in it, so each call starts
     * with no stored comments.
     */
    public Realm openComments(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_comments_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("comments.realm")
                .schemaVersion(schemaVersion)
                .modules(new CommentsModule())
                .build();
        // If comments.realm does not exist yet, getInstance creates it with the configured schema
        // version.
        Realm realm = Realm.getInstance(config);

        // Remove all comments
        RealmResults<WaypointComment> results = realm.where(WaypointComment.class).findAll();
        // A write transaction is opened only when there is something to delete, because Realm
        // allows deletions only inside one.
        if (results.size() > 0) {
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }

        return realm;
    }

    /**
     * Returns the trail line Realm after deleting the Trail2, SelectionRecord and GeoTreeNode rows
     * for selection sid. Rows of other selections, and the TrailPoint, Junction and Bounds tables,
     * are left as they are.
     */
    public Realm openTrailLine(Context context, String sid) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_trailline_schema_version);

        // Create the Realm instance
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("trailline.realm")
                .schemaVersion(schemaVersion)
                .modules(new TrailLineModule())
                .build();
        Realm realm = Realm.getInstance(config);

        // Clear out and trailline records for this selection:
        RealmResults<Trail2> results = realm.where(Trail2.class).equalTo("selectionId", sid).findAll();

        // Each class is cleared in its own transaction, so if a later step fails, the earlier
        // deletions stay committed.
        if (results.size() > 0) {
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }

        // Clear out any selection records
        RealmResults<SelectionRecord> sresults = realm.where(SelectionRecord.class).equalTo("selection_id", sid).findAll();
        // SelectionRecord and GeoTreeNode are matched on "selection_id", unlike Trail2's
        // "selectionId"; each query name has to match its own model's field.
        if (sresults.size() > 0) {
            realm.beginTransaction();
            sresults.deleteAllFromRealm();
            realm.commitTransaction();
        }

        // Clear out any geo tree records
        RealmResults<GeoTreeNode> tresults = realm.where(GeoTreeNode.class).equalTo("selection_id", sid).findAll();
        if (tresults.size() > 0) {
            realm.beginTransaction();
            tresults.deleteAllFromRealm();
            realm.commitTransaction();
        }

        return realm;
    }

    /**
     * Returns the trail object Realm after deleting every stored Trail.
     */
    public Realm openTrailObject(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_trailobject_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("trail_object.realm")
                .schemaVersion(schemaVersion)
                .modules(new TrailObjectModule())
                .build();
        Realm realm = Realm.getInstance(config);

        // Remove all trail objects
        RealmResults<Trail> results = realm.where(Trail.class).findAll();
        if (results.size() > 0) {
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }

        return realm;
    }

    /**
     * Migrates comments.realm with FirstRealmMigration, then opens it, unlike openComments, which
     * deletes all comments.
     */
    public Realm migrateAndOpenComments(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_comments_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("comments.realm")
                .schemaVersion(schemaVersion)
                .modules(new CommentsModule())
                .build();

        try {
            // A missing file means there is nothing to migrate, and getInstance below then creates
            // it; a file that is already open skips migration but is still opened.
            Realm.migrateRealm(config, new FirstRealmMigration());
            System.out.println("log tag, migrated comments realm");
        } catch (FileNotFoundException e) {
            System.out.println("log tag, there is no comments realm to migrate");
        } catch (IllegalStateException e) {
            System.out.println("log tag, could not migrate comments realm because it is open");
        }

        // The migration and the open use the same configuration object, so the opened file is
        // checked against the schema version that was just migrated to.
        Realm realm = Realm.getInstance(config);
        return realm;
    }

    /**
     * Opens comments.realm without migrating it and without deleting the comments it holds.
     */
    public Realm openCommentsNoMigration(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_comments_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("comments.realm")
                .schemaVersion(schemaVersion)
                .modules(new CommentsModule())
                .build();
        Realm realm = Realm.getInstance(config);
        return realm;
    }

    /**
     * Migrates filter.realm with SecondRealmMigration but does not open it; openFilter does the
     * opening.
     */
    public void migrateFilter(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_filter_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("filter.realm")
                .schemaVersion(schemaVersion)
                .modules(new FilterModule())
                .build();

        try {
            // If the filter file is already open, the IllegalStateException is only logged and the
            // file stays unmigrated.
            Realm.migrateRealm(config, new SecondRealmMigration());
            System.out.println("log tag, migrated filter realm");
        } catch (FileNotFoundException e) {
            System.out.println("log tag, there is no filter realm to migrate");
        } catch (IllegalStateException e) {
            System.out.println("log tag, could not migrate filter realm because it is open");
        }
    }

    /**
     * Opens filter.realm as it is; migrateFilter has to run first when the stored schema is older.
     */
    public Realm openFilter(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_filter_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("filter.realm")
                .schemaVersion(schemaVersion)
                .modules(new FilterModule())
                .build();

        Realm realm = Realm.getInstance(config);
        return realm;
    }

    /**
     * Opens purchases.realm without migrating it.
     */
    public Realm openPurchases(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_purchases_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("purchases.realm")
                .schemaVersion(schemaVersion)
                .modules(new PurchasesModule())
                .build();
        Realm realm = Realm.getInstance(config);
        return realm;
    }

    public Realm migrateAndOpenPurchases(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_purchases_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("purchases.realm")
                .schemaVersion(schemaVersion)
                .modules(new PurchasesModule())
                .build();

        try {
            // SkuDetailsIosIdMigration is the only migration here that receives the Context.
            Realm.migrateRealm(config, new SkuDetailsIosIdMigration(context));
            System.out.println("log tag, migrated purchases realm");
        } catch (FileNotFoundException e) {
            System.out.println("log tag, there is no purchases realm to migrate");
        } catch (IllegalStateException e) {
            System.out.println("log tag, could not migrate purchases realm because it is open");
        }

        Realm realm = Realm.getInstance(config);
        return realm;
    }

    /**
     * Opens routes.realm without migrating it.
     */
    public Realm openRoutes(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_routes_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("routes.realm")
                .schemaVersion(schemaVersion)
                .modules(new RoutesModule())
                .build();
        Realm realm = Realm.getInstance(config);
        return realm;
    }

    public Realm migrateAndOpenRoutes(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_routes_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("routes.realm")
                .schemaVersion(schemaVersion)
                .modules(new RoutesModule())
                .build();

        try {
            // Uses RoutePinsMigration, with the same handling of missing and open files as the
            // other migrate methods.
            Realm.migrateRealm(config, new RoutePinsMigration());
            System.out.println("log tag, routes realm migrated");
        } catch (FileNotFoundException e) {
            System.out.println("log tag, there is no route realm to migrate");
        } catch (IllegalStateException e) {
            System.out.println("log tag, could not migrate routes realm because it is open");
        }

        Realm realm = Realm.getInstance(config);
        return realm;
    }

    /**
     * Opens realm_version.realm, whose module holds only SchemaVersion objects.
     */
    public Realm openRealmVersion(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_schemaversion_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("realm_version.realm")
                .schemaVersion(schemaVersion)
                .modules(new RealmSchemaModule())
                .build();
        Realm realm = Realm.getInstance(config);
        return realm;
    }

    /**
     * Opens trailline.realm without clearing any selection's records, unlike openTrailLine.
     */
    public Realm openTrailLineNoMigration(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_trailline_schema_version);

        // Create the Realm instance
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("trailline.realm")
                .schemaVersion(schemaVersion)
                .modules(new TrailLineModule())
                .build();
        Realm realm = Realm.getInstance(config);
        return realm;
    }


    /**
     * Migrates trailline.realm with TrailLineMigration but does not open it.
     */
    public void migrateTrailLine(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_trailline_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("trailline.realm")
                .schemaVersion(schemaVersion)
                .modules(new TrailLineModule())
                .build();

        try {
            Realm.migrateRealm(config, new TrailLineMigration());
            System.out.println("log tag, migrated trailLine realm");
        } catch (FileNotFoundException e) {
            System.out.println("log tag, there is no trailLine realm to migrate");
        } catch (IllegalStateException e) {
            System.out.println("log tag, could not migrate trailLine realm because it is open");
        }
    }

    /**
     * Migrates trail_object.realm with EmptyMigration but does not open it.
     */
    public void migrateTrailObject(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_trailobject_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("trail_object.realm")
                .schemaVersion(schemaVersion)
                .modules(new TrailObjectModule())
                .build();

        try {
            Realm.migrateRealm(config, new EmptyMigration());
            System.out.println("log tag, migrated trail_object realm");
        } catch (FileNotFoundException e) {
            System.out.println("log tag, there is no trail_object realm to migrate");
        } catch (IllegalStateException e) {
            System.out.println("log tag, could not migrate trail_object realm because it is open");
        }
    }

    /**
     * Opens trail_object.realm and keeps its Trail records, unlike openTrailObject.
     */
    public Realm openTrailObjectNoMigration(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_trailobject_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("trail_object.realm")
                .schemaVersion(schemaVersion)
                .modules(new TrailObjectModule())
                .build();
        Realm realm = Realm.getInstance(config);
        return realm;
    }

    /**
     * Opens waypoints.realm; migrateWaypoints runs WaypointLinksMigration on the same file and
     * configuration.
     */
    public Realm openWaypoints(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_waypoint_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("waypoints.realm")
                .schemaVersion(schemaVersion)
                .modules(new WaypointsModule())
                .build();
        Realm realm = Realm.getInstance(config);
        return realm;
    }

    public void migrateWaypoints(Context context) {
        int schemaVersion = context.getResources().getInteger(R.integer.realm_waypoint_schema_version);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("waypoints.realm")
                .schemaVersion(schemaVersion)
                .modules(new WaypointsModule())
                .build();

        try {
            Realm.migrateRealm(config, new WaypointLinksMigration());
            System.out.println("log tag, waypoint realm migrated");
        } catch (FileNotFoundException e) {
            System.out.println("log tag, there is no waypoint realm to migrate");
        } catch (IllegalStateException e) {
            // Like the other migrate methods, an open file is only logged, and migration is
            // skipped.
            System.out.println("log tag, could not migrate waypoints realm becaseu it is open");
        }
    }

    /**
     * Each module limits its file's schema to the listed classes, so any model stored in a file
     * must appear in that file's module.
     */
    @RealmModule(classes = WaypointComment.class)
    public static class CommentsModule {
    }

    @RealmModule(classes = BundleItem.class)
    public static class PurchasesModule {
    }

    @RealmModule(classes = Trail.class)
    public static class TrailObjectModule {
    }

    @RealmModule(classes = Waypoint.class)
    public static class WaypointsModule {
    }

    /**
     * The filter file holds three related classes, so all three go into one schema and migrate
     * together.
     */
    @RealmModule(classes = {FilterHeader.class, FilterItem.class, FilterEntry.class})
    public static class FilterModule {
    }

    /**
     * The trail line file holds six model classes, more than any other file here, and
     * openTrailLine clears only three of them.
     */
    @RealmModule(classes = {TrailPoint.class, Junction.class, Trail2.class, SelectionRecord.class, GeoTreeNode.class, Bounds.class})
    public static class TrailLineModule {
    }

    /**
     * Routes and their trail segments share routes.realm, so RoutePinsMigration covers both
     * classes.
     */
    @RealmModule(classes = {RouteRecord.class, TrailSegment.class})
    public static class RoutesModule {
    }

    @RealmModule(classes = SchemaVersion.class)
    public static class RealmSchemaModule {
    }
}
