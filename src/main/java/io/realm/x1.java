package io.realm;

/**
 * Accessors of the stored "TrailPoint" columns.
 */
public interface x1 {
    // selection_id
    String b();
    void d(String value);
    // custom_route
    boolean S5();
    void Z4(boolean value);
    // latitude
    double a();
    void f(double value);
    // longitude
    double c();
    void e(double value);
    // elevation
    double u();
    void E(double value);
    // distance
    double c4();
    void k5(double value);
    // pointIndex
    int o0();
    void e6(int value);
    // trailName
    String x();
    void C(String value);
    // trailId
    String s();
    void D(String value);
}
