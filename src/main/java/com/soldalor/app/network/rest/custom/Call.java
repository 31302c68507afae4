/*
 * Extends Retrofit's call with a clone that keeps this type and with enqueue overloads that take a
 * Context and listeners.
 */
package com.soldalor.app.network.rest.custom;

import android.content.Context;

public interface Call<T> extends retrofit2.Call<T> {

    Call<T> clone();

    void enqueue(Context context, CustomCallback.SuccessListener<T> successListener);

    void enqueue(Context context, CustomCallback.SuccessListener<T> successListener,
                 CustomCallback.FailureListener failureListener);
}
