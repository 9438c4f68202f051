/*
 * Holds one trail waypoint as a Realm-stored object: position, elevation, names, description,
 * icons, links and extra data, with each field mapped to a column name by @RealmField. Values come
 * in through the two constructors, which call a fixed sequence of setters. The setters normalise
 * input by trimming strings, replacing out-of-range coordinates and elevation with 0, and
 * rounding, and they write through the realmSet$ accessors, while the public getters read through
 * realmGet$. Three JSON setters keep the raw JSON text and then spread its contents into typed
 * fields: per-language names and descriptions, and town guide, alternate coordinate, known
 * elevation and links. Some setters read fields written earlier, so the call order in the
 * constructors matters.
 */
package com.ellelor.hsa_library.model;

import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmField;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains metadata about a waypoint.
 */

public class Waypoint extends RealmObject implements Cloneable, io.realm.b2 {


    /**
     * The seven language name fields from here down are filled only by applyLocalizedNames from
     * the waypoint_name_translations JSON; the English and Spanish names go to waypointNameEn and
     * waypointNameEs instead.
     */
    @RealmField(name = "waypoint_name_fr")
    private String nameFr;

    @RealmField(name = "waypoint_name_de")
    private String nameDe;

    @RealmField(name = "waypoint_name_ko")
    private String nameKo;

    @RealmField(name = "waypoint_name_zh")
    private String nameZh;

    @RealmField(name = "waypoint_name_ja")
    private String nameJa;

    @RealmField(name = "waypoint_name_it")
    private String nameIt;

    @RealmField(name = "waypoint_name_pt")
    private String namePt;

    @RealmField(name = "waypoint_id")
    private String waypointId;

    @RealmField(name = "alternate_id")
    private String alternateId;

    /**
     * Holds either a value of zero or more or the -1.0 marker, as enforced by setTrailDistance.
     */
    @RealmField(name = "trail_distance")
    private double trailDistance;

    /**
     * Comma-separated icon names: setIconsFromArray joins with ',' and getIconsArray splits on
     * ','.
     */
    @RealmField(name = "icons_raw")
    private String iconsRaw;


    /**
     * Written by setDescription, which stores "" rather than null for empty or null input.
     */
    private String description;
    @RealmField(name = "description_translations")
    private String descriptionSource; // raw JSON string containing all translations of the description
    @RealmField(name = "description_en")
    private String descriptionEn; // translations parsed from the raw JSON string
    @RealmField(name = "description_es")
    private String descriptionEs;
    @RealmField(name = "description_fr")
    private String descriptionFr;
    @RealmField(name = "description_de")
    private String descriptionDe;
    @RealmField(name = "description_ko")
    private String descriptionKo;
    @RealmField(name = "description_zh")
    private String descriptionZh;
    @RealmField(name = "description_ja")
    private String descriptionJa;
    @RealmField(name = "description_it")
    private String descriptionIt;
    @RealmField(name = "description_pt")
    private String descriptionPt;
    /**
     * Starts as the search argument, or the waypoint name when that is empty, and setTrailName may
     * append " " plus the trail name to it.
     */
    @RealmField(name = "search_column")
    private String searchColumn;

    /**
     * Raw JSON object text; applyJsonExtras copies its town_guide, alt_coordinate, known_elevation
     * and links entries into the fields below.
     */
    @RealmField(name = "extra_space")
    private String extraSpace;

    @Ignore
    public static final String EXTRA_SPACE = "extra_space";

    @RealmField(name = "town_guide")
    private String townGuide;

    /**
     * ALT_COORDINATE, KNOWN_ELEVATION, TOWN_GUIDE and LINKS are the keys applyJsonExtras looks up
     * in the extra-space JSON.
     */
    @Ignore
    public static final String ALT_COORDINATE = "alt_coordinate";

    /**
     * 200 is the "not set" value for both alt fields; it lies outside every valid latitude and
     * longitude, and getLatLng tests for it.
     */
    @RealmField(name = "alt_coordinate_lat")
    private double altLatitude;
    @RealmField(name = "alt_coordinate_lng")
    private double altLongitude;

    @Ignore
    public static final String KNOWN_ELEVATION = "known_elevation";

    /**
     * Boxed so that null can mean no known elevation; when a number is present, applyJsonExtras
     * also copies it into elevation.
     */
    @RealmField(name = "known_elevation")
    private Double knownElevation;

    @Ignore
    public static final String TOWN_GUIDE = "town_guide";

    @Ignore
    public static final String LINKS = "links";

    /**
     * The row id given to waypoints built from waypoint metadata (a BundleItem). It is also the
     * only value setLastStatus accepts.
     */
    @Ignore
    public static final int UNSET_ID = 0;
    @Ignore
    private static int lastStatus;

    /**
     * Semicolon-joined text built from the extra-space links array; it stays null until that key
     * is seen, which is what makes getLinkList return null.
     */
    private String links;



    /**
     * Keys looked up in the translation JSON objects by applyLocalizedNames.
     */
    @Ignore
    public static final String LANG_EN = "en";
    @Ignore
    public static final String LANG_ES = "es";
    @Ignore
    public static final String LANG_FR = "fr";
    @Ignore
    public static final String LANG_DE = "de";
    @Ignore
    public static final String LANG_KO = "ko";
    @Ignore
    public static final String LANG_ZH = "zh";
    @Ignore
    public static final String LANG_JA = "ja";
    @Ignore
    public static final String LANG_IT = "it";
    @Ignore
    public static final String LANG_PT = "pt";



    @Ignore
    public static final String ID = "_id";
    @Ignore
    public static final String SELECTION_ID = "selection_id";
    @Ignore
    public static final String ROUTE_NAME = "route_name";
    @Ignore
    public static final String TRAIL_NAME = "trail_name";
    @Ignore
    public static final String WAYPOINT_NAME = "waypoint_name";
    @Ignore
    public static final String WAYPOINT_ID = "waypoint_id";
    @Ignore
    public static final String ALTERNATE_ID = "alternate_id";
    @Ignore
    public static final String LATITUDE = "latitude";
    @Ignore
    public static final String LONGITUDE = "longitude";
    @Ignore
    public static final String ELEVATION = "elevation";


    @Ignore
    public static final String TRAIL_DISTANCE = "trail_distance";
    @Ignore
    public static final String ICON_SET = "icon_set";
    @Ignore
    public static final String DESCRIPTION = "description";
    @Ignore
    public static final String SEARCH_COLUMN = "search_column";



    @RealmField(name = "waypoint_name")
    private String waypointName;

    // this field contains the raw json string containing all translations
    @RealmField(name = "waypoint_name_translations")
    private String waypointNameRaw;

    // these fields are used internally by the localized getter methods
    @RealmField(name = "waypoint_name_en")
    private String waypointNameEn;
    @RealmField(name = "waypoint_name_es")
    private String waypointNameEs;



    @RealmField(name = "selection_id")
    private String selectionId;
    @RealmField(name = "route_name")
    private String routeName;
    @RealmField(name = "trail_name")
    private String trailName;
    private double elevation;
    private double latitude;
    private double longitude;
    /**
     * The _id column; getLocationType and setLocationType read and write this same field, and the
     * BundleItem constructor sets it to UNSET_ID.
     */
    @RealmField(name = "_id")
    private int rowId;

    /**
     * Parses the extra-space JSON a second time, after isValidJson has accepted it, and copies
     * each optional key into its own field. A missing key leaves the matching field unchanged, and
     * a parse failure is swallowed, so no field changes at all.
     */
    private void applyJsonExtras(String json) {
        // create json parser object
        JSONParser jsonParser = new JSONParser();
        JSONObject jsonObj;

        try {
            jsonObj = (JSONObject) jsonParser.parse(json);
            // town guide is a simple string
            if (jsonObj.containsKey(Waypoint.TOWN_GUIDE)) {
                realmSet$townGuide((String) jsonObj.get(Waypoint.TOWN_GUIDE));
            }

            // alt coordinates are a pair (array) of values (eg [latitude, longitude])
            if (jsonObj.containsKey(Waypoint.ALT_COORDINATE)) {
                // An explicit JSON null, or an array that does not have exactly two entries,
                // leaves the alt coordinate at its previous value.
                JSONArray altCoord = (JSONArray) jsonObj.get(Waypoint.ALT_COORDINATE);
                if (altCoord != null) {
                    try {
                        if (altCoord.size() == 2) {
                            // Going through toString lets both integer and decimal JSON numbers
                            // through; for example, [47, -121.5] gives 47.0 and -121.5.
                            realmSet$altLatitude(Double.valueOf(altCoord.get(0).toString()));
                            realmSet$altLongitude(Double.valueOf(altCoord.get(1).toString()));
                        }
                    } catch (ClassCastException e) {
                    }
                }
            }

            // a known elevation replaces the elevation value
            if (jsonObj.containsKey(Waypoint.KNOWN_ELEVATION)) {
                try {
                    // The JSON parser yields Double for decimal numbers, so this cast works for a
                    // value such as 1523.7.
                    Double knownElevation = (Double) jsonObj.get(Waypoint.KNOWN_ELEVATION);
                    // knownElevation keeps the raw value, but setElevation range-checks and rounds
                    // it, so 1523.7 is kept as is while elevation becomes 1524. An explicit JSON
                    // null clears knownElevation and leaves elevation alone.
                    setKnownElevation(knownElevation);
                    if (knownElevation != null) {
                        setElevation(knownElevation);
                    }
                } catch (ClassCastException e) {
                    // whole numbers are read as a long instead of a double
                    Long knownElevation = (Long) jsonObj.get(Waypoint.KNOWN_ELEVATION);
                    // A whole number such as 1500 arrives as a Long; it is widened to 1500.0 and
                    // stored in both fields.
                    setKnownElevation(knownElevation.doubleValue());
                    setElevation(knownElevation.doubleValue());
                }
            }

            // links are saved as text separated by semi-colons
            if (jsonObj.containsKey(Waypoint.LINKS)) {
                // The first element replaces any earlier links value rather than being appended,
                // and an empty or null array leaves it untouched.
                JSONArray linksArray = (JSONArray) jsonObj.get(Waypoint.LINKS);
                if (linksArray != null && linksArray.size() > 0) {
                    realmSet$links(linksArray.get(0).toString());
                    if (linksArray.size() > 1) {
                        for (int i = 1; i < linksArray.size(); i++) {
                            // For example, ["Shuttle::north", "Water"] becomes
                            // "Shuttle::north;Water", which getLinkList later turns back into two
                            // entries.
                            realmSet$links(realmGet$links() + ";" + linksArray.get(i).toString());
                        }
                    }
                }
            }
        } catch (ParseException e1) {
            // unable to parse json
        }
    }

    /**
     * Parses a translation object keyed by language code and writes each present entry into either
     * the name fields or the description fields. The type argument must equal WAYPOINT_NAME or
     * DESCRIPTION for anything to be written, and it must not be null. Languages absent from the
     * JSON keep their previous values, and a parse failure is swallowed.
     */
    private void applyLocalizedNames(String json, String type) {
        // create json parser object
        JSONParser jsonParser = new JSONParser();

        try {
            // parse each description and check for Language key (JSON)
            JSONObject jsonObj = (JSONObject) jsonParser.parse(json);

            // Each of the nine languages is handled by its own independent block, so any subset of
            // keys may be present in any order.
            if (jsonObj.containsKey(Waypoint.LANG_EN)) {
                String name = (String) jsonObj.get(Waypoint.LANG_EN);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$waypointNameEn(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionEn(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_ES)) {
                String name = (String) jsonObj.get(Waypoint.LANG_ES);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$waypointNameEs(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionEs(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_FR)) {
                String name = (String) jsonObj.get(Waypoint.LANG_FR);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$nameFr(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionFr(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_DE)) {
                String name = (String) jsonObj.get(Waypoint.LANG_DE);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$nameDe(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionDe(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_KO)) {
                String name = (String) jsonObj.get(Waypoint.LANG_KO);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$nameKo(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionKo(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_ZH)) {
                String name = (String) jsonObj.get(Waypoint.LANG_ZH);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$nameZh(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionZh(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_JA)) {
                String name = (String) jsonObj.get(Waypoint.LANG_JA);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$nameJa(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionJa(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_IT)) {
                String name = (String) jsonObj.get(Waypoint.LANG_IT);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$nameIt(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionIt(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_PT)) {
                String name = (String) jsonObj.get(Waypoint.LANG_PT);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    realmSet$namePt(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    realmSet$descriptionPt(name);
                }
            }
        } catch (ParseException e1) {
            // unable to parse json
        }
    }

    /**
     * Scales by 10^decimals, rounds to the nearest long with Math.round, and scales back. For
     * example, with 5 decimals, -122.4194155 becomes -12241941.55, then -12241942, then
     * -122.41942; with 0 decimals, the factor is 1.
     */
    private static double roundTo(double p_value, int decimals) {
        double factor = Math.pow(10, decimals);
        p_value = p_value * factor;
        double tmp = Math.round(p_value);
        return tmp / factor;
    }

    /**
     * Returns false and leaves lastStatus unchanged for any status other than UNSET_ID.
     */
    public static boolean setLastStatus(int status) {
        if (status != UNSET_ID) {
            return false;
        } else {
            lastStatus = status;
        }
        return true;
    }

    /**
     * Length is checked before any trimming, so "   " counts as non-empty, and callers that then
     * trim it end up storing "".
     */
    private boolean isNonEmpty(String value) {
        if (value == null) {
            return false;
        }
        return value.length() > 0;
    }

    /**
     * Accepts only text that parses to a JSON object.
     */
    private boolean isValidJson(String json) {
        JSONParser jsonParser = new JSONParser();

        try {
            // A top-level array such as [1,2] parses, but the cast fails with ClassCastException,
            // which is printed and gives false.
            JSONObject jsonObj = (JSONObject) jsonParser.parse(json);

            // The literal text null parses to a null object, which also gives false.
            if (jsonObj != null) {
                // parse successfully

                return true;
            }

        } catch (ParseException e1) {
            // unable to parse json
            return false;
        } catch (ClassCastException e2) {
            System.out.println("log tag, class cast exception: " + e2.getMessage());
            return false;
        }
        return false;
    }

    public String getNameZh() {
        return realmGet$nameZh();
    }

    public int getRowId() {
        return realmGet$rowId();
    }

    /**
     * These realmGet$ and realmSet$ pairs are the only code that touches the fields directly;
     * every public getter, setter and parser in this class goes through them.
     */
    @Override
    public String realmGet$description() {
        return description;
    }
    
    @Override
    public String realmGet$descriptionIt() {
        return descriptionIt;
    }
    
    @Override
    public double realmGet$altLongitude() {
        return altLongitude;
    }
    
    @Override
    public String realmGet$descriptionEs() {
        return descriptionEs;
    }
    
    @Override
    public void realmSet$extraSpace(String extraSpace) {
        this.extraSpace = extraSpace;
    }
    
    @Override
    public void realmSet$nameZh(String nameZh) {
        this.nameZh = nameZh;
    }
    
    @Override
    public void realmSet$nameJa(String nameJa) {
        this.nameJa = nameJa;
    }
    
    @Override
    public void realmSet$elevation(double elevation) {
        this.elevation = elevation;
    }
    
    @Override
    public void realmSet$waypointName(String waypointName) {
        this.waypointName = waypointName;
    }
    
    @Override
    public void realmSet$descriptionJa(String descriptionJa) {
        this.descriptionJa = descriptionJa;
    }
    
    @Override
    public String realmGet$searchColumn() {
        return searchColumn;
    }
    
    @Override
    public void realmSet$descriptionPt(String descriptionPt) {
        this.descriptionPt = descriptionPt;
    }
    
    @Override
    public void realmSet$iconsRaw(String iconsRaw) {
        this.iconsRaw = iconsRaw;
    }
    
    @Override
    public void realmSet$descriptionKo(String descriptionKo) {
        this.descriptionKo = descriptionKo;
    }
    
    @Override
    public String realmGet$extraSpace() {
        return extraSpace;
    }
    
    @Override
    public String realmGet$waypointName() {
        return waypointName;
    }
    
    @Override
    public void realmSet$waypointNameRaw(String waypointNameRaw) {
        this.waypointNameRaw = waypointNameRaw;
    }
    
    @Override
    public void realmSet$descriptionFr(String descriptionFr) {
        this.descriptionFr = descriptionFr;
    }
    
    @Override
    public void realmSet$nameKo(String nameKo) {
        this.nameKo = nameKo;
    }
    
    @Override
    public void realmSet$altLatitude(double altLatitude) {
        this.altLatitude = altLatitude;
    }
    
    @Override
    public void realmSet$townGuide(String townGuide) {
        this.townGuide = townGuide;
    }
    
    @Override
    public String realmGet$nameDe() {
        return nameDe;
    }
    
    @Override
    public void realmSet$nameIt(String nameIt) {
        this.nameIt = nameIt;
    }
    
    @Override
    public String realmGet$alternateId() {
        return alternateId;
    }
    
    @Override
    public String realmGet$nameKo() {
        return nameKo;
    }
    
    @Override
    public String realmGet$townGuide() {
        return townGuide;
    }
    
    @Override
    public void realmSet$descriptionIt(String descriptionIt) {
        this.descriptionIt = descriptionIt;
    }
    
    @Override
    public String realmGet$descriptionEn() {
        return descriptionEn;
    }
    
    @Override
    public void realmSet$descriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }
    
    @Override
    public void realmSet$waypointId(String waypointId) {
        this.waypointId = waypointId;
    }
    
    @Override
    public String realmGet$trailName() {
        return trailName;
    }
    
    @Override
    public void realmSet$alternateId(String alternateId) {
        this.alternateId = alternateId;
    }
    
    @Override
    public String realmGet$nameJa() {
        return nameJa;
    }
    
    @Override
    public String realmGet$waypointNameRaw() {
        return waypointNameRaw;
    }
    
    @Override
    public String realmGet$nameFr() {
        return nameFr;
    }
    
    @Override
    public void realmSet$knownElevation(Double knownElevation) {
        this.knownElevation = knownElevation;
    }
    
    @Override
    public String realmGet$descriptionDe() {
        return descriptionDe;
    }
    
    @Override
    public double realmGet$latitude() {
        return latitude;
    }
    
    @Override
    public String realmGet$descriptionKo() {
        return descriptionKo;
    }
    
    @Override
    public String realmGet$selectionId() {
        return selectionId;
    }
    
    @Override
    public double realmGet$longitude() {
        return longitude;
    }
    
    @Override
    public void realmSet$nameFr(String nameFr) {
        this.nameFr = nameFr;
    }
    
    @Override
    public void realmSet$descriptionSource(String descriptionSource) {
        this.descriptionSource = descriptionSource;
    }
    
    @Override
    public void realmSet$selectionId(String selectionId) {
        this.selectionId = selectionId;
    }
    
    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }
    
    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }
    
    @Override
    public String realmGet$nameZh() {
        return nameZh;
    }
    
    @Override
    public void realmSet$altLongitude(double altLongitude) {
        this.altLongitude = altLongitude;
    }
    
    @Override
    public void realmSet$namePt(String namePt) {
        this.namePt = namePt;
    }
    
    @Override
    public void realmSet$routeName(String routeName) {
        this.routeName = routeName;
    }
    
    @Override
    public double realmGet$trailDistance() {
        return trailDistance;
    }
    
    @Override
    public String realmGet$waypointId() {
        return waypointId;
    }
    
    @Override
    public void realmSet$descriptionEs(String descriptionEs) {
        this.descriptionEs = descriptionEs;
    }
    
    @Override
    public int realmGet$rowId() {
        return rowId;
    }
    
    @Override
    public void realmSet$searchColumn(String searchColumn) {
        this.searchColumn = searchColumn;
    }
    
    @Override
    public void realmSet$links(String links) {
        this.links = links;
    }
    
    @Override
    public String realmGet$routeName() {
        return routeName;
    }
    
    @Override
    public String realmGet$descriptionJa() {
        return descriptionJa;
    }
    
    @Override
    public String realmGet$descriptionZh() {
        return descriptionZh;
    }
    
    @Override
    public void realmSet$rowId(int rowId) {
        this.rowId = rowId;
    }
    
    @Override
    public void realmSet$waypointNameEs(String waypointNameEs) {
        this.waypointNameEs = waypointNameEs;
    }
    
    @Override
    public void realmSet$nameDe(String nameDe) {
        this.nameDe = nameDe;
    }
    
    @Override
    public void realmSet$trailName(String trailName) {
        this.trailName = trailName;
    }
    
    @Override
    public void realmSet$descriptionZh(String descriptionZh) {
        this.descriptionZh = descriptionZh;
    }
    
    @Override
    public double realmGet$altLatitude() {
        return altLatitude;
    }
    
    @Override
    public void realmSet$descriptionDe(String descriptionDe) {
        this.descriptionDe = descriptionDe;
    }
    
    @Override
    public String realmGet$nameIt() {
        return nameIt;
    }
    
    @Override
    public String realmGet$links() {
        return links;
    }
    
    @Override
    public void realmSet$waypointNameEn(String waypointNameEn) {
        this.waypointNameEn = waypointNameEn;
    }
    
    @Override
    public String realmGet$namePt() {
        return namePt;
    }
    
    @Override
    public String realmGet$descriptionPt() {
        return descriptionPt;
    }
    
    @Override
    public String realmGet$descriptionSource() {
        return descriptionSource;
    }
    
    @Override
    public String realmGet$iconsRaw() {
        return iconsRaw;
    }
    
    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
    
    @Override
    public double realmGet$elevation() {
        return elevation;
    }
    
    @Override
    public Double realmGet$knownElevation() {
        return knownElevation;
    }
    
    @Override
    public String realmGet$descriptionFr() {
        return descriptionFr;
    }
    
    @Override
    public String realmGet$waypointNameEn() {
        return waypointNameEn;
    }
    
    @Override
    public String realmGet$waypointNameEs() {
        return waypointNameEs;
    }
    
    @Override
    public void realmSet$trailDistance(double trailDistance) {
        this.trailDistance = trailDistance;
    }

    public String getAlternateId() {
        return realmGet$alternateId();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getDescriptionDe() {
        return realmGet$descriptionDe();
    }

    public String getDescriptionEn() {
        return realmGet$descriptionEn();
    }

    public String getDescriptionEs() {
        return realmGet$descriptionEs();
    }

    public String getDescriptionFr() {
        return realmGet$descriptionFr();
    }

    public String getDescriptionIt() {
        return realmGet$descriptionIt();
    }

    public String getDescriptionJa() {
        return realmGet$descriptionJa();
    }

    public String getDescriptionKo() {
        return realmGet$descriptionKo();
    }

    public String getDescriptionPt() {
        return realmGet$descriptionPt();
    }

    public String getDescriptionSource() {
        return realmGet$descriptionSource();
    }

    public String getDescriptionZh() {
        return realmGet$descriptionZh();
    }

    public double getElevation() {
        return realmGet$elevation();
    }

    public String getExtraSpace() {
        return realmGet$extraSpace();
    }

    /**
     * Splits the stored comma-joined text; for example, "water,camp" gives ["water", "camp"], and
     * after setIconsFromArray with null or an empty array it gives ["town"].
     */
    public String[] getIconsArray() {
        return realmGet$iconsRaw().split(",");
    }

    public String getIconsRaw() {
        return realmGet$iconsRaw();
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    /**
     * Returns null, not an empty list, when no links were ever set.
     */
    public List<String> getLinkList() {
        if (realmGet$links() == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // String.split drops trailing empty pieces, so a value ending in ';' yields no blank final
        // entry.
        String[] links = realmGet$links().split(";");
        if (links != null && links.length > 0) {
            for (int i = 0; i < links.length; i++) {
                String piece = links[i];
                // "label::" with nothing after the separator becomes just "label".
                if (piece.endsWith("::")) {
                    list.add(piece.substring(0, piece.length() - 2));
                } else if (piece.contains("::")) {
                    // "Shuttle::north" becomes "Shuttle: north"; a piece with more than one "::",
                    // such as "a::b::c", splits into three parts and is kept unchanged.
                    String[] label = piece.split("::");
                    if (label.length == 2) {
                        list.add(label[0] + ": " + label[1]);
                    } else {
                        list.add(piece);
                    }
                } else {
                    list.add(piece);
                }
            }
        }
        return list;
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public String getRouteName() {
        return realmGet$routeName();
    }

    public String getSearchColumn() {
        return realmGet$searchColumn();
    }

    public String getSelectionId() {
        return realmGet$selectionId();
    }

    public String getTownGuide() {
        return realmGet$townGuide();
    }

    /**
     * Returns exactly the same field as getTownGuide.
     */
    public String getTownGuideRaw() {
        return realmGet$townGuide();
    }

    public double getTrailDistance() {
        return realmGet$trailDistance();
    }

    public String getTrailName() {
        return realmGet$trailName();
    }

    public String getWaypointId() {
        return realmGet$waypointId();
    }

    public String getWaypointName() {
        return realmGet$waypointName();
    }



    public String getNameDe() {
        return realmGet$nameDe();
    }

    public String getWaypointNameEn() {
        return realmGet$waypointNameEn();
    }

    public String getWaypointNameEs() {
        return realmGet$waypointNameEs();
    }



    /**
     * Both alt coordinates start at 200 so that getLatLng reports no alternate point until the
     * extra-space JSON supplies one; knownElevation and links start as null for the same kind of
     * "not set" check.
     */
    public Waypoint() {
        realmSet$altLatitude(200F);
        realmSet$altLongitude(200F);
        realmSet$knownElevation(null);
        realmSet$links(null);
    }

    public String getNameFr() {
        return realmGet$nameFr();
    }

    public String getNameIt() {
        return realmGet$nameIt();
    }

    public String getNameJa() {
        return realmGet$nameJa();
    }

    public String getNameKo() {
        return realmGet$nameKo();
    }



    public String getNamePt() {
        return realmGet$namePt();
    }


    public String getWaypointNameRaw() {
        return realmGet$waypointNameRaw();
    }


    /**
     * Empty or null input stores null, unlike setDescription and setWaypointName, which store "".
     */
    public void setAlternateId(String value) {
        if (isNonEmpty(value)) {
            realmSet$alternateId(value.trim());
            return;
        } else {
            realmSet$alternateId(null);
            return;
        }
    }


    /**
     * Empty or null input stores "", never null.
     */
    public void setDescription(String value) {
        if (isNonEmpty(value)) {
            realmSet$description(value.trim());
            return;
        } else {
            realmSet$description("");
            return;
        }
    }

    /**
     * Null clears only the raw source text and returns true; the per-language description fields
     * keep whatever they held. Invalid JSON returns false and changes nothing.
     */
    public boolean setDescriptionFromJson(String jsonValue) {
        if (jsonValue == null) {
            realmSet$descriptionSource(null);
            return true;
        }

        // Trimming happens before validation, so surrounding whitespace never reaches the stored
        // source.
        jsonValue = jsonValue.trim();
        if (isValidJson(jsonValue)) {
            realmSet$descriptionSource(jsonValue);
            // Runs only after the source is stored, and it re-parses the same trimmed text to fill
            // the description language fields.
            applyLocalizedNames(jsonValue, Waypoint.DESCRIPTION);
            return true;
        } else {
            return false;
        }
    }

    public void setElevation(double value) {
        boolean success = true;
        // The elevation must lie strictly between -300 and 28500. Anything else, including NaN, is
        // stored as 0. The value is then rounded to a whole number,
        // so 1234.6 becomes 1235.
        if (!(value > -300 && value < 28500)) {
            value = 0;
            success = false;
        }
        value = roundTo(value, 0);
        realmSet$elevation(value);
        return;
    }

    /**
     * Same contract as setDescriptionFromJson: null clears only extraSpace, and invalid JSON
     * returns false and leaves every field unchanged.
     */
    public boolean setExtraSpaceFromJson(String jsonValue) {
        if (jsonValue == null) {
            realmSet$extraSpace(null);
            return true;
        }
        
        jsonValue = jsonValue.trim();
        if (isValidJson(jsonValue)) {
            realmSet$extraSpace(jsonValue);
            // Must run after any setElevation call whose value should be overridden, because a
            // known_elevation entry rewrites elevation here.
            applyJsonExtras(jsonValue);
            return true;
        } else {
            return false;
        }
    }

    public void setIconsRaw(String iconString) {
        realmSet$iconsRaw(iconString);
        return;
    }

    /**
     * Null or empty input stores "town"; otherwise the entries are joined with ',' and not
     * checked, so ["a", "b"] gives "a,b". It always returns true.
     */
    public boolean setIconsFromArray(String[] icons) {
        if (icons == null || (icons != null && icons.length == 0)) {
            realmSet$iconsRaw("town");
        } else {
            String temp = icons[0];
            if (icons.length > 1) {
                for (int i = 1; i < icons.length; i++) {
                    temp += "," + icons[i];
                }
            }
            realmSet$iconsRaw(temp);
        }
        return true;
    }

    public void setKnownElevation(Double value) {
        // value is not checked; null clears the known elevation
        realmSet$knownElevation(value);
        return;
    }

    public void setLatitude(double value) {
        boolean success = true;
        // The latitude range is inclusive, from -90 to 90. An out-of-range value or NaN is stored
        // as 0. Valid values are rounded to 5 decimals, so 37.1234567 becomes
        // 37.12346.
        if (!(value >= -90.0 && value <= 90.0)) {
            value = 0;
            success = false;
        }
        value = roundTo(value, 5);
        realmSet$latitude(value);
        return;
    }
    
    /**
     * Only when both alt values differ from the 200 sentinel is a LatLng built; if either still
     * holds 200, the result is null.
     */
    public LatLng getLatLng() {
        if (realmGet$altLatitude() != 200f && realmGet$altLongitude() != 200f) {
            // alt values differ from default, this waypoint has special alt lat/lng values
            return new LatLng(realmGet$altLatitude(), realmGet$altLongitude());
        }
        // no alt lat/lng values set
        return null;
    }

    public void setLongitude(double value) {
        boolean success = true;
        
        // The longitude range is inclusive, from -180 to 180. An out-of-range value or NaN is
        // stored as 0. Valid values are rounded to 5 decimals.
        if (!(value >= -180.0 && value <= 180.0)) {
            value = 0;
            success = false;
        }
        value = roundTo(value, 5);
        realmSet$longitude(value);
        return;
    }


    public void setRouteName(String value) {
        // Unlike the other string setters, this one accepts an empty string and only trims it.
        if (value == null) {
            realmSet$routeName(null) ;
        } else {
            realmSet$routeName(value.trim());
        }
        return;
    }



    public void setSearchColumn(String value) {
        if (isNonEmpty(value)) {
            realmSet$searchColumn(value.trim());
            return;
        } else {
            // An empty or null search value falls back to the current waypoint name, so the
            // waypoint name has to be set before this.
            realmSet$searchColumn(realmGet$waypointName());
            return;
        }
    }

    /**
     * Empty or null input stores null; other input is trimmed.
     */
    public void setSelectionId(String value) {
        if (isNonEmpty(value)) {
            realmSet$selectionId(value.trim());
            return;
        } else {
            realmSet$selectionId(null) ;
            return;
        }
    }

    /**
     * Any value of 0 or more is stored. -1.0 is also accepted and stored as a marker. Every other
     * negative value, and NaN, is replaced by -1.0.
     */
    public void setTrailDistance(double value) {
        if (value >= 0) {
            realmSet$trailDistance(value);
            return;
        } else if (value == -1.0) {
            realmSet$trailDistance(value);
            return;
        } else {
            realmSet$trailDistance(-1.0);
            return;
        }
    }

    /**
     * Cuts the name at the first '*' and trims what is left, so "Main Trail *old" becomes "Main
     * Trail"; a name without '*' is stored untrimmed.
     */
    public void setTrailName(String value) {
        if (value == null) {
            realmSet$trailName(null) ;
        } else {
            if (value.contains("*")) {
                value = value.substring(0, value.indexOf("*")).trim();
            }
            realmSet$trailName(value);
            // Appends to whatever the search column holds at this moment, so setSearchColumn has
            // to run first for the trail name to end up in it; for example, "Lake View" becomes
            // "Lake View Main Trail".
            realmSet$searchColumn(realmGet$searchColumn() + " " + value);
        }
        return;
    }

    public void setWaypointId(String value) {
        if (isNonEmpty(value)) {
            realmSet$waypointId(value.trim());
            return;
        } else {
            // Empty or null input stores "".
            realmSet$waypointId("");
            return;
        }
    }

    /**
     * Empty or null input stores "". setSearchColumn falls back to this value, so it has to be set
     * before that call.
     */
    public void setWaypointName(String value) {
        if (isNonEmpty(value)) {
            realmSet$waypointName(value.trim());
            return;
        } else {
            realmSet$waypointName("") ;
            return;
        }
    }

    /**
     * Same contract as setDescriptionFromJson, except that valid JSON fills the waypoint name
     * language fields.
     */
    public boolean setWaypointNameFromJson(String jsonValue) {
        if (jsonValue == null) {
            realmSet$waypointNameRaw(null);
            return true;
        }
        jsonValue = jsonValue.trim();
        if (isValidJson(jsonValue)) {

            realmSet$waypointNameRaw(jsonValue);
            applyLocalizedNames(jsonValue, Waypoint.WAYPOINT_NAME);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores any value without checking and always returns true.
     */
    public boolean setRowId(int rowId) {
        realmSet$rowId(rowId);
        return true;
    }

    /**
     * Builds a waypoint from a BundleItem's values, with both the selection id and the route name
     * taken from selection and the waypoint id taken from url. setTrailName(null) clears the trail
     * name and leaves the search column unchanged. setWaypointName runs before setSearchColumn so
     * the name fallback has a value, and setElevation runs before the extra-space JSON so a known
     * elevation can override it.
     */
    public Waypoint(String url, String selection, BundleItem wc) {
        this();
        setSelectionId(selection);
        setRouteName(selection);
        setTrailName(null);
        setLatitude(wc.getLatitude());
        setLongitude(wc.getLongitude());
        setElevation(wc.getElevation());
        setRowId(UNSET_ID);
        setWaypointName(wc.getWaypointName());
        setWaypointId(url);
        setAlternateId(wc.getAlternateId());
        setIconsFromArray(wc.getIconsArray());
        setTrailDistance(wc.getTrailDistance());
        setDescription(wc.getDescription());
        setSearchColumn(wc.getSearchColumn());
        // The boolean results of the three JSON setters are ignored; invalid JSON just leaves the
        // raw field at its null default.
        setExtraSpaceFromJson(wc.getExtraSpace());
        setWaypointNameFromJson(wc.getWaypointNameJson());
        setDescriptionFromJson(wc.getDescriptionJson());
    }

    /**
     * Builds a waypoint from separate column values, passing each through its setter, so strings
     * are trimmed, coordinates are range-checked and rounded, and the trail distance is
     * normalised. The order matters: the waypoint name is set before the search column, the search
     * column before the trail name, and elevation before the extra-space JSON.
     */
    public Waypoint(
            int id,
            String sid,
            String route,
            String name,
            String wpname,
            String url,
            String alt,
            String icons,
            double lat,
            double lng,
            double elev,
            double dist,
            String desc,
            String search,
            String extra_json,
            String wpname_json,
            String desc_json
            ) {
        this();
        setSelectionId(sid);
        setRouteName(route);
        setLatitude(lat);
        setLongitude(lng);
        setElevation(elev);
        setRowId(id);
        setWaypointName(wpname);
        setWaypointId(url);
        setAlternateId(alt);
        setIconsRaw(icons);
        setTrailDistance(dist);
        setDescription(desc);
        setSearchColumn(search);
        // Runs after setSearchColumn, so a non-null name is appended to the search text.
        setTrailName(name);
        setExtraSpaceFromJson(extra_json);
        setWaypointNameFromJson(wpname_json);
        setDescriptionFromJson(desc_json);
    }

    @Override
    public String toString() {
        // Joins a fixed selection of fields as "key: value" lines.
        return  "waypoint_id: " + realmGet$waypointId() + "\n" +
                  "_id: " + realmGet$rowId() + "\n" +
                  "elevation: " + realmGet$elevation() + "\n" +
                  "latitude: " + realmGet$latitude() + "\n" +
                  "longitude: " + realmGet$longitude() + "\n" +
                  "waypoint_name: " + realmGet$waypointName() + "\n" +
                  "waypoint_id: " + realmGet$waypointId() + "\n" +
                  "alternate_id: " + realmGet$alternateId() + "\n" +
                  "trail_distance: " + realmGet$trailDistance() + "\n" +
                  "icons_raw: " + realmGet$iconsRaw() + "\n" +
                  "description: " + realmGet$description() + "\n" +
                  "search_column: " + realmGet$searchColumn() + "\n" +
                  "extra_space: " + realmGet$extraSpace() + "\n" +
                  "selection_id: " + realmGet$selectionId() + "\n" +
                  "town_guide: " + realmGet$townGuide();
    }





    /**
     * super.clone copies the fields directly into a new Waypoint of the same class; because the
     * class implements Cloneable, the catch block is not expected to run, and if it did, null
     * would be returned.
     */
    @Override
    public Object clone() {
        Waypoint clone = null;
        try {
            clone = (Waypoint) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * The alternate (access) coordinate, or null when none is set.
     */
    public LatLng getAccessPoint() {
        return getLatLng();
    }

    /**
     * The _id column: 1 or 0 for a waypoint on the route, -1 for one off it.
     */
    public int getLocationType() {
        return realmGet$rowId();
    }

    public void setLocationType(int locationType) {
        realmSet$rowId(locationType);
    }

    /**
     * Another name for the trail distance.
     */
    public double getTrackDistance() {
        return getTrailDistance();
    }

    /**
     * Goes through setTrailDistance, so the same rules apply: negative values other than -1.0
     * become -1.0.
     */
    public void setTrackDistance(double trackDistance) {
        setTrailDistance(trackDistance);
    }

    /**
     * The waypoint id of the town this waypoint belongs to (the extra-space town_guide).
     */
    public String getTownId() {
        return getTownGuide();
    }

    /**
     * Another name for the base waypoint name.
     */
    public String getName() {
        return getWaypointName();
    }

    public String getNameEn() {
        return getWaypointNameEn();
    }

    public String getNameEs() {
        return getWaypointNameEs();
    }

    // These give the values that fill the matching arguments of the 17-argument constructor.
    public String getCategory() {
        return getAlternateId();
    }

    public String getIcon() {
        return getIconsRaw();
    }

    public String getPhoto() {
        return getSearchColumn();
    }

    public String getLink() {
        return getExtraSpace();
    }

    public String getVisibility() {
        return getWaypointNameRaw();
    }

    public String getMetadata() {
        return getDescriptionSource();
    }
}
