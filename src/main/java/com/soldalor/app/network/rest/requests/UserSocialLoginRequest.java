/*
 * Social-login body with a provider name, the provider's user id and token, plus profile email,
 * name and image. One constructor copies all six values from a LoginForm and uses the signature of
 * its type as the provider. The other constructor takes the six values directly.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;
import com.soldalor.app.data.models.LoginForm;

public class UserSocialLoginRequest {
    @SerializedName("provider")
    String socialNetwork;
    @SerializedName("provider_user_id")
    String userId;
    @SerializedName("provider_token")
    String token;
    @SerializedName("email")
    String email;
    @SerializedName("name")
    String name;
    @SerializedName("image")
    String image;

    public UserSocialLoginRequest(LoginForm form) {
        // form.getType() must not be null here, because reading signature from null throws a
        // NullPointerException.
        this.socialNetwork = form.getType().signature;
        this.userId = form.getUid();
        this.token = form.getSocialToken();
        this.email = form.getEmail();
        this.name = form.getName();
        this.image = form.getAvatar();
    }

    public UserSocialLoginRequest(String socialNetwork, String userId, String token, String email, String name, String image) {
        this.socialNetwork = socialNetwork;
        this.userId = userId;
        this.token = token;
        this.email = email;
        this.name = name;
        this.image = image;
    }
}
