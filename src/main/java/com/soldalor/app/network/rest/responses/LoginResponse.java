/*
 * Gson reads the token key into verificationToken. The two flags are primitives, so each reads
 * false when its key is absent.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("token")
    private String verificationToken;
    @SerializedName("use_password")
    private boolean usePassword;
    @SerializedName("existing")
    private boolean existing;

    public String getVerificationToken() {
        return verificationToken;
    }

    public boolean isExisting() {
        return existing;
    }

    public boolean isUsePassword() {
        return usePassword;
    }
}
