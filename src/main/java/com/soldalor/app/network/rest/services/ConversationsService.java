/*
 * Declares Retrofit endpoints for conversations: creating one from a request body, and opening or
 * deleting one by id, with the id substituted into the URL path.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.requests.ConversationRequest;
import com.soldalor.app.network.rest.responses.ConversationResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ConversationsService {
    /**
     * The converter that Retrofit is configured with serializes the request object into the POST
     * body.
     */
    @POST("conversations")
    Call<ConversationResponse> create(@Body ConversationRequest conversationRequest);

    @GET("conversation/{id}")
    Call<Void> open(@Path("id") String id);

    @DELETE("conversations/{id}")
    Call<Void> delete(@Path("id") String id);
}
