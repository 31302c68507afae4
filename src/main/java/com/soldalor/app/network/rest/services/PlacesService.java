/*
 * Declares Retrofit endpoints for places: detail by id, a nearby search sent as a POST body and
 * answered with a list, and creation of a place.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.requests.PlacesNearbyRequest;
import com.soldalor.app.network.rest.requests.PlacesRequest;
import com.soldalor.app.network.rest.responses.LinkResponse;
import com.soldalor.app.network.rest.responses.PlaceResponse;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PlacesService {
    @GET("places/detail/{placeID}")
    Call<PlaceResponse> detail(@Path("placeID") String placeID);

    @POST("places/nearby")
    Call<ArrayList<PlaceResponse>> nearby(@Body PlacesNearbyRequest data);

    /**
     * The query string is fixed in the path, so every create asks for a link in reply, which
     * matches the LinkResponse return type.
     */
    @POST("places?linkResponse=true")
    Call<LinkResponse> create(@Body PlacesRequest placesRequest);
}
