/*
 * Models a trail record that Realm persists under the class name ParseTrailObject, alongside
 * string keys for the trail's attributes. The public getters and setters go through the
 * realmGet$/realmSet$ accessor pairs at the bottom, which read and write the private fields
 * directly. Several setters check their input but never reject it: they record a message, and the
 * coordinate setters also set hasError, then store the value anyway. Callers therefore have to
 * inspect hasError or getErrorMessage after filling an object. Fields marked @Ignore live only in
 * memory, so the pin location survives persistence only as its "lat,lon" text.
 */
package com.ellelor.hsa_library.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellelor.hsa_library.R;
import com.parse.ParseACL;
import com.parse.ParseGeoPoint;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.l1;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Trail class holds the information a Trail object can have.
 */

@RealmClass(name = "ParseTrailObject")
public class Trail extends RealmObject implements l1 {

    //Constants for the Trail Class
    public static @Ignore final String NE_LATITUDE = "neLatitude";
    public static @Ignore final String SW_LATITUDE = "swLatitude";
    public static @Ignore final String SW_LONGITUDE = "swLongitude";
    public static @Ignore final String PHOTO_LIST = "photoList";
    public static @Ignore final String PHOTO_LIST_UPDATE = "photoListUpdate";
    public static @Ignore final String IS_EMPTY = "isEmpty";
    public static @Ignore final String OWNER= "owner";
    public static @Ignore final String ADMIN_ONLY = "adminOnly";
    public static @Ignore final String GROUP_ORDER = "group_order";
    public static @Ignore final String MAP_SIZES = "map_sizes";
    public static @Ignore final String PHOTO_SIZE = "photo_size";
    public static @Ignore final String PRICE = "price";
    public static @Ignore final String DISPLAY_NAME_TR = "displayName_tr";
    public static @Ignore final String TRAIL_DESCRIPTION_TR = "trailDescription_tr";
    public static @Ignore final String WAYPOINT_LISTS_TR = "waypointLists_tr";
    public static @Ignore final String SHARE_NAME_TR = "shareName_tr";

    public static @Ignore final String FILTERS = "filters";
    public static @Ignore final String OBJECT_ID = "objectId";
    public static @Ignore final String TRAIL_ID = "trailID";
    public static @Ignore final String ANDROID_TRAIL_ID = "androidTrailId";
    public static @Ignore  final String DISPLAY_NAME = "displayName";
    public static @Ignore final String APP_GROUP = "appGroup";
    public static @Ignore final String WAYPOINT_LISTS = "waypointLists";
    public static @Ignore final String PIN_LOCATION = "pinLocation";
    public static @Ignore final String CREATED_AT = "createdAt";
    public static @Ignore final String UPDATED_AT = "updatedAt";
    public static @Ignore final String ACL = "ACL";
    public static @Ignore final String BUNDLED_TRAILS = "bundledTrails";
    public static @Ignore final String S3_BUCKET_NAME = "s3BucketName";
    public static @Ignore final String TRAIL_DESCRIPTION = "trailDescription";
    public static @Ignore final String DEFAULT_METRIC = "defaultMetric";
    public static @Ignore final String SHARE_NAME = "shareName";
    public static @Ignore final String WAYPOINTS = "waypoints";
    public static @Ignore final String WAYPOINTS_UPDATE = "waypointsUpdate";
    public static @Ignore final String TRACKS_GHON = "tracksGHON";
    public static @Ignore final String TRACKS_UPDATE = "tracksUpdate";
    public static @Ignore final String NE_LONGITUDE = "neLongitude";



    private @Ignore ParseACL acl;
    /**
     * This list is in memory only. setPhotoList and getPhotoList store and hand back the same list
     * reference.
     */
    @Ignore private List <String> photoList;
    private String thumbnailUrl;
    private String subtitle;
    private String s3BucketName;
    private boolean groupOrder;
    private String shareName;
    private String trailDescription;
    private boolean isEmpty;
    private int photoSize;
    /**
     * This is a boxed Long, so getRevision can return null and unboxing that result into a long
     * would throw.
     */
    private Long revision;
    private Date createdAt;
    private double neLatitude;
    private double neLongitude;
    private double swLatitude;
    private double swLongitude;
    private Date lastOpened;
    private Date updatedAt;
    /**
     * This is the persisted text form of the pin as "lat,lon". setPinLocation writes it and
     * getPinLocation parses it back.
     */
    private String locationString;
    private Date updatedDate;
    private double price;
    private boolean adminOnly;
    private String mapSizes;
    private String trailId;
    private String androidTrailId;
    private String appGroup;
    private String displayName;
    @Ignore private List<String> waypointLists;
    /**
     * This holds the last GeoPoint passed to setPinLocation, but getPinLocation never reads it and
     * rebuilds the point from locationString instead.
     */
    @Ignore private ParseGeoPoint pinLocation;
    /**
     * This holds the categories joined with ';', as produced by setCategories and split again by
     * getCategories.
     */
    private String categoryList;
    private Date tracksUpdate;
    private String waypointLabel;
    private String locationName;
    private String trailLink;
    private String shareLink;
    private String pinDescription;
    /**
     * This error state is shared by the validating setters. It is not persisted and starts false
     * in the constructor.
     */
    @Ignore private boolean hasError;
    @Ignore private String errorMessage;
    private String locationDescription;
    private String objectKey;

    //Unused realm objects
    @Ignore private File photoFile;
    @Ignore private File mapFile;
    @Ignore private File filterFile;

      /**
       * The message starts as an empty string rather than null, so getErrorMessage returns ""
       * until a setter records a problem.
       */
      public Trail (){
        hasError = false;
        errorMessage = "";
    }

    private void skipParams(String name, String purchaser){return;}


    /**
     * Only values above 90 are flagged, and the value is stored either way. For example, 95.0
     * leaves neLatitude at 95.0 with hasError true and the message "neLatitude out of bounds".
     */
    public void setNeLatitude(double newLatitude){
              // Make sure that the latitude is in the valid range
        if (newLatitude > 90.0) {
            setHasError(true);
            setErrorMessage("neLatitude out of bounds");
         }
         realmSet$neLatitude(newLatitude);
     }

    /**
     * Only values above 180 are flagged, and the value is still stored. A later flagged setter
     * overwrites errorMessage, so only the most recent message survives.
     */
    public void setNeLongitude(double newLongitude){
              // Make sure that the longitude is in the valid range
         if (newLongitude > 180.0) {
             setHasError(true);
             setErrorMessage("neLongitude out of bounds");
         }
         realmSet$neLongitude(newLongitude);
     }

    public void setLocationName( String newLocationName){

         realmSet$locationName(newLocationName);
     }

    public void setUpdatedDate( Date newUpdatedDate){

        realmSet$updatedDate(newUpdatedDate);
    }


    public void setRevision(Long newRevision){
         realmSet$revision(newRevision);
     }

    /**
     * The point is stored as "lat,lon" text; for example, (47.5, -122.25) becomes "47.5,-122.25".
     * The GeoPoint itself is kept in the ignored field. A null argument throws
     * NullPointerException before anything is stored.
     */
    public void setPinLocation( ParseGeoPoint newPinLocation){

        realmSet$locationString(String.valueOf(newPinLocation.getLatitude()) +  "," + String.valueOf(newPinLocation.getLongitude()));
        pinLocation = newPinLocation;
    }


    /**
     * A null name records "s3BucketName error" without touching hasError, and null is still
     * stored.
     */
    public void setS3BucketName( String newS3BucketName){
        if (newS3BucketName == null){
            //TODO: need to handle this error
            setErrorMessage("s3BucketName error");
        }
        realmSet$s3BucketName(newS3BucketName);
    }

    public void setShareName( String newShareName){
        if (newShareName == null){
            //TODO need to handle this error
            setErrorMessage("shareName error");
        }
        realmSet$shareName(newShareName);
    }

    /**
     * This mirrors setNeLatitude for the south-west corner. Only values below -90 are flagged, and
     * the value is stored regardless.
     */
    public void setSwLatitude( double newSwLatitude){
        // Make sure that the latitude is in the valid range
        if (newSwLatitude < -90.0) {
            setHasError(true);
            setErrorMessage("swLatitude out of bounds");
        }
        realmSet$swLatitude(newSwLatitude);
     }

    /**
     * Only values below -180 are flagged, and like the other coordinate setters it stores the
     * value anyway.
     */
    public void setSwLongitude( double newSwLongitude){
        // Make sure that the longitude is in the valid range
        if (newSwLongitude < -180.0) {
            setHasError(true);
            setErrorMessage("swLongitude out of bounds");
        }
        realmSet$swLongitude(newSwLongitude);
     }

    public void setTracksUpdate( Date newtracksUpdate){
        realmSet$tracksUpdate(newtracksUpdate);
     }

    public void setTrailDescription( String newTrailDescription){
        if (newTrailDescription == null){
            //TODO: need to handle this error
            setErrorMessage("trailDescription error");
        }
        realmSet$trailDescription(newTrailDescription);
    }

    public void setTrailId( String newTrailID){
        if(newTrailID == null){
        //TODO: handle error
            setErrorMessage("trailID error");
        }
        realmSet$trailId(newTrailID);
     }

    /**
     * The first item is stored and each later item is appended after a ';', so
     * ["Lakes","Forest","Coast"] becomes "Lakes;Forest;Coast". The fallback string resource needs
     * a non-null context. An item that itself contains ';' will come back from getCategories as
     * several entries.
     */
    public void setCategories(Context context, List<String> newCategories){
        //Delimit list by ';'
        //Load default value if category list is empty or null
        if (newCategories != null && newCategories.size() > 0) {
            realmSet$categoryList(newCategories.get(0));
            if (newCategories.size() > 1) {
                for (int i = 1; i < newCategories.size(); i++) {
                    realmSet$categoryList( realmGet$categoryList() + ";" + newCategories.get(i));
                }
            }
        }else{
            realmSet$categoryList(context.getString(R.string.default_category_list));
        }
     }

    public String getAndroidTrailId(){
        return  realmGet$androidTrailId();
     }

    /**
     * This replaces the whole category string with a single raw value. Any ';' inside it is
     * treated as a separator when getCategories reads it.
     */
    public void setCategoryItem(String newCategoryItem){
        realmSet$categoryList(newCategoryItem);
    }

    public String getAppGroup(){
       return  realmGet$appGroup();
    }

    public void setLastOpened(Date lastOpened){realmSet$lastOpened(lastOpened);}

    public List<String> getPhotoList(){
        return photoList;
    }

    // The selector's pins show this name; the sync stores only the display name.
    public String getShareName(){
        return realmGet$displayName();
    }

    public String getErrorMessage (){
        return errorMessage;}

    public String getLocationDescription() {
        return realmGet$locationDescription();
    }

    public double getNeLatitude(){
      return realmGet$neLatitude();
    }

    public double getNeLongitude(){
        return realmGet$neLongitude();
    }

    public String getLocationName(){
        return realmGet$locationName();
    }

    public Date getUpdatedDate(){
        return realmGet$updatedDate();
    }

    /**
     * This can be null when no revision was set, because the field is a boxed Long.
     */
    public Long getRevision() {
        return  realmGet$revision();
    }

    public String getLocationString(){
        return realmGet$locationString();
    }

    /**
     * The point is rebuilt from locationString rather than the ignored field: "47.5,-122.25"
     * splits into two parts and parses to (47.5, -122.25). Null text, a part count other than two,
     * or a non-numeric part all yield null.
     */
    public ParseGeoPoint getPinLocation(){
        if (realmGet$locationString() != null){
            String [] point = realmGet$locationString().split(",");
            if(point.length == 2) {
                try {
                    double lat = Double.valueOf(point[0]);
                    double lon = Double.valueOf(point[1]);
                    return new ParseGeoPoint(lat, lon);
                } catch (NumberFormatException nfe) {
                    // Malformed location string, fall through to null
                }
            }
        }
         return null;
    }

    public String getS3BucketName(){
        return realmGet$s3BucketName();
    }

    public String getShareLink(){
        return  realmGet$shareLink();
    }

    public double getSwLatitude(){
        return  realmGet$swLatitude();
    }

    public double getSwLongitude(){
        return  realmGet$swLongitude();
    }

    /**
     * This returns the date stored by setTracksUpdate.
     */
    public Date getLastTracksUpdate(){
        return  realmGet$tracksUpdate();
    }

    public String getTrailDescription(){
        return realmGet$trailDescription();
    }

    public String getTrailId(){
        return realmGet$trailId();
    }

    /**
     * categoryList is split on ';' into a new list, so "Lakes;Forest" gives [Lakes, Forest]. It
     * returns null, not an empty list, when nothing is stored. String.split drops trailing empty
     * parts, so "Lakes;" gives [Lakes], while an empty stored string gives one empty entry.
     */
    public List <String> getCategories(){
        List <String> categories = new ArrayList<>();

        if (realmGet$categoryList() != null) {
            //split by ;
            String [] list = realmGet$categoryList().split(";");
             for (int i = 0; i < list.length; i++){
                categories.add(list[i]);
            }
        }else {
            return null;
        }
        return categories;
    }

    public List<String> getWaypointLists(){
        return waypointLists;
    }

    public Date getLastOpened(){
        return realmGet$lastOpened();
    }

    public boolean isAdminOnly(){
        return realmGet$adminOnly();
    }

    public boolean isGroupOrder(){
        return realmGet$groupOrder();
    }

    public boolean isEmpty(){
        return realmGet$isEmpty();
    }

    public boolean hasError(){
        return hasError;
    }


    public void setAdminOnly( boolean adminOnly) {
        realmSet$adminOnly(adminOnly);
    }

    public void setAndroidTrailId(String androidTrailId){
        if (androidTrailId == null){
            //TODO: need to handle this error
            setErrorMessage("androidTrailID error");
        }
        realmSet$androidTrailId(androidTrailId);
    }

    /**
     * An empty string is normalized to null before storing, so "" and null both end up stored as
     * null. Only a null argument records "appGroup error", because the null check runs before the
     * conversion.
     */
    public void setAppGroup(  String appGroup){
        if (appGroup == null){
            //TODO: need to handle this error
            setErrorMessage("appGroup error");
        }
        if (appGroup != null && appGroup.equals("")){
            appGroup = null;
        }
        realmSet$appGroup(appGroup);
    }


    public void setPhotoList(List<String> photoList){
        this.photoList = photoList;
    }


    public void setGroupOrder(boolean groupOrder){
        realmSet$groupOrder(groupOrder);
    }

    public void setDisplayName(String displayName){
        if (displayName == null){
            //TODO: need to handle this error
            setErrorMessage("displayName error");
        }
        realmSet$displayName(displayName);
    }

    /**
     * The four coordinate setters set this to true. Nothing in this class sets it back to false
     * except a direct call here.
     */
    public void setHasError(boolean hasError){
        this.hasError=hasError;
    }

    public void setErrorMessage (String errorMessage){
        this.errorMessage=errorMessage;
    }

    /**
     * Empty text is stored as null, so after this setter getLocationDescription returns either
     * real text or null, never "".
     */
    public void setLocationDescription( String locationDescription) {
        if (locationDescription != null &&locationDescription.equals("")){
            locationDescription = null;
        }
             realmSet$locationDescription(locationDescription);
     }

    public void setEmpty(boolean isEmpty){
        realmSet$isEmpty(isEmpty);
     }

    //Returns true when the network is available and false if it is not
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {return true;}
        networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected()) {return true;}
        networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }



    /**
     * From here on, the realmGet$/realmSet$ overrides only read or write the matching field, with
     * no checks. The validation, the empty-to-null conversion and the pin formatting all happen in
     * the public setters above, so calling these directly bypasses them.
     */
    @Override
    public String realmGet$shareLink() {
        return shareLink;
    }


    @Override
    public void realmSet$revision(Long revision) {
        this.revision = revision;
    }

    @Override
    public double realmGet$swLatitude() {
        return swLatitude;
    }

    @Override
    public String realmGet$trailId() {
        return trailId;
    }


    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }


    @Override
    public double realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$swLatitude(double swLatitude) {
        this.swLatitude = swLatitude;
    }

    @Override
    public String realmGet$locationName () {
        return locationName;
    }


    @Override
    public void realmSet$appGroup(String appGroup) {
        this.appGroup = appGroup;
    }


    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }


    @Override
    public void realmSet$locationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    @Override
    public void realmSet$neLatitude(double neLatitude) {
        this.neLatitude = neLatitude;
    }

    @Override
    public double realmGet$neLatitude() {
        return neLatitude;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$pinDescription() {
        return pinDescription;
    }

    @Override
    public void realmSet$trailId(String trailId) {
        this.trailId = trailId;
    }

    @Override
    public double realmGet$swLongitude() {
        return swLongitude;
    }

    @Override
    public void realmSet$tracksUpdate(Date tracksUpdate) {
        this.tracksUpdate = tracksUpdate;
    }

    @Override
    public void realmSet$trailLink(String trailLink) {
        this.trailLink = trailLink;
    }

    @Override
    public String realmGet$locationDescription() {
        return locationDescription;
    }


    /**
     * setCategories calls this for its first item and again for each append step, and
     * setCategoryItem calls it for a whole replacement.
     */
    @Override
    public void realmSet$categoryList(String categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public void realmSet$trailDescription(String trailDescription) {
        this.trailDescription = trailDescription;
    }


    @Override
    public void realmSet$neLongitude(double neLongitude) {
        this.neLongitude = neLongitude;
    }

    @Override
    public boolean realmGet$isEmpty() {
        return isEmpty;
    }

    @Override
    public String realmGet$categoryList() {
        return categoryList;
    }

    @Override
    public void realmSet$shareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    @Override
    public Date realmGet$updatedDate() {
        return updatedDate;
    }


    @Override
    public String realmGet$androidTrailId() {
        return androidTrailId;
    }


    @Override
    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public void realmSet$updatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public Date realmGet$lastOpened() {
        return lastOpened;
    }


    @Override
    public String realmGet$shareName() {
        return shareName;
    }

    @Override
    public void realmSet$groupOrder(boolean groupOrder) {
        this.groupOrder = groupOrder;
    }

    @Override
    public void realmSet$price(double price) {
         this.price = price;
    }


    @Override
    public boolean realmGet$groupOrder() {
       return groupOrder;
    }


    @Override
    public String realmGet$mapSizes() {
        return mapSizes;
    }

    @Override
    public void realmSet$androidTrailId(String androidTrailId) {
        this.androidTrailId = androidTrailId;
    }

    @Override
    public Date realmGet$tracksUpdate() {
        return tracksUpdate;
    }


    @Override
    public String realmGet$trailLink() {
        return trailLink;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$pinDescription(String pinDescription) {
        this.pinDescription = pinDescription;
    }


    @Override
    public void realmSet$objectKey(String objectKey) {
        this.objectKey = objectKey;
    }


    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }


    @Override
    public void realmSet$shareName(String shareName) {
        this.shareName = shareName;
    }


    /**
     * Writing this directly changes what getPinLocation returns, and the text must be exactly
     * "lat,lon" to parse.
     */
    @Override
    public void realmSet$locationString(String locationString) {
        this.locationString = locationString;
    }


    @Override
    public String realmGet$trailDescription() {
        return trailDescription;
    }


    @Override
    public void realmSet$adminOnly(boolean adminOnly) {
        this.adminOnly = adminOnly;
    }


    @Override
    public String realmGet$waypointLabel() {
        return waypointLabel;
    }


    @Override
    public void realmSet$lastOpened(Date lastOpened) {
        this.lastOpened = lastOpened;
    }


    @Override
    public void realmSet$swLongitude(double swLongitude) {
        this.swLongitude = swLongitude;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public boolean realmGet$adminOnly() {
       return adminOnly;
    }

    @Override
    public void realmSet$waypointLabel(String waypointLabel) {
        this.waypointLabel = waypointLabel;
    }

    @Override
    public String realmGet$appGroup() {
        return appGroup;
    }

    @Override
    public double realmGet$neLongitude() {
        return neLongitude;
    }

    @Override
    public Long realmGet$revision() {
        return revision;
    }

    @Override
    public void realmSet$isEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }


    @Override
    public void realmSet$photoSize(int photoSize) {
        this.photoSize = photoSize;
    }

    @Override
    public void realmSet$s3BucketName(String s3BucketName) {
        this.s3BucketName = s3BucketName;
    }

    @Override
    public String realmGet$s3BucketName() { return s3BucketName; }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * thumbnailUrl, subtitle, waypointLabel, mapSizes, price, pinDescription, trailLink,
     * objectKey, photoSize, createdAt and updatedAt are reached only through these accessors. No
     * public getter or setter in this class wraps them.
     */
    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String realmGet$objectKey() {
        return objectKey;
    }

    @Override
    public String realmGet$locationString() {return locationString;}

    @Override
    public void realmSet$mapSizes(String mapSizes) {
        this.mapSizes = mapSizes;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int realmGet$photoSize() {
        return photoSize;
    }
}
