/*
 * Request body naming a place by display name, place_id and website; all three are set once in the
 * constructor and have no getters.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class PlacesRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("website")
    private String website;

    public PlacesRequest(String name, String placeId, String website) {
        this.name = name;
        this.placeId = placeId;
        this.website = website;
    }
}
