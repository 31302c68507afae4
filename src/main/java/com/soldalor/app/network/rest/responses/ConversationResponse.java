/*
 * A conversation as the server returns it. Gson fills the fields through their SerializedName
 * keys, and with only getters nothing else sets them.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    /**
     * Milliseconds since the epoch, like the event timestamps.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("name")
    private String name;
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("image")
    private Image image;
    /**
     * Null when the JSON has no users entry, since Gson leaves missing keys at their defaults.
     */
    @SerializedName("users")
    private List<User> users;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public String getLinkId() {
        return linkId;
    }

    public Image getImage() {
        return image;
    }

    public List<User> getUsers() {
        return users;
    }
}
