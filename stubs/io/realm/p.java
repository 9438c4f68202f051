// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import io.realm.internal.OsList;

/**
 * Stand-in for Realm's ManagedListOperator under its obfuscated name: the value operations of a
 * list column of primitive values (see v0, b_2).
 */
abstract class p<T> {

    final OsList b;

    p(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.b = osList;
    }

    public abstract boolean h();

    public abstract T i(int index);

    public abstract void c(Object value);

    protected abstract void d(Object value);

    public abstract void m(int index, Object value);

    protected abstract void u(int index, Object value);
}
