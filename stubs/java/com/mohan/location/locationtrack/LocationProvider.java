// Stand-in for Location-track-library's LocationProvider (com.mohan.location.locationtrack), written from the app's
// callers; no registry here serves it.
package com.mohan.location.locationtrack;

public interface LocationProvider {

    /**
     * Whether the current (last known) location is reported at once, before the updates.
     */
    void setCurrentLocationUpdate(boolean currentLocationUpdate);

    void addLocationSettings(LocationSettings settings);

    void startUpdates(LocationUpdateListener listener);

    void stopUpdates();
}
