/*
 * Sends select-content events to Firebase Analytics, packing item id, item name and content type
 * into the event parameters. Any of the three strings may be null; each is put into the Bundle
 * unchanged.
 */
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
    public void logEvent(String itemId, String itemName, String contentType) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
