// Stand-in for Firebase's FirebaseMessaging (firebase-messaging), written from the app's callers; no registry here
// serves Firebase. Subscriptions are recorded in the log, under the tag "FirebaseMessaging".
package com.google.firebase.messaging;

import android.util.Log;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to " + topic);
    }
}
