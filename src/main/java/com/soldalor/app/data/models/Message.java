/*
 * Realm-persisted chat message holding two delivery statuses, a direction, a type string and a
 * payload, linked to its file, sender and conversation. The type string drives every is* check and
 * through them the preview text from getShortDescription, while the geo fields feed a static map
 * image URL and a geo URI built from the same coordinates.
 */
package com.soldalor.app.data.models;

import android.net.Uri;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;
import java.util.Locale;

public class Message extends RealmObject {
    /**
     * Realm uses this as the primary key and the Required annotation keeps it non-null, so it must
     * be set before the object is stored.
     */
    @PrimaryKey
    @Required
    private String id;
    private String messageId;
    /**
     * Holds one of the STATUS_* values from 0 (pending) to 3 (read), as does remoteStatus; nothing
     * here enforces that range.
     */
    private int localStatus;
    private int remoteStatus;
    private Long timestamp;
    private Date date;
    /**
     * Expected to be one of the DIRECTION_* values, though any string is accepted.
     */
    private String direction;
    private String type;
    private String data;
    private String fileId;
    private Double geoLatitude;
    private Double geoLongitude;

    /**
     * Realm links to other stored objects rather than copies held inside this message.
     */
    private File file;
    private ConversationUser user;
    private Conversation conversation;

    public final static String DIRECTION_INCOMING = "incoming";
    public final static String DIRECTION_OUTGOING = "outgoing";

    public final static int STATUS_PENDING = 0;
    public final static int STATUS_SENT = 1;
    public final static int STATUS_DELIVERED = 2;
    public final static int STATUS_READ = 3;

    public final static String TYPE_TEXT = "text";
    public final static String TYPE_PDF = "pdf";
    public final static String TYPE_JPEG = "jpeg";
    public final static String TYPE_GEO = "geo";
    public final static String TYPE_FILE = "file";
    public final static String TYPE_VIDEO = "video";
    public final static String TYPE_AUDIO = "audio";

    public Message() {
        // Both statuses start as pending
        setLocalStatus(STATUS_PENDING);
        setRemoteStatus(STATUS_PENDING);
    }

    public void setUser(ConversationUser user) {
        this.user = user;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String socketId) {
        this.messageId = socketId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(int status) {
        this.localStatus = status;
    }

    public int getRemoteStatus() {
        return remoteStatus;
    }

    public void setRemoteStatus(int remoteStatus) {
        this.remoteStatus = remoteStatus;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public ConversationUser getUser() {
        return user;
    }

    /**
     * The null check lets an unset type answer false instead of throwing; matching is exact and
     * case-sensitive, so "JPEG" is not an image, and the other is* methods follow the same
     * pattern.
     */
    public boolean isImage() {
        return this.getType() != null && this.getType().equals(TYPE_JPEG);
    }

    public boolean isText() {
        return this.getType() != null && this.getType().equals(TYPE_TEXT);
    }

    public boolean isPdf() {
        return this.getType() != null && this.getType().equals(TYPE_PDF);
    }

    public boolean isGeo() {
        return this.getType() != null && this.getType().equals(TYPE_GEO);
    }

    public boolean isFile() {
        return this.getType() != null && this.getType().equals(TYPE_FILE);
    }

    public boolean isVideo() {
        return this.getType() != null && this.getType().equals(TYPE_VIDEO);
    }

    public boolean isAudio() {
        return this.getType() != null && this.getType().equals(TYPE_AUDIO);
    }

    /**
     * The checks run in a fixed order and only geo adds the payload after its icons; text, null or
     * any unknown type falls through to the raw data, which may itself be null.
     */
    public String getShortDescription() {
        if (isImage()) {
            return "\uD83D\uDCF7"; // Camera
        }
        if (isPdf()) {
            return "\uD83D\uDCD5"; // Book
        }
        if (isGeo()) {
            return "\uD83D\uDDFA\uD83D\uDCCD " + this.getData(); // Map and Pin
        }
        if (isFile()) {
            return "\uD83D\uDCC4"; // Paper(file)
        }
        if (isVideo()) {
            return "\uD83D\uDCFC"; // Video
        }
        if (isAudio()) {
            return "\uD83C\uDFB5"; // Music note
        }

        return getData();
    }

    public Double getGeoLatitude() {
        return geoLatitude;
    }

    public void setGeoLatitude(Double geoLatitude) {
        this.geoLatitude = geoLatitude;
    }

    public Double getGeoLongitude() {
        return geoLongitude;
    }

    public void setGeoLongitude(Double geoLongitude) {
        this.geoLongitude = geoLongitude;
    }

    /**
     * Locale.UK fixes the decimal separator to a dot and %f gives six decimals, so latitude 51.5
     * becomes 51.500000; each %% yields a literal percent so %7C reaches the URL as an encoded
     * pipe, and a null coordinate is printed as the text null.
     */
    public String getGeoImageUrl() {
        return String.format(Locale.UK,
                "https://maps.googleapis.com/maps/api/staticmap?autoscale=false&size=500x250&maptype=roadmap&format=png&visual_refresh=true&markers=size:mid%%7Ccolor:0xff0000%%7Clabel:%%7C%f,%f",
                this.getGeoLatitude(), this.getGeoLongitude()
        );
    }

    /**
     * With latitude 1.5, longitude 2.25 and data Home the result is
     * geo:0,0?q=1.500000,2.250000(Home); a null data still yields empty parentheses so the query
     * keeps the same shape.
     */
    public Uri getGeoUri() {
        return Uri.parse(
                String.format(Locale.UK, "geo:0,0?q=%f,%f%s",
                        this.getGeoLatitude(), this.getGeoLongitude(),
                        this.getData() != null? "(" + this.getData() + ")" : "()"
        ));
    }
}
