/*
 * Stores conversation participants as Realm ConversationUser objects, built from socket events and
 * REST responses. It also creates placeholder users by id and builds the record for the account
 * from SoldalorApp.getAccount. Each user's image is stored through FileCollection before the
 * user's own write, and every write commits its own transaction.
 */
package com.soldalor.app.data.dao;

import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.data.models.ConversationUser;
import com.soldalor.app.data.models.File;
import com.soldalor.app.messaging.protocol.Soldalor;
import com.soldalor.app.network.rest.responses.User;

import io.realm.Realm;

public class UserCollection {

    private Realm realm;

    public UserCollection(Realm realm) {
        this.realm = realm;
    }

    /**
     * Upserts by id, so an existing user's name, username and file are replaced with the event's
     * values.
     */
    public ConversationUser fromEvent(Soldalor.Event.User userEvent) {
        ConversationUser data = new ConversationUser();
        data.setId(userEvent.getId());
        data.setName(userEvent.getName());
        data.setUsername(userEvent.getUsername());
        data.setFile(new FileCollection(realm).fromEvent(userEvent.getImageMap()));

        realm.beginTransaction();
        ConversationUser result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();
        return result;
    }

    /**
     * Unknown users are ignored here, unlike ConversationCollection.updateFromEvent, which expects
     * its record to exist.
     */
    public void updateFromEvent(Soldalor.Event.UserUpdated event) {
        ConversationUser data = getById(event.getUserId());
        if (data == null) {
            return;
        }

        File file = new FileCollection(realm).fromEvent(event.getImageMap());

        realm.beginTransaction();
        data.setUsername(event.getUsername());
        data.setName(event.getName());
        data.setFile(file);


        realm.commitTransaction();
    }

    /**
     * The account data is copied only when no record exists yet. After that the stored record is
     * returned as it is, so later account changes are not carried over.
     */
    public ConversationUser getMe() {
        Account account = SoldalorApp.getAccount();

        ConversationUser user = getById(account.getId());
        if (user == null) {
            user = new ConversationUser();
            user.setId(account.getId());
            user.setName(account.getName());
            user.setUsername(account.getUsername());
            user.setFile(account.getFile());

            realm.beginTransaction();
            user = realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();
        }

        return user;
    }

    public ConversationUser getById(String id) {
        return realm.where(ConversationUser.class).equalTo("id", id).findFirst();
    }

    /**
     * Stores a placeholder with only the id, which MessageCollection.fromEvent uses for a sender
     * not stored yet.
     */
    public ConversationUser getByIdOrNew(String id) {
        ConversationUser data = realm.where(ConversationUser.class).equalTo("id", id).findFirst();
        if (data == null) {
            data = new ConversationUser();
            data.setId(id);

            realm.beginTransaction();
            data = realm.copyToRealmOrUpdate(data);
            realm.commitTransaction();
        }
        return data;
    }

    /**
     * Upserts, so a REST response refreshes a stored user, whereas
     * ConversationCollection.fromResponse keeps an existing conversation unchanged.
     */
    public ConversationUser fromResponse(User response) {
        ConversationUser data = new ConversationUser();
        data.setId(response.getId());
        data.setName(response.getName());
        data.setUsername(response.getUsername());
        data.setFile(new FileCollection(realm).fromResponse(response.getImage()));

        realm.beginTransaction();
        ConversationUser result = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();
        return result;
    }
}
