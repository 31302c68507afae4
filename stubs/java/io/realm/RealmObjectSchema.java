// Stands in for Realm Java (io.realm), which no registry here serves: an in-memory object store
// written from the app's callers.
package io.realm;

/** Only a type for RealmMigration; no instance is ever made. */
public abstract class RealmObjectSchema {
    public abstract RealmObjectSchema renameField(String currentFieldName, String newFieldName);

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType);

    public abstract RealmObjectSchema removeField(String fieldName);

    public abstract RealmObjectSchema addPrimaryKey(String fieldName);
}
