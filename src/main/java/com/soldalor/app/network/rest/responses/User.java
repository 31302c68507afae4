/*
 * A short user record, such as each entry of ConversationResponse's users list. Gson fills the
 * fields, and the getters only read them.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("username")
    private String username;
    @SerializedName("image")
    private Image image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public Image getImage() {
        return image;
    }
}
