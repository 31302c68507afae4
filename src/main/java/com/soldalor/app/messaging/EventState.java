/*
 * Keeps the last applied event timestamp in memory and persists it in private SharedPreferences,
 * loading it once at construction and reloading after every save or clear.
 */
package com.soldalor.app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class EventState {

    private Context context;
    private SharedPreferences sharedPrefs;

    private final String PREFS_NAME = "event_state";
    /**
     * Stored under key "sequence", 0 when absent.
     */
    private Long timestamp;

    public EventState(Context context) {
        this.context = context;
        sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        load();
    }

    /**
     * A missing key yields 0, so a fresh install or a cleared store reads as 0.
     */
    private void load() {
        timestamp = sharedPrefs.getLong("sequence", 0L);
    }

    public void save() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("sequence", timestamp);
        // commit writes synchronously, so the reload that follows reads the value just stored.
        editor.commit();
        load();
    }

    public void clear() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Removes every key in this preferences file, so the reload resets timestamp to 0.
        editor.clear();
        editor.commit();
        load();
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Changes only memory; save must be called for the value to outlive the process.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
