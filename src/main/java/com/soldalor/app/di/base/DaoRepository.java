/*
 * Creates the user, message and conversation collections, each built on the Realm instance the
 * caller supplies rather than one held here.
 */
package com.soldalor.app.di.base;

import com.soldalor.app.data.dao.ConversationCollection;
import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.data.dao.UserCollection;

import io.realm.Realm;

public interface DaoRepository {
    UserCollection provideUserCollection(Realm realm);
    MessageCollection provideMessageCollection(Realm realm);
    ConversationCollection provideConversationCollection(Realm realm);
}
