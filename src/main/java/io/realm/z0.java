package io.realm;

/**
 * Accessors of the stored "FilterHeader" columns.
 */
public interface z0 {
    // header
    String realmGet$header();
    void realmSet$header(String value);
    // subheader
    String realmGet$subheader();
    void realmSet$subheader(String value);
    // order
    double realmGet$order();
    void realmSet$order(double value);
    // app_group
    String realmGet$appGroup();
    void realmSet$appGroup(String value);
    // selections
    String realmGet$selections();
    void realmSet$selections(String value);
    // subselections
    String realmGet$subselections();
    void realmSet$subselections(String value);
}
