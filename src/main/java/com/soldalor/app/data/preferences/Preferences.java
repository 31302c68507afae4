/*
 * Wraps one private SharedPreferences file behind a single shared instance. getReader and
 * getEditor both open that file by PREFERENCES_NAME. The object helpers store values as JSON
 * strings through the Gson instance from GsonRealmBuilder. clear removes every key in the file.
 */
package com.soldalor.app.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldalor.app.network.GsonRealmBuilder;

import java.lang.reflect.Type;

public class Preferences {
    /**
     * Created eagerly when the class loads, so getManager never returns null.
     */
    private static Preferences manager = new Preferences();

    private static final String APP_KEY = "soldalor_";
    private static final String PREFERENCES_NAME = "soldalor_shared_preferences_";
    public static final String REGISTRATION_COMPLETE = "registration_complete";
    public static final String SENT_TOKEN_TO_SERVER = "sent_token_to_server";

    private Preferences() {
    }

    public static Preferences getManager() {
        return manager;
    }

    public SharedPreferences getReader(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return prefs.edit();
    }

    private <T> void putObject(Context context, String key, T object) {
        // commit() writes synchronously on the calling thread, so the JSON is stored before this
        // method returns; its boolean result is dropped.
        getEditor(context).putString(key, GsonRealmBuilder.get().toJson(object)).commit();
    }

    private <T> T getObject(Context context, String key, Type type) {
        String json = getReader(context).getString(key, null);
        return GsonRealmBuilder.get().fromJson(json, type);
    }

    public void clear(Context context) {
        getEditor(context)
                .clear()
                .commit();
    }
}
