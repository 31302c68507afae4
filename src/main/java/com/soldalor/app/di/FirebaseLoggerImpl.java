package com.soldalor.app.di;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soldalor.app.di.base.FirebaseLogger;

public class FirebaseLoggerImpl implements FirebaseLogger {

    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseLoggerImpl(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logEvent(String contentName, String contentId, String contentType) {
        Bundle params = new Bundle();
        // Keys are filled from the arguments exactly as passed, name under ITEM_ID and id under
        // ITEM_NAME.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, contentName);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, contentId);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
