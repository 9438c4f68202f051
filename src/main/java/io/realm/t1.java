package io.realm;

/**
 * Accessors of the "TrailJunction" fields.
 */
public interface t1 {
    // thisPointIndex
    public int P();
    public void p1(int value);
    // thatPointIndex
    public int U1();
    public void O4(int value);
    // thisPointName
    public String M3();
    /**
     * The s1 implementation of the name setters accepts null. The index setters take a primitive
     * int.
     */
    public void P5(String value);
    // thatPointName
    public String f6();
    public void C3(String value);
}
