/*
 * Social update body that takes email and name from the caller and reads the provider, provider
 * user id and token from a LoginForm. Unlike UserSocialLoginRequest, it sends no image.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;
import com.soldalor.app.data.models.LoginForm;

public class UserSocialUpdateRequest {
    @SerializedName("provider")
    String socialNetwork;
    @SerializedName("email")
    String email;
    @SerializedName("name")
    String name;
    @SerializedName("provider_user_id")
    String userId;
    @SerializedName("provider_token")
    String token;

    public UserSocialUpdateRequest(String email, String name, LoginForm form) {
        this.socialNetwork = form.getType().signature;
        this.email = email;
        this.name = name;
        this.userId = form.getUid();
        this.token = form.getSocialToken();
    }
}
