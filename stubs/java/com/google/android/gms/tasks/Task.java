// Stand-in for Google Play services' Task (play-services-tasks), written from its callers: Mixpanel (served) calls it
// on FirebaseInstanceId.getInstanceId(); no registry here serves Play services. The task is complete and successful
// from the start, and listeners hear of it on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
