// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import io.realm.internal.OsList;

/**
 * Stand-in for Realm's RealmList; the body is in i0.
 */
public class RealmList<E> extends i0<E> {

    public RealmList() {
    }

    /** The form the generated proxies use for a list column; the list takes the realm's store. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.store = realm == null ? null : realm.store;
    }
}
