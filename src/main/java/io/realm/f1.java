package io.realm;

/**
 * Accessors of the stored "GHON" columns. SelectionRecord implements the short names and e1 the
 * long ones; each set calls the other, so an implementer must supply one of them.
 */
public interface f1 {
    // selection_id
    default String b() { return getSelectionId(); }
    default void d(String value) { setSelectionId(value); }
    // primary_trail_array_raw
    default String L3() { return getPrimaryTrailArrayRaw(); }
    default void l5(String value) { setPrimaryTrailArrayRaw(value); }
    // all_trail_array_raw
    default String t2() { return getAllTrailArrayRaw(); }
    default void b1(String value) { setAllTrailArrayRaw(value); }
    // primary_direction
    default String S() { return getPrimaryDirection(); }
    default void X0(String value) { setPrimaryDirection(value); }
    // secondary_direction
    default String z3() { return getSecondaryDirection(); }
    default void S3(String value) { setSecondaryDirection(value); }
    // trail_length
    default Double F4() { return getTrailLength(); }
    default void d2(Double value) { setTrailLength(value); }
    // notes
    default String e2() { return getNotes(); }
    default void N2(String value) { setNotes(value); }

    default String getSelectionId() { return b(); }
    default void setSelectionId(String value) { d(value); }
    default String getPrimaryTrailArrayRaw() { return L3(); }
    default void setPrimaryTrailArrayRaw(String value) { l5(value); }
    default String getAllTrailArrayRaw() { return t2(); }
    default void setAllTrailArrayRaw(String value) { b1(value); }
    default String getPrimaryDirection() { return S(); }
    default void setPrimaryDirection(String value) { X0(value); }
    default String getSecondaryDirection() { return z3(); }
    default void setSecondaryDirection(String value) { S3(value); }
    default Double getTrailLength() { return F4(); }
    default void setTrailLength(Double value) { d2(value); }
    default String getNotes() { return e2(); }
    default void setNotes(String value) { N2(value); }
}
