/*
 * Posts a tracking request and receives the reply deserialized straight into the data-layer
 * Conversation model.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.requests.TrackingRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackingService {
    @POST("tracking")
    Call<Conversation> track(@Body TrackingRequest trackingRequest);
}
