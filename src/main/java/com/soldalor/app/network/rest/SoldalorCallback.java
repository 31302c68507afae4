/*
 * Wraps a REST call's result handling so that a 401 response triggers one reload of the current
 * user, after which the original request is resent. Successful responses and other error codes go
 * to the base callback, with errors wrapped in a ConnectionError carrying the HTTP status. The
 * retried flag lives on this callback instance, and the resent call is enqueued with this same
 * instance. As a result, a second 401 sees the flag and fails.
 */
package com.soldalor.app.network.rest;

import android.content.Context;

import com.soldalor.app.SoldalorApp;
import com.soldalor.app.network.Status;
import com.soldalor.app.network.rest.custom.CustomCallback;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.utils.ConnectionError;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Custom callback to automatically do things like handle
 * 401s by retrying the request
 */
public class SoldalorCallback<T> extends CustomCallback<T> {

    /**
     * Set once the call is resent after a 401, so a second 401 fails instead of reloading again.
     */
    private boolean retried = false;

    public SoldalorCallback(Context context, Call<T> call,
                          SuccessListener<T> successListener, FailureListener failureListener) {
        super(context, call, successListener, failureListener);
    }

    /**
     * Fetches the current user, stores the response body into the account under its existing login
     * type, and only then resends the original request.
     */
    private void onUnauthorized() {
        retried = true;
        SoldalorApp.getApiService(UserService.class)
                .getCurrent()
                .enqueue(getContext(), response -> {
                    SoldalorApp.getAccount().saveFromResponse(response.body(),
                            SoldalorApp.getAccount().getLoginType());
                    // A fresh clone is enqueued because a Retrofit call can only run once.
                    getCall().clone().enqueue(SoldalorCallback.this);
                });
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            super.onResponse(call, response);
        } else {
            // Status.fromInt maps the numeric HTTP code to the enum used to pick a branch.
            switch (Status.fromInt(response.code())) {
                case UNAUTHORIZED:
                    // A 401 from GET .../user, or a second one after the resend, fails outright
                    // instead of starting another user reload.
                    if (isGetUserRequest(call) || retried)
                        onFailure(call, new ConnectionError(response.message(),
                                Status.fromInt(response.code())));
                    else onUnauthorized();
                    break;
                // Every other non-success status fails straight away through the base callback,
                // without retrying.
                default:
                    super.onFailure(call, new ConnectionError(response.message(),
                            Status.fromInt(response.code())));
            }
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        super.onFailure(call, t);
    }

    /**
     * True only for a GET whose last path segment is user, ignoring case: GET /v1/user matches,
     * while GET /v1/user/5 and POST /v1/user do not.
     */
    private boolean isGetUserRequest(Call call) {

        List<String> pathSegments = call.request().url().pathSegments();
        int n = pathSegments.size();
        // An empty segment list cannot end in user.
        if (n <= 0) return false;

        if (!pathSegments.get(n-1).equalsIgnoreCase("user")) return false;
        return call.request().method().equalsIgnoreCase("GET");

    }
}
