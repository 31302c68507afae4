// Stand-in for Google Play services' Places entry points (play-services-places), written from the app's callers; no
// registry here serves Play services.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api GEO_DATA_API = new Api();
    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }
}
