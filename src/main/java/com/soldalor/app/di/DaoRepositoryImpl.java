/*
 * Builds the data-access collections for messages, conversations and users. Each call wraps the
 * Realm given by the caller in a new collection and keeps no reference to it, so the caller
 * decides which Realm instance and thread the collection works with.
 */
package com.soldalor.app.di;

import com.soldalor.app.data.dao.ConversationCollection;
import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.data.dao.UserCollection;
import com.soldalor.app.di.base.DaoRepository;

import io.realm.Realm;

public class DaoRepositoryImpl implements DaoRepository {

    @Override
    public MessageCollection provideMessageCollection(Realm realm) {
        return new MessageCollection(realm);
    }

    @Override
    public ConversationCollection provideConversationCollection(Realm realm) {
        return new ConversationCollection(realm);
    }

    @Override
    public UserCollection provideUserCollection(Realm realm) {
        return new UserCollection(realm);
    }

}
