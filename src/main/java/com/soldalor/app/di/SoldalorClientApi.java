/*
 * Supplies the app's REST services. getService lazily builds the shared Retrofit and caches one
 * proxy per interface. The interceptor adds the stored cookie to every request, and the adapter
 * factory wraps Retrofit's calls so callers can enqueue with a Context and lambda listeners, which
 * a SoldalorCallback receives. The retrofit field and the services map are touched only inside the
 * synchronized getService.
 */
package com.soldalor.app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.di.base.SoldalorClient;
import com.soldalor.app.network.GsonRealmBuilder;
import com.soldalor.app.network.rest.SoldalorCallback;
import com.soldalor.app.network.rest.SoldalorConfig;
import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.custom.CustomCallback;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Timeout;

import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit on the first getService, from SoldalorConfig.API_URL. As its own
 * interceptor it keeps the "auth" cookie that identifies the user, and its services return
 * custom Calls whose callbacks run on the main thread.
 */
public class SoldalorClientApi implements SoldalorClient {
    /**
     * Null until the first getService, then built once and reused for every service.
     */
    private Retrofit retrofit;
    /**
     * One proxy per service interface, so asking twice for the same class returns the same object.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Synchronized so two threads cannot build two Retrofits or two proxies for one interface at
     * once. The unchecked cast holds because each key maps to the proxy created for that very
     * class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service) {
        if (retrofit == null) {
            // Every callback is posted to this main-looper handler, so success and failure
            // listeners run on the UI thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Passing this as the interceptor lets intercept see every request of every service.
            retrofit = new Retrofit.Builder()
                    .baseUrl(SoldalorConfig.API_URL)
                    .client(new OkHttpClient.Builder().addInterceptor(this).build())
                    .addConverterFactory(GsonConverterFactory.create(GsonRealmBuilder.get()))
                    .addCallAdapterFactory(new CustomCallAdapterFactory())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        if (!services.containsKey(service)) {
            services.put(service, retrofit.create(service));
        }
        return (T) services.get(service);
    }

    /**
     * Sends the stored auth cookie and stores the one a response sets.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every request, so a cookie stored from one response is sent with the next.
        SharedPreferences cookies = SoldalorApp.get()
                .getSharedPreferences("cookies", Context.MODE_PRIVATE);
        Request.Builder request = chain.request().newBuilder();
        String auth = cookies.getString("auth", null);
        if (auth != null) {
            // header replaces any Cookie the request already carried.
            request.header("Cookie", auth);
        }
        Response response = chain.proceed(request.build());
        // Every Set-Cookie header is checked. If several set auth, the last one processed is the
        // one kept.
        for (String cookie : response.headers("Set-Cookie")) {
            // Only the name=value pair is kept; attributes such as Path are dropped.
            if (cookie.startsWith("auth=")) {
                // For example "auth=abc; Path=/; HttpOnly" is stored as "auth=abc", and that is
                // later sent as the whole Cookie header.
                cookies.edit().putString("auth", cookie.split(";")[0]).apply();
            }
        }
        return response;
    }

    /**
     * Adapts service methods returning custom Call: the default adapter found after this one
     * moves callbacks to the callback executor, and the result is wrapped.
     */
    private static class CustomCallAdapterFactory extends CallAdapter.Factory {
        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                     Retrofit retrofit) {
            // Returning null for any other return type lets Retrofit try its next factory.
            if (getRawType(returnType) != Call.class) return null;
            // Asks for the adapter of retrofit2.Call<X> with the same X, so Call<UserResponse>
            // becomes retrofit2.Call<UserResponse>. Service methods must give Call a type
            // argument, because a raw Call is not a ParameterizedType.
            Type callType = TypeToken.getParameterized(retrofit2.Call.class,
                    getParameterUpperBound(0, (ParameterizedType) returnType)).getType();
            CallAdapter<Object, retrofit2.Call<Object>> delegate =
                    (CallAdapter<Object, retrofit2.Call<Object>>)
                            retrofit.nextCallAdapter(this, callType, annotations);
            return new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    // Uses the delegate's response type, so the Gson converter still parses the
                    // body as X.
                    return delegate.responseType();
                }

                @Override
                public Call<Object> adapt(retrofit2.Call<Object> call) {
                    return new CustomCall<>(delegate.adapt(call));
                }
            };
        }
    }

    /**
     * Forwards every retrofit2.Call method to the delegate, and adds two enqueue overloads that
     * build a SoldalorCallback from a Context and listeners.
     */
    private static class CustomCall<T> implements Call<T> {
        private final retrofit2.Call<T> delegate;

        CustomCall(retrofit2.Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(Context context, CustomCallback.SuccessListener<T> successListener) {
            enqueue(context, successListener, null);
        }

        @Override
        public void enqueue(Context context, CustomCallback.SuccessListener<T> successListener,
                            CustomCallback.FailureListener failureListener) {
            // The SoldalorCallback receives this wrapper, not the delegate.
            enqueue(new SoldalorCallback<>(context, this, successListener, failureListener));
        }

        @Override
        public retrofit2.Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            delegate.enqueue(callback);
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // Clones the delegate and wraps the copy, so the clone also has the listener
            // overloads.
            return new CustomCall<>(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
