/*
 * Keeps hiking routes in a local Realm store and edits the working route, the record named "New
 * Route" on the default trail. It also mirrors saved routes to a remote Parse "Route" class. Map
 * markers and their coordinates are held in memory and written into the working route's pin string
 * and trail segments as pins are added or removed. Remote work starts in queryParseRoutes and
 * flows through RouteQueryCallback and RouteDeleteCallback, or through findAndDispatch against the
 * local datastore, to one of four actions chosen by the operational key strings. The Parse key
 * strings also serve as Realm field names in local queries, and each route's waypoints live in a
 * separate Realm keyed by route name.
 */
package com.ellelor.hsa_library.utils;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.ellelor.hsa_library.AppConstants;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.model.RouteRecord;
import com.ellelor.hsa_library.model.TrailSegment;
import com.ellelor.hsa_library.model.Waypoint;
import com.parse.FindCallback;
import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RouteManager {

    Context context;
    /**
     * Markers placed on the map for the route being edited; buildPinString builds the stored pin
     * string from this list.
     */
    List<com.androidmapsextensions.Marker> markers;
    private AppDataManager prefs;

    public RouteManager(Context context) {

        this.context = context;

        markers = new ArrayList<>();

        prefs = new AppDataManager(this.context);

    }

    /**
     * Unlike the first constructor, this one leaves markers null, so getMarkerCount reports zero
     * until setMarkers supplies a list.
     */
    public RouteManager(Context context, RouteRecord route) {

        this.context = context;

        prefs = new AppDataManager(this.context);

    }

    // fields for Parse model:
    @io.realm.annotations.b_2
    final String trailIdKey = "android_trail_id",
        guideIdKey = "ios_guide_id",
        createdByKey = "created_by",
        routeNameKey = "route_name",
        pinsKey = "pins",
        lengthKey = "length",
        totalAscentKey = "total_ascent",
        totalDescentKey = "total_descent",
        routeDescriptionKey = "route_description",
        suggestedHikeKey = "suggested_hike",

        // operational keys
        renameFromParseKey = "rename_parse_route",
        updateFromParseKey = "update_from_parse",
        deleteFromParseKey = "delete_from_parse",
        uploadLocalRoutesKey = "upload_local_routes";

    // make sure we do this in a non-blocking way, whether called directly here
    // or by way of doneCallback
    final void findAndDispatch(final RouteRecord route, ParseQuery<ParseObject> query,
                               final String action) {

        // first try to get results from local datastore:
        try {
            query.fromLocalDatastore();
            // The callback runs asynchronously on the objects RouteDeleteCallback pinned after
            // earlier successful remote queries.
            query.findInBackground(new FindCallback<ParseObject>() {

                @Override
                public void done(List<ParseObject> list, ParseException e) {

                    // Rename and delete act only on the first match, because their query already
                    // narrows to one route name and guide id.
                    if (e == null && list.size() > 0) {
                        if (action.equals(updateFromParseKey)) {
                            updateLocalRoutes(list);
                        } else if (action.equals(renameFromParseKey)) {
                            renameParseRoute(route.getRouteName(),
                                    list.get(0));
                        } else if (action.equals(deleteFromParseKey)) {
                            deleteParseRoute(list.get(0));
                        } else if (action.equals(uploadLocalRoutesKey)) {
                            uploadLocalRoutes(list);
                        }

                    } else {

                        // With no cached routes, only uploading goes on: a null list makes
                        // uploadLocalRoutes push every local record, and the other actions are
                        // dropped.
                        if (action.equals(uploadLocalRoutesKey)) {

                            uploadLocalRoutes(null);
                        }
                    }

                }
            });
        } catch (IllegalStateException e) {
            // local datastore unusable: upload without a list of remote routes
            if (action.equals(uploadLocalRoutesKey)) {

                uploadLocalRoutes(null);
            }
        }

    }

    /**
     * Turns a stored pin string into the per-pin list uploaded to Parse; e.g. "1.5,2.5::3.5,4.5"
     * becomes ["1.5,2.5", "3.5,4.5"]. It returns null when parsePins gives null or nothing,
     * including for a route with fewer than two pins, and uploadRoute then skips that route.
     */
    private List<String> pinsToStrings(String pins) {

        List<String> list = new ArrayList<>();

        List<LatLng> latLngs = parsePins(pins);

        if (latLngs == null || latLngs.isEmpty()) {
            return null;
        }

        for (int i = 0; i < latLngs.size(); i++) {
            // Coordinates are rewritten with String.valueOf, so the text follows Java's double
            // formatting rather than the stored text.
            String s = String.valueOf(latLngs.get(i).latitude)
                    + "," + String.valueOf(latLngs.get(i).longitude);

            list.add(s);
        }

        return list;

    }

    /**
     * Pulls the current user's remote routes into Realm through the update action; nothing happens
     * when nobody is signed in or the user has no username.
     */
    private void syncRoutesFromParse() {

        ParseUser currentUser = ParseUser.getCurrentUser();

        if (currentUser != null) {
            if (currentUser.getUsername() != null) {

                queryParseRoutes(null, null, updateFromParseKey);
            }
        }
    }

    /**
     * Saves each remote route that has no local record with the same route name and guide id, so
     * routes already downloaded or created here are not duplicated.
     */
    final void updateLocalRoutes(List<ParseObject> objects) {

        for (int i = 0; i < objects.size(); i++) {

            ParseObject item = objects.get(i);
            if (!routeExists(item.getString(routeNameKey),
                    item.getString(guideIdKey))) {
                saveParseRouteLocally(item);
            }

        }
    }

    /**
     * Sets the new name on the remote object and replaces its ACL: read and write for the current
     * user when signed in and for the "admin" role, none for the public. saveEventually queues the
     * save so it can finish later if the device is offline.
     */
    final void renameParseRoute(final String newName, ParseObject o) {

        o.put(routeNameKey, newName);
        ParseUser currentUser = ParseUser.getCurrentUser();
        ParseACL parseACL = new ParseACL();
        if (currentUser != null && currentUser.getUsername() != null) {
            parseACL.setWriteAccess(ParseUser.getCurrentUser(), true);
            parseACL.setReadAccess(ParseUser.getCurrentUser(), true);
        }
        parseACL.setPublicReadAccess(false);
        parseACL.setPublicWriteAccess(false);
        parseACL.setRoleWriteAccess("admin", true);
        parseACL.setRoleReadAccess("admin", true);
        o.setACL(parseACL);

        o.saveEventually();

    }

    /**
     * Copies one remote route into a new Realm record. The remote pin list is joined into a pin
     * string, and a pin-details string is derived from it that adds an index and zero fields to
     * each pin.
     */
    private void saveParseRouteLocally(ParseObject o) {

        // write the route in Realm:
        Realm realm = openRealm();

        realm.beginTransaction();

        RouteRecord routeRecord1
                = realm.createObject(RouteRecord.class);

        routeRecord1.setRouteName(o.getString(routeNameKey));
        routeRecord1.setTrailId(o.getString(trailIdKey));
        routeRecord1.setGuideId(o.getString(guideIdKey));

        // Assumes created_by holds a ParseUser; only its object id is kept locally.
        ParseUser createdBy = (ParseUser) o.get(createdByKey);
        routeRecord1.setCreatedBy(createdBy.getObjectId());
        routeRecord1.setLength(o.getDouble(lengthKey));
        routeRecord1.setTotalAscent(o.getDouble(totalAscentKey));
        routeRecord1.setTotalDescent(o.getDouble(totalDescentKey));

        List<String> pins = o.getList(pinsKey);

        String parsePins = convertParsePins(pins);

        routeRecord1.setPins(parsePins);
        String realmPins = null;

        if (parsePins != null) {
            // Example: pins "1.5,2.5::3.5,4.5" give details "1.5,2.5,0,0,0,0::3.5,4.5,1,0,0,0";
            // the first entry carries index 0 and each later one its position i.
            String[] latLngStrings = parsePins.split("::");
            String[] latLng = latLngStrings[0].split(",");
            realmPins = latLng[0] + "," + latLng[1]
                    + ","
                    + "0,0,0,0";

            for (int i = 1; i < latLngStrings.length; i++) {

                latLng = latLngStrings[i].split(",");

                realmPins += "::"
                        + latLng[0] +
                        "," + latLng[1] + "," + i
                        + "," + "0,0,0";
            }

        }

        if (realmPins == null) {
            return;
        }

        routeRecord1.setPinDetails(realmPins);

        realm.insert(routeRecord1);

        realm.commitTransaction();

        realm.close();

    }

    /**
     * Pushes local routes to Parse, then pulls remote ones back through syncRoutesFromParse.
     * objects is the user's remote route list; when it is null or empty every local record is
     * uploaded, otherwise only records with no remote entry of the same name and guide id.
     */
    final void uploadLocalRoutes(List<ParseObject> objects) {
        Realm realm = openRealm();

        RealmResults<RouteRecord> results = realm.where(RouteRecord.class)
                .findAll();

        if (results.size() > 0) {

            for (int i = 0; i < results.size(); i++) {

                RouteRecord r = results.get(i);

                ParseUser currentUser = ParseUser.getCurrentUser();
                // Records created while signed out get the current user's object id as owner,
                // which later makes deleteRoute look them up remotely.
                if (r.getCreatedBy() == null && currentUser != null) {
                    if (currentUser.getUsername() != null) {

                        realm.beginTransaction();
                        r.setCreatedBy(currentUser.getObjectId());
                        realm.commitTransaction();
                    }
                }

                if (objects != null && objects.size() >= 1) {
                    String routeName = r.getRouteName();
                    String iOSGuideId = r.getGuideId();
                    String androidTrailId, guideId = null;
                    // The guide id used for matching comes from the record, or else is looked up
                    // from its trail id and written back so later passes skip the lookup.
                    if (iOSGuideId != null) {
                        guideId = iOSGuideId;
                    } else {
                        androidTrailId = r.getTrailId();
                        guideId = AppDataManager.findTrailIdentifier(context, androidTrailId);
                        if (guideId != null) {

                            realm.beginTransaction();
                            r.setGuideId(guideId);
                            realm.commitTransaction();
                        }
                    }

                    if (guideId == null || routeName == null) {
                        realm.close();
                        return;
                    } else {

                        boolean hasRemote = false;

                        for (int j = 0; j < objects.size(); j++) {

                            String existingName = objects.get(j).getString(routeNameKey);
                            String existingGuideId = objects.get(j).getString(guideIdKey);

                            if (existingName == null || existingGuideId == null) {
                                realm.close();
                                return;
                            }

                            // A remote match needs both name and guide id to be equal; e.g. the
                            // same name under another guide id still counts as missing, so the
                            // record is uploaded.
                            if (existingName.equals(routeName) && existingGuideId.equals(guideId)) {
                                hasRemote = true;
                            }
                        }

                        if (!hasRemote) {

                            uploadRoute(results.get(i));
                        }
                    }

                } else {
                    // take all the local objects and add them to Parse
                    uploadRoute(r);

                }
            }

        }

        realm.close();

        // Runs after the Realm is closed; its query returns asynchronously and saves any remote
        // routes missing locally.
        syncRoutesFromParse();

    }

    /**
     * Builds a new remote "Route" object from a local record and queues it with saveEventually.
     * Nothing is saved without a signed-in user that has an object id, or when the record has
     * fewer than two parseable pins.
     */
    private void uploadRoute(RouteRecord r) {
        ParseObject object = new ParseObject("Route");
        object.put(trailIdKey, r.getTrailId());
        object.put(guideIdKey, r.getGuideId());

        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser == null
                || (currentUser != null)
                && currentUser.getObjectId() == null) {
            return;
        }

        object.put(createdByKey, currentUser);
        object.put(routeNameKey, r.getRouteName());
        List<String> strings = pinsToStrings(r.getPins());
        if (strings == null) {
            return;
        }
        object.put(pinsKey, strings);
        object.put(lengthKey, r.getLength());
        object.put(totalAscentKey, r.getTotalAscent());
        object.put(totalDescentKey, r.getTotalDescent());

        // Same ACL as renameParseRoute: private to the owner and the "admin" role.
        ParseACL parseACL = new ParseACL();
        if (currentUser != null && currentUser.getUsername() != null) {
            parseACL.setWriteAccess(currentUser, true);
            parseACL.setReadAccess(currentUser, true);
        }
        parseACL.setPublicReadAccess(false);
        parseACL.setPublicWriteAccess(false);
        parseACL.setRoleWriteAccess("admin", true);
        parseACL.setRoleReadAccess("admin", true);
        object.setACL(parseACL);

        object.saveEventually();
    }

    /**
     * deleteEventually queues the removal so it can finish once the device is back online.
     */
    final void deleteParseRoute(ParseObject o) {

        o.deleteEventually();

    }

    /**
     * Parses "lat,lng::lat,lng" into LatLng values, reading the first two comma fields of each
     * pin. It returns null for a null string or fewer than two pins. A pin whose numbers do not
     * parse is dropped, so the returned list can be empty.
     */
    private List<LatLng> parsePins(String pins) {

        // gracefully handle the case of pins == null, etc.

        List<LatLng> newPins = new ArrayList<>();

        if (pins == null) {
            return null;
        }

        String[] pinStrings =
                pins.split("::");

        // A single pin, with no "::" separator, is treated as no route at all.
        if (pinStrings.length < 2) {
            return null;
        }

        for (int i = 0; i < pinStrings.length; i++) {

            String[] latLngStrings = pinStrings[i].split(",");

            try {

                double lat = Double.parseDouble(latLngStrings[0]);
                double lng = Double.parseDouble(latLngStrings[1]);

                newPins.add(new LatLng(lat, lng));

            } catch (NumberFormatException | NullPointerException e) {

            }
        }

        return newPins;

    }

    /**
     * Joins every marker position as "lat,lng" separated by "::"; e.g. markers at (1.5, 2.5) and
     * (3.5, 4.5) give "1.5,2.5::3.5,4.5". It needs at least one marker, since the first is read
     * without a check.
     */
    private String buildPinString() {

        String pinString = String.valueOf(markers.get(0).getPosition().latitude)
                + "," +
                String.valueOf(markers.get(0).getPosition().longitude);

        for (int i = 1; i < markers.size(); i++) {

            pinString = pinString
                    + "::" +
                    +markers.get(i).getPosition().latitude
                    + "," +
                    markers.get(i).getPosition().longitude;
        }

        return pinString;

    }

    /**
     * Opens the routes Realm through RealmInstances; callers close it when finished.
     */
    private Realm openRealm() {

        RealmInstances realmInstances = new RealmInstances();

        return realmInstances.openRoutes(context);
    }

    /**
     * Opens the separate Realm that holds waypoints, used when renaming or deleting a route.
     */
    private Realm openSecondaryRealm() {

        RealmInstances realmInstances = new RealmInstances();

        return realmInstances.openWaypoints(context);
    }

    /**
     * Inverse of pinsToStrings: joins remote "lat,lng" entries with "::" and keeps the first two
     * comma fields of each. It expects a non-null, non-empty list.
     */
    private String convertParsePins(List<String> pins) {

        String newPins = null;

        String[] latLng = pins.get(0).split(",");

        newPins = latLng[0] + "," + latLng[1];

        for (int i = 1; i < pins.size(); i++) {

            latLng = pins.get(i).split(",");

            newPins += "::"
                    + latLng[0] +
                    "," + latLng[1];
        }

        return newPins;

    }

    /**
     * Starts an asynchronous query for the current user's remote routes and hands the result and
     * the action to RouteQueryCallback. Rename and delete also match the old name and the route's
     * guide id, so route and name must be non-null for them; update and upload pass null for both.
     */
    private void queryParseRoutes(final RouteRecord route, final String name,
                                  final String action) {

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Route");
        // Restrict to routes created by the current user:
        query.whereEqualTo(createdByKey, ParseUser.getCurrentUser());
        if (action.equals(renameFromParseKey)
                || action.equals(deleteFromParseKey)) {

            query.whereEqualTo(routeNameKey, name)
                    .whereEqualTo(guideIdKey, route.getGuideId());
        }

        // The query is passed along so RouteQueryCallback can rerun it against the local datastore
        // when the remote call fails or finds nothing.
        query.findInBackground(new RouteQueryCallback(this,
                action, route, query));

    }


    /**
     * Removes the pin at index from the working route. It drops the pin's coordinates from
     * latLngs, stores a pin string rebuilt from markers, removes the matching trail segment and
     * renumbers the rest. It returns false when index is past the end of latLngs or there is no
     * working route.
     */
    public boolean removePin(int index) {

        // remove the latLng from the list:

        int maxIndex = latLngs.size() - 1;

        if (index > maxIndex) {
            return false;
        }

        latLngs.remove(index);


        // The pin string is built from markers, which this method does not change.
        String pinString = buildPinString();

        Realm realm = openRealm();

        RouteRecord routeRecord1 = null;
        RealmResults<RouteRecord> results
                = realm.where(RouteRecord.class)
                .equalTo(routeNameKey, "New Route")
                .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID)
                .findAll();

        if (results.size() > 0) {

            routeRecord1 = results.get(0);
        }

        if (routeRecord1 == null) {
            realm.close();
            return false;
        }

        RealmList<TrailSegment> segments
                = routeRecord1.getTrailSegments();

        segments.remove(index);

        // Orders are rewritten to stay contiguous; e.g. removing index 1 of four segments leaves
        // orders 0, 1, 2.
        for (int i = 0; i < segments.size(); i++) {

            segments.get(i).writeOrder(i);
        }

        realm.beginTransaction();
        routeRecord1.setTrailSegments(segments);
        routeRecord1.setPins(pinString);
        realm.commitTransaction();

        realm.close();

        return true;


    }

    /**
     * Renames a route on the default trail locally, then remotely when a user is signed in, then
     * relabels its waypoints. It returns false without changing anything when a route named
     * newName already exists there.
     */
    public boolean renameRoute(String existingName, String newName) {

        Realm realm = realm = openRealm();

        //check if new name exists
        RealmResults<RouteRecord> realmResults1
                = realm.where(RouteRecord.class)
                .equalTo(routeNameKey, newName)
                .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID)
                .findAll();

        if (realmResults1.size() != 0) {
            realm.close();
            return false;
        }

        // open the route record

        RealmResults<RouteRecord> results
                = realm.where(RouteRecord.class)
                .equalTo(routeNameKey, existingName)
                .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID)
                .findAll();

        RouteRecord r = null;
        RouteRecord rCopy = null;
        if (results.size() > 0) {

            r = results.get(0);
            // An unmanaged copy is taken so the route can still be read after the Realm closes, by
            // uploadRoute or by the rename query's callback.
            rCopy = realm.copyFromRealm(realm.where(RouteRecord.class)
                    .equalTo(routeNameKey, existingName)
                    .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID)
                    .findFirst());
        }

        // The unmanaged copy can be renamed outside a transaction. RouteDeleteCallback and
        // findAndDispatch read this new name from it when they rename the remote object.
        rCopy.setRouteName(newName);

        realm.beginTransaction();
        r.setRouteName(newName);
        realm.commitTransaction();

        realm.close();

        // upload the unsaved route to Parse, or rename the existing Parse record

        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null && currentUser.getUsername() != null) {
            // The working route has never been uploaded under a name, so it is created remotely
            // instead of being looked up under its old name.
            if (existingName.equals("New Route")) {
                uploadRoute(rCopy);
            } else {

                queryParseRoutes(rCopy, existingName, renameFromParseKey);
            }
        }

        // now relabel all waypoints on the route
        Realm realmW = openSecondaryRealm();

        RealmResults<Waypoint> wResults
                = realmW.where(Waypoint.class)
                .equalTo("selection_id",
                        AppConstants.Defaults.DEFAULT_TRAIL_ID)
                .equalTo("route_name", existingName)
                .findAll();
        if (wResults.size() > 0) {
            // Going from the end keeps the remaining indexes valid even if the live results drop
            // each waypoint once its route_name no longer matches.
            for (int i = wResults.size() - 1; i >= 0; i--) {
                realmW.beginTransaction();
                Waypoint wp = wResults.get(i);
                wp.setRouteName(newName);

                // The trail name is relabelled only when it was equal to the old route name.
                if (wp.getTrailName().equals(existingName)) {
                    wp.setTrailName(newName);
                }

                realmW.commitTransaction();
            }
        }

        realmW.close();

        return true;
    }

    public void setMarkers(List<com.androidmapsextensions.Marker> markers) {
        this.markers = markers;
    }


    /**
     * Starts the upload and sync round trip. The user's remote routes are fetched,
     * uploadLocalRoutes uploads what they lack, then syncRoutesFromParse downloads what Realm
     * lacks.
     */
    public void uploadPendingRoutes() {

        queryParseRoutes(null, null,
                uploadLocalRoutesKey);
    }

    /**
     * Writes the newest leg's stats onto the working route's last trail segment, with order set to
     * the last marker index, and stores the same figures as the route totals. It needs a working
     * route that has at least one segment.
     */
    public void appendPosition(double length, double totalAscent, double totalDescent) {

        DistanceUnits distanceUnits = new DistanceUnits(context);

        String ascent = distanceUnits.formatAltitude(totalAscent);
        String descent = distanceUnits.formatAltitude(totalDescent);
        String lengthDist = distanceUnits.formatDistance(length);

        // E.g. with three markers the last segment gets order 2.
        int maxIndex = getMarkerCount() - 1;

        Realm realm = openRealm();

        RouteRecord routeRecord1 = (RouteRecord) realm.where(RouteRecord.class)
                .equalTo(routeNameKey, "New Route")
                .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID).findFirst();

        RealmList<TrailSegment> segments = routeRecord1.getTrailSegments();
        TrailSegment s = segments.get(segments.size() - 1);
        s.writeAscent(totalAscent);
        s.writeDescent(totalDescent);
        s.writeOrder(maxIndex);
        s.writeLength(length);


        realm.beginTransaction();

        routeRecord1.setLength(length);
        routeRecord1.setTotalAscent(totalAscent);
        routeRecord1.setTotalDescent(totalDescent);
        routeRecord1.setTrailSegments(segments);

        realm.commitTransaction();

        realm.close();

    }

    /**
     * Adds a marker and its coordinates to the in-memory lists. When persist is true, it also
     * appends a trail segment for the marker to the working route and rewrites the pin string from
     * all markers, which needs a working route such as createNewRoute makes.
     */
    public void addMarker(com.androidmapsextensions.Marker newMarker, boolean persist) {

        markers.add(newMarker);
        latLngs.add(new LatLng(newMarker.getPosition().latitude,
                newMarker.getPosition().longitude));

        if (persist) {
            Realm realm = openRealm();

            RouteRecord routeRecord1 = (RouteRecord) realm.where(RouteRecord.class)
                    .equalTo(routeNameKey, "New Route")
                    .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID).findFirst();

            RealmList<TrailSegment> segments = routeRecord1.getTrailSegments();

            if (segments == null) {
                segments = new RealmList<>();
            }
            // The segment's order is the new marker's index; e.g. 3 when this is the fourth
            // marker.
            TrailSegment s = new TrailSegment(newMarker.getPosition().latitude,
                    newMarker.getPosition().longitude, markers.size() - 1,
                    -1, -1, 0.0);
            realm.beginTransaction();
            segments.add(segments.size(), s);

            routeRecord1.setTrailSegments(segments);

            routeRecord1.setPins(buildPinString());

            realm.commitTransaction();

            realm.close();

        }

    }

    /**
     * Clears the in-memory pin state: removes each non-null marker from the map and empties both
     * lists. Realm is not touched.
     */
    public void clearMarkers() {

        latLngs = new ArrayList<>();

        if (markers.size() > 0) {

            for (int i = 0; i < markers.size(); i++) {

                if (markers.get(i) != null) {
                    markers.get(i).remove();
                }
            }
        }

        markers.clear();
    }

    /**
     * Checks Realm for a route with exactly this name and guide id; updateLocalRoutes uses it to
     * skip remote routes already stored locally.
     */
    public boolean routeExists(String name, String guideId) {

        Realm realm = openRealm();

        RealmQuery<RouteRecord> realmQuery
                = realm.where(RouteRecord.class);

        realmQuery.equalTo(routeNameKey, name)
                .equalTo(guideIdKey, guideId);

        RealmResults<RouteRecord> results = realmQuery.findAll();

        boolean exists = results.size() != 0;

        realm.close();

        return exists;

    }

    /**
     * Drops the first marker and coordinate from memory, then clears all of the working route's
     * stored pins and trail segments, not just the first entry.
     */
    public void removeFirstPin() {

        markers.remove(0);
        latLngs.remove(0);


        Realm realm = openRealm();

        RouteRecord routeRecord1 = (RouteRecord) realm.where(RouteRecord.class)
                .equalTo(routeNameKey, "New Route")
                .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID).findFirst();

        realm.beginTransaction();


        routeRecord1.setPins(null);
        routeRecord1.setTrailSegments(null);


        realm.commitTransaction();

        realm.close();


    }

    /**
     * Deletes a route on the default trail's guide id from Realm and, when it has an owner, queues
     * its remote deletion. It also deletes the route's waypoints from the waypoints Realm.
     */
    public void deleteRoute(String routeName) {

        Realm realm = openRealm();

        RealmResults<RouteRecord> results = realm.where(RouteRecord.class)
                .equalTo(routeNameKey, routeName)
                .equalTo(guideIdKey, AppDataManager.findTrailIdentifier(context,
                        AppConstants.Defaults.DEFAULT_TRAIL_ID))
                .findAll();

        RouteRecord realmObject = null;
        RouteRecord route = null;

        if (results.size() > 0) {
            realmObject = results.get(0);
            // The unmanaged copy outlives deleteFromRealm below, so the asynchronous delete query
            // can still read its guide id.
            route = realm.copyFromRealm(realm.where(RouteRecord.class)
                    .equalTo(routeNameKey, routeName)
                    .equalTo(guideIdKey, AppDataManager.findTrailIdentifier(context,
                            AppConstants.Defaults.DEFAULT_TRAIL_ID))
                    .findFirst());
        }

        // Only routes with an owner id are looked up remotely.
        if (route.getCreatedBy() != null) {

            queryParseRoutes(route, routeName, deleteFromParseKey);
        }

        realm.beginTransaction();

        realmObject.deleteFromRealm();

        realm.commitTransaction();

        realm.close();


        // remove the waypoints on the route from the Waypoints Realm
        Realm waypointRealm = openSecondaryRealm();

        RealmResults<Waypoint> resultsW = waypointRealm
                .where(Waypoint.class)
                .equalTo("selection_id",
                        AppConstants.Defaults.DEFAULT_TRAIL_ID)
                .equalTo("route_name", routeName)
                .findAll();

        if (resultsW.size() > 0) {

            waypointRealm.beginTransaction();

            resultsW.deleteAllFromRealm();

            waypointRealm.commitTransaction();

        }

        waypointRealm.close();

    }

    /**
     * Deletes all records named "New Route" on the default trail.
     */
    public void clearUnsavedRoute() {

        Realm realm = openRealm();

        RealmResults<RouteRecord> results = realm.where(RouteRecord.class)
                .equalTo(routeNameKey, "New Route")
                .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID)
                .findAll();

        if (results.size() > 0) {

            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }

        realm.close();

    }


    // getters:
    List<LatLng> latLngs = new ArrayList<>();

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public List<com.androidmapsextensions.Marker> getMarkers() {
        return markers;
    }

    /**
     * Reports zero when markers is null, as it is after the second constructor.
     */
    public int getMarkerCount() {

        if (markers == null) {
            return 0;
        }
        return markers.size();
    }

    /**
     * Counts the named routes, every record except the working one, whose guide id matches the
     * default trail's.
     */
    public int countUnsavedRoutes() {

        Realm realm = openRealm();

        RealmResults<RouteRecord> resultsRoutes = realm.where(RouteRecord.class)
                .notEqualTo(routeNameKey, "New Route")
                .equalTo(guideIdKey, AppDataManager.findTrailIdentifier(context,
                        AppConstants.Defaults.DEFAULT_TRAIL_ID))
                .findAll();

        int count = resultsRoutes.size();

        realm.close();

        return count;

    }

    /**
     * Returns the pins of the named route on the default trail. The list is empty when no such
     * route exists, and the result is null when its pin string is null or has fewer than two pins.
     */
    public List<LatLng> loadRoutePins(String routeName) {

        List<LatLng> pins = new ArrayList<>();

        Realm realm = openRealm();

        RealmResults<RouteRecord> realmResults = realm.where(RouteRecord.class)
                .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID)
                .equalTo(routeNameKey, routeName)
                .findAll();

        if (realmResults.size() > 0) {

            pins = parsePins(realmResults.get(0).getPins());
        }

        realm.close();
        return pins;
    }


    /**
     * Lists saved route names for the default trail's guide id, leaving out the working route,
     * sorted by name. With none, it returns a one-element array holding the localized
     * no-saved-routes text, so the result is never empty.
     */
    public String[] getRouteNames() {

        String[] noRoutes = {
                context.getString(R.string.no_saved_routes)
        };

        String guideId = AppDataManager.findTrailIdentifier(context,
                AppConstants.Defaults.DEFAULT_TRAIL_ID);

        Realm realm = openRealm();

        RealmQuery<RouteRecord> realmQuery
                = realm.where(RouteRecord.class);
        realmQuery
                .equalTo(guideIdKey, guideId);

        RealmResults<RouteRecord> realmResults = realmQuery.notEqualTo(routeNameKey, "New Route").findAll();

        int size = realmResults.size();

        if (size == 0) {
            realm.close();
            return noRoutes;
        }

        // return string array
        RealmResults<RouteRecord> results
                = realmResults.sort(routeNameKey);

        int length = results.size();
        String[] routeNames = new String[length];

        for (int i = 0; i < length; i++) {
            RouteRecord routeRecord = results.get(i);
            routeNames[i] = routeRecord.getRouteName();
        }

        realm.close();
        return routeNames;

    }


    /**
     * Returns the working route's trail segments, or null when there is no working route.
     */
    public List<TrailSegment> getNewRouteWaypoints() {

        Realm realm = openRealm();

        RouteRecord routeRecord1 = null;

        RealmResults<RouteRecord> realmResults1
                = realm.where(RouteRecord.class)
                .equalTo(routeNameKey, "New Route")
                .equalTo(trailIdKey, AppConstants.Defaults.DEFAULT_TRAIL_ID)
                .findAll();

        if (realmResults1.size() > 0) {

            routeRecord1 = realmResults1.get(0);
        }

        List<TrailSegment> waypoints = null;

        if (routeRecord1 != null) {

            waypoints = routeRecord1.getTrailSegments();
        }

        realm.close();

        return waypoints;

    }


    // write the new route to Realm, which when the following condition
    // is met--that the route name is 'New Route' on the default trail,
    // takes on status of edited route
    public void createNewRoute() {

        // Removing any earlier working route first means this insert leaves exactly one record
        // named "New Route" on the default trail.
        clearUnsavedRoute();

        Realm realm = openRealm();

        realm.beginTransaction();

        String trailId = AppConstants.Defaults.DEFAULT_TRAIL_ID;

        RouteRecord routeRecord = new RouteRecord();
        routeRecord.setRouteName("New Route");
        routeRecord.setTrailId(trailId);
        routeRecord.setGuideId(AppDataManager.findTrailIdentifier(context,
                AppConstants.Defaults.DEFAULT_TRAIL_ID));


        // Without a signed-in user the owner stays null; uploadLocalRoutes can fill it in later
        // once a user is signed in.
        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null && currentUser.getUsername() != null) {

            routeRecord.setCreatedBy(currentUser.getObjectId());
        }

        realm.insert(routeRecord);

        realm.commitTransaction();

        realm.close();
    }

    public void noOp() {

    }
}
