// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

/** Base of the app's models. A stored instance is itself the managed object. */
public abstract class RealmObject implements RealmModel {

    /** Removes this object from the store and from every link and list pointing at it. */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
