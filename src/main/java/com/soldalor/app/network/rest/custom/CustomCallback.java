/*
 * Bridges Retrofit's Callback to two single-method listeners. Any HTTP response, of any status,
 * goes to the success listener, while a network or conversion failure goes to the failure
 * listener. It also keeps the Context and Call it was made for, which the getters expose.
 */
package com.soldalor.app.network.rest.custom;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit result to the listeners given at enqueue. Without a failure listener a failure
 * is only logged.
 */
public class CustomCallback<T> implements Callback<T> {
    private final Context context;
    private final Call<T> call;
    private final SuccessListener<T> successListener;
    private final FailureListener failureListener;

    public interface SuccessListener<T> {
        void onSuccess(Response<T> response);
    }

    public interface FailureListener {
        void onFailure(Throwable throwable);
    }

    public CustomCallback(Context context, Call<T> call,
                          SuccessListener<T> successListener, FailureListener failureListener) {
        this.context = context;
        this.call = call;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    public Context getContext() {
        return context;
    }

    public Call<T> getCall() {
        return call;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Called without a null check, so a success listener is required. The listener reads the
        // status from the response itself.
        successListener.onSuccess(response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (failureListener != null) {
            failureListener.onFailure(t);
        } else {
            // The log names the failed URL, taken from the call that Retrofit passes in.
            Log.w("CustomCallback", "Request failed: " + call.request().url(), t);
        }
    }
}
