package com.ellelor.hsa_library;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellelor.hsa_library.utils.AppDataManager;

import java.io.File;
import java.util.Date;
import java.util.Map;

/**
 * App-wide values. Defaults holds the shared state that the screens and helpers read; the current
 * trail's id is set through Defaults.setTrailIdentity so that every name it is read under agrees.
 */
public class AppConstants {

    public AppConstants() {
    }

    /**
     * Counts the photo archives photos_1.zip, photos_2.zip, ... that are present, without a gap,
     * in the selection's photo folder: PATH_TO_PHOTOS (default filesDir/) + "<suffix>_photos/" +
     * selectionId. Returns 0 when there are none or the app is not running.
     */
    public int getPhotoZipCount(String selectionId) {
        Globals app = Globals.getInstance();
        if (app.getBaseContext() == null || selectionId == null) {
            return 0;
        }
        Context context = app.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), 0);
        String path = prefs.getString("PATH_TO_PHOTOS", context.getFilesDir().toString() + "/");
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        String folder = path + new AppDataManager(context).getAppSuffix() + "_photos/" + selectionId + "/";
        int count = 0;
        while (new File(folder + "photos_" + (count + 1) + ".zip").isFile()) {
            count++;
        }
        return count;
    }

    public static class Defaults {

        /**
         * The current trail (its androidTrailId). Written only through setTrailIdentity, which
         * also sets each name below that the screens read it under.
         */
        public static String trailIdentity;
        public static String selectionId;
        public static String defaultSelection;
        public static String defaultSelectionId;
        public static String DEFAULT_SELECTION;
        public static String currentSelectionId;
        public static String DEFAULT_SELECTION_ID;
        public static String DEFAULT_TRAIL_ID;
        public static String DEFAULT_MAP_ID;
        public static String mapPrefix;
        public static String TRAIL_CODE;
        public static String defaultPhotoSetId;
        public static String trailId;

        /** The trail chosen after a purchase (MainPurchaseActivity). */
        public static String defaultTrail;

        /**
         * Sizes in bytes of the current trail's four map types (map_size_-1 .. -4: feet, meters,
         * satellite, openstreetmap) and of its photo set, set by AppDataManager.loadMapSizes.
         */
        public static long mapSize1;
        public static long mapSize2;
        public static long mapSize3;
        public static long mapSize4;
        public static long photoSize;

        /** The same map sizes under the names their readers use; set by shareMapSizes. */
        public static long DEFAULT_SIZE_FEET;
        public static long DEFAULT_SIZE_METERS;
        public static long DEFAULT_SIZE_SATELLITE;
        public static long DEFAULT_SIZE_OPENSTREETMAP;
        public static long topoMapSize;
        public static long metersMapSize;
        public static long satelliteMapSize;
        public static long osmMapSize;
        public static long DEFAULT_MAP_SIZE;
        public static long METERS_MAP_SIZE;
        public static long SATELLITE_MAP_SIZE;
        public static long OSM_MAP_SIZE;

        /** Trail line width used when a trail gives none. */
        public static final float DEFAULT_LINE_WIDTH = 10f;
        public static final float DEFAULT_WIDTH = DEFAULT_LINE_WIDTH;
        public static final float defaultWidth = DEFAULT_LINE_WIDTH;

        /**
         * Bounds of all loaded trail points. They start empty (min above max), so the first
         * trail loaded sets them and later trails only widen them.
         */
        public static float MIN_LATITUDE = 90f;
        public static float MAX_LATITUDE = -90f;
        public static float MIN_LONGITUDE = 180f;
        public static float MAX_LONGITUDE = -180f;

        /** Fallbacks for a selection with no header, subheader or record: no text. */
        public static final String HEADER = "";
        public static final String SUBHEADER = "";
        public static final String DEFAULT_TRAIL_NAME = "";

        /** The realm schemas that SchemaVersion keeps versions for. */
        public static final String[] SCHEMA_NAMES = {
                "waypoints", "routes", "trailline", "filter", "trail_object", "purchases", "comments"
        };

        /** Folder under filesDir for files saved by FileStorageHelper.saveObjectToFile. */
        public static final String storageDir = "storage";

        /** Per trail, from the MapAndPhotoSize rows (TrailSyncManager). */
        public static Map<String, Integer> groupOrders;
        public static Map<String, Double> defaultPrices;
        public static boolean defaultMetric;

        /** Update dates of the last waypoints and tracks files checked (SelectorActivity). */
        public static Date waypointsUpdated;
        public static Date tracksUpdated;

        /** Salt for the licence response obfuscator. */
        public static final byte[] licenseKey = new byte[20];

        /** The activity that handles the "EXIT" extra. */
        public static final Class<?> exitActivityClass = MainActivity.class;

        /** Sets the current trail under every name it is read by. */
        public static void setTrailIdentity(String id) {
            trailIdentity = id;
            selectionId = id;
            defaultSelection = id;
            defaultSelectionId = id;
            DEFAULT_SELECTION = id;
            currentSelectionId = id;
            DEFAULT_SELECTION_ID = id;
            DEFAULT_TRAIL_ID = id;
            DEFAULT_MAP_ID = id;
            mapPrefix = id;
            TRAIL_CODE = id;
            defaultPhotoSetId = id;
            trailId = id;
        }

        /** Copies mapSize1..4 to the names TileLoader, MapStatusActivity and GeoHelper read. */
        public static void shareMapSizes() {
            DEFAULT_SIZE_FEET = topoMapSize = DEFAULT_MAP_SIZE = mapSize1;
            DEFAULT_SIZE_METERS = metersMapSize = METERS_MAP_SIZE = mapSize2;
            DEFAULT_SIZE_SATELLITE = satelliteMapSize = SATELLITE_MAP_SIZE = mapSize3;
            DEFAULT_SIZE_OPENSTREETMAP = osmMapSize = OSM_MAP_SIZE = mapSize4;
        }
    }
}
