/*
 * Builds a typing-start RPC carrying the id of the conversation being typed in; it is sent only
 * when send() is called.
 */
package com.soldalor.app.messaging.rpc;

import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.messaging.protocol.Soldalor;

public class TypingStart extends RPC {
    public TypingStart(Conversation conversation) {
        super(Soldalor.RPC.Method.TYPING_START);
        Soldalor.RPC.TypingStartParams.Builder typingStart = Soldalor.RPC.TypingStartParams.newBuilder();
        typingStart.setConversationId(conversation.getId());
        builder.setTypingStart(typingStart.build());
    }
}
