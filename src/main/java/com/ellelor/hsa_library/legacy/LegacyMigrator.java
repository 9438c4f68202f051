package com.ellelor.hsa_library.legacy;

import android.content.Context;

import com.ellelor.hsa_library.model.SchemaVersion;
import com.ellelor.hsa_library.utils.FileStorageHelper;

/**
 * Carries data kept in the app's older forms into the current ones: map and photo files from the
 * old storage layout into per-trail folders, and realm files at an older schema version up to
 * the current one. Both steps only act on what is still in the old form, so running again is
 * harmless.
 */
public class LegacyMigrator {

    private final Context context;

    public LegacyMigrator(Context context) {
        this.context = context;
    }

    public void migrate() {
        new FileStorageHelper().prepareMaps(context);
        SchemaVersion.createMissingSchemas(context);
        SchemaVersion.upgradeSchemas(context.getApplicationContext());
    }
}
