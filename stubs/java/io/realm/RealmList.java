// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

import java.util.ArrayList;

/** A to-many link; copyToRealmOrUpdate stores its elements too. */
public class RealmList<E> extends ArrayList<E> {
}
