/*
 * The full profile of the signed-in user as the server sends it. Account stores it as JSON in
 * preferences and reads it back with the same Gson, so the SerializedName keys define both the
 * wire format and the stored format. Renaming a key makes values stored under the old key load as
 * null or false.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("email")
    private String email;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("name")
    private String name;
    @SerializedName("username")
    private String username;
    @SerializedName("image")
    private Image image;
    /**
     * A missing key leaves this false, like every boolean here.
     */
    @SerializedName("is_private")
    private boolean isPrivate;
    /**
     * saveFromResponse copies this into Account's own usePassword flag.
     */
    @SerializedName("use_password")
    private boolean usePassword;
    @SerializedName("verified")
    private boolean verified;
    /**
     * Profile address without the scheme, e.g. soldalor.example/anna.
     */
    @SerializedName("url")
    private String url;
    @SerializedName("qr_code_url")
    private String qrCodeUrl;
    @SerializedName("settings")
    private UserSettingsResponse settings;
    /**
     * Names of the features enabled for this account, e.g. "places".
     */
    @SerializedName("features")
    private List<String> features;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getMsisdn() {
        return msisdn;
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

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isUsePassword() {
        return usePassword;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getUrl() {
        return url;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public UserSettingsResponse getSettings() {
        return settings;
    }

    public List<String> getFeatures() {
        return features;
    }

    /**
     * Account types; getValue() is the string of the type field.
     */
    public enum Type {
        /**
         * Account.isType compares getValue() with the type field exactly, so case must match.
         */
        USER("user"),
        ORGANIZATION("organization");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
