package com.ellelor.hsa_library.utils;

import io.realm.j0;

/**
 * Calls y0 on the realm for every version pair; oldVersion and newVersion are not checked.
 */
public class SecondRealmMigration implements j0 {
    @Override
    public void a(io.realm.i_2 realm, long oldVersion, long newVersion) {
        realm.y0();
    }
}
