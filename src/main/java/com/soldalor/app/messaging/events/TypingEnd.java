package com.soldalor.app.messaging.events;

import com.soldalor.app.messaging.protocol.Soldalor;

/**
 * Accepts a typing-end protocol event; the constructor takes no action.
 */
public class TypingEnd {

    public TypingEnd(Soldalor.Event.TypingEnd event) {
    }

}
