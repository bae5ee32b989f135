// Stand-in for the app's own backend, which can't be had: its REST endpoints (the
// com.dalvebex.model.*Api Retrofit interfaces) and its websocket endpoints (utils.SocketUrlBuilder,
// ws.ChatWebSocket; the room sockets at <domain>/rooms/<room_id>). An in-memory HTTP/1.1 and
// websocket server on a free port of 127.0.0.1; its data starts from backend/seed.json and changes
// with what the app posts (BackendStore); BackendRoutes is the routing table.
package com.dalvebex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendStandIn {

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private static BackendStandIn instance;

    private final ServerSocket serverSocket;
    private final BackendStore store;
    private final BackendRoutes routes;
    private final Gson gson = new Gson();
    /** Websocket channels by path (a room socket's path is /rooms/<room_id>). */
    private final Map<String, List<WsPeer>> channels = new ConcurrentHashMap<>();

    private BackendStandIn() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        store = new BackendStore(hostAndPort());
        routes = new BackendRoutes(store);
        store.wsChannel = (channel, text) -> channels.getOrDefault(channel, new ArrayList<>()).forEach(peer -> peer.sendText(text));
        Thread acceptor = new Thread(this::acceptLoop, "backend-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Starts the server once (later calls return the running one) and answers its REST base URL,
     * e.g. http://127.0.0.1:40123/
     */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return "http://" + instance.hostAndPort() + "/";
    }

    /** The websocket host (host:port) of the running server, for ws://<host>/... URLs. */
    public static synchronized String wsHost() {
        start();
        return instance.hostAndPort();
    }

    /** For the IM stand-in: whether an IM login (uid, im_password) is an account of this backend. */
    public static synchronized boolean imAccountMatches(String username, String password) {
        start();
        return instance.store.imAccountMatches(username, password);
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.aiTimer.shutdownNow();
            try {
                instance.serverSocket.close();
            } catch (IOException ignored) {
            }
            instance = null;
        }
    }

    private String hostAndPort() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "backend-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    break;
                }
                String[] parts = requestLine.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
                String target = parts[1];
                if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                    webSocket(socket, in, out, target, headers);
                    return;
                }
                byte[] body = new byte[0];
                if (headers.containsKey("content-length")) {
                    body = readFully(in, Integer.parseInt(headers.get("content-length")));
                }
                respond(out, routes.dispatch(newCall(parts[0], target, headers, body)));
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    break;
                }
            }
        } catch (IOException ignored) {
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private BackendRoutes.Call newCall(String method, String target, Map<String, String> headers, byte[] body) {
        BackendRoutes.Call call = new BackendRoutes.Call();
        call.method = method;
        int q = target.indexOf('?');
        call.path = q < 0 ? target : target.substring(0, q);
        call.query = parseForm(q < 0 ? "" : target.substring(q + 1));
        String contentType = headers.getOrDefault("content-type", "");
        String text = new String(body, StandardCharsets.UTF_8);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            call.form = parseForm(text);
        } else if (contentType.startsWith("application/json") && !text.isEmpty()) {
            call.json = new JsonParser().parse(text);
        } else if (contentType.startsWith("multipart/form-data")) {
            call.form = store.parseMultipart(contentType, body);
        }
        String authorization = headers.get("authorization");
        if (authorization != null && authorization.startsWith("Basic ")) {
            String credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
            int colon = credentials.indexOf(':');
            call.authUser = credentials.substring(0, colon);
            call.authToken = credentials.substring(colon + 1);
        }
        return call;
    }

    private void respond(OutputStream out, BackendRoutes.Answer answer) throws IOException {
        boolean page = answer.body instanceof byte[];
        byte[] body = answer.body == null ? new byte[0] : page ? (byte[]) answer.body : gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + answer.status + " " + (answer.status == 200 ? "OK" : "Error") + "\r\n"
                + "Content-Type: " + (page ? "text/html" : "application/json") + "; charset=utf-8\r\n"
                + "Content-Length: " + body.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    // Websocket (RFC 6455): a message a member sends reaches the other members of its channel
    // (and the sender, for the types in ECHOED).

    private void webSocket(Socket socket, InputStream in, OutputStream out, String target, Map<String, String> headers)
            throws IOException {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        // A signed-out room URL carries its parameters after '&' in the path.
        int amp = path.indexOf('&');
        Map<String, String> params = parseForm(q < 0 ? (amp < 0 ? "" : path.substring(amp + 1)) : target.substring(q + 1));
        String channel = amp < 0 ? path : path.substring(0, amp);
        Long uid = params.containsKey("token") ? store.uidForToken(params.get("token")) : null;
        if (params.containsKey("token") && uid == null) {
            String refused = "HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n";
            out.write(refused.getBytes(StandardCharsets.UTF_8));
            out.flush();
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((headers.get("sec-websocket-key") + WS_GUID).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();

        WsPeer peer = new WsPeer(out, uid == null ? 0L : uid);
        List<WsPeer> members = channels.computeIfAbsent(channel, k -> new CopyOnWriteArrayList<>());
        members.add(peer);
        if (MATCH_CHANNELS.contains(channel) && uid != null) {
            match(channel, peer, params);
        }
        if (channel.startsWith("/rooms/") && uid != null) {
            // The room hears who came in, and through which door.
            String online = gson.toJson(store.onlineMessage(Long.parseLong(channel.substring(7)), uid, params.get("which_door")));
            for (WsPeer member : members) {
                member.sendText(online);
            }
        }
        try {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                int opcode = b0 & 0x0F;
                long length = b1 & 0x7F;
                if (length == 126) {
                    length = ((in.read() & 0xFF) << 8) | (in.read() & 0xFF);
                } else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) {
                        length = (length << 8) | (in.read() & 0xFF);
                    }
                }
                byte[] mask = (b1 & 0x80) != 0 ? readFully(in, 4) : null;
                byte[] payload = readFully(in, (int) length);
                for (int i = 0; mask != null && i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 0x8) {
                    peer.send(0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    peer.send(0xA, payload);
                } else if (opcode == 0x1 || opcode == 0x0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        onWsText(channel, peer, new String(message.toByteArray(), StandardCharsets.UTF_8));
                        message.reset();
                    }
                }
            }
        } finally {
            members.remove(peer);
            socket.close();
        }
    }

    private void onWsText(String channel, WsPeer from, String text) {
        JsonElement element;
        try {
            element = new JsonParser().parse(text);
        } catch (RuntimeException e) {
            return;
        }
        if (!element.isJsonObject()) {
            return;
        }
        JsonObject message = element.getAsJsonObject();
        List<WsPeer> members = channels.get(channel);
        if ("user_list".equals(BackendStore.str(message, "type"))) {
            List<Long> uids = new ArrayList<>();
            for (WsPeer member : members) {
                uids.add(member.uid);
            }
            from.sendText(gson.toJson(store.userListMessage(message, uids)));
            return;
        }
        String relayed = gson.toJson(store.stampSender(message, from.uid));
        boolean echoed = ECHOED.contains(BackendStore.str(message, "type"));
        for (WsPeer member : members) {
            if (member != from || echoed) {
                member.sendText(relayed);
            }
        }
    }

    // Types the sender's own screen shows only when they come back (its chat line, its seat's
    // emoticon, its mic change) reach the sender too; the rest it applies itself.
    private static final java.util.Set<String> ECHOED = new java.util.HashSet<>(java.util.Arrays.asList(
            "chat", "star", "new_follow", "room_emoticons", "voice_on", "voice_off", "voice_request"));

    private static final class WsPeer {
        final OutputStream out;
        final long uid;

        WsPeer(OutputStream out, long uid) {
            this.out = out;
            this.uid = uid;
        }

        void sendText(String text) {
            try {
                send(0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >>> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) (((long) payload.length) >>> (8 * i)) & 0xFF);
                }
            }
            out.write(payload);
            out.flush();
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                // A repeated key (uids[]=1&uids[]=2) keeps its values joined by commas.
                values.merge(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (a, b) -> a + "," + b);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int read = 0; read < length; ) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new IOException("connection closed");
            }
            read += n;
        }
        return bytes;
    }

    // games: the match sockets: ws://<host>/match, and the challenge's and the
    // knockout's (their domains in /challenges/info and /knockout/info). A player waiting for a
    // game (game_id) is paired with the next one asking for the same game in the same channel, or
    // with the one it names (with_uid, both ways); with_ai_username, or a with_uid naming one of the
    // seed's AI accounts (a rematch after a fight with it), pairs it with that AI at once.
    // A player no one comes for within AI_WAIT_SECONDS (the match screens give up after 60 s) on
    // /match for a game, naming no one, is paired with one of the seed's AI accounts ("ai").
    // A people match pairs only players each other's filter takes (gender, ages).
    // Each side gets a "fight" naming the other and the fight; on /match without a game both get
    // "match_success" (a people match); the challenge and the knockout play the server's game,
    // the first fight game of the seed.
    private static final java.util.Set<String> MATCH_CHANNELS = new java.util.HashSet<>(
            java.util.Arrays.asList("/match", "/challenge_match", "/knockout_match", "/doudizhu"));
    private final Map<String, List<Object[]>> matchWaiting = new LinkedHashMap<>();
    private long lastFightId;
    private static final int AI_WAIT_SECONDS = 20;
    private final java.util.concurrent.ScheduledExecutorService aiTimer = java.util.concurrent.Executors
            .newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "backend-match-ai");
                t.setDaemon(true);
                return t;
            });

    @SuppressWarnings("unchecked")
    private synchronized void match(String channel, WsPeer peer, Map<String, String> params) {
        if (channel.equals("/doudizhu")) {
            matchDouDiZhu(peer);
            return;
        }
        String game = params.containsKey("game_id") || channel.equals("/match") ? params.get("game_id") : store.games("fight").get(0).get("id").getAsString();
        if (params.containsKey("with_ai_username")) {
            JsonObject ai = new JsonObject();
            ai.addProperty("uid", 0);
            ai.addProperty("username", params.get("with_ai_username"));
            ai.addProperty("avatar_url", params.get("with_ai_avatar_url"));
            ai.addProperty("gender", 0);
            peer.sendText(fightMessage(ai, "ai", ++lastFightId, game));
            return;
        }
        JsonObject namedAi = params.containsKey("with_uid") ? store.namedAiUser(Long.parseLong(params.get("with_uid"))) : null;
        if (namedAi != null) {
            peer.sendText(fightMessage(namedAi, "ai", ++lastFightId, game));
            return;
        }
        List<WsPeer> connected = channels.get(channel);
        List<Object[]> waitingHere = matchWaiting.computeIfAbsent(channel, k -> new ArrayList<>());
        for (Object[] waiting : waitingHere) {
            WsPeer other = (WsPeer) waiting[0];
            Map<String, String> otherParams = (Map<String, String>) waiting[1];
            if (other.uid != peer.uid && connected.contains(other) && java.util.Objects.equals(game, waiting[2])
                    && names(params, other.uid) && names(otherParams, peer.uid)
                    && (game != null || accepts(params, other.uid) && accepts(otherParams, peer.uid))) {
                waitingHere.remove(waiting);
                if (game == null) {
                    peer.sendText(matchSuccessMessage(other.uid));
                    other.sendText(matchSuccessMessage(peer.uid));
                } else {
                    long fight = ++lastFightId;
                    peer.sendText(fightMessage(store.matchUser(other.uid), "real", fight, game));
                    other.sendText(fightMessage(store.matchUser(peer.uid), "real", fight, game));
                }
                return;
            }
        }
        Object[] waiting = new Object[] {peer, params, game};
        waitingHere.add(waiting);
        if (channel.equals("/match") && game != null && !params.containsKey("with_uid")) {
            aiTimer.schedule(() -> matchWithAi(waitingHere, waiting), AI_WAIT_SECONDS, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    /** Still waiting and connected: the fight is with an AI account. */
    private synchronized void matchWithAi(List<Object[]> waitingHere, Object[] waiting) {
        WsPeer peer = (WsPeer) waiting[0];
        if (waitingHere.remove(waiting) && channels.get("/match").contains(peer)) {
            peer.sendText(fightMessage(store.matchAiUser(), "ai", ++lastFightId, (String) waiting[2]));
        }
    }

    /** No with_uid takes anyone; a with_uid takes only that player. */
    private static boolean names(Map<String, String> params, long uid) {
        return !params.containsKey("with_uid") || params.get("with_uid").equals(String.valueOf(uid));
    }

    /** A people match's filter (target_gender 1 or 2, target ages) takes only a player it fits. */
    private boolean accepts(Map<String, String> params, long uid) {
        JsonObject user = store.matchUser(uid);
        String gender = params.getOrDefault("target_gender", "3");
        if ((gender.equals("1") || gender.equals("2")) && !gender.equals(user.get("gender").getAsString())) {
            return false;
        }
        String birthday = user.get("birthday").isJsonNull() ? "" : user.get("birthday").getAsString();
        if (birthday.length() < 10) {
            return true;
        }
        int age = java.time.Period.between(java.time.LocalDate.parse(birthday.substring(0, 10)),
                java.time.LocalDate.now()).getYears();
        return age >= Integer.parseInt(params.getOrDefault("target_age_min", "0"))
                && age <= Integer.parseInt(params.getOrDefault("target_age_max", "99"));
    }

    private String fightMessage(JsonObject opponent, String userType, long fightId, String game) {
        JsonObject fight = new JsonObject();
        fight.addProperty("id", fightId);
        fight.addProperty("game_id", game);
        fight.addProperty("room_id", "fight-" + fightId);
        fight.addProperty("server_url", "ws://" + hostAndPort() + "/fights/" + fightId);
        JsonObject data = new JsonObject();
        data.addProperty("user_type", userType);
        data.add("user", opponent);
        data.add("fight", fight);
        JsonObject message = new JsonObject();
        message.addProperty("type", "fight");
        message.add("data", data);
        return gson.toJson(message);
    }

    private String matchSuccessMessage(long opponent) {
        JsonObject data = new JsonObject();
        data.add("user", store.matchUser(opponent));
        JsonObject message = new JsonObject();
        message.addProperty("type", "match_success");
        message.add("data", data);
        return gson.toJson(message);
    }

    // Dou Di Zhu (ws://<host>/doudizhu): three waiting players make a table; each gets
    // "match_success" with the table's id, its room (ws://<host>/rooms/<room_id>) and the other two.
    private long lastTableId;

    private void matchDouDiZhu(WsPeer peer) {
        List<WsPeer> connected = channels.get("/doudizhu");
        List<Object[]> waitingHere = matchWaiting.computeIfAbsent("/doudizhu", k -> new ArrayList<>());
        waitingHere.removeIf(waiting -> !connected.contains(waiting[0]) || ((WsPeer) waiting[0]).uid == peer.uid);
        waitingHere.add(new Object[] {peer});
        if (waitingHere.size() < 3) {
            return;
        }
        List<WsPeer> table = new ArrayList<>();
        for (Object[] waiting : waitingHere) {
            table.add((WsPeer) waiting[0]);
        }
        waitingHere.clear();
        long tableId = ++lastTableId;
        for (WsPeer player : table) {
            com.google.gson.JsonArray others = new com.google.gson.JsonArray();
            for (WsPeer other : table) {
                if (other != player) {
                    others.add(store.matchUser(other.uid));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("doudizhu_id", tableId);
            data.addProperty("room_id", "doudizhu-" + tableId);
            data.add("other_users", others);
            JsonObject message = new JsonObject();
            message.addProperty("type", "match_success");
            message.add("data", data);
            player.sendText(gson.toJson(message));
        }
    }
}
