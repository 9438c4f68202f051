/*
 * Binds the list base p to String elements: each element method casts its argument or result to
 * String and passes the call on to b. h always answers false, and d rejects values of any other
 * type.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operations for string values.
 */
final class v0 extends p<String> {

    v0(BaseRealm realm, OsList osList, Class<String> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object object) {
        // A non-String argument throws ClassCastException here, since the cast comes before b is
        // reached.
        b.k((String) object);
    }

    @Override
    public void m(int location, Object object) {
        b.z(location, (String) object);
    }

    @javax.annotation.Nullable
    @Override
    public String i(int location) {
        return (String) b.q(location);
    }

    @Override
    protected void u(int location, Object object) {
        b.Q(location, (String) object);
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    protected void d(@javax.annotation.Nullable Object value) {
        // null passes without error, and any other non-String throws. An Integer, for example,
        // gives "Acceptable: java.lang.String, actual: java.lang.Integer .".
        if (value == null) {
            return;
        }
        if (!(value instanceof String)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.String",
                    value.getClass().getName()));
        }
    }
}
