/*
 * Holds a route saved in Realm: plain getters and setters over stored fields, with annotations
 * mapping the class to the ParseRoute table and four fields to snake_case column names. No
 * accessor derives or checks a value; each one reads or writes a single field.
 */
package com.ellelor.hsa_library.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;

/**
 * A user route kept in routes.realm. pins holds "lat,lng" pairs joined by "::"; pinDetails adds
 * order, ascent, descent and length to each pair. Field names match RouteManager's query keys.
 */
@RealmClass(name = "ParseRoute")
public class RouteRecord extends RealmObject {

    /**
     * Queries must use the annotated column names, not the Java field names.
     */
    @RealmField(name = "route_name")
    private String routeName;
    @RealmField(name = "android_trail_id")
    private String trailId;
    @RealmField(name = "ios_guide_id")
    private String guideId;
    @RealmField(name = "created_by")
    private String createdBy;
    private String pins;
    /**
     * With no annotation the column is named pinInfo, while its accessors are named getPinDetails
     * and setPinDetails.
     */
    private String pinInfo;
    private double length;
    private double totalAscent;
    private double totalDescent;
    private RealmList<TrailSegment> trailSegments;

    /**
     * Realm needs a public no-argument constructor; fields start as null and 0.
     */
    public RouteRecord() {
    }

    public String getRouteName() { return routeName; }
    public void setRouteName(String routeName) { this.routeName = routeName; }
    public String getTrailId() { return trailId; }
    public void setTrailId(String trailId) { this.trailId = trailId; }
    public String getGuideId() { return guideId; }
    public void setGuideId(String guideId) { this.guideId = guideId; }
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    public String getPins() { return pins; }
    public void setPins(String pins) { this.pins = pins; }
    public String getPinDetails() { return pinInfo; }
    public void setPinDetails(String pinDetails) { this.pinInfo = pinDetails; }
    /**
     * Length, ascent and descent are stored as given, with no range check or rounding.
     */
    public double getLength() { return length; }
    public void setLength(double length) { this.length = length; }
    public double getTotalAscent() { return totalAscent; }
    public void setTotalAscent(double totalAscent) { this.totalAscent = totalAscent; }
    public double getTotalDescent() { return totalDescent; }
    public void setTotalDescent(double totalDescent) { this.totalDescent = totalDescent; }
    public RealmList<TrailSegment> getTrailSegments() { return trailSegments; }
    public void setTrailSegments(RealmList<TrailSegment> trailSegments) { this.trailSegments = trailSegments; }
}
