/*
 * Creates a session from a request body and returns the Session model directly; a separate PUT
 * sends a token request and expects no body back.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.data.models.Session;
import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.requests.SessionRequest;
import com.soldalor.app.network.rest.requests.SessionTokenRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface SessionsService {
    @POST("sessions")
    Call<Session> create(@Body SessionRequest sessionRequest);

    @PUT("sessions/token")
    Call<Void> setFCMToken(@Body SessionTokenRequest sessionTokenRequest);
}
