/*
 * Realm migration for MySkuDetails that runs version steps in sequence. Step 0 adds an iosId
 * field, filled for each row by looking up its selectionId through AppDataManager with the stored
 * Context. Step 1 adds a purchaseToken field. The Context must be supplied at construction,
 * because the transform needs it.
 */
package com.ellelor.hsa_library.utils;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class SkuDetailsIosIdMigration implements RealmMigration {
    /**
     * Context passed to AppDataManager inside the transform.
     */
    Context context;
    public SkuDetailsIosIdMigration(Context c){
        context = c;

    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            try{
                // Any IllegalArgumentException from this chain is swallowed, and execution
                // continues with the next step.
                schema.get("MySkuDetails")
                        .addField("iosId", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject dynamicRealmObject) {
                                String selectionId = dynamicRealmObject.getString("selectionId");
                                // An AppDataManager is constructed before the static lookup; the
                                // new instance itself is not kept.
                                new AppDataManager(context);
                                String iosId = AppDataManager.findTrailIdentifier(context, selectionId);
                                dynamicRealmObject.setString("iosId", iosId);
                            }
                        });
            } catch(IllegalArgumentException ex){

            }
            // Moving to 1 lets a version-0 database also run the purchaseToken step below.
            oldVersion++;
        }

        // Reached directly by version-1 databases, or after the step above has run.
        if (oldVersion == 1) {
            try{
                schema.get("MySkuDetails")
                        .addField("purchaseToken", String.class);
            } catch(IllegalArgumentException ex){

            }
        }

    }
};
