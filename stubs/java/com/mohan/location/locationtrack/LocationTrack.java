// Stand-in for Location-track-library's LocationTrack (com.mohan.location.locationtrack), written from the app's
// callers; no registry here serves it. It runs the provider it is built with.
package com.mohan.location.locationtrack;

import android.content.Context;

public final class LocationTrack {

    private final LocationProvider provider;

    private LocationTrack(LocationProvider provider) {
        this.provider = provider;
    }

    public LocationTrack getLocationUpdates(LocationUpdateListener listener) {
        provider.startUpdates(listener);
        return this;
    }

    public void stopLocationUpdates() {
        provider.stopUpdates();
    }

    public static final class Builder {

        private LocationProvider provider;

        public Builder(Context context) {
        }

        public Builder withProvider(LocationProvider provider) {
            this.provider = provider;
            return this;
        }

        public LocationTrack build() {
            return new LocationTrack(provider);
        }
    }
}
