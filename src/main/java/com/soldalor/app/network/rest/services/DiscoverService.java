/*
 * Declares Retrofit endpoints for discovery: a free-text search that returns a list of links, and
 * a lookup by code that returns a QR response, both passing their input as query parameters.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.responses.LinkResponse;
import com.soldalor.app.network.rest.responses.QrResponse;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoverService {
    @GET("discover")
    Call<ArrayList<LinkResponse>> discover(@Query("query") String query);

    @GET("discover/qr")
    Call<QrResponse> discoverQrLink(@Query("code") String code);
}
