// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Live: re-runs its query on access after a commit changed the store. Listeners hear of each such
 * commit on the Looper of the thread that added them (at once on the committing thread if it had none).
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;
    private final Map<RealmChangeListener<RealmResults<E>>, Handler> listeners = new LinkedHashMap<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.rows = query.run();
        this.version = Realm.version;
    }

    private List<E> rows() {
        synchronized (Realm.LOCK) {
            if (version != Realm.version) {
                rows = query.run();
                version = Realm.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        return get(0);
    }

    public boolean deleteAllFromRealm() {
        List<E> all = rows();
        for (E object : all) {
            Realm.delete(object);
        }
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Looper looper = Looper.myLooper();
        synchronized (Realm.LOCK) {
            listeners.put(listener, looper == null ? null : new Handler(looper));
            Realm.observed.add(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        synchronized (Realm.LOCK) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                Realm.observed.remove(this);
            }
        }
    }

    /** Called under Realm.LOCK by a commit; calls for listeners without a Looper go into direct. */
    void notifyListeners(List<Runnable> direct) {
        for (Map.Entry<RealmChangeListener<RealmResults<E>>, Handler> entry : listeners.entrySet()) {
            RealmChangeListener<RealmResults<E>> listener = entry.getKey();
            Runnable call = () -> {
                boolean registered;
                synchronized (Realm.LOCK) {
                    registered = listeners.containsKey(listener);
                }
                if (registered) {
                    listener.onChange(this);
                }
            };
            if (entry.getValue() != null) {
                entry.getValue().post(call);
            } else {
                direct.add(call);
            }
        }
    }
}
