// Stand-in for Google Play services' ConnectionResult (play-services-basement), written from the app's callers; no
// registry here serves Play services. The stand-in's connections never fail, so no result has a resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
