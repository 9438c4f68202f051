// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

/**
 * Stand-in for Realm's RealmMigration: changes the stored schema and rows of a realm file from
 * oldVersion to newVersion.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
