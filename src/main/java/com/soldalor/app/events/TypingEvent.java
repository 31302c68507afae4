/*
 * Event reporting that a user started typing in a given conversation.
 */
package com.soldalor.app.events;

public class TypingEvent {

    public String userId;
    public String conversationId;

    public TypingEvent(String userId, String conversationId) {
        this.userId = userId;
        this.conversationId = conversationId;
    }

}
