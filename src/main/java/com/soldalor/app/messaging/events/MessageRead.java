package com.soldalor.app.messaging.events;

import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.events.MessageUIEvent;
import com.soldalor.app.messaging.protocol.Soldalor;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets a stored message to global status 3 when a read event names it, then notifies the UI.
 */
public class MessageRead {

    public MessageRead(Realm realm, Soldalor.Event.MessageRead event) {
        MessageCollection messages = new MessageCollection(realm);
        com.soldalor.app.data.models.Message message = messages.getById(event.getMessageId());

        // Unlike delivery, no status check is made, so any known message is set to 3.
        if (message != null) {
            messages.updateGlobalStatus(message, 3);
            EventBus.getDefault().post(new MessageUIEvent(message.getMessageId()));
        }
    }

}
