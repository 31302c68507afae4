/*
 * Keeps the current session's id and messaging URL in a private SharedPreferences file named
 * session. The constructor loads both values, saveFromSessionResponse copies them from a
 * Gson-parsed Session and writes them, and clear wipes the file and reloads so both become null.
 * createdAt is neither saved nor loaded.
 */
package com.soldalor.app.data.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

public class Session {
    private final String PREFS_NAME = "session";
    private SharedPreferences sharedPrefs;

    private Context context;

    @SerializedName("id") public String id;
    @SerializedName("messaging_url") public String messagingUrl;
    @SerializedName("created_at") public long createdAt;

    public Session(Context context) {
        this.context = context;
        this.sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.load();
    }

    private void load() {
        // These keys must match the ones written in save, or a stored session is lost on the next
        // load.
        this.id = this.sharedPrefs.getString("id", null);
        this.messagingUrl = this.sharedPrefs.getString("messagingURL", null);
    }

    public void saveFromSessionResponse(final Session session) {
        this.id = session.getId();
        this.messagingUrl = session.getMessagingUrl();
        this.save();
    }

    public void save(){
        SharedPreferences.Editor editor = this.sharedPrefs.edit();
        editor.putString("id", id);
        editor.putString("messagingURL", messagingUrl);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following load already sees the new values.
        editor.apply();
    }

    /**
     * Both values must be non-null and non-empty for the session to count.
     */
    public Boolean hasValidSession() {
        return this.id != null && this.messagingUrl != null
                && !this.id.isEmpty() && !this.messagingUrl.isEmpty();
    }

    public void clear() {
        SharedPreferences.Editor editor = this.sharedPrefs.edit();
        editor.clear();
        editor.apply();
        this.load();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessagingUrl() {
        return messagingUrl;
    }

    public void setMessagingUrl(String messagingUrl) {
        this.messagingUrl = messagingUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

}
