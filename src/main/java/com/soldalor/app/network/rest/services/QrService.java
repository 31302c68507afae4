/*
 * Requests the resource at qr/id.type with a caller-chosen size query parameter, and reads the
 * reply as a String.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.network.rest.custom.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QrService {
    @GET("qr/{id}.{type}")
    Call<String> show(@Path("id") String id, @Path("type") String type, @Query("size") String size);
}
