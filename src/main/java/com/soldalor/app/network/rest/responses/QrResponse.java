/*
 * Gson fills the three fields from the JSON reply and the getters only read them. A key that the
 * reply lacks stays null.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

public class QrResponse {
    /**
     * "link", "url" or "unassigned".
     */
    @SerializedName("type")
    private String type;
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getUrl() {
        return url;
    }
}
