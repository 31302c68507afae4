/*
 * Event carrying the id of a message whose displayed state should refresh.
 */
package com.soldalor.app.events;

public class MessageUIEvent {

    public String messageId;

    public MessageUIEvent(String messageId) {
        this.messageId = messageId;
    }

}
