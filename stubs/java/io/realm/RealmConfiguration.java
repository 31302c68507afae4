// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    /** Where Realm would keep its file; this store is in memory and writes nothing there. */
    public String getPath() {
        return path;
    }

    public static class Builder {

        // The store is new and empty on every Realm.init, so the version and migration are unused.
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.context.getFilesDir(), "default.realm").getPath());
        }
    }
}
