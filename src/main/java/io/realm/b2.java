/*
 * Declares realmGet$ and realmSet$ accessor pairs for one record's fields, covering coordinates,
 * elevation, trail and route names, identifiers and many suffixed name and description variants;
 * every getter here has a matching setter of the same type, and no field is declared with only one
 * side.
 */
package io.realm;

public interface b2
{

    /**
     * description has an unsuffixed accessor plus En, De, Es, Fr, It, Ja, Ko, Pt and Zh variants,
     * each its own String property; descriptionSource is a separate property.
     */
    public String realmGet$description();
    public String realmGet$descriptionIt();
    /**
     * altLatitude and altLongitude are primitive doubles like latitude and longitude, so none of
     * these four can report an absent value as null.
     */
    public double realmGet$altLongitude();
    public String realmGet$descriptionEs();
    public void realmSet$extraSpace(String value);
    /**
     * Name variants exist only with suffixes (De, Fr, It, Ja, Ko, Pt, Zh); unlike description,
     * there is no unsuffixed name accessor in this interface.
     */
    public void realmSet$nameZh(String value);
    public void realmSet$nameJa(String value);
    public void realmSet$elevation(double value);
    public void realmSet$waypointName(String value);
    public void realmSet$descriptionJa(String value);
    public String realmGet$searchColumn();
    public void realmSet$descriptionPt(String value);
    /**
     * iconsRaw, links and extraSpace are plain Strings, so this interface enforces no structure on
     * what they contain.
     */
    public void realmSet$iconsRaw(String value);
    public void realmSet$descriptionKo(String value);
    public String realmGet$extraSpace();
    public String realmGet$waypointName();
    /**
     * waypointName has Raw, En and Es siblings, each a separate String property with its own
     * getter and setter.
     */
    public void realmSet$waypointNameRaw(String value);
    public void realmSet$descriptionFr(String value);
    public void realmSet$nameKo(String value);
    public void realmSet$altLatitude(double value);
    public void realmSet$townGuide(String value);
    public String realmGet$nameDe();
    public void realmSet$nameIt(String value);
    public String realmGet$alternateId();
    public String realmGet$nameKo();
    public String realmGet$townGuide();
    public void realmSet$descriptionIt(String value);
    public String realmGet$descriptionEn();
    public void realmSet$descriptionEn(String value);
    public void realmSet$waypointId(String value);
    public String realmGet$trailName();
    public void realmSet$alternateId(String value);
    public String realmGet$nameJa();
    public String realmGet$waypointNameRaw();
    public String realmGet$nameFr();
    /**
     * knownElevation uses a boxed Double, unlike the primitive elevation, so it can hold null
     * while elevation cannot.
     */
    public void realmSet$knownElevation(Double value);
    public String realmGet$descriptionDe();
    public double realmGet$latitude();
    public String realmGet$descriptionKo();
    public String realmGet$selectionId();
    public double realmGet$longitude();
    public void realmSet$nameFr(String value);
    public void realmSet$descriptionSource(String value);
    public void realmSet$selectionId(String value);
    public void realmSet$longitude(double value);
    public void realmSet$latitude(double value);
    public String realmGet$nameZh();
    public void realmSet$altLongitude(double value);
    public void realmSet$namePt(String value);
    public void realmSet$routeName(String value);
    public double realmGet$trailDistance();
    public String realmGet$waypointId();
    public void realmSet$descriptionEs(String value);
    /**
     * rowId is the only int property here; its setter names the parameter count, but the value it
     * takes is the rowId.
     */
    public int realmGet$rowId();
    public void realmSet$searchColumn(String value);
    public void realmSet$links(String value);
    public String realmGet$routeName();
    public String realmGet$descriptionJa();
    public String realmGet$descriptionZh();
    public void realmSet$rowId(int count);
    public void realmSet$waypointNameEs(String value);
    public void realmSet$nameDe(String value);
    public void realmSet$trailName(String value);
    public void realmSet$descriptionZh(String value);
    public double realmGet$altLatitude();
    public void realmSet$descriptionDe(String value);
    public String realmGet$nameIt();
    public String realmGet$links();
    public void realmSet$waypointNameEn(String value);
    public String realmGet$namePt();
    public String realmGet$descriptionPt();
    public String realmGet$descriptionSource();
    public String realmGet$iconsRaw();
    public void realmSet$description(String value);
    public double realmGet$elevation();
    public Double realmGet$knownElevation();
    public String realmGet$descriptionFr();
    public String realmGet$waypointNameEn();
    public String realmGet$waypointNameEs();
    public void realmSet$trailDistance(double value);
    
}
