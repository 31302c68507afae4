/*
 * Read-only image URL model with four of the size keys FileResponse has, with no 300x300 and no
 * original. Each getter returns null for a key that is missing from the JSON.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("50x50")
    private String image50x50;
    @SerializedName("150x150")
    private String image150x150;
    @SerializedName("400x400")
    private String image400x400;
    @SerializedName("800x800")
    private String image800x800;

    public String get150x150() {
        return image150x150;
    }

    public String get400x400() {
        return image400x400;
    }

    public String get50x50() {
        return image50x50;
    }

    public String get800x800() {
        return image800x800;
    }
}
