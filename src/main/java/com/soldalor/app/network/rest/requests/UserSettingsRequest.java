/*
 * Update body for a single user setting: create turns a Type constant into its wire string and
 * pairs it with any value. Type has one constant, new_messages_notification.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class UserSettingsRequest {
    @SerializedName("type")
    private String type;
    /**
     * Declared as Object so the same body can carry a boolean, string or number; Gson writes it
     * using the runtime type of the value.
     */
    @SerializedName("value")
    private Object value;

    private UserSettingsRequest() {
    }

    public static UserSettingsRequest create(Type type, Object value) {
        UserSettingsRequest request = new UserSettingsRequest();
        request.type = type.getValue();
        request.value = value;
        return request;
    }

    public enum Type {
        new_messages_notification("new_messages_notification");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
