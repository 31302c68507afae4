/*
 * Hands a conversation event and its timestamp to ConversationCollection, which builds or updates
 * the stored conversation.
 */
package com.soldalor.app.messaging.events;

import com.soldalor.app.data.dao.ConversationCollection;
import com.soldalor.app.messaging.protocol.Soldalor;

import io.realm.Realm;

public class Conversation {

    public Conversation(Realm realm, Soldalor.Event.Conversation event, Long timestamp) {
        new ConversationCollection(realm).fromEvent(event, timestamp);
    }

}
