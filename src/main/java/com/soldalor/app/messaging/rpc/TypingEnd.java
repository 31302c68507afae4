/*
 * Builds a typing-end RPC with empty params, so unlike TypingStart it names no conversation.
 */
package com.soldalor.app.messaging.rpc;

import com.soldalor.app.messaging.protocol.Soldalor;

public class TypingEnd extends RPC {
    public TypingEnd() {
        super(Soldalor.RPC.Method.TYPING_END);
        Soldalor.RPC.TypingEndParams.Builder typingEnd = Soldalor.RPC.TypingEndParams.newBuilder();
        builder.setTypingEnd(typingEnd.build());
    }
}
