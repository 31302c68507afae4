// Stand-in for Google Play services' OnCompleteListener (play-services-tasks), written from its callers: Mixpanel
// (served) implements it; no registry here serves Play services.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
