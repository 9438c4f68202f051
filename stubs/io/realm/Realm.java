// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's Realm. getInstance opens (or shares) the store of the configuration's file
 * and creates the file if it is missing. Objects are the app's model instances; a managed object
 * is the one the store holds, so its setters write through and commitTransaction writes the file.
 */
public class Realm extends BaseRealm {

    private Realm(RealmConfiguration configuration, FileStore store) {
        super(configuration, store, null);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
    }

    /** Ends the transaction and writes the file. */
    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return store.create(clazz);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObject(clazz);
    }

    /** Stores a copy of object (and of the unmanaged objects it links to) and returns it. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) store.copyIn(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkIfValid();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add((E) store.copyIn(object, copies));
        }
        return managed;
    }

    /** Stores object as copyToRealm does, without returning the stored copy. */
    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        copyToRealm(new ArrayList<RealmModel>(objects));
    }

    /** A deep unmanaged copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        if (object == null || !RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) FileStore.copyOut(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> unmanaged = new ArrayList<>();
        for (E object : objects) {
            unmanaged.add((E) FileStore.copyOut(object, copies));
        }
        return unmanaged;
    }

    /** The table of clazz, as the generated proxies see it. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        return new Table(store.table(clazz).model.table);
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
