/*
 * Stores chat messages in Realm and moves them through the status levels noted on the class.
 * Incoming socket events become messages through fromEvent. Local sends are stored as pending and
 * then pushed through MessageSend. Delivered and read receipts go out through MessageDelivered and
 * MessageRead. Each message keeps a localStatus for what this device has reached and a
 * remoteStatus for what has been reported. The resend methods use a pending remoteStatus, or
 * localStatus running ahead of remoteStatus, to repeat sends. Every write commits its own
 * transaction, except sendReadForAllInConversation, which batches its writes in one.
 */
package com.soldalor.app.data.dao;

import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.ConversationUser;
import com.soldalor.app.data.models.File;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.messaging.protocol.Soldalor;
import com.soldalor.app.messaging.rpc.MessageDelivered;
import com.soldalor.app.messaging.rpc.MessageRead;
import com.soldalor.app.messaging.rpc.MessageSend;
import com.soldalor.app.network.rest.responses.FileUploadResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.UUID;

// Status values: 0 = not sent yet, 1 = sent, 2 = delivered, 3 = read
public class MessageCollection {

    private Realm realm;

    public MessageCollection(Realm realm) {
        this.realm = realm;
    }

    /**
     * Both id and messageId take the server id here. Local sends instead get a random id first and
     * the server id later through updateMessageIdAndTimestamp.
     */
    public Message fromEvent(Soldalor.Event.Message event, Long timestamp) {
        Message data = new Message();
        data.setId(event.getId());
        data.setMessageId(event.getId());
        Account account = SoldalorApp.getAccount();
        if (event.getUserId().equals(account.getId())) {
            data.setDirection("outgoing");

            // delivered or read only counts when someone other than the sender is in the maps
            int deliveredStatus = Message.STATUS_DELIVERED;
            // Example: deliveredCount 0, or 1 with only this account in the map, stays SENT. A
            // count of 1 naming another user, or any count of 2 or more, gives DELIVERED.
            if (event.getDeliveredCount() <= 1 && (event.getDeliveredMap().containsKey(account.getId()) || event.getDeliveredCount() < 1)) {
                deliveredStatus = Message.STATUS_SENT;
            }
            int status = Message.STATUS_READ;
            // Read takes precedence over delivered. The status falls back to the delivered result
            // only when the read check fails in the same way.
            if (event.getReadCount() <= 1 && (event.getReadMap().containsKey(account.getId()) || event.getReadCount() < 1)) {
                status = deliveredStatus;
            }
            data.setLocalStatus(status);
            data.setRemoteStatus(status);

        } else {
            data.setDirection("incoming");

            // status follows whether this account already appears in the delivered or read maps
            int deliveredStatus = Message.STATUS_DELIVERED;
            // For incoming messages only this account's own entry counts. For example, being in
            // readMap gives READ whatever the delivered map holds.
            if (!event.getDeliveredMap().containsKey(account.getId())) {
                deliveredStatus = Message.STATUS_SENT;
            }
            int status = Message.STATUS_READ;
            if (!event.getReadMap().containsKey(account.getId())) {
                status = deliveredStatus;
            }
            data.setLocalStatus(status);
            data.setRemoteStatus(status);
        }
        // The timestamp is in milliseconds, because it feeds Date directly.
        data.setTimestamp(timestamp);
        data.setDate(new Date(timestamp));


        // Both lookups insert placeholders when the record is missing, each in its own
        // transaction, so they must run before the transaction below opens.
        Conversation conversation = new ConversationCollection(realm).getByIdOrNew(event.getConversationId());
        data.setConversation(conversation);

        ConversationUser user = new UserCollection(realm).getByIdOrNew(event.getUserId());
        data.setUser(user);

        event.getType();
        // A type not listed here leaves type and data unset on the message.
        if (event.getType().equals(Soldalor.Event.Message.Type.TEXT)) {
            data.setData(event.getData());
            data.setType("text");
        } else if (event.getType().equals(Soldalor.Event.Message.Type.JPEG)) {
            // The file-bearing types store their file first, with the size and name from the
            // event.
            data.setFile(new FileCollection(realm).fromEvent(event.getFileMap(), event.getSize(), event.getName()));
            data.setType("jpeg");
        } else if (event.getType().equals(Soldalor.Event.Message.Type.PDF)) {
            data.setFile(new FileCollection(realm).fromEvent(event.getFileMap(), event.getSize(), event.getName()));
            data.setType("pdf");
        } else if (event.getType().equals(Soldalor.Event.Message.Type.GEO)) {
            data.setGeoLatitude(event.getGeo().getLat());
            data.setGeoLongitude(event.getGeo().getLng());
            data.setData(event.getData());
            data.setType("geo");
        } else if (event.getType().equals(Soldalor.Event.Message.Type.VIDEO)) {
            data.setFile(new FileCollection(realm).fromEvent(event.getFileMap(), event.getSize(), event.getName()));
            data.setData(event.getData());
            data.setType("video");
        } else if (event.getType().equals(Soldalor.Event.Message.Type.FILE)) {
            data.setFile(new FileCollection(realm).fromEvent(event.getFileMap(), event.getSize(), event.getName()));
            data.setType("file");
        } else if (event.getType().equals(Soldalor.Event.Message.Type.AUDIO)) {
            data.setFile(new FileCollection(realm).fromEvent(event.getFileMap(), event.getSize(), event.getName()));
            data.setType("audio");
        }

        realm.beginTransaction();
        Message result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        return result;
    }

    public Message getById(String messageId) {
        return realm.where(Message.class).equalTo("messageId", messageId).findFirst();
    }

    public Message getByRequestId(String id) {
        return realm.where(Message.class).equalTo("id", id).findFirst();
    }

    // acknowledges delivery of an incoming message
    public void sendDelivered(Message message) {
        // Only an incoming message below DELIVERED sends a receipt, so repeated calls do nothing.
        // Afterwards both statuses are set to DELIVERED.
        if (message.getLocalStatus() < Message.STATUS_DELIVERED && message.getDirection().equals("incoming")) {
            new MessageDelivered(message).send();
            updateGlobalStatus(message, Message.STATUS_DELIVERED);
        }

    }

    // marks an incoming message as read
    public void sendRead(Message message) {
        // A message still at SENT goes straight to READ, and no separate delivered receipt is
        // sent.
        if (message.getLocalStatus() < Message.STATUS_READ && message.getDirection().equals("incoming")) {
            new MessageRead(message).send();
            updateGlobalStatus(message, Message.STATUS_READ);
        }
    }

    // fired when the user send it to the conversation
    public Message send(Conversation conversation, String text) {
        // Stored as pending with a random UUID before sending, so resendUnsentMessages can retry
        // it later. The conversation preview is updated before the network call.
        Message data = new Message();
        data.setId(UUID.randomUUID().toString());
        data.setLocalStatus(Message.STATUS_PENDING);
        data.setRemoteStatus(Message.STATUS_PENDING);
        data.setData(text);
        data.setDirection("outgoing");
        data.setType("text");
        data.setConversation(conversation);

        ConversationUser user = new UserCollection(realm).getMe();
        data.setUser(user);

        Date date = new Date();
        data.setTimestamp(date.getTime());
        data.setDate(date);

        realm.beginTransaction();
        Message result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        new ConversationCollection(realm).updateLastMessageDate(result);

        new MessageSend(result).send();
        return result;
    }

    // fired when the user send it to the conversation
    public Message send(Conversation conversation, String name, FileUploadResponse event) {
        // Same flow as the text send, but the file record reuses the upload id and the message
        // type comes from the upload response.
        Message message = new Message();
        message.setId(UUID.randomUUID().toString());
        message.setLocalStatus(Message.STATUS_PENDING);
        message.setRemoteStatus(Message.STATUS_PENDING);
        message.setFileId(event.getId());
        message.setDirection("outgoing");
        message.setType(event.getMessageType());
        message.setConversation(conversation);

        ConversationUser user = new UserCollection(realm).getMe();
        message.setUser(user);

        Date date = new Date();
        message.setTimestamp(date.getTime());
        message.setDate(date);

        File file = new FileCollection(realm).fromUpload(event.getId(), name, event);
        message.setFile(file);

        realm.beginTransaction();
        Message result = realm.copyToRealmOrUpdate(message);
        realm.commitTransaction();

        new ConversationCollection(realm).updateLastMessageDate(result);

        new MessageSend(result).send();
        return result;
    }

    /**
     * Records the server id and time and marks both statuses SENT. The id field keeps the local
     * UUID, which getByRequestId matches.
     */
    public void updateMessageIdAndTimestamp(Message message, String uuid, Long timestamp) {
        realm.beginTransaction();
        message.setMessageId(uuid);
        message.setTimestamp(timestamp);
        message.setDate(new Date(timestamp));
        message.setLocalStatus(Message.STATUS_SENT);
        message.setRemoteStatus(Message.STATUS_SENT);
        realm.commitTransaction();
    }

    public void updateLocalStatus(Message message, int status) {
        realm.beginTransaction();
        message.setLocalStatus(status);
        realm.commitTransaction();
    }

    /**
     * Sets both statuses, whereas updateLocalStatus leaves remoteStatus as it was.
     */
    public void updateGlobalStatus(Message message, int status) {
        realm.beginTransaction();
        message.setLocalStatus(status);
        message.setRemoteStatus(status);
        realm.commitTransaction();
    }

    /**
     * Only localStatus is moved to SENT, so remoteStatus stays pending. These messages keep
     * matching this query until updateMessageIdAndTimestamp or updateGlobalStatus changes it.
     */
    public void resendUnsentMessages() {
        RealmResults<Message> results = realm.where(Message.class)
                .equalTo("remoteStatus", Message.STATUS_PENDING)
                .equalTo("direction", "outgoing")
                .findAll();

        for (int i = 0; i < results.size(); ++i) {
            Message message = results.get(i);
            new MessageSend(message).send();

            updateLocalStatus(message, Message.STATUS_SENT);
        }

    }

    public void resendUnsentStates() {
        RealmResults<Message> results = realm.where(Message.class)
                .equalTo("direction", "incoming")
                .findAll();


        for (int i = 0; i < results.size(); ++i) {
            Message message = results.get(i);

            // A localStatus above remoteStatus marks a receipt that has not been reported. Only
            // the delivered and read levels are resent. updateLocalStatus rewrites the same value,
            // so remoteStatus keeps its old one.
            if (message.getLocalStatus() > message.getRemoteStatus()) {
                if (message.getLocalStatus() == Message.STATUS_DELIVERED) {
                    new MessageDelivered(message).send();
                    updateLocalStatus(message, Message.STATUS_DELIVERED);
                } else if (message.getLocalStatus() == Message.STATUS_READ) {
                    new MessageRead(message).send();
                    updateLocalStatus(message, Message.STATUS_READ);
                }
            }
        }

    }

    public void sendReadForAllInConversation(String conversationId) {
        RealmResults<Message> results = realm.where(Message.class)
                .equalTo("conversation.id", conversationId)
                .equalTo("direction", "incoming")
                .lessThan("localStatus", Message.STATUS_READ)
                .findAll();

        realm.beginTransaction();
        // Walks from the end so that indexes not yet visited stay valid if updated messages drop
        // out of the live results.
        for (int i = results.size() - 1; i >= 0; --i) {
            Message message = results.get(i);
            if (message.getLocalStatus() < Message.STATUS_READ && message.getDirection().equals("incoming")) {
                // Sends every receipt and sets both statuses inside this one transaction.
                // updateGlobalStatus is not used here because it would open a nested transaction.
                new MessageRead(message).send();
                message.setLocalStatus(Message.STATUS_READ);
                message.setRemoteStatus(Message.STATUS_READ);
            }
        }
        realm.commitTransaction();
    }

    /**
     * Counts messages rather than levels: each incoming message below READ, across all
     * conversations, counts once.
     */
    public long getTotalUnreadMessages() {
        return realm.where(Message.class)
                .equalTo("direction", "incoming")
                .lessThan("localStatus", Message.STATUS_READ)
                .count();
    }

    public long getTotalUnreadMessagesForConversation(Conversation conversation) {
        return realm.where(Message.class)
                .equalTo("conversation.id", conversation.getId())
                .equalTo("direction", "incoming")
                .lessThan("localStatus", Message.STATUS_READ)
                .count();
    }

    /**
     * Sorts by timestamp with the newest first and returns null when the conversation has no
     * messages.
     */
    public Message getLastMessageForConversation(Conversation conversation) {
        RealmResults<Message> result = realm.where(Message.class)
                .equalTo("conversation.id", conversation.getId())
                .findAllSorted("timestamp", Sort.DESCENDING);

        if (result.size() > 0) {
            return result.first();
        }
        return null;
    }

    /**
     * After deletion the managed message is no longer valid, so callers must not keep using it.
     */
    public void delete(Message message) {
        realm.beginTransaction();
        message.deleteFromRealm();
        realm.commitTransaction();
    }
}
