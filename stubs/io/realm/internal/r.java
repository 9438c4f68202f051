// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

import java.util.Date;

/**
 * Stand-in for Realm's Row under its obfuscated name: one native row's cells. Row extends it.
 */
public interface r {
    Table c();

    long u();

    String w(long columnIndex);

    long getLong(long columnIndex);

    double getDouble(long columnIndex);

    float getFloat(long columnIndex);

    boolean f(long columnIndex);

    Date k(long columnIndex);

    boolean l(long columnIndex);

    OsList h(long columnIndex);

    boolean p(long columnIndex);

    long v(long columnIndex);

    void a(long columnIndex, String value);

    void q(long columnIndex);

    void i(long columnIndex, long value);

    void A(long columnIndex, double value);

    void d(long columnIndex, boolean value);

    void b(long columnIndex, float value);

    void y(long columnIndex, Date value);

    void n(long columnIndex);

    void g(long columnIndex, long value);
}
