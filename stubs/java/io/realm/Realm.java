// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One store per process, emptied by init. Objects are stored by reference and keyed by their
 * @PrimaryKey field. A write transaction belongs to a thread: other threads wait for it, and the
 * same thread beginning another one gets an IllegalStateException. Every access synchronizes on
 * LOCK.
 */
public class Realm {

    static final Object LOCK = new Object();
    static Context context;
    static Map<Class<?>, Map<Object, RealmModel>> tables = new LinkedHashMap<>();
    /** Raised by each commit that changed the store; RealmResults re-run their query when it moves. */
    static long version;
    static Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<>());
    private static Thread writer;
    private static List<Object> before;
    private static RealmConfiguration defaultConfiguration;

    private boolean closed;

    /**
     * Replaces the store with an empty one on every call; Realm Java's init only records the
     * context, and data kept on disk survives it.
     */
    public static void init(Context context) {
        synchronized (LOCK) {
            Realm.context = context;
            tables = new LinkedHashMap<>();
            observed = Collections.newSetFromMap(new IdentityHashMap<>());
            writer = null;
            version++;
            LOCK.notifyAll();
        }
    }

    /**
     * A null configuration is kept here; Realm Java throws IllegalArgumentException for it.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Makes a new instance per call; Realm Java hands back the thread's cached instance and counts
     * its opens against close.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        checkOpen();
        synchronized (LOCK) {
            if (writer == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            while (writer != null) {
                try {
                    LOCK.wait();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            writer = Thread.currentThread();
            before = snapshot();
        }
    }

    /** Ends the transaction; if the store changed, listeners are told on their own Looper. */
    public void commitTransaction() {
        List<Runnable> direct = new ArrayList<>();
        synchronized (LOCK) {
            checkInTransaction();
            writer = null;
            LOCK.notifyAll();
            if (snapshot().equals(before)) {
                return;
            }
            version++;
            for (RealmResults<?> results : observed) {
                results.notifyListeners(direct);
            }
        }
        for (Runnable call : direct) {
            call.run();
        }
    }

    /** Stores object, or updates the stored one with its primary key, links included; returns the stored one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (LOCK) {
            checkInTransaction();
            return upsert(object, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E upsert(E object, Map<Object, Object> done) {
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Map<Object, RealmModel> table = tables.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>());
        // A class with no @PrimaryKey field keys every object as null, so later ones overwrite the
        // first one's fields; Realm Java throws IllegalArgumentException for such a class in
        // copyToRealmOrUpdate.
        Object key = null;
        for (Field f : fields(object.getClass())) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                key = get(f, object);
            }
        }
        E stored = (E) table.get(key);
        if (stored == null) {
            // The caller's own object becomes the stored one; Realm Java copies it and leaves the
            // argument unmanaged.
            stored = object;
            table.put(key, (RealmModel) object);
        }
        done.put(object, stored);
        for (Field f : fields(object.getClass())) {
            Object value = get(f, object);
            if (value instanceof RealmModel) {
                value = upsert(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? upsert(element, done) : element);
                }
                value = list;
            }
            set(f, stored, value);
        }
        return stored;
    }

    static void delete(RealmModel object) {
        synchronized (LOCK) {
            checkInTransaction();
            for (Map<Object, RealmModel> table : tables.values()) {
                table.values().removeIf(o -> o == object);
            }
            for (Map<Object, RealmModel> table : tables.values()) {
                for (RealmModel o : table.values()) {
                    for (Field f : fields(o.getClass())) {
                        Object value = get(f, o);
                        if (value == object) {
                            set(f, o, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(e -> e == object);
                        }
                    }
                }
            }
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private static void checkInTransaction() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Every stored object followed by its field values, to tell whether a transaction changed anything. */
    private static List<Object> snapshot() {
        List<Object> all = new ArrayList<>();
        for (Map<Object, RealmModel> table : tables.values()) {
            for (RealmModel o : table.values()) {
                all.add(o);
                for (Field f : fields(o.getClass())) {
                    Object value = get(f, o);
                    all.add(value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value);
                }
            }
        }
        return all;
    }

    /** The value at a field path such as "conversation.id"; null when a link on the way is null. */
    static Object value(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            try {
                object = get(object.getClass().getDeclaredField(name), object);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException("Invalid field name: " + path, e);
            }
        }
        return object;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                fields.add(f);
            }
        }
        return fields;
    }

    private static Object get(Field f, Object object) {
        try {
            f.setAccessible(true);
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object object, Object value) {
        try {
            f.setAccessible(true);
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
