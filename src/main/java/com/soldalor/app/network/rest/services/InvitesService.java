/*
 * Declares Retrofit endpoints for invites: checking for one, then accepting or declining one by
 * its id, where accept and decline expect no body in reply.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.responses.InviteResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InvitesService {
    @GET("invites/check")
    Call<InviteResponse> check();

    @POST("invites/{id}/accept")
    Call<Void> accept(@Path("id") String inviteId);

    @POST("invites/{id}/decline")
    Call<Void> decline(@Path("id") String inviteId);
}
