/*
 * Lets Picasso load a still frame from a video as if it were an image. Requests whose URI scheme
 * is video are claimed, and the rest of the URI is opened as a media source. One frame is pulled
 * out as a bitmap. Any failure during extraction is turned into an IOException, the only checked
 * exception load may throw.
 */
package com.soldalor.app.network;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.HashMap;

/**
 * Handles video requests
 */
public class VideoRequestHandler extends RequestHandler {

    public static String SCHEME_VIDEO = "video";

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        return (SCHEME_VIDEO.equals(scheme));
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Bitmap bitmap;
        try {
            bitmap = retrieveVideoFrameFromVideo(request.uri.toString()
                    .replace(SCHEME_VIDEO+"://", ""));
            return new Result(bitmap, Picasso.LoadedFrom.NETWORK);
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IOException("Could not load thumbnail");
        }
    }

    private static Bitmap retrieveVideoFrameFromVideo(String videoPath)
            throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The two-argument form takes a URI string plus request headers; the empty map sends
            // none.
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retrieveVideoFrameFromVideo(String videoPath)" + e.getMessage());
        } finally {
            if (mediaMetadataRetriever != null) {
                // Released in finally so the retriever is freed whether or not extraction
                // succeeded.
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }
}
