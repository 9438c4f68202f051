/*
 * Stores trail points in a Realm-persisted quad tree and answers area and nearest-point lookups
 * over it. A root node is built from a route's bounds, and insertAll sends each point down by
 * comparing it with each node's center until it reaches a leaf. A leaf holding more than MAX_ITEMS
 * points splits into four children and pushes its points down, so only leaves keep items.
 * collectItems and renameMatchingItems walk the same structure and skip nodes whose bounds miss
 * the query area. The nearest-point searches query a square around the location, doubling its
 * radius until some point is found or MAX_SEARCH_RADIUS is reached, then pick the closest point by
 * GeoHelper distance.
 */
package com.ellelor.hsa_library.model;

import com.ellelor.hsa_library.GeoHelper;

import io.realm.QuadTreeRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Quad tree node indexing trail points by location.
 */
@RealmClass(name = "QuadTree")
public class GeoTreeNode extends RealmObject implements QuadTreeRealmInterface {

    /**
     * Leaf capacity: a leaf splits when an insert takes it above this count, so the 51st point
     * triggers the split.
     */
    @Ignore
    final private static int MAX_ITEMS = 50;

    /**
     * Nodes at this depth never split, so leaves at depth 40 accept any number of points.
     */
    @Ignore
    final private static int MAX_DEPTH = 40;

    /**
     * Upper limit for the doubling search radius in findNearest and findNearestByIds. Starting
     * from 0.1, the radius reaches it after 29 doublings, so each search runs at most 29 area
     * queries, the last with radius 0.1 × 2^28.
     */
    @Ignore
    private static final double MAX_SEARCH_RADIUS = 4.003017359204114E07;

    /**
     * Same text as the RealmField name of selectionId, so that field can be named by string.
     */
    @Ignore
    public static final String SELECTION_ID = "selection_id";

    /**
     * Same text as the RealmField name of routeName, so that field can be named by string.
     */
    @Ignore
    public static final String ROUTE_NAME = "route_name";

    @RealmField(name = "selection_id")
    private String selectionId;
    @RealmField(name = "route_name")
    private String routeName;
    @RealmField(name = "mChildren")
    private RealmList<GeoTreeNode> children; // null, or the 4 child quadrants
    @RealmField(name = "openingBounds")
    private Bounds fullBounds; //bounds of the whole route
    @RealmField(name = "mBounds")
    private Bounds nodeBounds; //bounds of this specific node
    @RealmField(name = "mDepth")
    private int depth;  //depth in the tree this node positioned at
    /**
     * Points held by a leaf. It stays null until the first insert and is set to null when the node
     * splits, so after a split only the children hold points.
     */
    @RealmField(name = "mItems")
    private RealmList<TrailPoint> items;

    /**
     * Creates a leaf with no bounds. The search, rename and bounds-checked remove methods read
     * nodeBounds, so bounds must be set before they run.
     */
    public GeoTreeNode() {

        setChildren(null);
    };

    /**
     * Builds a route's root node at depth 0. nodeBounds and fullBounds get separate Bounds objects
     * with equal values, and longitudes come before latitudes, matching the Bounds constructor.
     */
    public GeoTreeNode(String sId, String rName, double minLng, double maxLng, double minLat, double maxLat) {
        this(new Bounds(minLng, maxLng, minLat, maxLat));

        setFullBounds(new Bounds(minLng, maxLng, minLat, maxLat));
        setRouteName (rName);
        setSelectionId (sId);
    }
    /**
     * Root node at depth 0 with no route name, selection id or full bounds.
     */
    public GeoTreeNode (Bounds bounds) {

        this (bounds, 0);
    }

    /**
     * Called only by split, to build a child one level deeper.
     */
    private GeoTreeNode(double minLng, double maxLng, double minLat, double maxLat, int depth) {
        this(new Bounds(minLng, maxLng, minLat, maxLat), depth);
    }

    /**
     * Every constructor except the no-argument one ends here, so each node starts as a leaf.
     */
    private GeoTreeNode(Bounds bounds, int depth) {

        setChildren(null);
        setNodeBounds(bounds);
        setDepth(depth);
    }

    /**
     * This method will take the center point of the bounds and return the
     * southwest and northeast corner points.
     * @param radius distance from the center
     * @param latitude center latitude
     * @param longitude center longitude
     * @return array containing two geocoordinates for the two corners.
     */
    private GeoCoordinate[] boundingCorners (double radius, double latitude, double longitude) {
        GeoCoordinate center = GeoCoordinate.of(latitude, longitude);
        // GeoCoordinate.of takes latitude first, the reverse of the Bounds order. The getters
        // below read index 0 as the lower corner and index 1 as the upper corner.
        GeoCoordinate[] corners = center.boundingCoordinates(radius, 6371.0);
        return corners;
    }

    private double getMaxLongitude (GeoCoordinate[] coords) {

        double edge = coords[1].getLongitude();
        return edge;
    }

    private double getMaxLatitude (GeoCoordinate[] coords) {

        double edge = coords[1].getLatitude();
        return edge;
    }

    private double getMinLatitude (GeoCoordinate[] coords) {

        double edge = coords[0].getLatitude();
        return edge;
    }

    private double getMinLongitude (GeoCoordinate[] coords) {

        double edge = coords[0].getLongitude();
        return edge;
    }

    /**
     * Routes a point to the leaf whose quadrant holds it, using only comparisons with this node's
     * center. There is no bounds check, so a point outside the node still lands in an edge
     * quadrant. Child order is 0 for lower latitude and lower longitude, 1 for lower latitude and
     * higher longitude, 2 for higher latitude and lower longitude, and 3 for both higher; this
     * must match the order split builds the children in.
     */
    private void insertItem (double lng, double lat, TrailPoint item) {

        // pick the child quadrant by longitude and latitude
        RealmList<GeoTreeNode> childList = getChildren();
        if (childList != null) {
            // Example: with the center at lng 5, lat 5, a point at lng 3, lat 7 fails lat < 5 and
            // passes lng < 5, so it goes to child 2, which split built with lng min–5 and lat
            // 5–max. A point exactly on a center line goes to the higher side.
            if (lat < getNodeBounds().getCenterLatitude()) {
                if (lng < getNodeBounds().getCenterLongitude()) {
                    childList.get(0).insertItem(lng, lat, item);
                }
                else {
                    childList.get (1).insertItem(lng, lat, item);
                }
            }
            else {
                if (lng < getNodeBounds().getCenterLongitude()) {
                    childList.get(2).insertItem (lng, lat, item);
                }
                else {
                    childList.get (3).insertItem (lng, lat, item);
                }
            }
        }
        else {
            if (getItems() == null) {
                setItems(new RealmList<>());
            }
            getItems().add(item);

            // Splitting re-inserts this leaf's points into the new children. A child can split
            // again if all the points fall into its quadrant, down to MAX_DEPTH.
            if (getItems().size() > MAX_ITEMS && getDepth() < MAX_DEPTH) {
                split();
            }
        }
    }

    /**
     * Uses the same quadrant choice as insertItem, so it finds a point only at the coordinates it
     * was inserted with. It returns false when the leaf has no list or the list does not hold the
     * item. Children are never merged back after a removal.
     */
    private boolean removeItem (double lng, double lat, TrailPoint item) {

        // pick the child quadrant by longitude and latitude
        RealmList<GeoTreeNode> childList = getChildren();

        if (childList != null) {
            if (lat < getNodeBounds().getCenterLatitude()) {
                if (lng < getNodeBounds().getCenterLongitude()) {
                    return (childList.get(0).removeItem(lng, lat, item));
                }
                return (childList.get (1).removeItem(lng, lat, item));
            }
            else {
                if (lng < getNodeBounds().getCenterLongitude()) {
                    return (childList.get(2).removeItem (lng, lat, item));
                }
                return (childList.get (3).removeItem (lng, lat, item));
            }
        }
        else {
            RealmList<TrailPoint> list = getItems();
            return (list != null && list.remove(item));
        }
    }

    /**
     * Renames points named fromName that lie within bounds, setting both their route name and
     * their label to toName. It skips subtrees whose bounds miss the area, and at a leaf lying
     * fully inside the area it renames without testing each point. Names are compared with equals
     * on the item's own value, so items need a non-null route name.
     */
    private void renameMatchingItems (Bounds bounds, String fromName, String toName) {

        if (getNodeBounds().intersects(bounds) == false) {

            return;
        }

        if (getChildren() != null && getChildren().size() > 0) {
            for (GeoTreeNode treeNode : getChildren()) {
                treeNode.renameMatchingItems (bounds, fromName, toName);
            }
            return;
        }

        if (getItems() == null) {
            return;
        }

        if (bounds.containsBounds(getNodeBounds())) {

            for (TrailPoint item : getItems()) {
                if (item.getRouteName().equals(fromName)) {
                    item.setRouteName(toName);
                    item.setRouteLabel(toName);
                }
            }
            return;
        }

        for (TrailPoint item : getItems()) {
            if (bounds.containsPoint(item)) {

                //do the rename
                if (item.getRouteName().equals(fromName)) {
                    item.setRouteName(toName);
                    item.setRouteLabel(toName);
                }
            }
        }
    }


    /**
     * This method will find all items in this quad tree lying within
     * the given bounds
     * @param bounds area to search
     * @param items collection receiving the matching items
     */
    private void collectItems(Bounds bounds, Collection<TrailPoint> items) {

        // Narrows the walk: a node outside the search area adds nothing, and a leaf lying fully
        // inside the area adds its whole list without testing each point.
        if (getNodeBounds().intersects(bounds) == false) {

            return;
        }

        if (getChildren() != null && getChildren().size() > 0) {
            for (GeoTreeNode child : getChildren()) {
                child.collectItems(bounds, items);
            }
            return;
        }

        if (getItems() == null) {
            return;
        }

        RealmList<TrailPoint> list = getItems();
        if (bounds.containsBounds(getNodeBounds())) {

            items.addAll(getItems());
            return;
        }

        for (TrailPoint item : list) {
            if (bounds.containsPoint(item)) {
                items.add (item);
            }
        }
    }

    /**
     * Turns this leaf into an inner node with four children one level deeper, then re-inserts its
     * old points through insertItem, which now routes them to the children.
     */
    private void split() {

        setChildren (new RealmList<GeoTreeNode>());

        // Split the node bounds into four quadrants
        getChildren().add(new GeoTreeNode(
                getNodeBounds().getMinLongitude(),
                getNodeBounds().getCenterLongitude(),
                getNodeBounds().getMinLatitude(),
                getNodeBounds().getCenterLatitude(),
                getDepth() + 1));

        getChildren().add(new GeoTreeNode(
                getNodeBounds().getCenterLongitude(),
                getNodeBounds().getMaxLongitude(),
                getNodeBounds().getMinLatitude(),
                getNodeBounds().getCenterLatitude(),
                getDepth() + 1));

        getChildren().add(new GeoTreeNode(
                getNodeBounds().getMinLongitude(),
                getNodeBounds().getCenterLongitude(),
                getNodeBounds().getCenterLatitude(),
                getNodeBounds().getMaxLatitude(),
                getDepth() + 1));

        getChildren().add(new GeoTreeNode(
                getNodeBounds().getCenterLongitude(),
                getNodeBounds().getMaxLongitude(),
                getNodeBounds().getCenterLatitude(),
                getNodeBounds().getMaxLatitude(),
                getDepth() + 1));

        // Clearing the field first means only leaves end up holding points. The loop reads the
        // saved list, not the field.
        RealmList<TrailPoint> oldItems = getItems();
        setItems (null);
        for (TrailPoint item : oldItems) {
            insertItem (item.getLongitude(), item.getLatitude(), item);
        }
    }

    /**
     * Inserts each point from this node downward, in list order. A point already present is added
     * again.
     */
    public void insertAll (RealmList<TrailPoint> points) {

        for (int i = 0; i < points.size(); i++) {
            TrailPoint point = points.get(i);
            insertItem(point.getLongitude(), point.getLatitude(), point);
        }
    }

    /**
     * Makes this node an empty leaf again: the child list reference is dropped and this node's own
     * list is emptied, but the list object is kept.
     */
    public void clearItems () {

        setChildren (null);
        if (getItems() != null) {
            getItems().clear();
        }
    }

    public RealmList<GeoTreeNode> getChildNodes () {
        return getChildren();
    }

    /**
     * Searches squares of growing radius around (lat, lng) until one holds any point, then returns
     * the closest of those by GeoHelper.distanceMeters. It returns null if nothing is found before
     * MAX_SEARCH_RADIUS. Latitude comes before longitude in this signature.
     */
    public TrailPoint findNearest (double lat, double lng) {

        List<TrailPoint> items;
        double radius = 0.1;

        GeoCoordinate[] coords;
        while (true) {

            coords = boundingCorners(radius, lat, lng);
            Bounds bounds = new Bounds(getMinLongitude(coords), getMaxLongitude(coords), getMinLatitude(coords), getMaxLatitude(coords));

            items = findItemsIn(bounds);

            if (items.size() > 0) {
                break;
            }
            // The radius doubles each pass (0.1, 0.2, 0.4 and so on), and the loop ends once the
            // doubled value reaches MAX_SEARCH_RADIUS.
            if ((radius *= 2) >= MAX_SEARCH_RADIUS) {
                break;
            }
        }

        GeoHelper helper = new GeoHelper();
        // Only a point closer than this starting value can become the result.
        double leastDistance = 6.371E06;
        double distance = 0;
        TrailPoint nearestItem = null;

        if (items.size() <= 0) {

            return nearestItem;
        }

        for (int i = 0; i < items.size(); i++) {

            TrailPoint item = items.get (i);
            // distanceMeters takes both latitudes first, then both longitudes.
            distance = helper.distanceMeters (lat, item.getLatitude(), lng, item.getLongitude());

            if (distance < leastDistance) {

                nearestItem = item;
                leastDistance = distance;
            }
        }

        return nearestItem;
    }

    /**
     * Works like findNearest, but only points whose trail id is in selectionIds count, and the
     * radius keeps doubling until a pass finds at least one such point. With an empty or unmatched
     * id array no pass finds anything, so all 29 queries run and null is returned.
     */
    public TrailPoint findNearestByIds (String[] selectionIds, double lat, double lng) {

        System.currentTimeMillis();

        // The map serves as a set for id lookups, and duplicate ids collapse to one key.
        HashMap<String, Boolean> idMap = new HashMap<>();
        for (int i = 0; i < selectionIds.length; i++) {
            idMap.put(selectionIds[i], true);
        }

        List<TrailPoint> items;
        double radius = 0.1;

        double distance = 0.0;
        TrailPoint nearestItem = null;
        GeoCoordinate[] coords;
        boolean bounded = false;

        while (true) {

            coords = boundingCorners(radius, lat, lng);
            Bounds bounds = new Bounds(getMinLongitude(coords), getMaxLongitude(coords), getMinLatitude(coords), getMaxLatitude(coords));

            items = findItemsIn(bounds);

            // leastDistance restarts on each pass, but the loop stops after the first pass with a
            // match, so the result comes from that pass alone.
            double leastDistance = 6.371E06;
            GeoHelper helper = new GeoHelper();

            if (items.size() > 0) {

                for (int i = 0; i < items.size(); i++) {

                    TrailPoint item = items.get(i);
                    if (idMap.get(item.getTrailId()) != null) {

                        distance = helper.distanceMeters(lat, item.getLatitude(), lng, item.getLongitude());
                        if (distance < leastDistance) {

                            nearestItem = item;
                            leastDistance = distance;
                        }
                        bounded = true;
                    }
                }
                if (bounded) {
                    break;
                }
            }
            if ((radius *= 2) >= MAX_SEARCH_RADIUS) {
                break;
            }
        }

        return nearestItem;
    }

    /**
     * Returns the findNearestByIds result only when its distanceMeters value is at most 3000.0;
     * otherwise returns null.
     */
    public TrailPoint findNearestByIdsInRange (String[] selectionIds, double lat, double lng) {

        TrailPoint tp = findNearestByIds (selectionIds, lat, lng);
        if (tp == null) {
            return null;
        }

        GeoHelper helper = new GeoHelper();

        double distance = helper.distanceMeters (lat, tp.getLatitude(), lng, tp.getLongitude());
        if (distance <= 3000.0) {
            return tp;
        }

        return null;
    }

    /**
     * Returns the findNearest result only when its distanceMeters value is at most 3000.0;
     * otherwise returns null.
     */
    public TrailPoint findNearestInRange (double lat, double lng) {

        TrailPoint tp = findNearest (lat, lng);
        if (tp == null) {
            return null;
        }

        GeoHelper helper = new GeoHelper();

        double distance = helper.distanceMeters (lat, tp.getLatitude(), lng, tp.getLongitude());
        if (distance <= 3000.0) {
            return tp;
        }

        return null;
    }

    /**
     * get the full bounds of the route
     * @return Bounds object
     */
    public Bounds getBounds () {
        // Only the six-argument constructor sets fullBounds, so other nodes return null here
        // unless it was set through realmSet$openingBounds.
        return getFullBounds();
    }

    public String getRouteName () {
        return getRouteNameValue();
    }

    /**
     * Returns the route name, because the tree stores no separate label.
     */
    public String getRouteLabel () {

        return getRouteNameValue();
    }

    public String getSelectionIdValue () {
        return getSelectionId();
    }

    /**
     * Removes the point only when its location lies inside this node's bounds; otherwise returns
     * false without walking the tree.
     */
    public boolean removeItemIfInBounds (TrailPoint tp) {

        Bounds nodeBounds = getNodeBounds();
        if (nodeBounds.containsLocation(tp.getLongitude(), tp.getLatitude())) {
            return removeItem (tp.getLongitude(), tp.getLatitude(), tp);
        }

        return false;
    }

    /**
     * Sets this node's route name, then renames matching points over this node's whole bounds,
     * which covers the area of its entire subtree.
     */
    public void updateRouteName (String fromName, String toName) {

        setRouteName(toName);  //update root node
        renameMatchingItems (getNodeBounds(), fromName, toName);
    }

    /**
     * Fills a new list on each call. Points appear in walk order, with children visited from 0 to
     * 3.
     */
    public RealmList<TrailPoint> findItemsIn (Bounds bounds) {

        RealmList<TrailPoint> items = new RealmList<>();
        collectItems (bounds, items);
        return items;
    }

    public void assignRouteName (String routeName) {
        setRouteName (routeName);
    }

    public void assignSelectionId (String selectionId) {
        setSelectionId (selectionId);
    }

    /**
     * Counts direct children: 0 for a leaf, otherwise the size of the child list.
     */
    public int getChildCount() {

        RealmList<GeoTreeNode> childNodes = getChildNodes();
        return childNodes == null ? 0 : childNodes.size();
    }

    private String getSelectionId () {
        return selectionId;
    }

    private void setSelectionId (String selectionId) {
        this.selectionId = selectionId;
    }

    private String getRouteNameValue () {
        return routeName;
    }

    private void setRouteName (String routeName) {
        this.routeName = routeName;
    }

    private RealmList<GeoTreeNode> getChildren () {
        return children;
    }

    private void setChildren (RealmList<GeoTreeNode> children) {
        this.children = children;
    }

    private Bounds getFullBounds () {
        return fullBounds;
    }

    private void setFullBounds (Bounds fullBounds) {
        this.fullBounds = fullBounds;
    }

    private Bounds getNodeBounds () {
        return nodeBounds;
    }

    private void setNodeBounds (Bounds nodeBounds) {
        this.nodeBounds = nodeBounds;
    }

    private int getDepth () {
        return depth;
    }

    private void setDepth (int depth) {
        this.depth = depth;
    }

    private RealmList<TrailPoint> getItems () {
        return items;
    }

    private void setItems (RealmList<TrailPoint> items) {
        this.items = items;
    }

    /**
     * Realm accessors required by QuadTreeRealmInterface. Each one reads or writes its backing
     * field directly, under the RealmField names declared above.
     */
    @Override public String realmGet$selection_id() { return selectionId; }
    @Override public void realmSet$selection_id(String value) { selectionId = value; }
    @Override public String realmGet$route_name() { return routeName; }
    @Override public void realmSet$route_name(String value) { routeName = value; }
    @Override public RealmList<TrailPoint> realmGet$mItems() { return items; }
    @Override public void realmSet$mItems(RealmList<TrailPoint> value) { items = value; }
    @Override public RealmList<GeoTreeNode> realmGet$mChildren() { return children; }
    @Override public void realmSet$mChildren(RealmList<GeoTreeNode> value) { children = value; }
    @Override public Bounds realmGet$openingBounds() { return fullBounds; }
    @Override public void realmSet$openingBounds(Bounds value) { fullBounds = value; }
    @Override public Bounds realmGet$mBounds() { return nodeBounds; }
    @Override public void realmSet$mBounds(Bounds value) { nodeBounds = value; }
    @Override public int realmGet$mDepth() { return depth; }
    @Override public void realmSet$mDepth(int value) { depth = value; }
}
