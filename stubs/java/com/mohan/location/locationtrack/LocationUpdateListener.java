// Stand-in for Location-track-library's LocationUpdateListener (com.mohan.location.locationtrack), written from the
// app's callers; no registry here serves it.
package com.mohan.location.locationtrack;

import android.location.Location;

public interface LocationUpdateListener {
    void onLocationUpdate(Location location);

    void onTimeout();
}
