/*
 * Makes Gson read each value into a whole JsonElement tree first and then convert that tree with
 * the adapter Gson would otherwise have used. Writing goes straight to that adapter. The wrapper
 * is made null safe, so JSON null reads as null and a null value is written as null without
 * reaching the delegate.
 */
package com.soldalor.app.network.rest.custom;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads each value as a JsonElement tree before handing it to the delegate adapter.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // Asking for the delegate past this factory returns the next matching adapter instead of
        // this one, which avoids wrapping itself endlessly.
        final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader in) throws IOException {

                // The full element is parsed before conversion, so the delegate works on a tree
                // rather than the raw stream.
                JsonElement tree = elementAdapter.read(in);

                return (T)delegate.fromJsonTree(tree);
            }
        }.nullSafe();
    }
}
