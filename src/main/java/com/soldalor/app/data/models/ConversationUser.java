/*
 * Realm-persisted conversation participant, keyed by a required string id, with a display name, a
 * username and an optional File. Conversation reads this user's 150x150 image as the picture of
 * direct chats.
 */
package com.soldalor.app.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ConversationUser extends RealmObject {
  @PrimaryKey
  @Required
  private String id;
  private String name;
  private String username;
  private File file;

  public ConversationUser() {
    // Realm requires a public empty constructor
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public String getUsername() {
    return username;
  }

  public File getFile() {
    return file;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setFile(File file) {
    this.file = file;
  }
}
