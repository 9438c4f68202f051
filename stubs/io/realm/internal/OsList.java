// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

/**
 * Stand-in for Realm's OsList: a handle on a native list column. Its operations go to Realm's
 * native core, which this stand-in does not ship (the file store in io.realm does not use them).
 */
public class OsList {

    private final long nativePtr;

    public OsList(r row, long columnIndex) {
        this.nativePtr = nativeCreate(row, columnIndex);
    }

    /** The size. */
    public long R() {
        return nativeSize(nativePtr);
    }

    /** Removes every element. */
    public void E() {
        nativeRemoveAll(nativePtr);
    }

    /** Appends the row at rowIndex. */
    public void j(long rowIndex) {
        nativeAddRow(nativePtr, rowIndex);
    }

    /** Puts the row at rowIndex at position pos. */
    public void P(long pos, long rowIndex) {
        nativeSetRow(nativePtr, pos, rowIndex);
    }

    /** The value at pos. */
    public Object q(long pos) {
        return nativeGetValue(nativePtr, pos);
    }

    public void k(String value) {
        nativeAddString(nativePtr, value);
    }

    public void z(long pos, String value) {
        nativeInsertString(nativePtr, pos, value);
    }

    public void Q(long pos, String value) {
        nativeSetString(nativePtr, pos, value);
    }

    public void a(byte[] value) {
        nativeAddBinary(nativePtr, value);
    }

    public void r(long pos, byte[] value) {
        nativeInsertBinary(nativePtr, pos, value);
    }

    public void I(long pos, byte[] value) {
        nativeSetBinary(nativePtr, pos, value);
    }

    private static native long nativeCreate(r row, long columnIndex);

    private static native long nativeSize(long nativePtr);

    private static native void nativeRemoveAll(long nativePtr);

    private static native void nativeAddRow(long nativePtr, long rowIndex);

    private static native void nativeSetRow(long nativePtr, long pos, long rowIndex);

    private static native Object nativeGetValue(long nativePtr, long pos);

    private static native void nativeAddString(long nativePtr, String value);

    private static native void nativeInsertString(long nativePtr, long pos, String value);

    private static native void nativeSetString(long nativePtr, long pos, String value);

    private static native void nativeAddBinary(long nativePtr, byte[] value);

    private static native void nativeInsertBinary(long nativePtr, long pos, byte[] value);

    private static native void nativeSetBinary(long nativePtr, long pos, byte[] value);
}
