/*
 * WaypointComment implements these methods. Each column has one get and set pair, in the types the
 * stored columns use. Times are long milliseconds, coordinates are doubles, and the ids and text
 * are strings.
 */
package io.realm;

/**
 * Accessors of the stored "WaypointComment" columns.
 */
public interface WaypointCommentRealmInterface {
    /**
     * The time columns are plain longs, so a missing time is 0 and never null.
     */
    long getCreatedAt();
    void setCreatedAt(long value);
    boolean isDeleted();
    void setDeleted(boolean value);
    boolean isFlagged();
    void setFlagged(boolean value);
    boolean isPrivate();
    void setPrivate(boolean value);
    double getLatitude();
    void setLatitude(double value);
    double getLongitude();
    void setLongitude(double value);
    long getUpdatedAt();
    void setUpdatedAt(long value);
    long getDateWritten();
    void setDateWritten(long value);
    String getWriterName();
    void setWriterName(String value);
    String getWriter();
    void setWriter(String value);
    String getWriterID();
    void setWriterID(String value);
    String getWaypointID();
    void setWaypointID(String value);
    String getSelectionId();
    void setSelectionId(String value);
    String getCommentText();
    void setCommentText(String value);
}
