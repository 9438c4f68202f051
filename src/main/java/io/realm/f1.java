/*
 * Gives each stored column two names: a realmGet$/realmSet$ pair and a getX/setX pair. Every
 * default delegates to the other name, so the two names reach the same storage whichever pair an
 * implementer overrides. If a class overrides neither pair, a call bounces between the two
 * defaults until it throws StackOverflowError. The comment above each pair names the column that
 * pair maps to.
 */
package io.realm;

/**
 * Accessors of the stored "GHON" columns. SelectionRecord implements the short names and e1 the
 * long ones; each set calls the other, so an implementer must supply one of them.
 */
public interface f1 {
    // selection_id
    default String realmGet$key() { return getSelectionId(); }
    /**
     * Writes through setSelectionId, so an override of that setter also receives key writes.
     */
    default void realmSet$key(String value) { setSelectionId(value); }
    // primary_trail_array_raw
    default String realmGet$selectionValues() { return getPrimaryTrailArrayRaw(); }
    /**
     * The raw text goes to the primary_trail_array_raw column as given, with no parsing here.
     */
    default void realmSet$selectionValues(String value) { setPrimaryTrailArrayRaw(value); }
    // all_trail_array_raw
    default String realmGet$subselections() { return getAllTrailArrayRaw(); }
    default void realmSet$subselections(String value) { setAllTrailArrayRaw(value); }
    // primary_direction
    default String realmGet$header() { return getPrimaryDirection(); }
    default void realmSet$header(String value) { setPrimaryDirection(value); }
    // secondary_direction
    default String realmGet$subheader() { return getSecondaryDirection(); }
    default void realmSet$subheader(String value) { setSecondaryDirection(value); }
    // trail_length
    default Double realmGet$order() { return getTrailLength(); }
    /**
     * Uses a boxed Double, so null passes through both names and needs no conversion.
     */
    default void realmSet$order(Double value) { setTrailLength(value); }
    // notes
    default String realmGet$note() { return getNotes(); }
    /**
     * Like every pair here, these two defaults reach storage only through the matching override.
     */
    default void realmSet$note(String value) { setNotes(value); }

    /**
     * These long names call the short ones, so an implementer that overrides only the short names
     * gets both names working.
     */
    default String getSelectionId() { return realmGet$key(); }
    default void setSelectionId(String value) { realmSet$key(value); }
    default String getPrimaryTrailArrayRaw() { return realmGet$selectionValues(); }
    default void setPrimaryTrailArrayRaw(String value) { realmSet$selectionValues(value); }
    default String getAllTrailArrayRaw() { return realmGet$subselections(); }
    default void setAllTrailArrayRaw(String value) { realmSet$subselections(value); }
    default String getPrimaryDirection() { return realmGet$header(); }
    default void setPrimaryDirection(String value) { realmSet$header(value); }
    default String getSecondaryDirection() { return realmGet$subheader(); }
    default void setSecondaryDirection(String value) { realmSet$subheader(value); }
    /**
     * Returns a Double that may be null. Unboxing it to double throws NullPointerException in that
     * case.
     */
    default Double getTrailLength() { return realmGet$order(); }
    default void setTrailLength(Double value) { realmSet$order(value); }
    default String getNotes() { return realmGet$note(); }
    /**
     * The last column, notes, maps to the short name note.
     */
    default void setNotes(String value) { realmSet$note(value); }
}
