// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmResults: the rows of a query, live: they are looked up again after the
 * realm's tables change. Iteration goes over the rows as they were when it began.
 */
public class RealmResults<E> extends AbstractList<E> {

    final Realm realm;
    final Class<E> clazz;
    private final Predicate<Object> filter;
    private final String[] fields;
    private final Sort[] orders;
    private List<E> rows;
    private long seen;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Object> filter, String[] fields, Sort[] orders) {
        this.realm = realm;
        this.clazz = clazz;
        this.filter = filter;
        this.fields = fields;
        this.orders = orders;
    }

    private List<E> rows() {
        FileStore store = realm.store;
        if (rows == null || seen != store.modCount) {
            rows = store.select(clazz, filter, fields, orders);
            seen = store.modCount;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** Deletes every row of these results from the realm file. */
    public boolean deleteAllFromRealm() {
        List<E> all = rows();
        if (all.isEmpty()) {
            return false;
        }
        realm.store.remove(new ArrayList<>(all));
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String fieldName : fieldNames) {
            realm.store.table(clazz).model.col(fieldName);
        }
        return new RealmResults<>(realm, clazz, filter, fieldNames, sortOrders);
    }
}
