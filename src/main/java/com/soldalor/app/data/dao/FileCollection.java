/*
 * Turns file metadata from socket event maps, upload responses and REST images into Realm File
 * objects. Each one is upserted in its own transaction and the managed copy is returned, so the
 * nesting collections must call these before opening their own transaction.
 */
package com.soldalor.app.data.dao;

import com.soldalor.app.data.models.File;
import com.soldalor.app.network.rest.responses.FileUploadResponse;
import com.soldalor.app.network.rest.responses.Image;

import io.realm.Realm;

import java.util.Map;

public class FileCollection {

    private Realm realm;

    public FileCollection(Realm realm) {
        this.realm = realm;
    }

    /**
     * Size -1 and a null name mark files that carry neither, as with the conversation and user
     * images stored through this overload.
     */
    public File fromEvent(Map<String, String> map) {
        return fromEvent(map, -1, null);
    }

    public File fromEvent(Map<String, String> map, int fileSize, String fileName) {
        File data = new File(map);
        data.setFileSize(fileSize);
        data.setFileName(fileName);

        realm.beginTransaction();
        File result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        return result;
    }

    /**
     * The id comes from the caller; MessageCollection.send passes the upload's id, so the file and
     * the message's fileId match. All image sizes and the original are read from the response's
     * file object.
     */
    public File fromUpload(String id, String fileName, FileUploadResponse event) {
        File data = new File();
        data.setId(id);
        data.setType(event.getType());
        data.setFileName(fileName);
        data.setFileSize(event.getOriginalFileSize());
        data.setImage50x50(event.getFile().getImage50x50());
        data.setImage150x150(event.getFile().getImage150x150());
        data.setImage300x300(event.getFile().getImage300x300());
        data.setImage400x400(event.getFile().getImage400x400());
        data.setImage800x800(event.getFile().getImage800x800());
        data.setOriginal(event.getFile().getOriginal());

        realm.beginTransaction();
        File result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        return result;

    }

    public File fromResponse(Image image) {
        File data = new File(image);

        realm.beginTransaction();
        File result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        return result;
    }
}
