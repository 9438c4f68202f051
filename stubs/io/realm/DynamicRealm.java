// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's DynamicRealm: the stored tables of a file by name, as a migration sees them.
 */
public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, FileStore.RawFile raw) {
        super(configuration, null, raw);
    }
}
