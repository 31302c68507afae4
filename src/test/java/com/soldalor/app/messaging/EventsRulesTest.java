/*
 * Tests socket events in two ways. Most tests build protobuf Event frames by hand and pass them
 * straight to a local Events dispatcher, then read the default Realm to see what was stored. The
 * reconnect test instead lets the test backend drop an event for Anna and waits for the app's own
 * messaging to recover. Each test starts signed in as Anna. Name order puts aGap… before events…
 * and message….
 */
package com.soldalor.app.messaging;

import com.soldalor.app.BackendTest;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.messaging.events.Events;
import com.soldalor.app.messaging.protocol.Soldalor;
import com.soldalor.app.network.rest.requests.ConversationRequest;
import com.soldalor.app.network.rest.requests.SessionRequest;
import com.soldalor.app.network.rest.services.ConversationsService;
import com.soldalor.app.network.rest.services.SessionsService;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.nio.ByteBuffer;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The rules that socket events are applied by: strictly in sequence, a gap reopening the socket, and a message's
 * status from its receipts.
 * The socket test runs first: the other tests' gaps start reconnect timers of their own app's messaging, which
 * would open a second socket into its session.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EventsRulesTest extends BackendTest {
    /**
     * A dispatcher apart from the app's messaging, so frames built here are applied without any
     * socket; it still moves the app-wide event state that getEventState reads.
     */
    private final Events events = new Events();
    private Realm realm;

    @Before
    public void signedIn() throws Exception {
        signIn("anna@example.com");
        // Opened after sign-in and used for every lookup; the sequence and status tests read it
        // right after dispatch, without waiting.
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void eventsApplyOnlyInSequence() {
        dispatch(1, 100, conversation("c-a"));
        // A gap is not applied, nor is a repeat; the stored timestamp stays that of the last event applied.
        dispatch(3, 300, conversation("c-c"));
        dispatch(1, 400, conversation("c-d"));
        assertNull(find("c-c"));
        assertNull(find("c-d"));
        // 100 is the timestamp of sequence 1; neither 300 nor 400 was applied.
        assertEquals(Long.valueOf(100), SoldalorApp.getEventState().getTimestamp());

        // Sequence 2 is the next one expected, so it applies and the stored timestamp becomes 200,
        // while c-a remains from sequence 1.
        dispatch(2, 200, conversation("c-b"));
        assertNotNull(find("c-a"));
        assertNotNull(find("c-b"));
        assertEquals(Long.valueOf(200), SoldalorApp.getEventState().getTimestamp());
    }

    @Test
    public void messageStatusFollowsTheOtherMembersReceipts() {
        String me = SoldalorApp.getAccount().getId();
        // Anna's own receipts on her own message don't count: only her marks are set here, so it
        // stays SENT. A delivered mark from u-kiez makes DELIVERED, and a read mark from u-kiez
        // makes READ.
        dispatch(1, 100, message("m-own-only", me).putDelivered(me, 1).putRead(me, 1));
        dispatch(2, 101, message("m-delivered", me).putDelivered("u-kiez", 1));
        dispatch(3, 102, message("m-read", me).putDelivered("u-kiez", 1).putRead("u-kiez", 1));
        dispatch(4, 103, message("m-in-new", "u-kiez"));
        dispatch(5, 104, message("m-in-read", "u-kiez").putDelivered(me, 1).putRead(me, 1));

        assertEquals(Message.STATUS_SENT, status("m-own-only"));
        assertEquals(Message.STATUS_DELIVERED, status("m-delivered"));
        assertEquals(Message.STATUS_READ, status("m-read"));
        // An incoming message not yet delivered to this account is acknowledged at once.
        assertEquals(Message.STATUS_DELIVERED, status("m-in-new"));
        // For an incoming message, the receipts that count are Anna's: her delivered and read
        // marks give READ.
        assertEquals(Message.STATUS_READ, status("m-in-read"));
    }

    @Test
    public void aGapReopensTheSocketEvenWhileHeldOpenAndCatchesUp() throws Exception {
        SoldalorApp.getSession().saveFromSessionResponse(
                SoldalorApp.getApiService(SessionsService.class).create(new SessionRequest()).execute().body());
        // Starting a chat from link-kiez brings its welcome over the socket; the await below
        // expects that welcome as the only stored message.
        String kiez = SoldalorApp.getApiService(ConversationsService.class).create(new ConversationRequest("link-kiez"))
                .execute().body().getId();
        SoldalorApp.getMessaging().connect();
        await("the welcome", () -> realm.where(Message.class).findAll().size() == 1);

        // A picker holds the socket open; two frames come after a lost one.
        SoldalorApp.getMessaging().setShouldDisconnect(false);
        // Both messages must end up stored, so whichever event is lost has to be recovered after
        // the socket reopens.
        backend.loseNextEvent("u-anna");
        String one = backend.sendMessageAs("u-kiez", kiez, "One");
        String two = backend.sendMessageAs("u-kiez", kiez, "Two");
        await("both after the reconnect", () -> realm.where(Message.class).equalTo("messageId", one).findFirst() != null
                && realm.where(Message.class).equalTo("messageId", two).findFirst() != null);
        // Reconnecting must replace the socket, not add a second one, even while
        // setShouldDisconnect(false) holds it open.
        await("one socket", () -> backend.openSockets("u-anna") == 1);
    }

    /**
     * Stamps sequence and timestamp on the builder, encodes the whole event to protobuf bytes and
     * hands them to the dispatcher as a ByteBuffer.
     */
    private void dispatch(int sequence, long timestamp, Soldalor.Event.Builder event) {
        byte[] frame = event.setSequence(sequence).setTimestamp(timestamp).build().toByteArray();
        events.dispatch(ByteBuffer.wrap(frame));
    }

    private static Soldalor.Event.Builder conversation(String id) {
        return Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.CONVERSATION)
                .setConversation(Soldalor.Event.Conversation.newBuilder().setId(id).setType("direct").setName(id));
    }

    private void dispatch(int sequence, long timestamp, Soldalor.Event.Message.Builder message) {
        // Wraps a message builder in an Event of type MESSAGE, then goes through the
        // sequence-stamping dispatch above.
        dispatch(sequence, timestamp, Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.MESSAGE).setMessage(message));
    }

    private static Soldalor.Event.Message.Builder message(String id, String userId) {
        // Every message goes into conversation c-a with text "hi"; receipts exist only where
        // putDelivered or putRead add them.
        return Soldalor.Event.Message.newBuilder().setId(id).setUserId(userId)
                .setConversationId("c-a").setType(Soldalor.Event.Message.Type.TEXT).setData("hi");
    }

    private Conversation find(String id) {
        return realm.where(Conversation.class).equalTo("id", id).findFirst();
    }

    private int status(String messageId) {
        // Realm's findFirst returns null for an unknown id, so a message that was never stored
        // fails the test with NullPointerException.
        return realm.where(Message.class).equalTo("messageId", messageId).findFirst().getLocalStatus();
    }
}
