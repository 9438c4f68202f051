/*
 * Holds one comment as plain Realm columns: the full constructor turns the Parse-side values (Date
 * objects and a ParseGeoPoint) into longs and doubles through millis and the setters. The no-arg
 * constructor is the one Realm itself uses to build objects. The accessors implement
 * WaypointCommentRealmInterface by reading and writing the fields directly, with no checks.
 * selectionId is the one column the full constructor does not fill.
 */
package com.ellelor.hsa_library.model;

import com.parse.ParseGeoPoint;

import io.realm.RealmObject;
import io.realm.WaypointCommentRealmInterface;

import java.util.Date;

/**
 * A user's comment on a waypoint, as fetched from Parse and kept in comments.realm. Dates are
 * stored as milliseconds since 1970, and a missing date as 0.
 */
public class WaypointComment extends RealmObject implements WaypointCommentRealmInterface {

    /**
     * Holds the value from millis, e.g. a Date of 1,500 ms stores 1500.
     */
    private long createdAt;
    private String commentText;
    private long dateWritten;
    private boolean deleted;
    private boolean flagged;
    /**
     * Read by isPrivate() and written by setPrivate(), so the field shares its name with the
     * getter.
     */
    private boolean isPrivate;
    private double latitude;
    private double longitude;
    private long updatedAt;
    private String waypointID;
    private String writer;
    private String writerID;
    private String writerName;
    /**
     * Stays null after either constructor until setSelectionId is called.
     */
    private String selectionId;

    /**
     * Leaves every field at its Java default: 0, 0.0, false or null.
     */
    public WaypointComment() {
    }

    /**
     * A null location leaves the coordinates at 0.
     */
    public WaypointComment(Date createdAt, String commentText, Date dateWritten, boolean deleted, boolean flagged,
                           boolean isPrivate, ParseGeoPoint location, Date updatedAt, String waypointID, String writer,
                           String writerID, String writerName) {
        // Assigns through the same setters the interface exposes, so a change to a setter also
        // applies to values built here.
        setCreatedAt(millis(createdAt));
        setCommentText(commentText);
        setDateWritten(millis(dateWritten));
        setDeleted(deleted);
        setFlagged(flagged);
        setPrivate(isPrivate);
        // Both coordinates come from the one point, so they are set together or not at all.
        if (location != null) {
            setLatitude(location.getLatitude());
            setLongitude(location.getLongitude());
        }
        setUpdatedAt(millis(updatedAt));
        setWaypointID(waypointID);
        setWriter(writer);
        setWriterID(writerID);
        setWriterName(writerName);
    }

    /**
     * Gives date.getTime() for a non-null Date and 0 for null, e.g. new Date(86400000) gives
     * 86400000.
     */
    private static long millis(Date date) {
        return date == null ? 0 : date.getTime();
    }

    /**
     * Each accessor pair reads or writes its field as given, so null strings and 0 values pass
     * through unchanged.
     */
    @Override public long getCreatedAt() { return createdAt; }
    @Override public void setCreatedAt(long value) { createdAt = value; }
    @Override public boolean isDeleted() { return deleted; }
    @Override public void setDeleted(boolean value) { deleted = value; }
    @Override public boolean isFlagged() { return flagged; }
    @Override public void setFlagged(boolean value) { flagged = value; }
    @Override public boolean isPrivate() { return isPrivate; }
    @Override public void setPrivate(boolean value) { isPrivate = value; }
    @Override public double getLatitude() { return latitude; }
    @Override public void setLatitude(double value) { latitude = value; }
    @Override public double getLongitude() { return longitude; }
    @Override public void setLongitude(double value) { longitude = value; }
    @Override public long getUpdatedAt() { return updatedAt; }
    @Override public void setUpdatedAt(long value) { updatedAt = value; }
    @Override public long getDateWritten() { return dateWritten; }
    @Override public void setDateWritten(long value) { dateWritten = value; }
    @Override public String getWriterName() { return writerName; }
    @Override public void setWriterName(String value) { writerName = value; }
    @Override public String getWriter() { return writer; }
    @Override public void setWriter(String value) { writer = value; }
    @Override public String getWriterID() { return writerID; }
    @Override public void setWriterID(String value) { writerID = value; }
    @Override public String getWaypointID() { return waypointID; }
    @Override public void setWaypointID(String value) { waypointID = value; }
    @Override public String getSelectionId() { return selectionId; }
    @Override public void setSelectionId(String value) { selectionId = value; }
    @Override public String getCommentText() { return commentText; }
    @Override public void setCommentText(String value) { commentText = value; }
}
