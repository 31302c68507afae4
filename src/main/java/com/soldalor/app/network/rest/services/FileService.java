/*
 * Uploads a single file as a multipart POST, with the upload class placed in the URL path.
 */
package com.soldalor.app.network.rest.services;

import com.soldalor.app.network.rest.custom.Call;
import com.soldalor.app.network.rest.responses.FileUploadResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface FileService {

    /**
     * These values are meant for the type path segment of upload, and name what the file belongs
     * to.
     */
    String CLASS_MESSAGE_IMAGE = "message.image";
    String CLASS_MESSAGE_FILE = "message.file";
    String CLASS_MESSAGE_PDF = "message.pdf";
    String CLASS_USER_IMAGE = "user.image";

    @Multipart
    @POST("files/{type}")
    Call<FileUploadResponse> upload(@Path("type") String type, @Part MultipartBody.Part file);
}
