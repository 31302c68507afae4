/*
 * Drives the nearby search screen. The adapter lists places with a distance label each. The
 * swipe-refresh widget acts only as a spinner: it is disabled for gestures and spins from
 * construction until a result or an error arrives. Two snackbar fields, one for a refused
 * permission and one for disabled location services, keep each message from being built twice
 * while it is showing.
 */
package com.soldalor.app.ui.activities.search;

import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.soldalor.app.BR;
import com.soldalor.app.R;
import com.soldalor.app.data.models.Place;
import com.soldalor.app.databinding.ActivitySearchNearbyBinding;
import com.soldalor.app.databinding.ItemSearchPlaceBinding;
import com.soldalor.app.network.rest.responses.PlaceResponse;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.adapters.RecyclerBindingAdapter;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.AppUtilities;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Response;

public class SearchNearbyActivityVM extends ActivityViewModel<SearchNearbyActivity, ActivitySearchNearbyBinding> {

    public SearchNearbyActivityVM(SearchNearbyActivity activity, ActivitySearchNearbyBinding binding) {
        super(activity, binding);

        // Field initializers such as adapter run right after super(...) and before this line, so
        // adapter already exists here.
        initAdapter();

        // Pull-to-refresh is disabled, but the spinner starts on because the activity begins
        // searching as soon as permission is granted.
        getBinding().swipeRefresh.setEnabled(false);
        getBinding().swipeRefresh.setRefreshing(true);
    }

    public RecyclerBindingAdapter<Place> adapter = new RecyclerBindingAdapter<>();
    public LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());


    private void initAdapter() {
        adapter.setItemLayout(R.layout.item_search_place);
        adapter.setVariable(BR.place);
        // Item clicks are accepted but do nothing.
        adapter.setOnItemClickListener((i, s) -> {
        });

        adapter.setOnHolderCreated((binding, place) -> {
            ItemSearchPlaceBinding b = ((ItemSearchPlaceBinding)binding);

            // Distance is in metres from the activity's last fix, which is always set before
            // results arrive. For example, 1534.2 shows "1.5 km" and 850.4 shows "850 m". Exactly
            // 1000 stays in metres as "1000 m".
            float distance = getActivity().getLastLocation().distanceTo(place.getLocation());

            if (distance > 1000) {
                b.textDistance.setText(String.format(Locale.getDefault(), "%.1f km", distance / 1000));
            } else {
                b.textDistance.setText(String.format(Locale.getDefault(), "%.0f m", distance));
            }
        });
    }

    /**
     * An error only stops the spinner and empties the list; no message is shown.
     */
    public void showError(Throwable t) {
        getBinding().swipeRefresh.setRefreshing(false);
        adapter.clear();
    }

    /**
     * Each is null when its message is not showing, which is the check the two setters use to
     * avoid duplicates.
     */
    private Snackbar mLocationPermissionMessage;
    private Snackbar mLocationNotEnabledMessage;

    public void showResult( Response<ArrayList<PlaceResponse>> response) {
        getBinding().swipeRefresh.setRefreshing(false);

        ArrayList<Place> places = new ArrayList<>();
        // Each server PlaceResponse is wrapped in a Place, and the list replaces the adapter's
        // items wholesale.
        for (PlaceResponse p : response.body()) {
            places.add(new Place(p));
        }
        adapter.setItems(places);
    }

    public void setLoading () {
        getBinding().swipeRefresh.setRefreshing(true);
    }

    public void onUpPress() {
        if (getActivity().isLastActivity()) {
            HomeActivity.startWithSelectedTab(getActivity(), 1);
        }
        finish();
    }

    public void showLocationSettings(View view) {
        getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Called when the location permission is refused; it shows the permission snackbar.
     */
    public void locationNotEnabled() {
        setShowLocationPermissionError(true);
    }

    /**
     * A snackbar is built only if none exists. Its action retries the permission request and
     * clears the field, so a later refusal can build a fresh one. Hiding dismisses the current one
     * and clears the field.
     */
    public void setShowLocationPermissionError(boolean show) {
        if (show && mLocationPermissionMessage == null) {
            mLocationPermissionMessage = AppUtilities.getSnackbar(getBinding().swipeRefresh, getActivity().getString(R.string.search_permission_location_enable),
                    getActivity().getString(R.string.search_permission_enable),
                    v -> {
                        getActivity().initPermissions();
                        mLocationPermissionMessage = null;
                    });
        } else if (!show && mLocationPermissionMessage != null) {
            mLocationPermissionMessage.dismiss();
            mLocationPermissionMessage = null;
        }
    }

    /**
     * Same pattern as the permission snackbar, except that the action opens the system location
     * settings.
     */
    public void setShowLocationNotEnabledError(boolean show) {
        if (show && mLocationNotEnabledMessage == null) {
            mLocationNotEnabledMessage = AppUtilities.getSnackbar(getBinding().swipeRefresh, getActivity().getString(R.string.search_permission_gps),
                    getActivity().getString(R.string.search_permission_enable),
                    v -> {
                        getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        mLocationNotEnabledMessage = null;
                    });
        } else if (!show && mLocationNotEnabledMessage != null) {
            mLocationNotEnabledMessage.dismiss();
            mLocationNotEnabledMessage = null;
        }
    }


}
