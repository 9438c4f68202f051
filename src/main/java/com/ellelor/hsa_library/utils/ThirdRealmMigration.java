package com.ellelor.hsa_library.utils;

import io.realm.j0;

/**
 * Leaves data unchanged for every version step.
 */
public class ThirdRealmMigration implements j0 {
    @Override
    public void a(io.realm.i_2 realm, long oldVersion, long newVersion) {
        // Nothing to migrate
    }
}
