/*
 * Models one analytics event as a name, a property map, a creation time in epoch milliseconds and
 * a duration, and turns it into an EventRequest for upload. An event built with a Tracking parent
 * can be timed: track() stores the time elapsed since creation and queues the event with that
 * parent. The parent field is transient, so Gson leaves it out of the persisted queue.
 */
package com.soldalor.app.tracking;

import com.soldalor.app.network.rest.requests.EventRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Event {
    private String event;

    private Map<String, Object> properties = new HashMap<>();
    private Long timestamp = new Date().getTime();
    private Long duration = new Long(0);
    private transient Tracking parent;

    public Event() {

    }

    public Event(String event) {
        this.event = event;
    }

    public Event(String event, HashMap<String, Object> properties){
        this.event = event;
        this.properties = properties;
    }

    public Event(Tracking parent, String event){
        this.parent = parent;
        this.event = event;
    }

    public Event(Tracking parent, String event, HashMap<String, Object> properties){
        this.parent = parent;
        this.event = event;
        this.properties = properties;
    }

    public EventRequest toRequestObject(){
        return new EventRequest(event, properties, timestamp, duration);
    }

    /**
     * Only events built with a parent can call this; without one, parent is null and addToQueue
     * throws NullPointerException.
     */
    public void track(){
        this.setDuration();
        parent.addToQueue(this);
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setProperty(String key, Object value){
        properties.put(key, value);
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    public void setTimestamp(Long date){
        this.timestamp = date;
    }

    public void setDuration(){
        // Example: a timestamp of 1000 and a current time of 3500 give a duration of 2500 ms.
        this.duration = new Date().getTime() - this.timestamp;
    }

    public void setDuration(Long duration){
        this.duration = duration;
    }
}
