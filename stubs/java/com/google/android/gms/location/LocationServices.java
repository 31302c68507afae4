// Stand-in for Google Play services' LocationServices (play-services-location), written from the app's callers; no
// registry here serves Play services.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api();

    private LocationServices() {
    }
}
