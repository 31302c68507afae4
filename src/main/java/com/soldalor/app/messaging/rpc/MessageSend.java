/*
 * Builds a message-send RPC for the message's conversation. The message's type string chooses the
 * wire type and payload: text puts the message data itself in the params, while jpeg and pdf put
 * the file id instead.
 */
package com.soldalor.app.messaging.rpc;

import com.soldalor.app.data.models.Message;
import com.soldalor.app.messaging.protocol.Soldalor;

public class MessageSend extends RPC {
    public MessageSend(Message message) {
        super(Soldalor.RPC.Method.MESSAGE_SEND);
        Soldalor.RPC.MessageSendParams.Builder messageSend = Soldalor.RPC.MessageSendParams.newBuilder();
        messageSend.setConversationId(message.getConversation().getId());
        // Any type string other than text, jpeg or pdf leaves both the wire type and the payload
        // unset.
        if (message.getType().equals("text")) {
            messageSend.setType(Soldalor.RPC.MessageSendParams.Type.TEXT);
            messageSend.setData(message.getData());
        } else if (message.getType().equals("jpeg")) {
            messageSend.setType(Soldalor.RPC.MessageSendParams.Type.JPEG);
            messageSend.setFileId(message.getFileId());
        } else if (message.getType().equals("pdf")) {
            messageSend.setType(Soldalor.RPC.MessageSendParams.Type.PDF);
            messageSend.setFileId(message.getFileId());
        }
        builder.setMessageSend(messageSend.build());
        // The message's own id becomes the RPC's request id.
        builder.setRequestId(message.getId());
    }
}
