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
    /**
     * Note the capital D: the key is "trailID" while the field is trailId.
     */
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
    @Ignore private List <String> photoList;
    private String thumbnailUrl;
    private String subtitle;
    private String s3BucketName;
    private boolean groupOrder;
    private String shareName;
    private String trailDescription;
    private boolean isEmpty;
    private int photoSize;
    private Long revision;
    private Date createdAt;
    private double neLatitude;
    private double neLongitude;
    private double swLatitude;
    private double swLongitude;
    private Date lastOpened;
    private Date updatedAt;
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
    @Ignore private ParseGeoPoint pinLocation;
    private String categoryList;
    private Date tracksUpdate;
    private String waypointLabel;
    private String locationName;
    private String trailLink;
    private String shareLink;
    private String pinDescription;
    @Ignore private boolean hasError;
    @Ignore private String errorMessage;
    private String locationDescription;
    private String objectKey;

    //Unused realm objects
    @Ignore private File photoFile;
    @Ignore private File mapFile;
    @Ignore private File filterFile;

      public Trail (){
        hasError = false;
        errorMessage = "";
    }

    private void skipParams(String name, String purchaser){return;}


    /**
     * The value is stored even when it is flagged, and only the upper bound is checked here.
     * Callers must read hasError() afterwards to detect a bad value.
     */
    public void setNeLatitude(double newLatitude){
              // Make sure that the latitude is in the valid range
        if (newLatitude > 90.0) {
            setHasError(true);
            setErrorMessage("neLatitude out of bounds");
         }
         K0(newLatitude);
     }

    /**
     * Only the upper bound is checked, and the value is stored whether or not the flag is set.
     */
    public void setNeLongitude(double newLongitude){
              // Make sure that the longitude is in the valid range
         if (newLongitude > 180.0) {
             setHasError(true);
             setErrorMessage("neLongitude out of bounds");
         }
         R3(newLongitude);
     }

    public void setLocationName( String newLocationName){

         Y(newLocationName);
     }

    public void setUpdatedDate( Date newUpdatedDate){

        Y5(newUpdatedDate);
    }


    public void setRevision(Long newRevision){
         B0(newRevision);
     }

    public void setPinLocation( ParseGeoPoint newPinLocation){

        // The point is kept as a "lat,lon" string because pinLocation is @Ignore and Realm does
        // not store it. For example, 37.5 and -119.25 become "37.5,-119.25". A null argument
        // throws here before anything is stored.
        j0(String.valueOf(newPinLocation.getLatitude()) +  "," + String.valueOf(newPinLocation.getLongitude()));
        pinLocation = newPinLocation;
    }


    public void setS3BucketName( String newS3BucketName){
        if (newS3BucketName == null){
            //TODO: need to handle this error
            setErrorMessage("s3BucketName error");
        }
        v1(newS3BucketName);
    }

    public void setShareName( String newShareName){
        if (newShareName == null){
            //TODO need to handle this error
            setErrorMessage("shareName error");
        }
        i4(newShareName);
    }

    /**
     * Mirrors setNeLatitude: only the lower bound is checked, and the value is stored regardless
     * of the flag.
     */
    public void setSwLatitude( double newSwLatitude){
        // Make sure that the latitude is in the valid range
        if (newSwLatitude < -90.0) {
            setHasError(true);
            setErrorMessage("swLatitude out of bounds");
        }
        G3(newSwLatitude);
     }

    /**
     * Only the lower bound is checked, and the value is stored whether or not the flag is set.
     */
    public void setSwLongitude( double newSwLongitude){
        // Make sure that the longitude is in the valid range
        if (newSwLongitude < -180.0) {
            setHasError(true);
            setErrorMessage("swLongitude out of bounds");
        }
        m1(newSwLongitude);
     }

    public void setTracksUpdate( Date newtracksUpdate){
        P4(newtracksUpdate);
     }

    public void setTrailDescription( String newTrailDescription){
        if (newTrailDescription == null){
            //TODO: need to handle this error
            setErrorMessage("trailDescription error");
        }
        R0(newTrailDescription);
    }

    public void setTrailId( String newTrailID){
        if(newTrailID == null){
        //TODO: handle error
            setErrorMessage("trailID error");
        }
        N1(newTrailID);
     }

    /**
     * Stores the list as one ';'-joined string, so ["Hiking", "Biking"] becomes "Hiking;Biking". A
     * null or empty list stores the default_category_list resource instead, and the context is
     * read only on that path. An entry that contains ';' comes back from getCategories as several
     * categories.
     */
    public void setCategories(Context context, List<String> newCategories){
        //Delimit list by ';'
        //Load default value if category list is empty or null
        if (newCategories != null && newCategories.size() > 0) {
            R(newCategories.get(0));
            if (newCategories.size() > 1) {
                for (int i = 1; i < newCategories.size(); i++) {
                    // Each pass appends to the value already stored, so the first entry must be
                    // written before the loop starts.
                    R( W() + ";" + newCategories.get(i));
                }
            }
        }else{
            R(context.getString(R.string.default_category_list));
        }
     }

    public String getAndroidTrailId(){
        return  X1();
     }

    /**
     * Replaces the whole stored list with this single string as given. A value containing ';' is
     * read back by getCategories as several items.
     */
    public void setCategoryItem(String newCategoryItem){
        R(newCategoryItem);
    }

    public String getAppGroup(){
       return  n1();
    }

    public void setLastOpened(Date lastOpened){l4(lastOpened);}

    public List<String> getPhotoList(){
        return photoList;
    }

    // The selector's pins show this name; the sync stores only the display name.
    public String getShareName(){
        return M2();
    }

    public String getErrorMessage (){
        return errorMessage;}

    public String getLocationDescription() {
        return Q4();
    }

    public double getNeLatitude(){
      return M0();
    }

    public double getNeLongitude(){
        return o1();
    }

    public String getLocationName(){
        return G4();
    }

    public Date getUpdatedDate(){
        return W5();
    }

    public Long getRevision() {
        return  p0();
    }

    public String getLocationString(){
        return x3();
    }

    /**
     * This rebuilds the point from locationString, not from the pinLocation field, so it works
     * even when only the text was persisted. It returns a new object on each call. It returns null
     * when the string is missing, does not split into exactly two parts, or either part fails to
     * parse.
     */
    public ParseGeoPoint getPinLocation(){
        if (x3() != null){
            String [] point = x3().split(",");
            // String.valueOf(double) never writes a comma, so a string written by setPinLocation
            // always splits into exactly two parts.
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
        return v5();
    }

    public String getShareLink(){
        return  A5();
    }

    public double getSwLatitude(){
        return  C2();
    }

    public double getSwLongitude(){
        return  O3();
    }

    public Date getLastTracksUpdate(){
        return  e4();
    }

    public String getTrailDescription(){
        return j5();
    }

    public String getTrailId(){
        return C5();
    }

    /**
     * Returns null only when nothing has been stored. An empty stored string gives a one-element
     * list holding "". Trailing empty entries, as in "A;B;", are dropped by split.
     */
    public List <String> getCategories(){
        List <String> categories = new ArrayList<>();

        if (W() != null) {
            //split by ;
            String [] list = W().split(";");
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
        return Z0();
    }

    public boolean isAdminOnly(){
        return m6();
    }

    public boolean isGroupOrder(){
        return d3();
    }

    public boolean isEmpty(){
        return V0();
    }

    public boolean hasError(){
        return hasError;
    }


    public void setAdminOnly( boolean adminOnly) {
        j6(adminOnly);
    }

    public void setAndroidTrailId(String androidTrailId){
        if (androidTrailId == null){
            //TODO: need to handle this error
            setErrorMessage("androidTrailID error");
        }
        d6(androidTrailId);
    }

    public void setAppGroup(  String appGroup){
        if (appGroup == null){
            //TODO: need to handle this error
            setErrorMessage("appGroup error");
        }
        // An empty app group is stored as null, so getAppGroup never returns "".
        if (appGroup != null && appGroup.equals("")){
            appGroup = null;
        }
        G5(appGroup);
    }


    /**
     * The list is kept by reference, so later changes made by the caller show through
     * getPhotoList.
     */
    public void setPhotoList(List<String> photoList){
        this.photoList = photoList;
    }


    public void setGroupOrder(boolean groupOrder){
        b3(groupOrder);
    }

    public void setDisplayName(String displayName){
        if (displayName == null){
            //TODO: need to handle this error
            setErrorMessage("displayName error");
        }
        H3(displayName);
    }

    /**
     * No bounds check in this class sets the flag back to false. Once set, it stays true until
     * this method is called with false.
     */
    public void setHasError(boolean hasError){
        this.hasError=hasError;
    }

    /**
     * Each call overwrites the previous message, so after several failures only the last one is
     * kept.
     */
    public void setErrorMessage (String errorMessage){
        this.errorMessage=errorMessage;
    }

    public void setLocationDescription( String locationDescription) {
        // An empty description is stored as null, so getLocationDescription never returns "".
        if (locationDescription != null &&locationDescription.equals("")){
            locationDescription = null;
        }
             I4(locationDescription);
     }

    public void setEmpty(boolean isEmpty){
        q3(isEmpty);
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
     * These are the l1 accessors, and they read or write the fields directly. The public setters
     * above validate and normalise before calling them, so calling these directly bypasses those
     * checks.
     */
    @Override
    public String A5() {
        return shareLink;
    }


    @Override
    public void B0(Long revision) {
        this.revision = revision;
    }

    @Override
    public double C2() {
        return swLatitude;
    }

    @Override
    public String C5() {
        return trailId;
    }


    @Override
    public String E2() {
        return subtitle;
    }


    @Override
    public double F() {
        return price;
    }

    @Override
    public void G3(double swLatitude) {
        this.swLatitude = swLatitude;
    }

    @Override
    public String G4 () {
        return locationName;
    }


    @Override
    public void G5(String appGroup) {
        this.appGroup = appGroup;
    }


    @Override
    public void H3(String displayName) {
        this.displayName = displayName;
    }


    @Override
    public void I4(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    @Override
    public void K0(double neLatitude) {
        this.neLatitude = neLatitude;
    }

    @Override
    public double M0() {
        return neLatitude;
    }

    @Override
    public String M2() {
        return displayName;
    }

    @Override
    public String b4() {
        return pinDescription;
    }

    @Override
    public void N1(String trailId) {
        this.trailId = trailId;
    }

    @Override
    public double O3() {
        return swLongitude;
    }

    @Override
    public void P4(Date tracksUpdate) {
        this.tracksUpdate = tracksUpdate;
    }

    @Override
    public void g5(String trailLink) {
        this.trailLink = trailLink;
    }

    @Override
    public String Q4() {
        return locationDescription;
    }


    @Override
    public void R(String categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public void R0(String trailDescription) {
        this.trailDescription = trailDescription;
    }


    @Override
    public void R3(double neLongitude) {
        this.neLongitude = neLongitude;
    }

    @Override
    public boolean V0() {
        return isEmpty;
    }

    @Override
    public String W() {
        return categoryList;
    }

    @Override
    public void W1(String shareLink) {
        this.shareLink = shareLink;
    }

    @Override
    public Date W5() {
        return updatedDate;
    }


    @Override
    public String X1() {
        return androidTrailId;
    }


    @Override
    public void Y(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public void Y5(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public Date Z0() {
        return lastOpened;
    }


    @Override
    public String b0() {
        return shareName;
    }

    @Override
    public void b3(boolean groupOrder) {
        this.groupOrder = groupOrder;
    }

    @Override
    public void d0(double price) {
         this.price = price;
    }


    @Override
    public boolean d3() {
       return groupOrder;
    }


    @Override
    public String d4() {
        return mapSizes;
    }

    @Override
    public void d6(String androidTrailId) {
        this.androidTrailId = androidTrailId;
    }

    @Override
    public Date e4() {
        return tracksUpdate;
    }


    @Override
    public String N() {
        return trailLink;
    }

    @Override
    public Date g() {
        return createdAt;
    }

    @Override
    public void Q(String pinDescription) {
        this.pinDescription = pinDescription;
    }


    @Override
    public void g6(String objectKey) {
        this.objectKey = objectKey;
    }


    @Override
    public Date i() {
        return updatedAt;
    }


    @Override
    public void i4(String shareName) {
        this.shareName = shareName;
    }


    @Override
    public void j0(String locationString) {
        this.locationString = locationString;
    }


    @Override
    public String j5() {
        return trailDescription;
    }


    @Override
    public void j6(boolean adminOnly) {
        this.adminOnly = adminOnly;
    }


    @Override
    public String k1() {
        return waypointLabel;
    }


    @Override
    public void l4(Date lastOpened) {
        this.lastOpened = lastOpened;
    }


    @Override
    public void m1(double swLongitude) {
        this.swLongitude = swLongitude;
    }

    @Override
    public void m2(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public boolean m6() {
       return adminOnly;
    }

    @Override
    public void n0(String waypointLabel) {
        this.waypointLabel = waypointLabel;
    }

    @Override
    public String n1() {
        return appGroup;
    }

    @Override
    public double o1() {
        return neLongitude;
    }

    @Override
    public Long p0() {
        return revision;
    }

    @Override
    public void q3(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }


    @Override
    public void t4(int photoSize) {
        this.photoSize = photoSize;
    }

    @Override
    public void v1(String s3BucketName) {
        this.s3BucketName = s3BucketName;
    }

    @Override
    public String v5() { return s3BucketName; }

    @Override
    public void w(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void w1(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String x1() {
        return objectKey;
    }

    @Override
    public String x3() {return locationString;}

    @Override
    public void y1(String mapSizes) {
        this.mapSizes = mapSizes;
    }

    @Override
    public String y5() {
        return thumbnailUrl;
    }

    @Override
    public void z(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int z0() {
        return photoSize;
    }
}
