/*
 * Fetches a link by id, and claims one by id with a POST that sends no body and expects none back.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.responses.LinkResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LinksService {
    @GET("links/{id}")
    Call<LinkResponse> show(@Path("id") String linkId);

    @POST("links/{id}/claim")
    Call<Void> claim(@Path("id") String linkId);
}
