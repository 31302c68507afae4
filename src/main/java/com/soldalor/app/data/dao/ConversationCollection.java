/*
 * Maps conversations from socket events and REST responses into Realm Conversation objects and
 * keeps them up to date. Nested images and users are stored first through FileCollection and
 * UserCollection on the same Realm. Each of those opens its own transaction, so they run before
 * this class opens its own. Every writing method begins and commits its transaction itself, so
 * none may be called while a transaction is already open on this Realm. Callers get back the
 * managed object from copyToRealmOrUpdate.
 */
package com.soldalor.app.data.dao;

import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.ConversationUser;
import com.soldalor.app.data.models.File;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.messaging.protocol.Soldalor;
import com.soldalor.app.network.rest.responses.ConversationResponse;
import com.soldalor.app.network.rest.responses.User;

import io.realm.Realm;
import io.realm.RealmList;

public class ConversationCollection {

    private Realm realm;

    public ConversationCollection(Realm realm) {
        this.realm = realm;
    }

    /**
     * Builds a fresh object and upserts it by id. An existing conversation is therefore
     * overwritten, and its lastMessageDate is reset to date.
     */
    public Conversation fromEvent(Soldalor.Event.Conversation event, Long date) {
        Conversation data = new Conversation();
        data.setId(event.getId());
        data.setType(event.getType());
        data.setLinkId(event.getLinkId());
        data.setName(event.getName());
        data.setFile(new FileCollection(realm).fromEvent(event.getImageMap()));
        data.setCreatedAt(date);
        data.setLastMessageDate(date);
        RealmList<ConversationUser> users = new RealmList<>();
        for (Soldalor.Event.User userEvent : event.getUsersList()) {
            users.add(new UserCollection(realm).fromEvent(userEvent));
        }
        data.setUsers(users);

        realm.beginTransaction();
        Conversation result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();
        return result;
    }

    /**
     * Expects the conversation to be stored already, because getById returns null for an unknown
     * id. The image is stored before the transaction opens, since FileCollection commits its own.
     */
    public Conversation updateFromEvent(Soldalor.Event.ConversationUpdated event) {
        Conversation data = getById(event.getConversationId());
        File file = new FileCollection(realm).fromEvent(event.getImageMap());

        realm.beginTransaction();
        data.setName(event.getName());
        data.setFile(file);

        realm.commitTransaction();
        return data;
    }

    public Conversation getById(String id) {
        return realm.where(Conversation.class).equalTo("id", id).findFirst();
    }

    public boolean existsForLink(String linkId) {
        return realm.where(Conversation.class).equalTo("linkId", linkId).count() > 0;
    }

    public Conversation getByLinkId(String linkId) {
        return realm.where(Conversation.class).equalTo("linkId", linkId).findFirst();
    }

    /**
     * Stores a placeholder that holds only the id. MessageCollection.fromEvent uses it to attach a
     * message to a conversation whose details have not arrived yet.
     */
    public Conversation getByIdOrNew(String id) {
        Conversation data = realm.where(Conversation.class).equalTo("id", id).findFirst();
        if (data == null) {
            data = new Conversation();
            data.setId(id);

            realm.beginTransaction();
            data = realm.copyToRealmOrUpdate(data);
            realm.commitTransaction();
        }
        return data;
    }

    /**
     * Unlike fromEvent, an existing conversation is returned untouched, so the response data is
     * used only for conversations not stored yet.
     */
    public Conversation fromResponse(ConversationResponse response) {
        Conversation data = realm.where(Conversation.class).equalTo("id", response.getId()).findFirst();
        if (data != null) {
            return data;
        }
        data = new Conversation();
        data.setId(response.getId());
        data.setType(response.getType());
        data.setCreatedAt(response.getCreatedAt());
        data.setName(response.getName());
        data.setLinkId(response.getLinkId());
        data.setFile(new FileCollection(realm).fromResponse(response.getImage()));
        data.setLastMessageDate(response.getCreatedAt());
        RealmList<ConversationUser> users = new RealmList<>();
        for (User user : response.getUsers()) {
            users.add(new UserCollection(realm).fromResponse(user));
        }
        data.setUsers(users);

        realm.beginTransaction();
        Conversation result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        return result;
    }

    /**
     * The message must be managed and have its conversation set. Its date in milliseconds and its
     * short description are copied onto that conversation for sorting and preview.
     */
    public void updateLastMessageDate(Message message) {
        Conversation conversation = message.getConversation();

        realm.beginTransaction();
        conversation.setLastMessageDate(message.getDate().getTime());
        conversation.setLastMessage(message.getShortDescription());
        realm.commitTransaction();
    }

}
