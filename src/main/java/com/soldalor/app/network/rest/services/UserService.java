/*
 * Declares Retrofit endpoints for the account: reading, creating and updating the user, logging
 * in, social sign-in and update, verification, settings, availability checks and password reset.
 * Login and create both return a LoginResponse, while the other calls that return a user give a
 * UserResponse. Endpoints typed Void expect no response body.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.requests.UserNewPasswordRequest;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.requests.UserResetPasswordRequest;
import com.soldalor.app.network.rest.requests.UserSettingsRequest;
import com.soldalor.app.network.rest.requests.UserSocialLoginRequest;
import com.soldalor.app.network.rest.requests.UserSocialUpdateRequest;
import com.soldalor.app.network.rest.requests.VerifyCodeRequest;
import com.soldalor.app.network.rest.requests.VerifyPasswordRequest;
import com.soldalor.app.network.rest.responses.LoginResponse;
import com.soldalor.app.network.rest.responses.UserResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
    @GET("user")
    Call<UserResponse> getCurrent();

    /**
     * This uses the same body type as create, so only the path separates logging in from
     * registering.
     */
    @POST("user/login")
    Call<LoginResponse> login(@Body UserRequest user);

    @POST("user")
    Call<LoginResponse> create(@Body UserRequest user);

    @POST("user/social")
    Call<UserResponse> createSocial(@Body UserSocialLoginRequest userSocialLoginRequest);

    /**
     * Both verify overloads post to the same path; Java picks one by the static request type, and
     * the body shape sent differs accordingly.
     */
    @POST("user/verify")
    Call<UserResponse> verify(@Body VerifyCodeRequest verifyCodeRequest);

    @POST("user/verify")
    Call<UserResponse> verify(@Body VerifyPasswordRequest verifyPasswordRequest);

    @PUT("user")
    Call<UserResponse> update(@Body UserRequest user);

    @PUT("user/settings")
    Call<Void> updateSettings(@Body UserSettingsRequest userSettingsRequest);

    @PUT("user/social")
    Call<UserResponse> updateSocial(@Body UserSocialUpdateRequest userSocialUpdateRequest);

    /**
     * The number goes out as a query parameter, while checkUsername puts the name into the path,
     * where Retrofit URL-encodes it.
     */
    @GET("user/check/msisdn")
    Call<Void> checkMsisdn(@Query("msisdn") String msisdn);

    @GET("user/check/username/{username}")
    Call<Void> checkUsername(@Path("username") String username);

    @POST("user/password/reset")
    Call<Void> resetPassword(@Body UserResetPasswordRequest userResetPasswordRequest);

    @PUT("user/password")
    Call<Void> setNewPassword(@Body UserNewPasswordRequest userNewPasswordRequest);
}
