// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import java.io.File;
import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for Realm's RealmConfiguration: which file (under the app's files directory), which
 * schema version and which model classes (from the @RealmModule modules) a realm opens.
 */
public class RealmConfiguration {

    /**
     * Gives the absolute path, not the canonical one Realm stores, so any '..' parts or links in
     * the files directory stay in it.
     */
    private final File directory;
    private final String fileName;
    private final long schemaVersion;
    private final Set<Class<? extends RealmModel>> classes;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.fileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.classes = Collections.unmodifiableSet(builder.classes);
    }

    public String getPath() {
        return new File(directory, fileName).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    /** The classes the modules name; empty when no module was given. */
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return classes;
    }

    public static class Builder {
        private File directory;
        private String fileName = "default.realm";
        private long schemaVersion;
        /**
         * With no modules() call, the classes stay an empty set, while Realm falls back to its
         * default module, which holds every model class.
         */
        private Set<Class<? extends RealmModel>> classes = Collections.emptySet();

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = BaseRealm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[additionalModules.length + 1];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.classes = FileStore.moduleClasses(all);
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
