/*
 * Keeps one stored version number per schema name in a separate version realm and brings it in
 * line with version values from the app resources. createMissingSchemas inserts a row for each
 * name in AppConstants.Defaults.SCHEMA_NAMES that has none, recording the resource version
 * directly without any migration. upgradeSchemas reads each existing row, runs that schema's
 * migration through RealmInstances when the resource version is higher, and then stores the
 * resource version whenever it differs. Because upgradeSchemas skips names with no row, a name
 * gets no migration or version write until a row exists for it.
 */
package com.ellelor.hsa_library.model;

import android.content.Context;

import com.ellelor.hsa_library.AppConstants;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.utils.RealmInstances;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;

public class SchemaVersion extends RealmObject {

    /**
     * SCHEMA_NAME is the field name passed to the equalTo queries below.
     */
    @Ignore
    public static final String SCHEMA_NAME  = "schemaName";
    @Ignore
    public static final String CURRENT_VERSION  = "currentVersion";

    /**
     * Last version recorded for the schema, compared with the resource version in upgradeSchemas.
     */
    private long currentVersion;
    private String schemaName;

    /**
     * createMissingSchemas builds new rows with this constructor and inserts them.
     */
    public SchemaVersion(String schemaName, long version) {
        setSchemaName (schemaName);
        setCurrentVersion(version);
    }

    /**
     * Leaves the name null and the version at 0.
     */
    public SchemaVersion() {

    }

    /**
     * ensure all schemas are up-to-date.  An up-to-date schema is one from which the latest version schema file was
     * created or one which has had migration up grades applied.
     *
     * @param context context with current resources
     */
    public static void upgradeSchemas (Context context) {

        String[] schemaNames = AppConstants.Defaults.SCHEMA_NAMES;

        RealmInstances instances = new RealmInstances();
        // Opens the version realm once for the whole loop and closes it only after every name has
        // been handled.
        Realm realm = instances.openRealmVersion (context);

        Realm openRealm = null;

        for (int i = 0; i < schemaNames.length; i++) {

            String schemaName = schemaNames[i];
            SchemaVersion version = null;

            RealmResults<SchemaVersion> versionList = realm.where(SchemaVersion.class).equalTo(SCHEMA_NAME, schemaName).findAll();
            // If several rows share a name, only the first result is read and updated.
            if (versionList.size() > 0) {
                version = versionList.get (0);
            }


            if (version != null) {

                // A name that none of the branches below matches keeps expected at 0.
                long expected = 0;

                if (schemaName.equals("waypoints")) {

                    expected = context.getResources().getInteger(R.integer.realm_waypoint_schema_version);
                }
                else if (schemaName.equals("routes")) {

                    expected = context.getResources().getInteger(R.integer.realm_routes_schema_version);
                }
                else if (schemaName.equals("trailline")) {

                    expected = context.getResources().getInteger(R.integer.realm_trailline_schema_version);
                }
                else if (schemaName.equals("filter")) {

                    expected = context.getResources().getInteger(R.integer.realm_filter_schema_version);
                }
                else if (schemaName.equals("trail_object")) {

                    expected = context.getResources().getInteger(R.integer.realm_trailobject_schema_version);
                }
                else if (schemaName.equals("purchases")) {

                    expected = context.getResources().getInteger(R.integer.realm_purchases_schema_version);
                }
                else if (schemaName.equals("comments")) {

                    expected = context.getResources().getInteger(R.integer.realm_comments_schema_version);
                }

                long actual = version.getCurrentVersion();
                // Migration runs only on an upgrade. Example: stored 3 with resource 5 runs the
                // migration and then writes 5; stored 5 with resource 4 runs nothing but still
                // writes 4 below.
                if (expected > actual) {

                    // migrate the schema
                    if (schemaName.equals("waypoints")) {

                        instances.migrateWaypoints(context);
                    }
                    else if (schemaName.equals("routes")) {

                        expected = context.getResources().getInteger(R.integer.realm_routes_schema_version);
                        instances.migrateAndOpenRoutes(context);
                    }
                    else if (schemaName.equals("trailline")) {

                        expected = context.getResources().getInteger(R.integer.realm_trailline_schema_version);
                        instances.migrateTrailLine(context);
                    }
                    else if (schemaName.equals("filter")) {

                        expected = context.getResources().getInteger(R.integer.realm_filter_schema_version);
                        instances.migrateFilter(context);
                    }
                    else if (schemaName.equals("trail_object")) {

                        expected = context.getResources().getInteger(R.integer.realm_trailobject_schema_version);
                        instances.migrateTrailObject(context);
                    }
                    else if (schemaName.equals("purchases")) {

                        expected = context.getResources().getInteger(R.integer.realm_purchases_schema_version);
                        // migrateAndOpenPurchases returns an open Realm, which is closed here at
                        // once because nothing else in this loop uses it.
                        openRealm = instances.migrateAndOpenPurchases(context);
                        openRealm.close();
                        openRealm = null;
                    }
                    else if (schemaName.equals("comments")) {

                        expected = context.getResources().getInteger(R.integer.realm_comments_schema_version);
                        // As with purchases, the Realm returned from the comments migration is
                        // closed straight away.
                        openRealm = instances.migrateAndOpenComments(context);
                        openRealm.close();
                        openRealm = null;
                    }
                }
                // This also runs when expected is lower or 0, so each name that has a row ends
                // with its stored value equal to expected. Each update is a separate transaction.
                if (expected != actual) {

                    //update the storage version
                    realm.beginTransaction();
                    version.setCurrentVersion(expected);
                    realm.commitTransaction();
                }
            }
        }

        realm.close();
    }

    /**
     * Adds a row at the current resource version for each schema name that has none yet. A new
     * schema therefore counts as up to date, and upgradeSchemas will not migrate it until the
     * resource value rises.
     */
    public static void createMissingSchemas (Context context) {

        String[] schemaNames = AppConstants.Defaults.SCHEMA_NAMES;

        RealmInstances instances = new RealmInstances();
        Realm realm = instances.openRealmVersion(context);

        for (int i = 0; i < schemaNames.length; i++) {

            String schemaName = schemaNames[i];
            SchemaVersion version = null;

            RealmResults<SchemaVersion> versionList = realm.where(SchemaVersion.class).equalTo(SCHEMA_NAME, schemaName).findAll();
            // Names that already have a row keep their stored value, even if it is outdated.
            if (versionList.size() == 0) {

                // create missing schema entry
                long addVersion = 0;

                // A name outside this chain is recorded with version 0.
                if (schemaName.equals("waypoints")) {

                    addVersion = context.getResources().getInteger(R.integer.realm_waypoint_schema_version);
                }
                else if (schemaName.equals("routes")) {

                    addVersion = context.getResources().getInteger(R.integer.realm_routes_schema_version);
                }
                else if (schemaName.equals("trailline")) {

                    addVersion = context.getResources().getInteger(R.integer.realm_trailline_schema_version);
                }
                else if (schemaName.equals("filter")) {

                    addVersion = context.getResources().getInteger(R.integer.realm_filter_schema_version);
                }
                else if (schemaName.equals("trail_object")) {

                    addVersion = context.getResources().getInteger(R.integer.realm_trailobject_schema_version);
                }
                else if (schemaName.equals("purchases")) {

                    addVersion = context.getResources().getInteger(R.integer.realm_purchases_schema_version);
                }
                else if (schemaName.equals("comments")) {

                    addVersion = context.getResources().getInteger(R.integer.realm_comments_schema_version);
                }

                version = new SchemaVersion (schemaName, addVersion);

                // Each inserted row gets its own transaction on the version realm.
                realm.beginTransaction();
                realm.insert(version);
                realm.commitTransaction();
            }
        }

        realm.close();
    }

    /**
     * The public accessors delegate to private ones that read and write the fields.
     */
    public long getCurrentVersion () {
        return getVersionValue();
    }

    public String getSchemaName () {
        return getSchemaNameValue();
    }

    public void setCurrentVersion (long v) {
        setVersionValue(v);
    }

    public void setSchemaName (String s) {
        setSchemaNameValue(s);
    }

    private long getVersionValue () {
        return currentVersion;
    }

    private void setVersionValue (long currentVersion) {
        this.currentVersion = currentVersion;
    }

    private String getSchemaNameValue () {
        return schemaName;
    }

    private void setSchemaNameValue (String schemaName) {
        this.schemaName = schemaName;
    }
}
