/*
 * A place as the server returns it. Gson fills the private fields from the JSON and the getters
 * only read them. Any key absent from the JSON leaves its field null.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;
import com.soldalor.app.data.models.Geometry;

public class PlaceResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("place_id")
    private String placeId;
    /**
     * Null while no link exists for the place yet.
     */
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("name")
    private String name;
    @SerializedName("website")
    private String website;
    @SerializedName("vicinity")
    private String vicinity;
    @SerializedName("icon")
    private String icon;
    @SerializedName("logo")
    private String logo;
    /**
     * Geometry is a data model class, so Gson parses the nested object straight into it.
     */
    @SerializedName("geometry")
    private Geometry geometry;

    public String getId() {
        return id;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getName() {
        return name;
    }

    public String getWebsite() {
        return website;
    }

    public String getVicinity() {
        return vicinity;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogo() {
        return logo;
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
