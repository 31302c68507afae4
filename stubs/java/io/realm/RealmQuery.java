// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/** Conditions on Java field names, joined by AND; a name may follow links ("conversation.id"). */
public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A non-numeric field just fails the test here; Realm Java throws IllegalArgumentException
        // for a field of the wrong type.
        return add(fieldName, v -> v instanceof Number && ((Number) v).doubleValue() == value);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return add(fieldName, v -> v instanceof Number && ((Number) v).doubleValue() < value);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        // An unknown field name fails only when the query runs; Realm Java rejects it in the call
        // that adds the condition.
        conditions.add(object -> test.test(Realm.value(object, fieldName)));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = (a, b) -> {
            Object x = Realm.value(a, fieldName);
            Object y = Realm.value(b, fieldName);
            if (x == null || y == null) {
                return x == y ? 0 : x == null ? -1 : 1;
            }
            return ((Comparable<Object>) x).compareTo(y);
        };
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    List<E> run() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.LOCK) {
            Map<Object, RealmModel> table = Realm.tables.get(clazz);
            if (table != null) {
                for (RealmModel object : table.values()) {
                    if (conditions.stream().allMatch(c -> c.test(object))) {
                        rows.add(clazz.cast(object));
                    }
                }
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }
}
