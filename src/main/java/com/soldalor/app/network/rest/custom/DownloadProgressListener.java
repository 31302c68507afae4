/*
 * Receives download progress as bytes read so far out of the content length.
 */
package com.soldalor.app.network.rest.custom;

public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
