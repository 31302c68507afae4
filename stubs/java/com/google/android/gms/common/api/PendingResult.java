// Stand-in for Google Play services' PendingResult (play-services-basement), written from the app's callers; no
// registry here serves Play services. The result is ready at once and is delivered on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResolvingResultCallbacks<? super R> callback, long time, TimeUnit units) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.getStatus().isSuccess()) {
                callback.onSuccess(result);
            } else {
                callback.onUnresolvableFailure(result.getStatus());
            }
        });
    }
}
