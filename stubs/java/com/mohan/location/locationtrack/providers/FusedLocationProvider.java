// Stand-in for Location-track-library's FusedLocationProvider (com.mohan.location.locationtrack), written from the
// app's callers; no registry here serves it. It reports what Android's LocationManager has: the newest last known fix
// of the gps, network and fused providers, then their updates at the distance and interval asked, on the main looper.
package com.mohan.location.locationtrack.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.mohan.location.locationtrack.LocationProvider;
import com.mohan.location.locationtrack.LocationSettings;
import com.mohan.location.locationtrack.LocationUpdateListener;

import java.util.Arrays;
import java.util.List;

@SuppressLint("MissingPermission")
public class FusedLocationProvider implements LocationProvider {

    private static final List<String> PROVIDERS = Arrays.asList(
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER);

    private final LocationManager locationManager;
    private boolean currentLocationUpdate;
    private LocationSettings settings;
    private LocationListener locationListener;

    public FusedLocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void setCurrentLocationUpdate(boolean currentLocationUpdate) {
        this.currentLocationUpdate = currentLocationUpdate;
    }

    @Override
    public void addLocationSettings(LocationSettings settings) {
        this.settings = settings;
    }

    @Override
    public void startUpdates(LocationUpdateListener listener) {
        List<String> available = locationManager.getAllProviders();
        if (currentLocationUpdate) {
            Location newest = null;
            for (String provider : PROVIDERS) {
                Location last = available.contains(provider) ? locationManager.getLastKnownLocation(provider) : null;
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            if (newest != null) {
                Location current = newest;
                new Handler(Looper.getMainLooper()).post(() -> listener.onLocationUpdate(current));
            }
        }
        locationListener = listener::onLocationUpdate;
        for (String provider : PROVIDERS) {
            if (available.contains(provider)) {
                locationManager.requestLocationUpdates(provider, settings.getInterval(), settings.getDistance(),
                        locationListener, Looper.getMainLooper());
            }
        }
    }

    @Override
    public void stopUpdates() {
        locationManager.removeUpdates(locationListener);
    }
}
