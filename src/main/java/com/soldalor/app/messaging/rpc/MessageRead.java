/*
 * Builds a message-read RPC carrying the given message's id, to be sent later through the
 * inherited send().
 */
package com.soldalor.app.messaging.rpc;

import com.soldalor.app.data.models.Message;
import com.soldalor.app.messaging.protocol.Soldalor;

public class MessageRead extends RPC {
    public MessageRead(Message message) {
        super(Soldalor.RPC.Method.MESSAGE_READ);
        Soldalor.RPC.MessageReadParams.Builder messageRead = Soldalor.RPC.MessageReadParams.newBuilder();
        messageRead.setMessageId(message.getId());
        builder.setMessageRead(messageRead.build());
    }
}
