// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

/**
 * Stand-in for Realm's Row; the obfuscated names are in r, and the real names call them.
 */
public interface Row extends r {

    default Table getTable() { return c(); }

    default long getIndex() { return u(); }

    default String getString(long columnIndex) { return w(columnIndex); }

    default boolean getBoolean(long columnIndex) { return f(columnIndex); }

    default boolean isNull(long columnIndex) { return l(columnIndex); }

    default void setString(long columnIndex, String value) { a(columnIndex, value); }

    default void setNull(long columnIndex) { q(columnIndex); }

    default void setLong(long columnIndex, long value) { i(columnIndex, value); }

    default void setDouble(long columnIndex, double value) { A(columnIndex, value); }

    default void setBoolean(long columnIndex, boolean value) { d(columnIndex, value); }
}
