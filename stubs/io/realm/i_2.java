// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's DynamicRealm under its obfuscated name; the body is in DynamicRealm.
 */
public class i_2 extends DynamicRealm {

    i_2(RealmConfiguration configuration, FileStore.RawFile raw) {
        super(configuration, raw);
    }
}
