/*
 * Verification body that pairs a token with one secret. byCode and byPassword each set the token
 * and exactly one of code or password, and leave the other null. LoginResponse reads a token from
 * the same key.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class VerifyCodeRequest {
    @SerializedName("code")
    private String code;
    @SerializedName("password")
    private String password;
    @SerializedName("token")
    private String verificationToken;

    public static VerifyCodeRequest byCode(String verificationToken, String code) {
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.verificationToken = verificationToken;
        request.code = code;
        return request;
    }

    public static VerifyCodeRequest byPassword(String verificationToken, String password) {
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.verificationToken = verificationToken;
        request.password = password;
        return request;
    }
}
