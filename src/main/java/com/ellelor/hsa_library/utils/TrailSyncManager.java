/*
 * Syncs trail data from the Parse backend, or from Parse's local datastore, into Realm Trail rows
 * and shared preferences keyed by androidTrailId. loadTrails or refreshTrails builds a TrailObject
 * query and hands it to one of three fetch helpers (network with local fallback, network only, or
 * local only). Each helper sends results to saveTrails, which stores the trails, calls
 * updateMapBounds (which may start a paged WaypointComment download into Realm), and then runs a
 * MapAndPhotoSize query through the same helpers. That second result reaches
 * applyMapAndPhotoSizes, which reports success. Completion and failure are reported through
 * listener.onResult, either directly or from a dialog button, so setListener must be called before
 * loading starts.
 */
package com.ellelor.hsa_library.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ellelor.hsa_library.Globals;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.AppConstants.Defaults;
import com.ellelor.hsa_library.model.Trail;
import com.ellelor.hsa_library.model.WaypointComment;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseRole;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TrailSyncManager {
    private Context context;
    private BooleanListener callback;
    /**
     * Receives the final outcome: true from applyMapAndPhotoSizes, false from the failure paths of
     * the fetch helpers.
     */
    private BooleanCallback listener;

    private static final String TRAIL_OBJECT_CLASS = "TrailObject";
    private static final String MAP_AND_PHOTO_SIZE_CLASS = "MapAndPhotoSize";
    private static final String FEET_MAP_SIZE_KEY = "feetMapSize";
    private static final String METERS_MAP_SIZE_KEY = "metersMapSize";
    private static final String SATELLITE_MAP_SIZE_KEY = "satelliteMapSize";
    private static final String OPENSTREETMAP_MAP_SIZE_KEY = "openstreetmapMapSize";
    private static final String GROUP_ORDER_KEY = "groupOrder";
    private static final String DEFAULT_PRICE_KEY = "defaultPrice";
    private static final String NUM_OPENS_KEY = "numOpens";
    public static final String APP_KEY = "app";
    public static final String SECTION_KEY = "section";
    /**
     * Set by updateMapBounds and read again by the comment callback, so that each following page
     * is queried over the same geo box.
     */
    private LatLngBounds mapBounds;
    private boolean loading = false;
    private boolean synced = false;
    /**
     * Offset of the next comment page; fetchComments resets it to 0 and each full page of 1000
     * advances it by 1000.
     */
    int commentSkip = 0;
    /**
     * Collects comment rows across pages so that all of them are written to Realm in one
     * transaction after the last page; fetchComments replaces it with a new list.
     */
    private List<ParseObject> comments = new ArrayList<>();

    public TrailSyncManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the locally known selection IDs that are not in allTrailIds, in selection order, by
     * a nested scan. For example, selections {A, B, C} against [A, C] gives [B]; a selection ID
     * that appears twice and is missing is returned twice.
     */
    private List<String> getMissingTrailIds(List<String> allTrailIds) {
        AppDataManager appDataManager = new AppDataManager(context);
        List<String> missingTrailIds = new ArrayList<>();
        String[] selectionIds = appDataManager.getSelectionIds();
        for (int i = 0; i < selectionIds.length; i++) {
            boolean found = false;
            for (int j = 0; j < allTrailIds.size(); j++) {
                if (selectionIds[i].equals(allTrailIds.get(j))) {
                    found = true;
                }
            }
            if (!found) missingTrailIds.add(selectionIds[i]);
        }
        return missingTrailIds;
    }

    /**
     * Builds a geo-box query from the bounds' southwest and northeast corners, newest dateWritten
     * first, with pages of up to 1000 rows.
     */
    private ParseQuery<ParseObject> buildCommentQuery(LatLngBounds bounds) {
        ParseGeoPoint southwest = new ParseGeoPoint(bounds.southwest.latitude, bounds.southwest.longitude);
        ParseGeoPoint northeast = new ParseGeoPoint(bounds.northeast.latitude, bounds.northeast.longitude);
        ParseQuery<ParseObject> query = ParseQuery.getQuery("WaypointComment").whereWithinGeoBox("location", southwest, northeast);
        query.setLimit(1000);
        query.orderByDescending("dateWritten");
        return query;
    }

    /**
     * Each call returns a callback for one comment page. A page of exactly 1000 starts the next
     * page with a new callback of the same kind; a shorter or null page ends paging and writes
     * every collected row at once. Example: 2300 matching comments arrive as pages of 1000 (skip
     * 0), 1000 (skip 1000) and 300 (skip 2000), then 2300 rows are inserted. With exactly 1000
     * comments, a second query returns 0 rows and then the insert runs.
     */
    private FindCallback<ParseObject> createCommentsCallback() {
        return new FindCallback<ParseObject>() {
            public void done(List<ParseObject> list, ParseException e) {
                Globals globals = Globals.getInstance();
                if (e == null) {
                    // On an error nothing is added and the branch below is skipped, so pages
                    // collected earlier are not written.
                    if (list != null && list.size() > 0) comments.addAll(list);
                    // A full page means more comments may follow, so fetch the next page
                    if (list != null && list.size() == 1000) {
                        commentSkip += 1000;
                        ParseQuery<ParseObject> query = buildCommentQuery(mapBounds);
                        query.setSkip(commentSkip);
                        query.setLimit(1000);
                        query.findInBackground(createCommentsCallback());
                    } else {
                        if (!comments.isEmpty()) {
                            List<WaypointComment> waypointComments = new ArrayList<>();
                            for (int i = 0; i < comments.size(); i++) {
                                ParseObject comment = comments.get(i);
                                Date createdAt = comment.getDate("createdAt");
                                String commentText = comment.getString("commentText");
                                Date dateWritten = comment.getDate("dateWritten");
                                // Absent boolean fields count as false.
                                boolean deleted = comment.get("deleted") == null ? false : comment.getBoolean("deleted");
                                boolean flagged = comment.get("flagged") == null ? false : comment.getBoolean("flagged");
                                boolean isPrivate = comment.get("isPrivate") == null ? false : comment.getBoolean("isPrivate");
                                ParseGeoPoint location = comment.getParseGeoPoint("location");
                                Date updatedAt = comment.getUpdatedAt();
                                String waypointID = comment.getString("waypointID");
                                String writer = comment.getString("writer");
                                String writerID = comment.getString("writerID");
                                String writerName = comment.getString("writerName");
                                WaypointComment waypointComment = new WaypointComment(createdAt, commentText, dateWritten, deleted, flagged, isPrivate, location, updatedAt, waypointID, writer, writerID, writerName);
                                waypointComments.add(waypointComment);
                            }
                            // One transaction covers the whole batch rather than one transaction
                            // per comment.
                            Realm realm = new RealmInstances().openComments(context);
                            realm.beginTransaction();
                            realm.insert(waypointComments);
                            realm.commitTransaction();
                            realm.close();
                        }
                    }
                }
                // Runs after every page and after errors, clearing the flag that fetchComments
                // raised, which lets a later updateMapBounds start another fetch.
                globals.setShowTracks(false);
            }
        };
    }

    /**
     * Without in-app purchases only the single default trail is requested by androidTrailId;
     * otherwise every trail in the app group is requested, up to 1000 rows.
     */
    private ParseQuery<ParseObject> buildTrailQuery() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery(TRAIL_OBJECT_CLASS);
        if (!context.getResources().getBoolean(R.bool.in_app_available)) {
            query.whereEqualTo("androidTrailId", context.getString(R.string.default_trail));
        } else {
            query.whereEqualTo("appGroup", context.getString(R.string.app_group));
        }
        query.setLimit(1000);
        return query;
    }

    /**
     * Handles three cases: a first open with no rows shows a blocking alert and stores nothing; a
     * non-null list stores prices, group orders and map sizes for known selections; a later open
     * with a null list stores nothing. In all three cases the method then marks the sync done,
     * clears first_open and reports true to the listener.
     */
    private void applyMapAndPhotoSizes(List<ParseObject> objects) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        boolean firstOpen = prefs.getBoolean("first_open", true);
        List<String> containedTrails = new ArrayList<>();

        if (firstOpen && (objects == null || objects.size() == 0)) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            String msg = context.getString(R.string.there_was_a_problem_setting_up_the_data) + context.getString(R.string.please_check_your_connection_and_press_refresh);
            dialog.setTitle(R.string.internet_connection_alert).setMessage(msg).setCancelable(false)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                // The button only dismisses the dialog; the listener is notified below whether or
                // not it is pressed.
                public void onClick(DialogInterface dialog, int id) {
                }
            }).show();

        } else if (objects != null) {
            AppDataManager appDataManager = new AppDataManager(context);
            String[] selectionIds = appDataManager.getSelectionIds();
            SharedPreferences.Editor editor = prefs.edit();
            // Both maps are replaced on each call, so trails missing from this result lose their
            // entries.
            Defaults.groupOrders = new HashMap<>();
            Defaults.defaultPrices = new HashMap<>();
            Set<String> defaultPriceSet = new HashSet<>();
            Set<String> groupOrderSet = new HashSet<>();
            List<String> freeTrails = new ArrayList<>();

            // Only rows whose androidTrailId is among the stored selection IDs are used; others
            // are ignored.
            for (int i = 0; i < objects.size(); i++) {
                ParseObject trail = objects.get(i);
                String androidTrailId = trail.getString("androidTrailId");
                boolean hasSelection = false;
                for (int j = 0; j < selectionIds.length; j++) {
                    if (androidTrailId.equals(selectionIds[j])) hasSelection = true;
                }
                if (hasSelection) {
                    containedTrails.add(androidTrailId);
                    int order = trail.getInt(GROUP_ORDER_KEY);
                    Defaults.groupOrders.put(androidTrailId, order);
                    // String sets cannot hold pairs, so each entry is encoded as
                    // "value;androidTrailId". For example, order 3 for trail x becomes "3;x", and
                    // a double price of 0 becomes "0.0;x".
                    groupOrderSet.add(order + ";" + androidTrailId);
                    double price = trail.getDouble(DEFAULT_PRICE_KEY);
                    Defaults.defaultPrices.put(androidTrailId, price);
                    defaultPriceSet.add(price + ";" + androidTrailId);

                    // Free trails that already have purchase data are collected here so their
                    // records are synced after every preference is written.
                    if (price == 0 && appDataManager.getPurchasesForSelection(androidTrailId) != null) {
                        freeTrails.add(androidTrailId);
                    }

                    // The map type is encoded as a negative number in the key: -1 feet, -2 meters,
                    // -3 satellite, -4 OpenStreetMap. For example, the satellite size of trail x
                    // goes under "map_size_-3_x".
                    long feetMapSize = trail.getLong(FEET_MAP_SIZE_KEY);
                    editor.putLong("map_size_-1_" + androidTrailId, feetMapSize);

                    long metersMapSize = trail.getLong(METERS_MAP_SIZE_KEY);
                    editor.putLong("map_size_-2_" + androidTrailId, metersMapSize);

                    long satelliteMapSize = trail.getLong(SATELLITE_MAP_SIZE_KEY);
                    editor.putLong("map_size_-3_" + androidTrailId, satelliteMapSize);

                    long openstreetmapMapSize = trail.getLong(OPENSTREETMAP_MAP_SIZE_KEY);
                    editor.putLong("map_size_-4_" + androidTrailId, openstreetmapMapSize);

                    editor.apply();
                }
            }
            // The two sets are written after the loop so they replace the previous sets as a
            // whole.
            editor.putStringSet("group_order_set", groupOrderSet);
            editor.putStringSet("default_price_set", defaultPriceSet);
            editor.apply();

            if (freeTrails.size() > 0) {
                for (int i = 0; i < freeTrails.size(); i++) {
                    appDataManager.syncPurchaseRecords(context, freeTrails.get(i));
                }
            }
        }
        synced = true;
        SharedPreferences.Editor prefsEdit = prefs.edit();
        prefsEdit.putBoolean("first_open", false);
        // commit writes synchronously, so first_open is already false when the listener runs;
        // saveTrails reads this flag to choose between network-only and network-with-fallback on
        // later syncs.
        prefsEdit.commit();
        listener.onResult(true);
    }

    /**
     * Reads pinned objects from Parse's local datastore. A non-empty result is dispatched by class
     * name; an error or empty result shows an alert whose OK button reports false. If context is
     * null no dialog is shown and the listener is not called. fromLocalDatastore throws
     * IllegalStateException when Parse's local datastore is not enabled, which reports false at
     * once.
     */
    private void queryFromLocalStore(ParseQuery<ParseObject> query, final String className) {
        try {
            query.fromLocalDatastore();
            query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null && objects.size() > 0) {
                    // TrailObject rows go to saveTrails and MapAndPhotoSize rows go to
                    // applyMapAndPhotoSizes; any other class name is dropped.
                    if (className.equals(TRAIL_OBJECT_CLASS)) saveTrails(objects);
                    if (className.equals(MAP_AND_PHOTO_SIZE_CLASS)) applyMapAndPhotoSizes(objects);
                } else {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    String msg = context.getString(R.string.there_was_a_problem_setting_up_the_data);
                    dialog.setTitle(R.string.internet_connection_alert).setMessage(msg).setCancelable(false)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface d, int id) {
                                    listener.onResult(false);
                                }
                            });
                    if (context != null) dialog.show();
                }
            }
            });
        } catch (IllegalStateException e) {
            listener.onResult(false);
        }
    }

    /**
     * Queries the network only, with no local fallback. On success, the previous objects pinned
     * under "appGroup_<className>" are unpinned, the new list is pinned and the list is processed.
     * Processing starts without waiting for the pin to finish, and an unpin error does not stop
     * it.
     */
    private void findAndPinFromNetwork(ParseQuery<ParseObject> query, final String className) {
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(final List<ParseObject> objects, ParseException e) {

                // A null list, an empty list or an error all count as failure.
                if (e != null || objects == null || objects.size() <= 0) {
                    SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
                    // The warning is shown at most once. After the flag is stored, later failures
                    // here show no dialog and report false to the listener.
                    if (!prefs.getBoolean("internet_warning_displayed", false)) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("internet_warning_displayed", true);
                        editor.commit();

                        AppDataManager appData = new AppDataManager(context);
                        // Whether the device is online decides which message is shown: a download
                        // problem when online, a missing connection otherwise.
                        if (appData.isOnline()) {
                            new AlertDialog.Builder(context)
                                    .setTitle(R.string.problem_downloading_file)
                                    .setMessage(context.getString(R.string.there_was_a_problem_setting_up_the_data))
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            listener.onResult(false);
                                        }
                                    }).show();
                        } else {
                            final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                            String msg = context.getString(R.string.you_must_have_an_internet_connection_please_check);
                            dialog.setTitle(R.string.internet_connection_alert)
                                    .setMessage(msg)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface d, int id) {
                                            listener.onResult(false);
                                        }
                                    });
                            if (context != null) dialog.show();
                        }
                    } else {
                        listener.onResult(false);
                    }
                } else {
                    // Unpinning first makes the label hold only the latest result, so rows dropped
                    // on the server also leave the local store.
                    ParseObject.unpinAllInBackground("appGroup_" + className, new DeleteCallback() {
                        public void done(ParseException e) {
                            ParseObject.pinAllInBackground("appGroup_" + className, objects);
                            if (className.equals(TRAIL_OBJECT_CLASS)) saveTrails(objects);
                            if (className.equals(MAP_AND_PHOTO_SIZE_CLASS)) applyMapAndPhotoSizes(objects);
                        }
                    });
                }
            }
        });
    }

    /**
     * When offline, the query goes straight to the local datastore. When online, it queries the
     * network and falls back to the local datastore on an error or an empty result. A successful
     * network result is pinned and dispatched the same way findAndPinFromNetwork does it.
     */
    private void findFromServerOrLocal(ParseQuery<ParseObject> query, final String className) {
        AppDataManager appData = new AppDataManager(context);
        if (appData.isOnline()) {
            query.findInBackground(new FindCallback<ParseObject>() {
                public void done(final List<ParseObject> objects, ParseException e) {
                    // If e is not null the size check is skipped, so a null list on error is not
                    // dereferenced.
                    if (e != null || objects.size() <= 0) {
                        // The fallback builds a new query for the same class, with the same
                        // default-trail or app-group filter and limit, and reads it locally.
                        ParseQuery<ParseObject> query = ParseQuery.getQuery(className);

                        if (!context.getResources().getBoolean(R.bool.in_app_available)) {
                            query.whereEqualTo("androidTrailId", context.getString(R.string.default_trail));
                        } else {
                            query.whereEqualTo("appGroup", context.getString(R.string.app_group));
                        }
                        query.setLimit(1000);
                        queryFromLocalStore(query, className);
                    } else {
                        ParseObject.unpinAllInBackground("appGroup_" + className, new DeleteCallback() {
                        public void done(ParseException e) {
                        ParseObject.pinAllInBackground("appGroup_" + className, objects);
                        if (className.equals(TRAIL_OBJECT_CLASS)) {
                            saveTrails(objects);
                        }
                        if (className.equals(MAP_AND_PHOTO_SIZE_CLASS)) {
                            applyMapAndPhotoSizes(objects);
                        }
                        }
                        });
                    }
                }
            });
        } else {
            queryFromLocalStore(query, className);
        }
    }

    /**
     * Raises the showTracks flag that updateMapBounds checks before starting a fetch, resets the
     * page accumulator and offset, and requests the first page.
     */
    private void fetchComments(ParseQuery<ParseObject> query) {
        Globals.getInstance().setShowTracks(true);
        comments = new ArrayList<>();
        commentSkip = 0;
        query.findInBackground(createCommentsCallback());
    }

    /**
     * Filters each row, builds a Trail, inserts it into Realm and records its fields in parallel
     * string sets. Bundled purchases are then resolved among the kept trails, the sets are
     * written, map bounds are recomputed, and the MapAndPhotoSize query is chained. Because of
     * that chain, applyMapAndPhotoSizes reports success, not this method.
     */
    private void saveTrails(List<ParseObject> objects) {
        Set<String> adminOnly = new HashSet<>();
        Set<String> selection_ids = new HashSet<>();
        Set<String> ios_trailIds = new HashSet<>();
        Set<String> is_empty = new HashSet<>();
        Set<String> pin_location_lats = new HashSet<>();
        Set<String> pin_location_lngs = new HashSet<>();
        Set<String> selection_names = new HashSet<>();
        Set<String> selection_descriptions = new HashSet<>();
        Set<String> filters_set = new HashSet<>();
        Trail[] updatedTrails = new Trail[objects.size()];

        Realm realm = new RealmInstances().openTrailObject(context);
        double neLatitude;
        double neLongitude;
        double swLatitude;
        double swLongitude;
        String androidTrailId;
        String trailId;
        int updatedTrailsCount = 0;
        String app = context.getString(R.string.app_group);
        // App-wide admin status is checked once, through blocking role queries, before the loop.
        boolean admin = checkRole(APP_KEY, app);
        List<String> waypointLists = null;
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);

        for (int i = 0; i < objects.size(); i++) {
            ParseObject object = objects.get(i);
            trailId = object.getString("trailID");
            // Rows without trailID are skipped entirely and are not written to Realm.
            if (trailId == null) continue;
            boolean approved = true;
            boolean isAdminRegion = false;
            // Rows without an adminOnly field count as public. An admin-only row is kept only for
            // app admins or for users who pass the section role check.
            if (object.get("adminOnly") != null) {
                isAdminRegion = object.getBoolean("adminOnly");
                if (isAdminRegion && !admin) {
                    // The section check may also store a coupon flag for this trail as a side
                    // effect.
                    approved = checkRole(SECTION_KEY, trailId);
                }
                if (isAdminRegion && !admin && !approved) {
                    continue;
                }
            }
            Trail updatedTrail = new Trail();
            updatedTrail.setAdminOnly(isAdminRegion);
            androidTrailId = object.getString("androidTrailId");

            if (androidTrailId == null) {continue;} else {
                updatedTrail.setAndroidTrailId(androidTrailId);
                // Only the part of trailID before the first ";" is kept as the trail ID; for
                // example, "abc;v2" becomes "abc". ios_trailIds_set below still gets the full
                // string.
                updatedTrail.setTrailId(trailId.split(";")[0]);
            }
            boolean isEmptyBool = false;

            if (object.get("isEmpty") == null) {
                updatedTrail.setEmpty(false);
            } else {
                isEmptyBool = object.getBoolean("isEmpty");
                updatedTrail.setEmpty(isEmptyBool);
            }

            // A non-empty trail must have both update dates to be kept; an empty placeholder trail
            // is kept without them.
            if (object.getDate("waypointsUpdate") == null || object.getDate("tracksUpdate") == null) {
                if (!isEmptyBool) {continue;}
            }

            ParseGeoPoint pinLocation = object.getParseGeoPoint("pinLocation");
            // A non-empty trail without a pin location is skipped.
            if (pinLocation == null && !isEmptyBool) {
                continue;
            }
            updatedTrail.setPinLocation(pinLocation);
            String displayName = object.getString("displayName");
            if (displayName == null) displayName = "";
            updatedTrail.setDisplayName(displayName);
            String trailDescription = object.getString("trailDescription");
            if (trailDescription == null) trailDescription = "";
            updatedTrail.setTrailDescription(trailDescription);
            updatedTrail.setPhotoList(object.getList("bundledTrails"));
            String filters = "";
            if (object.getString("filters") != null) {
                filters = object.getString("filters");
            }
            // The filters string is stored as the trail's location description, and its set entry
            // uses the same "value;androidTrailId" encoding.
            updatedTrail.setLocationDescription(filters);
            filters_set.add(filters + ";" + androidTrailId);

            // Only non-empty trails carry bounds, categories and a photo size. A missing bound
            // defaults to 0.
            if (!isEmptyBool) {
                neLatitude = object.getNumber("neLatitude") != null ? object.getNumber("neLatitude").doubleValue() : 0;
                neLongitude = object.getNumber("neLongitude") != null ? object.getNumber("neLongitude").doubleValue() : 0;
                swLatitude = object.getNumber("swLatitude") != null ? object.getNumber("swLatitude").doubleValue() : 0;
                swLongitude = object.getNumber("swLongitude") != null ? object.getNumber("swLongitude").doubleValue() : 0;
                updatedTrail.setNeLatitude(neLatitude);
                updatedTrail.setNeLongitude(neLongitude);
                updatedTrail.setSwLatitude(swLatitude);
                updatedTrail.setSwLongitude(swLongitude);
                waypointLists = (List<String>) (object.getList("waypointLists") != null ? object.getList("waypointLists") : new ArrayList<String>());
                updatedTrail.setCategories(context, waypointLists);
                long photoSize = object.getNumber("photo_size") != null ? object.getLong("photo_size") : 0;
                // The photo size serves as the trail's revision and is also stored under
                // "photo_size_<androidTrailId>".
                updatedTrail.setRevision(photoSize);
                SharedPreferences photoSizes = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = photoSizes.edit();
                editor.putLong("photo_size_" + androidTrailId, photoSize);
                editor.apply();
            } else {
                neLatitude = 0;
                neLongitude = 0;
                swLatitude = 0;
                swLongitude = 0;
            }
            // The current trail identity is loaded lazily from preferences, with the default_trail
            // resource as the fallback.
            if (Defaults.trailIdentity == null) {
                SharedPreferences sharedPrefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
                Defaults.setTrailIdentity(sharedPrefs.getString("trail_identity", context.getString(R.string.default_trail)));
            }
            // Only the current trail sets the unit default. A true value also writes "metric" to
            // PREF_UNITS in the default preferences; false leaves any stored units unchanged.
            if (Defaults.trailIdentity.equals(androidTrailId)) {
                if (object.get("defaultMetric") == null) {
                    Defaults.defaultMetric = false;
                } else {
                    Defaults.defaultMetric = object.getBoolean("defaultMetric");
                    if (Defaults.defaultMetric) {
                        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("PREF_UNITS", "metric");
                        editor.commit();
                    }
                }
            }

            // A trail that reports an error is still inserted into Realm below, but it is left out
            // of the preference sets and of the bundle pass.
            if (!updatedTrail.hasError()) {
                selection_ids.add(androidTrailId);
                ios_trailIds.add(trailId + ";" + androidTrailId);
                if (isAdminRegion) {
                    adminOnly.add("true" + ";" + androidTrailId);
                } else {
                    adminOnly.add("false" + ";" + androidTrailId);
                }
                if (isEmptyBool) {
                    is_empty.add("true" + ";" + androidTrailId);
                } else {
                    is_empty.add("false" + ";" + androidTrailId);
                }
                // Coordinates are stored as text, for example "45.5;x" for latitude 45.5 on trail
                // x.
                pin_location_lats.add(String.valueOf(pinLocation.getLatitude()) + ";" + androidTrailId);
                pin_location_lngs.add(String.valueOf(pinLocation.getLongitude()) + ";" + androidTrailId);
                selection_names.add(displayName + ";" + androidTrailId);
                selection_descriptions.add(trailDescription + ";" + androidTrailId);

                if (!isEmptyBool) {
                    SharedPreferences guidePrefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = guidePrefs.edit();
                    // Bounds are stored as floats, one key per corner value per trail.
                    editor.putFloat("latlng_bounds_swLatitude_" + androidTrailId, (float) swLatitude);
                    editor.putFloat("latlng_bounds_swLongitude_" + androidTrailId, (float) swLongitude);
                    editor.putFloat("latlng_bounds_neLatitude_" + androidTrailId, (float) neLatitude);
                    editor.putFloat("latlng_bounds_neLongitude_" + androidTrailId, (float) neLongitude);
                    // Categories are joined with ";", so ["a", "b"] becomes "a;b". With no
                    // categories the value stays null, and putString with null removes the key.
                    String guideCategoryString = null;
                    if (waypointLists != null && waypointLists.size() > 0) {
                        guideCategoryString = "";
                        for (int k = 0; k < waypointLists.size(); k++) {
                            guideCategoryString += waypointLists.get(k);
                            if (k < waypointLists.size() - 1) {
                                guideCategoryString += ";";
                            }
                        }
                    }
                    editor.putString("GUIDE_CATEGORY_" + androidTrailId, guideCategoryString);
                    editor.commit();
                }

                updatedTrails[updatedTrailsCount] = updatedTrail;
                updatedTrailsCount++;
            }
            // Each trail is inserted in its own transaction.
            realm.beginTransaction();
            realm.insert(updatedTrail);
            realm.commitTransaction();
        }
        realm.close();

        // Shrink the array to the trails that were actually kept
        if (updatedTrailsCount < objects.size()) {
            Trail[] trueUpdatedTrails = new Trail[updatedTrailsCount];
            for (int i = 0; i < updatedTrailsCount; i++) {
                trueUpdatedTrails[i] = updatedTrails[i];
            }
            updatedTrails = new Trail[updatedTrailsCount];
            for (int i = 0; i < updatedTrailsCount; i++) {
                updatedTrails[i] = trueUpdatedTrails[i];
            }
        }

        // bundledTrails holds trail IDs, and each one is mapped to the androidTrailId of a kept
        // trail with that ID. For example, if x bundles ["t1", "t2"] and the kept trails t1 and t2
        // have Android IDs a and b, purchases_set_x becomes {a, b}. IDs with no kept trail are
        // dropped, and a trail with no bundle stores null, which removes the key.
        for (int i = 0; i < updatedTrails.length; i++) {
            Trail trail = updatedTrails[i];
            List<String> bundledList = trail.getPhotoList();
            androidTrailId = trail.getAndroidTrailId();
            trailId = trail.getTrailId();
            Set<String> purchases = new HashSet<>();
            if (bundledList != null && bundledList.size() > 0) {
                for (int j = 0; j < bundledList.size(); j++) {
                    for (int k = 0; k < updatedTrails.length; k++) {
                        if (updatedTrails[k].getTrailId().equals(bundledList.get(j))) {
                            purchases.add(updatedTrails[k].getAndroidTrailId());
                        }
                    }
                }
            } else {
                purchases = null;
            }
            SharedPreferences prefs2 = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs2.edit();

            editor.putStringSet("purchases_set_" + androidTrailId, purchases);
            editor.apply();

            AppDataManager dataManager = new AppDataManager(context);
            // Purchase records are synced for every kept trail, whether or not it has a bundle.
            dataManager.syncPurchaseRecords(context, androidTrailId);
        }

        // The sets replace their previous values, so trails absent from this result disappear from
        // them.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("selection_ids_set", selection_ids);
        editor.putStringSet("ios_trailIds_set", ios_trailIds);
        editor.putStringSet("is_empty_set", is_empty);
        editor.putStringSet("selection_names_set", selection_names);
        editor.putStringSet("selection_descriptions_set", selection_descriptions);
        editor.putStringSet("pin_location_lats_set", pin_location_lats);
        editor.putStringSet("pin_location_lngs_set", pin_location_lngs);
        editor.putStringSet("admin_only_set", adminOnly);
        editor.putStringSet("filters_set", filters_set);
        editor.apply();

        // Reads the Realm rows written above to recompute the comment area.
        updateMapBounds();

        // Uses the same default-trail or app-group filter as the trail query, but on the
        // MapAndPhotoSize class.
        ParseQuery<ParseObject> mapAndPhotoSizeQuery = ParseQuery.getQuery(MAP_AND_PHOTO_SIZE_CLASS);
        if (!context.getResources().getBoolean(R.bool.in_app_available)) {
            mapAndPhotoSizeQuery.whereEqualTo("androidTrailId", context.getString(R.string.default_trail));
        } else {
            mapAndPhotoSizeQuery.whereEqualTo("appGroup", app);
        }
        mapAndPhotoSizeQuery.setLimit(1000);
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        boolean firstOpen = sp.getBoolean("first_open", true);
        // On first open a failure shows the one-time warning. Later syncs fall back to the locally
        // pinned copy instead.
        if (firstOpen) {
            findAndPinFromNetwork(mapAndPhotoSizeQuery, MAP_AND_PHOTO_SIZE_CLASS);
        } else {
            findFromServerOrLocal(mapAndPhotoSizeQuery, MAP_AND_PHOTO_SIZE_CLASS);
        }
    }

    // Checks the current user's roles for app-wide admin rights or access to a single section
    public boolean checkRole(String type, String id) {
        // A null id or an empty type returns false without any query.
        if (id == null) return false;
        if (id != null && type.equals("")) return false;
        ParseObject currentUser = ParseUser.getCurrentUser();
        // With no user logged in, or a user that has no object ID yet, access is denied.
        if (currentUser == null || currentUser != null && currentUser.getObjectId() == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        try {
            Globals globals = Globals.getInstance();
            // The same query object is reused: each whereEqualTo on "name" replaces the previous
            // name constraint, so each blocking find checks exactly one role. Any ParseException
            // returns false.
            ParseQuery<ParseRole> query = new ParseQuery<>("_Role");
            query.whereEqualTo("users", currentUser);
            boolean authorized = false;

            if (type.equals(APP_KEY)) {
                // App access is tried first through the global "admin" role and then through
                // "Admin-<id>". The outcome is also stored through Globals.setPhotosDownloaded.
                query.whereEqualTo("name", "admin");
                List<ParseRole> adminObjects = query.find();
                if (!(adminObjects != null && adminObjects.size() > 0)) {
                    query.whereEqualTo("name", "Admin-" + id);
                    adminObjects = query.find();
                }
                if (adminObjects != null && adminObjects.size() > 0) {
                    authorized = true;
                }

                globals.setPhotosDownloaded(authorized);

            } else if (type.equals(SECTION_KEY)) {
                // Section access is tried in this order: "Owner-<id>", then "FreeAccessRegion-<app
                // group>", then "FreeAccessTrail-<id>".
                query.whereEqualTo("name", "Owner-" + id);
                List<ParseRole> ownerObjects = query.find();
                if (ownerObjects != null && ownerObjects.size() > 0) {
                    authorized = true;
                }
                if (!authorized) {
                    query.whereEqualTo("name", "FreeAccessRegion-" + context.getString(R.string.app_group));
                    List<ParseRole> freeAccessObjects = query.find();
                    if (freeAccessObjects != null && freeAccessObjects.size() > 0) {
                        authorized = true;
                    }
                    if (!authorized) {
                        query.whereEqualTo("name", "FreeAccessTrail-" + id);
                        List<ParseRole> freeAccessTrailObjects = query.find();
                        if (freeAccessTrailObjects != null && freeAccessTrailObjects.size() > 0) {
                            authorized = true;
                        }
                    }
                    // The coupon flag is recorded only when access comes from one of the
                    // free-access roles, not from ownership.
                    if (authorized) {
                        editor.putBoolean("coupon_" + id, true);
                        editor.apply();
                    }
                }
            }
            return authorized;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Without in-app purchases only the default trail is listed, as available. Otherwise each
     * selection ID is available if it is unlocked, has a coupon, or has a default price of 0. For
     * example, a locked trail priced 4.99 with no coupon maps to false.
     */
    public HashMap<String, Boolean> getTrailAvailability() {
        HashMap<String, Boolean> availabilityKeys = new HashMap<>();
        if (!context.getResources().getBoolean(R.bool.in_app_available)) {
            availabilityKeys.put(context.getString(R.string.default_trail), true);
            return availabilityKeys;
        }
        AppDataManager appDataManager = new AppDataManager(context);
        String[] availableTrailIds = appDataManager.getSelectionIds();
        AppDataManager dataManager = new AppDataManager(context);
        for (int i = 0; i < availableTrailIds.length; i++) {
            boolean entitlement = dataManager.isProductUnlocked(availableTrailIds[i]);
            boolean couponAvailable = dataManager.ensureCoupon(availableTrailIds[i]);
            double price = dataManager.getDefaultPrice(availableTrailIds[i]);
            if (entitlement || couponAvailable || price == 0) {
                availabilityKeys.put(availableTrailIds[i], true);
            } else {
                availabilityKeys.put(availableTrailIds[i], false);
            }
        }
        return availabilityKeys;
    }

    /**
     * With ensureLatestTrails set, the network is tried first with a local fallback; otherwise
     * only the local datastore is read.
     */
    public void loadTrails(boolean ensureLatestTrails) {
        ParseQuery<ParseObject> query = buildTrailQuery();
        if (ensureLatestTrails) {
            findFromServerOrLocal(query, TRAIL_OBJECT_CLASS);
        } else {
            queryFromLocalStore(query, TRAIL_OBJECT_CLASS);
        }
    }

    public void setListener(BooleanCallback listener) {
        this.listener = listener;
    }

    public void setCallback(BooleanListener callback) {
        this.callback = callback;
    }

    /**
     * Forces a network-only fetch; on failure the one-time warning logic of findAndPinFromNetwork
     * applies.
     */
    public void refreshTrails() {
        ParseQuery<ParseObject> query = buildTrailQuery();
        findAndPinFromNetwork(query, TRAIL_OBJECT_CLASS);
    }

    /**
     * Runs only when online. Without in-app purchases, the first Trail row's bounds are used.
     * Otherwise the union of all non-empty trails' bounds is used; for example, sw(1,1) to ne(2,2)
     * and sw(3,0) to ne(4,5) give sw(1,0) to ne(4,5). When there are no trails, or no non-empty
     * ones, mapBounds stays unchanged and no comments are requested. Comments are fetched only
     * while the showTracks flag is clear.
     */
    public void updateMapBounds() {
        AppDataManager appDataManager = new AppDataManager(context);
        if (appDataManager.isOnline()) {
            Realm realm = new RealmInstances().openTrailObjectNoMigration(context);
            if (!context.getResources().getBoolean(R.bool.in_app_available)) {
                RealmResults<Trail> trails = realm
                        .where(Trail.class)
                        .findAll();
                if (trails.size() == 0) {
                    realm.close();
                    return;
                }
                Trail trail = realm.copyFromRealm(trails.get(0));
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                double swLatitude = trail.getSwLatitude();
                double swLongitude = trail.getSwLongitude();
                double neLatitude = trail.getNeLatitude();
                double neLongitude = trail.getNeLongitude();
                LatLng southwest = new LatLng(swLatitude, swLongitude);
                LatLng northeast = new LatLng(neLatitude, neLongitude);
                builder.include(southwest);
                builder.include(northeast);
                // Stored in the field so the comment callback can rebuild the same geo query for
                // later pages.
                mapBounds = builder.build();
                ParseQuery<ParseObject> query = buildCommentQuery(mapBounds);
                if (!Globals.getInstance().getShowTracks()) {
                    fetchComments(query);
                }
            } else {
                RealmResults<Trail> trails = realm
                        .where(Trail.class)
                        .findAll();
                if (trails.size() == 0) {
                    realm.close();
                    return;
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                boolean included = false;
                for (int i = 0; i < trails.size(); i++) {
                    Trail trail = realm.copyFromRealm(trails.get(i));
                    if (!trail.isEmpty()) {
                        double neLatitude;
                        double neLongitude;
                        double swLatitude;
                        double swLongitude;
                        neLatitude = trail.getNeLatitude();
                        neLongitude = trail.getNeLongitude();
                        swLatitude = trail.getSwLatitude();
                        swLongitude = trail.getSwLongitude();
                        LatLng southwest = new LatLng(swLatitude, swLongitude);
                        LatLng northeast = new LatLng(neLatitude, neLongitude);
                        builder.include(southwest);
                        builder.include(northeast);
                        included = true;
                    }
                }
                // Without at least one included point, build() would have no corners to work from,
                // so the method returns early.
                if (!included) {
                    realm.close();
                    return;
                }
                mapBounds = builder.build();
                ParseQuery<ParseObject> query = buildCommentQuery(mapBounds);
                if (!Globals.getInstance().getShowTracks()) {
                    fetchComments(query);
                }
            }
            // Each early return closes the Realm itself, and this call closes it on the normal
            // path.
            realm.close();
        }
    }
}
