/*
 * Upgrades the local Realm schema one step at a time. Each block handles one starting version and
 * increments oldVersion, so the next block runs in the same call; a version-0 database therefore
 * passes through all three steps in order.
 */
package com.soldalor.app.data.migrations;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class Migrations implements RealmMigration {

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    RealmSchema schema = realm.getSchema();

    // Version 0 stored pictures as an Image class with size-named fields, which are renamed before
    // the class itself is renamed.
    if (oldVersion == 0) {
      schema.get("Image")
          .renameField("size50x50", "image50x50")
          .renameField("size150x150", "image150x150")
          .renameField("size300x300", "image300x300")
          .renameField("size400x400", "image400x400")
          .renameField("size800x800", "image800x800")
          .addField("original", String.class);

      schema.rename("Image", "File");

      // After the rename, the class can only be looked up as File, which also applies to every
      // later block.
      schema.get("File")
          .addPrimaryKey("id");

      // Other models that pointed at the old class get their reference fields renamed from image
      // to file.
      schema.get("Message")
          .renameField("image", "file")
          .removeField("originalUrl");

      schema.get("Conversation")
          .renameField("image", "file");

      schema.get("ConversationUser")
          .renameField("image", "file");

      oldVersion++;
    }

    if (oldVersion == 1) {
      schema.get("File")
          .addField("fileSize", long.class);

      schema.get("File")
          .addField("type", String.class);

      oldVersion++;
    }

    if (oldVersion == 2) {
      schema.get("File")
          .addField("fileName", String.class);

      // Boxed Double fields are nullable in Realm, so messages without a location store null here.
      schema.get("Message")
          .addField("geoLatitude", Double.class)
          .addField("geoLongitude", Double.class);
    }
  }
}
