package io.realm;

/**
 * Accessors of the stored "FilterSelections" columns. FilterEntry implements the short names; the
 * names c1 uses call them.
 */
public interface d1 {
    // filterName
    void J3(String value);
    String x4();
    // trails
    void j3(String value);
    String v2();

    default String getFilterName() { return x4(); }
    default void setFilterName(String value) { J3(value); }
    default String getTrails() { return v2(); }
    default void setTrails(String value) { j3(value); }
}
