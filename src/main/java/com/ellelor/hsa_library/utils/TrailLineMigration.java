/*
 * Realm migration from version 0 that adds totalAscent, totalDescent and length double fields to
 * TrailLine. The existing rows are not transformed.
 */
package com.ellelor.hsa_library.utils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class TrailLineMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Only version-0 databases change; any IllegalArgumentException from addField is
        // swallowed.
        if(oldVersion == 0){
            try{
                schema.get("TrailLine")
                        .addField("totalAscent", double.class)
                        .addField("totalDescent", double.class)
                        .addField("length", double.class);
            }
            catch(IllegalArgumentException ex){

            }
        }
    }
};
