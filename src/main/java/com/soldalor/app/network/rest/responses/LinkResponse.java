/*
 * Read-only model of a shared link: owner id, shortcode, type, name, description, welcome message,
 * image URLs as a FileResponse, and a creation time. getUserUrl builds a shareable address by
 * appending the shortcode to the url_base_share string resource.
 */
package com.soldalor.app.network.rest.responses;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.soldalor.app.R;

public class LinkResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("shortcode")
    private String shortCode;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("welcome_message")
    private String welcomeMessage;
    @SerializedName("image")
    private FileResponse file;
    /**
     * Primitive long, so a missing created_at reads as 0, never null.
     */
    @SerializedName("created_at")
    private long createdAt;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public FileResponse getFile() {
        return file;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * The Context is used only to resolve the string resource. If shortCode is null, the result
     * ends in the text null, because string concatenation writes null that way.
     */
    public String getUserUrl(Context context) {
        return context.getString(R.string.url_base_share) + getShortCode();
    }
}
