/*
 * Applies a conversation-updated event to stored conversations through ConversationCollection
 * using the given Realm.
 */
package com.soldalor.app.messaging.events;

import com.soldalor.app.data.dao.ConversationCollection;
import com.soldalor.app.messaging.protocol.Soldalor;

import io.realm.Realm;

public class ConversationUpdated {

    public ConversationUpdated(Realm realm, Soldalor.Event.ConversationUpdated event) {
        new ConversationCollection(realm).updateFromEvent(event);
    }

}
