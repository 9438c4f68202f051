/*
 * Converts raw meter values into the user's chosen units and formats them with localized unit
 * labels, reading the PREF_UNITS, PREF_DIRECTION, PREF_COLORBLIND and PREF_CONSUME values from
 * default shared preferences on every call rather than caching them. Trail-related values come
 * from the SelectionRecord stored under the default selection id in a Realm that each method opens
 * and closes itself. convertDistance combines unit conversion with getSelectedTrailLength to
 * report distance remaining when direction is not the default. Topo name/code mapping and a
 * Parse-user-based consumption check live alongside the unit helpers.
 */
package com.ellelor.hsa_library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.ellelor.hsa_library.AppConstants;
import com.ellelor.hsa_library.GeoHelper;
import com.ellelor.hsa_library.Globals;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.model.SelectionRecord;
import com.ellelor.hsa_library.model.Trail2;
import com.ellelor.hsa_library.model.TrailPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Helper class to route through user preference transformations
 */

public class DistanceUnits {

    private AppConstants constants;
    /**
     * Shared rounding helper; distances pass 1 as the second argument and whole-number feet,
     * meters and altitudes pass 0.
     */
    private GeoHelper rounder = new GeoHelper();
    /**
     * Used for preferences, string resources and opening the trail Realm, so it must stay valid
     * for the object's lifetime.
     */
    private Context context;

    public DistanceUnits(Context context) {
        this.context = context;
        constants = new AppConstants();
    }

    /**
     * Delegates to isImperial, so miles and feet always follow the same PREF_UNITS setting.
     */
    public boolean isMilesUnit() {
        return isImperial();
    }

    /**
     * Converts meters to miles or kilometers at one decimal, e.g. 5000 m gives 3.1 mi or 5.0 km;
     * with absolute set, a primary point present and a non-default direction it returns the
     * remainder, e.g. a 10.0 mi trail minus 3.1 gives 6.9.
     */
    public double convertDistance(double value, boolean absolute) {
        double distance = 0;

        if (isMilesUnit()) {
            distance = rounder.roundTo(value * 0.000621371, 1);
        } else {
            distance = rounder.roundTo(value * 0.001, 1);
        }

        // if there is a primary trail point, and this instance has absolute set to true
        // then we need to transform the length to subtract the length from the total trail length
        // to show how far we have left to go. (subtract the absolute trail length from the
        // primary trail length.)
        if (new AppDataManager(context).isPrimaryExists() && absolute && !isDirectionDefault()) {
            // getSelectedTrailLength already returns the same unit and rounding as distance, so
            // the subtraction needs no further conversion; it also opens a Realm, so this branch
            // reads the database on each call.
            double trailLength = getSelectedTrailLength(context);
            distance = rounder.roundTo(trailLength - distance, 1);
        }
        return distance;
    }

    /**
     * Same conversion as the first step of convertDistance, with no trail-length adjustment.
     */
    public double convertMeters(double meters) {
        if (isMilesUnit()) {
            return rounder.roundTo(meters * 0.000621371, 1);
        }
        return rounder.roundTo(meters * 0.001, 1);
    }

    /**
     * Switches to the smaller unit below a threshold: imperial 100 m gives "328 feet" and 200 m
     * gives "0.1 miles"; metric 99 m gives "99 m" style output and 1500 m gives 1.5 km.
     */
    public  String formatDistance(double meters) {
        if (isImperial()) {
            if (meters < 161.0) {
                return (int) rounder.roundTo(meters / 0.3048, 0) + " " + context.getString(R.string.feet);
            } else {
                return rounder.roundTo(meters * 0.000621371, 1) + " " + context.getString(R.string.miles);
            }
        } else {
            if (meters < 100.0) {
                return (int) rounder.roundTo(meters, 0) + " " + context.getString(R.string.meters_abbreviation);
            } else {
                return rounder.roundTo(meters / 1000.0, 1) + " " + context.getString(R.string.kilometers_abbreviated);
            }
        }
    }


    /**
     * Takes the trail length in meters from the record's order field, or, when that is null, from
     * the last point of the trail named by the last selection-array entry, then converts it like
     * convertMeters.
     */
    public double getSelectedTrailLength(Context context) {
        Trail2 trail;
        SelectionRecord selectionRecord;

        Realm realm = new RealmInstances().openTrailLineNoMigration(context);
        Double distance;
        try {
            // Retrieve the selection record persisted based on the users previous selections
            selectionRecord = realm.where(SelectionRecord.class).equalTo(
                    "selection_id", AppConstants.Defaults.DEFAULT_SELECTION_ID
            ).findFirst();
            // Without a stored record the length is 0, as TrailLoader stores for a trail file
            // without a length.
            if (selectionRecord == null) {
                // Returning before conversion is harmless because zero is zero in either unit.
                return 0;
            }

            // get the distance from the 'order' field in the selection
            // set by user if the order is not set, get the last order stored from the trail iself.
            // then persist the order which is really the distance.
            distance = selectionRecord.getOrder();
            if (distance == null) {
                String[] selectionArray = selectionRecord.getSelectionArray();

                // Needs a non-empty selection array, a matching trail and at least one trail
                // point; the last point's cumulative distance is taken as the trail length.
                trail = Trail2.findByTrailId(context, selectionArray[selectionArray.length - 1]);
                RealmList<TrailPoint> points = trail.getPoints2();
                int arrayListSize = points.size();
                distance = points.get(arrayListSize - 1).getDistance();

                // Realm objects can only be modified inside a write transaction; storing the
                // length in order lets later calls skip the trail lookup.
                realm.beginTransaction();
                selectionRecord.setOrder(distance);
                realm.commitTransaction();

            }
        } finally {
            // The finally block closes the Realm on the early zero return as well as on the normal
            // path.
            realm.close();
        }
        if (isImperial()) {
            return rounder.roundTo(distance * 0.000621371, 1);
        } else {
            return rounder.roundTo(distance * 0.001, 1);
        }
    }

    /**
     * An unset PREF_DIRECTION counts as the default direction.
     */
    public boolean isDirectionDefault() {

        // Get direction preference
        String directionPreference = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("PREF_DIRECTION", "default");
        return (directionPreference.equals("default"));
    }

    public String getDistanceUnitPluralName() {
        if (isMilesUnit()) {
            return context.getResources().getString(R.string.miles);
        } else {
            return context.getResources().getString(R.string.kilometers);
        }
    }

    /**
     * Treats the input as a rise per meter of distance, e.g. 0.01 gives 52.8 feet per mile
     * imperial or 10.0 meters per kilometer metric.
     */
    public String formatPerDistance(double meters) {

        String unit;

        if (isImperial()) {
            unit = " " + context.getString(R.string.feet_per_mile_abbreviated);
            return rounder.roundTo(
                meters / 0.000621371 / 0.3048, 1)
                + unit;
        } else {
            unit = " " + context.getString(R.string.meters_per_kilometer_abbreviated);
            return rounder.roundTo(meters / 0.001, 1) + unit;
        }
    }

    public String getDistanceUnitSingularName() {
        if (isMilesUnit()) {
            return context.getResources().getString(R.string.mile);
        } else {
            return context.getResources().getString(R.string.kilometer);
        }
    }

    /**
     * The imperial branch passes the full plural mile string through ElevationFormatter, while the
     * metric branch returns the abbreviated kilometer string unformatted.
     */
    public String getDistanceAbbreviation() {
        ElevationFormatter formatter = new ElevationFormatter();
        if (isMilesUnit()) {
            return formatter.format(context.getResources().getString(R.string.miles));
        } else {
            return context.getString(R.string.kilometers_abbreviated);
        }
    }


    public boolean usesFeet() {
        return isImperial();
    }

    /**
     * Imperial gives the formatted singular mile string; metric gives the same kilometer
     * abbreviation as getDistanceAbbreviation.
     */
    public String getDistanceUnitName() {
        ElevationFormatter formatter = new ElevationFormatter();
        if (isMilesUnit()) {
            return formatter.format(context.getResources().getString(R.string.mile));
        } else {
            return context.getString(R.string.kilometers_abbreviated);
        }
    }

    /**
     * Returns whole feet only for imperial; metric returns whole meters, e.g. 10 m gives 33 or 10.
     */
    public int toWholeFeet(double meters) {
        return (int) (isImperial() ? rounder.roundTo(meters / 0.3048, 0): rounder.roundTo(meters, 0));
    }


    public String getHeightUnit() {
        if (usesFeet()) {
            return context.getResources().getString(R.string.feet);
        } else {
            return context.getResources().getString(R.string.meters);
        }
    }

    /**
     * Falls back to DEFAULT_TRAIL_NAME when no selection record has been stored yet.
     */
    public String getSelectedTrailName() {

        SelectionRecord selectionRecord;
        String trailName;

        Realm realm = new RealmInstances().openTrailLineNoMigration(context);

        // Retrieve the selection record persisted based on the users previous selections
        selectionRecord = realm.where(SelectionRecord.class).equalTo(
                "selection_id", AppConstants.Defaults.DEFAULT_SELECTION_ID
        ).findFirst();

        // get the header disaplyed in the header bar
        if (selectionRecord != null) {
            trailName = selectionRecord.getHeader();
        } else {
            trailName = AppConstants.Defaults.DEFAULT_TRAIL_NAME;
        }
        realm.close();
        return trailName;
    }

    /**
     * With no selection record the subheader also falls back to DEFAULT_TRAIL_NAME, so header and
     * subheader then match.
     */
    public String getSelectedTrailDescription() {

        SelectionRecord selectionRecord;
        String subheader;

        Realm realm = new RealmInstances().openTrailLineNoMigration(context);

        // Retrieve the selection record persisted based on the users previous selections
        selectionRecord = realm.where(SelectionRecord.class).equalTo(
                "selection_id", AppConstants.Defaults.DEFAULT_SELECTION_ID
        ).findFirst();

        // get the subheader displayed in the header bar
        if (selectionRecord != null) {
            subheader = selectionRecord.getSubheader();
        } else {
            subheader = AppConstants.Defaults.DEFAULT_TRAIL_NAME;
        }
        realm.close();
        return subheader;
    }

    /**
     * An unset PREF_UNITS counts as imperial; any stored value other than "imperial" means metric.
     */
    public boolean isImperial() {

        // Get units preference
        String units = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("PREF_UNITS", "imperial");
        return (units.equals("imperial"));
    }

    /**
     * The default direction shows the trail header; any other direction shows the subheader.
     */
    public String getDirection() {
        if (isDirectionDefault()) {
            return getSelectedTrailName();
        } else {
            return getSelectedTrailDescription();
        }
    }

    /**
     * Imperial output uses a foot mark, e.g. 100 m gives 328'; metric gives the rounded meters
     * with the meters abbreviation.
     */
    public String formatAltitude(double height) {
        GeoHelper h = new GeoHelper();
        if (isImperial()) {
            // convert height to feet, round and remove decimal portion of number
            int intHeight = (int) h.roundTo(height / 0.3048, 0);
            return String.valueOf(intHeight) + "'";

        } else {
            int intHeight = (int) h.roundTo(height, 0);
            return String.valueOf(intHeight) + " " + context.getString(R.string.meters_abbreviation);
        }
    }

    /**
     * Unlike getDistanceUnitPluralName, both branches pass the resource string through
     * ElevationFormatter.
     */
    public String getLocalizedDistanceUnitPlural() {
        ElevationFormatter formatter = new ElevationFormatter();
        if (isMilesUnit()) {
            return formatter.format(context.getResources().getString(R.string.miles));
        } else {
            return formatter.format(context.getResources().getString(R.string.kilometers));
        }
    }

    /**
     * Singular counterpart of getLocalizedDistanceUnitPlural, formatting both branches.
     */
    public String getLocalizedDistanceUnitSingular() {
        ElevationFormatter formatter = new ElevationFormatter();
        if (isMilesUnit()) {
            return formatter.format(context.getResources().getString(R.string.mile));

        } else {
            return formatter.format(context.getResources().getString(R.string.kilometer));
        }
    }

    // determine if the colorblind preference is still at its default
    public boolean isColorblindDefault() {
        // Get colorblind pfeference
        String colorBlind = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("PREF_COLORBLIND", "default");
        return (colorBlind.equals("default"));
    }

    /**
     * Uses the system display metrics, not the context's; the integer division truncates before
     * widening to float, so 480 dpi gives 2.0 and 160 dpi gives 0.0.
     */
    public float getDisplayDensityScale() {

        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int densityDpi = displayMetrics.densityDpi;
        // integer division, the result is a whole-number scale
        float averageDensity = densityDpi / 207;

        return averageDensity;
    }

    /**
     * A null or unrecognized name returns the default_topo_type resource string unchanged.
     */
    public String toTopoTypeCode(String topoCode) {
        String decodeCode = context.getString(R.string.default_topo_type);
        if (topoCode == null) {
            return decodeCode;
        }
        if (topoCode.equals("feet")) {
            decodeCode = "-1";
        } else if (topoCode.equals("meters")) {
            decodeCode = "-2";
        } else if (topoCode.equals("satellite")) {
            decodeCode = "-3";
        } else if (topoCode.equals("openstreetmap")) {
            decodeCode = "-4";
        }
        return decodeCode;
    }

    /**
     * Inverse of toTopoTypeCode; a null code is first replaced by default_topo_type, and any code
     * outside "-1" to "-4" returns null.
     */
    public String fromTopoTypeCode(String topoCode) {
        String decodeCode = topoCode;
        if (decodeCode == null) {
            decodeCode = context.getString(R.string.default_topo_type);
        }
        if (decodeCode.equals("-1")) {
            return "feet";
        } else if (decodeCode.equals("-2")) {
            return "meters";
        } else if (decodeCode.equals("-3")) {
            return "satellite";
        } else if (decodeCode.equals("-4")) {
            return "openstreetmap";
        }
        return null;
    }

    // consumption is only allowed if this is the owner and photos are actually present
    public boolean isConsumeEnabledForOwner() {
        boolean consumption = false;
        Globals g = Globals.getInstance();

        ParseObject owner;
        String ownerId;

        try {
            owner = ParseUser.getCurrentUser();

            if (owner == null) {
                return false;
            }

            // must be non-null obly at this point
            if (owner != null) {
                ownerId = owner.getObjectId();
                if (ownerId == null) {
                    return false;
                }
            }
        } catch (NullPointerException e) {
            return false;
        }

        // Reads the flag keyed "owner_<objectId>_<default_trail>" from the prefs file named by
        // R.string.prefs and stores it in Globals on every call, even when PREF_CONSUME is off.
        g.setPhotosDownloaded(context.getSharedPreferences(
                context.getString(R.string.prefs), 0).getBoolean("owner_" + owner.getObjectId() + "_" +
                        context.getString(R.string.default_trail), false));

        // Get consumpution preference
        String consume = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("PREF_CONSUME", "0");

        if (g.getPhotosDownloaded() && consume.equals("1")) {
            consumption = true;
        }
        return consumption;
    }

}
