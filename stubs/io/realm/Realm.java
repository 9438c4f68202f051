// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import android.content.Context;

import java.io.FileNotFoundException;

/**
 * Stand-in for Realm's Realm; the instance body is in b0. getInstance opens (or shares) the store
 * of the configuration's file and creates the file if it is missing.
 */
public class Realm extends b0 {

    private Realm(RealmConfiguration configuration, FileStore store) {
        super(configuration, store);
    }

    /** Records the app context, whose files directory holds the realm files. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration, FileStore.open(configuration));
    }

    /**
     * Runs migration on the closed file from its stored schema version to the configuration's.
     * Throws FileNotFoundException when there is no file and IllegalStateException when it is open.
     */
    public static void migrateRealm(RealmConfiguration configuration, RealmMigration migration) throws FileNotFoundException {
        FileStore.migrate(configuration, migration);
    }
}
