// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmResults; the body is in q0.
 */
public class RealmResults<E> extends q0<E> {

    RealmResults(b0 realm, Class<E> clazz, Predicate<Object> filter, String[] fields, Sort[] orders) {
        super(realm, clazz, filter, fields, orders);
    }
}
