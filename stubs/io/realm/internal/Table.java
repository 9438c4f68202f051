// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

import java.util.Date;

/**
 * Stand-in for Realm's Table: a handle on a native table. Cell writes go to Realm's native core,
 * which this stand-in does not ship (the file store in io.realm does not use these internals).
 */
public class Table {

    private final String name;
    private final long nativePtr;

    /**
     * Unlike Realm, whose Table wraps a pointer to a native table, this stub builds a table from a
     * name alone and leaves its native pointer at 0, so every native call made through it gets 0
     * as the table pointer.
     */
    public Table(String name) {
        this.name = name;
        this.nativePtr = 0;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    public String I() {
        return getName();
    }

    /** The native row at rowIndex. */
    public r N(long rowIndex) {
        return nativeGetRow(nativePtr, rowIndex);
    }

    public void o0(long columnIndex, long rowIndex, String value, boolean isDefault) {
        nativeSetString(nativePtr, columnIndex, rowIndex, value, isDefault);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        o0(columnIndex, rowIndex, value, isDefault);
    }

    public void n0(long columnIndex, long rowIndex, boolean isDefault) {
        nativeSetNull(nativePtr, columnIndex, rowIndex, isDefault);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        n0(columnIndex, rowIndex, isDefault);
    }

    public void m0(long columnIndex, long rowIndex, long value, boolean isDefault) {
        nativeSetLong(nativePtr, columnIndex, rowIndex, value, isDefault);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        m0(columnIndex, rowIndex, value, isDefault);
    }

    public void j0(long columnIndex, long rowIndex, double value, boolean isDefault) {
        nativeSetDouble(nativePtr, columnIndex, rowIndex, value, isDefault);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        j0(columnIndex, rowIndex, value, isDefault);
    }

    public void h0(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        nativeSetBoolean(nativePtr, columnIndex, rowIndex, value, isDefault);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        h0(columnIndex, rowIndex, value, isDefault);
    }

    public void k0(long columnIndex, long rowIndex, float value, boolean isDefault) {
        nativeSetFloat(nativePtr, columnIndex, rowIndex, value, isDefault);
    }

    public void i0(long columnIndex, long rowIndex, Date value, boolean isDefault) {
        nativeSetTimestamp(nativePtr, columnIndex, rowIndex, value.getTime(), isDefault);
    }

    public void l0(long columnIndex, long rowIndex, long value, boolean isDefault) {
        nativeSetLink(nativePtr, columnIndex, rowIndex, value, isDefault);
    }

    private static native r nativeGetRow(long nativeTablePtr, long rowIndex);

    public static native void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault);

    public static native void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault);

    public static native void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault);

    public static native void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault);

    public static native void nativeSetFloat(long nativeTablePtr, long columnIndex, long rowIndex, float value, boolean isDefault);

    public static native void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault);

    public static native void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault);

    public static native void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault);

    public static native void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex);
}
