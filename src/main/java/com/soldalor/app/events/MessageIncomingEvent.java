/*
 * Immutable event carrying the id of a message that has just arrived.
 */
package com.soldalor.app.events;

public class MessageIncomingEvent {

    private String messageId;

    public MessageIncomingEvent(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

}
