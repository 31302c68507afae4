// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
