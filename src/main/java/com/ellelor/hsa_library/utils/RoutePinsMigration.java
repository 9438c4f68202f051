/*
 * Realm migration from schema version 0 that adds a RoutePin class and gives each ParseRoute a
 * pinInfo string derived from its existing pins string. Each pin keeps its two coordinates and
 * gains an order index plus three zero-filled numbers. Only version 0 is handled; other versions
 * pass through unchanged.
 */
package com.ellelor.hsa_library.utils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RoutePinsMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Only databases still at version 0 are changed.
        if(oldVersion == 0){
            // An IllegalArgumentException anywhere in this chain stops the remaining steps and is
            // swallowed, so migrate still returns normally.
            try{
                schema.create("RoutePin")
                        .addField("latitude", double.class)
                        .addField("longitude", double.class)
                        .addField("order", int.class)
                        .addField("ascent", double.class)
                        .addField("descent", double.class)
                        .addField("length", double.class);

                schema.get("ParseRoute")
                        .addField("pinInfo", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject dynamicRealmObject) {
                                // pins is expected to hold pins separated by "::", each as
                                // comma-separated coordinates; only the first two values of each
                                // pin are read.
                                String pins = dynamicRealmObject.getString("pins");
                                String pinInfo;
                                if(pins != null){
                                    String[] pinsArray = pins.split("::");
                                    // The first pin gets order 0, so it is built before the loop,
                                    // which then starts at index 1.
                                    String[] coordinates = pinsArray[0].split(",");
                                    pinInfo = coordinates[0] + "," + coordinates[1] + ",0,0,0,0";
                                    for(int ii = 1; ii < pinsArray.length; ii++){
                                        coordinates = pinsArray[ii].split(",");
                                        // For example, "1.5,2.5::3.5,4.5" becomes
                                        // "1.5,2.5,0,0,0,0::3.5,4.5,1,0,0,0", with the loop index
                                        // as the third value.
                                        pinInfo += "::" + coordinates[0] + "," + coordinates[1] + "," + ii + ",0,0,0";
                                    }
                                }
                                else{
                                    // Routes without pins keep a null pinInfo.
                                    pinInfo = null;
                                }
                                dynamicRealmObject.setString("pinInfo", pinInfo);
                            }
                        });
            }
            catch(IllegalArgumentException ex){

            }
        }
    }
};
