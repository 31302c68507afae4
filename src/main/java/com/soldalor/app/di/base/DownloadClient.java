/*
 * An OkHttp interceptor that also hands out service objects by interface type.
 */
package com.soldalor.app.di.base;

import okhttp3.Interceptor;

public interface DownloadClient extends Interceptor {
    <T> T getService(Class<T> service);
}
