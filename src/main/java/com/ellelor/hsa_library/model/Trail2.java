/*
 * Persists one trail line as a Realm object stored as TrailLine, holding its points, junctions,
 * color, width and flags, and derives measurements from the points' cumulative distance and
 * elevation. Many accessor names do not match the fields they touch: setDescription writes the
 * name, setNote the trail id, setLatitude and setLongitude the cached ascent and descent,
 * setVisible the loop flag and setActive the route flag. The public methods are built on these
 * accessors. Loop checks pair up junctions to find a span of points that returns to itself, and
 * isSegmentJump uses that span to tell when going around is shorter.
 */
package com.ellelor.hsa_library.model;

import android.content.Context;
import android.graphics.Color;

import com.ellelor.hsa_library.AppConstants;
import com.ellelor.hsa_library.GeoHelper;
import com.ellelor.hsa_library.utils.RealmInstances;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RealmClass(name = "TrailLine")
public class Trail2 extends RealmObject implements Serializable, v1 {

    @Ignore
    private final double maxGap;
    /**
     * Not persisted; the threshold below which two points count as touching in updateClosed and
     * hasCloseLoop, compared with GeoHelper.distanceMeters results.
     */
    @Ignore
    private final double closeDistance;

    @Ignore
    public static final String SELECTION_ID = "selectionId";
    @Ignore
    public static final String TRAIL_ID = "trailId";
    @Ignore
    public static final String LATITUDE = "latitude";
    @Ignore
    public static final String LONGITUDE = "longitude";

    /**
     * Seeds the sentinels the lazy getters rely on. Width -1 makes getWidth fill in the default,
     * and ascent and descent of 0 make getAscent and getDescent compute on their first call.
     */
    public Trail2() {
        setHeight(-1f);
        setVisible(false);
        setLatitude(0.0);
        setLongitude(0.0);
        setDistance(0.0);
        maxGap = 100.0;
        closeDistance = 5.0;
    }

    /**
     * A null value throws NullPointerException; only the empty string counts as having no text.
     */
    private boolean hasText(String value) {
        return (value.length() > 0);
    }

    // Converts an AABBGGRR or BBGGRR hex string into an Android color
    public static int parseHexColor(String value) {
        int result;

        // Null, or any length other than 6 or 8, falls back to Color.RED.
        if (value != null && (value.length() == 8 || value.length() == 6)) {
            String alpha = "FF";
            String start;
            if (value.length() == 8) {
                alpha = value.substring(0, 2);
                start = value.substring(2);
            } else if (value.length() == 6) {
                start = value;
            } else {
                start = null;
            }

            // Reorders to #AARRGGBB, so FF0000FF becomes #FFFF0000, opaque red. Six-digit input
            // gets alpha FF. Non-hex characters make Color.parseColor throw
            // IllegalArgumentException.
            result = Color.parseColor("#" + alpha + start.substring(4) + start.substring(2, 4) + start.substring(0, 2));
        } else {
            result = Color.RED;
        }

        return result;
    }

    /**
     * Opens a new Realm on every call, and the caller must close it, as findByTrailId does on both
     * branches.
     */
    private static Realm getRealm(Context context) {
        return new RealmInstances().openTrailLineNoMigration(context);
    }

    /**
     * Returns the first line whose selection id is the default and whose trail id matches, or null
     * when none does. copyFromRealm detaches the result, so it stays readable after the Realm is
     * closed on the next line.
     */
    public static Trail2 findByTrailId(Context context, String train_id) {
        Trail2 trail2 = null;
        Realm trailLineRealm = getRealm(context);
        RealmQuery<Trail2> trailLineQuery = trailLineRealm.where(Trail2.class);
        RealmResults<Trail2> trailLines = trailLineQuery.equalTo("selectionId", AppConstants.Defaults.DEFAULT_SELECTION_ID)
                .equalTo("trailId", train_id)
                .findAll();
        if (trailLines.size() != 0) {
            trail2 = (Trail2) trailLineRealm.copyFromRealm(trailLines.get(0));
            trailLineRealm.close();
        } else {
            trailLineRealm.close();
        }
        return trail2;
    }

    /**
     * Returns false when no loop span exists. Otherwise both point indices must fall inside the
     * span, bounds included: with a span of 3 to 40, points 3 and 40 pass and 41 fails.
     */
    private boolean bothPointsInSpan(TrailPoint trailPoint1, TrailPoint trailPoint2) {
        List<Integer> loopIndices = findLoopIndices();
        if (loopIndices == null) return false;
        int index1 = trailPoint1.getPointIndex();
        int index2 = trailPoint2.getPointIndex();
        int lowerIndex = loopIndices.get(0);
        int upperIndex = loopIndices.get(1);
        boolean point1InSpan = index1 >= lowerIndex && index1 <= upperIndex;
        boolean point2InSpan = index2 >= lowerIndex && index2 <= upperIndex;
        return (point1InSpan && point2InSpan);
    }

    /**
     * An empty list stores null points and returns false, leaving pointCount as it was. A
     * non-empty list also refreshes pointCount. The list's size is read first, so it must not be
     * null.
     */
    public boolean updatePoints(RealmList<TrailPoint> points) {
        boolean result = true;
        if (points.size() > 0) {
            setPoints(points);
            updatePointCount();
        } else {
            setPoints(null);
            result = false;
        }
        return result;
    }

    /**
     * Reads the name field through getNote, strips every leading ![CDATA[ prefix and cuts at the
     * first star, so ![CDATA[Ridge*2 gives Ridge. A name without a star is returned whole.
     */
    public String getCleanName() {
        String temp = getNote();
        String result;
        while (temp.startsWith("![CDATA[")) {
            temp = temp.substring(8);
        }
        int starIndex = temp.indexOf('*');
        if (starIndex == -1) {
            result = temp;
        } else {
            result = temp.substring(0, starIndex);
        }
        return result;
    }

    /**
     * Sums the rises between points pt1 and pt2, both included. Each point is compared only with
     * the last point that was more than 100 units of cumulative distance away. With distances 0,
     * 60, 120 and elevations 10, 30, 25, the 60 step is skipped, then 25 against 10 adds 15.
     */
    public double getAscentBetween(int pt1, int pt2) {
        double result = 0.0;
        if (getPoints2().size() > 1) {
            RealmList<TrailPoint> tempTrailPoints = getPoints2();
            // Makes pt2 inclusive as the loop's exclusive bound.
            pt2++;
            TrailPoint prevPoint = tempTrailPoints.get(pt1);
            for (int i = pt1 + 1; i < pt2; i++) {
                TrailPoint currPoint = tempTrailPoints.get(i);
                if (Math.abs(currPoint.getDistance() - prevPoint.getDistance()) > 100) {
                    if (currPoint.getElevation() > prevPoint.getElevation()) {
                        result += currPoint.getElevation() - prevPoint.getElevation();
                    }
                    // The reference point moves only on accepted steps, so skipped points never
                    // reset the baseline.
                    prevPoint = currPoint;
                }
            }
        }
        return result;
    }

    /**
     * Null points give -1; otherwise the last point's cumulative distance is the trail length.
     */
    public double getTotalDistance() {
        RealmList<TrailPoint> tempTrailPoints = getPoints2();
        if (tempTrailPoints == null) {
            return -1.0;
        }
        return tempTrailPoints.get(tempTrailPoints.size() - 1).getDistance();
    }

    /**
     * Recomputes on every call, unlike getAscent, which caches its result; fewer than two points
     * give 0.
     */
    public double getTotalAscent() {
        double result;
        RealmList<TrailPoint> tempTrailPoints = getPoints2();
        if (tempTrailPoints.size() > 1) {
            result = getAscentBetween(0, tempTrailPoints.size() - 1);
        } else {
            result = 0.0;
        }
        return result;
    }

    public double getTotalDescent() {
        double result;
        RealmList<TrailPoint> tempTrailPoints = getPoints2();
        if (tempTrailPoints.size() > 1) {
            result = getDescentBetween(0, tempTrailPoints.size() - 1);
        } else {
            result = 0.0;
        }
        return result;
    }

    /**
     * Mirrors getAscentBetween for drops. With distances 0, 150, 200 and elevations 50, 40, 10,
     * the 150 step adds 10, and the 200 step is skipped because it is only 50 from the new
     * baseline.
     */
    public double getDescentBetween(int pt1, int pt2) {
        double result = 0.0;
        if (getPoints2().size() > 1) {
            RealmList<TrailPoint> tempTrailPoints = getPoints2();
            pt2++;
            TrailPoint prevPoint = tempTrailPoints.get(pt1);
            for (int i = pt1 + 1; i < pt2; i++) {
                TrailPoint currPoint = tempTrailPoints.get(i);
                if (Math.abs(currPoint.getDistance() - prevPoint.getDistance()) > 100) {
                    if (currPoint.getElevation() < prevPoint.getElevation()) {
                        result += prevPoint.getElevation() - currPoint.getElevation();
                    }
                    prevPoint = currPoint;
                }
            }
        }
    return result;
    }

    public boolean isRoute() {
        return isVisible();
    }

    public RealmList<Junction> getJunctions() {
        RealmList<Junction> result = getTrailJunctions();
        return result;
    }

    /**
     * Returns the stored hex string in its raw BBGGRR or AABBGGRR order; parseHexColor turns it
     * into a color int.
     */
    public String getColor() {
        return getTitle();
    }

    /**
     * Scans every ordered pair of distinct junctions for a pair that shares this point name, where
     * the first's this index equals the second's that index and the first spans at least 10
     * points. The first match returns [lower, upper], so this 40 with that 3 gives [3, 40].
     * Returns null when no pair matches; the junction list must not be null.
     */
    public List<Integer> findLoopIndices() {
        List<Integer> loopIndices = new ArrayList<>();
        RealmList<Junction> junctions = getJunctions();
        for (int i1 = 0; i1 < junctions.size(); i1++) {
            Junction junction1 = junctions.get(i1);
            for (int i2 = 0; i2 < junctions.size(); i2++) {
                if (i2 != i1) {
                    Junction junction2 = junctions.get(i2);
                    if (junction1.getThisPointName2().equals(junction2.getThisPointName2())
                            && junction1.getThisPointIndex2() == junction2.getThatPointIndex2()
                            && Math.abs(junction1.getThisPointIndex2() - junction1.getThatPointIndex2()) >= 10) {
                        int minPoint = junction1.getThisPointIndex2();
                        int maxPoint = junction1.getThatPointIndex2();
                        if (minPoint < maxPoint) {
                            loopIndices.add(0, minPoint);
                            loopIndices.add(1, maxPoint);
                        } else {
                            loopIndices.add(0, maxPoint);
                            loopIndices.add(1, minPoint);
                        }
                    }
                }
                if (loopIndices.size() > 1) { // don't check for more junctions once we have all the indices
                    return loopIndices;
                }
            }
        }
        return null; // return if we didn't find two indices
    }

    /**
     * Gives the same value as getTotalDistance, but without the null check.
     */
    public double getEndDistance() {
        RealmList<TrailPoint> tempTrailPoints = getPoints2();
        double result = tempTrailPoints.get(tempTrailPoints.size() - 1).getDistance();
        return result;
    }

    /**
     * The order of pt1 and pt2 does not matter: points at 300 and 120 give 180.
     */
    public double getDistanceBetween(int pt1, int pt2) {
        double result;
        RealmList<TrailPoint> tempTrailPoints = getPoints2();
        double d = tempTrailPoints.get(pt1).getDistance();
        double d2 = tempTrailPoints.get(pt2).getDistance();
        result = Math.abs(d2 - d);
        return result;
    }

    /**
     * -1 is the unset sentinel from the constructors. The first read replaces it with the default
     * width and stores that value.
     */
    public float getWidth() {
        if (getHeight() == -1f) {
            setWidth(AppConstants.Defaults.DEFAULT_WIDTH);
        }
        return getHeight();
    }

    /**
     * Takes a position in the list, not the pointIndex field; callers pass junction indices here
     * as positions.
     */
    public TrailPoint getPoint(int i) {
        TrailPoint trailPoint = (TrailPoint) getPoints().get(i);
        return trailPoint;
    }

    /**
     * Returns the stored count, which updatePointCount keeps in step with the list.
     */
    public int getPointCount() {
        return getOrder();
    }

    /**
     * Caches the total ascent in the ascent field behind setLatitude. A value of 0 means not yet
     * computed, so a trail with no ascent is recomputed on every call.
     */
    public double getAscent() {
        double result = getLatitude();
        if (result == 0.0) {
            RealmList<TrailPoint> tempTrailPoints = getPoints2();
            if (tempTrailPoints.size() > 1) {
                result = getAscentBetween(0, tempTrailPoints.size() - 1);
                setLatitude(result);
            } else {
                result = 0.0;
            }
        }
        return result;
    }

    /**
     * Uses the same caching for descent, in the descent field behind setLongitude.
     */
    public double getDescent() {
        double result = getLongitude();
        if (result == 0.0) {
            RealmList<TrailPoint> tempTrailPoints = getPoints2();
            if (tempTrailPoints.size() > 1) {
                result = getDescentBetween(0, tempTrailPoints.size() - 1);
                setLongitude(result);
            } else {
                result = 0.0;
            }
        }
        return result;
    }

    /**
     * getDescription returns the trailId field.
     */
    public String getTrailId() {
        return getDescription();
    }

    /**
     * getNote returns the name field.
     */
    public String getName() {
        return getNote();
    }

    public RealmList<TrailPoint> getPoints2() {
        return getPoints();
    }

    // True when going around the loop is shorter than the direct distance between the points
    public boolean isSegmentJump(TrailPoint trailPoint1, TrailPoint trailPoint2) {
        boolean result = false;
        // For a closed trail, going around means back from the lower point to the start, plus on
        // from the higher point to the end. With an end of 1000 and points at 100 and 950, the gap
        // of 850 beats 100 + 50, so it is a jump.
        if (isClosed()) {
            double gap = Math.abs(trailPoint1.getDistance() - trailPoint2.getDistance());
            double dist1, dist2;
            if (trailPoint1.getDistance() < trailPoint2.getDistance()) {
                dist1 = trailPoint1.getDistance();
                dist2 = getEndDistance() - trailPoint2.getDistance();
            } else {
                dist1 = getEndDistance() - trailPoint1.getDistance();
                dist2 = trailPoint2.getDistance();
            }
            result = gap > (dist1 + dist2);
        } else if (hasCloseLoop() && bothPointsInSpan(trailPoint1, trailPoint2)) {
            List<Integer> loopIndices = findLoopIndices();
            TrailPoint lower = getPoint(loopIndices.get(0));
            TrailPoint upper = getPoint(loopIndices.get(1));
            double gap = Math.abs(trailPoint1.getDistance() - trailPoint2.getDistance());
            double dist1, dist2;
            if (trailPoint1.getDistance() < trailPoint2.getDistance()) {
                dist1 = trailPoint1.getDistance() - lower.getDistance();
                dist2 = upper.getDistance() - trailPoint2.getDistance();
            } else {
                dist1 = upper.getDistance() - trailPoint1.getDistance();
                dist2 = trailPoint2.getDistance() - lower.getDistance();
            }
            result = gap > (dist1 + dist2);
        }
        return result;
    }

    /**
     * Looks for two distinct junctions that each join the trail to itself (same name on both
     * sides), share that name, mirror each other's indices and span at least 10 points. The loop
     * counts only when those two junction points lie within closeDistance of each other.
     */
    public boolean hasCloseLoop() {
        RealmList<Junction> junctions = getJunctions();
        for (int i1 = 0; i1 < junctions.size(); i1++) {
            Junction junction1 = junctions.get(i1);
            for (int i2 = 0; i2 < junctions.size(); i2++) {
                if (i2 != i1) {
                    Junction junction2 = junctions.get(i2);
                    if (junction1.getThisPointName2().equals(junction1.getThatPointName2()) &&
                            junction2.getThisPointName2().equals(junction2.getThatPointName2()) &&
                            junction1.getThisPointName2().equals(junction2.getThisPointName2()) &&
                            junction1.getThisPointIndex2() == junction2.getThatPointIndex2() &&
                            junction1.getThatPointIndex2() == junction2.getThisPointIndex2() &&
                            Math.abs(junction1.getThisPointIndex2() - junction1.getThatPointIndex2()) >= 10) {
                        TrailPoint point1 = getPoint(junction1.getThisPointIndex2());
                        TrailPoint point2 = getPoint(junction1.getThatPointIndex2());
                   GeoHelper geoHelper = new GeoHelper();
                        double distance = geoHelper.distanceMeters(point1.getLatitude(), point2.getLatitude(), point1.getLongitude(), point2.getLongitude());
                        if (distance < closeDistance) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the closed field, which is stored as isLoop.
     */
    public boolean isClosed() {
        return isActive();
    }

    /**
     * Writes the same name into both trailName and trailId of each point. setTrailName cuts at a
     * star and ignores an empty name, while setTrailId stores the name whole, or as an empty
     * string. Always returns true.
     */
    public boolean setPointNames(String name) {
        for (int i = 0; i < getPoints().size(); i++) {
            ((TrailPoint) getPoints().get(i)).setTrailName(name);
            ((TrailPoint) getPoints().get(i)).setTrailId(name);
        }
        return true;
    }

    /**
     * A trail flagged as a route is always marked not closed. Otherwise it is closed when its
     * first and last points lie within closeDistance. This needs at least one point and the route
     * flag already set.
     */
    public void updateClosed() {
        if (isVisible()) {
            setVisible(false);
        } else {
            //Calculate if this is a closed circuit
            TrailPoint point1 = (TrailPoint) getPoints().get(0);
            TrailPoint point2 = (TrailPoint) getPoints().get(getPoints().size() - 1);
               GeoHelper geoHelper = new GeoHelper();
               double distance = geoHelper.distanceMeters(point1.getLatitude(), point2.getLatitude(), point1.getLongitude(), point2.getLongitude());
            if (distance < closeDistance) {
                setVisible(true);
            } else {
                setVisible(false);
            }
        }
    }

    /**
     * Sets isRoute and reads it back, so the result is the flag passed in.
     */
    public boolean setRouteFlag(boolean flag) {
        setActive(flag);
        return isVisible();
    }

    /**
     * Null and empty lists are both stored as null and return false.
     */
    public boolean setJunctions(RealmList<Junction> junctions) {
        if (junctions == null || junctions.size() <= 0) {
            setTrailJunctions(null);
            return false;
        }
        setTrailJunctions(junctions);
        return true;
    }

    @Override
    public String toString() {
        return "Name: " + getNote() + ", #Points: " + getPoints().size() + ", Color: " + getTitle() + ", is route: " + isVisible();
    }

    /**
     * Any length other than 6 or 8 stores 0000FF, which parseHexColor turns into #FFFF0000, opaque
     * red; a null value throws.
     */
    public boolean setColorHex(String colorHex) {
        boolean result = false;
        if (colorHex.length() == 6 || colorHex.length() == 8) {
            setTitle(colorHex);
            result = true;
        } else {
            setTitle("0000FF");
        }
        return result;
    }

    /**
     * Stores into the width field through setHeight.
     */
    public boolean setWidth(float width) {
        setHeight(width);
        return true;
    }

    /**
     * Null points set the count to 0 and return false.
     */
    public boolean updatePointCount() {
        if (getPoints() != null) {
            setOrder(getPoints().size());
            return true;
        }
        setOrder(0);
        return false;
    }

    /**
     * Stores the value even when it is null; the result only reports whether it was non-null.
     */
    public boolean setSelectionId(String selectionId) {
        setSubtitle(selectionId);
        return selectionId != null;
    }

    /**
     * Empty input stores an empty trail id and returns false; null throws in hasText.
     */
    public boolean setTrailId(String trailId) {
        if (hasText(trailId)) {
            setNote(trailId);
            return true;
        }
        setNote("");
        return false;
    }

    public boolean setName(String name) {
        if (hasText(name)) {
            setDescription(name);
            return true;
        }
        setDescription("");
        return false;
    }

    /**
     * Seeds the same defaults as the no-argument constructor, then applies each value through its
     * setter. The route flag and points are set before updateClosed because it reads both, so a
     * non-empty point list is expected.
     */
    public Trail2(String selectionId, RealmList<TrailPoint> points, String name, String trailId, String colorHex, float width, boolean showRoute) {
        setHeight(-1f);
        setVisible(false);
        setLatitude(0.0);
        setLongitude(0.0);
        setDistance(0.0);
        maxGap = 100.0;
        closeDistance = 5.0;

        setSelectionId(selectionId);
        setRouteFlag(showRoute);
        setName(name);
        updatePoints(points);
        setTrailId(trailId);
        setColorHex(colorHex);
        setWidth(width);
        updateClosed();  // Calculates if it's a closed circuit loop
    }

    /**
     * Writes the name field (column trailName), despite the method name.
     */
    public void setDescription(String value) {
        name = value;
    }

    /**
     * Writes the trailId field.
     */
    public void setNote(String value) {
        trailId = value;
    }

    /**
     * Writes the closed field (column isLoop), not a visibility flag.
     */
    public void setVisible(boolean value) {
        closed = value;
    }

    /**
     * Writes the cached ascent (column totalAscent), not a coordinate.
     */
    public void setLatitude(double value) {
        ascent = value;
    }

    public RealmList getPoints() {
        return points;
    }

    public RealmList getTrailJunctions() {
        return junctions;
    }

    public float getHeight() {
        return width;
    }

    /**
     * Writes the isRoute field.
     */
    public void setActive(boolean value) {
        isRoute = value;
    }

    public void setHeight(float value) {
        width = value;
    }

    public double getLatitude() {
        return ascent;
    }

    public boolean isVisible() {
        return isRoute;
    }

    public void setTitle(String value) {
        colorHex = value;
    }

    /**
     * Writes the cached descent (column totalDescent).
     */
    public void setLongitude(double value) {
        descent = value;
    }

    /**
     * Divides the sum by the given divisor, so 4 and 6 over 2 give 5. A zero divisor yields
     * infinity or NaN under double arithmetic.
     */
    public double average(double first, double second, double divisor) {
        return (first + second) / divisor;
    }

    public void setPoints(RealmList value) {
        points = value;
    }
    
    public double getLongitude() {
        return descent;
    }

    public String getTitle() {
        return colorHex;
    }

    public double getDistance() {
        return distance;
    }

    public String getSubtitle() {
        return selectionId;
    }

    public void setSubtitle(String value) {
        selectionId = value;
    }

    public void setTrailJunctions(RealmList value) {
        junctions = value;
    }

    public void setDistance(double value) {
        distance = value;
    }

    /**
     * Writes pointCount (column pointsCount).
     */
    public void setOrder(int value) {
        pointCount = value;
    }

    public String getDescription() {
        return trailId;
    }

    public String getNote() {
        return name;
    }

    public int getOrder() {
        return pointCount;
    }

    public boolean isActive() {
        return closed;
    }

    /**
     * Read by getNote and getName, and written by setDescription and setName.
     */
    @RealmField(name = "trailName")
    private String name;
    private String trailId;
    private boolean isRoute;
    @RealmField(name = "totalAscent")
    private double ascent;
    @RealmField(name = "totalDescent")
    private double descent;
    @RealmField(name = "kmlColorString")
    private String colorHex;
    @RealmField(name = "length")
    private double distance;
    /**
     * The loop flag, set by updateClosed and read by isClosed and isActive.
     */
    @RealmField(name = "isLoop")
    private boolean closed;
    @RealmField(name = "lineWidth")
    private float width;
    @RealmField(name = "pointsCount")
    private int pointCount;
    private String selectionId;
    /**
     * Held as null rather than as an empty list when there are no junctions; see setJunctions.
     */
    private RealmList<Junction> junctions;
    @RealmField(name = "trailPoints")
    private RealmList<TrailPoint> points;

    // The stored columns under the short names of v1.
    @Override public String l() { return selectionId; }
    @Override public void n(String value) { selectionId = value; }
    @Override public RealmList<TrailPoint> L5() { return points; }
    @Override public void Z3(RealmList<TrailPoint> value) { points = (RealmList<TrailPoint>) value; }
    @Override public int y0() { return pointCount; }
    @Override public void o2(int value) { pointCount = value; }
    @Override public RealmList<Junction> N5() { return junctions; }
    @Override public void n3(RealmList<Junction> value) { junctions = (RealmList<Junction>) value; }
    @Override public String x() { return name; }
    @Override public void C(String value) { name = value; }
    @Override public String s() { return trailId; }
    @Override public void D(String value) { trailId = value; }
    @Override public String b2() { return colorHex; }
    @Override public void U4(String value) { colorHex = value; }
    @Override public float O2() { return width; }
    @Override public void R1(float value) { width = value; }
    @Override public boolean U3() { return isRoute; }
    @Override public void D5(boolean value) { isRoute = value; }
    @Override public boolean z1() { return closed; }
    @Override public void Q0(boolean value) { closed = value; }
    @Override public double T4() { return ascent; }
    @Override public void J5(double value) { ascent = value; }
    @Override public double Z5() { return descent; }
    @Override public void V4(double value) { descent = value; }
    @Override public double k() { return distance; }
    @Override public void o(double value) { distance = value; }
}
