/*
 * Place read from the REST layer by Gson, built either from an autocomplete prediction, which is
 * then filled in by an asynchronous detail request, or directly from a PlaceResponse. When the
 * place is clicked it opens its existing link, or asks the server to create one while a progress
 * dialog is shown, then records analytics events and opens the link screen. The click stores the
 * view's context, which the dialog, toast and callbacks all use afterwards, so onPlaceClicked has
 * to run before createPlaceLink. Both context and dialog are transient so Gson skips them.
 */
package com.soldalor.app.data.models;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.gson.annotations.SerializedName;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.network.rest.requests.PlacesRequest;
import com.soldalor.app.network.rest.responses.LinkResponse;
import com.soldalor.app.network.rest.responses.PlaceResponse;
import com.soldalor.app.network.rest.services.PlacesService;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.activities.link.LinkActivity;
import com.soldalor.app.utils.AppUtilities;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import retrofit2.Response;

public class Place {
    public static final String LOGO_CLEARBIT_COM = "https://logo.clearbit.com/";

    @SerializedName("id")
    private String id;

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("link_id")
    private String linkId;

    @SerializedName("name")
    private String name;

    @SerializedName("website")
    private String website;

    @SerializedName("vicinity")
    private String vicinity;

    @SerializedName("icon")
    private String icon;

    @SerializedName("logo")
    private String logo;

    @SerializedName("geometry")
    private Geometry geometry;

    private transient Context context;
    private transient ProgressDialog loading;

    public String getId() {
        return id;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getName() {
        return name;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getWebsite() {
        return website;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVicinity() {
        return vicinity;
    }

    public Place() {
    }

    public Place(AutocompletePrediction autocompletePrediction) {
        // The style is only applied to the matched parts of the text, and toString keeps the plain
        // characters, so name and vicinity end up unformatted.
        final StyleSpan style = new StyleSpan(android.graphics.Typeface.NORMAL);
        placeId = autocompletePrediction.getPlaceId();
        name = autocompletePrediction.getPrimaryText(style).toString();
        vicinity = autocompletePrediction.getSecondaryText(style).toString();

        // Runs asynchronously; when a body arrives, update replaces every field, including the
        // name and vicinity set just above.
        SoldalorApp.getApiService(PlacesService.class).detail(autocompletePrediction.getPlaceId())
                .enqueue(context, response -> {
                    if (response.body() != null) {
                        update(response.body());
                    }
                }, Throwable::printStackTrace);
    }

    public Place(PlaceResponse placeResponse) {
        this.update(placeResponse);
    }

    /**
     * Copies each field as given, so a null in the response clears what was there before.
     */
    private void update(PlaceResponse placeResponse) {
        this.id = placeResponse.getId();
        this.placeId = placeResponse.getPlaceId();
        this.linkId = placeResponse.getLinkId();
        this.name = placeResponse.getName();
        this.website = placeResponse.getWebsite();
        this.vicinity = placeResponse.getVicinity();
        this.icon = placeResponse.getIcon();
        this.logo = placeResponse.getLogo();
        this.geometry = placeResponse.getGeometry();
    }

    /**
     * Needs geometry and its location to have been filled by update, otherwise this throws a
     * NullPointerException; the empty string is the provider name the Location is tagged with.
     */
    public android.location.Location getLocation() {
        android.location.Location location = new android.location.Location("");
        location.setLatitude(this.geometry.location.lat);
        location.setLongitude(this.geometry.location.lng);

        return location;
    }

    /**
     * A website with a scheme yields only its host, while a bare domain without a scheme fails to
     * parse and is returned unchanged; no website gives null.
     */
    public String getWebsiteHost() {
        URL url = null;
        if (this.website != null) {
            try {
                url = new java.net.URL(this.website);
            } catch (MalformedURLException e) {
                // Falls back to the raw website below
            }

            return url != null ? url.getHost() : this.website;
        }

        return null;
    }

    public void onPlaceClicked(View view) {
        this.context = view.getContext();
        // An empty or null linkId means no link exists yet, so one is created on the server first.
        if (!TextUtils.isEmpty(linkId)) {
            LinkActivity.open(this.context, linkId);
        } else {
            createPlaceLink();
        }
    }

    /**
     * The dialog is built once and reused on later calls, with only its message changing; it
     * cannot be cancelled, so it stays up until a callback hides it.
     */
    private void showProgressDialog(String message) {
        if (this.loading == null) {
            this.loading = new ProgressDialog(this.context);
            loading.setCancelable(false);
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        loading.setMessage(message);
        loading.show();
    }

    /**
     * Does nothing when no dialog was ever shown.
     */
    private void hideProgressDialog() {
        if (this.loading != null) {
            this.loading.dismiss();
        }
    }

    /**
     * The failure callback must hide the dialog itself, since the dialog cannot be cancelled by
     * the user.
     */
    private void createPlaceLink() {
        showProgressDialog(context.getString(R.string.dialog_loading));
        PlacesRequest placesRequest = new PlacesRequest(this.name, this.placeId, this.website);
        SoldalorApp.getApiService(PlacesService.class).create(placesRequest)
                .enqueue(context, this::onPlaceLinkCreated, throwable -> {
                    hideProgressDialog();
                    AppUtilities.showToast(context, R.string.conversation_already_created, false);
                });
    }

    /**
     * Hides the dialog before anything else so it never stays up behind the link screen.
     */
    private void onPlaceLinkCreated(Response<LinkResponse> response) {
        hideProgressDialog();

        // Kept final and local so the anonymous map initializer below can capture it; it shadows
        // the field, which stays unchanged.
        final String linkId = response.body().getId();
        Tracking.getSharedInstance().track("link.chat_request", new HashMap<String, Object>(){{
                put("link_id", linkId);
        }});
        // Two further analytics events carry the same link id under a different key, plus the name
        // returned by the server.
        HashMap<String, Object> linkViewProps = new HashMap<>();
        linkViewProps.put("channel ID", linkId);
        SoldalorApp.getMixPanel().trackMap("link view", linkViewProps);
        HashMap<String, Object> searchResultProps = new HashMap<>();
        searchResultProps.put("chanel", response.body().getName());
        searchResultProps.put("channel ID", response.body().getId());
        SoldalorApp.getMixPanel().trackMap("searchresult show", searchResultProps);
        LinkActivity.open(this.context, response.body().getId());
    }
}
