/*
 * Holds the new_messages_notification setting as a primitive boolean, which reads false when the
 * key is missing. The setter changes only this local copy.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

public class UserSettingsResponse {
    @SerializedName("new_messages_notification")
    private boolean mailNotificationsActive;

    public boolean isMailNotificationsActive() {
        return mailNotificationsActive;
    }

    public void setMailNotificationsActive(boolean mailNotificationsActive) {
        this.mailNotificationsActive = mailNotificationsActive;
    }
}
