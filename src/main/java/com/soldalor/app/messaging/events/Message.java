/*
 * Applies an incoming message event. It stores the message through MessageCollection with the
 * event timestamp and reports delivery for incoming messages not yet acknowledged. It then moves
 * the conversation's last-message date and notifies subscribers through the EventBus.
 */
package com.soldalor.app.messaging.events;

import com.soldalor.app.data.dao.ConversationCollection;
import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.events.MessageIncomingEvent;
import com.soldalor.app.events.MessageUIEvent;
import com.soldalor.app.messaging.protocol.Soldalor;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class Message {

    public Message(Realm realm, Soldalor.Event.Message event, Long timestamp) {
        MessageCollection messages = new MessageCollection(realm);
        com.soldalor.app.data.models.Message message = messages.fromEvent(event, timestamp);

        // Delivery is reported only for messages whose direction is "incoming" and whose local
        // status is still below 2; outgoing messages, or those at status 2 or above, send nothing.
        if (message.getLocalStatus() < 2 && message.getDirection().equals("incoming")) {
            messages.sendDelivered(message);
        }

        // Update conversation
        ConversationCollection conversations = new ConversationCollection(realm);
        conversations.updateLastMessageDate(message);

        // Send message created event to UI
        EventBus.getDefault().post(new MessageUIEvent(message.getMessageId()));
        // Both events carry the same message id and are posted only after the message and its
        // conversation have been updated.
        EventBus.getDefault().post(new MessageIncomingEvent(message.getMessageId()));
    }

}
