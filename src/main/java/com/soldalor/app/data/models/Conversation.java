/*
 * Realm-persisted chat conversation, keyed by a required string id, with its participants as a
 * RealmList of ConversationUser and an optional File for its picture. Besides plain accessors, it
 * keeps the last message text and time. getImageURL picks the picture to show from the type
 * string, and in direct chats it uses the signed-in account id to tell the other participant
 * apart.
 */
package com.soldalor.app.data.models;

import com.soldalor.app.SoldalorApp;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class Conversation extends RealmObject {
  @PrimaryKey
  @Required
  private String id;
  private String name;
  private String linkId;
  private File file;
  private String type;
  private RealmList<ConversationUser> users;
  private String lastMessage;
  private long createdAt;
  private boolean isArchived;
  private long lastMessageDate;

  /**
   * Expected values of the type field; getImageURL switches on them.
   */
  public static final String TYPE_TOPIC = "topic";
  public static final String TYPE_DIRECT = "direct";
  public static final String TYPE_GROUP = "group";
  public static String FIELD_TYPE = "type";

  public Conversation() {
  }

  public String getId() {
    return id;
  }

  public String getLinkId() {
    return linkId;
  }

  public String getName() {
    return name;
  }

  public File getFile() {
    return file;
  }

  public RealmList<ConversationUser> getUsers() {
    return users;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public boolean isArchived() {
    return isArchived;
  }

  public long getLastMessageDate() {
    return lastMessageDate;
  }

  public void setLastMessageDate(long lastMessageDate) {
    this.lastMessageDate = lastMessageDate;
  }

  public String getLastMessage() {
    return lastMessage;
  }

  public void setLastMessage(String lastMessage) {
    this.lastMessage = lastMessage;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLinkId(String linkId) {
    this.linkId = linkId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public void setUsers(RealmList<ConversationUser> users) {
    this.users = users;
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public void setIsArchived(boolean isArchived) {
    this.isArchived = isArchived;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Returns a 150x150 image URL, taken from a participant for direct chats and from the
   * conversation's own file otherwise.
   */
  public String getImageURL() {
    switch (getType()) {
      case TYPE_DIRECT : {
        // Direct conversations show the other participant's picture
        ConversationUser second = null;
        // Every user whose id differs from the current account overwrites second, so the last such
        // user in list order wins. If all users match the account, the method returns null.
        for (ConversationUser user : getUsers()) {
          String myUid = SoldalorApp.getAccount().getId();
          if (!user.getId().equals(myUid)) {
            second = user;
          }
        }

        return second != null ? second.getFile().getImage150x150() : null;
      }
      // Group chats and any unrecognized type use the conversation's own file.
      case TYPE_GROUP :
      default : return getFile().getImage150x150();
    }
  }
}
