// Stand-in for Google Play services' GeoDataApi (play-services-places), written from the app's callers; no registry
// here serves Play services. Autocomplete answers from the place list in places.json beside this class (a class-path
// resource): the places whose name holds the query (ignoring case), that lie inside the bounds and match the filter.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public class GeoDataApi {

    private JSONArray places;

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
            LatLngBounds bounds, AutocompleteFilter filter) {
        String text = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        JSONArray all = places();
        for (int i = 0; i < all.length(); i++) {
            JSONObject place = all.optJSONObject(i);
            String name = place.optString("name");
            boolean inBounds = bounds == null
                    || bounds.contains(new LatLng(place.optDouble("lat"), place.optDouble("lng")));
            boolean typed = filter == null || filter.typeFilter != AutocompleteFilter.TYPE_FILTER_ESTABLISHMENT
                    || place.optJSONArray("types").toString().contains("\"establishment\"");
            if (name.toLowerCase(Locale.ROOT).contains(text) && inBounds && typed) {
                predictions.add(new AutocompletePrediction(place.optString("place_id"), name, place.optString("address")));
            }
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(new Status(Status.SUCCESS), predictions));
    }

    private synchronized JSONArray places() {
        if (places == null) {
            try (InputStream in = GeoDataApi.class.getResourceAsStream("places.json")) {
                places = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (java.io.IOException | JSONException e) {
                throw new IllegalStateException("places.json", e);
            }
        }
        return places;
    }
}
