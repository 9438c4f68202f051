package com.ellelor.hsa_library.utils;

import io.realm.RealmMigration;

/**
 * Calls getSchema on the realm for every version pair; oldVersion and newVersion are not checked.
 */
public class SecondRealmMigration implements RealmMigration {
    @Override
    public void migrate(io.realm.DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }
}
