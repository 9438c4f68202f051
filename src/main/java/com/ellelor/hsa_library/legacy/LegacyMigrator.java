package com.ellelor.hsa_library.legacy;

import android.content.Context;

import com.ellelor.hsa_library.model.SchemaVersion;

/**
 * Carries realm files kept at an older schema version up to the current one, creating any that
 * are missing. Only files still in the old form are changed, so running again is harmless. (Map
 * and photo files of the old storage layout are moved by FileStorageHelper.prepareMaps, which
 * MainActivity runs on every start.)
 */
public class LegacyMigrator {

    private final Context context;

    public LegacyMigrator(Context context) {
        this.context = context;
    }

    public void migrate() {
        SchemaVersion.createMissingSchemas(context);
        SchemaVersion.upgradeSchemas(context.getApplicationContext());
    }
}
