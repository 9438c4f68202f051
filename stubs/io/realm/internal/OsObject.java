// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

/**
 * Stand-in for Realm's OsObject: creating a row goes to Realm's native core, which this stand-in
 * does not ship (the file store in io.realm does not use these internals).
 */
public class OsObject {

    public static long createRow(Table table) {
        return nativeCreateNewObject(table.getNativePtr());
    }

    private static native long nativeCreateNewObject(long tablePtr);
}
