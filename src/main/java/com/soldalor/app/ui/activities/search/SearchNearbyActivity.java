/*
 * Finds places of one category near the device. launch passes the Category as JSON, and onCreate
 * decodes it, fetches PlacesService and titles the toolbar. Each onResume asks for fine location
 * permission. When it is granted, initSearch flags disabled location services and starts fused
 * location updates. Every update runs loadNearbyPlaces, which stores the location and posts the
 * coordinates with the category's type and name; the view model receives the results or the error.
 * onPause stops the tracker, and lastLocation is what the view model measures place distances
 * from.
 */
package com.soldalor.app.ui.activities.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mohan.location.locationtrack.LocationProvider;
import com.mohan.location.locationtrack.LocationSettings;
import com.mohan.location.locationtrack.LocationTrack;
import com.mohan.location.locationtrack.LocationUpdateListener;
import com.mohan.location.locationtrack.Priority;
import com.mohan.location.locationtrack.providers.FusedLocationProvider;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Category;
import com.soldalor.app.databinding.ActivitySearchNearbyBinding;
import com.soldalor.app.network.rest.requests.PlacesNearbyRequest;
import com.soldalor.app.network.rest.services.PlacesService;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;

import java.util.HashMap;

public class SearchNearbyActivity extends BindingActivity<ActivitySearchNearbyBinding, SearchNearbyActivityVM> {

    private static final int LAYOUT = R.layout.activity_search_nearby; // layout for binding
    public static final String KEY_JSON_CAT = "key_json";
    /**
     * These two values go unchanged into LocationSettings.Builder as the update distance and
     * interval in initSearch.
     */
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 50;
    public static final long MIN_TIME_BW_UPDATES = 5;

    public static final void launch(Context context, Category category) {
        Intent intent = new Intent(context, SearchNearbyActivity.class);
        intent.putExtra(KEY_JSON_CAT, new Gson().toJson(category));
        context.startActivity(intent);
    }

    private Category currentCategory;
    /**
     * Null until the first location update; it is set before each request, so results always
     * arrive with a reference point for distance labels.
     */
    private Location lastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(LAYOUT);

        // Assigned here because onCreate always runs before onResume, which is what starts the
        // location updates that use this service.
        placesService = SoldalorApp.getApiService(PlacesService.class);

        String jsonCat = getIntent().getStringExtra(KEY_JSON_CAT);

        // The category extra must be present: the toolbar title and every nearby request read
        // currentCategory.
        currentCategory = new Gson().fromJson(jsonCat, Category.class);

        getViewModel().getBinding().toolbar.setTitle(currentCategory.nameConverted());

    }


    @Override
    public SearchNearbyActivityVM createViewModel() {
        return new SearchNearbyActivityVM(this, getBinding());
    }

    private PlacesService placesService;
    /**
     * Null until permission is first granted; every initSearch replaces it with a new tracker.
     */
    private LocationTrack locationTrack;


    @Override
    protected void onResume() {
        super.onResume();
        initPermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resuming starts a new tracker, so this one stops here.
        if (locationTrack != null) locationTrack.stopLocationUpdates();
    }

    /**
     * Also called from the view model's permission snackbar as a retry. A refusal routes to
     * locationNotEnabled, which shows that snackbar.
     */
    public void initPermissions() {
        checkPermission(
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                this::initSearch,
                getViewModel()::locationNotEnabled);

    }

    @SuppressLint("MissingPermission")
    public void initSearch() {
        // The disabled-services warning is only a hint; the tracker below is started either way.
        getViewModel().setShowLocationNotEnabledError(!isLocationEnabled());

        LocationProvider locationProvider = new FusedLocationProvider(this);
        locationProvider.setCurrentLocationUpdate(true);

        locationProvider.addLocationSettings(new LocationSettings.Builder()
                .withDistance(MIN_DISTANCE_CHANGE_FOR_UPDATES)
                .withInterval(MIN_TIME_BW_UPDATES)
                .withPriority(Priority.HIGH)
                .build());

        // Each location update sends a new nearby request, so moving past the distance threshold
        // refreshes the list. Timeouts are ignored.
        locationTrack = new LocationTrack.Builder(this)
                .withProvider(locationProvider)
                .build()
                .getLocationUpdates(new LocationUpdateListener() {
                    @Override
                    public void onLocationUpdate(Location location) {
                        loadNearbyPlaces(location);
                    }

                    @Override
                    public void onTimeout() {
                    }
                });
    }


    /**
     * From KitKat on, the LOCATION_MODE setting decides, and a missing setting counts as disabled.
     * Before that, any non-empty list of allowed providers counts as enabled.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders;
            locationProviders = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Shows the spinner and hides the disabled-location warning, since an arriving fix shows that
     * location works.
     */
    private void loadNearbyPlaces(Location location) {
        getViewModel().setLoading();
        getViewModel().setShowLocationNotEnabledError(false);
        lastLocation = location;

        PlacesNearbyRequest request = new PlacesNearbyRequest(location.getLatitude(), location.getLongitude(), currentCategory.type, currentCategory.name);
        placesService.nearby(request)
                .enqueue(this, getViewModel()::showResult, getViewModel()::showError);

        // One tracking event is logged per request, carrying the category name.
        Tracking.getSharedInstance().track("search_nearby", new HashMap<String, Object>() {{
            put("nearby_cat", currentCategory.name);
        }});
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
