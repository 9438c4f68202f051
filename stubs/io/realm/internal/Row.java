package io.realm.internal;

import java.util.Date;

/**
 * Stand-in for Realm's Row; the obfuscated names are in r, and the real names call them.
 */
public interface Row extends r {

    default Table getTable() { return c(); }

    default long getIndex() { return u(); }

    default String getString(long columnIndex) { return w(columnIndex); }

    default boolean getBoolean(long columnIndex) { return f(columnIndex); }

    default Date getDate(long columnIndex) { return k(columnIndex); }

    default boolean isNull(long columnIndex) { return l(columnIndex); }

    default OsList getModelList(long columnIndex) { return h(columnIndex); }

    default boolean isNullLink(long columnIndex) { return p(columnIndex); }

    default long getLink(long columnIndex) { return v(columnIndex); }

    default void setString(long columnIndex, String value) { a(columnIndex, value); }

    default void setNull(long columnIndex) { q(columnIndex); }

    default void setLong(long columnIndex, long value) { i(columnIndex, value); }

    default void setDouble(long columnIndex, double value) { A(columnIndex, value); }

    default void setBoolean(long columnIndex, boolean value) { d(columnIndex, value); }

    default void setFloat(long columnIndex, float value) { b(columnIndex, value); }

    default void setDate(long columnIndex, Date value) { y(columnIndex, value); }

    default void nullifyLink(long columnIndex) { n(columnIndex); }

    default void setLink(long columnIndex, long value) { g(columnIndex, value); }
}
