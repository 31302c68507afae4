/*
 * Password-reset body that names the account by one identifier. The private constructor forces
 * callers through byEmail or byMsisdn, and each factory sets its own field and leaves the other
 * null.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class UserResetPasswordRequest {
    @SerializedName("email")
    private String email;
    @SerializedName("msisdn")
    private String msisdn;

    private UserResetPasswordRequest() {
    }

    public static UserResetPasswordRequest byEmail(String email) {
        UserResetPasswordRequest request = new UserResetPasswordRequest();
        request.email = email;
        return request;
    }

    public static UserResetPasswordRequest byMsisdn(String msisdn) {
        UserResetPasswordRequest request = new UserResetPasswordRequest();
        request.msisdn = msisdn;
        return request;
    }
}
