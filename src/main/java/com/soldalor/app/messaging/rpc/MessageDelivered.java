/*
 * Builds a message-delivered RPC carrying the id of the given message; nothing goes out until the
 * inherited send() is called on it.
 */
package com.soldalor.app.messaging.rpc;

import com.soldalor.app.data.models.Message;
import com.soldalor.app.messaging.protocol.Soldalor;

public class MessageDelivered extends RPC {
    public MessageDelivered(Message message) {
        super(Soldalor.RPC.Method.MESSAGE_DELIVERED);
        Soldalor.RPC.MessageDeliveredParams.Builder messageDelivered = Soldalor.RPC.MessageDeliveredParams.newBuilder();
        messageDelivered.setMessageId(message.getId());
        builder.setMessageDelivered(messageDelivered.build());
    }
}
