// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

/**
 * Stand-in for Realm's RealmList. A list held by a managed object is managed: an unmanaged object
 * added to it is first stored in the same realm file, as Realm does.
 */
public class RealmList<E> extends ArrayList<E> {

    /** The store of the owning object, or null for an unmanaged list. */
    transient FileStore store;

    public RealmList() {
    }

    public boolean isManaged() {
        return store != null;
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        return store == null || element == null ? element : (E) store.copyIn(element, new IdentityHashMap<>());
    }

    @Override
    public boolean add(E element) {
        return super.add(managed(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, managed(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        boolean changed = false;
        for (E element : new ArrayList<>(elements)) {
            changed |= add(element);
        }
        return changed;
    }

    void addUnchecked(E element) {
        super.add(element);
    }

    void setUnchecked(int index, E element) {
        super.set(index, element);
    }

    void removeUnchecked(int index) {
        super.remove(index);
    }

    /** The form the generated proxies use for a list column; the list takes the realm's store. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.store = realm == null ? null : realm.store;
    }
}
