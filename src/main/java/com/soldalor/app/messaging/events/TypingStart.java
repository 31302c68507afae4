package com.soldalor.app.messaging.events;

import com.soldalor.app.events.TypingEvent;
import com.soldalor.app.messaging.protocol.Soldalor;

import org.greenrobot.eventbus.EventBus;

/**
 * Forwards a typing-start protocol event to EventBus subscribers as a TypingEvent with the user
 * and conversation ids.
 */
public class TypingStart {

    public TypingStart(Soldalor.Event.TypingStart event) {
        EventBus.getDefault().post(new TypingEvent(event.getUserId(), event.getConversationId()));
    }

}
