/*
 * Gson data holder for one named event with free-form properties, a timestamp and a duration,
 * written under the annotated keys; TrackingRequest carries a list of these in its events field.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class EventRequest {
    @SerializedName("event")
    private String event;
    @SerializedName("properties")
    private Map<String,Object> properties;
    @SerializedName("timestamp")
    private Long timestamp;
    @SerializedName("duration")
    private Long duration;

    public EventRequest() {
    }

    public EventRequest(String event, Map<String,Object> properties, Long timestamp, Long duration) {
        this.event = event;
        this.properties = properties;
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
