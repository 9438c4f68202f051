/*
 * Loads a selection's trail tracks and waypoints into Realm, and builds walking routes between
 * waypoints over a graph of trail junctions. loadTrail reads the cached tracks file, or downloads
 * it from Parse when the cache is empty and the device is online. It turns each trail's coordinate
 * string into TrailPoints with buildTrailNodes, pads each trail's junctions so both trail ends are
 * covered, and stores a SelectionRecord and the Trail2 rows. It then publishes a GeoTreeNode
 * spatial index through Globals and finishes with loadWaypoints. buildRoute snaps positions
 * through that index in findNodeAt and reads the stored records, so it only finds routes after
 * loadTrail has built them. The constructor sets the static context and sessionHelper, and
 * buildTrailNodes widens the global bounds in AppConstants.Defaults that loadTrail uses for the
 * index.
 */
package com.ellelor.hsa_library.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.ellelor.hsa_library.AppConstants;
import com.ellelor.hsa_library.GeoHelper;
import com.ellelor.hsa_library.Globals;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.library.NativeLibraryJniInterfaces;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.Callback;
import com.ellelor.hsa_library.utils.FileStorageHelper;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The context and sessionHelper fields are static but are only assigned by the constructor, so the
 * Realm openers, replaceWaypoints and buildTrailNodes need an instance to have been built first,
 * and the newest instance's context is the one all of them use.
 */
public class TrailLoader {

    /**
     * Key names read from the tracks file: the first group sits at its top level, ID through
     * JUNCTIONS sit on each trail object, and the last three sit on each junction entry.
     */
    public static final String PRIMARY_TRAIL = "primary_trail";
    public static final String TRAIL_LENGTH = "trail_length";
    public static final String SECONDARY_DIRECTION = "secondary_direction";
    public static final String NOTES = "notes";
    public static final String PRIMARY_DIRECTION = "primary_direction";
    public static final String TRAIL_OBJECTS = "trail_objects";
    public static final String LINE_WIDTH = "line_width";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String COORDINATES = "coordinates";
    public static final String COLOR = "color";
    public static final String JUNCTIONS = "junctions";
    public static final String TRAIL_ID = "trailID";
    public static final String THAT_TRAIL_INDEX = "thatTrailIndex";
    public static final String THIS_TRAIL_INDEX = "thisTrailIndex";

    /**
     * Key prefixes for the two endpoint groups of a route leg. buildRoute finds these groups again
     * with startsWith, and the numeric keys of the other groups can never begin with either
     * prefix.
     */
    private static final String START_PREFIX = "start_";
    private static final String END_PREFIX = "end_";
    private static GeoHelper settings = new GeoHelper();
    private static Context context;
    /**
     * Shared reader for the cached tracks.ghon and waypoints.json files of a selection.
     */
    private static FileStorageHelper fileCache = new FileStorageHelper();
    /**
     * Rebuilt by each constructor call. It provides the online check, the current route name and
     * the waypoint refresh used below.
     */
    private static AppDataManager sessionHelper;
    private Callback listener;

    /**
     * Assigning the static context from an instance constructor means a later TrailLoader replaces
     * the context that earlier instances use.
     */
    public TrailLoader(Context context) {
        this.context = context;
        sessionHelper = new AppDataManager(context);
    }

    /**
     * Uses the opener without migration. loadTrail picks the migrating opener itself when the
     * tracks are flagged as new.
     */
    private static Realm openTrailRealm() {
        RealmInstances realmInstances = new RealmInstances();
        return realmInstances.openTrailLineNoMigration(context);
    }

    private static Realm openWaypointRealm() {
        RealmInstances realmInstances = new RealmInstances();
        return realmInstances.openWaypoints(context);
    }

    /**
     * Replaces the whole waypoint set of the default selection. Old rows are deleted in one
     * transaction, then each map entry becomes a Waypoint whose key is its id, is refreshed
     * against the trail Realm, and is inserted in a second transaction. An entry for which
     * refreshWaypoint returns null is left out, so the stored set can be smaller than the map.
     */
    private void replaceWaypoints(Realm waypointRealm, Realm trailRealm, Map<String, BundleItem> map) {
        Iterator <Map.Entry<String, BundleItem>> entries = map.entrySet().iterator();
        RealmResults<Waypoint> rows = waypointRealm.where(Waypoint.class)
                .equalTo("selection_id", AppConstants.Defaults.DEFAULT_SELECTION_ID)
                .findAll();
        if(rows.size() > 0) {
            waypointRealm.beginTransaction();
            rows.deleteAllFromRealm();
            waypointRealm.commitTransaction();
        }

        // The pending next-route group is dropped when the session has no next route, before the
        // new waypoints are matched.
        if(!sessionHelper.hasNextRoute()) {
            Globals.getInstance().setNextRouteGroup(null);
        }
        // The route name and the selection id are both the default selection id, matching the
        // query that deleted the old rows.
        String routeName = AppConstants.Defaults.DEFAULT_SELECTION_ID;
        String selectionId = AppConstants.Defaults.DEFAULT_SELECTION_ID;
        List<Waypoint> list = new ArrayList<>();

        while(entries.hasNext()) {
            Map.Entry<String, BundleItem> entry = entries.next();
            Waypoint wp = new Waypoint(entry.getKey(), selectionId, entry.getValue());
            Waypoint newWaypoint = sessionHelper.refreshWaypoint(trailRealm, routeName, wp);
            if(newWaypoint != null) {
                list.add(newWaypoint);
            }
        }

        // The insert transaction runs even when every refresh returned null, in which case it
        // commits an empty list.
        waypointRealm.beginTransaction();
        waypointRealm.insert(list);
        waypointRealm.commitTransaction();
    }


    /**
     * Snaps a map position to the nearest TrailPoint in the current route group. It returns null
     * while no group is published: loadTrail clears the group at the start of a rebuild and sets
     * it again only at the end.
     */
    private TrailPoint findNodeAt(LatLng latLng) {
        GeoTreeNode group = Globals.getInstance().getCurrentRouteGroup();
        if(group == null) {
            return null;
        }

        TrailPoint trailPoint = group.findNearest(latLng.latitude, latLng.longitude);
        return trailPoint;
    }


    /**
     * Parses one trail's coordinate string with the native parser. Each row holds distance,
     * latitude, longitude and elevation, and each row becomes a TrailPoint whose index is its row
     * number. The same pass saves the trail as an encoded polyline preference and widens the
     * global bounding box that loadTrail passes to GeoTreeNode. The result is the list created
     * here, and it is empty when the parser returns no rows.
     */
    private RealmList<TrailPoint> buildTrailNodes(String coordPart, String trailName, String trailId) {
        RealmList<TrailPoint> trailPoints = new RealmList<>();
        List<LatLng> polyPoints = new ArrayList<>();
        String selectionId = AppConstants.Defaults.DEFAULT_SELECTION_ID;
        double [][]res = NativeLibraryJniInterfaces.getAllCoords(coordPart);
        int length = res.length;

        // Each extreme starts at the opposite limit, so the first point sets all four. A single
        // point at 45.2, -121.7 gives min and max latitude 45.2 and min and max longitude -121.7.
        double max_lat = -90;
        double min_lat = 90;
        double max_lng = -180;
        double min_lng = 180;

        for(int i=0; i<length; i++) {

            double latitude = res[i][1]; // JNI row: distance, latitude, longitude, elevation
            double longitude = res[i][2];
            double elevation = res[i][3];
            double distance = res[i][0];
            polyPoints.add(new LatLng(latitude, longitude));

            // The row number i is the point's index within this trail. Junction indices in the
            // tracks file refer to these indices, and so does Trail2.getPoint in buildRoute.
            trailPoints.add(new TrailPoint(selectionId, false, latitude,longitude, elevation, distance, i, trailName, trailId));

            if(latitude < min_lat) {
                min_lat = latitude;
            }
            if(latitude > max_lat) {
                max_lat = latitude;
            }
            if(longitude < min_lng) {
                min_lng = longitude;
            }
            if(longitude > max_lng) {
                max_lng = longitude;
            }

        }



        // Save polyline
        String encoded = PolyUtil.encode(polyPoints);
        // The polyline is keyed by the default selection id and the trail id. apply() writes the
        // value in the background, so the method does not wait for the disk.
        String prefs = context.getString(R.string.prefs);
        SharedPreferences settings = context.getSharedPreferences(prefs,0);
        SharedPreferences.Editor ed = settings.edit();
        String key = "encoded_polyline_" + AppConstants.Defaults.DEFAULT_SELECTION_ID + "_" + trailId;
        ed.putString(key, encoded);
        ed.apply();

        // These bounds only ever grow, across trails and across calls, because nothing in this
        // class lowers them. The cast to float can round an extreme value slightly.
        if(min_lat < AppConstants.Defaults.MIN_LATITUDE) {
            AppConstants.Defaults.MIN_LATITUDE = (float)min_lat;
        }
        if(max_lat > AppConstants.Defaults.MAX_LATITUDE) {
            AppConstants.Defaults.MAX_LATITUDE = (float)max_lat;
        }
        if(min_lng < AppConstants.Defaults.MIN_LONGITUDE) {
            AppConstants.Defaults.MIN_LONGITUDE = (float)min_lng;
        }
        if(max_lng > AppConstants.Defaults.MAX_LONGITUDE) {
            AppConstants.Defaults.MAX_LONGITUDE = (float)max_lng;
        }

        return trailPoints;
    }

    /**
     * Builds a route through each pair of consecutive waypoints. For each leg it snaps both ends
     * to trail nodes and makes one graph vertex per junction group on every active trail, plus the
     * two endpoint groups. Edges along a trail are weighted by distance, and crossings between
     * trails get weight 1. PathFinder then finds the leg's path. It returns null when there is no
     * selection record, when an end cannot be snapped, or when any leg has no path. With fewer
     * than two waypoints there are no legs and the list comes back empty.
     */
    public LinkedList<TrailPoint> buildRoute(Realm realm, List<LatLng> latLngWaypoints){
        LinkedList<TrailPoint> trailNodes = new LinkedList<>();

        RealmResults<SelectionRecord> rows = realm.where(SelectionRecord.class).equalTo("selection_id", AppConstants.Defaults.DEFAULT_SELECTION_ID).findAll();
        SelectionRecord rec = null;
        if(rows.size() > 0) {
            rec = (SelectionRecord)rows.get(0);
        }

        if(rec != null) {
            // Copies the record out of Realm, so the active trail ids are read from a detached
            // object rather than the live query result.
            SelectionRecord selection = realm.copyFromRealm(rec);
            String [] activeTrailIds = selection.getActiveTrailIds();

            // Each pass is a separate leg from waypoint pathIndex to pathIndex + 1. Both the group
            // list and the edge list start empty for each leg.
            for(int pathIndex = 0; pathIndex < latLngWaypoints.size() - 1; pathIndex++) {
                List<JunctionGroup> junctionGroups = new ArrayList<>();
                List<TrailEdge> edges = new ArrayList<>();

                // Get Junction Points represented by Trail Nodes
                TrailPoint startPoint = findNodeAt(latLngWaypoints.get(pathIndex)); //The fixed start node
                TrailPoint endPoint = findNodeAt(latLngWaypoints.get(pathIndex + 1)); //The fixed end node

                // Can we connect start and end??
                if (startPoint == null || endPoint == null) {
                    return null;
                }
                // These trail ids decide which active trail receives the start and end groups in
                // the loop below.
                String startTrailId = startPoint.getTrailId();
                String endTrailId = endPoint.getTrailId();

                for (int i = 0; i < activeTrailIds.length; i++) {
                    String activeTrailId = activeTrailIds[i];
                    RealmResults<Trail2> q = realm.where(Trail2.class).equalTo("selectionId", AppConstants.Defaults.DEFAULT_SELECTION_ID).equalTo("trailId", activeTrailId).findAll();
                    Trail2 trail = null;
                    if (q.size() > 0) {
                        trail = (Trail2) q.get(0);
                    }

                    RealmList<Junction> junctions = trail.getJunctions();
                    List<JunctionGroup> trailJunctionGroups = new ArrayList<>();

                    // Endpoint groups join the trail they snapped to, so they are sorted and
                    // linked together with that trail's junctions. Their junction list is null,
                    // which makes the crossover pass skip them.
                    if(startTrailId.equals(activeTrailId)) {
                        trailJunctionGroups.add(new JunctionGroup(START_PREFIX, startPoint, null))	;
                    }
                    if(endTrailId.equals(activeTrailId)) {
                        trailJunctionGroups.add(new JunctionGroup(END_PREFIX, endPoint, null))	;
                    }

                    // Holds the point indices that are already grouped, so that several junctions
                    // at one point form a single group. For junctions at indices 5, 5 and 9, the
                    // first one builds a group for 5 holding both junctions, the second is
                    // skipped, and 9 gets its own group.
                    List<Integer> presentSet = new ArrayList<>();

                    for(int j = 0; j < junctions.size(); j++) {
                        List<Junction> list = new ArrayList<>();
                        Junction junction = junctions.get(j);

                        int thisPointIndex = junction.getThisPointIndex2();

                        // See if we've already used this key, if so skip
                        boolean found = false;
                        if (presentSet.size() > 0) {
                            for (int k = 0; k < presentSet.size(); k++) {
                                int value = (Integer) presentSet.get(k);
                                if (thisPointIndex == value) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if(found) {
                            continue;
                        }

                        // Numeric keys never start with the start_ or end_ prefix, so the endpoint
                        // search below cannot mistake one of these groups for an endpoint.
                        String key = "" + (junctionGroups.size() + 1);
                        // The group's point is this trail's point at the junction index. That
                        // point gives the group its distance along the trail, which the edge
                        // weights below use.
                        TrailPoint point = trail.getPoint(junction.getThisPointIndex2());

                        list.add(junction);

                        // Collects every other junction at the same index into this group. An
                        // index is recorded in presentSet only when such a duplicate exists, which
                        // is the case where a later junction would otherwise build the same group
                        // again.
                        for(int i2 = 0; i2 < junctions.size(); i2++) {
                            if (i2 == j) {
                                continue; //Skip self
                            }
                            Junction junction2 = junctions.get(i2);

                            if(thisPointIndex == junction2.getThisPointIndex2()) {
                                presentSet.add(thisPointIndex);
                                list.add(junction2);
                            }
                        }

                        trailJunctionGroups.add(new JunctionGroup(key, point, list));
                    }

                    // Add these JGs to the master list
                    junctionGroups.addAll(trailJunctionGroups);

                    // Order this trail's groups before linking neighbours
                    Collections.sort(trailJunctionGroups);

                    // Edges - Within this trail
                    for (int i2 = 0; trailJunctionGroups.size() > 1 && i2 < trailJunctionGroups.size(); i2++) {

                        if (i2 == 0) {
                            //First
                            int distanceSeparation = (int)(trailJunctionGroups.get(i2).getPoint().getDistance() - trailJunctionGroups.get(i2+1).getPoint().getDistance());
                            edges.add(new TrailEdge("along_trail",trailJunctionGroups.get(i2), trailJunctionGroups.get(i2+1), Math.abs(distanceSeparation)));
                        } else if (i2 == (trailJunctionGroups.size() - 1)) {
                            //Last
                            int distanceSeparation = (int)(trailJunctionGroups.get(i2).getPoint().getDistance() - trailJunctionGroups.get(i2-1).getPoint().getDistance());
                            edges.add(new TrailEdge("along_trail",trailJunctionGroups.get(i2), trailJunctionGroups.get(i2-1), Math.abs(distanceSeparation)));
                        } else {
                            // Neither first nor last
                            int distanceSeparation1 = (int)(trailJunctionGroups.get(i2).getPoint().getDistance() - trailJunctionGroups.get(i2+1).getPoint().getDistance());
                            int distanceSeparation2 = (int)(trailJunctionGroups.get(i2).getPoint().getDistance() - trailJunctionGroups.get(i2-1).getPoint().getDistance());

                            double weight1 = Math.abs(distanceSeparation1);
                            double weight2 = Math.abs(distanceSeparation2);
                            edges.add(new TrailEdge("along_trail",trailJunctionGroups.get(i2), trailJunctionGroups.get(i2+1), weight1));
                            edges.add(new TrailEdge("along_trail",trailJunctionGroups.get(i2), trailJunctionGroups.get(i2-1), weight2));
                        }

                    } // end - for each jg2

                } // For each active_trail (1..n)




                // Edges - precalculate any crossovers
                for(int j = 0; j < junctionGroups.size(); j++) {
                    JunctionGroup group1 = (JunctionGroup) junctionGroups.get(j);
                    List<Junction> list1 = group1.getJunctions();
                    if (list1 != null) {
                        for (int j1 = 0; j1 < list1.size(); j1++) {
                            Junction junction1 = list1.get(j1);
                            if( junction1.getThatPointIndex2() != -1) {
                                for (int j2 = 0; j2 < junctionGroups.size(); j2++) {
                                    if (j2 == j) {
                                        continue; // Skip self
                                    }

                                    JunctionGroup group2 = (JunctionGroup) junctionGroups.get(j2);
                                    List<Junction> list2 = group2.getJunctions();
                                    if (list2 != null) {
                                        for (int k = 0; k < list2.size(); k++) {
                                            Junction junction2 = list2.get(k);
                                            if (junction1.getThatPointName2().equals(junction2.getThisPointName2()) &&
                                                    junction1.getThatPointIndex2() == junction2.getThisPointIndex2()) {
                                                // The keys are readable descriptions of the
                                                // crossing. Weight 1 makes a crossing almost free
                                                // compared with distances along a trail.
                                                String key1 = junction1.getThisPointName2() + " point " + junction1.getThisPointIndex2() +
                                                        " connects " + junction2.getThisPointName2() + " point  " + junction2.getThisPointIndex2();
                                                TrailEdge edge1 = new TrailEdge(key1, group1, group2, 1);
                                                String key2 = junction2.getThisPointName2() + " point " + junction2.getThisPointIndex2() +
                                                        " connects " + junction1.getThisPointName2() + " point  " + junction1.getThisPointIndex2();
                                                TrailEdge edge2 = new TrailEdge(key2, group2, group1, 1); // Note: reverse order

                                                // Add reverse edges
                                                edges.add(edge1);
                                                edges.add(edge2);
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    }
                }



                // Solve paths
                Graph g = new Graph(junctionGroups, edges);
                // PathFinder works on the graph of this leg only. Its start must be set before
                // findPath is called.
                PathFinder finder = new PathFinder(g);

                // The loop finds the endpoint groups in the master list by key prefix. When
                // several keys match, the last index wins, and an index stays 0 if none matches.
                int startIndex = 0;
                int endIndex = 0;

                for(int j = 0; j < junctionGroups.size(); j++) {
                    if(((JunctionGroup)junctionGroups.get(j)).getKey().startsWith(START_PREFIX)) {
                        startIndex = j;
                    }
                    if(((JunctionGroup)junctionGroups.get(j)).getKey().startsWith(END_PREFIX)) {
                        endIndex = j;
                    }
                }

                finder.setStart(junctionGroups.get(startIndex)); // start is "start_"
                // A null path means the two ends are not connected in this leg's graph, and then
                // the whole route fails rather than returning the legs built so far.
                LinkedList<JunctionGroup> path = finder.findPath(junctionGroups.get(endIndex)); // end is "end_"
                if(path == null) {
                    return null;
                }


                // Only the TrailPoint of each group on the path is appended. The route therefore
                // holds junction and endpoint nodes, not the trail points between them.
                for(int j=0; j<path.size(); j++) {
                    trailNodes.add(path.get(j).getPoint());
                }
            } // end - for each waypoint...

            return trailNodes;
        } // endif rec != null

        return null;
    }



    /**
     * Loads the trail tracks for the selection, then its waypoints.
     * @param settingsDir
     * @param selectionId
     *
     * @return 0 if the tracks could not be loaded, otherwise the waypoint load result
     */
    public Integer loadTrail(Context settingsDir, String selectionId) {
        // Gathers the points of every trail so the spatial index built at the end covers all of
        // them.
        RealmList<TrailPoint> allPoints = new RealmList<>();

        String prefs = settingsDir.getString(R.string.prefs);
        SharedPreferences settings = settingsDir.getSharedPreferences(prefs,0);
        // With tracks_new_ set, the migrating Realm opener is used and the tracks are rebuilt even
        // when stored rows exist.
        boolean newTracks = settings.getBoolean("tracks_new_" + selectionId, false);
        RealmInstances realmInstances = new RealmInstances();
        Realm trailRealm = newTracks ? realmInstances.openTrailLine(settingsDir, selectionId) : realmInstances.openTrailLineNoMigration(settingsDir);
        int existing = trailRealm.where(Trail2.class)
                .equalTo("selectionId", selectionId)
                .findAll()
                .size();

        // A rebuild happens when the tracks are flagged new or when no Trail2 rows are stored for
        // the selection. Both route groups are cleared first, so findNodeAt returns null until the
        // new index is published.
        if(newTracks || existing <= 0) {
            Globals g = Globals.getInstance();
            g.setCurrentRouteGroup(null);
            g.setNextRouteGroup(null);

            // The cache is tried first. On a miss, the method downloads tracksGHON from the Parse
            // TrailObject whose androidTrailId equals selectionId, saves it with its tracksUpdate
            // time, and reads it again. Being offline, finding no object, a Parse error or a saved
            // file that still cannot be read all close the Realm and return 0. query.find() and
            // getData() are the blocking Parse calls, so this must run off the main thread.
            HashMap object = fileCache.readObjectFromFile(settingsDir, selectionId,"tracks.ghon" );
            if(object == null) {
                //Try:
                if(sessionHelper.isOnline()) {
                    ParseQuery query = ParseQuery.getQuery("TrailObject");
                    query.whereEqualTo("androidTrailId", selectionId);
                    try {
                        List list = query.find();
                        final int count = list.size();
                        if(count > 0) {
                            ParseObject trailObj = (ParseObject)list.get(0);
                            Date date = trailObj.getDate("tracksUpdate");
                            long timestamp = date.getTime();

                            ParseFile file = (ParseFile)trailObj.get("tracksGHON");
                            byte[] data = file.getData();
                            FileStorageHelper cache = new FileStorageHelper();
                            cache.saveTracks(settingsDir, data, timestamp, selectionId);

                            object = fileCache.readObjectFromFile(settingsDir, selectionId,"tracks.ghon" );
                            if(object == null) {

                                trailRealm.close();
                                return 0;
                            }
                        } else {
                            trailRealm.close();
                            return 0;
                        }
                    } catch (com.parse.ParseException e) {
                        trailRealm.close();
                        return 0;
                    }
                } else {
                    trailRealm.close();
                    return 0;
                }
            }

            String primary_trail = null;
            double trail_length = 0.0d;
            String notes = null;
            String primary_direction = null;
            String secondary_direction = null;

            SharedPreferences.Editor ed = settings.edit();

            // primary_exists_ is set to 1 for a non-empty primary list and to -1 for an empty one,
            // and it is left untouched when the key is missing. The ids are joined with commas, so
            // ["a","b"] becomes "a,b".
            if (object.containsKey(PRIMARY_TRAIL)) {
                ArrayList arr = (JSONArray) object.get(PRIMARY_TRAIL);
                if(arr.size() > 0) {
                    ed.putInt("primary_exists_" + selectionId, 1);
                    ed.commit();
                    primary_trail = arr.get(0).toString();
                    for (int i = 0; i < arr.size(); i++) {
                        String id = arr.get(i).toString();
                        primary_trail = (i == 0) ? id : primary_trail + "," + id;
                    }
                } else {
                    ed.putInt("primary_exists_" + selectionId, -1);
                    ed.commit();
                }
            }

            // Parsing the string form accepts either a JSON number or a numeric string.
            if (object.containsKey(TRAIL_LENGTH)) {
                trail_length = Double.parseDouble(object.get(TRAIL_LENGTH).toString());
            }

            if (object.containsKey(NOTES)) {
                notes = object.get(NOTES).toString();
            }

            // The directions are read only when trail objects are present. The SelectionRecord and
            // the spatial index are likewise built only in that case.
            if (object.containsKey(TRAIL_OBJECTS)) {

                if (object.containsKey(PRIMARY_DIRECTION)) {
                    primary_direction = (String)object.get(PRIMARY_DIRECTION);
                }

                if (object.containsKey(SECONDARY_DIRECTION)) {
                    secondary_direction = (String)object.get(SECONDARY_DIRECTION);
                }

                ArrayList trail_objects = (JSONArray) object.get(TRAIL_OBJECTS);
                List<Trail2> tracks = new ArrayList<>();

                long start = System.currentTimeMillis();

                // Reset for each trail; stays null when that trail has no junctions entry
                Junction [] junctions = null;
                String activeTrails = null;

                // The trail ids are joined with commas in file order and stored on the
                // SelectionRecord. buildRoute later reads them back as its active trail ids.
                for (int k = 0; k < trail_objects.size(); k++) {
                    junctions = null;
                    HashMap trailObj = (JSONObject)trail_objects.get(k);
                    if(k == 0) {
                        activeTrails = (String)trailObj.get(ID);
                    } else {
                        activeTrails = activeTrails + "," + (String)trailObj.get(ID);
                    }

                    String name = null;
                    if (trailObj.containsKey(ID)) {
                        name = (String)trailObj.get(ID);
                    }

                    String trailName = null;
                    if (trailObj.containsKey(NAME)) {
                        trailName = trailObj.get(NAME).toString();
                    }

                    String color = "FFFF0000"; // ...eew red
                    if (trailObj.containsKey(COLOR)) {
                        String userHex = (String)trailObj.get(COLOR);
                        if(userHex != null) {
                            color = userHex;
                        }
                    }
                    // The colour is converted to an int and saved per trail under a key built from
                    // selectionId and the trail id.
                    int converted = Trail2.parseHexColor(color);
                    ed.putInt("encoded_polyline_color_" + selectionId + "_" + name, converted);
                    ed.apply();

                    String coordinates = null;
                    if (trailObj.containsKey(COORDINATES)) {
                        coordinates = (String)trailObj.get(COORDINATES);
                    }

                    start = System.currentTimeMillis();
                    // Besides returning the points, this call saves the trail polyline and widens
                    // the global bounds that the index below uses.
                    RealmList<TrailPoint> trailPoints = buildTrailNodes(coordinates, trailName, name);
                    if(trailPoints == null) {
                        trailRealm.close();
                        return 0;
                    }
                    allPoints.addAll(trailPoints);


                    // Uses the default width unless the trail object gives its own, which is
                    // parsed from its string form.
                    float line_width = AppConstants.Defaults.DEFAULT_LINE_WIDTH;
                    if (trailObj.containsKey(LINE_WIDTH)) {
                        line_width = Float.parseFloat(trailObj.get(LINE_WIDTH).toString());
                    }

                    // Makes each trail's junction list reach its first and last point. When no
                    // junction sits at index 0, or none at the last index, a padding junction with
                    // target index -1 is added there, with the start padding first and the end
                    // padding last. A 50-point trail with junctions at 12 and 30 becomes 0, 12,
                    // 30, 49. These padding junctions give buildRoute a group at each end of the
                    // trail.
                    if (trailObj.containsKey(JUNCTIONS)) {

                        ArrayList jnArray = (JSONArray) trailObj.get(JUNCTIONS);
                        if((jnArray != null) && (jnArray.size() >= 1)) {

                            junctions = new Junction[jnArray.size()];
                            for (int i = 0; i < jnArray.size(); i++) {
                                HashMap junction = (JSONObject) jnArray.get(i);
                                // Each entry names the other trail and gives the point index on
                                // both trails. A missing key fails on toString, and an index that
                                // is not a number fails in parseInt.
                                String that_trail_id = junction.get(TRAIL_ID).toString();
                                int that_trail_index = Integer.parseInt(junction.get(THAT_TRAIL_INDEX).toString());
                                int this_trail_index = Integer.parseInt(junction.get(THIS_TRAIL_INDEX).toString());

                                junctions[i] = new Junction(this_trail_index, that_trail_index, name, that_trail_id);
                            }
                            // For a trail with no points, lastIndex is -1, so the end padding is
                            // created at index -1.
                            final int lastIndex = trailPoints.size() - 1;
                            boolean test1 = false;
                            boolean test2 = false;
                            for (int i = 0; i < junctions.length; i++) {
                                if (junctions[i].getThisPointIndex2() == 0) {
                                    test1 = true;
                                }
                                if (junctions[i].getThisPointIndex2() == lastIndex) {
                                    test2 = true;
                                }
                            }

                            int length1 = junctions.length;
                            if (test1 == false) {
                                length1++;
                            }
                            if (test2 == false) {
                                length1++;
                            }
                            Junction[] duped = null;
                            // The array is rebuilt only when padding is needed. The three branches
                            // cover padding at the start only, at the end only, or at both ends.
                            if (length1 != junctions.length) {

                                Junction start1 = null;
                                Junction end1 = null;

                                if (test1 == false) {
                                    start1 = new Junction(0, -1, name, null);
                                }
                                if (test2 == false) {
                                    end1 = new Junction(lastIndex, -1, name, null);
                                }

                                int index = 0;
                                if ((test1 == false) && (test2 == false)) {
                                    duped = new Junction[junctions.length + 2];
                                    duped[index++] = start1;

                                    for (int i = 0; i < junctions.length; i++) {
                                        duped[index++] = junctions[i];
                                    }

                                    duped[index++] = end1;

                                } else if ((test1 == false) && (test2 != false)) {
                                    duped = new Junction[junctions.length + 1];
                                    duped[index++] = start1;

                                    for (int i = 0; i < junctions.length; i++) {
                                        duped[index++] = junctions[i];
                                    }

                                } else if ((test1 != false) && (test2 == false)) {
                                    duped = new Junction[junctions.length + 1];

                                    for (int i = 0; i < junctions.length; i++) {
                                        duped[index++] = junctions[i];
                                    }

                                    duped[index++] = end1;
                                }

                                junctions = duped; // replace with the array padded by start/end junctions
                            }

                        } else {
                            // An empty junction array gets exactly the two padding junctions. On a
                            // one-point trail, both sit at index 0.
                            junctions = new Junction[2];
                            final int lastIndex = trailPoints.size() - 1;

                            Junction start1 = new Junction(0, -1, name, null);
                            Junction end1 = new Junction(lastIndex, -1, name, null);

                            int index = 0;
                            junctions[index++] = start1;
                            junctions[index++] = end1;
                        }



                    }

                    // The Realm list keeps the order of the array, so any padding stays first and
                    // last.
                    RealmList<Junction> jListRealm = new RealmList<>();
                    // junctions stays null when this trail has no junctions entry, and then the
                    // trail gets an empty list.
                    if(junctions != null) {
                        for(int z=0; z<junctions.length; z++) {
                            jListRealm.add(junctions[z]);
                        }
                    }

                    // Trails are stored under the default selection id, which is the id that
                    // buildRoute queries.
                    Trail2 t = new Trail2(AppConstants.Defaults.DEFAULT_SELECTION_ID, trailPoints, trailName, name, color, line_width, false);
                    t.setJunctions(jListRealm);
                    tracks.add(t);

                }

                // The record and all the tracks are inserted in one transaction, so buildRoute
                // never sees a record from this load without its trails.
                SelectionRecord rec = new SelectionRecord(selectionId, primary_trail, activeTrails, primary_direction, secondary_direction, trail_length, notes);

                trailRealm.beginTransaction();
                trailRealm.insert(rec);
                trailRealm.insert(tracks);
                trailRealm.commitTransaction();

                String routeName = AppConstants.Defaults.DEFAULT_SELECTION_ID;
                // The index bounds come from the global box that buildTrailNodes widened, so the
                // box covers every point just built. Publishing the index lets findNodeAt snap
                // positions again.
                GeoTreeNode routeGroup = new GeoTreeNode(routeName, routeName, AppConstants.Defaults.MIN_LONGITUDE, AppConstants.Defaults.MAX_LONGITUDE, AppConstants.Defaults.MIN_LATITUDE, AppConstants.Defaults.MAX_LATITUDE);
                routeGroup.insertAll(allPoints);
                g.setCurrentRouteGroup(routeGroup);
            }

        }

        // Waypoints are only forced to reload when the tracks were (re)loaded
        Integer result = loadWaypoints(settingsDir, trailRealm, selectionId, newTracks || existing <= 0);
        trailRealm.close();
        return result;
    }


    /**
     * Reloads waypoints when they are flagged new, when none exist for the current route name, or
     * when overwrite is set, and otherwise returns 1 without reading anything. It reads the cached
     * waypoints.json first and downloads it from Parse on a miss, just as the tracks are fetched.
     * Every failure closes the waypoint Realm and returns -1, and loadTrail passes that value on
     * to its caller. The caller keeps ownership of trailRealm and closes it.
     */
    public Integer loadWaypoints(Context settingsDir, Realm trailRealm, String selectionId, boolean overwrite) {
        Realm waypointRealm = openWaypointRealm();
        String prefs = settingsDir.getString(R.string.prefs);
        SharedPreferences settings = settingsDir.getSharedPreferences(prefs,0);
        boolean newWaypoints = settings.getBoolean("waypoints_new_" + selectionId, false);
        int existing = waypointRealm.where(Waypoint.class)
                .equalTo("selection_id", AppConstants.Defaults.DEFAULT_SELECTION_ID)
                .equalTo("route_name", sessionHelper.getCurrentRouteName())
                .findAll()
                .size();

        if((newWaypoints || existing <= 0) || overwrite) {
            HashMap hashmap = fileCache.readObjectFromFile(settingsDir, selectionId,"waypoints.json" );
            if(hashmap == null) {
                //Try:
                if(sessionHelper.isOnline()) {
                    // Blocking Parse query and file fetch, keyed by androidTrailId and stamped
                    // with waypointsUpdate.
                    ParseQuery query = ParseQuery.getQuery("TrailObject");
                    query.whereEqualTo("androidTrailId", selectionId);
                    try {
                        List list = query.find();
                        final int count = list.size();
                        if(count > 0) {
                            ParseObject trailObj = (ParseObject)list.get(0);
                            Date date = trailObj.getDate("waypointsUpdate");
                            long timestamp = date.getTime();

                            ParseFile file = (ParseFile)trailObj.get("waypoints");
                            byte[] data = file.getData();
                            FileStorageHelper cache = new FileStorageHelper();
                            cache.saveWaypoints(settingsDir, data, timestamp, selectionId);

                            hashmap = fileCache.readObjectFromFile(settingsDir, selectionId,"waypoints.json" );
                            if(hashmap == null) {

                                waypointRealm.close();
                                return -1;
                            }
                        } else {
                            waypointRealm.close();
                            return -1;
                        }
                    } catch (com.parse.ParseException e) {
                        waypointRealm.close();
                        return -1;
                    }
                } else {
                    waypointRealm.close();
                    return -1;
                }
            }


            // Each top-level key is a waypoint id, and its JSON object becomes one BundleItem.
            Set<String> keys = hashmap.keySet();
            Iterator iter = keys.iterator();
            Map<String, BundleItem> map = new HashMap<>();
            while(iter.hasNext()) {
                Object o = iter.next();
                String wayPointId = (String)o;
                HashMap value = (JSONObject) hashmap.get(wayPointId);

                // Missing coordinates and elevation default to 0.0. A missing trail_distance
                // defaults to -1.0, which keeps it apart from a real distance of 0.
                double elevation = (value.get("elevation") != null) ? Double.parseDouble(value.get("elevation").toString()) : 0.0d;
                double latitude = (value.get("latitude") != null) ? Double.parseDouble(value.get("latitude").toString()) : 0.0d;
                double longitude = (value.get("longitude") != null) ? Double.parseDouble(value.get("longitude").toString()) : 0.0d;
                String waypoint_name = (value.get("waypoint_name") != null) ? (String)value.get("waypoint_name") : null;
                String alternate_id = (value.get("alternate_id") != null) ? (String)value.get("alternate_id") : null;

                double trail_distance = -1.0d;
                if (value.get("trail_distance") != null) {
                    trail_distance =  Double.parseDouble(value.get("trail_distance").toString());
                }

                // A waypoint without icon_set gets the single icon "town".
                String[] icon_set = null;
                if (value.get("icon_set") != null) {
                    ArrayList iconList = (JSONArray) value.get("icon_set");
                    icon_set = new String[iconList.size()];
                    for (int k1 = 0; k1 < iconList.size(); k1++) {
                        icon_set[k1] = (String) iconList.get(k1);
                    }
                } else {
                    icon_set = new String[]{"town"};
                }


                String description = null;
                if (value.get("description") != null) {
                    description = (String) value.get("description");
                }

                String search_column = null;
                if (value.get("search_column") != null) {
                    search_column = (String) value.get("search_column");
                }

                // extra_space and the two translation fields keep the JSON text of whatever value
                // they hold.
                String extra_space = null;
                if (value.get("extra_space") != null) {
                    extra_space = value.get("extra_space").toString();
                }


                String waypoint_name_translations = null;
                if (value.get("waypoint_name_translations") != null) {
                    waypoint_name_translations = value.get("waypoint_name_translations").toString();
                }

                String description_translations = null;
                if (value.get("description_translations") != null) {
                    description_translations = value.get("description_translations").toString();
                }

                BundleItem item = new BundleItem(elevation, latitude, longitude, waypoint_name, alternate_id, trail_distance, icon_set, description, search_column, extra_space, waypoint_name_translations, description_translations);
                map.put(wayPointId, item);


            }
            // Replaces every waypoint of the default selection, not only those of the current
            // route name that the count above checked.
            replaceWaypoints(waypointRealm, trailRealm, map);
        } // IF Waypoints
        waypointRealm.close();

        return 1;
    }

    public void setListener(Callback callback) {
        this.listener = callback;
    }

}
