// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's RealmSchema under its obfuscated name; the body is in RealmSchema.
 */
public class r0 extends RealmSchema {

    r0(a_2 realm, FileStore.RawFile raw) {
        super(realm, raw);
    }
}
