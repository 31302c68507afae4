/*
 * Acts as a singleton analytics hub. Its track methods log events to Firebase Analytics and the
 * Facebook app events logger, and also append them to a JSON queue kept in SharedPreferences. The
 * queue goes up as one TrackingRequest through TrackingService once it holds ten events, and once
 * from a timer ten seconds after construction. setup() must run before getSharedInstance() returns
 * anything but null. addToQueue and flush are synchronized on the instance, so queue writes and
 * uploads from caller threads and the timer thread do not interleave. Timed events come from
 * trackWithDuration and queue themselves only when their own track() is called.
 */
package com.soldalor.app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.network.rest.requests.EventRequest;
import com.soldalor.app.network.rest.requests.TrackingRequest;
import com.soldalor.app.network.rest.responses.UserResponse;
import com.soldalor.app.network.rest.services.TrackingService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class Tracking {
    /**
     * Null until setup() runs; each setup() call replaces the instance, and each new instance
     * schedules its own delayed flush.
     */
    private static Tracking sharedInstance;
    // Firebase instance variables
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppEventsLogger mFBLogger;
    private final String PREFS_NAME = "tracking";
    /**
     * New random id for each Tracking instance, sent with every upload.
     */
    private String appSessionId = UUID.randomUUID().toString();
    /**
     * Global properties from setProperty, sent whole with every upload rather than stored per
     * event, and held only in memory.
     */
    private Map<String, Object> properties = new HashMap<>();
    /**
     * Field initializers run before the constructor, so SoldalorApp.get() must already return a
     * context.
     */
    private Context context = SoldalorApp.get();
    /**
     * Private prefs file for the queue; clearQueue wipes every key in it.
     */
    private SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);


    public static final String LEAD_TYPE_MSISDN = "msisdn";
    public static final String LEAD_TYPE_EMAIL = "email";

    public static void setup(){
        sharedInstance = new Tracking();
    }

    public static Tracking getSharedInstance() {
        return sharedInstance;
    }

    public Tracking(){
        // Both SDK loggers are bound to the app context taken in the field initializers.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        mFBLogger = AppEventsLogger.newLogger(this.context);
        // Fires once, 10 seconds after construction, on the timer's own thread. It does not
        // repeat, and the thread ends after it.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Tracking.this.flush();
                timer.cancel();
            }
        }, 10000l);

    }

    public void setProperty(String key, Object value){
        this.properties.put(key, value);
    }

    public void track(String event, HashMap<String, Object> properties){
        // The same properties map is queued and converted to the Bundle sent to both SDKs.
        this.addToQueue(new Event(event, properties));
        Bundle bundle = this.toBundle(properties);
        this.mFirebaseAnalytics.logEvent(event, bundle);
        this.mFBLogger.logEvent(event, bundle);
    }

    /**
     * Every value becomes a string through toString(), so a null value throws
     * NullPointerException. Example: {"price": 3} gives price="3".
     */
    public static Bundle toBundle(HashMap<String, Object> properties){
        Bundle bundle = new Bundle();
        for (String key : properties.keySet()) {
            bundle.putString(key, properties.get(key).toString());
        }
        return bundle;
    }

    /**
     * Sends an empty Bundle to Firebase and no parameters to Facebook, then queues the event with
     * no properties.
     */
    public void track(String event){
        mFirebaseAnalytics.logEvent(event, new Bundle());
        mFBLogger.logEvent(event);
        this.addToQueue(new Event(event));
    }


    /**
     * The queued lead event keys the user value by the type itself. Example: type LEAD_TYPE_EMAIL
     * gives {"email": user}.
     */
    public void trackLead(String user, String type) {
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("login_method", type);
        mFirebaseAnalytics.logEvent("login_lead", firebaseBundle);
        mFBLogger.logEvent("login_lead");

        HashMap<String, Object> properties = new HashMap<>();
        properties.put(type, user);
        this.addToQueue(new Event("lead", properties));

    }

    /**
     * Clears the Facebook user id set at login or signup before queuing the logout event.
     */
    public void trackLogout(){
        mFirebaseAnalytics.logEvent("logout", new Bundle());
        mFBLogger.logEvent("logout");
        AppEventsLogger.clearUserID();
        this.addToQueue(new Event("logout"));
    }

    /**
     * userResponse must be non-null because its type becomes a Firebase user property. The queued
     * keys are user_ID and method.
     */
    public void trackLogin(String user, String type, UserResponse userResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("login_method", type);
        mFirebaseAnalytics.setUserId(user);
        mFirebaseAnalytics.setUserProperty("type", userResponse.getType());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);

        Bundle params = new Bundle();
        params.putString("login_method", type);
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
        AppEventsLogger.setUserID(user);
        mFBLogger.logEvent("login", params);


        HashMap<String, Object> properties = new HashMap<>();
        properties.put("user_ID", user);
        properties.put("method", type);
        this.addToQueue(new Event("login", properties));
    }

    /**
     * Firebase gets the standard SIGN_UP event. Facebook gets the completed-registration event,
     * with the user as content id and success set to 1. The queued signup event stores userID and
     * method.
     */
    public void trackSignup(String user, String type, UserResponse userResponse) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, type);
        mFirebaseAnalytics.setUserId(user);
        mFirebaseAnalytics.setUserProperty("type", userResponse.getType());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);


        Bundle params = new Bundle();
//        fb_content_id
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, user);
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, type);
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
        AppEventsLogger.setUserID(user);
        mFBLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("userID", user);
        properties.put("method", type);
        this.addToQueue(new Event("signup", properties));
    }

    /**
     * Returns an unqueued Event bound to this tracker, whose clock starts now. Nothing is sent
     * until the caller calls its track(), which fills in the duration.
     */
    public Event trackWithDuration(String event, HashMap<String, Object> properties) {
        return  new Event(this, event, properties);
    }

    public Event trackWithDuration(String event) {
        return  new Event(this, event);
    }

    /**
     * The whole list is read, rewritten and committed synchronously on every call. Example: the
     * tenth event makes the size 10 and triggers a flush. Synchronized with flush(), which the
     * timer thread runs.
     */
    public synchronized void addToQueue(Event event){
        List<Event> queue = this.getQueue();
        queue.add(event);
        SharedPreferences.Editor editor = this.sharedPrefs.edit();
        editor.putString("events", new Gson().toJson(queue));
        editor.commit();
        if(queue.size() > 9) {
            // Calls flush while already holding this monitor; Java monitors are reentrant, so this
            // does not deadlock.
            this.flush();
        }
    }

    private List<Event> getQueue(){
        Type listType = new TypeToken<ArrayList<Event>>() {}.getType();
        // A missing key defaults to "[]", which gives an empty list. Gson restores every field
        // except the transient parent.
        return new Gson().fromJson(sharedPrefs.getString("events", "[]"), listType);
    }

    private void clearQueue(){
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // clear() removes all keys in the tracking prefs, and commit() writes them synchronously.
        editor.clear();
        editor.commit();
    }

    private TrackingRequest toRequestObject(){
        List<EventRequest> events = new ArrayList<>();
        for(Event event: this.getQueue()) {
            events.add(event.toRequestObject());
        }
        // An empty queue yields null, which flush takes as the signal to send nothing.
        if(events.size() == 0){
            return null;
        }
        // SoldalorApp.getSession() must be non-null whenever there are events to send.
        return new TrackingRequest(events, this.appSessionId, SoldalorApp.getSession().getId(), this.properties, new Date().getTime());
    }

    public synchronized void flush(){
        TrackingRequest request = this.toRequestObject();
        if(request == null){
            return;
        }
        // The queue is cleared before the upload is enqueued, so events added afterwards wait for
        // the next flush.
        this.clearQueue();
        // The response lambda is empty, so nothing here depends on the reply.
        SoldalorApp.getApiService(TrackingService.class).track(request).enqueue(SoldalorApp.get(), response -> {});

    }
}
