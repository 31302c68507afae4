package com.soldalor.app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson for REST bodies and stored objects, Realm models included: they are plain objects
 * whose links never point back, so no field needs excluding.
 */
public class GsonRealmBuilder {
    private static final Gson gson = new GsonBuilder().create();

    public static Gson get() {
        return gson;
    }
}
