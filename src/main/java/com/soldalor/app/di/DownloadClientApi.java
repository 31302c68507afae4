/*
 * Creates a Retrofit client for downloads whose response bodies report progress. The object also
 * serves as its own OkHttp network interceptor: each response is rewrapped so that reading the
 * body feeds the listener. Services are created on demand, and only the most recently requested
 * one is cached.
 */
package com.soldalor.app.di;

import android.support.annotation.NonNull;

import com.soldalor.app.di.base.DownloadClient;
import com.soldalor.app.network.rest.custom.DownloadProgressListener;
import com.soldalor.app.network.rest.custom.DownloadProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class DownloadClientApi implements DownloadClient {
    private Retrofit retrofit;
    private Object service;
    private final DownloadProgressListener progressListener;

    public DownloadClientApi(@NonNull DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines and headers but not bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Registered as a network interceptor so the progress wrapper sits over the body that
        // comes from the network; logging runs as an application interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(this)
                .addInterceptor(logging)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example/v1/")
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Wraps the response body so that download progress is reported to the listener.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Only the body is replaced; status and headers are copied from the original response by
        // newBuilder.
        return originalResponse.newBuilder()
                .body(new DownloadProgressResponseBody(originalResponse.body(), progressListener))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> tClass) {
        // Only one service is held: asking for a different interface replaces it, so alternating
        // between two interfaces recreates each one on every switch.
        if (service == null || !tClass.isInstance(service)) {
            service = retrofit.create(tClass);
        }
        return (T) service;
    }
}
