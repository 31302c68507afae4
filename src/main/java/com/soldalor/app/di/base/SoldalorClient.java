/*
 * Same shape as DownloadClient: an OkHttp interceptor returning service instances typed by class.
 */
package com.soldalor.app.di.base;

import okhttp3.Interceptor;

public interface SoldalorClient extends Interceptor {
    <T> T getService(Class<T> service);
}
