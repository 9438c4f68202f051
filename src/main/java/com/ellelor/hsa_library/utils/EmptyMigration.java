/*
 * Realm migration that fetches the schema but changes nothing, leaving every stored class as it
 * is.
 */
package com.ellelor.hsa_library.utils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class EmptyMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }
};
