/*
 * JSON body pairing a device id with a token, written as device_id and token. Gson leaves null
 * fields out.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class SessionTokenRequest {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("token")
    private String token;

    public SessionTokenRequest(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }
}
