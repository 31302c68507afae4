/*
 * Builds user bodies for three kinds of call through static factories: newLogin sends only email
 * and msisdn, newCreate adds a name and the USER type value from UserResponse.Type, and newEdit
 * sends profile fields with type, email and msisdn null. The two shorter constructors copy
 * PLATFORM into platform, while the seven-argument constructor used by newEdit leaves platform
 * null.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;
import com.soldalor.app.network.rest.responses.UserResponse;

public class UserRequest {
    /**
     * Not static, so each instance holds its own copy; only the first two constructors copy it
     * into the serialized platform field.
     */
    String PLATFORM = "android";
    @SerializedName("platform")
    private String platform;
    @SerializedName("email")
    private String email;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("username")
    private String username;
    @SerializedName("is_private")
    private Boolean isPrivate;
    @SerializedName("image")
    private String image;

    public UserRequest(String email, String msisdn) {
        this.platform = PLATFORM;
        this.email = email;
        this.msisdn = msisdn;
    }

    public UserRequest(String type, String email, String msisdn, String name) {
        this.platform = PLATFORM;
        this.type = type;
        this.email = email;
        this.msisdn = msisdn;
        this.name = name;
    }

    /**
     * isPrivate is a primitive boolean parameter here, so every edit body carries an is_private
     * value, while the other constructors leave the Boolean field null.
     */
    public UserRequest(String type, String email, String msisdn, String name, String username, boolean isPrivate, String image) {
        this.type = type;
        this.email = email;
        this.msisdn = msisdn;
        this.name = name;
        this.username = username;
        this.isPrivate = isPrivate;
        this.image = image;
    }

    public static UserRequest newLogin(String email, String msisdn) {
        return new UserRequest(email, msisdn);
    }

    public static UserRequest newCreate(String email, String msisdn, String name) {
        return new UserRequest(UserResponse.Type.USER.getValue(), email, msisdn, name);
    }

    public static UserRequest newEdit(String name, String username, boolean isPrivate, String image){
        return new UserRequest(null,null,null, name, username, isPrivate, image);
    }
}
