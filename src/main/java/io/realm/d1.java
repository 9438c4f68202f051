package io.realm;

/**
 * Accessors of the stored "FilterSelections" columns. FilterEntry implements the short names; the
 * names c1 uses call them.
 */
public interface d1 {
    // filterName
    void realmSet$filterName(String value);
    String realmGet$filterName();
    // trails
    void realmSet$selections(String value);
    String realmGet$selections();

    default String getFilterName() { return realmGet$filterName(); }
    default void setFilterName(String value) { realmSet$filterName(value); }
    default String getTrails() { return realmGet$selections(); }
    default void setTrails(String value) { realmSet$selections(value); }
}
