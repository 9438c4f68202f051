package io.realm;

import java.util.Date;

/**
 * Accessors of the stored "ParseTrailObject" columns (Trail).
 */
public interface l1 {
    String x1();
    void g6(String value);
    String C5();
    void N1(String value);
    String X1();
    void d6(String value);
    String M2();
    void H3(String value);
    String n1();
    void G5(String value);
    String W();
    void R(String value);
    String x3();
    void j0(String value);
    Date g();
    void z(Date value);
    Date i();
    void w(Date value);
    String y5();
    void w1(String value);
    String E2();
    void m2(String value);
    String v5();
    void v1(String value);
    String j5();
    void R0(String value);
    boolean d3();
    void b3(boolean value);
    String b0();
    void i4(String value);
    Date Z0();
    void l4(Date value);
    Date e4();
    void P4(Date value);
    double o1();
    void R3(double value);
    double M0();
    void K0(double value);
    double C2();
    void G3(double value);
    double O3();
    void m1(double value);
    Date W5();
    void Y5(Date value);
    boolean V0();
    void q3(boolean value);
    String G4();
    void Y(String value);
    boolean m6();
    void j6(boolean value);
    int z0();
    void t4(int value);
    String d4();
    void y1(String value);
    Long p0();
    void B0(Long value);
    double F();
    void d0(double value);
    String k1();
    void n0(String value);
    String N();
    void g5(String value);
    String A5();
    void W1(String value);
    String b4();
    void Q(String value);
    String Q4();
    void I4(String value);
}
