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
     * Either 0 or more, or -1.0 as a marker. See setTrailDistance.
     */
    @RealmField(name = "trail_distance")
    private double trailDistance;

    /**
     * Icon names joined with commas.
     */
    @RealmField(name = "icons_raw")
    private String iconsRaw;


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
    @RealmField(name = "search_column")
    private String searchColumn;

    @RealmField(name = "extra_space")
    private String extraSpace;

    @Ignore
    public static final String EXTRA_SPACE = "extra_space";

    @RealmField(name = "town_guide")
    private String townGuide;

    @Ignore
    public static final String ALT_COORDINATE = "alt_coordinate";

    /**
     * 200 in either field means no alternate coordinate. See getLatLng.
     */
    @RealmField(name = "alt_coordinate_lat")
    private double altLatitude;
    @RealmField(name = "alt_coordinate_lng")
    private double altLongitude;

    @Ignore
    public static final String KNOWN_ELEVATION = "known_elevation";

    /**
     * Boxed so that null can mean no known elevation, which setKnownElevation(null) restores.
     */
    @RealmField(name = "known_elevation")
    private Double knownElevation;

    @Ignore
    public static final String TOWN_GUIDE = "town_guide";

    /**
     * The keys from TOWN_GUIDE, ALT_COORDINATE, KNOWN_ELEVATION and LINKS are the ones read from
     * the extra-space JSON by applyJsonExtras.
     */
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
     * Links joined with ";", with each entry optionally in "label::value" form. Null when no links
     * were given.
     */
    private String links;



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
    @RealmField(name = "_id")
    private int rowId;

    /**
     * Keys that are absent leave their fields unchanged. Text that does not parse is ignored
     * without any error.
     */
    private void applyJsonExtras(String json) {
        // create json parser object
        JSONParser jsonParser = new JSONParser();
        JSONObject jsonObj;

        try {
            jsonObj = (JSONObject) jsonParser.parse(json);
            // town guide is a simple string
            if (jsonObj.containsKey(Waypoint.TOWN_GUIDE)) {
                O((String) jsonObj.get(Waypoint.TOWN_GUIDE));
            }

            // alt coordinates are a pair (array) of values (eg [latitude, longitude])
            if (jsonObj.containsKey(Waypoint.ALT_COORDINATE)) {
                JSONArray altCoord = (JSONArray) jsonObj.get(Waypoint.ALT_COORDINATE);
                if (altCoord != null) {
                    try {
                        if (altCoord.size() == 2) {
                            // Going through toString lets both Long and Double array entries
                            // parse. An array whose length is not 2 is ignored, and the alternate
                            // coordinate keeps its previous value.
                            L4(Double.valueOf(altCoord.get(0).toString()));
                            g3(Double.valueOf(altCoord.get(1).toString()));
                        }
                    } catch (ClassCastException e) {
                    }
                }
            }

            // a known elevation replaces the elevation value
            if (jsonObj.containsKey(Waypoint.KNOWN_ELEVATION)) {
                try {
                    // json-simple yields a Double for decimal literals such as 1234.5 and a Long
                    // for whole numbers such as 1234. The catch below handles the Long case.
                    Double knownElevation = (Double) jsonObj.get(Waypoint.KNOWN_ELEVATION);
                    setKnownElevation(knownElevation);
                    // The raw value is kept in knownElevation. setElevation range-checks and
                    // rounds it, so an out-of-range known elevation leaves elevation at 0 while
                    // knownElevation keeps the raw number.
                    if (knownElevation != null) {
                        setElevation(knownElevation);
                    }
                } catch (ClassCastException e) {
                    // whole numbers are read as a long instead of a double
                    Long knownElevation = (Long) jsonObj.get(Waypoint.KNOWN_ELEVATION);
                    setKnownElevation(knownElevation.doubleValue());
                    setElevation(knownElevation.doubleValue());
                }
            }

            // links are saved as text separated by semi-colons
            if (jsonObj.containsKey(Waypoint.LINKS)) {
                JSONArray linksArray = (JSONArray) jsonObj.get(Waypoint.LINKS);
                if (linksArray != null && linksArray.size() > 0) {
                    // The links are joined with ";", for example ["a", "b::c"] becomes "a;b::c".
                    // getLinkList splits them back apart on ";".
                    i6(linksArray.get(0).toString());
                    if (linksArray.size() > 1) {
                        for (int i = 1; i < linksArray.size(); i++) {
                            i6(q4() + ";" + linksArray.get(i).toString());
                        }
                    }
                }
            }
        } catch (ParseException e1) {
            // unable to parse json
        }
    }

    /**
     * The type argument selects the target fields: WAYPOINT_NAME writes the name fields and
     * DESCRIPTION writes the description fields. Any other type changes nothing. A language key
     * that is absent leaves its field as it was.
     */
    private void applyLocalizedNames(String json, String type) {
        // create json parser object
        JSONParser jsonParser = new JSONParser();

        try {
            // parse each description and check for Language key (JSON)
            JSONObject jsonObj = (JSONObject) jsonParser.parse(json);

            if (jsonObj.containsKey(Waypoint.LANG_EN)) {
                String name = (String) jsonObj.get(Waypoint.LANG_EN);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    r2(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    U(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_ES)) {
                String name = (String) jsonObj.get(Waypoint.LANG_ES);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    m3(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    h4(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_FR)) {
                String name = (String) jsonObj.get(Waypoint.LANG_FR);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    c0(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    L0(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_DE)) {
                String name = (String) jsonObj.get(Waypoint.LANG_DE);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    m5(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    p5(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_KO)) {
                String name = (String) jsonObj.get(Waypoint.LANG_KO);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    L2(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    J2(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_ZH)) {
                String name = (String) jsonObj.get(Waypoint.LANG_ZH);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    C4(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    o4(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_JA)) {
                String name = (String) jsonObj.get(Waypoint.LANG_JA);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    D4(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    E4(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_IT)) {
                String name = (String) jsonObj.get(Waypoint.LANG_IT);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    P0(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    S4(name);
                }
            }
            if (jsonObj.containsKey(Waypoint.LANG_PT)) {
                String name = (String) jsonObj.get(Waypoint.LANG_PT);
                if (type.equals(Waypoint.WAYPOINT_NAME)) {
                    g4(name);
                } else if (type.equals(Waypoint.DESCRIPTION)) {
                    I1(name);
                }
            }
        } catch (ParseException e1) {
            // unable to parse json
        }
    }

    /**
     * Rounds half up with Math.round after scaling by 10^decimals. For example, roundTo(12.345675,
     * 5) scales to 1234567.5, rounds to 1234568, and gives 12.34568.
     */
    private static double roundTo(double p_value, int decimals) {
        double factor = Math.pow(10, decimals);
        p_value = p_value * factor;
        double tmp = Math.round(p_value);
        return tmp / factor;
    }

    /**
     * Only UNSET_ID is accepted. Any other status returns false and leaves lastStatus unchanged,
     * so lastStatus only ever holds UNSET_ID.
     */
    public static boolean setLastStatus(int status) {
        if (status != UNSET_ID) {
            return false;
        } else {
            lastStatus = status;
        }
        return true;
    }

    private boolean isNonEmpty(String value) {
        if (value == null) {
            return false;
        }
        return value.length() > 0;
    }

    /**
     * Returns true only when the text parses to a JSON object. A JSON array or scalar causes a
     * ClassCastException and returns false. The text "null" parses to null and also returns false.
     */
    private boolean isValidJson(String json) {
        JSONParser jsonParser = new JSONParser();

        try {
            JSONObject jsonObj = (JSONObject) jsonParser.parse(json);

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
        return f3();
    }

    public int getRowId() {
        return h6();
    }

    @Override
    public String B() {
        return description;
    }
    
    @Override
    public String B1() {
        return descriptionIt;
    }
    
    @Override
    public double B2() {
        return altLongitude;
    }
    
    @Override
    public String B3() {
        return descriptionEs;
    }
    
    @Override
    public void B5(String extraSpace) {
        this.extraSpace = extraSpace;
    }
    
    @Override
    public void C4(String nameZh) {
        this.nameZh = nameZh;
    }
    
    @Override
    public void D4(String nameJa) {
        this.nameJa = nameJa;
    }
    
    @Override
    public void E(double elevation) {
        this.elevation = elevation;
    }
    
    @Override
    public void E0(String waypointName) {
        this.waypointName = waypointName;
    }
    
    @Override
    public void E4(String descriptionJa) {
        this.descriptionJa = descriptionJa;
    }
    
    @Override
    public String H0() {
        return searchColumn;
    }
    
    @Override
    public void I1(String descriptionPt) {
        this.descriptionPt = descriptionPt;
    }
    
    @Override
    public void J1(String iconsRaw) {
        this.iconsRaw = iconsRaw;
    }
    
    @Override
    public void J2(String descriptionKo) {
        this.descriptionKo = descriptionKo;
    }
    
    @Override
    public String J4() {
        return extraSpace;
    }
    
    @Override
    public String K2() {
        return waypointName;
    }
    
    @Override
    public void K4(String waypointNameRaw) {
        this.waypointNameRaw = waypointNameRaw;
    }
    
    @Override
    public void L0(String descriptionFr) {
        this.descriptionFr = descriptionFr;
    }
    
    @Override
    public void L2(String nameKo) {
        this.nameKo = nameKo;
    }
    
    @Override
    public void L4(double altLatitude) {
        this.altLatitude = altLatitude;
    }
    
    @Override
    public void O(String townGuide) {
        this.townGuide = townGuide;
    }
    
    @Override
    public String O0() {
        return nameDe;
    }
    
    @Override
    public void P0(String nameIt) {
        this.nameIt = nameIt;
    }
    
    @Override
    public String Q2() {
        return alternateId;
    }
    
    @Override
    public String R4() {
        return nameKo;
    }
    
    @Override
    public String R5() {
        return townGuide;
    }
    
    @Override
    public void S4(String descriptionIt) {
        this.descriptionIt = descriptionIt;
    }
    
    @Override
    public String T() {
        return descriptionEn;
    }
    
    @Override
    public void U(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }
    
    @Override
    public void U5(String waypointId) {
        this.waypointId = waypointId;
    }
    
    @Override
    public String V() {
        return trailName;
    }
    
    @Override
    public void V1(String alternateId) {
        this.alternateId = alternateId;
    }
    
    @Override
    public String W2() {
        return nameJa;
    }
    
    @Override
    public String X3() {
        return waypointNameRaw;
    }
    
    @Override
    public String X5() {
        return nameFr;
    }
    
    @Override
    public void Y2(Double knownElevation) {
        this.knownElevation = knownElevation;
    }
    
    @Override
    public String Z1() {
        return descriptionDe;
    }
    
    @Override
    public double a() {
        return latitude;
    }
    
    @Override
    public String a6() {
        return descriptionKo;
    }
    
    @Override
    public String b() {
        return selectionId;
    }
    
    @Override
    public double c() {
        return longitude;
    }
    
    @Override
    public void c0(String nameFr) {
        this.nameFr = nameFr;
    }
    
    @Override
    public void c5(String descriptionSource) {
        this.descriptionSource = descriptionSource;
    }
    
    @Override
    public void d(String selectionId) {
        this.selectionId = selectionId;
    }
    
    @Override
    public void e(double longitude) {
        this.longitude = longitude;
    }
    
    @Override
    public void f(double latitude) {
        this.latitude = latitude;
    }
    
    @Override
    public String f3() {
        return nameZh;
    }
    
    @Override
    public void g3(double altLongitude) {
        this.altLongitude = altLongitude;
    }
    
    @Override
    public void g4(String namePt) {
        this.namePt = namePt;
    }
    
    @Override
    public void h(String routeName) {
        this.routeName = routeName;
    }
    
    @Override
    public double h0() {
        return trailDistance;
    }
    
    @Override
    public String h1() {
        return waypointId;
    }
    
    @Override
    public void h4(String descriptionEs) {
        this.descriptionEs = descriptionEs;
    }
    
    @Override
    public int h6() {
        return rowId;
    }
    
    @Override
    public void i1(String searchColumn) {
        this.searchColumn = searchColumn;
    }
    
    @Override
    public void i6(String links) {
        this.links = links;
    }
    
    @Override
    public String j() {
        return routeName;
    }
    
    @Override
    public String j4() {
        return descriptionJa;
    }
    
    @Override
    public String k4() {
        return descriptionZh;
    }
    
    @Override
    public void l2(int rowId) {
        this.rowId = rowId;
    }
    
    @Override
    public void m3(String waypointNameEs) {
        this.waypointNameEs = waypointNameEs;
    }
    
    @Override
    public void m5(String nameDe) {
        this.nameDe = nameDe;
    }
    
    @Override
    public void n6(String trailName) {
        this.trailName = trailName;
    }
    
    @Override
    public void o4(String descriptionZh) {
        this.descriptionZh = descriptionZh;
    }
    
    @Override
    public double p4() {
        return altLatitude;
    }
    
    @Override
    public void p5(String descriptionDe) {
        this.descriptionDe = descriptionDe;
    }
    
    @Override
    public String q0() {
        return nameIt;
    }
    
    @Override
    public String q4() {
        return links;
    }
    
    @Override
    public void r2(String waypointNameEn) {
        this.waypointNameEn = waypointNameEn;
    }
    
    @Override
    public String r3() {
        return namePt;
    }
    
    @Override
    public String r4() {
        return descriptionPt;
    }
    
    @Override
    public String r6() {
        return descriptionSource;
    }
    
    @Override
    public String s0() {
        return iconsRaw;
    }
    
    @Override
    public void t(String description) {
        this.description = description;
    }
    
    @Override
    public double u() {
        return elevation;
    }
    
    @Override
    public Double u0() {
        return knownElevation;
    }
    
    @Override
    public String w0() {
        return descriptionFr;
    }
    
    @Override
    public String w5() {
        return waypointNameEn;
    }
    
    @Override
    public String x2() {
        return waypointNameEs;
    }
    
    @Override
    public void z2(double trailDistance) {
        this.trailDistance = trailDistance;
    }

    public String getAlternateId() {
        return Q2();
    }

    public String getDescription() {
        return B();
    }

    public String getDescriptionDe() {
        return Z1();
    }

    public String getDescriptionEn() {
        return T();
    }

    public String getDescriptionEs() {
        return B3();
    }

    public String getDescriptionFr() {
        return w0();
    }

    public String getDescriptionIt() {
        return B1();
    }

    public String getDescriptionJa() {
        return j4();
    }

    public String getDescriptionKo() {
        return a6();
    }

    public String getDescriptionPt() {
        return r4();
    }

    public String getDescriptionSource() {
        return r6();
    }

    public String getDescriptionZh() {
        return k4();
    }

    public double getElevation() {
        return u();
    }

    public String getExtraSpace() {
        return J4();
    }

    public String[] getIconsArray() {
        // Splits on commas, so "a,b" gives {"a","b"}.
        return s0().split(",");
    }

    public String getIconsRaw() {
        return s0();
    }

    public double getLatitude() {
        return a();
    }

    /**
     * Returns null when no links are stored. Otherwise each ";"-separated piece is mapped as
     * follows: "Water::" becomes "Water", "Water::Spring" becomes "Water: Spring", and a piece
     * with more than one "::" is kept as it is. An empty stored string gives a list with one empty
     * entry.
     */
    public List<String> getLinkList() {
        if (q4() == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        String[] links = q4().split(";");
        if (links != null && links.length > 0) {
            for (int i = 0; i < links.length; i++) {
                String piece = links[i];
                if (piece.endsWith("::")) {
                    list.add(piece.substring(0, piece.length() - 2));
                } else if (piece.contains("::")) {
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
        return c();
    }

    public String getRouteName() {
        return j();
    }

    public String getSearchColumn() {
        return H0();
    }

    public String getSelectionId() {
        return b();
    }

    public String getTownGuide() {
        return R5();
    }

    public String getTownGuideRaw() {
        return R5();
    }

    public double getTrailDistance() {
        return h0();
    }

    public String getTrailName() {
        return V();
    }

    public String getWaypointId() {
        return h1();
    }

    public String getWaypointName() {
        return K2();
    }



    public String getNameDe() {
        return O0();
    }

    public String getWaypointNameEn() {
        return w5();
    }

    public String getWaypointNameEs() {
        return x2();
    }



    public Waypoint() {
        // Alternate latitude and longitude start at 200 to mean "not set". getLatLng tests for
        // exactly this value, so the marker and that check must change together.
        L4(200F);
        g3(200F);
        Y2(null);
        i6(null);
    }

    public String getNameFr() {
        return X5();
    }

    public String getNameIt() {
        return q0();
    }

    public String getNameJa() {
        return W2();
    }

    public String getNameKo() {
        return R4();
    }



    public String getNamePt() {
        return r3();
    }


    public String getWaypointNameRaw() {
        return X3();
    }


    public void setAlternateId(String value) {
        if (isNonEmpty(value)) {
            V1(value.trim());
            return;
        } else {
            V1(null);
            return;
        }
    }


    /**
     * Empty or null input stores "" rather than null. setAlternateId and setSelectionId store null
     * in the same case.
     */
    public void setDescription(String value) {
        if (isNonEmpty(value)) {
            t(value.trim());
            return;
        } else {
            t("");
            return;
        }
    }

    /**
     * A null argument clears the raw description JSON and returns true, but it leaves the
     * per-language descriptions as they were. Text that is not a JSON object is rejected with
     * false and changes nothing. The text is trimmed before validation.
     */
    public boolean setDescriptionFromJson(String jsonValue) {
        if (jsonValue == null) {
            c5(null);
            return true;
        }

        jsonValue = jsonValue.trim();
        if (isValidJson(jsonValue)) {
            c5(jsonValue);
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
        E(value);
        return;
    }

    /**
     * A null argument clears the extra-space JSON and returns true, but fields already filled from
     * earlier extras stay. Text that is not a JSON object returns false and changes nothing.
     */
    public boolean setExtraSpaceFromJson(String jsonValue) {
        if (jsonValue == null) {
            B5(null);
            return true;
        }
        
        jsonValue = jsonValue.trim();
        if (isValidJson(jsonValue)) {
            B5(jsonValue);
            applyJsonExtras(jsonValue);
            return true;
        } else {
            return false;
        }
    }

    public void setIconsRaw(String iconString) {
        // The string is stored unchanged, with no trimming and no "town" fallback, unlike
        // setIconsFromArray.
        J1(iconString);
        return;
    }

    public boolean setIconsFromArray(String[] icons) {
        // A null or empty array stores "town". Otherwise the icons are joined with commas, for
        // example {"a","b"} becomes "a,b", which getIconsArray splits back apart.
        if (icons == null || (icons != null && icons.length == 0)) {
            J1("town");
        } else {
            String temp = icons[0];
            if (icons.length > 1) {
                for (int i = 1; i < icons.length; i++) {
                    temp += "," + icons[i];
                }
            }
            J1(temp);
        }
        return true;
    }

    public void setKnownElevation(Double value) {
        // value is not checked; null clears the known elevation
        Y2(value);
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
        f(value);
        return;
    }
    
    public LatLng getLatLng() {
        // Both alternate components must differ from the 200 marker set in the constructor. 200
        // lies outside the ±90 latitude and ±180 longitude ranges, so no real coordinate can match
        // it. The result is the alternate coordinate only, never the main latitude and longitude,
        // and it is null when no alternate coordinate was supplied.
        if (p4() != 200f && B2() != 200f) {
            // alt values differ from default, this waypoint has special alt lat/lng values
            return new LatLng(p4(), B2());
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
        e(value);
        return;
    }


    public void setRouteName(String value) {
        // Unlike the other string setters, this one accepts an empty string and only trims it.
        if (value == null) {
            h(null) ;
        } else {
            h(value.trim());
        }
        return;
    }



    public void setSearchColumn(String value) {
        if (isNonEmpty(value)) {
            i1(value.trim());
            return;
        } else {
            // An empty or null search value falls back to the current waypoint name, so the
            // waypoint name has to be set before this.
            i1(K2());
            return;
        }
    }

    public void setSelectionId(String value) {
        if (isNonEmpty(value)) {
            d(value.trim());
            return;
        } else {
            d(null) ;
            return;
        }
    }

    /**
     * Any value of 0 or more is stored. -1.0 is also accepted and stored as a marker. Every other
     * negative value, and NaN, is replaced by -1.0.
     */
    public void setTrailDistance(double value) {
        if (value >= 0) {
            z2(value);
            return;
        } else if (value == -1.0) {
            z2(value);
            return;
        } else {
            z2(-1.0);
            return;
        }
    }

    public void setTrailName(String value) {
        if (value == null) {
            n6(null) ;
        } else {
            // Everything from the first "*" on is dropped and the rest is trimmed. For example,
            // "Main Trail * alt" becomes "Main Trail".
            if (value.contains("*")) {
                value = value.substring(0, value.indexOf("*")).trim();
            }
            n6(value);
            // The trail name is appended to the current search column with a space between them.
            // Each call appends again, so calling this twice adds the name twice.
            i1(H0() + " " + value);
        }
        return;
    }

    public void setWaypointId(String value) {
        if (isNonEmpty(value)) {
            U5(value.trim());
            return;
        } else {
            // Empty or null input stores "".
            U5("");
            return;
        }
    }

    public void setWaypointName(String value) {
        if (isNonEmpty(value)) {
            E0(value.trim());
            return;
        } else {
            E0("") ;
            return;
        }
    }

    /**
     * A null argument clears the raw name JSON and returns true, but it leaves the localized names
     * set. Invalid JSON returns false and changes nothing.
     */
    public boolean setWaypointNameFromJson(String jsonValue) {
        if (jsonValue == null) {
            K4(null);
            return true;
        }
        jsonValue = jsonValue.trim();
        if (isValidJson(jsonValue)) {

            K4(jsonValue);
            applyLocalizedNames(jsonValue, Waypoint.WAYPOINT_NAME);
            return true;
        } else {
            return false;
        }
    }

    public boolean setRowId(int rowId) {
        l2(rowId);
        return true;
    }

    /**
     * The selection value fills both the selection id and the route name. The trail name is left
     * null, so setTrailName adds nothing to the search column.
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
        // The waypoint name must already be set, because an empty search value falls back to it.
        setSearchColumn(wc.getSearchColumn());
        // The extras run after setElevation, so a known_elevation in the JSON overwrites the
        // elevation taken from wc.
        setExtraSpaceFromJson(wc.getExtraSpace());
        setWaypointNameFromJson(wc.getWaypointNameJson());
        setDescriptionFromJson(wc.getDescriptionJson());
    }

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
        // setSearchColumn falls back to the waypoint name, and setTrailName then appends to the
        // search column. So setWaypointName must come first and setTrailName after this call.
        setSearchColumn(search);
        setTrailName(name);
        // The extras run after setElevation, so a known_elevation in the JSON overwrites the elev
        // argument.
        setExtraSpaceFromJson(extra_json);
        setWaypointNameFromJson(wpname_json);
        setDescriptionFromJson(desc_json);
    }

    @Override
    public String toString() {
        return  "waypoint_id: " + h1() + "\n" +
                  "_id: " + h6() + "\n" +
                  "elevation: " + u() + "\n" +
                  "latitude: " + a() + "\n" +
                  "longitude: " + c() + "\n" +
                  "waypoint_name: " + K2() + "\n" +
                  "waypoint_id: " + h1() + "\n" +
                  "alternate_id: " + Q2() + "\n" +
                  "trail_distance: " + h0() + "\n" +
                  "icons_raw: " + s0() + "\n" +
                  "description: " + B() + "\n" +
                  "search_column: " + H0() + "\n" +
                  "extra_space: " + J4() + "\n" +
                  "selection_id: " + b() + "\n" +
                  "town_guide: " + R5();
    }





    @Override
    public Object clone() {
        Waypoint clone = null;
        try {
            // Object.clone copies the fields one by one, so the clone shares the same String and
            // Double instances. It returns null only if cloning throws, which the Cloneable
            // declaration prevents.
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
        return h6();
    }

    public void setLocationType(int locationType) {
        l2(locationType);
    }

    public double getTrackDistance() {
        return getTrailDistance();
    }

    public void setTrackDistance(double trackDistance) {
        setTrailDistance(trackDistance);
    }

    /**
     * The waypoint id of the town this waypoint belongs to (the extra-space town_guide).
     */
    public String getTownId() {
        return getTownGuide();
    }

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
