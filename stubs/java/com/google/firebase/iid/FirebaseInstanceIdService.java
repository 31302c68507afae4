// Stand-in for Firebase's FirebaseInstanceIdService (firebase-iid), written from the app's callers; no registry here
// serves Firebase. A run calls onTokenRefresh on the service as Firebase would.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
