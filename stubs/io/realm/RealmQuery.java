// Stand-in for Realm (realm-android); the class comment below says which part.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmQuery: conditions on the stored fields of one model class. Conditions
 * are joined by AND; or() starts another alternative of the current group, so a.or().b.c means
 * a OR (b AND c); beginGroup()/endGroup() bracket a group. Field names are stored column names or
 * Java field names.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final FileStore.Model model;
    /** Open groups, innermost first; a group is a list of alternatives, each a list of conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.model = realm.store.table(clazz).model;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static Predicate<Object> join(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        for (List<Predicate<Object>> all : group) {
            alternatives.add(new ArrayList<>(all));
        }
        return object -> {
            for (List<Predicate<Object>> all : alternatives) {
                boolean match = true;
                for (Predicate<Object> condition : all) {
                    if (!condition.test(object)) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * The value's type is never checked against the column's type, so a mismatched condition
     * simply never matches, unlike Realm, which throws IllegalArgumentException when the condition
     * is added.
     */
    private RealmQuery<E> test(String fieldName, Predicate<Object> valueTest) {
        FileStore.Col col = model.col(fieldName);
        return add(object -> valueTest.test(col.get(object)));
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(stored, value);
    }

    private static boolean text(Object stored, String value, Case casing, int how) {
        if (stored == null || value == null) {
            return how == 0 && stored == value;
        }
        String s = (String) stored;
        // Lower-cases both strings in full with the default locale, while Realm's case-insensitive
        // matching covers only Latin letters (Basic through Extended B).
        if (casing == Case.INSENSITIVE) {
            s = s.toLowerCase();
            value = value.toLowerCase();
        }
        return how == 0 ? s.equals(value) : how == 1 ? s.contains(value) : s.startsWith(value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return test(fieldName, stored -> text(stored, value, casing, 0));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return test(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return test(fieldName, stored -> !same(stored, value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return test(fieldName, stored -> text(stored, value, casing, 1));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return test(fieldName, stored -> text(stored, value, casing, 2));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return test(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return test(fieldName, stored -> !text(stored, value, Case.SENSITIVE, 0));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> group = groups.peek();
        if (group.get(group.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        group.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Subquery/group without a beginGroup()");
        }
        return add(join(groups.pop()));
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        return new RealmResults<>(realm, clazz, join(groups.peek()), null, null);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
