/*
 * Describes the current device for a session call: each field except platform is filled from
 * DeviceInfoUtil when the object is built, and platform is fixed to android.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;
import com.soldalor.app.utils.DeviceInfoUtil;

public class SessionRequest {
    @SerializedName("device_id")
    private String deviceId = DeviceInfoUtil.getDeviceId();
    @SerializedName("platform")
    private String platform = "android";
    @SerializedName("model")
    private String model = DeviceInfoUtil.getModel();
    @SerializedName("build")
    private int build = DeviceInfoUtil.getBuild();
    @SerializedName("name")
    private String name = DeviceInfoUtil.getName();
}
