// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.c_2;

/**
 * Stand-in for Realm's RealmSchema. In a migration it reads and changes the stored tables of the
 * file; the schema of a typed Realm is read only.
 */
public class RealmSchema {

    private final BaseRealm realm;
    private final FileStore.RawFile raw;

    RealmSchema(BaseRealm realm, FileStore.RawFile raw) {
        this.realm = realm;
        this.raw = raw;
    }

    private FileStore.RawFile tables() {
        if (raw == null) {
            throw new UnsupportedOperationException("The schema of a typed Realm cannot be changed; use a migration.");
        }
        return raw;
    }

    /** The stored table named className, or null when there is none. */
    public RealmObjectSchema get(String className) {
        FileStore.RawTable table = tables().tables.get(className);
        return table == null ? null : new RealmObjectSchema(table);
    }

    /** Adds an empty table named className. */
    public RealmObjectSchema create(String className) {
        if (tables().tables.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        FileStore.RawTable table = new FileStore.RawTable(className);
        raw.tables.put(className, table);
        return new RealmObjectSchema(table);
    }

    /** Column info comes from generated proxies, which this store does not use. */
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("no generated proxies in this store: " + clazz.getName());
    }

    public c_2 i(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }

    public c_2 j(String className) {
        throw new UnsupportedOperationException("no generated proxies in this store: " + className);
    }

    public Table n(String className) {
        return new Table(className);
    }

    /** Whether column info can be looked up (never, with no proxies). */
    public boolean o() {
        return false;
    }
}
