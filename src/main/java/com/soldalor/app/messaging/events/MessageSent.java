package com.soldalor.app.messaging.events;

import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.events.MessageUIEvent;
import com.soldalor.app.messaging.protocol.Soldalor;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class MessageSent {

    /**
     * Reconciles the local copy, found by request id responseTo, with the message id the server
     * assigned.
     */
    public MessageSent(Realm realm, Soldalor.Event.MessageSent event, String responseTo, Long timestamp) {
        MessageCollection messages = new MessageCollection(realm);

        com.soldalor.app.data.models.Message serverMessage = messages.getById(event.getMessageId());

        // Message ID exists, so we already created a new one, delete old one.
        if (serverMessage != null) {
            // Get the message with the request ID
            com.soldalor.app.data.models.Message message =  messages.getByRequestId(responseTo);

            if (message != null) {
                // A copy under the server id already exists, so only the request-id duplicate is
                // removed.
                messages.delete(message);
            }
        // Message ID does not exist yet, so update the old one.
        } else {
            com.soldalor.app.data.models.Message message =  messages.getByRequestId(responseTo);
            if (message != null) {
                messages.updateMessageIdAndTimestamp(message, event.getMessageId(), timestamp);
            }
        }

        // Posted even when no local message matched.
        EventBus.getDefault().post(new MessageUIEvent(event.getMessageId()));
    }

}
