/*
 * Request body holding a latitude/longitude pair plus type and category filters. The fields are
 * boxed Doubles and Strings, so any of them may be passed as null.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

public class PlacesNearbyRequest {
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("type")
    private String type;
    @SerializedName("category")
    private String category;

    public PlacesNearbyRequest(Double lat, Double lng, String type, String category) {
        this.lat = lat;
        this.lng = lng;
        this.type = type;
        this.category = category;
    }
}
