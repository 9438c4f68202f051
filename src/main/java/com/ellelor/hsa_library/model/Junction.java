/*
 * Persists one trail junction as a Realm object stored under the class name TrailJunction: two
 * point indices and two point names, one pair for this side and one for that side. The suffix-2
 * accessors pass through to the plain getters and setters, which read and write the fields. The
 * short-named overrides touch the same four fields directly. Trail2 reads junctions through the
 * suffix-2 getters when it looks for loops.
 */
package com.ellelor.hsa_library.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.t1;

import java.io.Serializable;

@RealmClass(name = "TrailJunction")
public class Junction extends RealmObject implements Serializable, t1 {

    /**
     * Trail2 passes this index to getPoint, so it is used as a position in the owning trail's
     * point list.
     */
    private int thisPointIndex;
    private int thatPointIndex;
    private String thisPointName;
    private String thatPointName;

    public Junction() {
    }

    public int getThisPointIndex2() {
        return getThisPointIndex();
    }

    public int getThatPointIndex2() {
        return getThatPointIndex();
    }

    public String getThisPointName2() {
        return getThisPointName();
    }

    public String getThatPointName2() {
        return getThatPointName();
    }

    /**
     * Always returns true, so the result carries no information about the write.
     */
    public boolean setThisPointIndex2(int thisPointIndex2) {
        setThisPointIndex(thisPointIndex2);
        return true;
    }

    public boolean setThatPointIndex2(int thatPointIndex2) {
        setThatPointIndex(thatPointIndex2);
        return true;
    }

    public boolean setThisPointName2(String thisPointName2) {
        setThisPointName(thisPointName2);
        return true;
    }

    public boolean setThatPointName2(String thatPointName2) {
        setThatPointName(thatPointName2);
        return true;
    }

    @Override
    public String toString() {
        return "thisPointIndex: " + getThisPointIndex() + ", thatPointIndex: " + getThatPointIndex() + ", thisPointName: " + getThisPointName() + ", thatPointName: " + getThatPointName();
    }

    /**
     * Fills all four fields through the suffix-2 setters and leaves the object unmanaged until it
     * is added to a Realm.
     */
    public Junction(int thisPointIndex, int thatPointIndex, String thisPointName, String thatPointName) {
        setThisPointIndex2(thisPointIndex);
        setThatPointIndex2(thatPointIndex);
        setThisPointName2(thisPointName);
        setThatPointName2(thatPointName);
    }

    public void setThatPointName(String value) {
        thatPointName = value;
    }

    public String getThisPointName() {
        return thisPointName;
    }

    public void setThatPointIndex(int value) {
        thatPointIndex = value;
    }

    public int getThisPointIndex() {
        return thisPointIndex;
    }

    public void setThisPointName(String value) {
        thisPointName = value;
    }

    public int getThatPointIndex() {
        return thatPointIndex;
    }

    public String getThatPointName() {
        return thatPointName;
    }

    public void setThisPointIndex(int value) {
        thisPointIndex = value;
    }

    /**
     * Direct field access for the interface, bypassing the getters and setters above; both paths
     * reach the same fields.
     */
    @Override public int P() { return thisPointIndex; }
    @Override public void p1(int value) { thisPointIndex = value; }
    @Override public int U1() { return thatPointIndex; }
    @Override public void O4(int value) { thatPointIndex = value; }
    @Override public String M3() { return thisPointName; }
    @Override public void P5(String value) { thisPointName = value; }
    @Override public String f6() { return thatPointName; }
    @Override public void C3(String value) { thatPointName = value; }
}
