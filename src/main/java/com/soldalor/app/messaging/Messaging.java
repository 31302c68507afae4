package com.soldalor.app.messaging;

import android.util.Log;

import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.messaging.events.Events;
import com.soldalor.app.messaging.rpc.EventsGet;
import com.soldalor.app.network.rest.requests.SessionRequest;
import com.soldalor.app.network.rest.services.SessionsService;

import io.realm.Realm;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Owns the one messaging WebSocket and reconnects with a growing delay after failures and abnormal
 * closes.
 */
public class Messaging {

    private WebSocket socket = null;
    private boolean isConnected = false;
    /**
     * While false, disconnect() leaves the socket open.
     */
    private boolean shouldDisconnect = true;
    /**
     * Reconnect delay in ms; multiplied by 1.5 per attempt and reset to 1000 once above 60000.
     */
    private int timeout = 1000;

    private Realm realm;
    private Events events;

    public synchronized void connect() {
        URI uri = getUri();
        if (uri == null) return;
        // Only set after onOpen, so this skips connecting once a socket is open.
        if (isConnected) return;

        // A socket still opening or closing is cancelled; its late callbacks are ignored below.
        WebSocket previous = socket;
        socket = null;
        if (previous != null) previous.cancel();

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
            .url(uri.toString())
            .build();

        WebSocketListener listener = new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Log.d("MESSAGING", "Connection opened");
                // A socket may open before newWebSocket has returned in connect(), which holds this
                // lock until the socket is stored, so the events request goes out through it.
                synchronized (Messaging.this) {
                    if (webSocket != socket) return;
                }
                isConnected = true;

                // Each connection gets a new Events whose sequence starts at 0, so the first event
                // accepted must carry sequence 1.
                realm = Realm.getDefaultInstance();
                MessageCollection messages = new MessageCollection(realm);
                events = new Events();

                // Requests events, then resends anything still unsent; the Realm is closed once
                // these calls return.
                new EventsGet().send();
                messages.resendUnsentMessages();
                messages.resendUnsentStates();
                realm.close();
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Frames arriving before onOpen, after disconnect or an abnormal close, or from a
                // replaced socket are dropped.
                if (webSocket != socket || !isConnected || events == null) return;
                ByteBuffer byteBuffer = ByteBuffer.wrap(bytes.toByteArray());
                events.dispatch(byteBuffer);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                Log.d("MESSAGING", "Connection closing " + code);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                Log.d("MESSAGING", "Connection closed " + code);
                if (webSocket != socket) return;
                // Any close code other than 1000 or 1005 triggers a reconnect
                if (code != 1000 && code != 1005) {
                    // Clearing events makes onMessage ignore frames until the next onOpen.
                    events = null;
                    reconnect();
                }
                isConnected = false;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (t != null) {
                    Log.d("MESSAGING", "Could not connect " + t.getMessage());
                }
                if (webSocket != socket) return;

                if (response != null && response.code() == 401) {
                    // Unauthorized: fetch a new session, then reconnect.
                    getNewSessionAndReconnect();
                } else {
                    reconnect();
                }
                isConnected = false;
                // Cleared so send() and isConnected() report no connection.
                socket = null;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
            }

        };

        socket = client.newWebSocket(request, listener);

    }

    public void disconnect() {
        Log.d("MESSAGING", "disconnect");
        if (!shouldDisconnect) return;
        if (socket != null) {
            // 1000 is a normal close, so onClosed does not schedule a reconnect. Marked closed at
            // once, so frames still arriving are dropped and a scheduled connect opens a new socket.
            socket.close(1000, null);
            isConnected = false;
        }
    }

    public void reconnect() {
        // Delays run 1000, 1500, 2250 ... 57654 ms; the next call finds 86481 and starts again at
        // 1000.
        if (timeout > 60000) {
            timeout = 1000;
        }

        // Each call starts a new Timer thread, and connect() runs on it; the thread ends after.
        Timer timer = new Timer();
        timer.schedule(
            new TimerTask() {
                @Override
                public void run() {
                    connect();
                    timer.cancel();
                }
            },
            timeout
        );

        // The cast truncates, e.g. 3375 * 1.5 = 5062.5 becomes 5062.
        timeout = (int)(timeout * 1.5);
    }

    /**
     * Used on HTTP 401: stores the new session, then reconnects through the same backoff.
     */
    private void getNewSessionAndReconnect() {
        SessionRequest req = new SessionRequest();
        Log.d("MESSAGING", "get new session");

        SoldalorApp.getApiService(SessionsService.class)
            .create(req)
            .enqueue(SoldalorApp.get(), response -> {
                Log.d("MESSAGING", "session created");
                SoldalorApp.getSession().saveFromSessionResponse(response.body());
                reconnect();
            });
    }

    public boolean isConnected() {
        // True only with a socket and a completed onOpen.
        if (socket == null || !isConnected) {
            return false;
        }
        return true;
    }

    /**
     * Bytes are dropped silently when not connected.
     */
    public void send(byte[] bytes) {
        if (socket != null && isConnected) {
            socket.send(ByteString.of(bytes));
        }
    }

    /**
     * Null when no messaging URL is stored or it is not a valid URI; connect() then does nothing.
     */
    private URI getUri() {
        String endpoint = SoldalorApp.getSession().getMessagingUrl();
        if (endpoint == null) return null;
        URI uri = null;

        try {
            uri = new URI(endpoint);
        } catch (URISyntaxException | NullPointerException e) {
            e.printStackTrace();
        }

        return uri;
    }

    public void setShouldDisconnect(boolean shouldDisconnect) {
        this.shouldDisconnect = shouldDisconnect;
    }

}
