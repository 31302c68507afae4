/*
 * Read-only invite model with id, link_id, message, user and link, all plain strings. user is
 * mapped as a String, so it must arrive as text and not as a nested object.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

public class InviteResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("message")
    private String message;
    @SerializedName("user")
    private String user;
    @SerializedName("link")
    private String link;

    public String getId() {
        return id;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getMessage() {
        return message;
    }

    public String getUser() {
        return user;
    }

    public String getLink() {
        return link;
    }
}
