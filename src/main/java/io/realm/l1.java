/*
 * Declares, for each stored column of a trail record, a realmGet$ getter and a realmSet$ setter of
 * the same type. The interface holds no state or logic, so an implementing class decides how the
 * values are kept.
 */
package io.realm;

import java.util.Date;

/**
 * Accessors of the stored "ParseTrailObject" columns (Trail).
 */
public interface l1 {
    String realmGet$objectKey();
    void realmSet$objectKey(String value);
    String realmGet$trailId();
    void realmSet$trailId(String value);
    String realmGet$androidTrailId();
    void realmSet$androidTrailId(String value);
    String realmGet$displayName();
    void realmSet$displayName(String value);
    String realmGet$appGroup();
    void realmSet$appGroup(String value);
    String realmGet$categoryList();
    void realmSet$categoryList(String value);
    String realmGet$locationString();
    void realmSet$locationString(String value);
    /**
     * createdAt and updatedAt are separate from the later updatedDate, tracksUpdate and lastOpened
     * Date columns, and each has its own pair.
     */
    Date realmGet$createdAt();
    void realmSet$createdAt(Date value);
    Date realmGet$updatedAt();
    void realmSet$updatedAt(Date value);
    String realmGet$thumbnailUrl();
    void realmSet$thumbnailUrl(String value);
    String realmGet$subtitle();
    void realmSet$subtitle(String value);
    String realmGet$s3BucketName();
    void realmSet$s3BucketName(String value);
    String realmGet$trailDescription();
    void realmSet$trailDescription(String value);
    /**
     * groupOrder is a boolean column despite its name, so it holds a flag, not a position.
     */
    boolean realmGet$groupOrder();
    void realmSet$groupOrder(boolean value);
    String realmGet$shareName();
    void realmSet$shareName(String value);
    Date realmGet$lastOpened();
    void realmSet$lastOpened(Date value);
    Date realmGet$tracksUpdate();
    void realmSet$tracksUpdate(Date value);
    /**
     * The corner values are declared as neLongitude, neLatitude, then swLatitude, swLongitude.
     * Latitude and longitude swap order between the two corners, so match them by name, not by
     * position.
     */
    double realmGet$neLongitude();
    void realmSet$neLongitude(double value);
    double realmGet$neLatitude();
    void realmSet$neLatitude(double value);
    double realmGet$swLatitude();
    void realmSet$swLatitude(double value);
    double realmGet$swLongitude();
    void realmSet$swLongitude(double value);
    Date realmGet$updatedDate();
    void realmSet$updatedDate(Date value);
    boolean realmGet$isEmpty();
    void realmSet$isEmpty(boolean value);
    String realmGet$locationName();
    void realmSet$locationName(String value);
    boolean realmGet$adminOnly();
    void realmSet$adminOnly(boolean value);
    int realmGet$photoSize();
    void realmSet$photoSize(int value);
    String realmGet$mapSizes();
    void realmSet$mapSizes(String value);
    /**
     * revision is the only boxed type here (Long), so it can hold null where the primitive columns
     * cannot.
     */
    Long realmGet$revision();
    void realmSet$revision(Long value);
    double realmGet$price();
    void realmSet$price(double value);
    String realmGet$waypointLabel();
    void realmSet$waypointLabel(String value);
    String realmGet$trailLink();
    void realmSet$trailLink(String value);
    String realmGet$shareLink();
    void realmSet$shareLink(String value);
    String realmGet$pinDescription();
    void realmSet$pinDescription(String value);
    String realmGet$locationDescription();
    void realmSet$locationDescription(String value);
}
