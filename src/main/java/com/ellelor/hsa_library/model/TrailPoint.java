/*
 * Persists one point of a trail as a Realm object: position, elevation, cumulative distance along
 * the trail, an index and the trail it belongs to. The public setters validate and round values
 * before calling the write methods. The write methods, the read methods and the short-named
 * overrides all touch the fields directly. The class also serves as a Comparator whose sort key is
 * a static field shared by every instance, so setSortField must be called before sorting.
 */
package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmField;
import io.realm.x1;

import java.io.Serializable;
import java.util.Comparator;

public class TrailPoint extends RealmObject implements Serializable, Comparator<TrailPoint>, x1 {

    @Ignore
    public static final String CUSTOM_ROUTE = "custom_route";
    @Ignore
    public static final String LATITUDE = "latitude";
    @Ignore
    public static final String LONGITUDE = "longitude";
    @Ignore
    public static final String ELEVATION = "elevation";
    @Ignore
    public static final String DISTANCE = "distance";
    @Ignore
    public static final String POINT_INDEX = "pointIndex";
    @Ignore
    public static final String TRAIL_NAME = "trailName";
    @Ignore
    public static final String TRAIL_ID = "trailId";
    @Ignore
    public static final String SELECTION_ID = "selection_id";

    /**
     * Shared by every instance. Only LATITUDE and LONGITUDE change the order; any other value
     * makes every pair compare equal, and null throws.
     */
    @Ignore
    public static String sortField;

    /**
     * Rounds half up at the given number of decimals. For 12.3456789 to 5 places, the value scales
     * to 1234567.89, rounds to 1234568 and gives 12.34568.
     */
    private static double roundTo(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    public static void setSortField(String sortField1) {
        sortField = sortField1;
    }

    private boolean hasText(String value) {
        return (value.length() > 0);
    }

    @Override
    public int compare(TrailPoint trailPoint, TrailPoint t1) {
        if (sortField.equals(LATITUDE)) {
            double val1 = trailPoint.getLatitude();
            double val2 = t1.getLatitude();
            if (val1 > val2) {
                return 1;
            } else if (val2 > val1) {
                return -1;
            } else {
                return 0;
            }
        } else if (sortField.equals(LONGITUDE)) {
            double val1 = trailPoint.getLongitude();
            double val2 = t1.getLongitude();
            if (val1 > val2) {
                return 1;
            } else if (val2 > val1) {
                return -1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Builds an unmanaged point through the validating constructor, so stored values are checked
     * and rounded again. An empty trail name is not written and stays null in the copy.
     */
    public TrailPoint copy() {
        return new TrailPoint(readSelectionId(), readCustomRoute(), readLatitude(), readLongitude(),
                readElevation(), readDistance(), readPointIndex(), readTrailName(), readTrailId());
    }

    public TrailPoint() {
    }

    public boolean isCustomRoute() {
        return readCustomRoute();
    }

    public double getDistance() {
        return readDistance();
    }

    public double getElevation() {
        return readElevation();
    }

    public double getLatitude() {
        return readLatitude();
    }

    public double getLongitude() {
        return readLongitude();
    }

    public int getPointIndex() {
        return readPointIndex();
    }

    public String getSelectionId() {
        return readSelectionId();
    }

    public String getTrailId() {
        return readTrailId();
    }

    public String getTrailName() {
        return readTrailName();
    }

    public String getLatLngString() {
        return (Double.toString(getLatitude()) + "," + Double.toString(getLongitude()));
    }

    public boolean setCustomRoute(boolean route) {
        writeCustomRoute(route);
        return true;
    }

    public boolean setDistance(double distance) {
        writeDistance(distance);
        return true;
    }

    public boolean setElevation(double elevation) {
        // Accepts elevations strictly between -300 and 28500, rounded to whole units, so 1234.6
        // gives 1235. Anything else stores 0 and returns false.
        if ((elevation > -300) && (elevation < 28500)) {
            writeElevation(roundTo(elevation, 0));
            return true;
        }
        writeElevation(0);
        return false;
    }

    public boolean setLatitude(double latitude) {
        // Bounds are included, and the value is rounded to 5 decimal places. Out-of-range input
        // stores 0 and returns false.
        if ((latitude >= -90) && (latitude <= 90)) {
            writeLatitude(roundTo(latitude, 5));
            return true;
        }
        writeLatitude(0);
        return false;
    }

    public boolean setLongitude(double longitude) {
        // Same rule as latitude, with bounds of -180 and 180.
        if ((longitude >= -180) && (longitude <= 180)) {
            writeLongitude(roundTo(longitude, 5));
            return true;
        }
        writeLongitude(0);
        return false;
    }

    public boolean setPointIndex(int pointIndex) {
        writePointIndex(pointIndex);
        return true;
    }

    public boolean setSelectionId(String selectionId) {
        writeSelectionId(selectionId);
        return true;
    }

    /**
     * Empty input stores an empty string and returns false; null throws in hasText.
     */
    public boolean setTrailId(String trailId) {
        if (hasText(trailId)) {
            writeTrailId(trailId);
            return true;
        }
        writeTrailId("");
        return false;
    }

    /**
     * Keeps only the text before the first star, so North Loop*2 gives North Loop, and a leading
     * star stores an empty name but returns true. Empty input writes nothing and returns false,
     * leaving the old name in place.
     */
    public boolean setTrailName(String trailName) {
        String temp;
        if (hasText(trailName)) {
            if (trailName.contains("*")) {
                temp = trailName.substring(0, trailName.indexOf("*"));
            } else {
                temp = trailName;
            }
            writeTrailName(temp);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "trailId: " + readTrailId() + " trailName: " + getTrailName() + " lat: " + getLatitude() + " lng: " + getLongitude() + " elevation: " + getElevation() + " distance: " + getDistance() + " pointIndex: " + getPointIndex();
    }

    /**
     * Every value goes through its checking setter, so out-of-range coordinates or elevation are
     * stored as 0 rather than rejected.
     */
    public TrailPoint(String selectionId, boolean customRoute, double latitude, double longitude, double elevation, double distance, int pointIndex, String trailName, String trailId) {
        setSelectionId(selectionId);
        setCustomRoute(customRoute);
        setLatitude(latitude);
        setLongitude(longitude);
        setElevation(elevation);
        setDistance(distance);
        setPointIndex(pointIndex);
        setTrailName(trailName);
        setTrailId(trailId);
    }

    public void writeTrailName(String value) {
        trailName = value;
    }

    public void writeTrailId(String value) {
        trailId = value;
    }

    public void writeElevation(double value) {
        elevation = value;
    }

    public boolean readCustomRoute() {
        return customRoute;
    }

    public void writeCustomRoute(boolean value) {
        customRoute = value;
    }

    public double readLatitude() {
        return latitude;
    }

    public String readSelectionId() {
        return selectionId;
    }

    public double readLongitude() {
        return longitude;
    }

    public void writeSelectionId(String value) {
        selectionId = value;
    }

    public void writeLongitude(double value) {
        longitude = value;
    }

    public void writePointIndex(int value) {
        pointIndex = value;
    }

    public void writeLatitude(double value) {
        latitude = value;
    }

    public void writeDistance(double value) {
        distance = value;
    }

    public double readDistance() {
        return distance;
    }

    public int readPointIndex() {
        return pointIndex;
    }

    public String readTrailName() {
        return trailName;
    }

    public double readElevation() {
        return elevation;
    }

    public String readTrailId() {
        return trailId;
    }

    /**
     * Stored in column selection_id, matching the SELECTION_ID constant.
     */
    @RealmField(name = "selection_id")
    private String selectionId;
    private String trailId;
    private String trailName;
    private double latitude;
    private double longitude;
    private double elevation;
    private double distance;
    /**
     * JunctionGroup orders its groups by this value.
     */
    private int pointIndex;
    @RealmField(name = "custom_route")
    private boolean customRoute;

    /**
     * The route a point belongs to is its trail id; renaming a route renames the id, and its
     * label is the trail name.
     */
    public String getRouteName() {
        return readTrailId();
    }

    /**
     * Writes the trail id directly, skipping the empty-string handling of setTrailId.
     */
    public void setRouteName(String routeName) {
        writeTrailId(routeName);
    }

    /**
     * Writes the trail name directly, skipping the star cut and empty check of setTrailName.
     */
    public void setRouteLabel(String routeLabel) {
        writeTrailName(routeLabel);
    }

    /**
     * Returns the cumulative distance along the trail, the value Trail2 subtracts to measure
     * spans.
     */
    public double getTrackDistance() {
        return readDistance();
    }

    /**
     * Direct field access for the interface, bypassing the checking setters.
     */
    @Override public String b() { return selectionId; }
    @Override public void d(String value) { selectionId = value; }
    @Override public boolean S5() { return customRoute; }
    @Override public void Z4(boolean value) { customRoute = value; }
    @Override public double a() { return latitude; }
    @Override public void f(double value) { latitude = value; }
    @Override public double c() { return longitude; }
    @Override public void e(double value) { longitude = value; }
    @Override public double u() { return elevation; }
    @Override public void E(double value) { elevation = value; }
    @Override public double c4() { return distance; }
    @Override public void k5(double value) { distance = value; }
    @Override public int o0() { return pointIndex; }
    @Override public void e6(int value) { pointIndex = value; }
    @Override public String x() { return trailName; }
    @Override public void C(String value) { trailName = value; }
    @Override public String s() { return trailId; }
    @Override public void D(String value) { trailId = value; }
}
