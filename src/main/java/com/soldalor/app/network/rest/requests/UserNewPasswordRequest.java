/*
 * Password-change body pairing the current password with the new one under current_password and
 * new_password.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class UserNewPasswordRequest {
    @SerializedName("current_password")
    private String currentPassword;
    @SerializedName("new_password")
    private String newPassword;

    public UserNewPasswordRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
