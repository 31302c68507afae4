/*
 * Batch envelope that groups a list of EventRequest objects with an app session id, a session id,
 * shared properties and a timestamp.
 */
package com.soldalor.app.network.rest.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TrackingRequest {
    @SerializedName("events")
    private List<EventRequest> events;
    @SerializedName("app_session_id")
    private String appSessionId;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("properties")
    private Map<String,Object> properties;
    /**
     * Boxed Long, so a timestamp that is never set stays null instead of becoming 0.
     */
    @SerializedName("timestamp")
    private Long timestamp;

    public TrackingRequest() {
    }

    public TrackingRequest(List<EventRequest> events, String appSessionId, String sessionId, Map<String, Object> properties, Long timestamp) {
        this.events = events;
        this.appSessionId = appSessionId;
        this.sessionId = sessionId;
        this.properties = properties;
        this.timestamp = timestamp;
    }
}
