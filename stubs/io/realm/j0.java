// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's RealmMigration under its obfuscated name, with migrate as a(..).
 */
public interface j0 extends RealmMigration {
    void a(i_2 realm, long oldVersion, long newVersion);

    @Override
    default void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        a((i_2) realm, oldVersion, newVersion);
    }
}
