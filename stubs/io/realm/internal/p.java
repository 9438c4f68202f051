// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm.internal;

/**
 * Stand-in for Realm's RealmObjectProxy under its obfuscated name: what a generated proxy offers.
 * RealmObjectProxy extends it.
 */
public interface p {

    void S2();

    io.realm.z<?> i5();

    /** A detached copy with the depth it was made at. */
    class a_2<E> {
        public int a;
        public final E b;

        public a_2(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
