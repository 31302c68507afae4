/*
 * Result of a file upload: an id, a class string, a FileResponse with the URLs of each size, and
 * the size value as a primitive long that reads 0 when the key is absent.
 */
package com.soldalor.app.network.rest.responses;

import com.google.gson.annotations.SerializedName;

public class FileUploadResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("class")
    private String type;
    @SerializedName("urls")
    private FileResponse file;
    @SerializedName("size")
    private long originalFileSize;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public FileResponse getFile() {
        return file;
    }

    /**
     * Maps the class string to a message type. message.image and user.image give jpeg,
     * message.file gives file, message.pdf gives pdf, and any other value falls through to jpeg. A
     * null type throws a NullPointerException, because a switch on a String calls hashCode.
     */
    public String getMessageType(){
        switch (type){
            case "message.image":
                return "jpeg";
            case "message.file":
                return "file";
            case "message.pdf":
                return "pdf";
            case "user.image":
                return "jpeg";
        }
        return "jpeg";
    }

    public long getOriginalFileSize() {
        return originalFileSize;
    }
}
