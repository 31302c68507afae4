/*
 * Body that pairs a password with a code; both are set once in the constructor and written as
 * password and code.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class VerifyPasswordRequest {
    @SerializedName("password")
    private String password;
    @SerializedName("code")
    private String code;

    public VerifyPasswordRequest(String password, String code) {
        this.password = password;
        this.code = code;
    }
}
