/*
 * Streams a file as an octet-stream request body and reports upload progress as a percentage.
 * writeTo copies the file in 2048-byte chunks. After each chunk it posts a percentage update to
 * the main thread. At the end it calls either onError, when reading or writing throws an
 * IOException, or onFinish, and not both.
 */
package com.soldalor.app.network.rest.custom;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadProgressRequestBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 2048;

    private File mFile;
    private String mPath;
    private UploadCallbacks mListener;

    public interface UploadCallbacks {
        void onError(IOException ex);
        void onProgressUpdate(int percentage);
        void onFinish();
    }

    private class ProgressUpdate implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdate(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Multiplication happens in long before dividing. For a 3000-byte file read as 2048
            // and then 952 bytes, the updates are 68 and then 100.
            mListener.onProgressUpdate((int)(100 * mUploaded / mTotal));
        }
    }

    public UploadProgressRequestBody(final File file, final UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() throws IOException {
        // The declared length is the file size, which matches the bytes writeTo copies if the file
        // does not change in between.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        // onFinish is skipped once onError has been reported
        boolean failed = false;

        try {
            int read;
            // Progress runs on the main looper, while onError and onFinish run on whatever thread
            // calls writeTo. An empty file posts no progress at all.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                // Posted after counting the chunk, so the last update of a file is 100.
                uploaded += read;
                handler.post(new ProgressUpdate(uploaded, fileLength));
                sink.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Covers failures both in reading the file and in writing to the sink.
            mListener.onError(e);
            failed = true;
            // Rethrown so the HTTP layer does not send the truncated body as a whole one.
            throw e;
        }
        finally {
            in.close();
            if (!failed) {
                mListener.onFinish();
            }
        }
    }
}
