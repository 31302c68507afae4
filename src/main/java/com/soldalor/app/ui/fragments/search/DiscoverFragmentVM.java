/*
 * Backs the discover screen: it owns the results adapter and list layout manager and turns two
 * sources into adapter data. Link responses from the discover REST service are shown as brands,
 * and place predictions passed in by DiscoverFragment are wrapped as Place items. It also shows
 * and dismisses the two location snackbars the fragment requests, keeping each in a field so at
 * most one of each is live. Clicking a brand tracks an analytics event with the current query and
 * opens the link screen.
 */
package com.soldalor.app.ui.fragments.search;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.data.models.Place;
import com.soldalor.app.databinding.FragmentDiscoverBinding;
import com.soldalor.app.network.rest.responses.LinkResponse;
import com.soldalor.app.network.rest.services.DiscoverService;
import com.soldalor.app.ui.activities.link.LinkActivity;
import com.soldalor.app.ui.activities.qrscan.QrScanActivity;
import com.soldalor.app.ui.adapters.PlacesAdapter;
import com.soldalor.app.ui.custom.base.binding.fragments.FragmentViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.IntentUtilities;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class DiscoverFragmentVM extends FragmentViewModel<DiscoverFragment, FragmentDiscoverBinding> implements PlacesAdapter.OnItemClickListener {
    private Snackbar mLocationPermissionMessage;
    private Snackbar mLocationNotEnabledMessage;


    /**
     * Holds brand results and place predictions as separate data sets; clear() empties both.
     */
    public PlacesAdapter adapter = new PlacesAdapter();
    public LinearLayoutManager layoutManager;
    private DiscoverService discoverService;

    public DiscoverFragmentVM(DiscoverFragment fragment, FragmentDiscoverBinding binding) {
        super(fragment, binding);
        layoutManager = new LinearLayoutManager(getActivity());
        discoverService = SoldalorApp.getApiService(DiscoverService.class);
        // Pull-to-refresh is off; the swipe view serves only as the spinner during discover and as
        // the snackbar anchor.
        getBinding().swipeRefresh.setEnabled(false);
        initAdapter();
    }

    private void initAdapter() {
        adapter.setOnBrandClickListener(this);
    }

    public void discover(String query){
        getBinding().swipeRefresh.setRefreshing(true);
        // The spinner stays on until one of the two callbacks turns it off.
        discoverService.discover(query).enqueue(getActivity(), response -> showResult(response),(e) -> showError(e));
    }

    private void showError(Throwable e) {
        getBinding().swipeRefresh.setRefreshing(false);
        // A failed call empties the brand list instead of keeping old results.
        adapter.setBrandsData(new ArrayList<>());
    }

    private void showResult(Response<ArrayList<LinkResponse>> response) {
        getBinding().swipeRefresh.setRefreshing(false);
        adapter.setBrandsData(response.body());
    }

    /**
     * Wraps each prediction in a Place; an empty list clears the predictions shown.
     */
    void showResult(ArrayList<AutocompletePrediction> predictions){
        ArrayList<Place> places = new ArrayList<>();
        for (AutocompletePrediction prediction: predictions) {
            places.add(new Place(prediction));
        }
        adapter.setPredictionData(places);
    }

    @Override
    protected void initialize(FragmentDiscoverBinding binding) {
    }

    public void onBackKeyPress(){

    }

    /**
     * The query lives in the parent SearchFragment's view model. Without that parent, a new
     * observable is returned each call, so nothing written to it is seen elsewhere.
     */
    public ObservableString getQueryObserver(){
        Log.i("TAG","PARENT: " + getParentFragment());
        if(getParentFragment() != null && getParentFragment() instanceof SearchFragment){
            return ((SearchFragment) getParentFragment()).getViewModel().query;
        } else {
            return new ObservableString();
        }
    }

    public void scan(){
        IntentUtilities.openActivity(getActivity(), QrScanActivity.class);
    }

    @Override
    public void onBrandClicked(LinkResponse brand) {
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("query",getQueryObserver().get());
        properties.put("chanel",brand.getName());
        properties.put("channel ID",brand.getId());
        SoldalorApp.getMixPanel().trackMap("searchresult show", properties);
        LinkActivity.open(getActivity(),brand.getId());
    }

    public void setShowLocationPermissionError(boolean show) {
        // The null check keeps to one snackbar. The field is cleared on action or dismissal, so a
        // later request can show a new one.
        if(show && mLocationPermissionMessage == null){
            mLocationPermissionMessage = AppUtilities.getSnackbar(getBinding().swipeRefresh,getFragment().getString(R.string.search_permission_location_enable), getFragment().getString(R.string.search_permission_enable),(view) -> {
                mLocationPermissionMessage = null;
                // When no rationale is due, as after a permanent refusal, a new request would show
                // no dialog, so app settings open instead; otherwise the permission request runs
                // again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    openAndroidAppSettings();
                } else {
                    getFragment().initPermissions();
                }
            });
            mLocationPermissionMessage.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>(){
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    mLocationPermissionMessage = null;
                }
            });
        } else if(!show && mLocationPermissionMessage != null){
            // The field is also cleared here directly, so a show request right after this creates
            // a new snackbar.
            mLocationPermissionMessage.dismiss();
            mLocationPermissionMessage = null;
        }

    }

    private void openAndroidAppSettings(){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        getActivity().startActivity(intent);
    }

    public void setShowLocationNotEnabledError(boolean show) {
        // Same single-instance pattern as the permission snackbar; its action opens the system
        // location settings.
        if(show && mLocationNotEnabledMessage == null){
            mLocationNotEnabledMessage = AppUtilities.getSnackbar(getBinding().swipeRefresh,getFragment().getString(R.string.search_permission_gps),getFragment().getString(R.string.search_permission_enable),(view) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(intent);
                mLocationNotEnabledMessage = null;
            });
            mLocationNotEnabledMessage.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>(){
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    mLocationNotEnabledMessage = null;
                }
            });
        } else if(!show && mLocationNotEnabledMessage != null){
            mLocationNotEnabledMessage.dismiss();
            mLocationNotEnabledMessage = null;
        }
    }

    public void clear() {
        adapter.setBrandsData(new ArrayList<>());
        adapter.setPredictionData(new ArrayList<>());
    }

    /**
     * True only while the permission snackbar exists and is on screen;
     * DiscoverFragment.initPermissions uses this to skip asking.
     */
    boolean isLocationPermissionMessageShown(){
        return mLocationPermissionMessage != null && mLocationPermissionMessage.isShown();
    }
}
