/*
 * Decodes binary protocol events and checks that each one carries the sequence number right after
 * the last applied one. It routes each event by type to a handler class that works on a Realm
 * opened for this dispatch, then persists the event timestamp through EventState. The Realm is
 * opened at the start of dispatch and closed on each return path.
 */
package com.soldalor.app.messaging.events;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.messaging.EventState;
import com.soldalor.app.messaging.protocol.Soldalor;

import io.realm.Realm;

import java.nio.ByteBuffer;

public class Events {

    /**
     * Sequence of the last applied event; it starts at 0, so the first event this instance accepts
     * must carry 1.
     */
    private int sequence = 0;
    private Soldalor.Event event;
    private Realm realm;

    /**
     * Returns null for bytes that are not a valid Soldalor.Event.
     */
    public Soldalor.Event parse(byte[] bytes) {
        try {
            return Soldalor.Event.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void dispatch(ByteBuffer byteBuffer) {
        this.realm = Realm.getDefaultInstance();
        // Parses the whole backing array of the buffer, so the buffer must wrap exactly the bytes
        // of one event.
        Soldalor.Event event = parse(byteBuffer.array());
        // Unparseable payload
        if (event == null) {
            realm.close();
            return;
        }
        // On a gap or repeat, the event is not applied, sequence is left unchanged, and the socket
        // is closed normally and reopened through the backoff, even while a picker holds it open.
        if (sequenceIsInvalid(event.getSequence())) {
            Log.d("EVENTS", "Invalid sequence received: " + event.getSequence() + ", " + sequence);
            // shouldDisconnect is forced true first, because otherwise disconnect would return
            // without closing the socket.
            SoldalorApp.getMessaging().setShouldDisconnect(true);
            SoldalorApp.getMessaging().disconnect();

            SoldalorApp.getMessaging().reconnect();
            realm.close();
            return;
        }
        Log.d("EVENTS", "Received: " + event.getType());

        // A type with no branch here is not handled, but it still advances the sequence and the
        // saved timestamp.
        if (event.getType().equals(Soldalor.Event.Type.MESSAGE)) {
            new Message(realm, event.getMessage(), event.getTimestamp());
        } else if (event.getType().equals(Soldalor.Event.Type.MESSAGE_SENT)) {
            new MessageSent(realm, event.getMessageSent(), event.getResponseTo(), event.getTimestamp());
        } else if (event.getType().equals(Soldalor.Event.Type.MESSAGE_DELIVERED)) {
            new MessageDelivered(realm, event.getMessageDelivered());
        } else if (event.getType().equals(Soldalor.Event.Type.MESSAGE_READ)) {
            new MessageRead(realm, event.getMessageRead());
        } else if (event.getType().equals(Soldalor.Event.Type.CONVERSATION)) {
            new Conversation(realm, event.getConversation(), event.getTimestamp());
        } else if (event.getType().equals(Soldalor.Event.Type.CONVERSATION_UPDATED)) {
            new ConversationUpdated(realm, event.getConversationUpdated());
        } else if (event.getType().equals(Soldalor.Event.Type.USER_UPDATED)) {
            new UserUpdated(realm, event.getUserUpdated());
        } else if (event.getType().equals(Soldalor.Event.Type.TYPING_START)) {
            new TypingStart( event.getTypingStart());
        } else if (event.getType().equals(Soldalor.Event.Type.TYPING_END)) {
            new TypingEnd(event.getTypingEnd());
        }

        // The timestamp is stored only after the handler has run, so the persisted value belongs
        // to the last event that was processed.
        EventState eventState = SoldalorApp.getEventState();
        eventState.setTimestamp(event.getTimestamp());
        eventState.save();

        // Updated last, so if a handler throws, the same sequence number is still expected next.
        sequence = event.getSequence();
        realm.close();
    }

    /**
     * True unless the number is exactly one above the last applied; e.g. with sequence 4, an event
     * numbered 5 passes, while 4 (a repeat) or 7 (a gap) fails.
     */
    private boolean sequenceIsInvalid(int sequence) {
        if (this.sequence + 1 != sequence) return true;
        return false;
    }

}
