// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

import io.realm.ProxyState;

/**
 * Stand-in for Realm's RealmObjectProxy. Generated proxies implement one name of each pair
 * (S2 or realm$injectObjectContext, i5 or realmGet$proxyState); the other one calls it.
 */
public interface RealmObjectProxy extends p {

    @Override
    default void S2() {
        realm$injectObjectContext();
    }

    default void realm$injectObjectContext() {
        S2();
    }

    @Override
    default ProxyState<?> i5() {
        return realmGet$proxyState();
    }

    default ProxyState<?> realmGet$proxyState() {
        return i5();
    }

    /** A detached copy with the depth it was made at, under both sets of field names. */
    class CacheData<E> extends p.a_2<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            super(minDepth, object);
            this.minDepth = minDepth;
            this.object = object;
        }
    }

    /** The same, under the name some proxies use. */
    class CacheEntry<E> extends CacheData<E> {
        public CacheEntry(int minDepth, E object) {
            super(minDepth, object);
        }
    }
}
