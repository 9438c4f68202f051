package io.realm;

/**
 * Declares String, double and int accessors with no default bodies, so every implementing class
 * must provide each one.
 */
public interface b2
{

    public String B();
    public String B1();
    public double B2();
    public String B3();
    public void B5(String value);
    public void C4(String value);
    public void D4(String value);
    public void E(double value);
    public void E0(String value);
    public void E4(String value);
    public String H0();
    public void I1(String value);
    public void J1(String value);
    public void J2(String value);
    public String J4();
    public String K2();
    public void K4(String value);
    public void L0(String value);
    public void L2(String value);
    public void L4(double value);
    public void O(String value);
    public String O0();
    public void P0(String value);
    public String Q2();
    public String R4();
    public String R5();
    public void S4(String value);
    public String T();
    public void U(String value);
    public void U5(String value);
    public String V();
    public void V1(String value);
    public String W2();
    public String X3();
    public String X5();
    /**
     * Takes a boxed Double, so unlike the primitive double setters it can receive null.
     */
    public void Y2(Double value);
    public String Z1();
    public double a();
    public String a6();
    public String b();
    public double c();
    public void c0(String value);
    public void c5(String value);
    public void d(String value);
    public void e(double value);
    public void f(double value);
    public String f3();
    public void g3(double value);
    public void g4(String value);
    public void h(String value);
    public double h0();
    public String h1();
    public void h4(String value);
    public int h6();
    public void i1(String value);
    public void i6(String value);
    public String j();
    public String j4();
    public String k4();
    public void l2(int count);
    public void m3(String value);
    public void m5(String value);
    public void n6(String value);
    public void o4(String value);
    public double p4();
    public void p5(String value);
    public String q0();
    public String q4();
    public void r2(String value);
    public String r3();
    public String r4();
    public String r6();
    public String s0();
    public void t(String value);
    public double u();
    /**
     * The boxed return may be null, and unboxing it into a double throws NullPointerException.
     */
    public Double u0();
    public String w0();
    public String w5();
    public String x2();
    public void z2(double value);
    
}
