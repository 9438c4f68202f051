/*
 * A Realm migration whose migrate method changes nothing, whatever the old and new versions.
 */
package com.ellelor.hsa_library.utils;

import io.realm.RealmMigration;

public class ThirdRealmMigration implements RealmMigration {
    @Override
    public void migrate(io.realm.DynamicRealm realm, long oldVersion, long newVersion) {
        // Nothing to migrate
    }
}
