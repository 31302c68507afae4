// Stand-in for Google Play services' ResolvingResultCallbacks (play-services-base), written from the app's callers;
// no registry here serves Play services. The stand-in's statuses carry no resolution, so a failure is unresolvable.
package com.google.android.gms.common.api;

import android.app.Activity;

public abstract class ResolvingResultCallbacks<R extends Result> {

    protected ResolvingResultCallbacks(Activity activity, int requestCode) {
    }

    public abstract void onSuccess(R result);

    public abstract void onUnresolvableFailure(Status status);
}
