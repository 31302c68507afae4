/*
 * Gson model for the URLs of one stored image: one field per size key plus original, each with a
 * plain getter and setter. The string constants repeat the JSON keys so callers can name a size
 * without writing the literal. No code in this class reads the constants.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

public class FileResponse {
    public static final String ORIGINAL = "original";
    public static final String IMAGE_50x50 = "50x50";
    public static final String IMAGE_150x150 = "150x150";
    public static final String IMAGE_300x300 = "300x300";
    public static final String IMAGE_400x400 = "400x400";
    public static final String IMAGE_800x800 = "800x800";

    /**
     * Each URL field stays null when the response leaves out its key. Callers must therefore check
     * the size they want before using it.
     */
    @SerializedName("50x50")
    private String image50x50;
    @SerializedName("150x150")
    private String image150x150;
    @SerializedName("300x300")
    private String image300x300;
    @SerializedName("400x400")
    private String image400x400;
    @SerializedName("800x800")
    private String image800x800;
    @SerializedName("original")
    private String original;

    public String getImage50x50() {
        return image50x50;
    }

    public void setImage50x50(String image50x50) {
        this.image50x50 = image50x50;
    }

    public String getImage150x150() {
        return image150x150;
    }

    public void setImage150x150(String image150x150) {
        this.image150x150 = image150x150;
    }

    public String getImage300x300() {
        return image300x300;
    }

    public void setImage300x300(String image300x300) {
        this.image300x300 = image300x300;
    }

    public String getImage400x400() {
        return image400x400;
    }

    public void setImage400x400(String image400x400) {
        this.image400x400 = image400x400;
    }

    public String getImage800x800() {
        return image800x800;
    }

    public void setImage800x800(String image800x800) {
        this.image800x800 = image800x800;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
