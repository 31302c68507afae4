/*
 * Registers the device for Firebase Cloud Messaging. register reads the current FCM token and,
 * when it is present and topic subscription does not throw, sends the device id and token to the
 * sessions endpoint. A failed send is only printed; a successful one is ignored.
 */
package com.soldalor.app.di;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.di.base.FcmSessionRegistrator;
import com.soldalor.app.network.rest.requests.SessionTokenRequest;
import com.soldalor.app.network.rest.services.SessionsService;
import com.soldalor.app.utils.DeviceInfoUtil;

import retrofit2.Response;

public class FcmSessionRegistratorImpl implements FcmSessionRegistrator {

    /**
     * Every entry is subscribed on each registration.
     */
    private static final String[] TOPICS = {"global"};

    private Context context;

    public FcmSessionRegistratorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void register() {
        String token = getToken();
        // The token check comes first, so no topic subscription happens when the token is null or
        // empty.
        if (!TextUtils.isEmpty(token) && subscribeToTopics()) {
            sendRegistrationToServer(token, context);
        }
    }

    private String getToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    private boolean subscribeToTopics() {
        boolean subscribed = false;
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            for (String topic : TOPICS) {
                firebaseMessaging.subscribeToTopic(topic);
            }
            // Reached only if no subscribe call threw; a thrown exception leaves this false and
            // skips sending the token.
            subscribed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return subscribed;
    }

    private void sendRegistrationToServer(String token, Context context) {
        SoldalorApp
                .getApiService(SessionsService.class)
                .setFCMToken(new SessionTokenRequest(DeviceInfoUtil.getDeviceId(), token))
                .enqueue(context, this::onRegistrationSuccess, this::onFailureRegister);
    }

    private void onFailureRegister(Throwable e) {
        e.printStackTrace();
    }

    private void onRegistrationSuccess(Response<Void> response) {

    }
}
