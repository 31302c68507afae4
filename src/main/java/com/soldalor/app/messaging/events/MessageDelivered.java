package com.soldalor.app.messaging.events;

import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.events.MessageUIEvent;
import com.soldalor.app.messaging.protocol.Soldalor;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Marks a stored message with global status 2 when a delivery event names it, then notifies the
 * UI.
 */
public class MessageDelivered {

    public MessageDelivered(Realm realm, Soldalor.Event.MessageDelivered event) {
        MessageCollection messages = new MessageCollection(realm);
        com.soldalor.app.data.models.Message message = messages.getById(event.getMessageId());

        // Skipped when the id is unknown or the local status is already 2 or more; then no UI
        // event is posted either.
        if (message != null && message.getLocalStatus() < 2) {
            messages.updateGlobalStatus(message, 2);
            EventBus.getDefault().post(new MessageUIEvent(message.getMessageId()));
        }

    }

}
