// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import java.util.Collections;

/**
 * Stand-in for Realm's RealmObject, the base class of the app's models. A managed object is the
 * instance stored in an open realm file (see FileStore); an unmanaged one is a plain object.
 */
public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null while it is unmanaged. */
    transient FileStore realmStore;
    /** True once the object was deleted from its store. */
    transient boolean realmRemoved;

    /** Deletes this object from its realm file (written on the next commit). */
    public void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realmRemoved) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.remove(Collections.singleton(this));
    }

    /**
     * A clone is another instance, so it is not the stored one: it starts unmanaged.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        RealmObject copy = (RealmObject) super.clone();
        copy.realmStore = null;
        copy.realmRemoved = false;
        return copy;
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realmStore != null;
    }

    public static boolean isValid(RealmModel object) {
        if (!(object instanceof RealmObject)) {
            return object != null;
        }
        RealmObject realmObject = (RealmObject) object;
        return realmObject.realmStore == null || !realmObject.realmRemoved;
    }
}
