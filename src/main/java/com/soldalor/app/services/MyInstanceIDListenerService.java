/*
 * When the instance ID token is refreshed, asks the app's component provider for a session
 * registrator built with this service and registers it.
 */
package com.soldalor.app.services;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.soldalor.app.SoldalorApp;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        SoldalorApp.getComponentProvider().provideFcmSessionRegistrator(this).register();
    }
}
