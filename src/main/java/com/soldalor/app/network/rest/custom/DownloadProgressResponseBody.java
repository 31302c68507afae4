/*
 * Wraps an OkHttp response body so that reading it reports progress. source() lays a counting
 * ForwardingSource over the real source. Each read then calls the listener with the bytes read so
 * far, the body's declared length, and whether the end was reached. The type and length are the
 * wrapped body's own.
 */
package com.soldalor.app.network.rest.custom;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Passes the wrapped body through and reports every read to the listener.
 */
public class DownloadProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final DownloadProgressListener progressListener;
    /**
     * Made on the first source() call and returned afterwards, so the running total counts each
     * byte once.
     */
    private BufferedSource bufferedSource;

    public DownloadProgressResponseBody(ResponseBody responseBody,
                                        DownloadProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 means the body is exhausted, so nothing is added to the total.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // The length can be -1 when unknown, so check it before computing a
                    // percentage; 512 of 2048 bytes gives 25%. The final read reports done as
                    // true.
                    progressListener.update(totalBytesRead, responseBody.contentLength(),
                            bytesRead == -1);
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
