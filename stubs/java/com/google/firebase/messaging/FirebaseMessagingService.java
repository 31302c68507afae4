// Stand-in for Firebase's FirebaseMessagingService (firebase-messaging), written from the app's callers; no registry
// here serves Firebase. A run delivers a message by calling onMessageReceived on the service as Firebase would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
