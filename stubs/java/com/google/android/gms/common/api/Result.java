// Stand-in for Google Play services' Result (play-services-basement), written from the app's callers; no registry
// here serves Play services.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
