// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

/** Only a type for RealmMigration; no instance is ever made. */
public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
