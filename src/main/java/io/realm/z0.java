package io.realm;

/**
 * Accessors of the stored "FilterHeader" columns.
 */
public interface z0 {
    // header
    String N0();
    void f5(String value);
    // subheader
    String L();
    void H(String value);
    // order
    double y();
    void l0(double value);
    // app_group
    String F1();
    void N3(String value);
    // selections
    String a5();
    void f4(String value);
    // subselections
    String P1();
    void E1(String value);
}
