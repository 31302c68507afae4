/*
 * Request body holding only the link id; Gson writes it as {"link_id": ...}.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class ConversationRequest {
    @SerializedName("link_id")
    private String linkId;

    public ConversationRequest(String linkId) {
        this.linkId = linkId;
    }
}
