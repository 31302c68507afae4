// Stand-in for Firebase's InstanceIdResult (firebase-iid), written from its callers: Mixpanel (served) reads the token
// from it; no registry here serves Firebase.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
