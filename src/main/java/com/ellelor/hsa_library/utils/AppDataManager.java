/*
 * Gathers, around one Context, the app state kept in the shared preferences file, in several Realm
 * stores (purchases, waypoints, selection records) and on the Parse backend. Many preference
 * lookups read string sets whose entries have the form "value;key". Route, waypoint and purchase
 * queries key on the static AppConstants.Defaults.currentSelectionId, which getCurrentRouteName
 * fills from preferences when it is null. Nearest-point searches go through the route-group trees
 * held by Globals, and the waypoint formatters and refreshWaypoint combine them with
 * isSelectedRouteActive and isPrimaryExists to derive a track distance and location type.
 * refreshSession does nothing until loadConfig has completed, and syncPlayStorePurchases drives
 * syncPurchaseRecords and applyCouponBundles to mirror store purchases into Realm.
 */
package com.ellelor.hsa_library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.maps.model.LatLng;
import com.ellelor.hsa_library.AppConstants;
import com.ellelor.hsa_library.EncodedStrings;
import com.ellelor.hsa_library.GeoHelper;
import com.ellelor.hsa_library.Globals;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.config.ConfigLoader;
import com.ellelor.hsa_library.legacy.EntitlementChecker;
import com.ellelor.hsa_library.model.BundleItem;
import com.ellelor.hsa_library.model.GeoTreeNode;
import com.ellelor.hsa_library.model.SelectionRecord;
import com.ellelor.hsa_library.model.Trail2;
import com.ellelor.hsa_library.model.TrailPoint;
import com.ellelor.hsa_library.model.Waypoint;
import com.ellelor.hsa_library.purchase.Purchase;
import com.ellelor.hsa_library.purchase.PurchaseInfo;
import com.ellelor.hsa_library.purchase.PurchaseInventory;
import com.ellelor.hsa_library.security.Config;
import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AppDataManager 
{
    /**
     * Preference key for the millisecond timestamp of the last completed config load.
     * saveConfigReadTime writes it and shouldRefreshConfig compares it with CONFIG_REFRESH_HOURS.
     */
    private static final String LAST_CONFIG_READ_KEY = "last_backend_config_read";
    /**
     * Whole hours that must pass after the last config read before shouldRefreshConfig asks for a
     * new load.
     */
    private static final int CONFIG_REFRESH_HOURS = 24;

    /**
     * Used for every preference, resource, Realm and system-service access this instance makes.
     */
    private Context context;
    /**
     * Static, so loadConfig calls from different AppDataManager instances share one running
     * loader. It is non-null only while a load is in progress, and finishConfigLoad clears it.
     */
    private static ConfigLoader configLoader = null;
    /**
     * Process-wide flag, set when a config load finishes or is skipped. While it is set,
     * loadConfig answers its callback at once; refreshSession returns early until it is set.
     */
    private static boolean configLoaded = false;

    public AppDataManager(Context context)
    {
        this.context = context;
    }

    /**
     * Returns the route tag stored for the current selection, falling back to the selection id
     * itself. When the static selection id is still null, it is filled from the trail_identity
     * preference (or the default_trail resource) and written back, so later callers see the same
     * id. Example: selection "abc" with no current_route_tag_abc entry yields "abc", which
     * isSelectedRouteActive reads as the selection's own route being active.
     */
    public String getCurrentRouteName()
    {
        String selectionId = AppConstants.Defaults.currentSelectionId;

        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if(selectionId == null)
            AppConstants.Defaults.currentSelectionId = selectionId = prefs.getString("trail_identity",
                    context.getString(R.string.default_trail));
        return prefs.getString("current_route_tag_" + selectionId, selectionId);
    }

    /**
     * Reads the static selection id as it is, without the lazy fill done by getCurrentRouteName.
     * When the stored tag equals the selection id (the selection's own route), the display name
     * from selection_names_set is returned instead, which is null if no entry matches. Otherwise
     * the route tag itself is the display name.
     */
    public String getCurrentRouteDisplayName()
    {
        String selectionId = AppConstants.Defaults.currentSelectionId;

        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String routeId = prefs.getString("current_route_tag_" + selectionId, selectionId);
        if(routeId.equals(selectionId))
            return getSelectionName(selectionId);
        return routeId;
    }

    /**
     * True only when an active network exists and reports itself connected. A null active network,
     * as with no link at all, gives false.
     */
    public boolean isOnline() 
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Same check as isOnline, used internally by shouldRefreshConfig and refreshSession.
     */
    private boolean hasNetworkConnection()
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Decides whether selectionId was unlocked through some bundle. It first collects every stored
     * selection id that has a non-empty purchases_set_<id> list, meaning it is a bundle. It then
     * looks for a true "<selection>_purchased_bundle_<bundle>" flag, with both parts lower-cased,
     * for any of them. Example: selection "Trail" and bundle "Pack" check the key
     * "trail_purchased_bundle_pack". A missing selection_ids_set gives false.
     */
    private boolean isBundlePurchased(String selectionId)
    {
        ArrayList<String> purchaseIds = new ArrayList<>();
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> idSet = prefs.getStringSet("selection_ids_set", null);
        if(idSet == null)
            return false;
        String[] ids = idSet.toArray(new String[idSet.size()]);
        for(int i = 0; i < ids.length; i++)
        {
            List<String> list = getPurchasesForSelection(ids[i]);
            if(list != null && list.size() > 0)
                purchaseIds.add(ids[i]);
        }
        boolean bundled = false;
        for(int i = 0; i < purchaseIds.size(); i++)
            if(prefs.getBoolean(selectionId.toLowerCase() + "_purchased_bundle_" + purchaseIds.get(i).toLowerCase(), false))
                bundled = true;
        return bundled;
    }

    /**
     * Parses text in the pattern yyyy-MM-dd'T'HH:mm:ss with the US locale, in the device's default
     * time zone since none is set. DateFormat.parse stops after the seconds, so trailing text is
     * ignored. Unparseable input prints the stack trace and returns null. Each call builds its own
     * formatter because SimpleDateFormat is not thread-safe.
     */
    public static Date parseDate(String date) 
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date dateValue = null;
        try 
        {
            dateValue = dateFormat.parse(date);
        } 
        catch (ParseException e) 
        {
            e.printStackTrace();
        }
        return dateValue;
    }

    /**
     * Compares the current time with getRebrandingDate on every call, so the answer can change
     * while the app runs.
     */
    public static boolean isRebranded()
    {
        Date date = getRebrandingDate();
        return new Date().after(date);
    }

    /**
     * Reads REBRANDING_TIME from the EncryptedPreferences singleton that loadConfig builds. A
     * missing or unparseable value falls back to a fixed built-in date, so the result is never
     * null.
     */
    private static Date getRebrandingDate()
    {
        String date = EncryptedPreferences.getInstance().getString("REBRANDING_TIME", null);
        if(date != null) {
            Date rebrandingDate = AppDataManager.parseDate(date);
            if(rebrandingDate != null)
                return rebrandingDate;
        }
        return new GregorianCalendar(2021, 9, 19).getTime();
    }

    /**
     * When offline this answers false, so the existing config is kept instead of starting a load
     * without network. A missing timestamp (0) forces a load. Otherwise elapsed milliseconds are
     * truncated to whole hours: 23h59m gives 23 and no refresh, while exactly 24h gives 24 and a
     * refresh.
     */
    private boolean shouldRefreshConfig()
    {
        if(!hasNetworkConnection())
            return false;
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long lastRead = prefs.getLong(LAST_CONFIG_READ_KEY, 0);
        if(lastRead == 0)
            return true;
        return ((System.currentTimeMillis() - lastRead) / 1000 / 60 / 60) >= CONFIG_REFRESH_HOURS;
    }

    /**
     * Each Runnable registered with the loader calls this. Clearing the shared loader lets a later
     * loadConfig start a new one. Stamping the read time makes shouldRefreshConfig wait another
     * CONFIG_REFRESH_HOURS. configLoaded is set before the callback runs, so code inside the
     * callback can already use refreshSession.
     */
    private void finishConfigLoad(ConfigCallback callback)
    {
        configLoader = null;
        saveConfigReadTime();
        configLoaded = true;
        callback.onFinished();
    }

    /**
     * Stores the current wall-clock milliseconds. apply() writes to disk asynchronously, but the
     * in-memory value is visible to readers at once.
     */
    private void saveConfigReadTime()
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(LAST_CONFIG_READ_KEY, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Reverse lookup in ios_trailIds_set, whose entries have the form "trailIdentifier;productId".
     * Entries that do not split into exactly two fields are skipped, and matching is
     * case-sensitive. With several matches, the first in the set's unspecified order wins.
     * Example: entry "T1;alpha" with productId "alpha" returns "T1". Returns null when the set is
     * missing or nothing matches.
     */
    public static String findTrailIdentifier(Context context, String productId)
    {
        String[] trailIds = getTrailIds(context);
        if(trailIds == null)
            return null;
        for(int i = 0; i < trailIds.length; i++)
        {
            String[] pairs = trailIds[i].split(";");
            if(pairs.length == 2 && pairs[1].equals(productId))
                return pairs[0];
        }
        return null;
    }

    /**
     * Returns the raw entries of ios_trailIds_set as a new array in the set's iteration order, or
     * null if the set was never stored.
     */
    public static String[] getTrailIds(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        Set<String> idSet = prefs.getStringSet("ios_trailIds_set", null);
        if(idSet == null)
            return null;
        return idSet.toArray(new String[idSet.size()]);
    }

    /**
     * Returns whether the device is online, but does real work only after loadConfig has
     * completed; before that it returns false without touching Parse or the network. After the
     * first launch it refreshes map bounds, uploads pending routes and, when online with a
     * logged-in Parse user, stamps last_login on that user's server record.
     */
    public boolean refreshSession()
    {
        if(!configLoaded) {
            return false;
        }
        
        try
        {
            // Parse is initialized on every call; a second initialization in one process is
            // ignored. An IllegalStateException elsewhere in this block is swallowed, and the
            // method still reports connectivity.
            initParseSafely();
            String PREFS = context.getString(R.string.prefs);
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // first_open defaults to true, so nothing beyond Parse setup happens here until some
            // other code stores false under that key.
            boolean isFirstOpen = prefs.getBoolean("first_open", true);
            if(!isFirstOpen)
            {
                // These two calls are made whether or not a network is available; the connectivity
                // check comes only afterwards.
                TrailSyncManager trailManager = new TrailSyncManager(context);
                trailManager.updateMapBounds();
                RouteManager routeManager = new RouteManager(context);
                routeManager.uploadPendingRoutes();
                
                ParseUser currentUser = ParseUser.getCurrentUser();
                if(hasNetworkConnection())
                {
                    if(currentUser != null && currentUser.getObjectId() != null)
                    {
                        // find() is synchronous and blocks the calling thread until the server
                        // answers or fails.
                        ParseQuery<ParseObject> query = new ParseQuery<>("_User");
                        query.whereEqualTo("objectId", currentUser.getObjectId());
                        try
                        {
                            List<ParseObject> users = query.find();
                            if(users != null && !users.isEmpty())
                            {
                                ParseObject userFromServer = users.get(0);
                                userFromServer.put("last_login", new Date());
                                // The new ACL gives the user read and write access and everyone
                                // else read-only access. It replaces whatever ACL the server
                                // record had.
                                ParseACL acl = new ParseACL();
                                acl.setWriteAccess(currentUser, true);
                                acl.setReadAccess(currentUser, true);
                                acl.setPublicReadAccess(true);
                                acl.setPublicWriteAccess(false);
                                userFromServer.setACL(acl);
                                // saveEventually queues the save, so it is retried later when
                                // offline instead of failing here.
                                userFromServer.saveEventually();
                            }
                        }
                        catch(com.parse.ParseException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        catch(IllegalStateException e)
        {
        }
        // The result says nothing about whether the user update above succeeded.
        return hasNetworkConnection();
    }

    /**
     * Builds the Parse client configuration. The server URL, application id and client key come
     * from the encrypted preferences filled by the config load. When a value is absent, the
     * matching string decoded from EncodedStrings is used instead; the one held in the local named
     * key is the URL fallback.
     */
    private void initParse()
    {
        String key = XorStringCodec.decodeString(EncodedStrings.encodedPart8);
        String id = XorStringCodec.decodeString(EncodedStrings.encodedPart9);
        String clientKey = XorStringCodec.decodeString(EncodedStrings.encodedPart10);
        String url = EncryptedPreferences.getInstance().getString("PARSE_URL", key);
        String appId = EncryptedPreferences.getInstance().getString("PARSE_APP_ID", id);
        String clientKeyPref = EncryptedPreferences.getInstance().getString("PARSE_CLIENT_KEY", clientKey);
        Parse.initialize(new Parse.Configuration.Builder(context)
                .server(url)
                .applicationId(appId)
                .clientKey(clientKeyPref)
                .enableLocalDataStore()
                .build());

        // New objects default to public read and no public write. The true flag also grants the
        // user who is current when an object is created read and write access to it.
        ParseACL acl = new ParseACL();
        acl.setPublicReadAccess(true);
        acl.setPublicWriteAccess(false);
        ParseACL.setDefaultACL(acl, true);
    }

    /**
     * Looks up productId in default_price_set, whose entries have the form "price;productId". -1.0
     * is the sentinel for a missing set, no matching entry, or a price that is not a number.
     * Example: "2.99;alpha" gives 2.99 for "alpha", and "free;alpha" gives -1.0. isPriceFree and
     * ensureCoupon compare the result with -1 and 0.
     */
    public double getDefaultPrice(String productId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        Set<String> priceSet = prefs.getStringSet("default_price_set", null);
        if(priceSet == null)
            return -1.0;
        Iterator it = priceSet.iterator();
        while(it.hasNext())
        {
            String key = (String)it.next();
            String[] pairs = key.split(";");
            if(pairs[1].equals(productId))
            {
                try {
                    return Double.valueOf(pairs[0]);
                } catch(NumberFormatException e) {
                    return -1.0;
                }
            }
        }
        return -1.0;
    }

    /**
     * Checks unlock state in two places. First is the purchases Realm: the BundleItem whose
     * productId is "<package>.<lower-cased id>" counts if it is purchased or bundle-unlocked.
     * Otherwise the preferences are consulted, where a bundle unlock (isBundlePurchased) or a true
     * "<lower-cased id>_purchased" flag unlocks it. Example: "Alpha" queries productId
     * "<package>.alpha" and the key "alpha_purchased".
     */
    public boolean isProductUnlocked(String productId)
    {
        Realm purchases = new RealmInstances().openPurchases(context);

        String selectionId = context.getPackageName() + "." + productId.toLowerCase();
        RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).equalTo("productId", selectionId).findAll();
        BundleItem bundle = null;
        if(bundleResults.size() > 0)
            bundle = bundleResults.get(0);
        boolean unlocked = false;
        if(bundle != null && (bundle.isPurchased() || bundle.isBundleUnlocked()))
            unlocked = true;
        // The flags are read before this close because a managed BundleItem cannot be read after
        // its Realm is closed.
        purchases.close();
        if(!unlocked)
        {
            String PREFS = context.getString(R.string.prefs);
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            boolean bundled = isBundlePurchased(productId);
            boolean purchased = prefs.getBoolean(productId.toLowerCase() + "_purchased", false);
            if (bundled || purchased)
                unlocked = true;
        }
        return unlocked;
    }

    /**
     * Maps a selection id to its display name through selection_names_set entries of the form
     * "name;selectionId". Returns null when the set is absent or no entry matches. Duplicate ids
     * resolve to whichever entry the set yields first.
     */
    public String getSelectionName(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> nameSet = prefs.getStringSet("selection_names_set", null);
        if(nameSet == null)
            return null;
        String[] names = nameSet.toArray(new String[nameSet.size()]);
        for(int i = 0; i < names.length; i++)
        {
            String[] pairs = names[i].split(";");
            if(pairs[1].equals(selectionId))
                return pairs[0];
        }
        return null;
    }

    /**
     * Builds the mileage label for a waypoint the caller already holds, returning null for a null
     * waypoint. The stored track distance goes through DistanceUnits.convertDistance together with
     * the usePrimary flag computed below.
     */
    public String formatWaypointMileage(Waypoint waypoint)
    {
        if(waypoint == null)
            return null;
        DistanceUnits unit = new DistanceUnits(context);
        String label = unit.getLocalizedDistanceUnitSingular();
        TrailPoint point;
        List<String> tags;
        boolean onPrimary;
        // onPrimary starts true. It becomes false only when another route is selected, the
        // waypoint has type -1, a fallback nearest point exists, the selection's tags load, and
        // that point's route is not among the tags. The assignments inside the condition run left
        // to right and stop at the first false test, so the Realm lookups happen only when the
        // earlier tests pass.
        if(!isSelectedRouteActive() && waypoint.getLocationType() == -1
                && (point = findNearestFallback(waypoint.getLatitude(), waypoint.getLongitude())) != null
                && (tags = loadSelectionTags(AppConstants.Defaults.currentSelectionId)) != null
                && !tags.contains(point.getRouteName()))
            onPrimary = false;
        else
            onPrimary = true;
        // The ternary binds lowest, so any of the three OR-ed cases forces false and only
        // otherwise is onPrimary used. The cases are: another route selected with type 1 or 0;
        // type -1 on the own route when primary ids exist; or the own route without primary ids.
        // Example: own route active with no primary ids gives false for every type.
        boolean usePrimary = !isSelectedRouteActive() && (waypoint.getLocationType() == 1 || waypoint.getLocationType() == 0)
                || waypoint.getLocationType() == -1 && isSelectedRouteActive() && isPrimaryExists()
                || isSelectedRouteActive() && !isPrimaryExists() ? false : onPrimary;
        double mileage = unit.convertDistance(waypoint.getTrackDistance(), usePrimary);
        String trailName = waypoint.getTrailName();
        // Location type 0 uses the localized off_mile_x_of_the_trailname format. Types 1, -1 and
        // any other value use "<label> <mileage> (<trail>)". The mileage is concatenated with
        // Double's default toString, with no rounding at this point.
        return waypoint.getLocationType() != 0 ? label + " " + mileage + " (" + trailName + ")"
                : String.format(context.getString(R.string.off_mile_x_of_the_trailname), label, Double.valueOf(mileage), trailName);
    }

    /**
     * Produces the same label as formatWaypointMileage, but looks the waypoint up by id in the
     * caller's waypoints Realm. When the waypoint has no trail name yet, computeWaypointStatus is
     * used to fill and persist its trail name, track distance and location type first. Both Realms
     * stay owned by the caller, who must close them.
     */
    public String formatWaypointMileageUpdating(Realm selections, Realm waypoints, String waypointId)
    {
        Waypoint waypoint = findWaypointRecord(waypoints, waypointId);
        if(waypoint == null)
            return null;
        DistanceUnits unit = new DistanceUnits(context);
        String label = unit.getLocalizedDistanceUnitSingular();
        TrailPoint point;
        List<String> tags;
        boolean onPrimary;
        if(!isSelectedRouteActive() && waypoint.getLocationType() == -1
                && (point = findNearestFallback(waypoint.getLatitude(), waypoint.getLongitude())) != null
                && (tags = loadSelectionTags(AppConstants.Defaults.currentSelectionId)) != null
                && !tags.contains(point.getRouteName()))
            onPrimary = false;
        else
            onPrimary = true;
        // Applies the same three overriding cases as the ternary in formatWaypointMileage, written
        // as an if.
        if(!isSelectedRouteActive() && (waypoint.getLocationType() == 1 || waypoint.getLocationType() == 0)
                || waypoint.getLocationType() == -1 && isSelectedRouteActive() && isPrimaryExists()
                || isSelectedRouteActive() && !isPrimaryExists())
            onPrimary = false;
        String trailName = waypoint.getTrailName();
        if(trailName == null || trailName.equals(""))
        {
            // status is "trailName;trackDistance;locationType"
            String status = computeWaypointStatus(selections, waypoint);
            // A null status means no nearest point was found. The waypoint then keeps its empty
            // name and its stored distance and type.
            if(status != null)
            {
                String[] parts = status.split(";");
                // Only a well-formed three-part status is applied. The writes sit in a transaction
                // because the waypoint is a managed object of the waypoints Realm.
                if(parts.length == 3)
                {
                    waypoints.beginTransaction();
                    waypoint.setTrailName(parts[0]);
                    trailName = parts[0];
                    // The literal "null" marks fields computeWaypointStatus left unset. For
                    // example, "Main;null;null" changes only the trail name and keeps the stored
                    // distance and type.
                    if(!parts[1].equals("null"))
                        waypoint.setTrackDistance(Double.parseDouble(parts[1]));
                    if(!parts[2].equals("null"))
                        waypoint.setLocationType(Integer.parseInt(parts[2]));
                    waypoints.commitTransaction();
                }
            }
        }
        // onPrimary was decided from the location type before the status update, while the format
        // choice below reads the possibly updated type.
        double mileage = unit.convertDistance(waypoint.getTrackDistance(), onPrimary);
        return waypoint.getLocationType() != 0 ? label + " " + mileage + " (" + trailName + ")"
                : String.format(context.getString(R.string.off_mile_x_of_the_trailname), label, Double.valueOf(mileage), trailName);
    }

    /**
     * Self-contained variant that opens and closes its own waypoints Realm and persists nothing.
     * The text is built before the close because the managed waypoint cannot be read afterwards.
     */
    public String formatWaypointMileageById(String waypointId)
    {
        Realm waypoints = new RealmInstances().openWaypoints(context);
        Waypoint waypoint = findWaypointRecord(waypoints, waypointId);
        if(waypoint == null)
        {
            waypoints.close();
            return null;
        }
        DistanceUnits unit = new DistanceUnits(context);
        String label = unit.getLocalizedDistanceUnitSingular();
        TrailPoint point;
        List<String> tags;
        boolean onPrimary;
        if(!isSelectedRouteActive() && waypoint.getLocationType() == -1
                && (point = findNearestFallback(waypoint.getLatitude(), waypoint.getLongitude())) != null
                && (tags = loadSelectionTags(AppConstants.Defaults.currentSelectionId)) != null
                && !tags.contains(point.getRouteName()))
            onPrimary = false;
        else
            onPrimary = true;
        boolean usePrimary = !isSelectedRouteActive() && (waypoint.getLocationType() == 1 || waypoint.getLocationType() == 0)
                || waypoint.getLocationType() == -1 && isSelectedRouteActive() && isPrimaryExists()
                || isSelectedRouteActive() && !isPrimaryExists() ? false : onPrimary;
        String trailName = waypoint.getTrailName();
        double mileage = unit.convertDistance(waypoint.getTrackDistance(), usePrimary);
        String text = waypoint.getLocationType() != 0 ? label + " " + mileage + " (" + trailName + ")"
                : String.format(context.getString(R.string.off_mile_x_of_the_trailname), label, Double.valueOf(mileage), trailName);
        waypoints.close();
        return text;
    }

    /**
     * Describes where a waypoint lies relative to the user's stored location along the track. The
     * result is a town line if the waypoint belongs to another town waypoint, otherwise
     * "<distance> <units> ahead", "... behind" or "nearby". Returns null on the own route without
     * primary ids, when the stored location is exactly 0,0, when no nearest track point or
     * waypoint is found, and for type -1 waypoints.
     */
    public String getNearbyLabel(String waypointId)
    {
        // The special id "my_location" returns a fixed text before any location or Realm work.
        if(waypointId.equals("my_location"))
            return "my location message";
        if(!isPrimaryExists() && isSelectedRouteActive())
            return null;
        GeoHelper geo = new GeoHelper();
        Location location = geo.getStoredLocation(context);
        if(location.getLatitude() == 0.0 && location.getLongitude() == 0.0)
            return null;
        TrailPoint point = findNearestPointForMode(location.getLatitude(), location.getLongitude());
        if(point == null)
            return null;
        double trackPosition = point.getTrackDistance();
        String distance = null;

        Realm waypoints = new RealmInstances().openWaypoints(context);

        Waypoint waypoint = findWaypointRecord(waypoints, waypointId);
        if(waypoint == null)
        {
            waypoints.close();
            return null;
        }
        if(waypoint.getLocationType() != -1)
        {
            // A waypoint whose townId names another waypoint gets that town's description instead
            // of a distance. getWaypointDescriptionText opens its own Realm, and this one is
            // closed right after.
            if(waypoint.getTownId() != null && !waypoint.getTownId().equals(waypoint.getWaypointId()))
            {
                distance = context.getString(R.string.town) + ": " + getWaypointDescriptionText(waypoint.getTownId());
                waypoints.close();
                return distance;
            }
            DistanceUnits unit = new DistanceUnits(context);
            String unitStr = unit.getDistanceUnitPluralName();
            // Signed gap along the track: the waypoint's track distance minus the user's, rounded
            // by GeoHelper.roundTo, then converted and made positive for display. The sign of the
            // meter value decides between ahead and behind.
            double pointMeters = geo.roundTo(waypoint.getTrackDistance() - trackPosition, 1);
            double pointYards = Math.abs(unit.convertMeters(pointMeters));
            boolean isYards = unit.isMilesUnit();
            boolean defaultDirection = unit.isDirectionDefault();
            // The nearby threshold is 161 m when isMilesUnit is true and 100 m otherwise, and
            // isDirectionDefault flips which sign means ahead. Example in the default direction: a
            // waypoint 300 m further along gives "... ahead" in both modes, while 120 m gives
            // nearby in miles mode but ahead in the other.
            if((isYards))
            {
                if((pointMeters >= 161.0 && defaultDirection) || (pointMeters <= -161.0 && !defaultDirection))
                    distance = pointYards + " " + unitStr + " " + context.getString(R.string.ahead);
                else if((pointMeters <= -161.0 && defaultDirection) || (pointMeters >= 161.0 && !defaultDirection))
                    distance = pointYards + " " + unitStr + " " + context.getString(R.string.behind);
                else
                    distance = context.getString(R.string.nearby);
            } else {
                if((pointMeters >= 100.0 && defaultDirection) || (pointMeters <= -100.0 && !defaultDirection))
                    distance = pointYards + " " + unitStr + " " + context.getString(R.string.ahead);
                else if((pointMeters <= -100.0 && defaultDirection) || (pointMeters >= 100.0 && !defaultDirection))
                    distance = pointYards + " " + unitStr + " " + context.getString(R.string.behind);
                else
                    distance = context.getString(R.string.nearby);
            }
        }
        waypoints.close();
        return distance;
    }

    /**
     * Any price other than the -1 sentinel and exactly 0 counts as free when it is below 0.5.
     * Example: 0.49 gives true, while 0.0 and 0.99 give false.
     */
    public boolean isPriceFree(String selectionId)
    {
        double price = getDefaultPrice(selectionId);
        if(price != -1 && price != 0 && price < 0.5)
            return true;
        return false;
    }

    /**
     * Formats "<elevation label>: <value> <unit>" from a detached copy of the waypoint. A missing
     * waypoint leaves the value blank but keeps the label and unit. Because the value is cast to
     * double, it prints with a trailing ".0", for example 1234.0.
     */
    public String getElevationText(String waypointId)
    {
        Waypoint waypoint = loadWaypoint(waypointId);
        String label = context.getResources().getString(R.string.elevation);
        DistanceUnits unit = new DistanceUnits(context);
        String unitStr = unit.getHeightUnit();
        return label + ": " + (waypoint != null ? String.valueOf((double) unit.toWholeFeet(waypoint.getElevation())) : "") + " " + unitStr;
    }

    /**
     * Returns the description chosen by getLocalizedDescription, or null when no waypoint with
     * this id exists for the current selection and route. The string is read before the Realm is
     * closed.
     */
    public String getWaypointDescriptionText(String waypointId)
    {
        Realm waypoints = new RealmInstances().openWaypoints(context);
        Waypoint waypoint = findWaypointRecord(waypoints, waypointId);
        String desc = null;
        if(waypoint != null)
            desc = getLocalizedDescription(waypoint);
        waypoints.close();
        return desc;
    }

    /**
     * Scans every BundleItem and collects the selection ids of those whose bundled id list
     * contains productId exactly, with case kept. Returns null rather than an empty list when
     * nothing matches.
     */
    public List<String> findSelectionsContaining(String productId)
    {
        Realm purchases = new RealmInstances().openPurchases(context);

        List<String> selections = new ArrayList<>();
        RealmResults<BundleItem> purchaseResults = purchases.where(BundleItem.class).findAll();
        if(purchaseResults.size() > 0)
        {
            for(int i = 0; i < purchaseResults.size(); i++)
            {
                BundleItem item = purchaseResults.get(i);
                List<String> bundled = item.getBundledIds();
                if(bundled != null && bundled.size() > 0)
                {
                    if(bundled.contains(productId))
                        selections.add(item.getSelectionId());
                }
            }
        }
        purchases.close();
        if(selections.size() == 0)
            return null;
        return selections;
    }

    /**
     * Like findSelectionsContaining, but returns the BundleItems themselves, limited to rows with
     * a non-null purchaseBundle. The item whose own selection id equals selectionId is excluded,
     * so a bundle is not listed as containing itself. copyFromRealm detaches the rows so they stay
     * usable after the close. Returns null when nothing matches.
     */
    public List<BundleItem> findBundlesContaining(String selectionId)
    {
        List<BundleItem> bundles = new ArrayList<>();
        Realm purchases = new RealmInstances().openPurchases(context);

        RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).notEqualTo("purchaseBundle", (String) null).findAll();
        if(bundleResults.size() > 0)
        {
            List<BundleItem> copies = purchases.copyFromRealm(bundleResults);
            for(int i = 0; i < copies.size(); i++)
            {
                BundleItem bundle = copies.get(i);
                List<String> bundled = bundle.getBundledIds();
                if(!bundle.getSelectionId().equals(selectionId) && bundled.contains(selectionId))
                    bundles.add(bundle);
            }
        }
        List<BundleItem> result = bundles.size() == 0 ? null : bundles;
        purchases.close();
        return result;
    }

    /**
     * Reads the extras array of the SelectionRecord for selectionId from the trail-line Realm,
     * opened without migration. The record is copied out before the close, so the array stays
     * readable. Returns null when no record exists.
     */
    public String[] getSelectionExtras(String selectionId)
    {
        Realm selections = new RealmInstances().openTrailLineNoMigration(context);

        RealmResults<SelectionRecord> selectionResults = selections.where(SelectionRecord.class).equalTo("selection_id", selectionId).findAll();
        if(selectionResults.size() > 0)
        {
            SelectionRecord selection = selections.copyFromRealm(selectionResults.get(0));
            selections.close();
            return selection.getExtras();
        }
        selections.close();
        return null;
    }

    /**
     * Returns the detail string of the first BundleItem whose selectionId matches, or null. The
     * value is read from the managed row before the Realm is closed.
     */
    public String getSelectionDetail(String selectionId)
    {
        Realm purchases = new RealmInstances().openPurchases(context);

        RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).equalTo("selectionId", selectionId).findAll();
        BundleItem bundle = null;
        if(bundleResults.size() > 0)
            bundle = bundleResults.get(0);
        String detail = null;
        if(bundle != null)
            detail = bundle.getDetail();
        purchases.close();
        return detail;
    }

    /**
     * Looks up "description;selectionId" entries in selection_descriptions_set. Entries are split
     * on every semicolon and only the second field is compared, so stored descriptions must not
     * contain semicolons.
     */
    public String getSelectionDescription(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        Set<String> descSet = prefs.getStringSet("selection_descriptions_set", null);
        if(descSet == null)
            return null;
        Iterator it = descSet.iterator();
        while(it.hasNext())
        {
            String key = (String)it.next();
            String[] pairs = key.split(";");
            if(pairs[1].equals(selectionId))
            {
                try {
                    return pairs[0];
                } catch(NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getSelectionName, walking the set with an iterator instead of copying it into
     * an array.
     */
    public String getSelectionNameById(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> nameSet = prefs.getStringSet("selection_names_set", null);
        if(nameSet == null)
            return null;
        Iterator it = nameSet.iterator();
        while(it.hasNext())
        {
            String key = (String)it.next();
            String[] pairs = key.split(";");
            if(pairs[1].equals(selectionId))
            {
                try {
                    return pairs[0];
                } catch(NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Answers whether the current selection has primary track ids. A cached
     * primary_exists_<selection> integer decides when it is non-zero: 1 means yes, any other
     * non-zero value means no. When it is 0 or missing, the SelectionRecord in the trail-line
     * Realm decides: a non-null, non-empty primary id array gives true. That result is not written
     * back, so uncached selections reopen the Realm on every call.
     */
    public boolean isPrimaryExists()
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        int primary = prefs.getInt("primary_exists_" + AppConstants.Defaults.currentSelectionId, 0);
        if (primary == 0) {
            Realm selections = new RealmInstances().openTrailLineNoMigration(context);

            RealmResults<SelectionRecord> selectionResults = selections.where(SelectionRecord.class).equalTo("selection_id", AppConstants.Defaults.currentSelectionId).findAll();
            SelectionRecord selection = null;
            if(selectionResults.size() > 0)
                selection = selectionResults.get(0);
            if(selection == null) {
                selections.close();
                return false;
            }
            String[] ids = selection.getPrimaryIds();
            if(ids != null && (ids == null || ids.length >= 1)) {
                selections.close();
                return true;
            }
            selections.close();
            return false;
        }
        if (primary == 1)
            return true;
        else
            return false;
    }

    /**
     * Resolves a filter key to its value from filters_set entries of the form "value;key". Returns
     * null when the set or the key is missing.
     */
    public String getFilterValue(String filterKey)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> filterSet = prefs.getStringSet("filters_set", null);
        if(filterSet == null)
            return null;
        Iterator it = filterSet.iterator();
        while(it.hasNext())
        {
            String key = (String)it.next();
            String[] pairs = key.split(";");
            if(pairs[1].equals(filterKey))
            {
                try {
                    return pairs[0];
                } catch(NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Returns the stored selection ids in the set's unspecified order, or null when none were
     * stored. Callers that need a stable order use getSortedSelectionIds.
     */
    public String[] getSelectionIds()
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if(prefs == null)
            return null;
        Set<String> idSet = prefs.getStringSet("selection_ids_set", null);
        if(idSet == null)
            return null;
        return idSet.toArray(new String[idSet.size()]);
    }

    /**
     * Sorts with natural String order, which is case-sensitive, so "Zeta" sorts before "alpha".
     * The list is a fresh copy, not the preference set.
     */
    public List<String> getSortedSelectionIds() 
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> idSet = prefs.getStringSet("selection_ids_set", null);
        if(idSet == null)
            return null;
        List<String> sortedList = new ArrayList<>(idSet);
        Collections.sort(sortedList);
        return sortedList;
    }

    /**
     * Turns each selection id into a store product id by prefixing the package name and a dot,
     * keeping the case, so "Alpha" becomes "<package>.Alpha". Returns null both when no set is
     * stored and when the set is empty, never an empty list.
     */
    public List<String> getProductIds()
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> idSet = prefs.getStringSet("selection_ids_set", null);
        List<String> productIds = new ArrayList<>();
        if(idSet == null)
            return null;
        List<String> ids = new ArrayList<>(idSet);
        for(int i = 0; i < ids.size(); i++)
            productIds.add(context.getPackageName() + "." + ids.get(i));
        if(productIds.size() == 0)
            return null;
        return productIds;
    }

    /**
     * Lower-cased product ids, matching the "<package>.<lower-cased id>" form used as
     * BundleItem.productId. toLowerCase uses the default locale.
     */
    public List<String> getLowerProductIdList()
    {
        List<String> list = getProductIds();
        if(list == null)
            return null;
        List<String> lower = new ArrayList<>();
        for(int i = 0; i < list.size(); i++)
            lower.add(list.get(i).toLowerCase());
        return lower;
    }

    /**
     * Same result as getLowerProductIdList; syncPlayStorePurchases uses this one.
     */
    public List<String> getLowerProductIds()
    {
        List<String> list = getProductIds();
        if(list == null)
            return null;
        List<String> lower = new ArrayList<>();
        for(int i = 0; i < list.size(); i++)
            lower.add(list.get(i).toLowerCase());
        return lower;
    }

    // Always false, so the default-language texts are used.
    public boolean isSupportedLanguage(String language) 
    {
        return false;
    }

    /**
     * Picks the waypoint name for the two-letter language code from Locale.getLanguage. With
     * isSupportedLanguage returning false, the switch is skipped and getName() is returned. Inside
     * the switch, a missing localized name or a language without a case also falls back to
     * getName().
     */
    public String getLocalizedName(Waypoint waypoint) 
    {
        String language = Locale.getDefault().getLanguage();
        if(isSupportedLanguage(language))
        {
            String name = null;
            switch(language) {
                case "en":
                    name = waypoint.getNameEn();
                    break;
                case "ja":
                    name = waypoint.getNameJa();
                    break;
                case "es":
                    name = waypoint.getNameEs();
                    break;
                case "fr":
                    name = waypoint.getNameFr();
                    break;
                case "de":
                    name = waypoint.getNameDe();
                    break;
                case "it":
                    name = waypoint.getNameIt();
                    break;
                case "pt":
                    name = waypoint.getNamePt();
                    break;
                case "zh":
                    name = waypoint.getNameZh();
                    break;
                case "ko":
                    name = waypoint.getNameKo();
                    break;
            }
            if (name != null)
                return name;
        }
        return waypoint.getName();
    }

    /**
     * Same language selection as getLocalizedName, applied to the description fields, with
     * getDescription() as the fallback.
     */
    public String getLocalizedDescription(Waypoint waypoint) 
    {
        String language = Locale.getDefault().getLanguage();
        if(isSupportedLanguage(language))
        {
            String description = null;
            switch(language) {
                case "en":
                    description = waypoint.getDescriptionEn();
                    break;
                case "ja":
                    description = waypoint.getDescriptionJa();
                    break;
                case "es":
                    description = waypoint.getDescriptionEs();
                    break;
                case "fr":
                    description = waypoint.getDescriptionFr();
                    break;
                case "de":
                    description = waypoint.getDescriptionDe();
                    break;
                case "it":
                    description = waypoint.getDescriptionIt();
                    break;
                case "pt":
                    description = waypoint.getDescriptionPt();
                    break;
                case "zh":
                    description = waypoint.getDescriptionZh();
                    break;
                case "ko":
                    description = waypoint.getDescriptionKo();
                    break;
            }
            if (description != null)
                return description;
        }
        return waypoint.getDescription();
    }

    /**
     * Reads trail_identity with the default_trail resource as default. Unlike getCurrentRouteName,
     * it leaves the static selection id untouched.
     */
    public String getTrailIdentity()
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        return prefs.getString("trail_identity", context.getString(R.string.default_trail));
    }

    /**
     * Returns the last dot-separated segment of the package name, so "a.b.hiker" gives "hiker". A
     * name without dots is returned whole, because lastIndexOf gives -1 and substring then starts
     * at 0.
     */
    public String getAppSuffix() 
    {
        String appName = context.getPackageName();
        appName = appName.substring(appName.lastIndexOf(".") + 1);
        return appName;
    }

    /**
     * Returns the guide category string stored under GUIDE_CATEGORY_<selectionId>, defaulting to
     * the default_category_list resource.
     */
    public String getGuideCategory(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        String val = context.getString(R.string.default_category_list);
        return prefs.getString("GUIDE_CATEGORY_" + selectionId, val);
    }

    /**
     * Finds the "flag;selectionId" entry for this selection in admin_only_set and returns true
     * only if its flag is exactly "true". The loop stops at the first matching entry, so later
     * duplicates cannot change the answer. Example: "true;alpha" gives true, "TRUE;alpha" gives
     * false. A missing set or entry gives false.
     */
    public boolean isAdminOnly(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> stringSet = prefs.getStringSet("admin_only_set", null);
        if(stringSet == null)
            return false;
        Iterator it = stringSet.iterator();
        while(it.hasNext())
        {
            String value = (String)it.next();
            String[] values = value.split(";");
            if(!values[1].equals(selectionId))
                continue;
            if(values[0].equals("true"))
                return true;
            break;
        }
        return false;
    }

    /**
     * Reads is_empty_set the way isAdminOnly reads its set. In addition, the scan ends with false
     * at the first entry that does not split into exactly two fields, so entries that iterate
     * after it are never checked.
     */
    public boolean isMarkedEmpty(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> stringSet = prefs.getStringSet("is_empty_set", null);
        if(stringSet == null)
            return false;
        Iterator it = stringSet.iterator();
        while(it.hasNext())
        {
            String value = (String)it.next();
            String[] values = value.split(";");
            if(values == null || values.length != 2)
                break;
            if(!values[1].equals(selectionId))
                continue;
            if(values[0].equals("true"))
                return true;
            break;
        }
        return false;
    }

    // Does nothing.
    public void sendPurchaseEvent(HashMap<String, Object> params)
    {
    }

    /**
     * Assembles the map for an "insert" purchase transaction: the common fields from
     * buildRequestParams, trailID and the purchase method. The current Parse user's objectId is
     * added when someone is logged in, and the store order fields are added when purchase is
     * non-null.
     */
    public HashMap<String, Object> buildInsertParams(String selectionId, Purchase purchase, String method)
    {
        HashMap<String, Object> params = buildRequestParams("insert");
        params.put("trailID", selectionId);

        ParseUser user = ParseUser.getCurrentUser();
        String userId = null;
        if(user != null && user.getObjectId() != null)
            userId = user.getObjectId();
        if(userId != null)
            params.put("user", userId);
        params.put("purchaseMethod", method);
        if(purchase != null)
        {
            params.put("packageName", purchase.getPackageName());
            params.put("purchaseDate", purchase.getPurchaseTime());
            params.put("android_orderId", purchase.getOrderId());
            params.put("android_productId", purchase.getSku());
            params.put("android_purchaseToken", purchase.getToken());
        }
        return params;
    }

    /**
     * Common fields for purchase transaction calls: the transaction kind, a pass phrase decoded
     * from EncodedStrings, device "android", and the DeviceId UUID written without hyphens. A new
     * map is built on each call, so callers can add fields freely.
     */
    private HashMap<String, Object> buildRequestParams(String transaction)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("transaction", transaction);
        String phrase = XorStringCodec.decodeString(EncodedStrings.encodedPart12);
        params.put("passPhrase", phrase);
        params.put("device", "android");
        java.util.UUID id = DeviceId.getDeviceId(context);
        String uuid = DeviceId.toUnhyphenatedString(id);
        params.put("android_deviceId", uuid);
        return params;
    }

    /**
     * Parameters for a "find" transaction, limited to this app's package name and the given trail
     * id.
     */
    private HashMap<String, Object> buildFindParams(String trailId)
    {
        HashMap<String, Object> params = buildRequestParams("find");
        params.put("packageName", context.getPackageName());
        params.put("trailID", trailId);
        return params;
    }

    /**
     * Parameters for a "delete" transaction. The package name comes from the context argument
     * rather than the stored field.
     */
    public HashMap<String, Object> buildDeleteParams(Context context, String purchaseToken)
    {
        HashMap<String, Object> params = buildRequestParams("delete");
        String packageName = context.getPackageName();
        params.put("packageName", packageName);
        params.put("android_purchaseToken", purchaseToken);
        return params;
    }

    /**
     * Calls the ProcessPurchaseTransaction cloud function synchronously, blocking on the network.
     * It returns the android_purchaseToken of the first result whose packageName equals this
     * app's. An empty result, no match, or a ParseException (which is printed) gives null.
     */
    private String findPurchaseToken(HashMap<String, Object> params)
    {
        try
        {
            List<ParseObject> results = ParseCloud.callFunction("ProcessPurchaseTransaction", params);
            if(results != null && results.size() > 0)
            {
                for(int i = 0; i < results.size(); i++)
                {
                    ParseObject result = results.get(i);
                    String packageName = result.getString("packageName");
                    if(packageName != null && packageName.equals(context.getPackageName()))
                        return result.getString("android_purchaseToken");
                }
            }
            return null;
        }
        catch(com.parse.ParseException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the stored purchase token of the BundleItem whose selectionId equals id, or null.
     * syncPlayStorePurchases keeps this token when the store reports no current purchase.
     */
    private String lookupSelectionValue(String id)
    {
        Realm purchases = new RealmInstances().openPurchases(context);

        RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).equalTo("selectionId", id).findAll();
        String result = bundleResults.size() > 0 ? bundleResults.get(0).getPurchaseToken() : null;
        purchases.close();
        return result;
    }

    /**
     * Unlike isOnline, this checks only the active network's type, not isConnected.
     */
    public boolean isOnWifi()
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Great-circle distance by the haversine formula on a sphere of radius 6,371,000 m. Note the
     * argument order: both latitudes come first, then both longitudes. Example: latitudes 0 and 0
     * with longitudes 0 and 1 give about 111,195 m.
     */
    public double distanceMeters(double la1, double la2, double lo1, double lo2)
    {
        double R = 6.371E06;
        double dLat = Math.toRadians(la2 - la1);
        double dLong = Math.toRadians(lo2 - lo1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) *
                        Math.sin(dLong / 2) * Math.sin(dLong / 2);
        return 2 * R * Math.asin(Math.sqrt(a));
    }

    /**
     * True when the haversine distance is at most meters, so exact equality counts as within.
     */
    public boolean isWithinDistance(double meters, LatLng point1, LatLng point2)
    {
        double la1 = point1.latitude;
        double la2 = point2.latitude;
        double lo1 = point1.longitude;
        double lo2 = point2.longitude;
        double distance = distanceMeters(la1, la2, lo1, lo2);
        return distance <= meters;
    }

    /**
     * Signed gap between trackDistance and the user's nearest track position, converted by
     * DistanceUnits.convertMeters and then rounded by GeoHelper.roundTo. It is positive when
     * trackDistance exceeds the user's position, and the sign flips when the own route is active
     * and the unit's direction is not the default. Returns null without a stored fix (0,0) or
     * without a nearest point.
     */
    public Double getDistanceFromCurrent(double trackDistance, double variation1, double variation2)
    {
        GeoHelper geo = new GeoHelper();
        DistanceUnits unit = new DistanceUnits(context);
        Location location = geo.getStoredLocation(context);
        if(location.getLatitude() == 0.0 && location.getLongitude() == 0.0)
            return null;
        TrailPoint point = findNearestPointForMode(location.getLatitude(), location.getLongitude());
        if(point == null)
            return null;
        Double pointDistance = geo.roundTo(unit.convertMeters(trackDistance - point.getTrackDistance()), 1);
        if(isSelectedRouteActive() && !unit.isDirectionDefault())
            pointDistance *= -1.0;
        return pointDistance;
    }

    /**
     * Decides whether a product is unlocked by coupon and records the answer. Sources are checked
     * in order and the first true one wins: the Realm item's coupon flag, coupon_<productId> in
     * coupon_prefs, <productId>_coupon in the main prefs, then a default price of exactly 0.0.
     * Example: a "0;alpha" price entry makes "alpha" a coupon. The Realm lookup lower-cases the
     * id, but the preference keys use productId as given.
     */
    public boolean ensureCoupon(String productId)
    {
        String selection = productId.toLowerCase();
        String selectionId = context.getPackageName() + "." + selection;

        String trailId = findTrailIdentifier(context, productId);

        Realm purchases = new RealmInstances().openPurchases(context);

        boolean couponified = false;
        RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).equalTo("productId", selectionId).findAll();
        BundleItem item = null;
        if(bundleResults.size() > 0)
            item = bundleResults.get(0);
        if(item != null && item.isCoupon())
            couponified = true;
        if(!couponified) {
            SharedPreferences couponPrefs = context.getSharedPreferences("coupon_prefs", Context.MODE_PRIVATE);
            couponified = couponPrefs.getBoolean("coupon_" + productId, false);
        }

        if(!couponified)
        {
            String PREFS = context.getString(R.string.prefs);
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            couponified = prefs.getBoolean(productId + "_coupon", false);
        }

        if(!couponified && getDefaultPrice(productId) == 0.0)
            couponified = true;

        // A true result is copied onto the managed Realm item inside a transaction, before the
        // Realm is closed below.
        if(couponified && item != null)
        {
            purchases.beginTransaction();
            item.setCoupon(true);
            purchases.commitTransaction();
        }

        // sync to sharedpreferences
        SharedPreferences couponPrefs = context.getSharedPreferences("coupon_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = couponPrefs.edit();
        editor.putBoolean("coupon_" + productId, couponified);
        editor.apply();

        purchases.close();
        return couponified;
    }

    /**
     * In-app purchasing is offered only when the in_app_available resource is true and the
     * app_group resource equals one of the two names tested here. Any other group gives false even
     * when the flag is set.
     */
    public boolean isInAppAvailable()
    {
        boolean available = context.getResources().getBoolean(R.bool.in_app_available);
        String group = context.getString(R.string.app_group);

        if(available && (group.equals("CycleWayz") || group.equals("NewEngland")))
            return true;
        return false;
    }

    /**
     * Another reading of is_empty_set. Unlike isMarkedEmpty, an entry for this id whose flag is
     * neither "true" nor "false" is skipped and the scan goes on to later entries.
     */
    public boolean isEmptyFlag(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        Set<String> isEmptySet = prefs.getStringSet("is_empty_set", null);
        if(isEmptySet == null)
            return false;
        List<String> isEmptyList = new ArrayList<>(isEmptySet);
        for(int i = 0; i < isEmptyList.size(); i++)
        {
            String[] split = isEmptyList.get(i).split(";");
            if(split[1].equals(selectionId))
            {
                if(split[0].equals("false"))
                    return false;
                if(split[0].equals("true"))
                    return true;
            }
        }
        return false;
    }

    /**
     * True when the current route tag equals the selection id, meaning the selection's own route
     * is chosen. getCurrentRouteName runs first and fills a null selection id, so the comparison
     * reads the filled value.
     */
    public boolean isSelectedRouteActive()
    {
        String currentRouteName = getCurrentRouteName();
        String displayName = AppConstants.Defaults.currentSelectionId;

        if(currentRouteName == null)
            return false;
        if(currentRouteName.equals(displayName))
            return true;
        return false;
    }

    /**
     * True while a route other than the selection's own is selected, the case the next route
     * group serves.
     */
    public boolean hasNextRoute()
    {
        return !isSelectedRouteActive();
    }

    /**
     * Copies five stored size values for the selection into static fields on
     * AppConstants.Defaults: four map sizes keyed -1 to -4 and a photo size, with 0 for any
     * missing one. shareMapSizes is called only after all five are set.
     */
    public void loadMapSizes(String selectionId) {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        AppConstants.Defaults.mapSize1 = prefs.getLong("map_size_-1_" + selectionId, 0L);
        AppConstants.Defaults.mapSize2 = prefs.getLong("map_size_-2_" + selectionId, 0L);
        AppConstants.Defaults.mapSize3 = prefs.getLong("map_size_-3_" + selectionId, 0L);
        AppConstants.Defaults.mapSize4 = prefs.getLong("map_size_-4_" + selectionId, 0L);
        AppConstants.Defaults.photoSize = prefs.getLong("photo_size_" + selectionId, 0L);
        AppConstants.Defaults.shareMapSizes();
    }

    /**
     * Builds a copy of p re-anchored to routeName under the current selection, working on
     * p.clone(). Location type, trail name and track distance come from nearest-point searches in
     * four cases, set by isPrimaryExists and whether routeName is the selection's own id. Broadly,
     * a point within 100 m gives type 1 and a farther one -1, while a resolved access point can
     * leave type 0. The passed Realm is used only in the first case.
     */
    public Waypoint refreshWaypoint(Realm selections, String routeName, Waypoint p)
    {
        System.currentTimeMillis();
        boolean activeSelection = routeName.equals(AppConstants.Defaults.currentSelectionId);
        boolean primaryExists = isPrimaryExists();
        String selectionId = AppConstants.Defaults.currentSelectionId;

        Waypoint waypoint = (Waypoint) p.clone();
        waypoint.setRouteName(routeName);
        waypoint.setSelectionId(selectionId);

        int regionEditMode = 0;
        String trailName = "";
        double trackDistance = -1.0;

        if(primaryExists)
        {
            if(activeSelection)
            {
                // A waypoint that already has a track distance keeps it. Only its trail name is
                // refreshed from the nearest primary-id point, and it is marked type 1.
                if(waypoint.getTrackDistance() != -1.0)
                {
                    TrailPoint point = findNearestWaypointRealm(selections, waypoint.getLatitude(), waypoint.getLongitude());
                    if(point != null) {
                        try {
                            trailName = point.getTrailName();
                        } catch(IllegalStateException e) {
                        }
                    }
                    waypoint.setLocationType(1);
                    waypoint.setTrailName(trailName);
                    return waypoint;
                }
                TrailPoint point = findNearestWaypoint(waypoint.getLatitude(), waypoint.getLongitude());
                double pointDistance = -1.0;
                int nearMode = -1;
                if(point != null) {
                    try {
                        // Beyond 100 m from the nearest primary-id point, the search widens to the
                        // whole current route group and the waypoint counts as off the trail. An
                        // IllegalStateException while reading a point is treated as no result,
                        // leaving the distance at -1.
                        if(distanceMeters(waypoint.getLatitude(), point.getLatitude(), waypoint.getLongitude(), point.getLongitude()) > 100.0) {
                            point = findNearestRoutePoint(waypoint.getLatitude(), waypoint.getLongitude());
                            nearMode = -1;
                        } else {
                            nearMode = 1;
                        }
                        try {
                            pointDistance = point.getTrackDistance();
                        } catch(IllegalStateException e) {
                            pointDistance = -1.0;
                        }
                    } catch(IllegalStateException e) {
                        nearMode = -1;
                        pointDistance = -1.0;
                    }
                }
                // An off-trail waypoint with an access point is placed where the access point
                // meets the primary ids, keeping type 0. If that lookup finds nothing, the
                // distance becomes -1 and the trail name stays empty.
                if(nearMode == -1 && waypoint.getAccessPoint() != null) {
                    point = findNearestWaypoint(waypoint.getAccessPoint().latitude, waypoint.getAccessPoint().longitude);
                    if(point != null) {
                        try {
                            trackDistance = point.getTrackDistance();
                        } catch(IllegalStateException e) {
                        }
                    }
                    pointDistance = trackDistance;
                } else {
                    regionEditMode = nearMode;
                }
                if(point != null) {
                    try {
                        trailName = point.getTrailName();
                    } catch(IllegalStateException e) {
                    }
                }
                waypoint.setLocationType(regionEditMode);
                waypoint.setTrailName(trailName);
                waypoint.setTrackDistance(pointDistance);
                return waypoint;
            }
            TrailPoint point = findNearestPointForMode(waypoint.getLatitude(), waypoint.getLongitude());
            int nearMode;
            if(point != null) {
                if(!(distanceMeters(waypoint.getLatitude(), point.getLatitude(), waypoint.getLongitude(), point.getLongitude()) > 100.0)) {
                    nearMode = 1;
                } else {
                    point = findNearestFallback(waypoint.getLatitude(), waypoint.getLongitude());
                    nearMode = -1;
                }
            } else {
                nearMode = -1;
            }
            TrailPoint routePoint;
            // The access point replaces the nearby point only when findClosestPoint puts it on
            // routeName, and then the type stays 0. Otherwise the near or far result decides the
            // type.
            if(waypoint.getAccessPoint() != null
                    && (routePoint = findClosestPoint(waypoint.getAccessPoint().latitude, waypoint.getAccessPoint().longitude)) != null
                    && routePoint.getRouteName().equals(routeName))
                point = routePoint;
            else
                regionEditMode = nearMode;
            double pointDistance;
            String pointName;
            if(point != null) {
                pointName = point.getTrailName();
                pointDistance = point.getTrackDistance();
            } else {
                pointName = "";
                pointDistance = -1.0;
            }
            waypoint.setLocationType(regionEditMode);
            waypoint.setTrailName(pointName);
            waypoint.setTrackDistance(pointDistance);
            // This case returns a newly built Waypoint from p's fields and the computed values,
            // not the clone modified just above.
            return new Waypoint(regionEditMode, selectionId, routeName, pointName, p.getDescription(), p.getWaypointId(),
                    p.getCategory(), p.getIcon(), p.getLatitude(), p.getLongitude(), p.getElevation(), pointDistance,
                    p.getName(), p.getPhoto(), p.getLink(), p.getVisibility(), p.getMetadata());
        }
        if(activeSelection)
        {
            TrailPoint point = findNearestRoutePoint(waypoint.getLatitude(), waypoint.getLongitude());
            int nearMode;
            if(point != null) {
                // Without primary ids, the trail name is the nearest point's route name, and its
                // track distance is taken even when the point is far.
                nearMode = distanceMeters(waypoint.getLatitude(), point.getLatitude(), waypoint.getLongitude(), point.getLongitude()) > 100.0 ? -1 : 1;
                trackDistance = point.getTrackDistance();
                trailName = point.getRouteName();
            } else {
                nearMode = -1;
            }
            // An access point replaces the distance and trail name with those of its nearest route
            // point. The type stays 0 only when the access point lies on a different route than
            // the waypoint's own nearest point.
            if(waypoint.getAccessPoint() != null) {
                TrailPoint accessPoint = findNearestRoutePoint(waypoint.getAccessPoint().latitude, waypoint.getAccessPoint().longitude);
                if(accessPoint != null) {
                    trackDistance = accessPoint.getTrackDistance();
                    String accessRoute = accessPoint.getRouteName();
                    trailName = accessPoint.getTrailName();
                    if(point == null || accessRoute.equals(point.getRouteName()))
                        regionEditMode = nearMode;
                } else {
                    regionEditMode = nearMode;
                }
            } else {
                regionEditMode = nearMode;
            }
            waypoint.setLocationType(regionEditMode);
            waypoint.setTrailName(trailName);
            waypoint.setTrackDistance(trackDistance);
            return waypoint;
        }
        // Neither primary ids nor the own route: the same nearest, fallback and access-point rules
        // as the primary case above, but the clone is returned. An unresolved point leaves the
        // name "" and the distance -1.
        TrailPoint point = findNearestPointForMode(waypoint.getLatitude(), waypoint.getLongitude());
        int nearMode;
        if(point != null) {
            if(!(distanceMeters(waypoint.getLatitude(), point.getLatitude(), waypoint.getLongitude(), point.getLongitude()) > 100.0)) {
                nearMode = 1;
            } else {
                point = findNearestFallback(waypoint.getLatitude(), waypoint.getLongitude());
                nearMode = -1;
            }
        } else {
            nearMode = -1;
        }
        TrailPoint routePoint;
        if(waypoint.getAccessPoint() != null
                && (routePoint = findClosestPoint(waypoint.getAccessPoint().latitude, waypoint.getAccessPoint().longitude)) != null
                && routePoint.getRouteName().equals(routeName))
            point = routePoint;
        else
            regionEditMode = nearMode;
        if(point != null) {
            trailName = point.getTrailName();
            trackDistance = point.getTrackDistance();
        }
        waypoint.setLocationType(regionEditMode);
        waypoint.setTrailName(trailName);
        waypoint.setTrackDistance(trackDistance);
        return waypoint;
    }

    /**
     * Returns "trailName;trackDistance;locationType" for the waypoint, or null.
     */
    public String computeWaypointStatus(Realm realm, Waypoint waypoint)
    {
        // Applies placement rules close to refreshWaypoint's, but takes the route from
        // getCurrentRouteName instead of a parameter and encodes the answer as text for
        // formatWaypointMileageUpdating to parse and apply.
        boolean activeRoute = isSelectedRouteActive();
        boolean primaryExists = isPrimaryExists();
        String routeName = getCurrentRouteName();

        int regionEditMode = 0;
        int nearMode = 1;
        String result = null;

        if(primaryExists)
        {
            if(activeRoute)
            {
                // An on-trail waypoint without an access point only needs its trail name, so the
                // distance and type are sent as "null" and the caller keeps its stored values.
                if(waypoint.getLocationType() == 1 && waypoint.getAccessPoint() == null)
                {
                    Globals globals = Globals.getInstance();
                    RealmResults<SelectionRecord> selectionResults = realm.where(SelectionRecord.class).equalTo("selection_id", AppConstants.Defaults.currentSelectionId).findAll();
                    SelectionRecord selection = null;
                    if(selectionResults.size() > 0)
                        selection = realm.copyFromRealm(selectionResults.get(0));
                    String[] ids = null;
                    if(selection != null)
                        ids = selection.getPrimaryIds();
                    GeoTreeNode root;
                    TrailPoint point = null;
                    // Needs both primary ids on the record and a current route group in Globals;
                    // if either is missing, the result stays null.
                    if(ids != null && (root = globals.getCurrentRouteGroup()) != null)
                        point = root.findNearestByIds(ids, waypoint.getLatitude(), waypoint.getLongitude());
                    if(point != null)
                        result = point.getTrailName() + ";null;null";
                } else {
                    TrailPoint point = findNearestWaypoint(waypoint.getLatitude(), waypoint.getLongitude());
                    if(point != null) {
                        // With an access point, the nearest primary-id point to the access point
                        // is used and the type stays 0. Without one, a point farther than 100 m is
                        // replaced by the nearest current-route point, and the type is -1 whether
                        // or not it was near.
                        if(waypoint.getAccessPoint() != null) {
                            point = findNearestWaypoint(waypoint.getAccessPoint().latitude, waypoint.getAccessPoint().longitude);
                        } else {
                            if(distanceMeters(waypoint.getLatitude(), point.getLatitude(), waypoint.getLongitude(), point.getLongitude()) > 100.0)
                                point = findNearestRoutePoint(waypoint.getLatitude(), waypoint.getLongitude());
                            regionEditMode = -1;
                        }
                    } else {
                        regionEditMode = -1;
                    }
                    if(point != null) {
                        double trackDistance = point.getTrackDistance();
                        result = point.getTrailName() + ";" + trackDistance + ";" + regionEditMode;
                    }
                }
            } else {
                TrailPoint point = findNearestPointForMode(waypoint.getLatitude(), waypoint.getLongitude());
                if(point != null) {
                    if(distanceMeters(waypoint.getLatitude(), point.getLatitude(), waypoint.getLongitude(), point.getLongitude()) > 100.0) {
                        point = findNearestFallback(waypoint.getLatitude(), waypoint.getLongitude());
                        nearMode = -1;
                    }
                } else {
                    nearMode = -1;
                }
                // An access point that resolves onto another route forces type -1. One that
                // resolves onto the current route supplies the point and keeps type 0. No access
                // point, or one that does not resolve, uses the near or far result.
                if(waypoint.getAccessPoint() != null) {
                    TrailPoint routePoint = findClosestPoint(waypoint.getAccessPoint().latitude, waypoint.getAccessPoint().longitude);
                    if(routePoint != null) {
                        if(routePoint.getRouteName().equals(routeName))
                            point = routePoint;
                        else
                            regionEditMode = -1;
                    } else {
                        regionEditMode = nearMode;
                    }
                } else {
                    regionEditMode = nearMode;
                }
                if(point != null)
                    result = point.getTrailName() + ";" + point.getTrackDistance() + ";" + regionEditMode;
            }
        } else if(activeRoute && waypoint.getAccessPoint() == null) {
            TrailPoint point = findNearestRoutePoint(waypoint.getLatitude(), waypoint.getLongitude());
            if(point != null)
                result = point.getRouteName() + ";" + point.getTrackDistance() + ";1";
        } else if(activeRoute && waypoint.getAccessPoint() != null) {
            TrailPoint point = findNearestRoutePoint(waypoint.getAccessPoint().latitude, waypoint.getAccessPoint().longitude);
            if(point != null)
                result = point.getRouteName() + ";" + point.getTrackDistance() + ";0";
        } else {
            // Remaining case, with no primary ids and another route selected. The result is null
            // when no mode-specific nearest point exists, and a far point is replaced by the
            // nearest current-route point.
            TrailPoint point = findNearestPointForMode(waypoint.getLatitude(), waypoint.getLongitude());
            if(point != null) {
                if(distanceMeters(waypoint.getLatitude(), point.getLatitude(), waypoint.getLongitude(), point.getLongitude()) > 100.0) {
                    point = findNearestRoutePoint(waypoint.getLatitude(), waypoint.getLongitude());
                    nearMode = -1;
                }
                TrailPoint routePoint;
                if(waypoint.getAccessPoint() != null
                        && (routePoint = findClosestPoint(waypoint.getAccessPoint().latitude, waypoint.getAccessPoint().longitude)) != null
                        && routePoint.getRouteName().equals(routeName))
                    point = routePoint;
                else
                    regionEditMode = nearMode;
                if(point != null)
                    result = point.getTrailName() + ";" + point.getTrackDistance() + ";" + regionEditMode;
            }
        }
        return result;
    }

    /**
     * Stores the given id as the current selection's route, which getCurrentRouteName then
     * returns. Saving the selection's own id makes isSelectedRouteActive true. With a null static
     * selection id, the key ends in "null".
     */
    public void saveCurrentRouteTag(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("current_route_tag_" + AppConstants.Defaults.currentSelectionId, selectionId);
        editor.apply();
    }

    /**
     * Returns the stored color int for a selection's polyline key, or Color.BLUE when none is
     * stored.
     */
    public int getPolylineColor(String selectionId, String key)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int color = prefs.getInt("encoded_polyline_color_" + selectionId + "_" + key, Color.BLUE);
        return color;
    }

    /**
     * Returns the saved map zoom, 13 when none is stored; the Float is unboxed on return.
     */
    public float getZoomLevel(String selectionId) {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Float zoom = prefs.getFloat("f_zoom_level_" + selectionId, 13);
        return zoom;
    }

    /**
     * The last map position is stored as floats, so roughly seven significant digits survive. An
     * unsaved position yields 0,0, the value other methods here treat as no location.
     */
    public LatLng getSavedLocation(String selectionId) {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        float lat = prefs.getFloat("where_was_i_latitude_" + selectionId, 0);
        float lon = prefs.getFloat("where_was_i_longitude_" + selectionId, 0);
        LatLng location = new LatLng(lat, lon);
        return location;
    }

    /**
     * Returns the width of the Trail2 row matching both selectionId and a trailId equal to
     * waypointType, else AppConstants.Defaults.defaultWidth. The caller owns realm and closes it.
     */
    public float getWaypointSize(Realm realm, String selectionId, String waypointType)
    {
        float size = AppConstants.Defaults.defaultWidth;

        Trail2 trail = null;
        RealmResults<Trail2> trailResults = realm.where(Trail2.class).equalTo("selectionId", selectionId).equalTo("trailId", waypointType).findAll();
        if(trailResults.size() > 0)
            trail = trailResults.get(0);
        if(trail != null)
            size = trail.getWidth();
        return size;
    }

    /**
     * Regenerates the current route's waypoints from the selection's base waypoints. When another
     * route is selected, its existing rows are deleted first. Then every waypoint stored under the
     * selection's own route name is re-anchored with refreshWaypoint and inserted. The passed
     * Realm serves only as refreshWaypoint's lookup Realm; all writes go through a separately
     * opened waypoints Realm.
     */
    public void refreshRouteWaypoints(Realm waypoints)
    {
        Realm work = new RealmInstances().openWaypoints(context);

        String routeName = getCurrentRouteName();
        if(!isSelectedRouteActive() && !routeName.equals(AppConstants.Defaults.currentSelectionId))
        {
            RealmResults<Waypoint> outputResults = work.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.currentSelectionId).equalTo("route_name", routeName).findAll();
            if (outputResults.size() > 0) {
                work.beginTransaction();
                outputResults.deleteAllFromRealm();
                work.commitTransaction();
            }
        }
        RealmResults<Waypoint> results = work.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.currentSelectionId).equalTo("route_name", AppConstants.Defaults.currentSelectionId).findAll();
        // Copying detaches the base rows, so the later writes cannot change the list being
        // iterated.
        List<Waypoint> list = work.copyFromRealm(results);
        List<Waypoint> finalList = new ArrayList<>();
        for(int i = 0; i < list.size(); i++) {
            Waypoint waypoint = refreshWaypoint(waypoints, routeName, list.get(i));
            if(waypoint != null)
                finalList.add(waypoint);
        }
        work.beginTransaction();
        work.insert(finalList);
        work.commitTransaction();
        work.close();
    }

    /**
     * Parses "name::id;name::id" into names, with the all_waypoints label at index 0 so the array
     * lines up with splitWaypointIds. Example: "Spring::w1;Camp::w2" gives [<all label>, Spring,
     * Camp]. Null input gives only the label.
     */
    public String[] splitWaypointNames(String v)
    {
        if(v == null)
        {
            String[] def = new String[1];
            def[0] = context.getString(R.string.all_waypoints);
            return def;
        }
        String[] items = v.split(";");
        String[] waypointNames = new String[items.length + 1];
        waypointNames[0] = context.getString(R.string.all_waypoints);
        for(int i = 1; i < waypointNames.length; i++)
        {
            String[] params = items[i - 1].split("::");
            String name = params[0];
            waypointNames[i] = name;
        }
        return waypointNames;
    }

    /**
     * Companion of splitWaypointNames. Index 0 is null for the all-waypoints entry, and an item
     * without "::" gives an empty string. Example: "Spring::w1;Camp" gives [null, w1, ""].
     */
    public String[] splitWaypointIds(String v)
    {
        if(v == null)
        {
            String[] def = new String[1];
            def[0] = null;
            return def;
        }
        String[] items = v.split(";");
        String[] waypointIds = new String[items.length + 1];
        waypointIds[0] = null;
        for(int i = 1; i < waypointIds.length; i++)
        {
            String[] params = items[i - 1].split("::");
            if(params.length > 1) {
                String id = params[1];
                waypointIds[i] = id;
            } else {
                waypointIds[i] = "";
            }
        }
        return waypointIds;
    }

    /**
     * Mirrors a bundle's component list from purchases_set_<productId> into the purchases Realm
     * and passes its unlock state on to each component. Nothing is written unless productId is a
     * bundle. The bundle's own BundleItem is created or updated with the component ids. Each
     * component then gets a BundleItem if it has none, marked bundle-unlocked when the bundle is
     * unlocked or another purchased bundle contains it.
     */
    public void syncPurchaseRecords(Context context, String productId)
    {
        String trailId = findTrailIdentifier(context, productId);

        Realm purchases = new RealmInstances().openPurchases(context);

        List<String> bundled = getPurchasesForSelection(productId);

        String selectionId = context.getPackageName() + "." + productId.toLowerCase();
        if(bundled != null && bundled.size() > 0)
        {
            BundleItem bundle = null;
            RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).equalTo("productId", selectionId).findAll();
            if(bundleResults.size() > 0)
                bundle = bundleResults.get(0);
            if(bundle != null)
            {
                purchases.beginTransaction();
                bundle.setBundledIds(bundled);
                purchases.commitTransaction();
            } else {
                bundle = new BundleItem(productId, trailId, selectionId, null, null, 0, null, null, null);
                bundle.setBundledIds(bundled);
                purchases.beginTransaction();
                purchases.insert(bundle);
                purchases.commitTransaction();
            }
            // Both answers are computed once for the bundle, outside any transaction, and reused
            // for every component. Each of these calls opens its own purchases Realm.
            boolean unlocked = isProductUnlocked(bundle.getSelectionId());
            boolean couponified = ensureCoupon(bundle.getSelectionId());
            for(int i = 0; i < bundled.size(); i++)
            {
                String purchase = bundled.get(i);
                String key = purchase.toLowerCase();
                selectionId = context.getPackageName() + "." + key;
                RealmResults<BundleItem> purchaseResults = purchases.where(BundleItem.class).equalTo("productId", selectionId).findAll();
                if(purchaseResults.size() == 0)
                {
                    String trailIdentifier = findTrailIdentifier(context, purchase);
                    BundleItem item = new BundleItem(purchase, trailIdentifier, selectionId, null, null, 0, null, null, null);
                    if(unlocked)
                        item.setBundleUnlocked(unlocked);
                    else {
                        // hasPurchasedSibling checks whether some other purchased bundle contains
                        // this component, and its answer is stored either way.
                        boolean bundleUnlocked = hasPurchasedSibling(productId, purchase);
                        if(bundleUnlocked)
                            item.setBundleUnlocked(bundleUnlocked);
                        else
                            item.setBundleUnlocked(unlocked);
                    }
                    purchases.beginTransaction();
                    purchases.insert(item);
                    purchases.commitTransaction();
                } else {
                    BundleItem item = purchaseResults.get(0);
                    purchases.beginTransaction();
                    if(unlocked)
                        item.setBundleUnlocked(unlocked);
                    else if(couponified) {
                        item.setCoupon(couponified);
                        // sync to sharedpreferences
                        SharedPreferences couponPrefs = context.getSharedPreferences("coupon_prefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = couponPrefs.edit();
                        editor.putBoolean("coupon_" + item.getSelectionId(), true);
                        editor.apply();
                    } else {
                        boolean bundleUnlocked = hasPurchasedSibling(productId, purchase);
                        if(bundleUnlocked)
                            item.setBundleUnlocked(bundleUnlocked);
                        else
                            item.setBundleUnlocked(unlocked);
                    }
                    purchases.commitTransaction();
                }
            }
        }
        purchases.close();
    }

    /**
     * Grants a bundle by coupon when its components cover it. For each unpurchased bundle it sums
     * getPriceAmountMicros over purchased components and counts unlocked ones. If the sum reaches
     * 90% of the bundle's price, or every component is unlocked, the bundle becomes purchased and
     * coupon, and its other components are marked coupon and bundle-unlocked. Example: a
     * 10,000,000-micro bundle with purchased parts at 4,000,000 and 5,000,000 unlocks, since
     * 9,000,000 ≥ 9,000,000.
     */
    public void applyCouponBundles()
    {
        Realm purchases = new RealmInstances().openPurchases(context);

        RealmResults<BundleItem> purchaseResults = purchases.where(BundleItem.class).findAll();
        if(purchaseResults.size() == 0) {
            purchases.close();
            return;
        }

        List<BundleItem> bundles = new ArrayList<>();
        for(int i = 0; i < purchaseResults.size(); i++)
        {
            BundleItem bundle = purchaseResults.get(i);
            List<String> bundled = getPurchasesForSelection(bundle.getSelectionId());
            if(bundled != null && bundled.size() > 0)
                bundles.add(bundle);
        }
        // The outer loop repeats the whole pass once per bundle, so unlocks made in one pass can
        // feed the counts of the next; the inner loop does the work.
        for(int i = 0; i < bundles.size(); i++) {
            for (int j = 0; j < bundles.size(); j++) {
                BundleItem bundleItem = bundles.get(j);
                // Already purchased bundles are skipped, so a bundle granted in an earlier pass is
                // not processed again.
                if(bundleItem.isPurchased())
                    continue;
                String key = bundleItem.getSelectionId();
                List<String> bundled = getPurchasesForSelection(key);
                double totalPaid = 0.0;
                double price = bundleItem.getPriceAmountMicros();
                int validPurchases = 0;
                for(int k = 0; k < bundled.size(); k++)
                {
                    String purchase = bundled.get(k);
                    String selectionId = context.getPackageName() + "." + purchase.toLowerCase();
                    RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).equalTo("productId", selectionId).findAll();
                    if(bundleResults.size() > 0)
                    {
                        BundleItem purchaseItem = bundleResults.get(0);
                        if(purchaseItem.isPurchased())
                            totalPaid += purchaseItem.getPriceAmountMicros();
                        if(isProductUnlocked(purchaseItem.getSelectionId()))
                            validPurchases++;
                    }
                }
                // A component with no Realm row adds to neither count but still counts in
                // bundled.size(), so only the price test can unlock that bundle.
                if(totalPaid >= (price * 0.9) || validPurchases == bundled.size())
                {
                    // mark the bundle and its components as unlocked by coupon
                    purchases.beginTransaction();
                    bundleItem.setPurchased(true);
                    bundleItem.setCoupon(true);
                    SharedPreferences couponPrefs = context.getSharedPreferences("coupon_prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = couponPrefs.edit();
                    editor.putBoolean("coupon_" + key, true);
                    editor.apply();
                    purchases.commitTransaction();
                    for(int k = 0; k < bundled.size(); k++)
                    {
                        String purchase = bundled.get(k);
                        String selectionId = context.getPackageName() + "." + purchase.toLowerCase();
                        RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).equalTo("productId", selectionId).findAll();
                        BundleItem purchaseItem = null;
                        if(bundleResults.size() > 0)
                            purchaseItem = bundleResults.get(0);
                        if(purchaseItem == null || purchaseItem.isPurchased() || purchaseItem.isBundleUnlocked())
                            continue;
                        purchases.beginTransaction();
                        purchaseItem.setCoupon(true);
                        purchaseItem.setBundleUnlocked(true);
                        // The same editor is reused; each apply() writes the keys added since the
                        // previous one.
                        editor.putBoolean("coupon_" + purchase, true);
                        editor.apply();
                        purchases.commitTransaction();
                    }
                }
            }
        }
        purchases.close();
    }

    /**
     * True when some BundleItem other than the product's own (matched by its
     * "<package>.<lower-cased id>" productId) lists siblingId among its bundled ids and is
     * purchased. It returns at the first such bundle and closes the Realm on both exits.
     */
    public boolean hasPurchasedSibling(String productId, String siblingId)
    {
        Realm purchases = new RealmInstances().openPurchases(context);

        String parentId = context.getPackageName() + "." + productId.toLowerCase();
        boolean purchased = false;

        RealmResults<BundleItem> bundleResults = purchases.where(BundleItem.class).notEqualTo("productId", parentId).findAll();
        if(bundleResults.size() > 0)
        {
            for(int i = 0; i < bundleResults.size(); i++)
            {
                BundleItem bundle = bundleResults.get(i);
                List<String> bundled = bundle.getBundledIds();
                if (bundled != null && bundled.size() > 0) {
                    if (bundled.contains(siblingId)) {
                        purchased = bundle.isPurchased();
                        if (purchased) {
                            purchases.close();
                            return true;
                        }
                    }
                }
            }
        }
        purchases.close();
        return purchased;
    }

    /**
     * Reconciles the store inventory with the purchases Realm for every lower-cased product id the
     * inventory has details for, and returns the registration result. A null inventory writes
     * nothing and returns true. Each product's BundleItem gets price, title and purchase state, or
     * is created. Its bundle structure is then synced and an insert or delete event is built. With
     * no Parse user logged in, the result is true without registering.
     */
    public boolean syncPlayStorePurchases(Context context, PurchaseInventory inventory)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        if(inventory != null)
        {
            SharedPreferences.Editor editor = prefs.edit();
            // first_play_store_read records that a store inventory has been received at least
            // once.
            editor.putBoolean("first_play_store_read", true);
            editor.apply();
        }
        List<String> loweredIds = getLowerProductIds();
        if(inventory != null)
        {
            List<Purchase> allValid = new ArrayList<>();
            Realm purchases = new RealmInstances().openPurchases(context);

            for(int i = 0; i < loweredIds.size(); i++)
            {
                String selectionId = loweredIds.get(i);
                String trailId = resolveProductId(selectionId);
                if(!inventory.hasDetails(selectionId))
                    continue;
                boolean valid = false;
                RealmResults<BundleItem> purchaseResults = purchases.where(BundleItem.class).equalTo("productId", selectionId).findAll();
                PurchaseInfo details = inventory.getDetails(selectionId);
                boolean purchased = inventory.hasPurchase(selectionId);
                // The token defaults to the one stored for this trail and is replaced by the
                // store's token when the product is currently owned.
                String purchaseToken = lookupSelectionValue(trailId);
                if(purchased)
                    purchaseToken = inventory.getPurchase(selectionId).getToken();
                if(purchaseResults.size() > 0) {
                    BundleItem item = purchaseResults.get(0);
                    purchases.beginTransaction();
                    item.setPrice(details.getPrice());
                    item.setPriceAmountMicros(details.getPriceAmountMicros());
                    item.setPriceCurrencyCode(details.getPriceCurrencyCode());
                    item.setTitle(details.getTitle());
                    item.setDescription(details.getDescription());
                    if(purchaseToken != null)
                        item.setPurchaseToken(purchaseToken);
                    // valid marks a purchase that vanished: the item was purchased before, or has
                    // a token, but the store no longer reports it. Such products get a delete
                    // event below instead of being registered.
                    if((item.isPurchased() && !purchased) || (purchaseToken != null && !purchased))
                        valid = true;
                    item.setPurchased(purchased);
                    if(item.getTrailId() == null) {
                        String productId = findTrailIdentifier(context, item.getSelectionId());
                        item.setTrailId(productId);
                    }
                    purchases.commitTransaction();
                } else {
                    String trailIdentifier = findTrailIdentifier(context, trailId);
                    BundleItem purchase =
                            new BundleItem(trailId, trailIdentifier, selectionId, details.getItemType(), details.getPrice(), details.getPriceAmountMicros(), details.getPriceCurrencyCode(), details.getTitle(), details.getDescription());
                    purchase.setPurchased(purchased);
                    purchase.setPurchaseToken(purchaseToken);
                    purchases.beginTransaction();
                    purchases.insert(purchase);
                    purchases.commitTransaction();
                }
                // valid can be true only when purchased is false, so every product the store
                // reports as owned lands in allValid.
                if(!valid && purchased)
                    allValid.add(inventory.getPurchase(selectionId));

                // Runs after the item's transaction has committed, so the updated row is already
                // stored when syncPurchaseRecords reads the purchases Realm.
                syncPurchaseRecords(context, trailId);

                if(purchased)
                {
                    Purchase entitlement = inventory.getPurchase(selectionId);
                    sendPurchaseEvent(buildInsertParams(findTrailIdentifier(context, trailId), entitlement, "PlayStore"));
                } else if(valid)
                    sendPurchaseEvent(buildDeleteParams(context, purchaseToken));
            }

            // Coupon bundles are evaluated only after every product has been synced, so the
            // component purchase flags they read are current.
            applyCouponBundles();
            purchases.close();

            if(ParseUser.getCurrentUser() == null)
                return true;
            // EntitlementChecker receives only owned purchases, and its answer becomes this
            // method's result.
            return EntitlementChecker.registerPurchases(allValid);
        } else
            return true;

    }

    /**
     * Returns the nearest point among the current selection's primary ids in Globals' current
     * route group, reading the ids through loadSelectionCoordsFromDb, which opens a Realm on each
     * call. Null when the selection has no record or primary ids, or when no current route group
     * is loaded.
     */
    private TrailPoint findNearestWaypoint(double lat, double lon)
    {
        Globals globals = Globals.getInstance();
        String[] ids = loadSelectionCoordsFromDb(AppConstants.Defaults.currentSelectionId);
        if(ids == null)
            return null;
        GeoTreeNode root = globals.getCurrentRouteGroup();
        if(root == null)
            return null;
        TrailPoint closest = root.findNearestByIds(ids, lat, lon);
        return closest;
    }

    /**
     * Reads primary ids through the caller's Realm without copying the record. The caller keeps
     * the Realm open and closes it.
     */
    public String[] loadSelectionCoords(Realm selections, String selectionId)
    {
        RealmResults<SelectionRecord> selectionResults = selections.where(SelectionRecord.class).equalTo("selection_id", selectionId).findAll();
        SelectionRecord selection = null;
        if(selectionResults.size() > 0)
            selection = selectionResults.get(0);
        if(selection != null)
            return selection.getPrimaryIds();
        else
            return null;
    }

    /**
     * Standalone version with its own trail-line Realm. The record is copied out first, so its id
     * array stays readable after the close.
     */
    public String[] loadSelectionCoordsFromDb(String selectionId)
    {
        Realm selections = new RealmInstances().openTrailLineNoMigration(context);

        RealmResults<SelectionRecord> selectionResults = selections.where(SelectionRecord.class).equalTo("selection_id", selectionId).findAll();
        SelectionRecord selection = null;
        if(selectionResults.size() > 0)
            selection = selections.copyFromRealm(selectionResults.get(0));
        selections.close();
        if(selection != null)
            return selection.getPrimaryIds();
        else
            return null;
    }

    /**
     * Returns the selection's tag list from a detached copy. formatWaypointMileage compares a
     * nearest point's route name against these tags.
     */
    public List<String> loadSelectionTags(String selectionId)
    {
        Realm selections = new RealmInstances().openTrailLineNoMigration(context);

        RealmResults<SelectionRecord> selectionResults = selections.where(SelectionRecord.class).equalTo("selection_id", selectionId).findAll();
        SelectionRecord selection = null;
        if(selectionResults.size() > 0)
            selection = selections.copyFromRealm(selectionResults.get(0));
        selections.close();
        if(selection != null)
            return selection.getTags();
        else
            return null;
    }

    /**
     * Chooses between the nearest points of the current and the next route group, preferring the
     * next group's point unless it is more than 25 m farther away. Both groups must yield a point,
     * or the result is null. Example: with the current point 40 m away, a next point at 60 m wins
     * (60 ≤ 65), while one at 70 m loses.
     */
    public TrailPoint findClosestPoint(double lat, double lon)
    {
        TrailPoint p1 = findNearestRoutePoint(lat, lon);
        TrailPoint p2 = findNearestPointSecondary(lat, lon);

        GeoHelper geo = new GeoHelper();
        TrailPoint nearest = null;
        if(p1 == null || p2 == null)
            return null;
        double d1 = geo.distanceMeters(lat, p1.getLatitude(), lon, p1.getLongitude());
        double d2 = (p2 != null ? geo.distanceMeters(lat, p2.getLatitude(), lon, p2.getLongitude()) : Double.MAX_VALUE);
        if(d2 <= (d1 + 25.0))
            nearest = p2;
        else
            nearest = p1;
        return nearest;
    }

    /**
     * Managed lookup limited to the current selection and route. The returned row is live and
     * readable only while the caller's Realm stays open; if ids repeat, the first match wins.
     */
    public Waypoint findWaypointRecord(Realm waypoints, String waypointId)
    {
        RealmResults<Waypoint> results = waypoints.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.currentSelectionId)
                .equalTo("route_name", getCurrentRouteName()).equalTo("waypoint_id", waypointId).findAll();
        if(results.size() == 0)
            return null;
        return results.get(0);
    }

    /**
     * Same query on its own waypoints Realm, returning a detached copy that stays usable after the
     * close.
     */
    public Waypoint loadWaypoint(String waypointId)
    {
        Realm waypoints = new RealmInstances().openWaypoints(context);
        RealmResults<Waypoint> results = waypoints.where(Waypoint.class).equalTo("selection_id", AppConstants.Defaults.currentSelectionId)
                .equalTo("route_name", getCurrentRouteName()).equalTo("waypoint_id", waypointId).findAll();
        Waypoint waypoint = results.size() > 0 ? waypoints.copyFromRealm(results.get(0)) : null;
        waypoints.close();
        return waypoint;
    }

    /**
     * Variant of findNearestWaypoint that reads the primary ids through the caller's Realm instead
     * of opening one.
     */
    private TrailPoint findNearestWaypointRealm(Realm realm, double lat, double lon)
    {
        Globals globals = Globals.getInstance();
        String[] ids = loadSelectionCoords(realm, AppConstants.Defaults.currentSelectionId);
        if(ids == null)
            return null;
        GeoTreeNode root = globals.getCurrentRouteGroup();
        if(root == null)
            return null;
        TrailPoint closest = root.findNearestByIds(ids, lat, lon);
        return closest;
    }

    /**
     * Returns the nearest point anywhere in the current route group, or null when none is loaded.
     */
    public TrailPoint findNearestRoutePoint(double lat, double lon)
    {
        Globals globals = Globals.getInstance();
        GeoTreeNode root = globals.getCurrentRouteGroup();
        if(root == null)
            return null;
        TrailPoint closest = root.findNearest(lat, lon);
        return closest;
    }

    /**
     * Same search as findNearestRoutePoint, but on Globals' next route group.
     */
    public TrailPoint findNearestPointSecondary(double lat, double lon)
    {
        Globals globals = Globals.getInstance();
        GeoTreeNode root = globals.getNextRouteGroup();
        if(root == null)
            return null;
        TrailPoint closest = root.findNearest(lat, lon);
        return closest;
    }

    /**
     * Uses the same 25 m preference for the next group as findClosestPoint, but only the current
     * group's point is required. Without a next-group point its distance counts as
     * Double.MAX_VALUE, so the current point wins. Without a current point the result is null even
     * if the next group has one.
     */
    public TrailPoint findNearestFallback(double lat, double lon)
    {
        TrailPoint p1 = findNearestRoutePoint(lat, lon);
        TrailPoint p2 = findNearestPointSecondary(lat, lon);

        GeoHelper geo = new GeoHelper();
        TrailPoint nearest = null;
        if(p1 == null)
            return null;
        double d1 = geo.distanceMeters(lat, p1.getLatitude(), lon, p1.getLongitude());
        double d2 = (p2 != null ? geo.distanceMeters(lat, p2.getLatitude(), lon, p2.getLongitude()) : Double.MAX_VALUE);
        if(d2 <= (d1 + 25.0))
            nearest = p2;
        else
            nearest = p1;
        return nearest;
    }

    /**
     * Uses GeoTreeNode.findNearestInRange instead of findNearest on the current route group.
     */
    public TrailPoint findNearestPointFallback(double lat, double lon)
    {
        Globals globals = Globals.getInstance();
        GeoTreeNode root = globals.getCurrentRouteGroup();
        if(root == null)
            return null;
        TrailPoint closest = root.findNearestInRange(lat, lon);
        return closest;
    }

    /**
     * Range-limited search on the next route group.
     */
    public TrailPoint findNearestPointAltFallback(double lat, double lon)
    {
        Globals globals = Globals.getInstance();
        GeoTreeNode root = globals.getNextRouteGroup();
        if(root == null)
            return null;
        TrailPoint closest = root.findNearestInRange(lat, lon);
        return closest;
    }

    /**
     * Range-limited counterpart of findNearestPointForMode, choosing the group by the same rules.
     */
    public TrailPoint findNearestPointForModeFallback(double lat, double lon)
    {
        if(!isSelectedRouteActive())
            return findNearestPointAltFallback(lat, lon);
        if(!isPrimaryExists())
            return findNearestPointFallback(lat, lon);
        return findNearestWaypointOffline(lat, lon);
    }

    /**
     * Chooses the search from the selection state. With another route selected it searches the
     * next group. On the own route without primary ids it searches the whole current group, and
     * with primary ids only those ids.
     */
    public TrailPoint findNearestPointForMode(double lat, double lon)
    {
        if(!isSelectedRouteActive())
            return findNearestPointSecondary(lat, lon);
        if(!isPrimaryExists())
            return findNearestRoutePoint(lat, lon);
        return findNearestWaypoint(lat, lon);
    }

    /**
     * Range-limited version of findNearestWaypoint, using findNearestByIdsInRange over the same
     * ids.
     */
    private TrailPoint findNearestWaypointOffline(double lat, double lon)
    {
        Globals globals = Globals.getInstance();
        String[] ids = loadSelectionCoordsFromDb(AppConstants.Defaults.currentSelectionId);
        if(ids == null)
            return null;
        GeoTreeNode root = globals.getCurrentRouteGroup();
        if(root == null)
            return null;
        TrailPoint closest = root.findNearestByIdsInRange(ids, lat, lon);
        return closest;
    }

    /**
     * Runs initParse and drops IllegalStateException and NullPointerException without logging, so
     * a failed setup does not stop the caller.
     */
    public void initParseSafely()
    {
        try
        {
            initParse();
        }
        catch(IllegalStateException | NullPointerException e)
        {
        }
    }

    /**
     * Returns a bundle's component ids from purchases_set_<selectionId>, copied into a new list in
     * the set's unspecified order, or null when none are stored. The id is used as given, so its
     * case must match the stored key.
     */
    public List<String> getPurchasesForSelection(String selectionId)
    {
        String PREFS = context.getString(R.string.prefs);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        Set<String> idStrings = prefs.getStringSet("purchases_set_" + selectionId, null);
        if(idStrings != null)
            return new ArrayList<>(idStrings);
        else
            return null;
    }

    /**
     * True when selectionId is a bundle, i.e. purchases_set_<selectionId> lists its components.
     */
    public boolean isBundle(String selectionId)
    {
        List<String> bundled = getPurchasesForSelection(selectionId);
        return bundled != null && bundled.size() > 0;
    }

    /**
     * Maps a store product id back to a stored selection id. It takes the text after the last dot,
     * lower-cases it, and returns the first sorted selection id equal to it ignoring case, else
     * the lower-cased text. Example: "<package>.alpha" gives "Alpha" when that id is stored, and
     * "alpha" otherwise.
     */
    public String resolveProductId(String id) 
    {
        String lookup = id.substring(id.lastIndexOf(".") + 1);
        String trailId = lookup.toLowerCase();
        List<String> ids = getSortedSelectionIds();
        if(ids == null)
            return trailId;
        for(int i = 0; i < ids.size(); i++)
            if (ids.get(i).toLowerCase().equals(trailId))
                return ids.get(i);
        return trailId;
    }

    /**
     * Callback interface for configuration loading completion.
     */
    public interface ConfigCallback 
    {
        void onFinished();
    }

    /**
     * Loads application configuration.
     *
     * @param callback Called when config loading is complete (or was already complete)
     */
    public void loadConfig(ConfigCallback callback) 
    {
        if (configLoaded) 
        {
            callback.onFinished();
            return;
        }

        try
        {
            // The version code is recorded on every call that gets past the configLoaded check,
            // before any early return below.
            Config.mVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // The encryption setup runs once per process. It builds the EncryptedPreferences
            // singleton that initParse, getRebrandingDate and isParseUrlConfigured read.
            if (!ObfuscatedStrings.isInitialized())
            {
                ObfuscatedStrings.initialize();
                new EncryptedPreferences.Builder(context)
                        .withEncryptionPassword(XorStringCodec.decodeString(EncodedStrings.encodedPart15))
                        .withSaveAsSingleton(true)
                        .build();
            }

            // With a stored PARSE_URL, a recent read or no network skips the download. The
            // callback then runs at once and no new read time is stamped.
            if (isParseUrlConfigured() && !shouldRefreshConfig())
            {
                configLoaded = true;
                callback.onFinished();
                return;
            }

            // Only one loader runs at a time: a caller arriving while a load is running registers
            // its callback on that loader instead of starting another.
            if (configLoader == null) 
            {
                configLoader = new ConfigLoader(context, new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                        finishConfigLoad(callback);
                    }
                });
                configLoader.execute(new String[0]);
            } else {
                configLoader.addCallback(new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                        finishConfigLoad(callback);
                    }
                });
            }
        } 
        catch (Exception e) 
        {
            // Any exception here, such as a missing package entry, is printed and swallowed, and
            // the callback is then not called.
            e.printStackTrace();
        }
    }

    /**
     * Checks only that a PARSE_URL entry exists, not what it holds.
     */
    private boolean isParseUrlConfigured() 
    {
        return EncryptedPreferences.getInstance().contains("PARSE_URL");
    }
}
