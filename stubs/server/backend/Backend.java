// Stands in for the app's backend (its REST API and its messaging WebSocket), which can't be had: a small working
// replacement for the tests and the start. It runs in-process on 127.0.0.1 on a free port with OkHttp's
// MockWebServer, keeps users, sessions, conversations, messages and files in memory, and is seeded from seed.json
// beside this file (read from the class path).
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soldalor.app.messaging.protocol.Soldalor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Start with {@code Backend.start()}, point the app at {@code apiUrl()}, stop with {@code shutdown()}. A signed-in
 * user is known by the cookie {@code auth} set at user/verify and user/social; a socket by the session in its URL.
 */
public class Backend {
    /** Radius of POST places/nearby, in metres. */
    public static final double NEARBY_RADIUS = 5000;
    private static final String[] SIZES = {"50x50", "150x150", "300x300", "400x400", "800x800", "original"};

    public static class User {
        public String id, type = "user", email, msisdn, name, username, password;
        public boolean usePassword, isPrivate, verified = true, notifications;
        public Map<String, String> image;
        public List<String> features = new ArrayList<>();
        /** provider ("google", "fb") → provider user id */
        public Map<String, String> social = new HashMap<>();
    }

    public static class Link {
        public String id, userId, type, shortcode, qr, name, description, welcomeMessage;
        public Map<String, String> image;
        public long createdAt;
    }

    public static class Place {
        public String placeId, linkId, name, type, website, vicinity, icon, logo;
        public double lat, lng;
    }

    public static class Invite {
        public String id, userId, fromUserId, linkId, message, state = "pending";
    }

    public static class Conversation {
        public String id, type, name, linkId;
        public Map<String, String> image;
        public List<String> users = new ArrayList<>();
        public long createdAt;
    }

    public static class Message {
        public String id, userId, conversationId, data, fileId;
        public Soldalor.Event.Message.Type type;
        public Double lat, lng;
        public long time;
        /** user id → time of the receipt */
        public Map<String, Long> delivered = new HashMap<>(), read = new HashMap<>();
    }

    static class Seed {
        List<User> users;
        List<Link> links;
        List<Place> places;
        List<Invite> invites;
    }

    static class StoredFile {
        String id, type, name, contentType;
        byte[] bytes;
    }

    static class Verification {
        String userId, code;
    }

    static class Timed {
        final long time;
        final Soldalor.Event.Builder event;

        Timed(long time, Soldalor.Event.Builder event) {
            this.time = time;
            this.event = event;
        }
    }

    private final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .disableHtmlEscaping().create();
    private final MockWebServer server = new MockWebServer();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Link> links = new LinkedHashMap<>();
    private final Map<String, Place> places = new LinkedHashMap<>();
    private final Map<String, Invite> invites = new LinkedHashMap<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> cookies = new HashMap<>();
    private final Map<String, Verification> verifications = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<JsonObject> tracked = new ArrayList<>();
    private final List<Socket> sockets = new ArrayList<>();
    /** Every WebSocket from its upgrade until its connection is closed, whether or not it has spoken yet. */
    private final List<Socket> upgraded = new ArrayList<>();
    private final Map<String, List<String>> typing = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private long clock;

    public static Backend start() {
        try {
            Backend backend = new Backend();
            backend.load();
            backend.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return backend.dispatch(request);
                }
            });
            backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/v1/";
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- for runs: what the server "sent", and a second user acting through the server

    /** The last sign-in code sent to this email or number. */
    public synchronized String lastCode(String emailOrMsisdn) {
        return codes.get(emailOrMsisdn);
    }

    public synchronized User user(String idOrEmailOrMsisdn) {
        User user = users.get(idOrEmailOrMsisdn);
        if (user == null) user = find(idOrEmailOrMsisdn, null);
        return user != null ? user : find(null, idOrEmailOrMsisdn);
    }

    public synchronized Invite invite(String id) {
        return invites.get(id);
    }

    public synchronized List<Conversation> conversations(String userId) {
        List<Conversation> result = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (c.users.contains(userId)) result.add(c);
        }
        return result;
    }

    public synchronized List<Message> messages(String conversationId) {
        List<Message> result = new ArrayList<>();
        for (Message m : messages) {
            if (m.conversationId.equals(conversationId)) result.add(m);
        }
        return result;
    }

    /** Sends a text as this user, as its own socket would; returns the message id, or null if not a member. */
    public synchronized String sendMessageAs(String userId, String conversationId, String text) {
        Conversation c = conversations.get(conversationId);
        if (c == null || !c.users.contains(userId)) return null;
        return store(userId, c, Soldalor.Event.Message.Type.TEXT, text, null).id;
    }

    /** Uploads a file as this user and sends it as a message of that type (JPEG, PDF, VIDEO, FILE, AUDIO); returns its id. */
    public synchronized String sendFileAs(String userId, String conversationId, Soldalor.Event.Message.Type type, String name,
                                          String contentType, byte[] bytes) {
        Conversation c = conversations.get(conversationId);
        if (c == null || !c.users.contains(userId)) return null;
        return store(userId, c, type, null, storeFile(name, contentType, bytes).id, null, null).id;
    }

    /** Sends a place as this user, with a label; returns the message id. */
    public synchronized String sendGeoAs(String userId, String conversationId, double lat, double lng, String label) {
        Conversation c = conversations.get(conversationId);
        if (c == null || !c.users.contains(userId)) return null;
        return store(userId, c, Soldalor.Event.Message.Type.GEO, label, null, lat, lng).id;
    }

    /** The user sets a picture, as its app would (an uploaded file). */
    public synchronized void setUserImage(String userId, String contentType, byte[] bytes) {
        users.get(userId).image = urls(storeFile("picture", contentType, bytes));
    }

    public synchronized void sendTypingAs(String userId, String conversationId) {
        typing(userId, conversationId);
    }

    public synchronized void markDeliveredAs(String userId, String messageId) {
        receipt(userId, messageId, false);
    }

    public synchronized void markReadAs(String userId, String messageId) {
        receipt(userId, messageId, true);
    }

    /** Loses the next event on each open socket of the user, as a dropped frame would: the app then sees a gap. */
    public synchronized void loseNextEvent(String userId) {
        for (Socket socket : sockets) {
            if (socket.userId.equals(userId)) socket.sequence++;
        }
    }

    /** How many sockets of the user are open. */
    public synchronized int openSockets(String userId) {
        int count = 0;
        for (Socket socket : sockets) {
            if (socket.userId.equals(userId)) count++;
        }
        return count;
    }

    /** How many WebSockets are open, of any user. */
    public synchronized int openSockets() {
        return upgraded.size();
    }

    /** Users who started typing in the conversation, in order. */
    public synchronized List<String> typingIn(String conversationId) {
        return new ArrayList<>(typing.getOrDefault(conversationId, Collections.emptyList()));
    }

    /** Renames the conversation and gives it an image (one URL for every size); its members hear of it. */
    public synchronized void updateConversation(String conversationId, String name, String imageUrl) {
        Conversation c = conversations.get(conversationId);
        c.name = name;
        c.image = sameUrl(imageUrl);
        long time = now();
        for (String member : c.users) {
            push(member, Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.CONVERSATION_UPDATED).setConversationUpdated(
                    Soldalor.Event.ConversationUpdated.newBuilder().setConversationId(c.id).setName(name).putAllImage(c.image)), time);
        }
    }

    /** The user takes a new name and image (one URL for every size); everyone sharing a conversation with them hears of it. */
    public synchronized void updateUser(String userId, String name, String imageUrl) {
        User u = users.get(userId);
        u.name = name;
        u.image = sameUrl(imageUrl);
        long time = now();
        List<String> told = new ArrayList<>();
        for (Conversation c : conversations(userId)) {
            for (String member : c.users) {
                if (told.contains(member)) continue;
                told.add(member);
                push(member, Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.USER_UPDATED).setUserUpdated(
                        Soldalor.Event.UserUpdated.newBuilder().setUserId(u.id).setUsername(nz(u.username)).setName(name).putAllImage(u.image)), time);
            }
        }
    }

    /** Names of the events the app posted to tracking. */
    public synchronized List<String> trackedEvents() {
        List<String> names = new ArrayList<>();
        for (JsonObject request : tracked) {
            if (request.has("events")) {
                for (JsonElement event : request.getAsJsonArray("events")) names.add(str(event.getAsJsonObject(), "event"));
            }
        }
        return names;
    }

    /** The class a file was uploaded as (files/{class}), e.g. message.image. */
    public synchronized String fileClass(String fileId) {
        return files.get(fileId).type;
    }

    /** The bodies the app posted to tracking. */
    public synchronized List<JsonObject> trackingRequests() {
        return new ArrayList<>(tracked);
    }

    /** The id of the user who owns the link, or null while it is unassigned. */
    public synchronized String linkOwner(String linkId) {
        return links.get(linkId).userId;
    }

    public synchronized String pushToken(String userId) {
        return pushTokens.get(userId);
    }

    /** The REST requests received so far, as "METHOD path" without the version, e.g. "GET places/detail/place-4". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The link's owner gives it a picture (its QR code, as an uploaded PNG). */
    public synchronized void setLinkPicture(String linkId) throws IOException {
        StoredFile file = new StoredFile();
        file.id = "f-" + next();
        file.type = "link.image";
        file.contentType = "image/png";
        file.bytes = qrPng(links.get(linkId).qr);
        files.put(file.id, file);
        links.get(linkId).image = urls(file);
    }

    // ---- REST

    private void load() {
        Seed seed = gson.fromJson(new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        long now = now();
        for (User u : seed.users) users.put(u.id, u);
        for (Link l : seed.links) {
            l.createdAt = now;
            links.put(l.id, l);
        }
        for (Place p : seed.places) places.put(p.placeId, p);
        for (Invite i : seed.invites) invites.put(i.id, i);
    }

    private synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        if (segments.get(0).equals("messaging")) {
            String userId = sessions.get(url.queryParameter("session"));
            return userId == null ? status(401) : new MockResponse().withWebSocketUpgrade(new Socket(userId));
        }
        if (!segments.get(0).equals("v1")) return status(404);
        String route = request.getMethod() + " " + String.join("/", segments.subList(1, segments.size()));
        String[] parts = route.split("[ /]");
        requests.add(route);
        byte[] raw = request.getBody().readByteArray();
        String contentType = request.getHeader("Content-Type");
        JsonObject body = contentType != null && contentType.contains("json") && raw.length > 0
                ? gson.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class) : new JsonObject();
        User me = users.get(cookies.get(cookie(request.getHeader("Cookie"))));
        boolean open = is(route, "POST user/login") || is(route, "POST user") || is(route, "POST user/verify")
                || is(route, "POST user/social") || is(route, "POST user/password/reset") || is(route, "POST tracking")
                || is(route, "POST files/user.image") || is(route, "GET files/*/*") || is(route, "GET qr/*");
        if (me == null && !open) return status(401);
        try {
            return route(route, parts, url, body, raw, contentType, me);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return status(500);
        }
    }

    private MockResponse route(String route, String[] parts, HttpUrl url, JsonObject body, byte[] raw, String contentType,
                               User me) throws IOException {
        if (is(route, "POST sessions")) {
            String id = UUID.randomUUID().toString();
            sessions.put(id, me.id);
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("id", id);
            session.put("messaging_url", "ws://127.0.0.1:" + server.getPort() + "/messaging?session=" + id);
            session.put("created_at", now());
            return json(201, session);
        }
        if (is(route, "PUT sessions/token")) {
            pushTokens.put(me.id, str(body, "token"));
            return status(204);
        }
        if (is(route, "POST user/login")) {
            User user = find(str(body, "email"), str(body, "msisdn"));
            // An unknown email or number is not signed up: the app then offers the sign-up form.
            return user == null ? status(404) : json(200, startVerification(user, identity(body), true));
        }
        if (is(route, "POST user")) {
            if (empty(str(body, "email")) && empty(str(body, "msisdn"))) return status(422);
            if (find(str(body, "email"), str(body, "msisdn")) != null) return status(409);
            User user = new User();
            user.id = "u-" + next();
            user.email = empty(str(body, "email")) ? null : str(body, "email");
            user.msisdn = empty(str(body, "msisdn")) ? null : str(body, "msisdn");
            user.verified = false;
            if (!apply(user, body)) return status(409);
            users.put(user.id, user);
            return json(201, startVerification(user, identity(body), false));
        }
        if (is(route, "POST user/verify")) {
            Verification v = verifications.get(str(body, "token"));
            User user = v == null ? null : users.get(v.userId);
            if (user == null) return status(404);
            boolean ok = user.usePassword ? user.password.equals(str(body, "password")) : v.code != null && v.code.equals(str(body, "code"));
            if (!ok) return status(422);
            verifications.remove(str(body, "token"));
            user.verified = true;
            return signIn(200, user);
        }
        if (is(route, "POST user/social")) {
            String provider = str(body, "provider"), providerUserId = str(body, "provider_user_id");
            if (empty(provider) || empty(providerUserId)) return status(422);
            User user = null;
            for (User u : users.values()) {
                if (providerUserId.equals(u.social.get(provider))) user = u;
            }
            if (user == null && !empty(str(body, "email"))) user = find(str(body, "email"), null);
            boolean created = user == null;
            if (created) {
                // New social users are not verified until they complete their profile (PUT user).
                user = new User();
                user.id = "u-" + next();
                user.email = str(body, "email");
                user.name = str(body, "name");
                user.verified = false;
                if (!empty(str(body, "image"))) user.image = sameUrl(str(body, "image"));
                users.put(user.id, user);
            }
            user.social.put(provider, providerUserId);
            return signIn(created ? 201 : 200, user);
        }
        if (is(route, "GET user")) return json(200, userJson(me));
        if (is(route, "PUT user")) {
            if (!apply(me, body)) return status(409);
            me.verified = true;
            return json(200, userJson(me));
        }
        if (is(route, "PUT user/social")) {
            if (!empty(str(body, "provider")) && !empty(str(body, "provider_user_id"))) {
                me.social.put(str(body, "provider"), str(body, "provider_user_id"));
            }
            if (!empty(str(body, "name"))) me.name = str(body, "name");
            return json(200, userJson(me));
        }
        if (is(route, "POST user/password/reset")) {
            User user = find(str(body, "email"), str(body, "msisdn"));
            if (user == null) return status(404);
            // Without a password the next sign-in goes by code again.
            user.usePassword = false;
            user.password = null;
            return status(204);
        }
        if (is(route, "PUT user/password")) {
            String newPassword = str(body, "new_password");
            if (me.usePassword && !me.password.equals(str(body, "current_password"))) return status(422);
            if (newPassword == null || newPassword.length() < 6) return status(422);
            me.password = newPassword;
            me.usePassword = true;
            return status(204);
        }
        if (is(route, "PUT user/settings")) {
            if (!"new_messages_notification".equals(str(body, "type"))) return status(422);
            me.notifications = body.get("value").getAsBoolean();
            return status(204);
        }
        if (is(route, "GET invites/check")) {
            for (Invite i : invites.values()) {
                if (i.userId.equals(me.id) && i.state.equals("pending")) {
                    Map<String, Object> invite = new LinkedHashMap<>();
                    invite.put("id", i.id);
                    invite.put("link_id", i.linkId);
                    invite.put("message", i.message);
                    invite.put("user", users.get(i.fromUserId).name);
                    invite.put("link", links.get(i.linkId).name);
                    return json(200, invite);
                }
            }
            return status(404);
        }
        if (is(route, "POST invites/*/accept") || is(route, "POST invites/*/decline")) {
            Invite invite = invites.get(parts[2]);
            if (invite == null || !invite.userId.equals(me.id)) return status(404);
            invite.state = parts[3].equals("accept") ? "accepted" : "declined";
            return status(204);
        }
        if (is(route, "POST conversations")) {
            Link link = links.get(str(body, "link_id"));
            if (link == null || link.userId == null) return status(404);
            if (link.userId.equals(me.id)) return status(409);
            for (Conversation c : conversations.values()) {
                if (link.id.equals(c.linkId) && c.users.contains(me.id)) return json(200, conversationJson(c));
            }
            Conversation c = new Conversation();
            c.id = "c-" + next();
            c.type = "direct";
            c.name = link.name;
            c.linkId = link.id;
            c.image = link.image;
            c.users.add(link.userId);
            c.users.add(me.id);
            c.createdAt = now();
            conversations.put(c.id, c);
            for (String userId : c.users) push(userId, conversationEvent(c), c.createdAt);
            // The link's welcome message opens the conversation, from the link's owner.
            if (!empty(link.welcomeMessage)) store(link.userId, c, Soldalor.Event.Message.Type.TEXT, link.welcomeMessage, null);
            return json(201, conversationJson(c));
        }
        if (is(route, "DELETE conversations/*")) {
            Conversation c = conversations.get(parts[2]);
            if (c == null || !c.users.contains(me.id)) return status(404);
            conversations.remove(c.id);
            messages.removeIf(m -> m.conversationId.equals(c.id));
            return status(204);
        }
        if (is(route, "POST files/*")) {
            StoredFile file = multipartFile(raw, contentType);
            if (file == null) return status(422);
            file.id = "f-" + next();
            file.type = parts[2];
            files.put(file.id, file);
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("id", file.id);
            upload.put("class", file.type);
            upload.put("urls", urls(file));
            upload.put("size", file.bytes.length);
            return json(201, upload);
        }
        if (is(route, "GET files/*/*")) {
            // Every size serves the original bytes: nothing is resized here.
            StoredFile file = files.get(parts[2]);
            if (file == null) return status(404);
            return new MockResponse().setHeader("Content-Type", file.contentType != null ? file.contentType : "application/octet-stream")
                    .setBody(new Buffer().write(file.bytes));
        }
        if (is(route, "GET qr/*")) {
            User user = users.get(parts[2].replaceFirst("\\.png$", ""));
            if (user == null) return status(404);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(qrPng("https://" + profileUrl(user))));
        }
        if (is(route, "GET discover")) {
            String query = url.queryParameter("query") == null ? "" : url.queryParameter("query").toLowerCase();
            List<Link> result = new ArrayList<>();
            for (Link l : links.values()) {
                if (l.userId == null || users.get(l.userId).isPrivate) continue;
                if ((l.name + " " + l.description).toLowerCase().contains(query)) result.add(l);
            }
            return json(200, result);
        }
        if (is(route, "GET discover/qr")) {
            String code = url.queryParameter("code");
            Map<String, Object> qr = new LinkedHashMap<>();
            for (Link l : links.values()) {
                if (l.qr.equals(code)) {
                    qr.put("type", l.userId == null ? "unassigned" : "link");
                    qr.put("link_id", l.id);
                    return json(200, qr);
                }
            }
            if (code == null || !code.matches("https?://.+")) return status(404);
            qr.put("type", "url");
            qr.put("url", code);
            return json(200, qr);
        }
        if (is(route, "GET links/*")) {
            Link link = links.get(parts[2]);
            return link == null ? status(404) : json(200, link);
        }
        if (is(route, "POST links/*/claim")) {
            Link link = links.get(parts[2]);
            if (link == null) return status(404);
            if (link.userId != null) return status(409);
            link.userId = me.id;
            if (empty(link.name)) link.name = me.name;
            return status(204);
        }
        if (is(route, "POST places/nearby")) {
            if (!body.has("lat") || !body.has("lng")) return status(422);
            double lat = body.get("lat").getAsDouble(), lng = body.get("lng").getAsDouble();
            List<Place> result = new ArrayList<>();
            for (Place p : places.values()) {
                if (p.type.equals(str(body, "type")) && distance(lat, lng, p.lat, p.lng) <= NEARBY_RADIUS) result.add(p);
            }
            result.sort((a, b) -> Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng)));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Place p : result) answer.add(placeJson(p));
            return json(200, answer);
        }
        if (is(route, "GET places/detail/*")) {
            Place place = places.get(parts[3]);
            return place == null ? status(404) : json(200, placeJson(place));
        }
        if (is(route, "POST places")) {
            Place place = places.get(str(body, "place_id"));
            if (place == null) return status(404);
            if (place.linkId != null) return json(200, links.get(place.linkId));
            // The place gets an organization account that owns its link and answers its conversations.
            User owner = new User();
            owner.id = "u-" + next();
            owner.type = "organization";
            owner.name = place.name;
            users.put(owner.id, owner);
            Link link = new Link();
            link.id = "link-" + place.placeId;
            link.userId = owner.id;
            link.type = "place";
            link.shortcode = UUID.randomUUID().toString().substring(0, 8);
            link.qr = "SLD-" + link.shortcode;
            link.name = empty(str(body, "name")) ? place.name : str(body, "name");
            link.description = place.vicinity;
            link.createdAt = now();
            links.put(link.id, link);
            place.linkId = link.id;
            return json(201, link);
        }
        if (is(route, "POST tracking")) {
            tracked.add(body);
            return status(204);
        }
        return status(404);
    }

    private Map<String, Object> startVerification(User user, String identity, boolean existing) {
        String token = UUID.randomUUID().toString();
        Verification v = new Verification();
        v.userId = user.id;
        if (!user.usePassword) {
            // In this stub the six-digit sign-in code never reaches the email address or number.
            // It is only printed to standard output and kept in codes, where lastCode reads it
            // back.
            v.code = String.format("%06d", random.nextInt(1000000));
            codes.put(identity, v.code);
            System.out.println("code for " + identity + ": " + v.code);
        }
        verifications.put(token, v);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("token", token);
        login.put("use_password", user.usePassword);
        login.put("existing", existing);
        return login;
    }

    private MockResponse signIn(int code, User user) {
        String token = UUID.randomUUID().toString();
        cookies.put(token, user.id);
        return json(code, userJson(user)).addHeader("Set-Cookie", "auth=" + token + "; Path=/");
    }

    /** Name, username, privacy and image (an uploaded file id); false if the username is taken. */
    private boolean apply(User user, JsonObject body) {
        String username = str(body, "username");
        if (!empty(username)) {
            for (User u : users.values()) {
                if (u != user && username.equals(u.username)) return false;
            }
            user.username = username;
        }
        if (!empty(str(body, "name"))) user.name = str(body, "name");
        if (body.has("is_private") && !body.get("is_private").isJsonNull()) user.isPrivate = body.get("is_private").getAsBoolean();
        StoredFile image = files.get(str(body, "image"));
        if (image != null) user.image = urls(image);
        return true;
    }

    private User find(String email, String msisdn) {
        for (User u : users.values()) {
            if (!empty(email) ? email.equalsIgnoreCase(u.email) : !empty(msisdn) && msisdn.equals(u.msisdn)) return u;
        }
        return null;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("type", u.type);
        user.put("email", u.email);
        user.put("msisdn", u.msisdn);
        user.put("name", u.name);
        user.put("username", u.username);
        user.put("image", u.image);
        user.put("is_private", u.isPrivate);
        user.put("use_password", u.usePassword);
        user.put("verified", u.verified);
        user.put("url", profileUrl(u));
        user.put("qr_code_url", apiUrl() + "qr/" + u.id + ".png");
        user.put("settings", Collections.singletonMap("new_messages_notification", u.notifications));
        user.put("features", u.features);
        return user;
    }

    private Map<String, Object> conversationJson(Conversation c) {
        Map<String, Object> conversation = new LinkedHashMap<>();
        conversation.put("id", c.id);
        conversation.put("type", c.type);
        conversation.put("created_at", c.createdAt);
        conversation.put("name", c.name);
        conversation.put("link_id", c.linkId);
        conversation.put("image", c.image);
        List<Map<String, Object>> members = new ArrayList<>();
        for (String userId : c.users) {
            User u = users.get(userId);
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("id", u.id);
            member.put("name", u.name);
            member.put("username", u.username);
            member.put("image", u.image);
            members.add(member);
        }
        conversation.put("users", members);
        return conversation;
    }

    private Map<String, Object> placeJson(Place p) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", p.lat);
        location.put("lng", p.lng);
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("id", p.placeId);
        place.put("place_id", p.placeId);
        place.put("link_id", p.linkId);
        place.put("name", p.name);
        place.put("website", p.website);
        place.put("vicinity", p.vicinity);
        place.put("icon", p.icon);
        place.put("logo", p.logo);
        place.put("geometry", Collections.singletonMap("location", location));
        return place;
    }

    private Map<String, String> urls(StoredFile file) {
        Map<String, String> urls = new LinkedHashMap<>();
        for (String size : SIZES) urls.put(size, apiUrl() + "files/" + file.id + "/" + size);
        return urls;
    }

    private static Map<String, String> sameUrl(String url) {
        Map<String, String> urls = new LinkedHashMap<>();
        for (String size : SIZES) urls.put(size, url);
        return urls;
    }

    private static String profileUrl(User u) {
        return "soldalor.example/" + (u.username != null ? u.username : u.id);
    }

    /** The part named "file" of a multipart/form-data body. */
    private static StoredFile multipartFile(byte[] raw, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        ByteString delimiter = ByteString.encodeUtf8("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9));
        ByteString data = new Buffer().writeUtf8("\r\n").write(raw).readByteString();
        for (int start = data.indexOf(delimiter); start >= 0; ) {
            int from = start + delimiter.size() + 2;
            int end = data.indexOf(delimiter, from);
            if (end < 0) break;
            ByteString part = data.substring(from, end);
            int split = part.indexOf(ByteString.encodeUtf8("\r\n\r\n"));
            String headers = part.substring(0, split).utf8();
            if (headers.contains("name=\"file\"")) {
                StoredFile file = new StoredFile();
                file.bytes = part.substring(split + 4).toByteArray();
                file.name = between(headers, "filename=\"", "\"");
                file.contentType = between(headers, "Content-Type: ", "\r\n");
                return file;
            }
            start = end;
        }
        return null;
    }

    private static String between(String text, String prefix, String end) {
        int i = text.indexOf(prefix);
        if (i < 0) return null;
        int j = text.indexOf(end, i + prefix.length());
        return text.substring(i + prefix.length(), j < 0 ? text.length() : j);
    }

    private static byte[] qrPng(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "*" matches one path segment. */
    private static boolean is(String route, String pattern) {
        String[] a = route.split("[ /]"), b = pattern.split("[ /]");
        if (a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) {
            if (!b[i].equals("*") && !b[i].equals(a[i])) return false;
        }
        return true;
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String pair : header.split(";")) {
            if (pair.trim().startsWith("auth=")) return pair.trim().substring(5);
        }
        return null;
    }

    private static String identity(JsonObject body) {
        return !empty(str(body, "email")) ? str(body, "email") : str(body, "msisdn");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private MockResponse json(int code, Object o) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o));
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }

    /** Milliseconds, strictly rising, so "since a timestamp" is exact. */
    private long now() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    /** Ids are unique across the process, so screens left from an earlier run never match a later run's rows. */
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private int next() {
        return COUNTER.incrementAndGet();
    }

    // ---- messaging

    /** One open WebSocket of a user; sequence rises by one from 1 on each connection. */
    private class Socket extends WebSocketListener {
        final String userId;
        WebSocket webSocket;
        int sequence;

        Socket(String userId) {
            this.userId = userId;
        }

        void send(Soldalor.Event.Builder event, long timestamp) {
            webSocket.send(ByteString.of(event.setSequence(++sequence).setTimestamp(timestamp).build().toByteArray()));
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            this.webSocket = webSocket;
            synchronized (Backend.this) {
                upgraded.add(this);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            try {
                rpc(this, Soldalor.RPC.parseFrom(bytes.toByteArray()));
            } catch (InvalidProtocolBufferException e) {
                webSocket.close(1003, "not an RPC");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            drop(false);
        }

        /** Both close frames are through and the connection is closed, so a shutdown can no longer cut it. */
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            drop(true);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            drop(true);
        }

        private void drop(boolean closed) {
            synchronized (Backend.this) {
                sockets.remove(this);
                if (closed) upgraded.remove(this);
            }
        }
    }

    private synchronized void rpc(Socket socket, Soldalor.RPC rpc) {
        // Events are pushed once the client has spoken (it is then ready for them); EVENTS_GET covers the time before.
        if (!sockets.contains(socket)) sockets.add(socket);
        switch (rpc.getMethod()) {
            case EVENTS_GET:
                replay(socket, rpc.getEventsGet().getTimestamp());
                break;
            case MESSAGE_SEND:
                Soldalor.RPC.MessageSendParams params = rpc.getMessageSend();
                Conversation c = conversations.get(params.getConversationId());
                if (c == null || !c.users.contains(socket.userId)) break;
                Message m = store(socket.userId, c, Soldalor.Event.Message.Type.valueOf(params.getType().name()),
                        params.getData(), params.getFileId());
                socket.send(Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.MESSAGE_SENT).setResponseTo(rpc.getRequestId())
                        .setMessageSent(Soldalor.Event.MessageSent.newBuilder().setMessageId(m.id)), m.time);
                break;
            case MESSAGE_DELIVERED:
                receipt(socket.userId, rpc.getMessageDelivered().getMessageId(), false);
                break;
            case MESSAGE_READ:
                receipt(socket.userId, rpc.getMessageRead().getMessageId(), true);
                break;
            case TYPING_START:
                typing(socket.userId, rpc.getTypingStart().getConversationId());
                break;
            default:
                break;
        }
    }

    private StoredFile storeFile(String name, String contentType, byte[] bytes) {
        StoredFile file = new StoredFile();
        file.id = "f-" + next();
        file.name = name;
        file.contentType = contentType;
        file.bytes = bytes;
        files.put(file.id, file);
        return file;
    }

    private Message store(String userId, Conversation c, Soldalor.Event.Message.Type type, String data, String fileId) {
        return store(userId, c, type, data, fileId, null, null);
    }

    /** Stores a message and sends it to the other members. */
    private Message store(String userId, Conversation c, Soldalor.Event.Message.Type type, String data, String fileId,
                          Double lat, Double lng) {
        Message m = new Message();
        m.lat = lat;
        m.lng = lng;
        m.id = "m-" + next();
        m.userId = userId;
        m.conversationId = c.id;
        m.type = type;
        m.data = data;
        m.fileId = fileId;
        m.time = now();
        messages.add(m);
        for (String member : c.users) {
            if (!member.equals(userId)) push(member, messageEvent(m), m.time);
        }
        return m;
    }

    /** A member other than the sender got or read a message: the sender hears of it once. */
    private void receipt(String userId, String messageId, boolean read) {
        for (Message m : messages) {
            if (!m.id.equals(messageId)) continue;
            Conversation c = conversations.get(m.conversationId);
            Map<String, Long> receipts = read ? m.read : m.delivered;
            if (m.userId.equals(userId) || c == null || !c.users.contains(userId) || receipts.containsKey(userId)) return;
            long time = now();
            receipts.put(userId, time);
            if (read) m.delivered.putIfAbsent(userId, time);
            push(m.userId, receiptEvent(m, read), time);
            return;
        }
    }

    private void typing(String userId, String conversationId) {
        Conversation c = conversations.get(conversationId);
        if (c == null || !c.users.contains(userId)) return;
        typing.computeIfAbsent(conversationId, k -> new ArrayList<>()).add(userId);
        long time = now();
        for (String member : c.users) {
            if (!member.equals(userId)) {
                push(member, Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.TYPING_START).setTypingStart(
                        Soldalor.Event.TypingStart.newBuilder().setUserId(userId).setConversationId(conversationId)), time);
            }
        }
    }

    /** What the user missed since the timestamp: new conversations and messages, and receipts of older messages. */
    private void replay(Socket socket, long since) {
        List<Timed> missed = new ArrayList<>();
        for (Conversation c : conversations(socket.userId)) {
            if (c.createdAt > since) missed.add(new Timed(c.createdAt, conversationEvent(c)));
            for (Message m : messages(c.id)) {
                if (m.time > since) {
                    missed.add(new Timed(m.time, messageEvent(m)));
                } else if (m.userId.equals(socket.userId)) {
                    for (long time : m.delivered.values()) if (time > since) missed.add(new Timed(time, receiptEvent(m, false)));
                    for (long time : m.read.values()) if (time > since) missed.add(new Timed(time, receiptEvent(m, true)));
                }
            }
        }
        missed.sort((a, b) -> Long.compare(a.time, b.time));
        for (Timed t : missed) socket.send(t.event, t.time);
    }

    private void push(String userId, Soldalor.Event.Builder event, long timestamp) {
        for (Socket socket : sockets) {
            if (socket.userId.equals(userId)) socket.send(event, timestamp);
        }
    }

    private Soldalor.Event.Builder conversationEvent(Conversation c) {
        Soldalor.Event.Conversation.Builder conversation = Soldalor.Event.Conversation.newBuilder().setId(c.id).setType(c.type)
                .setLinkId(nz(c.linkId)).setName(nz(c.name)).putAllImage(c.image != null ? c.image : Collections.emptyMap());
        for (String userId : c.users) {
            User u = users.get(userId);
            conversation.addUsers(Soldalor.Event.User.newBuilder().setId(u.id).setName(nz(u.name)).setUsername(nz(u.username))
                    .putAllImage(u.image != null ? u.image : Collections.emptyMap()));
        }
        return Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.CONVERSATION).setConversation(conversation);
    }

    private Soldalor.Event.Builder messageEvent(Message m) {
        Soldalor.Event.Message.Builder message = Soldalor.Event.Message.newBuilder().setId(m.id).setUserId(m.userId)
                .setConversationId(m.conversationId).setType(m.type).setData(nz(m.data)).putAllDelivered(m.delivered).putAllRead(m.read);
        StoredFile file = m.fileId == null ? null : files.get(m.fileId);
        if (file != null) message.putAllFile(urls(file)).setSize(file.bytes.length).setName(nz(file.name));
        if (m.lat != null) message.setGeo(Soldalor.Event.Geo.newBuilder().setLat(m.lat).setLng(m.lng));
        return Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.MESSAGE).setMessage(message);
    }

    private Soldalor.Event.Builder receiptEvent(Message m, boolean read) {
        return read
                ? Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.MESSAGE_READ)
                        .setMessageRead(Soldalor.Event.MessageRead.newBuilder().setMessageId(m.id))
                : Soldalor.Event.newBuilder().setType(Soldalor.Event.Type.MESSAGE_DELIVERED)
                        .setMessageDelivered(Soldalor.Event.MessageDelivered.newBuilder().setMessageId(m.id));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
