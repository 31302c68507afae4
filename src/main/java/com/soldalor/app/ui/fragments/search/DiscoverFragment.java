/*
 * Finds nearby places for the search query using the device location. Each time the fragment is
 * shown it checks the places feature and asks for fine-location permission. On grant,
 * initGoogleClient builds or reconnects a Google API client with the location and places APIs, and
 * once connected it starts fused location updates. Each location update builds a square of bounds
 * around the position and runs an autocomplete request for the parent search's current query, then
 * hands the predictions to the view model. The view model's snackbars report disabled location or
 * missing permission, and a timed analytics event runs from view creation to pause.
 */
package com.soldalor.app.ui.fragments.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvingResultCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mohan.location.locationtrack.LocationSettings;
import com.mohan.location.locationtrack.LocationTrack;
import com.mohan.location.locationtrack.LocationUpdateListener;
import com.mohan.location.locationtrack.Priority;
import com.mohan.location.locationtrack.providers.FusedLocationProvider;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.FragmentDiscoverBinding;
import com.soldalor.app.tracking.Event;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.custom.base.BaseActivity;
import com.soldalor.app.ui.custom.base.binding.fragments.BindingFragment;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.MapsUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class DiscoverFragment extends BindingFragment<DiscoverFragmentVM, FragmentDiscoverBinding> {

    /**
     * Half-width of the search area: toBounds builds a square about 20 km across around the user.
     */
    private static final int RADIUS_METERS = 10000;
    /**
     * Request code for the connection-failure resolution dialog; a RESULT_OK under it restarts the
     * permission flow.
     */
    private static final int REQUEST_CHECK_SETTINGS = 456;
    /**
     * Built once and reused; onDetach sets it back to null so a later attach builds a new client.
     */
    GoogleApiClient mGoogleApiClient;
    private static final int LAYOUT = R.layout.fragment_discover;
    private AutocompleteFilter mFilter;
    private LatLngBounds mBounds;
    private Event event;
    /**
     * Set true on grant and false on refusal; onResume checks it so it only re-checks permission
     * while this is false.
     */
    private boolean locationPermissionEnabled;
    /**
     * Non-null once tracking has started; initLocationSearch checks it so only one tracker is
     * started.
     */
    private LocationTrack locationUpdates;


    public static DiscoverFragment getInstance(){
        return new DiscoverFragment();
    }

    @Override
    protected DiscoverFragmentVM onCreateViewModel(FragmentDiscoverBinding binding) {
        return SoldalorApp.getViewModelFactory().provideDiscoverVM(this,binding);
    }

    @Override
    protected int onCreateView() {
        return LAYOUT;
    }

    @Override
    protected void onViewCreated(DiscoverFragmentVM vm) {
        // Starts a timed event that onPause records, so onPause relies on this having run first.
        event = Tracking.getSharedInstance().trackWithDuration("app.show");
        getBinding().setViewModel(vm);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a permission granted outside this flow, for example in system settings, and sets
        // up the client when the screen returns.
        if(!locationPermissionEnabled){
            if(ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED){
                initGoogleClient();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Permission is requested each time the fragment becomes visible, not when it is created.
        if(!hidden){
            if(AppUtilities.hasPlacesFeature()){
                initPermissions();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CHECK_SETTINGS){
            if(resultCode == Activity.RESULT_OK){
                // After the user resolves the connection problem, the permission check and client
                // set-up run again.
                initPermissions();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Ends the timed event started in onViewCreated and sends the queued tracking data.
        event.track();
        Tracking.getSharedInstance().flush();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Disconnects and drops the client, so a later attach starts with a new one.
        if(mGoogleApiClient != null){
            if(mGoogleApiClient.isConnected()){
                mGoogleApiClient.disconnect();
            }
            mGoogleApiClient = null;
        }
        if(locationUpdates != null){
            // Stops the tracker started in initLocationSearch.
            locationUpdates.stopLocationUpdates();
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        SoldalorApp.getMixPanel().flush();
        super.onDestroy();
    }

    public void onLocationChanged(Location location) {
        // Each update replaces the bounds and rebuilds the establishment-only filter, then reruns
        // the search for the current query.
        mBounds = toBounds(location,RADIUS_METERS);
        mFilter = new AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_ESTABLISHMENT).build();
        placesSearchRequest(getViewModel().getQueryObserver().get());
    }

    /**
     * Each corner lies radius × √2 from the centre, at bearing 225° (south-west) and 45°
     * (north-east), so each side of the box is radius away from the centre. With 10000 m, each
     * corner is about 14142 m off and the box is about 20 km wide.
     */
    public LatLngBounds toBounds(Location location, double radiusMeters) {
        LatLng center = new LatLng(location.getLatitude(),location.getLongitude());
        LatLng southwestCorner =
                MapsUtils.computeOffset(center, radiusMeters * Math.sqrt(2.0), 225.0);
        LatLng northeastCorner =
                MapsUtils.computeOffset(center, radiusMeters * Math.sqrt(2.0), 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    private void initGoogleClient() {
        // Marked before connecting, so placesSearchRequest treats permission as granted even while
        // the client is still connecting.
        locationPermissionEnabled = true;
        getViewModel().setShowLocationPermissionError(false);
        // Three cases follow. Without a client, one is built and connected. An idle, disconnected
        // client is reconnected. A connected client starts the location search at once. A client
        // that is still connecting falls through all three, and its onConnected starts the search.
        if(mGoogleApiClient == null){
            mGoogleApiClient =
                    new GoogleApiClient.Builder(getActivity())
                            .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                                @Override
                                public void onConnected(@Nullable Bundle bundle) {
                                    initLocationSearch(false);
                                }

                                @Override
                                public void onConnectionSuspended(int i) {

                                }
                            })
                            .addOnConnectionFailedListener((@NonNull ConnectionResult result) -> {
                                try {
                                    // Only failures that have a resolution open a system dialog,
                                    // and its result comes back under REQUEST_CHECK_SETTINGS;
                                    // other failures are ignored.
                                    if (result.hasResolution()) {
                                        result.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                                    }
                                } catch (IntentSender.SendIntentException exception) {
                                    exception.printStackTrace();
                                }
                            })
                            .addApi(LocationServices.API)
                            .addApi(Places.GEO_DATA_API)
                            .build();
            mGoogleApiClient.connect();
        } else if(!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()){
            mGoogleApiClient.connect();
        } else if(mGoogleApiClient.isConnected()){
            initLocationSearch(false);
        }
    }

    public void initPermissions() {
        // Skipped when detached or while the permission snackbar is on screen. Otherwise a grant
        // runs initGoogleClient and a refusal clears the flag and shows the snackbar.
        if(isAdded() && !getViewModel().isLocationPermissionMessageShown()){
            ((BaseActivity)getActivity()).checkPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},() -> initGoogleClient(),() -> locationPermissionNotEnabled());
        }
    }

    private void openAndroidAppSettings(){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        getActivity().startActivity(intent);
    }

    @SuppressLint("MissingPermission")
    public void initLocationSearch(boolean showMessages) {
        // Starts at most one tracker per fragment, and only while attached. With showMessages
        // false, as in the onConnected and connected-client calls, device location must also be
        // on.
        if((isLocationEnabled() || showMessages) && isAdded() && locationUpdates == null){
            FusedLocationProvider provider = new FusedLocationProvider(getActivity());
            provider.setCurrentLocationUpdate(true);
            provider.addLocationSettings(new LocationSettings.Builder()
                    .withDistance(50)
                    .withInterval(5)
                    .withPriority(Priority.HIGH)
                    .build());
            locationUpdates = new LocationTrack.Builder(getActivity())
                    .withProvider(provider)
                    .build()
                    .getLocationUpdates(new LocationUpdateListener() {
                        @Override
                        public void onLocationUpdate(Location location) {
                            onLocationChanged(location);
                        }

                        @Override
                        public void onTimeout() {

                        }
                    });
        }
    }

    public void placesSearchRequest(String text) {
        // Does nothing when the places feature is missing or the fragment is detached.
        if(AppUtilities.hasPlacesFeature() && isAdded()){
            // A search needs location on, permission granted, a client and bounds from at least
            // one location update. Before the first update the request is skipped and no error is
            // shown.
            if(isLocationEnabled() && isLocationPermissionEnabled() && mGoogleApiClient != null && mBounds != null){
                getViewModel().setShowLocationNotEnabledError(false);
                getViewModel().setShowLocationPermissionError(false);
                // 10 is the request code the callbacks use if a failure needs resolving; 2 seconds
                // limits how long the pending result is waited on.
                SoldalorApp.getComponentProvider().provideGeoApi().getAutocompletePredictions(mGoogleApiClient, text, mBounds, mFilter).setResultCallback(new ResolvingResultCallbacks<AutocompletePredictionBuffer>(getActivity(), 10) {
                    @Override
                    public void onSuccess(@NonNull AutocompletePredictionBuffer autocompletePredictions) {
                        final Status status = autocompletePredictions.getStatus();
                        // A failed buffer is released here, while freezeAndClose copies a
                        // successful one into a list and closes it.
                        if (!status.isSuccess()) {
                            autocompletePredictions.release();
                        } else {
                            ArrayList<AutocompletePrediction> predictions = DataBufferUtils.freezeAndClose(autocompletePredictions);
                            getViewModel().showResult(predictions);
                        }
                    }

                    @Override
                    public void onUnresolvableFailure(@NonNull Status status) {

                    }
                },2, TimeUnit.SECONDS);
            } else {
                // Clears the results and shows one snackbar; location being off is reported before
                // missing permission.
                if(!isLocationEnabled()){
                    getViewModel().showResult(new ArrayList<>());
                    getViewModel().setShowLocationNotEnabledError(true);
                } else if(!isLocationPermissionEnabled()){
                    getViewModel().showResult(new ArrayList<>());
                    getViewModel().setShowLocationPermissionError(true);
                }
            }
        }
    }

    private void locationPermissionNotEnabled() {
        locationPermissionEnabled = false;
        getViewModel().setShowLocationPermissionError(true);
    }

    public boolean isLocationEnabled() {
        if(getActivity() == null || getActivity().getContentResolver() == null){
            return false;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // -1 only remains if getInt throws, and that path returns false.
            int locationMode = -1;
            try {
                locationMode = Settings.Secure.getInt(getActivity().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            // Any mode other than off counts as enabled.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else{
            // Before KitKat the allowed-providers list stands in for the mode, and a null or empty
            // list counts as off.
            String locationProviders = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public boolean isLocationPermissionEnabled() {
        return locationPermissionEnabled;
    }
}
