// Stand-in for the app's own backend (see BackendStandIn): its data, in memory. It starts from the
// seed resource backend/seed.json (users with phone numbers and passwords, games, gifts, tags) and
// keeps what the app posts: sign-ups, sessions and their tokens, profile changes, follows, mutes,
// rooms.
package com.dalvebex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class BackendStore {

    /** errcodes the app reads from a failed answer. */
    static final int ERR_WRONG_CODE = 10004;
    static final int ERR_WRONG_PASSWORD = 10005;
    static final int ERR_NO_SUCH_USER = 10006;
    static final int ERR_PHONE_TAKEN = 10007;
    static final int ERR_NOT_FOUND = 10404;

    /** How the app's Gson writes and reads dates. */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Fields of a user that only its owner sees (Self), never others (BasicUser). */
    private static final String[] PRIVATE_FIELDS = {"phone", "formatted_phone", "password", "token", "im_password"};

    private final String wsDomain;
    private final JsonObject seed;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> codesSent = new HashMap<>();
    private final Map<Long, Set<Long>> followings = new HashMap<>();
    private final Map<Long, Set<Long>> mutes = new HashMap<>();
    private final Map<Long, JsonObject> rooms = new LinkedHashMap<>();
    private long nextUid;
    private long nextRoomId = 1;

    BackendStore(String wsDomain) {
        this.wsDomain = wsDomain;
        InputStream in = BackendStore.class.getResourceAsStream("/backend/seed.json");
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            u.addProperty("im_password", newSecret());
            users.put(u.get("uid").getAsLong(), u);
            nextUid = Math.max(nextUid, u.get("uid").getAsLong() + 1);
        }
        for (JsonElement follow : seed.getAsJsonArray("follows")) {
            JsonArray pair = follow.getAsJsonArray();
            followingsOf(pair.get(0).getAsLong()).add(pair.get(1).getAsLong());
        }
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // Sign-in and self.

    synchronized Long uidForToken(String token) {
        return sessions.get(token);
    }

    /** No text message goes out here: the code the stand-in "sends" is the seed's. */
    synchronized Map<String, Object> sendCode(String phone) {
        codesSent.put(nationalNumber(phone), seed.get("verification_code").getAsString());
        return success(true);
    }

    synchronized Map<String, Object> phoneExists(String phone) {
        JsonObject user = userByPhone(phone);
        Map<String, Object> result = new HashMap<>();
        result.put("exist", user != null);
        result.put("pwd_exist", user != null && str(user, "password") != null);
        return result;
    }

    synchronized JsonObject login(String phone, String password, String code) {
        JsonObject user = userByPhone(phone);
        if (user == null) {
            throw new BackendRoutes.ApiError(ERR_NO_SUCH_USER, "no user with this phone");
        }
        if (code != null) {
            checkCode(phone, code);
        } else if (password == null || !password.equals(str(user, "password"))) {
            throw new BackendRoutes.ApiError(ERR_WRONG_PASSWORD, "wrong password");
        }
        return newSession(user);
    }

    synchronized Map<String, Object> logout(String token) {
        return success(sessions.remove(token) != null);
    }

    synchronized JsonObject signup(JsonElement body) {
        JsonObject param = body.getAsJsonObject();
        String phone = nationalNumber(str(param, "phone"));
        if (userByPhone(phone) != null) {
            throw new BackendRoutes.ApiError(ERR_PHONE_TAKEN, "phone already signed up");
        }
        checkCode(phone, str(param, "code"));
        long uid = nextUid++;
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("id", String.valueOf(uid));
        user.addProperty("username", param.has("username") ? str(param, "username") : phone);
        user.addProperty("gender", param.has("gender") ? param.get("gender").getAsInt() : 0);
        user.addProperty("phone", phone);
        user.addProperty("password", str(param, "password"));
        user.addProperty("im_password", newSecret());
        user.addProperty("is_new", true);
        user.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        users.put(uid, user);
        return newSession(user);
    }

    /** Every user has an IM account from its sign-up on; registering finds it there. */
    synchronized Map<String, Object> registerIm(long uid) {
        return success(str(users.get(uid), "im_password") != null);
    }

    /** The IM account of a user is its uid and im_password. */
    synchronized boolean imAccountMatches(String username, String password) {
        for (JsonObject user : users.values()) {
            if (user.get("uid").getAsString().equals(username)) {
                return str(user, "im_password").equals(password);
            }
        }
        return false;
    }

    synchronized JsonObject self(long signedIn, long uid) {
        if (signedIn != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your self");
        }
        return selfView(users.get(uid));
    }

    synchronized JsonObject updateSelf(long signedIn, long uid, JsonElement body, String lat, String lon) {
        JsonObject user = users.get(signedIn);
        if (signedIn != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your self");
        }
        // A name or signature holding one of the seed's banned words is refused.
        for (String field : new String[] {"username", "signature"}) {
            JsonElement text = body.getAsJsonObject().get(field);
            for (JsonElement word : seed.getAsJsonArray("banned_words")) {
                if (text != null && text.isJsonPrimitive() && text.getAsString().contains(word.getAsString())) {
                    throw new BackendRoutes.ApiError(ERR_BANNED_WORD, "banned word");
                }
            }
        }
        for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
            if (!field.getKey().equals("code") && !field.getValue().isJsonNull()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        // The position sent with a change is kept as the user's last location.
        if (lat != null && lon != null) {
            JsonObject location = new JsonObject();
            location.addProperty("lat", Float.parseFloat(lat));
            location.addProperty("lon", Float.parseFloat(lon));
            location.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
            user.add("latest_location", location);
        }
        // A marriage is sent as its choice's id and shown as its words.
        if (body.getAsJsonObject().has("marriage") && !body.getAsJsonObject().get("marriage").isJsonNull()) {
            int id = user.get("marriage").getAsInt();
            for (JsonElement choice : seed.getAsJsonArray("marriages")) {
                if (choice.getAsJsonObject().get("id").getAsInt() == id) {
                    user.addProperty("marriage_id", id);
                    user.add("marriage", choice.getAsJsonObject().get("desc"));
                }
            }
        }
        return selfView(user);
    }

    synchronized JsonObject user(long uid, long viewer) {
        JsonObject user = users.get(uid);
        if (user == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such user");
        }
        return withFriendRequests(basicView(user, viewer), uid, viewer);
    }

    synchronized List<JsonObject> users(String uids, long viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (String uid : uids == null ? new String[0] : uids.split(",")) {
            JsonObject user = users.get(Long.parseLong(uid));
            if (user != null) {
                list.add(basicView(user, viewer));
            }
        }
        return list;
    }

    synchronized Map<String, Object> followCount(long uid) {
        Map<String, Object> count = new HashMap<>();
        count.put("following_count", followingsOf(uid).size());
        count.put("follower_count", followers(uid).size());
        return count;
    }

    synchronized Map<String, Object> userTags(long uid) {
        JsonObject user = users.get(uid);
        if (user == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such user");
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("tags", user.has("tags") ? user.get("tags") : new JsonArray());
        return tags;
    }

    synchronized Map<String, Object> updateTags(long signedIn, long uid, JsonElement body) {
        if (signedIn != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your self");
        }
        users.get(uid).add("tags", body.getAsJsonObject().get("tags"));
        return success(true);
    }

    synchronized Map<String, Object> appStart(long uid) {
        JsonObject user = users.get(uid);
        long registered = LocalDate.parse(str(user, "created_at").substring(0, 10)).toEpochDay();
        Map<String, Object> appUser = new HashMap<>();
        appUser.put("register_days", LocalDate.now().toEpochDay() - registered + 1);
        Map<String, Object> guide = new HashMap<>();
        guide.put("display_duration", 5);
        guide.put("display_interval", 60);
        Map<String, Object> config = new HashMap<>();
        config.put("user", appUser);
        config.put("room_guide_config", guide);
        config.put("decoration_update_datetime", seed.get("started_at").getAsString());
        config.put("homepage_new", user.has("is_new") && user.get("is_new").getAsBoolean());
        return config;
    }

    /** The store keeps no system messages or friend requests yet, so nothing is unread. */
    synchronized Map<String, Object> commonUnread(long uid) {
        Map<String, Object> unread = new HashMap<>();
        // no route posts a system message, so none is unread; new friends are the requests pending to uid
        unread.put("system_message_unread_count", 0);
        int newFriends = 0;
        for (JsonObject request : friendRequests.values()) {
            newFriends += request.get("friend_uid").getAsLong() == uid ? 1 : 0;
        }
        unread.put("new_friend_unread_count", newFriends);
        return unread;
    }

    synchronized Set<Long> mutes(long uid) {
        return mutesOf(uid);
    }

    synchronized Map<String, Object> mute(long uid, long target, boolean mute) {
        return success(mute ? mutesOf(uid).add(target) : mutesOf(uid).remove(target));
    }

    /** Nothing here is paid for: a user is a VIP only if the seed says so. */
    synchronized Map<String, Object> vipInfo(long uid) {
        JsonObject user = users.get(uid);
        int level = user.has("vip_level") ? user.get("vip_level").getAsInt() : 0;
        Map<String, Object> vip = new HashMap<>();
        vip.put("uid", uid);
        vip.put("is_vip", level > 0);
        vip.put("vip_level", level);
        vip.put("vip_score", 0);
        vip.put("vip_icon_scale", 1);
        vip.put("username_cool", false);
        vip.put("username_gold", false);
        vip.put("expire_at", str(user, "vip_expire_at"));
        return vip;
    }

    synchronized List<Long> vipCheck(String uids) {
        List<Long> vips = new ArrayList<>();
        for (String uid : uids == null ? new String[0] : uids.split(",")) {
            JsonObject user = users.get(Long.parseLong(uid));
            if (user != null && user.has("vip_level") && user.get("vip_level").getAsInt() > 0) {
                vips.add(Long.parseLong(uid));
            }
        }
        return vips;
    }

    // Home.

    synchronized Map<String, Object> homepageConfig() {
        Map<String, Object> config = new HashMap<>();
        config.put("homepage_banner", seed.get("banners"));
        return config;
    }

    synchronized Map<String, Object> pageGames() {
        Map<String, Object> page = new HashMap<>();
        page.put("game_list", seed.get("games"));
        page.put("display_count", seed.getAsJsonArray("games").size());
        return page;
    }

    synchronized List<JsonObject> games(String... types) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement game : seed.getAsJsonArray("games")) {
            if (java.util.Arrays.asList(types).contains(str(game.getAsJsonObject(), "type"))) {
                list.add(withPageUrl(game.getAsJsonObject()));
            }
        }
        return list;
    }

    /** An H5 game's page is on this stand-in's host: the seed names its path. */
    private JsonObject withPageUrl(JsonObject game) {
        String page = str(game, "html_url");
        if (page == null || !page.startsWith("/")) {
            return game;
        }
        JsonObject copy = game.deepCopy();
        copy.addProperty("html_url", "http://" + wsDomain + page);
        return copy;
    }

    synchronized Map<String, Object> gameTimestamp(String gameId) {
        for (JsonElement game : seed.getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("id").getAsString().equals(gameId)) {
                Map<String, Object> timestamp = new HashMap<>();
                timestamp.put("id", gameId);
                timestamp.put("update_timestamp", game.getAsJsonObject().get("update_timestamp").getAsLong());
                return timestamp;
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such game");
    }

    synchronized JsonElement tags() {
        return seed.get("tags");
    }

    synchronized JsonElement gifts() {
        return seed.get("gifts");
    }

    // Follows.

    synchronized Map<String, Object> follow(long uid, long target, String channel) {
        if (!users.containsKey(target)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such user");
        }
        boolean added = followingsOf(uid).add(target);
        followChannels.put(uid + ">" + target, channel != null ? channel : "");
        // Following back one's follower makes the two friends.
        if (followingsOf(target).contains(uid)) {
            friendsOf(uid).add(target);
            friendsOf(target).add(uid);
        }
        return success(added);
    }

    synchronized Map<String, Object> unfollow(long uid, long target) {
        return success(followingsOf(uid).remove(target));
    }

    synchronized List<JsonObject> followings(long uid) {
        List<JsonObject> list = new ArrayList<>();
        for (long target : followingsOf(uid)) {
            list.add(basicView(users.get(target), uid));
        }
        return list;
    }

    synchronized List<JsonObject> followers(long uid) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> follows : followings.entrySet()) {
            if (follows.getValue().contains(uid)) {
                JsonObject follower = basicView(users.get(follows.getKey()), uid);
                // Where the follow came from, as the add-friend list labels it.
                follower.addProperty("channel", followChannels.getOrDefault(follows.getKey() + ">" + uid, ""));
                list.add(follower);
            }
        }
        return list;
    }

    // Rooms.

    synchronized JsonObject openRoom(long uid, String title) {
        JsonObject room = new JsonObject();
        long id = nextRoomId++;
        room.addProperty("id", id);
        room.addProperty("uid", uid);
        room.addProperty("title", title == null ? str(users.get(uid), "username") : title);
        room.addProperty("chat_server", wsDomain);
        room.addProperty("status", 1);
        room.add("user", basicView(users.get(uid), uid));
        rooms.put(id, room);
        return room;
    }

    synchronized List<JsonObject> rooms() {
        return new ArrayList<>(rooms.values());
    }

    synchronized JsonObject room(long id) {
        JsonObject room = rooms.get(id);
        if (room == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such room");
        }
        return room;
    }

    // Websocket messages.

    /** A relayed message names its sender as the store knows it. */
    synchronized JsonObject stampSender(JsonObject message, long uid) {
        JsonObject user = users.get(uid);
        if (user != null) {
            message.addProperty("sender_uid", uid);
            JsonObject sender = new JsonObject();
            sender.addProperty("uid", uid);
            sender.addProperty("username", str(user, "username"));
            sender.addProperty("avatar_url", str(user, "avatar_url"));
            sender.addProperty("gender", user.get("gender").getAsInt());
            message.add("sender_info", sender);
        }
        return message;
    }

    synchronized Map<String, Object> onlineMessage(long roomId, long uid, String whichDoor) {
        JsonObject user = users.get(uid);
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("username", str(user, "username"));
        data.put("avatar_url", str(user, "avatar_url"));
        data.put("which_door", whichDoor);
        Map<String, Object> message = new HashMap<>();
        message.put("type", "online");
        message.put("room_id", roomId);
        message.put("sender_uid", uid);
        message.put("data", data);
        return message;
    }

    synchronized Map<String, Object> userListMessage(JsonObject request, List<Long> uids) {
        Map<String, Object> data = new HashMap<>();
        data.put("user_list", uids);
        data.put("online_user_count", uids.size());
        data.put("visitor_count", 0);
        Map<String, Object> message = new HashMap<>();
        message.put("type", "user_list");
        message.put("room_id", request.get("room_id"));
        message.put("data", data);
        return message;
    }

    // Helpers.

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codesSent.get(nationalNumber(phone)))) {
            throw new BackendRoutes.ApiError(ERR_WRONG_CODE, "wrong verification code");
        }
        codesSent.remove(nationalNumber(phone));
    }

    private JsonObject newSession(JsonObject user) {
        String token = newSecret();
        sessions.put(token, user.get("uid").getAsLong());
        JsonObject self = selfView(user);
        self.addProperty("token", token);
        return self;
    }

    private static String newSecret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private JsonObject selfView(JsonObject user) {
        JsonObject self = user.deepCopy();
        self.remove("password");
        String phone = str(user, "phone");
        if (phone != null && phone.length() == 11) {
            self.addProperty("formatted_phone", phone.substring(0, 3) + "****" + phone.substring(7));
        }
        return self;
    }

    private JsonObject basicView(JsonObject user, long viewer) {
        JsonObject basic = user.deepCopy();
        for (String field : PRIVATE_FIELDS) {
            basic.remove(field);
        }
        // Both name whether the viewer follows this user.
        boolean following = followingsOf(viewer).contains(user.get("uid").getAsLong());
        basic.addProperty("is_follower", following);
        basic.addProperty("has_followed", following);
        // The profile (and a party room's PK ranks, the meet avatar) parses these as URIs: a user without them has empty ones.
        for (String field : new String[] {"background_decoration_url", "meet_dresssing_screen", "meet_avatar_url"}) {
            if (!basic.has(field)) {
                basic.addProperty(field, "");
            }
        }
        basic.addProperty("is_vip", basic.has("vip_level") && basic.get("vip_level").getAsInt() > 0);
        return basic;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone != null && nationalNumber(phone).equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    private Set<Long> mutesOf(long uid) {
        Set<Long> set = mutes.get(uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            mutes.put(uid, set);
        }
        return set;
    }

    private Set<Long> followingsOf(long uid) {
        Set<Long> set = followings.get(uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            followings.put(uid, set);
        }
        return set;
    }

    private static Map<String, Object> success(boolean success) {
        Map<String, Object> result = new HashMap<>();
        result.put("success", success);
        return result;
    }

    // Home: the meet page's bubbles and people nearby, the paid danmu.

    /** errcodes of the meet page's bubble and of the paid danmu. */
    static final int ERR_NO_BUBBLE_LEFT = 30101;
    static final int ERR_BUBBLE_TOO_OFTEN = 30102;
    static final int ERR_LACK_OF_BALANCE = 20504;
    private static final int BUBBLES_PER_DAY = 3;
    private static final long BUBBLE_INTERVAL_MS = 60_000L;
    private static final int PAY_DANMU_PER_DAY = 3;
    private static final int PAY_DANMU_COST = 10;

    private final Map<Long, JsonObject> bubbles = new HashMap<>();
    private final Map<Long, List<Long>> bubbleTimes = new HashMap<>();
    private final Map<Long, Integer> payDanmusSent = new HashMap<>();

    synchronized JsonElement bubbleMoods() {
        return seed.get("bubble_moods");
    }

    synchronized Map<String, Object> postBubble(long uid, String moodId, String reason) {
        checkBubbleLeft(uid);
        JsonObject mood = null;
        for (JsonElement element : seed.getAsJsonArray("bubble_moods")) {
            if (element.getAsJsonObject().get("mood_id").getAsString().equals(moodId)) {
                mood = element.getAsJsonObject();
            }
        }
        if (mood == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such mood");
        }
        JsonObject bubble = new JsonObject();
        bubble.addProperty("mood_id", moodId);
        bubble.addProperty("icon_url", str(mood, "icon_url"));
        bubble.addProperty("color", str(mood, "color"));
        bubble.addProperty("reason", reason);
        bubble.addProperty("icon_big_played", false);
        bubbles.put(uid, bubble);
        bubbleTimesOf(uid).add(System.currentTimeMillis());
        return success(true);
    }

    synchronized Map<String, Object> bubbleLeftCount(long uid) {
        checkBubbleLeft(uid);
        Map<String, Object> count = new HashMap<>();
        count.put("left_count", BUBBLES_PER_DAY - bubblesToday(uid));
        return count;
    }

    /** Users with a known place, the nearest to (lat, lon) first when the caller gives one. */
    synchronized List<Long> peopleNearby(long viewer, String lat, String lon) {
        JsonObject places = seed.getAsJsonObject("locations");
        List<Long> uids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> place : places.entrySet()) {
            long uid = Long.parseLong(place.getKey());
            if (uid != viewer && users.containsKey(uid)) {
                uids.add(uid);
            }
        }
        if (lat != null && lon != null) {
            double fromLat = Double.parseDouble(lat);
            double fromLon = Double.parseDouble(lon);
            uids.sort((a, b) -> Double.compare(distanceTo(places, a, fromLat, fromLon), distanceTo(places, b, fromLat, fromLon)));
        }
        return uids;
    }

    synchronized List<JsonObject> peopleNearbyInfo(String uids, long viewer) {
        JsonObject places = seed.getAsJsonObject("locations");
        List<JsonObject> list = users(uids, viewer);
        for (JsonObject user : list) {
            long uid = user.get("uid").getAsLong();
            JsonElement place = places.get(String.valueOf(uid));
            if (place != null) {
                JsonObject location = place.getAsJsonObject().deepCopy();
                location.addProperty("created_at", str(user, "created_at"));
                location.addProperty("updated_at", str(user, "created_at"));
                user.add("location", location);
            }
            if (bubbles.containsKey(uid)) {
                user.add("bubble", bubbles.get(uid).deepCopy());
            }
        }
        return list;
    }

    synchronized Map<String, Object> payDanmuLeftCount(long uid) {
        Map<String, Object> count = new HashMap<>();
        count.put("pay_danmu_left_count", PAY_DANMU_PER_DAY - payDanmusSent.getOrDefault(uid, 0));
        return count;
    }

    /** A paid danmu costs coins; no payment reaches the stand-in, so a user without coins is told so. */
    synchronized Map<String, Object> payDanmu(long uid, Map<String, String> form) {
        JsonObject user = users.get(uid);
        int coins = user.has("coin_amount") ? user.get("coin_amount").getAsInt() : 0;
        if (coins < PAY_DANMU_COST) {
            throw new BackendRoutes.ApiError(ERR_LACK_OF_BALANCE, "lack of balance");
        }
        user.addProperty("coin_amount", coins - PAY_DANMU_COST);
        payDanmusSent.put(uid, payDanmusSent.getOrDefault(uid, 0) + 1);
        return success(true);
    }

    /** The newest release the backend knows of (seed "latest_version"); its file is on this stand-in's host. */
    synchronized JsonElement latestVersion() {
        JsonObject version = seed.getAsJsonObject("latest_version").deepCopy();
        JsonObject info = version.getAsJsonObject("info");
        info.addProperty("download_url", "http://" + wsDomain + str(info, "download_url"));
        return version;
    }

    private void checkBubbleLeft(long uid) {
        List<Long> times = bubbleTimesOf(uid);
        if (bubblesToday(uid) >= BUBBLES_PER_DAY) {
            throw new BackendRoutes.ApiError(ERR_NO_BUBBLE_LEFT, "no bubble left today");
        }
        if (!times.isEmpty() && System.currentTimeMillis() - times.get(times.size() - 1) < BUBBLE_INTERVAL_MS) {
            throw new BackendRoutes.ApiError(ERR_BUBBLE_TOO_OFTEN, "bubble too often");
        }
    }

    private int bubblesToday(long uid) {
        long dayStart = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        int count = 0;
        for (long time : bubbleTimesOf(uid)) {
            if (time >= dayStart) {
                count++;
            }
        }
        return count;
    }

    private List<Long> bubbleTimesOf(long uid) {
        return bubbleTimes.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private static double distanceTo(JsonObject places, long uid, double lat, double lon) {
        JsonObject place = places.getAsJsonObject(String.valueOf(uid));
        double dLat = Math.toRadians(place.get("lat").getAsDouble() - lat);
        double dLon = Math.toRadians(place.get("lon").getAsDouble() - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(place.get("lat").getAsDouble())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    // Login part: phone binding and real-name verification.

    static final int ERR_ID_CARD_DONE = 24001;
    static final int ERR_ID_CARD_TAKEN = 24003;
    /** The binding screen reads these two (ConfirmBindFragment.showErrorCode). */
    static final int ERR_BIND_WRONG_CODE = 20204;
    static final int ERR_BIND_PHONE_TAKEN = 20201;

    /** The app sends a phone either as typed or in E.164 (+86...); both name the same number. */
    private static String nationalNumber(String phone) {
        return phone != null && phone.startsWith("+86") ? phone.substring(3) : phone;
    }

    synchronized JsonObject bindPhone(long signedIn, long uid, String phone, String password, String code) {
        if (signedIn != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your self");
        }
        String national = nationalNumber(phone);
        if (code == null || !code.equals(codesSent.get(national))) {
            throw new BackendRoutes.ApiError(ERR_BIND_WRONG_CODE, "wrong code");
        }
        JsonObject owner = userByPhone(national);
        if (owner != null && owner.get("uid").getAsLong() != uid) {
            throw new BackendRoutes.ApiError(ERR_BIND_PHONE_TAKEN, "phone bound to another account");
        }
        JsonObject user = users.get(uid);
        user.addProperty("phone", national);
        if (password != null) {
            user.addProperty("password", password);
        }
        return selfView(user);
    }

    /** Real name and ID card number a user verified with, kept apart from what others may see. */
    private final Map<Long, String[]> idCards = new HashMap<>();
    private final Set<Long> contractsSigned = new LinkedHashSet<>();

    synchronized Map<String, Object> postIdCard(long uid, String name, String idCard) {
        if (idCards.containsKey(uid)) {
            throw new BackendRoutes.ApiError(ERR_ID_CARD_DONE, "already verified");
        }
        for (String[] other : idCards.values()) {
            if (other[1].equalsIgnoreCase(idCard)) {
                throw new BackendRoutes.ApiError(ERR_ID_CARD_TAKEN, "id card used by another account");
            }
        }
        idCards.put(uid, new String[]{name, idCard});
        return success(true);
    }

    synchronized Map<String, Object> signContract(long uid) {
        if (idCards.containsKey(uid)) {
            contractsSigned.add(uid);
        }
        return success(contractsSigned.contains(uid));
    }

    // Conversations (conv).

    /** Open rooms whose owner is one of uids, as {uid, room_id}. */
    synchronized List<Map<String, Object>> liveCheck(String uids) {
        List<Map<String, Object>> list = new ArrayList<>();
        Set<String> wanted = new HashSet<>(Arrays.asList(uids == null ? new String[0] : uids.split(",")));
        for (JsonObject room : rooms.values()) {
            if (room.get("status").getAsInt() == 1 && wanted.contains(room.get("uid").getAsString())) {
                Map<String, Object> check = new HashMap<>();
                check.put("uid", room.get("uid").getAsLong());
                check.put("room_id", room.get("id").getAsLong());
                list.add(check);
            }
        }
        return list;
    }

    /** The rooms open now. */
    synchronized List<JsonObject> liveRooms() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (room.get("status").getAsInt() == 1) {
                list.add(room);
            }
        }
        return list;
    }

    /** The last known location of each of uids that has one (the latest_location a user saved). */
    synchronized List<JsonObject> locations(String uids) {
        List<JsonObject> list = new ArrayList<>();
        for (String uid : uids == null ? new String[0] : uids.split(",")) {
            JsonObject user = users.get(Long.parseLong(uid));
            if (user != null && user.has("latest_location") && user.get("latest_location").isJsonObject()) {
                JsonObject saved = user.getAsJsonObject("latest_location");
                JsonObject location = new JsonObject();
                location.addProperty("uid", Long.parseLong(uid));
                location.add("lat", saved.get("lat"));
                location.add("lon", saved.get("lon"));
                location.addProperty("updated_at", saved.has("updated_at") ? str(saved, "updated_at") : str(user, "created_at"));
                list.add(location);
            }
        }
        return list;
    }

    /** The name effects of those of uids that have one. */
    synchronized List<JsonObject> usernameEffects(String uids) {
        List<JsonObject> list = new ArrayList<>();
        for (String uid : uids == null ? new String[0] : uids.split(",")) {
            JsonObject user = users.get(Long.parseLong(uid));
            if (user != null && user.has("username_effect")) {
                JsonObject effect = new JsonObject();
                effect.addProperty("uid", Long.parseLong(uid));
                effect.add("username_effect", user.get("username_effect"));
                list.add(effect);
            }
        }
        return list;
    }

    /** The store holds no operational activities: an empty set of them. */
    synchronized JsonObject operationalActivities() {
        return new JsonObject();
    }

    /** A text passes unless it is blank or holds one of the seed's banned words. */
    synchronized Map<String, Object> verifyText(String text) {
        Map<String, Object> result = new HashMap<>();
        result.put("pass", text != null && !text.trim().isEmpty());
        for (JsonElement word : seed.getAsJsonArray("banned_words")) {
            if (text != null && text.contains(word.getAsString())) {
                result.put("pass", false);
            }
        }
        return result;
    }

    // calls (voice calls)
    static final int ERR_NOT_ENOUGH_COINS = 20601;
    private final Map<Long, String> rtcTokens = new HashMap<>();
    private final Map<Long, Set<Long>> blacklists = new HashMap<>();
    private final Map<Integer, Map<String, Object>> callOrders = new LinkedHashMap<>();

    synchronized Map<String, Object> rtcToken(long roomId) {
        Map<String, Object> token = new HashMap<>();
        token.put("access_token", rtcTokens.computeIfAbsent(roomId, id -> newSecret()));
        return token;
    }

    private Set<Long> blacklistOf(long uid) {
        return blacklists.computeIfAbsent(uid, id -> new LinkedHashSet<>());
    }

    synchronized Map<String, Object> userSetting(long viewer, long uid) {
        Map<String, Object> setting = new HashMap<>();
        setting.put("has_block", blacklistOf(viewer).contains(uid));
        setting.put("has_been_blocked", blacklistOf(uid).contains(viewer));
        return setting;
    }

    synchronized Map<String, Object> block(long uid, long target, boolean block) {
        if (block) {
            blacklistOf(uid).add(target);
        } else {
            blacklistOf(uid).remove(target);
        }
        return success(true);
    }

    private int intField(long uid, String name) {
        JsonObject user = users.get(uid);
        if (user == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such user");
        }
        return user.has(name) ? user.get(name).getAsInt() : 0;
    }

    synchronized Map<String, Object> voiceChatPrice(long uid) {
        Map<String, Object> price = new HashMap<>();
        price.put("per_minute_amount", intField(uid, "voice_chat_price"));
        return price;
    }

    synchronized Map<String, Object> coins(long uid) {
        Map<String, Object> coin = new HashMap<>();
        coin.put("amount", intField(uid, "coin_amount"));
        coin.put("has_cash_record", false);
        coin.put("withdrawal_min_point", 0);
        return coin;
    }

    /** No payment goes through here, so a caller whose coins don't cover a minute is refused. */
    synchronized Map<String, Object> createCallOrder(long uid, long callee) {
        if (intField(uid, "coin_amount") < intField(callee, "voice_chat_price")) {
            throw new BackendRoutes.ApiError(ERR_NOT_ENOUGH_COINS, "not enough coins");
        }
        Map<String, Object> order = new HashMap<>();
        order.put("id", callOrders.size() + 1);
        order.put("status", 0);
        order.put("initiator_consume_coin", 0);
        order.put("acceptor_income_point", 0);
        order.put("initiator_uid", uid);
        order.put("per_minute_amount", intField(callee, "voice_chat_price"));
        callOrders.put(callOrders.size() + 1, order);
        return order;
    }

    // Feed: the feeds users post (text, pictures, voice), their stars and comments with
    // replies. Uploaded files of a multipart post are kept here and named by a URL on this server.

    static final int ERR_NOT_FEED_OWNER = 40301;

    private final Map<String, JsonObject> feeds = new LinkedHashMap<>();
    private final Map<String, Set<Long>> feedStars = new HashMap<>();
    private final Map<String, List<JsonObject>> feedComments = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private long nextFeedId = 1;
    private long nextCommentId = 1;

    /** The parts of a multipart/form-data body: text parts by name, file parts as their upload URL. */
    synchronized Map<String, String> parseMultipart(String contentType, byte[] body) {
        Map<String, String> form = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                String stored = newSecret() + "-" + file.group(1);
                uploads.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                form.put(name.group(1), "http://" + wsDomain + "/uploads/" + stored);
            } else {
                form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    synchronized JsonObject createFeed(long uid, Map<String, String> form, Map<String, String> query) {
        long id = nextFeedId++;
        JsonObject feed = new JsonObject();
        feed.addProperty("id", id);
        feed.addProperty("uniq_id", newSecret());
        feed.addProperty("uid", uid);
        // the feed's kind as FeedInfo.type() names it; the "type" query is the reach (0/1)
        feed.addProperty("type", form.containsKey("promotion_to_url") ? "post"
                : query.containsKey("song_card_id") || form.containsKey("voice_file") ? "voice" : "normal");
        feed.addProperty("content", form.get("content"));
        feed.addProperty("content_v2", form.get("content_v2"));
        feed.addProperty("location", form.get("location"));
        feed.addProperty("voice_url", form.get("voice_file"));
        feed.addProperty("super_voice_url", form.get("super_voice_file"));
        String superSecond = form.get("super_voice_second");
        feed.addProperty("super_voice_second", superSecond == null ? 0 : Integer.parseInt(superSecond));
        feed.addProperty("is_super", "1".equals(query.get("is_super")));
        String scale = query.get("pic_1_scale");
        feed.addProperty("pic_1_scale", scale == null ? 0f : Float.parseFloat(scale));
        JsonArray pics = new JsonArray();
        for (int i = 1; form.containsKey("pic_" + i); i++) {
            pics.add(form.get("pic_" + i));
        }
        feed.add("pic_urls", pics);
        feed.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        feeds.put(feed.get("uniq_id").getAsString(), feed);
        return feedView(feed, uid);
    }

    /** A user's feeds, newest first, after the one named by cursor (the last shown) when given. */
    synchronized Map<String, Object> userFeeds(long uid, String cursor, long viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject feed : feedsNewestFirst(cursor)) {
            if (feed.get("uid").getAsLong() == uid) {
                list.add(feedView(feed, viewer));
            }
        }
        return someoneFeeds(list);
    }

    /** The feeds of the users the viewer follows, and the viewer's own. */
    synchronized Map<String, Object> followingFeeds(long viewer, String cursor) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject feed : feedsNewestFirst(cursor)) {
            long owner = feed.get("uid").getAsLong();
            if (owner == viewer || followingsOf(viewer).contains(owner)) {
                list.add(feedView(feed, viewer));
            }
        }
        return someoneFeeds(list);
    }

    /** The uniq_ids of the feeds, newest first; only the super ones when superOnly. */
    synchronized List<String> feedIds(boolean superOnly) {
        List<String> ids = new ArrayList<>();
        for (JsonObject feed : feedsNewestFirst(null)) {
            if (!superOnly || feed.get("is_super").getAsBoolean()) {
                ids.add(feed.get("uniq_id").getAsString());
            }
        }
        return ids;
    }

    synchronized Map<String, Object> multipleFeeds(String uniqIds, long viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (String uniqId : uniqIds == null ? new String[0] : uniqIds.split(",")) {
            JsonObject feed = feeds.get(uniqId);
            if (feed != null) {
                list.add(feedView(feed, viewer));
            }
        }
        return someoneFeeds(list);
    }

    synchronized Map<String, Object> feedDetail(String uniqId, long viewer) {
        JsonObject feed = feedOf(uniqId);
        List<Map<String, Object>> starUsers = new ArrayList<>();
        for (long uid : starsOf(uniqId)) {
            Map<String, Object> star = new HashMap<>();
            star.put("uid", uid);
            star.put("avatar_url", str(users.get(uid), "avatar_url"));
            starUsers.add(star);
        }
        Map<String, Object> detail = new HashMap<>();
        detail.put("feed", feedView(feed, viewer));
        detail.put("feed_star_latest_user_list", starUsers);
        detail.put("feed_comments", commentsOf(uniqId));
        return detail;
    }

    synchronized Map<String, Object> deleteFeed(long uid, String uniqId) {
        if (feedOf(uniqId).get("uid").getAsLong() != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FEED_OWNER, "not your feed");
        }
        feeds.remove(uniqId);
        feedStars.remove(uniqId);
        feedComments.remove(uniqId);
        return success(true);
    }

    synchronized Map<String, Object> feedsCount(long uid) {
        int count = 0;
        int stars = 0;
        for (JsonObject feed : feeds.values()) {
            if (feed.get("uid").getAsLong() == uid) {
                count++;
                stars += starsOf(feed.get("uniq_id").getAsString()).size();
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("feed_count", count);
        result.put("feed_star_count", stars);
        return result;
    }

    synchronized Map<String, Object> starFeed(long uid, String uniqId, boolean star) {
        feedOf(uniqId);
        return success(star ? starsOf(uniqId).add(uid) : starsOf(uniqId).remove(uid));
    }

    synchronized List<Long> feedStarList(String uniqId) {
        feedOf(uniqId);
        return new ArrayList<>(starsOf(uniqId));
    }

    /** A comment, or a reply under the comment feed_comment_id (to to_uid). */
    synchronized JsonObject comment(long uid, String uniqId, Map<String, String> params) {
        JsonObject feed = feedOf(uniqId);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextCommentId++);
        comment.addProperty("feed_id", feed.get("id").getAsLong());
        comment.addProperty("content", params.get("content"));
        comment.addProperty("voice_url", params.get("voice_file"));
        String second = params.get("voice_second");
        comment.addProperty("voice_second", second == null ? 0 : Integer.parseInt(second));
        if (params.get("gif_data") != null) {
            comment.add("gif_data", new JsonParser().parse(params.get("gif_data")));
        }
        comment.addProperty("from_uid", uid);
        comment.add("from_user", commentUser(uid, uid));
        // A comment goes to the feed's owner, a reply to to_uid.
        String toUid = params.get("to_uid");
        long to = toUid != null && users.containsKey(Long.parseLong(toUid)) ? Long.parseLong(toUid) : feed.get("uid").getAsLong();
        comment.addProperty("to_uid", to);
        comment.add("to_user", commentUser(to, uid));
        comment.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        comment.add("sub_comments", new JsonArray());
        String parentId = params.get("feed_comment_id");
        if (parentId == null) {
            // a comment's comment_id is its thread's: its own id, a reply's its comment's
            comment.addProperty("comment_id", comment.get("id").getAsLong());
            commentsOf(uniqId).add(comment);
        } else {
            JsonObject parent = commentById(uniqId, Long.parseLong(parentId));
            comment.addProperty("comment_id", parent.get("id").getAsLong());
            parent.getAsJsonArray("sub_comments").add(comment);
        }
        return comment;
    }

    /** The feed's owner or the comment's writer may delete it; a reply goes from its comment. */
    synchronized Map<String, Object> deleteComment(long uid, String uniqId, long commentId) {
        JsonObject feed = feedOf(uniqId);
        JsonObject comment = commentById(uniqId, commentId);
        if (comment.get("from_uid").getAsLong() != uid && feed.get("uid").getAsLong() != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FEED_OWNER, "not your comment");
        }
        if (!commentsOf(uniqId).remove(comment)) {
            commentById(uniqId, comment.get("comment_id").getAsLong()).getAsJsonArray("sub_comments").remove(comment);
        }
        return success(true);
    }

    private JsonObject feedOf(String uniqId) {
        JsonObject feed = feeds.get(uniqId);
        if (feed == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such feed");
        }
        return feed;
    }

    private List<JsonObject> feedsNewestFirst(String cursor) {
        List<JsonObject> list = new ArrayList<>(feeds.values());
        java.util.Collections.reverse(list);
        if (cursor != null && feeds.containsKey(cursor)) {
            list = list.subList(list.indexOf(feeds.get(cursor)) + 1, list.size());
        }
        return list;
    }

    private JsonObject feedView(JsonObject feed, long viewer) {
        JsonObject view = feed.deepCopy();
        String uniqId = feed.get("uniq_id").getAsString();
        view.addProperty("star_count", starsOf(uniqId).size());
        view.addProperty("stared", starsOf(uniqId).contains(viewer));
        int comments = 0;
        for (JsonObject comment : commentsOf(uniqId)) {
            comments += 1 + comment.getAsJsonArray("sub_comments").size();
        }
        view.addProperty("comment_count", comments);
        view.add("feed_user", basicView(users.get(feed.get("uid").getAsLong()), viewer));
        return view;
    }

    /** A comment's user: no pendant is an empty pendant URL. */
    private JsonObject commentUser(long uid, long viewer) {
        JsonObject user = basicView(users.get(uid), viewer);
        if (!user.has("pendant_decoration_url")) {
            user.addProperty("pendant_decoration_url", "");
        }
        return user;
    }

    private static Map<String, Object> someoneFeeds(List<JsonObject> list) {
        Map<String, Object> result = new HashMap<>();
        result.put("feeds", list.size() > 20 ? list.subList(0, 20) : list);
        return result;
    }

    private Set<Long> starsOf(String uniqId) {
        return feedStars.computeIfAbsent(uniqId, k -> new LinkedHashSet<>());
    }

    private List<JsonObject> commentsOf(String uniqId) {
        return feedComments.computeIfAbsent(uniqId, k -> new ArrayList<>());
    }

    private JsonObject commentById(String uniqId, long id) {
        for (JsonObject comment : commentsOf(uniqId)) {
            if (comment.get("id").getAsLong() == id) {
                return comment;
            }
            for (JsonElement reply : comment.getAsJsonArray("sub_comments")) {
                if (reply.getAsJsonObject().get("id").getAsLong() == id) {
                    return reply.getAsJsonObject();
                }
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such comment");
    }

    // Settings: the user's own settings and teenager mode.

    private final Map<Long, JsonObject> myselfSettings = new HashMap<>();
    private final Map<Long, String> teenagerPasswords = new HashMap<>();
    /** errcode the teenager-mode screen reads as a wrong password. */
    static final int ERR_TEENAGER_WRONG_PASSWORD = 28001;

    synchronized JsonObject updateMyselfSetting(long uid, JsonElement patch) {
        String now = LocalDateTime.now().format(DATE_TIME);
        JsonObject setting = myselfSettings.computeIfAbsent(uid, id -> {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("id", id);
            fresh.addProperty("uid", id);
            fresh.addProperty("game_voice", 1);
            fresh.addProperty("share_location", 0);
            fresh.addProperty("created_at", now);
            return fresh;
        });
        JsonObject fields = patch.getAsJsonObject();
        for (String name : new String[]{"game_voice", "share_location"}) {
            if (fields.has(name)) {
                setting.add(name, fields.get(name));
            }
        }
        setting.addProperty("updated_at", now);
        setting.addProperty("user_teenager_mode_open", teenagerPasswords.containsKey(uid));
        return setting;
    }

    synchronized Map<String, Object> teenagerMode(long uid, String password, boolean open) {
        if (password == null || password.isEmpty()) {
            throw new BackendRoutes.ApiError(ERR_TEENAGER_WRONG_PASSWORD, "password required");
        }
        if (open) {
            teenagerPasswords.put(uid, password);
        } else if (password.equals(teenagerPasswords.get(uid))) {
            teenagerPasswords.remove(uid);
        } else {
            throw new BackendRoutes.ApiError(ERR_TEENAGER_WRONG_PASSWORD, "wrong password");
        }
        return success(true);
    }

    // Games
    /** The promotion entries of the seed (none unless it lists some). */
    synchronized JsonArray promotionGames() {
        return seed.has("promotions") ? seed.getAsJsonArray("promotions") : new JsonArray();
    }
    // profile: reports of a user or a group, each kept with its reporter and the parts sent
    private final List<Map<String, String>> reports = new ArrayList<>();

    synchronized Map<String, Object> report(long reporter, String targetPart, Map<String, String> form) {
        String target = form.get(targetPart);
        if (target == null || ("reported_uid".equals(targetPart) && !users.containsKey(Long.parseLong(target)))) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such user or group");
        }
        Map<String, String> report = new HashMap<>(form);
        report.put("reporter_uid", String.valueOf(reporter));
        reports.add(report);
        return success(true);
    }

    // start path: what the app start, the splash, login and the home's first screens ask for.

    private static final int AI_MATCH_CARDS_PER_DAY = 3;
    /** The push registration id (JPush) each user's device sent. */
    private final Map<Long, String> pushRegIds = new HashMap<>();

    synchronized Map<String, Object> pushRegister(long uid, String jpushRegId) {
        pushRegIds.put(uid, jpushRegId);
        return success(jpushRegId != null);
    }

    synchronized Map<String, Object> pushUnregister(long uid) {
        return success(pushRegIds.remove(uid) != null);
    }

    /** Nothing is sold here, so no one has a first-recharge package. */
    synchronized Map<String, Object> firstRechargePackage() {
        Map<String, Object> vipPackage = new HashMap<>();
        vipPackage.put("has_first_recharge_package", false);
        vipPackage.put("price", "");
        vipPackage.put("days", 0);
        return vipPackage;
    }

    /** The signed-in user's own open room. */
    synchronized Map<String, Object> myLiveRoom(long uid) {
        for (JsonObject room : rooms.values()) {
            if (room.get("status").getAsInt() == 1 && room.get("uid").getAsLong() == uid) {
                Map<String, Object> info = new HashMap<>();
                info.put("room_info", room);
                return info;
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no open room of yours");
    }

    /** A user's games are unlocked unless the seed marks the user "games_locked". */
    synchronized Map<String, Object> gameStatus(long uid) {
        JsonObject user = users.get(uid);
        Map<String, Object> status = new HashMap<>();
        status.put("unlock", user == null || !user.has("games_locked") || !user.get("games_locked").getAsBoolean());
        return status;
    }

    /** The game page's top entries of the seed (none unless it lists some). */
    synchronized JsonArray gamePageEntries() {
        return seed.has("game_page_entries") ? seed.getAsJsonArray("game_page_entries") : new JsonArray();
    }

    /** No AI match is kept yet, so every user has the day's cards. */
    synchronized Map<String, Object> aiMatchCard() {
        Map<String, Object> card = new HashMap<>();
        card.put("match_card_amount", AI_MATCH_CARDS_PER_DAY);
        card.put("max_amount", AI_MATCH_CARDS_PER_DAY);
        card.put("message", "");
        return card;
    }

    /** No knock is kept yet: the count is 0, the words are the seed's (none unless it lists some). */
    synchronized Map<String, Object> muyuInfo() {
        Map<String, Object> config = new HashMap<>();
        config.put("words", seed.has("muyu_words") ? seed.getAsJsonArray("muyu_words") : new JsonArray());
        Map<String, Object> info = new HashMap<>();
        info.put("amount", 0);
        info.put("config", config);
        return info;
    }

    /** No skin is sold here, so no one uses one. */
    synchronized JsonObject muyuSkin(long uid) {
        if (!users.containsKey(uid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such user");
        }
        return new JsonObject();
    }

    /** No gift sends are kept, so there is no star of yesterday. */
    synchronized JsonObject yesterdayStar() {
        return new JsonObject();
    }

    /** An open room of someone else, to guide the user into, with its owner and the owner's tags. */
    synchronized Map<String, Object> roomGuideUser(long uid) {
        for (JsonObject room : rooms.values()) {
            long owner = room.get("uid").getAsLong();
            if (room.get("status").getAsInt() == 1 && owner != uid) {
                Map<String, Object> guide = new HashMap<>();
                guide.put("user", basicView(users.get(owner), uid));
                guide.put("room_info", room);
                guide.put("tags", users.get(owner).has("tags") ? users.get(owner).get("tags") : new JsonArray());
                return guide;
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no open room to guide to");
    }

    /** One page (from 1) of a list as the app's Paged* types read it; next is 0 on the last page. */
    static Map<String, Object> page(List<JsonObject> all, String page, String count) {
        int current = page == null ? 1 : Integer.parseInt(page);
        int size = count == null ? 20 : Integer.parseInt(count);
        int totalPage = (all.size() + size - 1) / size;
        Map<String, Object> paged = new HashMap<>();
        paged.put("total_number", all.size());
        paged.put("total_page", totalPage);
        paged.put("before", current - 1);
        paged.put("current", current);
        paged.put("next", current < totalPage ? current + 1 : 0);
        paged.put("data", all.subList(Math.min((current - 1) * size, all.size()), Math.min(current * size, all.size())));
        return paged;
    }

    /** MD5 of the followed uids joined in follow order, as the app hashes its local copy. */
    synchronized Map<String, Object> followingsHash(long uid) {
        StringBuilder uids = new StringBuilder();
        for (long target : followingsOf(uid)) {
            uids.append(target);
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(uids.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            Map<String, Object> hash = new HashMap<>();
            hash.put("hash", hex.toString());
            return hash;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URL a picture part was kept under (parseMultipart). */
    synchronized Map<String, Object> uploadedPicture(String url) {
        if (url == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no picture sent");
        }
        Map<String, Object> media = new HashMap<>();
        media.put("pic_url", url);
        return media;
    }

    /** A picture passes if it is one the store was sent. */
    synchronized Map<String, Object> verifyImage(String url) {
        Map<String, Object> result = new HashMap<>();
        result.put("pass", url != null && uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        return result;
    }

    /** What the store keeps none of: the app reads the error as none. */
    synchronized Object none(String what) {
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no " + what);
    }

    // live

    /** The room settings of the seed ("live_config"). */
    synchronized JsonObject liveConfig() {
        JsonObject config = seed.getAsJsonObject("live_config").deepCopy();
        JsonObject party = seed.getAsJsonObject("party_room_config").deepCopy();
        party.addProperty("game_zip_url", "http://" + wsDomain + str(party, "game_zip_url"));
        party.addProperty("game_url", "http://" + wsDomain + str(party, "game_url"));
        config.add("party_room_config", party);
        return config;
    }

    /** The room title suggestions of the seed ("live_title_config"). */
    synchronized JsonObject liveTitleConfig() {
        return seed.getAsJsonObject("live_title_config");
    }

    // game_rank: a double game's fight rank and one player's place in it, from the
    // seed's fight scores plus the wins of the fights played (fightResult), highest first.
    private static final int RANK_PAGE_SIZE = 20;

    private List<JsonObject> fightScores(String gameId) {
        Map<Long, Integer> points = new LinkedHashMap<>();
        for (JsonElement score : seed.getAsJsonArray("fight_scores")) {
            if (gameId.equals(str(score.getAsJsonObject(), "game_id"))) {
                points.merge(score.getAsJsonObject().get("uid").getAsLong(), score.getAsJsonObject().get("score").getAsInt(), Integer::sum);
            }
        }
        for (Map.Entry<Long, Long> fight : fightWinners.entrySet()) {
            if (fight.getValue() != null && gameId.equals(fightGames.get(fight.getKey()))) {
                points.merge(fight.getValue(), FIGHT_WIN_POINTS, Integer::sum);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, Integer> entry : points.entrySet()) {
            JsonObject score = new JsonObject();
            score.addProperty("uid", entry.getKey());
            score.addProperty("score", entry.getValue());
            list.add(score);
        }
        list.sort((a, b) -> Integer.compare(b.get("score").getAsInt(), a.get("score").getAsInt()));
        return list;
    }

    synchronized Map<String, Object> fightRank(String gameId, String page, long viewer) {
        int p = page == null ? 1 : Integer.parseInt(page);
        List<JsonObject> scores = fightScores(gameId);
        List<JsonObject> rank = new ArrayList<>();
        for (int i = (p - 1) * RANK_PAGE_SIZE; i < Math.min(scores.size(), p * RANK_PAGE_SIZE); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("score", scores.get(i).get("score").getAsInt());
            item.add("user", basicView(users.get(scores.get(i).get("uid").getAsLong()), viewer));
            item.addProperty("level", 0);
            item.addProperty("win_point", scores.get(i).get("score").getAsInt());
            rank.add(item);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("score_type", 0);
        result.put("rank", rank);
        result.put("page", p);
        return result;
    }

    synchronized Map<String, Object> fightScore(long uid, String gameId) {
        List<JsonObject> scores = fightScores(gameId);
        Map<String, Object> talent = new HashMap<>();
        talent.put("rank", 0);
        talent.put("score", 0);
        talent.put("score_type", 0);
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i).get("uid").getAsLong() == uid) {
                talent.put("rank", i + 1);
                talent.put("score", scores.get(i).get("score").getAsInt());
            }
        }
        return talent;
    }

    // groups: chat groups and families, their members and settings. Each group is also
    // kept by the IM stand-in (EMStore.putGroup) under its im_group_id, as the SDK's servers are told.
    private final Map<Long, JsonObject> groups = new LinkedHashMap<>();
    private final Map<Long, List<Long>> groupMembers = new HashMap<>();
    private final Map<Long, Map<Long, String>> groupRoles = new HashMap<>();
    private long nextGroupId = 1;

    synchronized JsonObject createGroup(long owner, String name, String type, String iconUrl, String describe) {
        long id = nextGroupId++;
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("group_id", id);
        group.addProperty("im_group_id", String.valueOf(900000 + id));
        group.addProperty("name", name);
        group.addProperty("icon_url", iconUrl != null ? iconUrl : "");
        group.addProperty("owner_uid", owner);
        group.addProperty("creator_uid", owner);
        group.addProperty("upper_limit", 200L);
        group.addProperty("notice", "");
        group.addProperty("describe", describe != null ? describe : "");
        group.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
        group.addProperty("type", type);
        group.addProperty("is_recommended", 0);
        group.addProperty("need_apply", 0);
        groups.put(id, group);
        List<Long> members = new ArrayList<>();
        members.add(owner);
        groupMembers.put(id, members);
        groupRoles.put(id, new HashMap<Long, String>());
        syncImGroup(id);
        return groupView(id);
    }

    synchronized JsonObject group(long groupId) {
        return groupView(groupOrFail(groupId).get("id").getAsLong());
    }

    synchronized List<JsonObject> groupsByImIds(String imGroupIds) {
        List<JsonObject> list = new ArrayList<>();
        for (String imGroupId : imGroupIds == null ? new String[0] : imGroupIds.split(",")) {
            for (JsonObject group : groups.values()) {
                if (imGroupId.equals(str(group, "im_group_id"))) {
                    list.add(groupView(group.get("id").getAsLong()));
                }
            }
        }
        return list;
    }

    synchronized List<JsonObject> families() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : groups.values()) {
            if ("family".equals(str(group, "type"))) {
                list.add(groupView(group.get("id").getAsLong()));
            }
        }
        return list;
    }

    synchronized Map<String, Object> groupMembers(long groupId) {
        groupOrFail(groupId);
        List<Map<String, Object>> uids = new ArrayList<>();
        for (long uid : groupMembers.get(groupId)) {
            Map<String, Object> member = new HashMap<>();
            member.put("uid", uid);
            member.put("role", groupRoles.get(groupId).get(uid));
            member.put("active", sessions.containsValue(uid));
            uids.add(member);
        }
        Map<String, Object> info = new HashMap<>();
        info.put("uids", uids);
        info.put("online_user_count", 0);
        return info;
    }

    synchronized Map<String, Object> addGroupMembers(long groupId, String uids) {
        groupOrFail(groupId);
        List<Long> members = groupMembers.get(groupId);
        for (String uid : uids == null ? new String[0] : uids.split(",")) {
            if (!members.contains(Long.parseLong(uid)) && users.containsKey(Long.parseLong(uid))) {
                members.add(Long.parseLong(uid));
            }
        }
        syncImGroup(groupId);
        return success(true);
    }

    /** A member leaves, or the owner removes members (uids joined by commas). */
    synchronized Map<String, Object> removeGroupMembers(long groupId, String uids) {
        groupOrFail(groupId);
        for (String uid : uids.split(",")) {
            groupMembers.get(groupId).remove(Long.valueOf(uid));
            groupRoles.get(groupId).remove(Long.valueOf(uid));
        }
        syncImGroup(groupId);
        return success(true);
    }

    synchronized Map<String, Object> dissolveGroup(long uid, long groupId) {
        JsonObject group = groupOrFail(groupId);
        if (group.get("owner_uid").getAsLong() != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your group");
        }
        groupMembers.get(groupId).clear();
        syncImGroup(groupId);
        groups.remove(groupId);
        return success(true);
    }

    /** The fields of PatchGroupInfo that are sent replace the group's. */
    synchronized JsonObject patchGroup(long groupId, JsonElement patch) {
        JsonObject group = groupOrFail(groupId);
        for (Map.Entry<String, JsonElement> field : patch.getAsJsonObject().entrySet()) {
            if (!field.getValue().isJsonNull()) {
                group.add(field.getKey(), field.getValue());
            }
        }
        group.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
        syncImGroup(groupId);
        return groupView(groupId);
    }

    synchronized Map<String, Object> groupSettings(long groupId, String isRecommended, String needApply) {
        JsonObject group = groupOrFail(groupId);
        if (isRecommended != null) {
            group.addProperty("is_recommended", Integer.parseInt(isRecommended));
        }
        if (needApply != null) {
            group.addProperty("need_apply", Integer.parseInt(needApply));
        }
        Map<String, Object> settings = new HashMap<>();
        settings.put("is_recommended", group.get("is_recommended").getAsInt());
        settings.put("need_apply", group.get("need_apply").getAsInt());
        return settings;
    }

    private JsonObject groupOrFail(long groupId) {
        JsonObject group = groups.get(groupId);
        if (group == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such group");
        }
        return group;
    }

    private JsonObject groupView(long groupId) {
        JsonObject view = groups.get(groupId).deepCopy();
        view.remove("is_recommended");
        view.remove("need_apply");
        view.addProperty("user_count", groupMembers.get(groupId).size());
        view.addProperty("member_count", groupMembers.get(groupId).size());
        view.addProperty("weekly_score", 0);
        view.addProperty("total_score", 0);
        return view;
    }

    private void syncImGroup(long groupId) {
        JsonObject group = groups.get(groupId);
        List<String> members = new ArrayList<>();
        for (long uid : groupMembers.get(groupId)) {
            members.add(String.valueOf(uid));
        }
        com.hyphenate.chat.EMStore.putGroup(str(group, "im_group_id"), str(group, "name"),
                String.valueOf(group.get("owner_uid").getAsLong()), members);
    }

    // Edit profile: renaming. The first rename is free; later ones take a rename card.

    static final int ERR_NO_RENAME_CARD = 10015;

    synchronized Map<String, Object> renameInfo(long uid) {
        JsonObject user = users.get(uid);
        Map<String, Object> info = new HashMap<>();
        info.put("is_first_rename", !user.has("renamed"));
        info.put("rename_cards", user.has("rename_cards") ? user.get("rename_cards").getAsInt() : 0);
        info.put("card_list", new ArrayList<>());
        return info;
    }

    synchronized Map<String, Object> rename(long signedIn, long uid, String username) {
        JsonObject user = users.get(signedIn);
        if (signedIn != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your self");
        }
        int cards = user.has("rename_cards") ? user.get("rename_cards").getAsInt() : 0;
        if (user.has("renamed")) {
            if (cards <= 0) {
                throw new BackendRoutes.ApiError(ERR_NO_RENAME_CARD, "no rename card left");
            }
            user.addProperty("rename_cards", --cards);
        }
        user.addProperty("renamed", true);
        user.addProperty("username", username);
        Map<String, Object> count = new HashMap<>();
        count.put("rename_cards", cards);
        return count;
    }

    // add_friend: a user searched by id, pretty id or name.

    synchronized JsonObject searchUser(String query, long viewer) {
        for (JsonObject user : users.values()) {
            if (query != null && (query.equals(str(user, "id")) || query.equals(str(user, "pretty_id"))
                    || query.equalsIgnoreCase(str(user, "username")))) {
                return basicView(user, viewer);
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such user");
    }

    // top_up: coin orders for the seed's coin packages. No one pays them here: an order
    // stays unpaid, and its check answers 21001 (not paid), so the balance stays.

    static final int ERR_ORDER_NOT_PAID = 21001;

    private final Map<Long, Map<String, Object>> coinOrders = new HashMap<>();
    private long nextOrderId = 1;

    synchronized Map<String, Object> createCoinOrder(long signedIn, String productId, int channel) {
        JsonObject product = null;
        for (JsonElement p : seed.getAsJsonArray("coin_packages")) {
            if (p.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                product = p.getAsJsonObject();
            }
        }
        if (product == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such coin package");
        }
        long id = nextOrderId++;
        String payChannel = channel == 1 ? "wx" : channel == 6 ? "qq" : "alipay";
        Map<String, Object> credential = new HashMap<>();
        Map<String, Object> payment = new HashMap<>();
        payment.put("orderInfo", "order_id=" + id + "&product_id=" + productId);
        credential.put(payChannel, payment);
        Map<String, Object> charge = new HashMap<>();
        charge.put("channel", payChannel);
        charge.put("livemode", false);
        charge.put("credential", credential);
        charge.put("amount", product.get("price").getAsInt());
        Map<String, Object> order = new HashMap<>();
        order.put("id", id);
        order.put("status", 0);
        order.put("charge", charge);
        order.put("uid", signedIn);
        coinOrders.put(id, order);
        return order;
    }

    synchronized Map<String, Object> checkCoinOrder(long signedIn, long orderId) {
        Map<String, Object> order = coinOrders.get(orderId);
        if (order == null || !Long.valueOf(signedIn).equals(order.get("uid"))) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such order");
        }
        if (((Integer) order.get("status")) != 1) {
            throw new BackendRoutes.ApiError(ERR_ORDER_NOT_PAID, "order not paid");
        }
        return order;
    }

    /** A room opened from the create screen: its mode (2 voice chat, 3 party ...), cover and password. */
    synchronized JsonObject openLiveRoom(long uid, Map<String, String> form) {
        JsonObject room = openRoom(uid, form.get("title"));
        room.addProperty("mode", form.containsKey("mode") ? Integer.parseInt(form.get("mode")) : 0);
        room.addProperty("list_image_url", form.get("list_image_url"));
        room.addProperty("password", form.get("password"));
        // viewers are given the password's MD5 only, which the room's password dialog checks
        if (form.get("password") != null && !form.get("password").isEmpty()) {
            room.addProperty("encrypt_password", md5Hex(form.get("password")));
        }
        // a party room keeps the theme it is opened with
        for (JsonElement theme : seed.getAsJsonArray("party_themes")) {
            if (str(theme.getAsJsonObject(), "id").equals(form.get("theme_id"))) {
                room.add("theme_info", theme);
            }
        }
        return room;
    }

    // groups: the friends a group is made of, both ways, from the seed's "friends" pairs.
    private Map<Long, Set<Long>> friends;

    private Set<Long> friendsOf(long uid) {
        if (friends == null) {
            friends = new HashMap<>();
            for (JsonElement pair : seed.getAsJsonArray("friends")) {
                long a = pair.getAsJsonArray().get(0).getAsLong();
                long b = pair.getAsJsonArray().get(1).getAsLong();
                friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
                friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
            }
        }
        return friends.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    synchronized List<JsonObject> friendList(long uid) {
        List<JsonObject> list = new ArrayList<>();
        for (long friend : friendsOf(uid)) {
            list.add(basicView(users.get(friend), uid));
        }
        return list;
    }

    /** MD5 of the friends' uids joined in order, as the app hashes its local copy. */
    synchronized Map<String, Object> friendListHash(long uid) {
        StringBuilder uids = new StringBuilder();
        for (long friend : friendsOf(uid)) {
            uids.append(friend);
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(uids.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            Map<String, Object> hash = new HashMap<>();
            hash.put("hash", hex.toString());
            return hash;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The VIP state of each of the friends shown in the member picker. */
    synchronized List<Map<String, Object>> vipInfos(String uids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : uids == null ? new String[0] : uids.split(",")) {
            if (users.containsKey(Long.parseLong(uid))) {
                list.add(vipInfo(Long.parseLong(uid)));
            }
        }
        return list;
    }

    // AI companions: the seed's AI companions, who is friends with which one and for how
    // long, what each answers in a chat, and the users' relationships the intimacy page lists.

    private final Map<Long, Map<String, Long>> aiFriendsUntil = new HashMap<>();
    private final Map<String, Integer> aiRepliesGiven = new HashMap<>();

    private JsonObject aiCompanion(String aiId) {
        for (JsonElement ai : seed.getAsJsonArray("ai")) {
            if (aiId.equals(str(ai.getAsJsonObject(), "ai_id"))) {
                return ai.getAsJsonObject();
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such AI");
    }

    /** Friendships from the seed (remain_days from the store's start) and those bought since. */
    private Map<String, Long> aiFriendsOf(long uid) {
        if (aiFriendsUntil.isEmpty()) {
            for (JsonElement f : seed.getAsJsonArray("ai_friends")) {
                JsonObject friend = f.getAsJsonObject();
                aiFriendsUntil.computeIfAbsent(friend.get("uid").getAsLong(), k -> new LinkedHashMap<>())
                        .put(str(friend, "ai_id"), System.currentTimeMillis() + friend.get("remain_days").getAsLong() * 86_400_000L);
            }
        }
        Map<String, Long> friends = aiFriendsUntil.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        friends.values().removeIf(until -> until < System.currentTimeMillis());
        return friends;
    }

    /** An AI as the viewer sees it: whether they are friends and the seconds left. */
    private JsonObject aiView(JsonObject ai, long viewer) {
        JsonObject view = ai.deepCopy();
        view.remove("replies");
        Long until = aiFriendsOf(viewer).get(str(ai, "ai_id"));
        view.addProperty("is_friend", until != null);
        view.addProperty("remain_seconds", until == null ? 0 : (until - System.currentTimeMillis()) / 1000);
        return view;
    }

    synchronized List<JsonObject> aiList(long viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement ai : seed.getAsJsonArray("ai")) {
            list.add(aiView(ai.getAsJsonObject(), viewer));
        }
        return list;
    }

    synchronized JsonObject aiInfo(String aiId, long viewer) {
        return aiView(aiCompanion(aiId), viewer);
    }

    synchronized List<JsonObject> aiFriends(long uid) {
        List<JsonObject> list = new ArrayList<>();
        for (String aiId : aiFriendsOf(uid).keySet()) {
            list.add(aiView(aiCompanion(aiId), uid));
        }
        return list;
    }

    /** The first AI the user is not yet friends with. */
    synchronized JsonObject matchAi(long uid) {
        for (JsonElement ai : seed.getAsJsonArray("ai")) {
            if (!aiFriendsOf(uid).containsKey(str(ai.getAsJsonObject(), "ai_id"))) {
                return aiView(ai.getAsJsonObject(), uid);
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no AI left to match");
    }

    /** An AI costs its coin_amount for its days; no payment reaches the stand-in, so coins decide. */
    synchronized Map<String, Object> buyAi(long uid, String aiId) {
        JsonObject ai = aiCompanion(aiId);
        int price = Integer.parseInt(str(ai, "coin_amount"));
        int coins = intField(uid, "coin_amount");
        if (coins < price) {
            throw new BackendRoutes.ApiError(ERR_NOT_ENOUGH_COINS, "not enough coins");
        }
        users.get(uid).addProperty("coin_amount", coins - price);
        aiFriendsOf(uid).put(aiId, System.currentTimeMillis() + ai.get("days").getAsLong() * 86_400_000L);
        return success(true);
    }

    synchronized Map<String, Object> removeAi(long uid, String aiId) {
        return success(aiFriendsOf(uid).remove(aiId) != null);
    }

    /** The AI answers each message with the next of its seed replies, in turn. */
    synchronized Map<String, Object> aiChat(long uid, String aiId, String content) {
        JsonArray replies = aiCompanion(aiId).getAsJsonArray("replies");
        int given = aiRepliesGiven.merge(uid + "/" + aiId, 1, Integer::sum) - 1;
        Map<String, Object> response = new HashMap<>();
        response.put("type", "text");
        response.put("content", replies.get(given % replies.size()).getAsString());
        Map<String, Object> answer = new HashMap<>();
        answer.put("responses", java.util.Collections.singletonList(response));
        return answer;
    }

    synchronized List<String> aiReplies(String aiId) {
        List<String> list = new ArrayList<>();
        for (JsonElement reply : aiCompanion(aiId).getAsJsonArray("replies")) {
            list.add(reply.getAsString());
        }
        return list;
    }

    /** The seed's relationships of a user: the tag and the other user. */
    synchronized List<Map<String, Object>> relationships(long uid, long viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement r : seed.getAsJsonArray("relationships")) {
            JsonObject relation = r.getAsJsonObject();
            if (relation.get("uid").getAsLong() == uid) {
                Map<String, Object> row = new HashMap<>();
                row.put("tag", str(relation, "tag"));
                row.put("user", user(relation.get("with").getAsLong(), viewer));
                list.add(row);
            }
        }
        return list;
    }

    /** A user by uid, or an AI companion's account (its uid is a user id too, as chats with it read it). */
    synchronized JsonObject userOrAi(long uid, long viewer) {
        for (JsonElement a : seed.getAsJsonArray("ai")) {
            JsonObject ai = a.getAsJsonObject();
            if (ai.get("uid").getAsLong() == uid) {
                JsonObject user = new JsonObject();
                user.addProperty("uid", uid);
                user.addProperty("id", String.valueOf(uid));
                user.addProperty("username", str(ai, "name"));
                user.addProperty("avatar_url", str(ai, "avatar_url"));
                user.addProperty("gender", ai.get("gender").getAsInt());
                user.addProperty("signature", str(ai, "signature"));
                user.addProperty("is_ai", true);
                return user;
            }
        }
        return user(uid, viewer);
    }

    // Movies: theaters play their seed movies one after another from the store's start,
    // so every member of a theater's room is at the same movie and second.

    private final long moviesStartedAt = System.currentTimeMillis();

    private JsonObject theater(long theaterId) {
        for (JsonElement t : seed.getAsJsonArray("movie_theaters")) {
            if (t.getAsJsonObject().get("movie_theater_id").getAsLong() == theaterId) {
                return t.getAsJsonObject();
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such movie theater");
    }

    private JsonObject movieInfo(JsonObject movie, long playedSeconds) {
        JsonObject info = new JsonObject();
        for (String field : new String[] {"movie_id", "name", "cover_image_url", "origin_text", "duration"}) {
            info.add(field, movie.get(field));
        }
        info.addProperty("origin_url", "http://" + wsDomain + "/uploads/" + str(movie, "file"));
        info.addProperty("played_seconds", playedSeconds);
        return info;
    }

    /** A theater with the movie now playing (its place in the play list) and the second it is at. */
    private Map<String, Object> theaterView(JsonObject theater) {
        JsonArray movies = theater.getAsJsonArray("movies");
        long total = 0;
        for (JsonElement m : movies) {
            total += m.getAsJsonObject().get("duration").getAsLong();
        }
        long at = (System.currentTimeMillis() - moviesStartedAt) / 1000 % total;
        int position = 0;
        while (at >= movies.get(position).getAsJsonObject().get("duration").getAsLong()) {
            at -= movies.get(position).getAsJsonObject().get("duration").getAsLong();
            position++;
        }
        Map<String, Object> view = new HashMap<>();
        view.put("movie_theater_id", theater.get("movie_theater_id").getAsLong());
        view.put("room_id", theater.get("room_id").getAsLong());
        view.put("title", str(theater, "title"));
        view.put("movie", movieInfo(movies.get(position).getAsJsonObject(), at));
        view.put("position", position);
        view.put("online_user_count", 0);
        view.put("total_user_count", 0);
        view.put("user_list", new ArrayList<>());
        view.put("chat_server", wsDomain);
        return view;
    }

    synchronized List<Map<String, Object>> movieTheaters() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement t : seed.getAsJsonArray("movie_theaters")) {
            list.add(theaterView(t.getAsJsonObject()));
        }
        return list;
    }

    synchronized Map<String, Object> movieTheater(long theaterId) {
        return theaterView(theater(theaterId));
    }

    /** A theater picked at random, placed in the live tab's list at its place in the seed (position, from 1). */
    synchronized Map<String, Object> randomMovieTheater() {
        JsonArray theaters = seed.getAsJsonArray("movie_theaters");
        int index = new java.util.Random().nextInt(theaters.size());
        Map<String, Object> theater = theaterView(theaters.get(index).getAsJsonObject());
        theater.put("position", index + 1);
        return theater;
    }

    /** A theater's play list, a page (of count, from 1) at a time. */
    synchronized List<JsonObject> moviePlayList(long theaterId, int page, int count) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : theater(theaterId).getAsJsonArray("movies")) {
            JsonObject item = new JsonObject();
            item.add("movie_info", movieInfo(m.getAsJsonObject(), 0));
            list.add(item);
        }
        return list.subList(Math.min((page - 1) * count, list.size()), Math.min(page * count, list.size()));
    }

    // Home: the home danmu.

    /** Hands a text to every member of a websocket channel (set by BackendStandIn). */
    java.util.function.BiConsumer<String, String> wsChannel = (channel, text) -> { };

    /**
     * A danmu sent from home reaches everyone on the home danmu socket as the wall reads it: its
     * sender, its text, and the theme picture its background is drawn from. Its theme's price
     * (party_danmu_themes) is taken from the sender's coins, as in a room; too few are refused.
     */
    Map<String, Object> homeDanmu(long uid, String themeId, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("type", "danmu");
        JsonObject sender = new JsonObject();
        synchronized (this) {
            JsonObject user = users.get(uid);
            int price = 0;
            for (JsonElement theme : seed.getAsJsonArray("party_danmu_themes")) {
                if (str(theme.getAsJsonObject(), "id").equals(themeId)) {
                    price = theme.getAsJsonObject().get("coin_amount").getAsInt();
                }
            }
            int coins = user.has("coin_amount") ? user.get("coin_amount").getAsInt() : 0;
            if (coins < price) {
                throw new BackendRoutes.ApiError(ERR_NOT_ENOUGH_COINS, "not enough coins");
            }
            user.addProperty("coin_amount", coins - price);
            sender.addProperty("uid", uid);
            sender.addProperty("username", str(user, "username"));
            sender.addProperty("avatar_url", str(user, "avatar_url"));
        }
        message.add("user", sender);
        JsonObject data = new JsonObject();
        data.addProperty("danmu_txt", text);
        data.addProperty("rate", 1);
        data.addProperty("theme_background_url", "http://" + wsDomain + "/themes/danmu_default.png");
        message.add("data", data);
        wsChannel.accept("/newdanmu", message.toString());
        return success(true);
    }

    // Login part: a WeChat sign-in. No WeChat server answers here to turn the code into
    // the account's openid, so the code stands for the openid itself.

    synchronized JsonObject loginWithWx(String code) {
        for (JsonObject user : users.values()) {
            if (code != null && code.equals(str(user, "wx_openid"))) {
                return newSession(user);
            }
        }
        throw new BackendRoutes.ApiError(ERR_NO_SUCH_USER, "no user with this WeChat account");
    }

    // groups: a family's roles (leader, vice_leader, elder; others normal), its member score rank and
    // handing it over; a group's often played games (none are recorded here).
    synchronized Map<String, Object> familyScoreRank(long groupId, long viewer) {
        JsonObject group = groupOrFail(groupId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (long uid : groupMembers.get(groupId)) {
            Map<String, Object> item = new HashMap<>();
            item.put("score", 0);
            item.put("total_score", 0);
            item.put("role", familyRole(group, uid));
            item.put("user", basicView(users.get(uid), viewer));
            list.add(item);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("list", list);
        data.put("my_score", 0);
        data.put("end_date", LocalDateTime.now().plusDays(7).format(DATE_TIME));
        return data;
    }

    synchronized List<Map<String, Object>> familyRoles(long groupId, long viewer) {
        JsonObject group = groupOrFail(groupId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (long uid : groupMembers.get(groupId)) {
            if (!"normal".equals(familyRole(group, uid))) {
                Map<String, Object> item = new HashMap<>();
                item.put("role", familyRole(group, uid));
                item.put("user", basicView(users.get(uid), viewer));
                list.add(item);
            }
        }
        return list;
    }

    /** The owner sets (role) or takes back (role null) a member's position. */
    synchronized Map<String, Object> memberPosition(long owner, long groupId, long uid, String role) {
        JsonObject group = groupOrFail(groupId);
        if (group.get("owner_uid").getAsLong() != owner || !groupMembers.get(groupId).contains(uid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your group or not a member");
        }
        if (role == null) {
            groupRoles.get(groupId).remove(uid);
        } else {
            groupRoles.get(groupId).put(uid, role);
        }
        return success(true);
    }

    synchronized Map<String, Object> transferFamily(long owner, long groupId, long uid) {
        JsonObject group = groupOrFail(groupId);
        if (group.get("owner_uid").getAsLong() != owner || !groupMembers.get(groupId).contains(uid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your family or not a member");
        }
        group.addProperty("owner_uid", uid);
        groupRoles.get(groupId).remove(uid);
        syncImGroup(groupId);
        return success(true);
    }

    private String familyRole(JsonObject group, long uid) {
        if ("family".equals(str(group, "type")) && group.get("owner_uid").getAsLong() == uid) {
            return "leader";
        }
        String role = groupRoles.get(group.get("id").getAsLong()).get(uid);
        return role != null ? role : "normal";
    }

    // groups: applications to join a group that asks for them, listed to its owner,
    // who agrees (is_agree 1, the applicant joins) or refuses (2).
    private final List<JsonObject> groupApplications = new ArrayList<>();

    synchronized JsonObject applyGroup(long uid, long groupId, String introduce) {
        JsonObject group = groupOrFail(groupId);
        JsonObject application = new JsonObject();
        application.addProperty("id", groupApplications.size() + 1);
        application.addProperty("is_agree", 0);
        application.addProperty("group_id", groupId);
        application.addProperty("im_group_id", str(group, "im_group_id"));
        application.addProperty("introduce", introduce != null ? introduce : "");
        application.addProperty("uid", uid);
        application.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        application.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
        groupApplications.add(application);
        return application;
    }

    synchronized List<JsonObject> groupApplyList(long owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject application : groupApplications) {
            JsonObject group = groups.get(application.get("group_id").getAsLong());
            if (group != null && group.get("owner_uid").getAsLong() == owner) {
                JsonObject item = application.deepCopy();
                JsonObject groupInfo = new JsonObject();
                groupInfo.addProperty("icon_url", str(group, "icon_url"));
                groupInfo.addProperty("name", str(group, "name"));
                groupInfo.addProperty("type", str(group, "type"));
                item.add("group", groupInfo);
                JsonObject user = users.get(application.get("uid").getAsLong());
                JsonObject userInfo = new JsonObject();
                userInfo.addProperty("uid", application.get("uid").getAsLong());
                userInfo.addProperty("username", str(user, "username"));
                userInfo.addProperty("avatar_url", str(user, "avatar_url"));
                item.add("user", userInfo);
                list.add(item);
            }
        }
        return list;
    }

    synchronized Map<String, Object> groupApplyProgress(long owner, long groupId, long uid, int isAgree) {
        JsonObject group = groupOrFail(groupId);
        if (group.get("owner_uid").getAsLong() != owner) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your group");
        }
        for (JsonObject application : groupApplications) {
            if (application.get("group_id").getAsLong() == groupId && application.get("uid").getAsLong() == uid
                    && application.get("is_agree").getAsInt() == 0) {
                application.addProperty("is_agree", isAgree);
                application.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
            }
        }
        if (isAgree == 1) {
            addGroupMembers(groupId, String.valueOf(uid));
        }
        return success(true);
    }

    // topic groups: the seed's discussion groups, their members, posts with pictures
    // and a vote, comments and replies, votes, comment stars and coin rewards.
    private final Map<Long, List<Long>> discussionMembers = new HashMap<>();
    private final Map<Long, String> discussionCities = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> postComments = new ArrayList<>();
    private final Map<Long, Map<Long, Long>> postVotes = new HashMap<>();
    private final Map<Long, List<Long>> postRewards = new HashMap<>();
    private final Map<Long, Set<Long>> postCommentStars = new HashMap<>();
    private long nextPostId = 1;

    private JsonObject discussionGroupOrFail(long groupId) {
        for (JsonElement group : seed.getAsJsonArray("discussion_groups")) {
            if (group.getAsJsonObject().get("id").getAsLong() == groupId) {
                return group.getAsJsonObject();
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such topic group");
    }

    private JsonObject discussionGroupView(long groupId, long viewer) {
        JsonObject view = discussionGroupOrFail(groupId).deepCopy();
        List<Long> members = discussionMembers.computeIfAbsent(groupId, k -> new ArrayList<>());
        int postCount = 0;
        for (JsonObject post : posts) {
            postCount += post.get("group_id").getAsLong() == groupId ? 1 : 0;
        }
        view.addProperty("member_count", members.size());
        view.addProperty("post_count", postCount);
        view.addProperty("latest_count", postCount);
        view.addProperty("is_member", members.contains(viewer));
        return view;
    }

    synchronized List<JsonObject> discussionGroups(long viewer, boolean joinedOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement group : seed.getAsJsonArray("discussion_groups")) {
            JsonObject view = discussionGroupView(group.getAsJsonObject().get("id").getAsLong(), viewer);
            if (!joinedOnly || view.get("is_member").getAsBoolean()) {
                list.add(view);
            }
        }
        return list;
    }

    synchronized JsonObject discussionGroup(long groupId, long viewer) {
        return discussionGroupView(groupId, viewer);
    }

    synchronized Map<String, Object> joinDiscussionGroup(long uid, long groupId, String city, boolean join) {
        discussionGroupOrFail(groupId);
        List<Long> members = discussionMembers.computeIfAbsent(groupId, k -> new ArrayList<>());
        members.remove(uid);
        if (join) {
            members.add(0, uid);
            discussionCities.put(uid, city);
        }
        return success(true);
    }

    synchronized Map<String, Object> discussionGroupMembers(long groupId, String page, String count, long viewer) {
        discussionGroupOrFail(groupId);
        List<JsonObject> list = new ArrayList<>();
        for (long uid : discussionMembers.computeIfAbsent(groupId, k -> new ArrayList<>())) {
            JsonObject member = new JsonObject();
            member.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
            member.add("user", basicView(users.get(uid), viewer));
            member.addProperty("city", discussionCities.get(uid));
            list.add(member);
        }
        return page(list, page, count);
    }

    /** Multipart: title, content, optional vote_items (a JSON array of texts), has_reward, pic_n and pic_n_scale. */
    synchronized JsonObject createPost(long uid, long groupId, Map<String, String> form) {
        discussionGroupOrFail(groupId);
        if (!discussionMembers.computeIfAbsent(groupId, k -> new ArrayList<>()).contains(uid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not a member of this topic group");
        }
        JsonObject post = new JsonObject();
        long id = nextPostId++;
        post.addProperty("id", id);
        post.addProperty("group_id", groupId);
        post.addProperty("type", "normal");
        post.addProperty("title", form.get("title"));
        post.addProperty("content", form.get("content"));
        post.addProperty("uid", uid);
        post.addProperty("has_reward", form.get("has_reward") != null ? Integer.parseInt(form.get("has_reward")) : 0);
        post.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        JsonArray pics = new JsonArray();
        for (int i = 1; form.containsKey("pic_" + i); i++) {
            JsonObject pic = new JsonObject();
            pic.addProperty("pic_url", form.get("pic_" + i));
            pic.addProperty("pic_scale", form.get("pic_" + i + "_scale") != null ? Float.parseFloat(form.get("pic_" + i + "_scale")) : 1f);
            pics.add(pic);
        }
        post.add("pic_urls", pics);
        JsonArray items = new JsonArray();
        if (form.get("vote_items") != null) {
            long itemId = id * 100;
            for (JsonElement text : new JsonParser().parse(form.get("vote_items")).getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", ++itemId);
                item.addProperty("post_id", id);
                item.addProperty("content", text.getAsString());
                items.add(item);
            }
        }
        post.add("vote_items", items);
        posts.add(0, post);
        return postView(post, uid);
    }

    private JsonObject postOrFail(long postId) {
        for (JsonObject post : posts) {
            if (post.get("id").getAsLong() == postId) {
                return post;
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such post");
    }

    private JsonObject postView(JsonObject post, long viewer) {
        JsonObject view = post.deepCopy();
        long postId = post.get("id").getAsLong();
        Map<Long, Long> votes = postVotes.computeIfAbsent(postId, k -> new HashMap<>());
        for (JsonElement item : view.getAsJsonArray("vote_items")) {
            long itemId = item.getAsJsonObject().get("id").getAsLong();
            item.getAsJsonObject().addProperty("vote_count", java.util.Collections.frequency(votes.values(), itemId));
        }
        // the id of the item the viewer voted for, -1 before voting
        view.addProperty("has_vote", votes.containsKey(viewer) ? votes.get(viewer) : -1L);
        view.addProperty("vote_total_count", votes.size());
        view.add("same_voter", sameVoters(postId, votes.get(viewer)));
        view.addProperty("same_voter_count", view.getAsJsonArray("same_voter").size());
        view.add("discussion_group", discussionGroupView(post.get("group_id").getAsLong(), viewer));
        view.add("user", basicView(users.get(post.get("uid").getAsLong()), viewer));
        int comments = 0;
        for (JsonObject comment : postComments) {
            comments += comment.get("post_id").getAsLong() == postId ? 1 : 0;
        }
        view.addProperty("comment_count", comments);
        view.addProperty("is_hot", false);
        view.addProperty("updated_at", str(post, "created_at"));
        view.addProperty("reward_user_count", postRewards.computeIfAbsent(postId, k -> new ArrayList<>()).size());
        return view;
    }

    /** The avatars of those who voted for the same item. */
    private JsonArray sameVoters(long postId, Long itemId) {
        JsonArray avatars = new JsonArray();
        for (Map.Entry<Long, Long> vote : postVotes.computeIfAbsent(postId, k -> new HashMap<>()).entrySet()) {
            if (vote.getValue().equals(itemId)) {
                avatars.add(str(users.get(vote.getKey()), "avatar_url"));
            }
        }
        return avatars;
    }

    synchronized Map<String, Object> groupPosts(long groupId, String page, String count, long viewer) {
        discussionGroupOrFail(groupId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts) {
            if (post.get("group_id").getAsLong() == groupId) {
                list.add(postView(post, viewer));
            }
        }
        return page(list, page, count);
    }

    /** The viewer's own posts, or (commented) the posts the viewer commented on. */
    synchronized Map<String, Object> myPosts(long viewer, boolean commented, String page, String count) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts) {
            boolean mine = post.get("uid").getAsLong() == viewer;
            if (commented) {
                mine = false;
                for (JsonObject comment : postComments) {
                    mine |= comment.get("post_id").getAsLong() == post.get("id").getAsLong() && comment.get("from_uid").getAsLong() == viewer;
                }
            }
            if (mine) {
                list.add(postView(post, viewer));
            }
        }
        return page(list, page, count);
    }

    synchronized JsonObject postDetail(long postId, long viewer) {
        return postView(postOrFail(postId), viewer);
    }

    synchronized Map<String, Object> deletePost(long uid, long postId) {
        JsonObject post = postOrFail(postId);
        if (post.get("uid").getAsLong() != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FEED_OWNER, "not your post");
        }
        posts.remove(post);
        return success(true);
    }

    synchronized JsonObject vote(long uid, long postId, long itemId) {
        postOrFail(postId);
        postVotes.computeIfAbsent(postId, k -> new HashMap<>()).put(uid, itemId);
        JsonObject result = new JsonObject();
        result.add("same_voter", sameVoters(postId, itemId));
        result.addProperty("same_voter_count", result.getAsJsonArray("same_voter").size());
        return result;
    }

    synchronized Map<String, Object> sameVoterList(long postId, long itemId, String page, String count, long viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, Long> vote : postVotes.computeIfAbsent(postId, k -> new HashMap<>()).entrySet()) {
            if (vote.getValue() == itemId) {
                JsonObject member = new JsonObject();
                member.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
                member.add("user", basicView(users.get(vote.getKey()), viewer));
                list.add(member);
            }
        }
        return page(list, page, count);
    }

    /** Multipart: f_type, content, comment_id (a reply) and to_uid, pic_1 and pic_1_scale. */
    synchronized JsonObject commentPost(long uid, long postId, Map<String, String> form) {
        JsonObject post = postOrFail(postId);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", postComments.size() + 1);
        comment.addProperty("post_id", postId);
        comment.addProperty("f_type", form.get("f_type"));
        comment.addProperty("content", form.get("content"));
        // a comment's comment_id is its thread's: its own id, a reply's its comment's
        comment.addProperty("comment_id", form.get("comment_id") != null ? Long.parseLong(form.get("comment_id")) : comment.get("id").getAsLong());
        comment.addProperty("from_uid", uid);
        // a comment goes to the post's author, a reply to to_uid
        comment.addProperty("to_uid", form.get("to_uid") != null ? Long.parseLong(form.get("to_uid")) : post.get("uid").getAsLong());
        comment.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        comment.addProperty("pic_1_scale", form.get("pic_1_scale") != null ? Float.parseFloat(form.get("pic_1_scale")) : 0f);
        JsonArray pics = new JsonArray();
        if (form.get("pic_1") != null) {
            pics.add(form.get("pic_1"));
        }
        comment.add("pic_urls", pics);
        postComments.add(comment);
        return postCommentView(comment, uid);
    }

    private JsonObject postCommentView(JsonObject comment, long viewer) {
        JsonObject view = comment.deepCopy();
        long id = comment.get("id").getAsLong();
        Set<Long> stars = postCommentStars.computeIfAbsent(id, k -> new LinkedHashSet<>());
        view.addProperty("star_count", stars.size());
        view.addProperty("is_star", stars.contains(viewer));
        view.add("from_user", commentUser(comment.get("from_uid").getAsLong(), viewer));
        if (comment.get("to_uid").getAsLong() != 0) {
            view.add("to_user", commentUser(comment.get("to_uid").getAsLong(), viewer));
        }
        JsonArray subs = new JsonArray();
        for (JsonObject reply : postComments) {
            if (reply.get("comment_id").getAsLong() == id && reply.get("id").getAsLong() != id) {
                subs.add(postCommentView(reply, viewer));
            }
        }
        view.add("sub_comments", subs);
        return view;
    }

    /** The post's comments (replies ride along under the comment they answer). */
    synchronized Map<String, Object> postCommentList(long postId, String page, String count, long viewer) {
        postOrFail(postId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : postComments) {
            if (comment.get("post_id").getAsLong() == postId && comment.get("comment_id").getAsLong() == comment.get("id").getAsLong()) {
                list.add(postCommentView(comment, viewer));
            }
        }
        return page(list, page, count);
    }

    synchronized Map<String, Object> starPostComment(long uid, long commentId) {
        postCommentStars.computeIfAbsent(commentId, k -> new LinkedHashSet<>()).add(uid);
        return success(true);
    }

    synchronized Map<String, Object> deletePostComment(long uid, long commentId) {
        postComments.removeIf(c -> c.get("id").getAsLong() == commentId && c.get("from_uid").getAsLong() == uid);
        return success(true);
    }

    synchronized Map<String, Object> canReward(long uid) {
        Map<String, Object> result = new HashMap<>();
        result.put("has_reward", intField(uid, "coin_amount") > 0);
        return result;
    }

    /** The coins go from the rewarder to the post's author. */
    synchronized Map<String, Object> rewardPost(long uid, long postId, int coins) {
        JsonObject post = postOrFail(postId);
        if (intField(uid, "coin_amount") < coins) {
            throw new BackendRoutes.ApiError(ERR_NOT_ENOUGH_COINS, "not enough coins");
        }
        long author = post.get("uid").getAsLong();
        users.get(uid).addProperty("coin_amount", intField(uid, "coin_amount") - coins);
        users.get(author).addProperty("coin_amount", intField(author, "coin_amount") + coins);
        postRewards.computeIfAbsent(postId, k -> new ArrayList<>()).add(uid);
        return success(true);
    }

    synchronized Map<String, Object> postRewardList(long postId, String page, String count, long viewer) {
        postOrFail(postId);
        List<JsonObject> list = new ArrayList<>();
        for (long uid : postRewards.computeIfAbsent(postId, k -> new ArrayList<>())) {
            JsonObject member = new JsonObject();
            member.add("user", basicView(users.get(uid), viewer));
            member.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
            list.add(member);
        }
        return page(list, page, count);
    }

    // small parts: short links and usage records.

    private final List<String> shortUrls = new ArrayList<>();
    private final List<Map<String, Object>> usageRecords = new ArrayList<>();

    /** A link shortened to /s/<n> on this stand-in, which tells the long one back. */
    synchronized Map<String, Object> shortUrl(String url) {
        if (url == null || url.isEmpty()) {
            throw new BackendRoutes.ApiError(400, "url is empty");
        }
        shortUrls.add(url);
        Map<String, Object> result = new HashMap<>();
        result.put("ae_url", "http://" + wsDomain + "/s/" + shortUrls.size());
        return result;
    }

    synchronized Map<String, Object> longUrl(String code) {
        int index = Integer.parseInt(code) - 1;
        if (index < 0 || index >= shortUrls.size()) {
            throw new BackendRoutes.ApiError(404, "no such short url");
        }
        Map<String, Object> result = new HashMap<>();
        result.put("url", shortUrls.get(index));
        return result;
    }

    /** A usage record (the kind and its fields) kept as sent. */
    synchronized Map<String, Object> usageRecord(String kind, Map<String, String> fields) {
        Map<String, Object> record = new HashMap<>(fields);
        record.put("kind", kind);
        usageRecords.add(record);
        return success(true);
    }

    /** A game record; its id is its place in the records, for the PATCH that ends it. */
    synchronized Map<String, Object> gameRecord(Map<String, String> fields) {
        usageRecord("game_records", fields);
        Map<String, Object> result = new HashMap<>();
        result.put("record_id", usageRecords.size());
        return result;
    }

    synchronized Map<String, Object> patchGameRecord(long recordId, JsonElement body) {
        if (recordId < 1 || recordId > usageRecords.size()) {
            throw new BackendRoutes.ApiError(404, "no such record");
        }
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                usageRecords.get((int) recordId - 1).put(field.getKey(), field.getValue().toString());
            }
        }
        return success(true);
    }

    // games: the knockout competitions (one latest a profit type, running from the
    // store's start for its duration in minutes), each player's record in them, revive cards,
    // lotteries, the prize ranks, the new invitation codes, and the entries of the other games.
    private final long knockoutStart = System.currentTimeMillis() - 60_000L;
    private final Map<String, JsonObject> knockoutRecords = new LinkedHashMap<>();
    private final Map<Long, Integer> reviveCards = new HashMap<>();
    private final Map<Long, String> usedInvitationCodes = new HashMap<>();
    private final java.util.Set<String> knockoutDraws = new java.util.HashSet<>();
    private final java.util.Random lotteryDraw = new java.util.Random();
    static final int ERR_NO_COMPETITION = 21906;
    static final int ERR_NO_RECORD = 21905;
    static final int ERR_BAD_INVITATION_CODE = 21910;

    private JsonObject competition(String id) {
        for (JsonElement c : seed.getAsJsonArray("knockout_competitions")) {
            if (id.equals(str(c.getAsJsonObject(), "id"))) {
                return c.getAsJsonObject();
            }
        }
        throw new BackendRoutes.ApiError(ERR_NO_COMPETITION, "no such competition");
    }

    synchronized JsonObject latestCompetition(String profitType) {
        for (JsonElement c : seed.getAsJsonArray("knockout_competitions")) {
            JsonObject seeded = c.getAsJsonObject();
            if (String.valueOf(profitType == null ? "" : profitType).equals(str(seeded, "profit_type"))) {
                JsonObject competition = seeded.deepCopy();
                long end = knockoutStart + seeded.get("duration").getAsLong() * 60_000L;
                long now = System.currentTimeMillis();
                competition.addProperty("start_at", LocalDateTime.now().minusSeconds((now - knockoutStart) / 1000).format(DATE_TIME));
                competition.addProperty("end_at", LocalDateTime.now().plusSeconds((end - now) / 1000).format(DATE_TIME));
                competition.addProperty("status", now < end ? 1 : 2);
                competition.addProperty("countdown_to_start", 0);
                competition.addProperty("countdown_to_end", Math.max(0, (end - now) / 1000));
                competition.addProperty("prize_has_given", 0);
                return competition;
            }
        }
        throw new BackendRoutes.ApiError(ERR_NO_COMPETITION, "no competition");
    }

    /** Entering a competition makes the player's record; entering again gives the same one. */
    synchronized JsonObject enterCompetition(long uid, String competitionId) {
        competition(competitionId);
        return knockoutRecords.computeIfAbsent(competitionId + ":" + uid, k -> {
            JsonObject record = new JsonObject();
            record.addProperty("id", knockoutRecords.size() + 1);
            record.addProperty("uid", uid);
            record.addProperty("knockout_competition_id", Integer.parseInt(competitionId));
            record.addProperty("win_count", 0);
            record.addProperty("status", 0);
            record.addProperty("has_used_resurgence_card_count", 0);
            record.addProperty("has_used_resurgence_card_win_count", 0);
            return record;
        });
    }

    synchronized JsonObject knockoutRecord(long uid, String competitionId) {
        JsonObject record = knockoutRecords.get(competitionId + ":" + uid);
        if (record == null) {
            throw new BackendRoutes.ApiError(ERR_NO_RECORD, "not entered");
        }
        return record;
    }

    /** The app ends its record ({"status": 2}). */
    synchronized JsonObject patchKnockoutRecord(long uid, String competitionId, JsonElement body) {
        JsonObject record = knockoutRecord(uid, competitionId);
        record.addProperty("status", body.getAsJsonObject().get("status").getAsInt());
        return record;
    }

    private int revivesLeft(long uid) {
        return reviveCards.getOrDefault(uid, seed.get("knockout_revive_cards").getAsInt());
    }

    synchronized Map<String, Object> reviveCardCount(long uid) {
        Map<String, Object> count = new HashMap<>();
        count.put("count", revivesLeft(uid));
        return count;
    }

    /** The winners so far (records in status 1) and the prize each gets of the pool. */
    synchronized Map<String, Object> competitionResult(String competitionId, long viewer) {
        JsonObject competition = competition(competitionId);
        List<JsonObject> winners = new ArrayList<>();
        for (JsonObject record : knockoutRecords.values()) {
            if (competitionId.equals(record.get("knockout_competition_id").getAsString()) && record.get("status").getAsInt() == 1) {
                winners.add(basicView(users.get(record.get("uid").getAsLong()), viewer));
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("win_users", winners);
        result.put("avg_prize", winners.isEmpty() ? 0f : competition.get("prize").getAsFloat() / winners.size());
        return result;
    }

    /**
     * One draw (the result screen's box) for a player whose run has ended out (status 2 or 3: the
     * winners share the pool instead); a revive card drawn is the player's.
     */
    synchronized Map<String, Object> drawLottery(long uid, String competitionId, boolean bindCoin) {
        JsonObject record = knockoutRecord(uid, competitionId);
        if (record.get("status").getAsInt() < 2 || !knockoutDraws.add(competitionId + ":" + uid)) {
            throw new BackendRoutes.ApiError(ERR_NO_RECORD, "no draw left");
        }
        JsonArray prizes = seed.getAsJsonObject("knockout_lotteries").getAsJsonArray(bindCoin ? "bind_coin" : "normal");
        JsonObject prize = prizes.get(lotteryDraw.nextInt(prizes.size())).getAsJsonObject();
        if (prize.get("type").getAsInt() == 2) {
            reviveCards.put(uid, revivesLeft(uid) + 1);
        }
        Map<String, Object> lottery = new HashMap<>();
        lottery.put("type", prize.get("type").getAsInt());
        lottery.put("text", str(prize, "text"));
        lottery.put("amount", str(prize, "amount"));
        return lottery;
    }

    private List<JsonObject> prizeRank(String field, long viewer) {
        List<JsonObject> rank = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("knockout_prizes")) {
            JsonObject row = basicView(users.get(p.getAsJsonObject().get("uid").getAsLong()), viewer);
            row.addProperty("id", p.getAsJsonObject().get("uid").getAsLong());
            row.addProperty("total_prize", p.getAsJsonObject().get("total_prize").getAsFloat());
            row.addProperty("prize", p.getAsJsonObject().get(field).getAsFloat());
            if (!row.has("vip_level")) {
                row.addProperty("vip_level", 0);
            }
            if (!row.has("voice_url")) {
                row.addProperty("voice_url", "");
            }
            rank.add(row);
        }
        rank.sort((a, b) -> Float.compare(b.get("prize").getAsFloat(), a.get("prize").getAsFloat()));
        return rank;
    }

    synchronized List<JsonObject> totalPrizeRank(long viewer) {
        return prizeRank("total_prize", viewer);
    }

    synchronized Map<String, Object> weekPrizeRank(String page, long viewer) {
        int p = page == null ? 1 : Integer.parseInt(page);
        List<JsonObject> all = prizeRank("week_prize", viewer);
        Map<String, Object> result = new HashMap<>();
        result.put("rank", all.subList(Math.min(all.size(), (p - 1) * RANK_PAGE_SIZE), Math.min(all.size(), p * RANK_PAGE_SIZE)));
        result.put("page", p);
        return result;
    }

    /** The player's prize (all time or this week) and place among the winners, 0 when none. */
    synchronized Map<String, Object> userPrize(long uid, boolean week) {
        List<JsonObject> rank = prizeRank(week ? "week_prize" : "total_prize", uid);
        Map<String, Object> prize = new HashMap<>();
        prize.put(week ? "prize" : "total_prize", 0f);
        prize.put(week ? "rank" : "total_prize_user_rank", 0);
        for (int i = 0; i < rank.size(); i++) {
            if (rank.get(i).get("uid").getAsLong() == uid) {
                prize.put(week ? "prize" : "total_prize", rank.get(i).get("prize").getAsFloat());
                prize.put(week ? "rank" : "total_prize_user_rank", i + 1);
            }
        }
        return prize;
    }

    /** Each user's own new invitation code (its uid in base 36, upper case). */
    synchronized Map<String, Object> invitationCode(long uid) {
        Map<String, Object> code = new HashMap<>();
        code.put("invitation_code", Long.toString(uid, 36).toUpperCase());
        return code;
    }

    synchronized Map<String, Object> hasUsedInvitationCode(long uid) {
        Map<String, Object> result = new HashMap<>();
        result.put("success", usedInvitationCodes.containsKey(uid));
        return result;
    }

    /** Another user's code, used once: in the knockout (channel 2) it gives a revive card. */
    synchronized Map<String, Object> useInvitationCode(long uid, String code, String channel) {
        long owner;
        try {
            owner = Long.parseLong(code == null ? "" : code.trim(), 36);
        } catch (NumberFormatException e) {
            owner = 0;
        }
        Map<String, Object> result = new HashMap<>();
        boolean valid = owner != uid && users.containsKey(owner) && !usedInvitationCodes.containsKey(uid);
        if (valid) {
            usedInvitationCodes.put(uid, code.trim().toUpperCase());
            if ("2".equals(channel)) {
                reviveCards.put(uid, revivesLeft(uid) + 1);
            }
        }
        result.put("success", valid);
        return result;
    }

    /** The entry of another game (knockout, doll, challenges, Dou Di Zhu): its pages and servers on this host. */
    synchronized JsonObject otherGame(String kind) {
        JsonObject game = seed.getAsJsonObject("other_games").getAsJsonObject(kind).deepCopy();
        for (String field : new String[] {"match_server_domain", "game_server_domain", "rtd_server_domain"}) {
            if (game.has(field)) {
                game.addProperty(field, wsDomain + game.get(field).getAsString());
            }
        }
        for (String field : new String[] {"game_url", "to_url"}) {
            if (game.has(field) && game.get(field).getAsString().startsWith("/")) {
                game.addProperty(field, "http://" + wsDomain + game.get(field).getAsString());
            }
        }
        return game;
    }

    /** A player as the match socket names an opponent. */
    synchronized JsonObject matchUser(long uid) {
        JsonObject user = users.get(uid);
        JsonObject match = new JsonObject();
        match.addProperty("uid", uid);
        match.addProperty("username", str(user, "username"));
        match.addProperty("avatar_url", str(user, "avatar_url"));
        match.addProperty("gender", user.get("gender").getAsInt());
        match.addProperty("birthday", str(user, "birthday"));
        return match;
    }

    // games: challenge mode, double (played against matched players) and single (a
    // run of the seed's single games, each to beat a score). A record is a player's current run.
    private final Map<Long, JsonObject> challengeRecords = new LinkedHashMap<>();

    synchronized JsonObject startChallenge(long uid, boolean single) {
        JsonObject record = new JsonObject();
        record.addProperty("id", challengeRecords.size() + 1);
        record.addProperty("uid", String.valueOf(uid));
        record.addProperty("win_count", 0);
        record.addProperty("status", 0);
        record.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        record.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
        record.addProperty("single", single);
        if (single) {
            record.add("next_challenge", nextSingleChallenge(0));
        }
        challengeRecords.put(record.get("id").getAsLong(), record);
        return record;
    }

    private JsonObject nextSingleChallenge(int won) {
        List<JsonObject> games = games("single");
        JsonObject next = new JsonObject();
        next.addProperty("game_id", games.get(won % games.size()).get("id").getAsString());
        next.addProperty("challenge_score_order", "DESC");
        next.addProperty("challenge_score", 100 * (won + 1));
        next.addProperty("challenge_score_unit", "");
        return next;
    }

    synchronized JsonObject challengeRecord(long uid, long recordId) {
        JsonObject record = challengeRecords.get(recordId);
        if (record == null || !String.valueOf(uid).equals(str(record, "uid"))) {
            throw new BackendRoutes.ApiError(ERR_NO_RECORD, "no such challenge");
        }
        return record;
    }

    /** The app ends a run ({"status": 1}). */
    synchronized JsonObject patchChallenge(long uid, long recordId, JsonElement body) {
        JsonObject record = challengeRecord(uid, recordId);
        record.addProperty("status", body.getAsJsonObject().get("status").getAsInt());
        record.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
        return record;
    }

    /** A single challenge beaten: one more win, and the next game to beat. */
    synchronized JsonObject winSingleChallenge(long uid, long recordId) {
        JsonObject record = challengeRecord(uid, recordId);
        int won = record.get("win_count").getAsInt() + 1;
        record.addProperty("win_count", won);
        record.add("next_challenge", nextSingleChallenge(won));
        record.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
        return record;
    }

    /** The player's best run (most wins) and its place among all players' best runs. */
    synchronized Map<String, Object> challengeScore(long uid, boolean single) {
        Map<Long, Integer> best = new HashMap<>();
        for (JsonObject record : challengeRecords.values()) {
            if (record.get("single").getAsBoolean() == single) {
                best.merge(Long.parseLong(str(record, "uid")), record.get("win_count").getAsInt(), Math::max);
            }
        }
        int mine = best.getOrDefault(uid, 0);
        int rank = 1;
        for (int other : best.values()) {
            if (other > mine) {
                rank++;
            }
        }
        Map<String, Object> score = new HashMap<>();
        score.put("score", mine);
        score.put("best_score", mine);
        score.put("rank", best.containsKey(uid) ? rank : 0);
        return score;
    }

    // games: the dolls won in the claw machine that players give to each other.
    private final List<Map<String, Object>> givenDolls = new ArrayList<>();

    synchronized Map<String, Object> giveDoll(long uid, Map<String, String> form) {
        long to = Long.parseLong(form.get("to_uid"));
        if (!users.containsKey(to)) {
            throw new BackendRoutes.ApiError(ERR_NO_SUCH_USER, "no such user");
        }
        Map<String, Object> gift = new HashMap<>();
        gift.put("from_uid", uid);
        gift.put("to_uid", to);
        gift.put("claw_id", Long.parseLong(form.get("claw_id")));
        gift.put("doll_name", form.get("doll_name"));
        givenDolls.add(gift);
        Map<String, Object> result = new HashMap<>();
        result.put("success", true);
        return result;
    }

    // profile: visits of a profile, achievements (the seed's "achievements",
    // each under a "category"; a user wears those of its own "achievements"), and what else a
    // profile shows of its user.
    private final Map<Long, List<Long>> visits = new HashMap<>();

    synchronized Map<String, Object> visit(long viewer, long uid) {
        if (viewer != uid && users.containsKey(uid)) {
            visits.computeIfAbsent(uid, k -> new ArrayList<>()).add(viewer);
        }
        return success(true);
    }

    /** Each visitor counts once; the store keeps no "seen" mark, so every visit is still new. */
    synchronized Map<String, Object> visitors(long uid) {
        int count = new LinkedHashSet<>(visits.getOrDefault(uid, new ArrayList<>())).size();
        Map<String, Object> info = new HashMap<>();
        info.put("visitor_count", count);
        info.put("visitor_newly_count", count);
        return info;
    }

    synchronized JsonArray achievements() {
        return seed.getAsJsonArray("achievements");
    }

    /** The seed's achievements by category, as the achievement tabs read them. */
    synchronized Map<String, Object> allAchievements() {
        Map<String, Object> all = new HashMap<>();
        for (String category : new String[] {"social", "game", "gift", "rank", "coin"}) {
            Map<String, Object> group = new HashMap<>();
            group.put("list", new JsonArray());
            group.put("has_new", false);
            group.put("update_timestamp", 0);
            all.put(category, group);
        }
        for (JsonElement a : seed.getAsJsonArray("achievements")) {
            String category = str(a.getAsJsonObject(), "category");
            @SuppressWarnings("unchecked")
            Map<String, Object> group = (Map<String, Object>) all.get(category);
            ((JsonArray) group.get("list")).add(a);
        }
        return all;
    }

    /** The achievements a user holds, each once. */
    synchronized List<Map<String, Object>> achievementRecords(long uid) {
        JsonObject user = users.get(uid);
        List<Map<String, Object>> records = new ArrayList<>();
        if (user != null && user.has("achievements")) {
            for (JsonElement a : user.getAsJsonArray("achievements")) {
                Map<String, Object> record = new HashMap<>();
                record.put("achievement", a);
                record.put("count", 1);
                records.add(record);
            }
        }
        return records;
    }

    synchronized Map<String, Object> achievementNotice() {
        Map<String, Object> notice = new HashMap<>();
        notice.put("has_new", false);
        notice.put("update_timestamp", 0);
        notice.put("notice_txt", "");
        notice.put("info_icon_url", "");
        notice.put("info_icon_height", 0);
        Map<String, Object> info = new HashMap<>();
        info.put("achievement", notice);
        return info;
    }

    synchronized Map<String, Object> dressingScore(long uid) {
        Map<String, Object> score = new HashMap<>();
        score.put("dress_score", intField(uid, "dress_score"));
        score.put("total_dress_score", intField(uid, "dress_score"));
        return score;
    }

    /** The game ids a user plays most (seed "frequent_games"), none if it names none. */
    synchronized JsonArray frequentGames(long uid) {
        JsonObject user = users.get(uid);
        return user != null && user.has("frequent_games") ? user.getAsJsonArray("frequent_games") : new JsonArray();
    }

    /** No gifts are given through the stand-in, so no one is in a gift rank. */
    synchronized Map<String, Object> giftRank(long uid) {
        Map<String, Object> rank = new HashMap<>();
        rank.put("rank", new JsonArray());
        return rank;
    }

    synchronized JsonObject location(long uid) {
        List<JsonObject> list = locations(String.valueOf(uid));
        if (list.isEmpty()) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no location");
        }
        return list.get(0);
    }

    private final Map<Long, Map<Long, String>> remarks = new HashMap<>();

    synchronized Map<String, Object> remark(long uid, long target, String remark) {
        if (!users.containsKey(target)) {
            throw new BackendRoutes.ApiError(ERR_NO_SUCH_USER, "no such user");
        }
        remarks.computeIfAbsent(uid, k -> new HashMap<>()).put(target, remark);
        return success(true);
    }

    /** A chat picture sent in IM: its URL, as FlashImageUrl reads it. */
    synchronized Map<String, Object> uploadedChatImage(String url) {
        if (url == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no picture sent");
        }
        Map<String, Object> image = new HashMap<>();
        image.put("img_url", url);
        return image;
    }

    private int imCardsDealt;

    /** The next truth (or dare) card of the seed's list, in turn. */
    synchronized Map<String, Object> imCard(String list) {
        JsonArray cards = seed.getAsJsonArray(list);
        Map<String, Object> card = new HashMap<>();
        card.put("type", 0);
        card.put("text", cards.get(imCardsDealt++ % cards.size()).getAsString());
        return card;
    }

    /** A custom emoticon uploaded from the chat's emoticon panel: its URL, as CustomEmotionUrl reads it. */
    synchronized Map<String, Object> uploadedEmoticon(String url) {
        if (url == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no emoticon sent");
        }
        Map<String, Object> emoticon = new HashMap<>();
        emoticon.put("custom_emoticon_url", url);
        return emoticon;
    }

    private int giftsGiven;

    /** A gift given in a chat: its price leaves the giver's coins; no payment reaches the stand-in, so coins that don't cover it are refused. */
    synchronized Map<String, Object> giveGift(long uid, long target, String giftId) {
        JsonObject gift = null;
        for (JsonElement element : seed.getAsJsonArray("gifts")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(giftId)) {
                gift = element.getAsJsonObject();
            }
        }
        if (gift == null) {
            gift = roomGift(giftId);
        }
        if (gift == null || !users.containsKey(target)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such gift or user");
        }
        JsonObject giver = users.get(uid);
        int coins = giver.has("coin_amount") ? giver.get("coin_amount").getAsInt() : 0;
        int price = gift.get("coin_amount").getAsInt();
        if (coins < price) {
            throw new BackendRoutes.ApiError(ERR_NOT_ENOUGH_COINS, "not enough coins");
        }
        giver.addProperty("coin_amount", coins - price);
        Map<String, Object> result = new HashMap<>();
        result.put("id", ++giftsGiven);
        result.put("from_uid", uid);
        result.put("to_uid", target);
        result.put("coin_amount", price);
        return result;
    }

    // live: the MD5 (lower-case hex) under which a password room is shown to viewers.
    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // wallet: a user's balances are its seed fields (coin_amount, gold_amount,
    // point_amount, cp_coin_amount); records are the seed's "money_records" ("coin" or "point";
    // typed as the details screens read them, 11-20 income and 21 and above spending, the amount
    // unsigned, listed with the participant's user) and the withdrawals made here (type 21). A
    // withdrawal takes points (tenths of a yuan) to the user's bound account; VIP orders are coin
    // orders of the seed's "vip_packages" and stay unpaid.
    static final int ERR_WITHDRAW_NO_ACCOUNT = 20701;
    static final int ERR_WITHDRAW_OVER_BALANCE = 20702;
    static final int WITHDRAWAL_MIN_POINT = 30;

    private List<JsonObject> moneyRecords;
    private long nextMoneyRecordId = 1000;

    synchronized Map<String, Object> balance(long uid, String field) {
        Map<String, Object> coin = new HashMap<>();
        coin.put("amount", intField(uid, field));
        coin.put("has_cash_record", false);
        coin.put("withdrawal_min_point", WITHDRAWAL_MIN_POINT);
        return coin;
    }

    private List<JsonObject> moneyRecords() {
        if (moneyRecords == null) {
            moneyRecords = new ArrayList<>();
            if (seed.has("money_records")) {
                for (JsonElement r : seed.getAsJsonArray("money_records")) {
                    moneyRecords.add(r.getAsJsonObject());
                }
            }
        }
        return moneyRecords;
    }

    /** One page of a user's own records of a kind, newest first; only the user may read them. */
    synchronized Map<String, Object> moneyRecords(long signedIn, long uid, String kind, String page, String count) {
        if (signedIn != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not your records");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : moneyRecords()) {
            if (r.get("uid").getAsLong() == uid && kind.equals(str(r, "kind"))) {
                JsonObject row = r.deepCopy();
                JsonObject other = users.get(r.get("participant_uid").getAsLong());
                if (other != null) {
                    row.add("user", basicView(other, uid));
                }
                list.add(0, row);
            }
        }
        int size = count == null ? 20 : Integer.parseInt(count);
        int from = Math.min(list.size(), ((page == null ? 1 : Integer.parseInt(page)) - 1) * size);
        Map<String, Object> paged = new HashMap<>();
        paged.put("data", list.subList(from, Math.min(list.size(), from + size)));
        return paged;
    }

    /** No tax is taken here: the user receives what is asked for (amount in fen). */
    synchronized Map<String, Object> withdrawalTax(int amount) {
        String yuan = String.format("%.2f", amount / 100f);
        Map<String, Object> tax = new HashMap<>();
        tax.put("tax_txt", "");
        tax.put("original_price", yuan);
        tax.put("tax_price", "0.00");
        tax.put("receive_price", yuan);
        return tax;
    }

    synchronized Map<String, Object> withdraw(long uid, int amount, int channel) {
        JsonObject user = users.get(uid);
        if (str(user, "wxpay_account") == null && str(user, "alipay_account") == null) {
            throw new BackendRoutes.ApiError(ERR_WITHDRAW_NO_ACCOUNT, "no account bound");
        }
        int points = intField(uid, "point_amount");
        if (amount > points) {
            throw new BackendRoutes.ApiError(ERR_WITHDRAW_OVER_BALANCE, "over the balance");
        }
        user.addProperty("point_amount", points - amount);
        JsonObject record = new JsonObject();
        record.addProperty("id", nextMoneyRecordId++);
        record.addProperty("kind", "point");
        record.addProperty("type", 21);
        record.addProperty("uid", uid);
        record.addProperty("amount", amount);
        record.addProperty("balance", points - amount);
        record.addProperty("participant_uid", 0);
        record.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        moneyRecords().add(record);
        Map<String, Object> answer = new HashMap<>();
        answer.put("message", "withdrawal submitted");
        answer.put("bottom_message", "");
        return answer;
    }

    /** A VIP order for the months asked: a coin order of the matching "vip_packages" entry. */
    synchronized Map<String, Object> createVipOrder(long uid, int months, int channel) {
        for (JsonElement p : seed.getAsJsonArray("vip_packages")) {
            if (p.getAsJsonObject().get("month").getAsInt() == months) {
                return createCoinOrder(uid, str(p.getAsJsonObject(), "product_id"), channel);
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such VIP package");
    }

    // streaming SDK

    static final int ERR_NO_MC_PROFILE = 36001;
    private final Map<String, String> mcProfiles = new HashMap<>();

    /** A log archive the SDK sent (parseMultipart kept it): where the log server keeps it, and its files. */
    synchronized Map<String, Object> uploadedLog(String url) {
        if (url == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no log file sent");
        }
        String stored = url.substring(url.indexOf("/uploads/") + "/uploads/".length());
        List<String> files = new ArrayList<>();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(
                new java.io.ByteArrayInputStream(uploads.get(stored)))) {
            for (java.util.zip.ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                files.add(e.getName());
            }
        } catch (java.io.IOException e) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not a zip archive");
        }
        Map<String, Object> result = new HashMap<>();
        result.put("path", "/storage/upload_file/" + stored);
        result.put("files", files);
        return result;
    }

    /**
     * A member's media-control profile (a change request to the room server): the group's params
     * are the profile its member sent last.
     */
    synchronized Map<String, Object> mcGlobalParams(JsonElement request) {
        JsonObject spec = request == null || !request.isJsonObject() ? new JsonObject() : request.getAsJsonObject();
        if (!spec.has("group_id") || !spec.has("mc_profile") || spec.get("mc_profile").getAsString().isEmpty()) {
            throw new BackendRoutes.ApiError(ERR_NO_MC_PROFILE, "group_id and mc_profile are needed");
        }
        mcProfiles.put(spec.get("group_id").getAsString(), spec.get("mc_profile").getAsString());
        Map<String, Object> result = new HashMap<>();
        result.put("mc_global_params", mcProfiles.get(spec.get("group_id").getAsString()));
        return result;
    }

    // Red envelopes: a room's or a group member's coins in an envelope; its coins
    // leave the sender and are shared out, in the order users snatch, among its count (the count
    // posted, else one for each other group member, or up to five in a room). A room hears
    // "red_envelope_new" and "red_envelope_start" when one is sent, "red_envelope_snatch" for each
    // snatch and "red_envelope_end" when none is left; one room envelope is open at a time.
    // Presets are the seed's "red_envelope_config".
    static final int ERR_RED_ENVELOPE_EMPTY = 22806;
    static final int ERR_RED_ENVELOPE_GOING = 22802;
    private final Map<Long, JsonObject> redEnvelopes = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> redEnvelopeSnatches = new HashMap<>();

    synchronized JsonObject redEnvelopeConfig() {
        return seed.getAsJsonObject("red_envelope_config");
    }

    synchronized JsonObject postRedEnvelope(long uid, Map<String, String> form) {
        int coins = Integer.parseInt(form.get("coin_amount"));
        String groupId = form.get("group_id");
        long roomId = form.containsKey("room_id") ? Long.parseLong(form.get("room_id")) : 0;
        String count = form.get("red_envelope_count");
        for (JsonObject other : redEnvelopes.values()) {
            if (roomId != 0 && other.get("room_id").getAsLong() == roomId
                    && redEnvelopeSnatches.get(other.get("id").getAsLong()).size() < other.get("count").getAsInt()) {
                throw new BackendRoutes.ApiError(ERR_RED_ENVELOPE_GOING, "an envelope of this room is still open");
            }
        }
        if (roomId == 0 && (groupId == null || !groupMembers.getOrDefault(Long.parseLong(groupId), new ArrayList<>()).contains(uid))) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not a member of the group");
        }
        int shares = count != null ? Integer.parseInt(count)
                : roomId != 0 ? Math.min(coins, 5) : Math.max(1, groupMembers.get(Long.parseLong(groupId)).size() - 1);
        if (coins <= 0 || shares > coins) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "fewer coins than shares");
        }
        if (intField(uid, "coin_amount") < coins) {
            throw new BackendRoutes.ApiError(ERR_NOT_ENOUGH_COINS, "not enough coins");
        }
        users.get(uid).addProperty("coin_amount", intField(uid, "coin_amount") - coins);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("id", 5000 + redEnvelopes.size() + 1);
        envelope.addProperty("uid", uid);
        envelope.addProperty("coin_amount", coins);
        envelope.addProperty("is_following", form.containsKey("is_following") ? Integer.parseInt(form.get("is_following")) : 0);
        envelope.addProperty("snatch_at", LocalDateTime.now().format(DATE_TIME));
        envelope.addProperty("content", form.containsKey("content") ? form.get("content") : "");
        envelope.addProperty("room_id", roomId);
        envelope.addProperty("group_id", groupId != null ? Long.parseLong(groupId) : 0);
        envelope.addProperty("is_secret", form.containsKey("is_secret") ? Integer.parseInt(form.get("is_secret")) : 0);
        envelope.addProperty("is_custom", count != null ? 1 : 0);
        envelope.addProperty("count", shares);
        redEnvelopes.put(envelope.get("id").getAsLong(), envelope);
        redEnvelopeSnatches.put(envelope.get("id").getAsLong(), new ArrayList<>());
        if (roomId != 0) {
            JsonObject data = new JsonObject();
            data.addProperty("red_envelope_id", envelope.get("id").getAsLong());
            data.addProperty("coin_amount", coins);
            data.addProperty("snatch_at", str(envelope, "snatch_at"));
            data.add("red_envelope_user", basicView(users.get(uid), uid));
            data.addProperty("count", shares);
            data.addProperty("is_following", envelope.get("is_following").getAsInt());
            data.addProperty("is_custom", envelope.get("is_custom").getAsInt());
            roomMessage(roomId, "red_envelope_new", data, uid);
            roomMessage(roomId, "red_envelope_start", data, uid);
        }
        return redEnvelopeView(envelope.get("id").getAsLong(), uid);
    }

    /** The viewer's share: the coins left divided among the shares left (the last one takes the rest). */
    synchronized JsonObject snatchRedEnvelope(long uid, long id) {
        JsonObject envelope = redEnvelopeOrFail(id);
        List<JsonObject> snatches = redEnvelopeSnatches.get(id);
        long roomId = envelope.get("room_id").getAsLong();
        if (roomId == 0 && !groupMembers.getOrDefault(envelope.get("group_id").getAsLong(), new ArrayList<>()).contains(uid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not a member of the group");
        }
        if (snatchOf(id, uid) == null) {
            int left = envelope.get("count").getAsInt() - snatches.size();
            if (left <= 0) {
                throw new BackendRoutes.ApiError(ERR_RED_ENVELOPE_EMPTY, "all snatched");
            }
            int coinsLeft = envelope.get("coin_amount").getAsInt();
            for (JsonObject snatch : snatches) {
                coinsLeft -= snatch.get("coin_amount").getAsInt();
            }
            JsonObject snatch = new JsonObject();
            snatch.addProperty("id", snatches.size() + 1);
            snatch.addProperty("red_envelope_id", id);
            snatch.addProperty("uid", uid);
            snatch.addProperty("coin_amount", coinsLeft / left + (left == 1 ? coinsLeft % left : 0));
            snatch.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
            snatches.add(snatch);
            users.get(uid).addProperty("coin_amount", intField(uid, "coin_amount") + snatch.get("coin_amount").getAsInt());
            if (roomId != 0) {
                roomMessage(roomId, "red_envelope_snatch", null, uid);
                if (left == 1) {
                    roomMessage(roomId, "red_envelope_end", null, envelope.get("uid").getAsLong());
                }
            }
        }
        return redEnvelopeView(id, uid);
    }

    synchronized JsonObject redEnvelope(long uid, long id) {
        redEnvelopeOrFail(id);
        return redEnvelopeView(id, uid);
    }

    synchronized Map<String, Object> redEnvelopeSnatchList(long uid, long id) {
        JsonObject envelope = redEnvelopeOrFail(id);
        JsonObject info = new JsonObject();
        info.addProperty("coin_amount", envelope.get("coin_amount").getAsInt());
        info.addProperty("total_count", envelope.get("count").getAsInt());
        info.addProperty("count", redEnvelopeSnatches.get(id).size());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject snatch : redEnvelopeSnatches.get(id)) {
            JsonObject item = snatchView(id, snatch);
            item.add("user", commentUser(snatch.get("uid").getAsLong(), uid));
            list.add(item);
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("snatch_info", info);
        answer.put("snatch_list", list);
        answer.put("snatch_user_record", snatchOf(id, uid) == null ? null : snatchView(id, snatchOf(id, uid)));
        return answer;
    }

    private JsonObject redEnvelopeOrFail(long id) {
        JsonObject envelope = redEnvelopes.get(id);
        if (envelope == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such red envelope");
        }
        return envelope;
    }

    private JsonObject snatchOf(long id, long uid) {
        for (JsonObject snatch : redEnvelopeSnatches.get(id)) {
            if (snatch.get("uid").getAsLong() == uid) {
                return snatch;
            }
        }
        return null;
    }

    /** A snatch with is_best: 1 for the largest share so far. */
    private JsonObject snatchView(long id, JsonObject snatch) {
        int best = 0;
        for (JsonObject other : redEnvelopeSnatches.get(id)) {
            best = Math.max(best, other.get("coin_amount").getAsInt());
        }
        JsonObject view = snatch.deepCopy();
        view.addProperty("is_best", snatch.get("coin_amount").getAsInt() == best ? 1 : 0);
        return view;
    }

    /** status: 0 shares left, 1 all snatched, 2 the viewer has snatched (the dialog then opens the detail). */
    private JsonObject redEnvelopeView(long id, long viewer) {
        JsonObject envelope = redEnvelopes.get(id);
        JsonObject view = envelope.deepCopy();
        JsonObject mine = snatchOf(id, viewer);
        boolean left = redEnvelopeSnatches.get(id).size() < envelope.get("count").getAsInt();
        view.addProperty("status", mine != null ? 2 : left ? 0 : 1);
        view.addProperty("can_be_snatched", mine == null && left);
        view.add("user", commentUser(envelope.get("uid").getAsLong(), viewer));
        if (mine != null) {
            view.add("snatch_record", snatchView(id, mine));
        }
        return view;
    }

    // live: a room's mic seats, seat_0 (the host's) to seat_8, each free (status 0),
    // taken (1, with its uid and user) or locked (2). A change goes out on the room's socket as
    // "room_voice_seat_update".
    static final int ERR_SEAT_LOCKED = 31503;
    static final int ERR_SEATS_FULL = 25004;
    static final int ERR_SEAT_TAKEN = 31504;
    static final int ERR_FORBIDDEN_SEAT = 31505;
    private final Map<Long, Map<String, JsonObject>> seats = new HashMap<>();

    private Map<String, JsonObject> seatsOf(long roomId) {
        room(roomId);
        return seats.computeIfAbsent(roomId, id -> {
            Map<String, JsonObject> list = new LinkedHashMap<>();
            for (int i = 0; i <= 8; i++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("seat_id", "seat_" + i);
                seat.addProperty("status", 0);
                seat.addProperty("uid", 0);
                seat.addProperty("voice_status", 0);
                list.put("seat_" + i, seat);
            }
            return list;
        });
    }

    synchronized Map<String, Object> roomSeats(long roomId) {
        Map<String, Object> info = new HashMap<>();
        info.put("seat_list", new ArrayList<>(seatsOf(roomId).values()));
        info.put("gift_fight", fightInfo(roomId));
        return info;
    }

    /** up, down, lock, open, voice_off and voice_on on one seat, as PatchSeatParams names them. */
    synchronized JsonObject patchSeat(long uid, long roomId, String seatId, String action) {
        Map<String, JsonObject> list = seatsOf(roomId);
        JsonObject seat = list.get(seatId);
        if (seat == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such seat");
        }
        boolean owner = room(roomId).get("uid").getAsLong() == uid;
        long holder = seat.get("uid").getAsLong();
        if ("up".equals(action)) {
            if (seat.get("status").getAsInt() == 2) {
                throw new BackendRoutes.ApiError(ERR_SEAT_LOCKED, "seat locked");
            }
            if (holder != 0 && holder != uid) {
                throw new BackendRoutes.ApiError(ERR_SEAT_TAKEN, "seat taken");
            }
            for (JsonObject other : list.values()) {
                if (other != seat && other.get("uid").getAsLong() == uid) {
                    changeSeat(roomId, other, "down", 0, 0L);
                }
            }
            return changeSeat(roomId, seat, action, 1, uid);
        } else if (!owner && !("down".equals(action) && holder == uid)) {
            throw new BackendRoutes.ApiError(ERR_FORBIDDEN_SEAT, "not the room owner");
        } else if ("down".equals(action)) {
            return changeSeat(roomId, seat, action, 0, 0L);
        } else if ("lock".equals(action) || "open".equals(action)) {
            return changeSeat(roomId, seat, action, "lock".equals(action) ? 2 : 0, 0L);
        } else if ("voice_off".equals(action) || "voice_on".equals(action)) {
            seat.addProperty("voice_status", "voice_off".equals(action) ? 1 : 0);
            return changeSeat(roomId, seat, action, seat.get("status").getAsInt(), holder);
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such seat action");
    }

    /** An invited user takes the first free seat after the host's. */
    synchronized JsonObject seatUp(long uid, long roomId) {
        for (JsonObject seat : seatsOf(roomId).values()) {
            if (!"seat_0".equals(str(seat, "seat_id")) && seat.get("status").getAsInt() == 0
                    && seat.get("uid").getAsLong() == 0) {
                return patchSeat(uid, roomId, str(seat, "seat_id"), "up");
            }
        }
        throw new BackendRoutes.ApiError(ERR_SEATS_FULL, "seats full");
    }

    private JsonObject changeSeat(long roomId, JsonObject seat, String action, int status, long uid) {
        seat.addProperty("status", status);
        seat.addProperty("uid", uid);
        if (uid == 0) {
            seat.remove("user");
            seat.addProperty("voice_status", 0);
        } else {
            seat.add("user", basicView(users.get(uid), uid));
        }
        JsonObject data = new JsonObject();
        data.addProperty("action", action);
        data.addProperty("seat_id", str(seat, "seat_id"));
        data.add("voice_seat", seat.deepCopy());
        JsonObject message = new JsonObject();
        message.addProperty("type", "room_voice_seat_update");
        message.addProperty("room_id", roomId);
        message.add("data", data);
        wsChannel.accept("/rooms/" + roomId, message.toString());
        return seat;
    }

    // live: the owner changes a room (PatchRoomParams: status 2 ends it, title, mode,
    // background, description); the end answers a LiveEndReward, with no reward kept here.
    synchronized Map<String, Object> patchRoom(long uid, long roomId, JsonObject changes) {
        JsonObject room = room(roomId);
        if (room.get("uid").getAsLong() != uid) {
            throw new BackendRoutes.ApiError(ERR_FORBIDDEN_SEAT, "not the room owner");
        }
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            if (!change.getValue().isJsonNull()) {
                room.add(change.getKey(), change.getValue());
            }
        }
        if (room.get("status").getAsInt() == 2) {
            JsonObject end = new JsonObject();
            end.addProperty("type", "room_end");
            end.addProperty("room_id", roomId);
            wsChannel.accept("/rooms/" + roomId, end.toString());
        }
        return new HashMap<>();
    }

    /** Up to count open rooms other than the current one, for the end page. */
    synchronized List<JsonObject> otherLiveRooms(long currentRoomId, int count) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : liveRooms()) {
            if (room.get("id").getAsLong() != currentRoomId && list.size() < count) {
                list.add(room);
            }
        }
        return list;
    }

    private void roomMessage(long roomId, String type, JsonElement data, long sender) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("room_id", roomId);
        if (data != null) {
            message.add("data", data);
        }
        wsChannel.accept("/rooms/" + roomId, stampSender(message, sender).toString());
    }

    // live: a room's gift PK ("room_gift_fight"): the owner opens one with a title and
    // a length in minutes; coins of gifts given in the room while it runs count for their
    // receivers; the room hears "room_gift_fight_new", "room_gift_fight_update" and
    // "room_gift_fight_end".
    static final int ERR_PK_EXISTS = 25003;
    private final Map<Long, JsonObject> fights = new HashMap<>();

    private JsonObject runningFight(long roomId) {
        JsonObject fight = fights.get(roomId);
        return fight != null && fight.get("end_at").getAsLong() > System.currentTimeMillis() ? fight : null;
    }

    private void roomOwnerOnly(long uid, long roomId) {
        if (room(roomId).get("uid").getAsLong() != uid) {
            throw new BackendRoutes.ApiError(ERR_FORBIDDEN_SEAT, "not the room owner");
        }
    }

    synchronized Map<String, Object> createFight(long uid, long roomId, String title, int minutes) {
        roomOwnerOnly(uid, roomId);
        if (runningFight(roomId) != null) {
            throw new BackendRoutes.ApiError(ERR_PK_EXISTS, "a PK is running");
        }
        JsonObject fight = new JsonObject();
        fight.addProperty("title", title);
        // -1 minutes is a PK with no end of its own: told as 86400 s, which the room shows as points kept
        fight.addProperty("end_at", minutes < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + minutes * 60000L);
        fight.add("scores", new JsonObject());
        fights.put(roomId, fight);
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("end_seconds", minutes < 0 ? 86400 : minutes * 60);
        roomMessage(roomId, "room_gift_fight_new", data, uid);
        return success(true);
    }

    synchronized Map<String, Object> clearFightScore(long uid, long roomId) {
        roomOwnerOnly(uid, roomId);
        JsonObject fight = runningFight(roomId);
        if (fight != null) {
            fight.add("scores", new JsonObject());
            fightUpdate(roomId, uid);
        }
        return success(fight != null);
    }

    synchronized Map<String, Object> endFight(long uid, long roomId) {
        roomOwnerOnly(uid, roomId);
        JsonObject fight = runningFight(roomId);
        if (fight != null) {
            fight.addProperty("end_at", System.currentTimeMillis());
            JsonObject data = new JsonObject();
            data.add("room_gift_fight", fightRanks(fight));
            roomMessage(roomId, "room_gift_fight_end", data, uid);
        }
        return success(fight != null);
    }

    /** A gift given in a room (scene live or party) with a running PK counts its coins for the receiver. */
    synchronized Object giveRoomGift(long uid, long target, Map<String, String> form) {
        Map<String, Object> result = giveGift(uid, target, form.get("gift_id"));
        String scene = form.get("scene");
        boolean inRoom = scene != null && (scene.startsWith("live") || scene.startsWith("party")) && form.get("target_id") != null;
        JsonObject fight = inRoom ? runningFight(Long.parseLong(form.get("target_id"))) : null;
        if (fight != null) {
            JsonObject scores = fight.getAsJsonObject("scores");
            String key = String.valueOf(target);
            scores.addProperty(key, (scores.has(key) ? scores.get(key).getAsInt() : 0) + (Integer) result.get("coin_amount"));
            fightUpdate(Long.parseLong(form.get("target_id")), uid);
        }
        return result;
    }

    private JsonArray fightRanks(JsonObject fight) {
        List<Map.Entry<String, JsonElement>> scores = new ArrayList<>(fight.getAsJsonObject("scores").entrySet());
        scores.sort((a, b) -> Integer.compare(b.getValue().getAsInt(), a.getValue().getAsInt()));
        JsonArray ranks = new JsonArray();
        for (Map.Entry<String, JsonElement> score : scores) {
            JsonObject rank = new JsonObject();
            rank.add("user", basicView(users.get(Long.parseLong(score.getKey())), 0));
            rank.addProperty("score", score.getValue().getAsInt());
            ranks.add(rank);
        }
        return ranks;
    }

    private void fightUpdate(long roomId, long sender) {
        JsonObject data = new JsonObject();
        data.add("room_gift_fight", fightRanks(fights.get(roomId)));
        roomMessage(roomId, "room_gift_fight_update", data, sender);
    }

    /** The running PK as a room's seats answer shows it (ChatInfo.gift_fight), else null. */
    private JsonObject fightInfo(long roomId) {
        JsonObject fight = runningFight(roomId);
        if (fight == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("title", str(fight, "title"));
        long left = fight.get("end_at").getAsLong() - System.currentTimeMillis();
        info.addProperty("end_seconds", fight.get("end_at").getAsLong() == Long.MAX_VALUE ? 86400 : (int) (left / 1000));
        info.add("rank_list", fightRanks(fight));
        return info;
    }

    // Home's live tab.

    /** The open rooms as the live tab lists them: a summary each, none pinned or recommended. */
    synchronized Map<String, Object> liveRoomList() {
        List<Map<String, Object>> summaries = new ArrayList<>();
        for (JsonObject room : liveRooms()) {
            Map<String, Object> summary = new HashMap<>();
            summary.put("id", str(room, "id"));
            summary.put("uid", room.get("uid").getAsLong());
            summary.put("recommend", 0);
            summary.put("position", 0);
            summary.put("is_reduction", 0);
            summaries.add(summary);
        }
        Map<String, Object> list = new HashMap<>();
        list.put("list", summaries);
        list.put("recommendation", new ArrayList<>());
        list.put("recommend_list", new ArrayList<>());
        return list;
    }

    /** The rooms of the ids given (comma-separated) that the store has. */
    synchronized List<JsonObject> roomsByIds(String ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (rooms.containsKey(Long.parseLong(id))) {
                list.add(rooms.get(Long.parseLong(id)));
            }
        }
        return list;
    }

    // relationship: the channel each follow came from ("uid>target"); a removed
    // follower stops following; a friendship ends both ways.
    private final Map<String, String> followChannels = new HashMap<>();

    synchronized Map<String, Object> removeFollower(long uid, long follower) {
        return success(followingsOf(follower).remove(uid));
    }

    synchronized Map<String, Object> removeFriend(long uid, long friend) {
        friendsOf(friend).remove(uid);
        return success(friendsOf(uid).remove(friend));
    }

    /** The other users, newest first. */
    synchronized List<JsonObject> recommendedUsers(long viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : users.values()) {
            if (user.get("uid").getAsLong() != viewer) {
                list.add(0, basicView(user, viewer));
            }
        }
        return list;
    }

    // edit_profile: a voice part's URL (parseMultipart); the marriage choices, with the user's.
    static final int ERR_BANNED_WORD = 10012;

    synchronized Map<String, Object> uploadedVoice(String url) {
        if (url == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no voice sent");
        }
        Map<String, Object> media = new HashMap<>();
        media.put("voice_url", url);
        return media;
    }

    synchronized Map<String, Object> marriages(long uid) {
        Map<String, Object> data = new HashMap<>();
        JsonObject user = users.get(uid);
        data.put("using", user.has("marriage_id") ? user.get("marriage_id").getAsInt() : 0);
        data.put("list", seed.get("marriages"));
        return data;
    }

    // add_friend: each user's uploaded address book (phone and the name saved under).
    private final Map<Long, JsonArray> addressBooks = new HashMap<>();

    synchronized Map<String, Object> uploadAddressBook(long uid, JsonElement body) {
        addressBooks.put(uid, body.getAsJsonObject().getAsJsonArray("phone_and_remarks"));
        return new HashMap<>();
    }

    synchronized Map<String, Object> addressBookStatus(long uid) {
        Map<String, Object> status = new HashMap<>();
        status.put("has_uploaded", addressBooks.containsKey(uid));
        return status;
    }

    synchronized Map<String, Object> addressBookCount(long uid) {
        Map<String, Object> count = new HashMap<>();
        count.put("count", addressBookFriends(uid).size());
        return count;
    }

    /** The users whose phone numbers are in the address book, with the names saved for them. */
    synchronized List<JsonObject> addressBookFriends(long uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement entry : addressBooks.getOrDefault(uid, new JsonArray())) {
            JsonObject user = userByPhone(str(entry.getAsJsonObject(), "phone"));
            if (user != null && user.get("uid").getAsLong() != uid) {
                JsonObject contact = new JsonObject();
                contact.addProperty("friend_uid", user.get("uid").getAsLong());
                contact.addProperty("phone", str(entry.getAsJsonObject(), "phone"));
                contact.addProperty("contact_name", str(entry.getAsJsonObject(), "remark"));
                contact.add("user", basicView(user, uid));
                list.add(contact);
            }
        }
        return list;
    }

    // game results: a single game's best score a player (from the seed's single_scores,
    // then from the rounds the app posts), the level a score reaches (the seed's single_levels:
    // the lowest score of each level) and the player's place among the bests.
    private final Map<String, Float> singleBests = new HashMap<>();

    private float singleBest(String gameId, long uid) {
        String key = gameId + ":" + uid;
        if (!singleBests.containsKey(key)) {
            for (JsonElement e : seed.getAsJsonArray("single_scores")) {
                JsonObject score = e.getAsJsonObject();
                if (gameId.equals(str(score, "game_id")) && score.get("uid").getAsLong() == uid) {
                    singleBests.put(key, score.get("score").getAsFloat());
                }
            }
        }
        return singleBests.getOrDefault(key, 0f);
    }

    private String singleLevelName(String gameId, float score) {
        String level = "begin";
        for (Map.Entry<String, JsonElement> line : seed.getAsJsonObject("single_levels").getAsJsonObject(gameId).getAsJsonObject("lines").entrySet()) {
            if (score >= line.getValue().getAsFloat()) {
                level = line.getKey();
            }
        }
        return level;
    }

    /** A round's score ({"score": s}): a new best is kept; the place counts the users with a better best. */
    synchronized Map<String, Object> singleScore(long uid, String gameId, JsonElement body) {
        float score = body.getAsJsonObject().get("score").getAsFloat();
        float before = singleBest(gameId, uid);
        boolean best = score > before;
        if (best) {
            singleBests.put(gameId + ":" + uid, score);
        }
        float mine = Math.max(score, before);
        int rank = 1;
        for (long other : users.keySet()) {
            if (other != uid && singleBest(gameId, other) > mine) {
                rank++;
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("score", mine);
        result.put("current_score", score);
        result.put("best_score", mine);
        result.put("new_record", best);
        result.put("is_best", best);
        result.put("rank", rank);
        result.put("level", singleLevelName(gameId, score));
        result.put("unit", str(seed.getAsJsonObject("single_levels").getAsJsonObject(gameId), "unit"));
        return result;
    }

    synchronized Map<String, Object> singleLevel(String gameId, float score) {
        Map<String, Object> result = new HashMap<>();
        result.put("level", singleLevelName(gameId, score));
        result.put("score", score == (int) score ? String.valueOf((int) score) : String.valueOf(score));
        result.put("unit", str(seed.getAsJsonObject("single_levels").getAsJsonObject(gameId), "unit"));
        return result;
    }

    // feed: the following tab's recommendations: the users the viewer does not follow
    // yet (the ones who sign in: not the official account), and their feeds.
    synchronized List<JsonObject> feedRecommendUsers(long viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : users.values()) {
            long uid = user.get("uid").getAsLong();
            if (uid != viewer && (user.has("phone") || user.has("wx_openid")) && !followingsOf(viewer).contains(uid)) {
                list.add(basicView(user, viewer));
            }
        }
        return list;
    }

    synchronized Map<String, Object> followingRecommendFeeds(long viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject feed : feedsNewestFirst(null)) {
            long owner = feed.get("uid").getAsLong();
            if (owner != viewer && !followingsOf(viewer).contains(owner)) {
                list.add(feedView(feed, viewer));
            }
        }
        return someoneFeeds(list);
    }

    // feed: super feeds and their frames. Super-feed chances, free frame uses and
    // frames are bought (a payment, which stays unpaid here), so a user has what the store holds
    // for them: none unless set.
    synchronized Map<String, Object> superFeedCount(long uid, String field, String answerName) {
        Map<String, Object> count = new HashMap<>();
        count.put(answerName, intField(uid, field));
        return count;
    }

    synchronized List<JsonElement> feedFrames(long uid, boolean mine) {
        List<JsonElement> list = new ArrayList<>();
        JsonElement owned = users.get(uid).get("feed_frames");
        for (JsonElement frame : seed.getAsJsonArray("feed_frames")) {
            if (!mine || (owned != null && owned.getAsJsonArray().contains(frame.getAsJsonObject().get("id")))) {
                list.add(frame);
            }
        }
        return list;
    }

    // H5 games: a seeded game's page, served at its html_url (the page stand-in calls the
    // app's bridge).
    synchronized byte[] gamePage(String path) {
        for (JsonElement game : seed.getAsJsonArray("games")) {
            if (path.equals(str(game.getAsJsonObject(), "html_url"))) {
                try (InputStream in = BackendStore.class.getResourceAsStream("/backend/h5/index.html")) {
                    java.io.ByteArrayOutputStream page = new java.io.ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        page.write(buffer, 0, n);
                    }
                    return page.toByteArray();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such game page");
    }

    // A fight's result: the game hands its score to the app's bridge (updateResult), and the app
    // asks /fights/<score>/result with the fight (event_detail's session_id, its game the detail's
    // id); asked for the fight itself, the highest score posted for it wins, equal scores draw.
    // The fight's winner as last answered holds its one win in its game's fight rank, however
    // often its players ask. A double game's fight score counts wins (the lobby shows it as the
    // win count, score_type 0), so a win is worth one point.
    private static final int FIGHT_WIN_POINTS = 1;
    private final Map<Long, Map<Long, Long>> fightResultScores = new HashMap<>();
    private final Map<Long, String> fightGames = new HashMap<>();
    private final Map<Long, Long> fightWinners = new HashMap<>();

    synchronized Map<String, Object> fightResult(long uid, String pathId, String eventDetail) {
        long fight = Long.parseLong(pathId);
        if (eventDetail != null && !eventDetail.isEmpty()) {
            JsonObject detail = new JsonParser().parse(eventDetail).getAsJsonObject();
            long session = detail.has("session_id") ? detail.get("session_id").getAsLong() : 0;
            if (session > 0 && session != fight) {
                fightResultScores.computeIfAbsent(session, k -> new HashMap<>()).put(uid, fight);
                fight = session;
            }
            if (session > 0 && detail.has("id")) {
                fightGames.put(session, str(detail, "id"));
            }
        }
        Map<Long, Long> scores = fightResultScores.get(fight);
        if (scores == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no result for this fight yet");
        }
        Long winner = null;
        long best = Long.MIN_VALUE;
        for (Map.Entry<Long, Long> score : scores.entrySet()) {
            if (score.getValue() > best) {
                best = score.getValue();
                winner = score.getKey();
            } else if (score.getValue() == best) {
                winner = null;
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("result_type", winner == null ? "draw" : "win");
        result.put("result_winner_uid", winner);
        fightWinners.put(fight, winner);
        result.put("win_point_change", winner != null && winner == uid ? FIGHT_WIN_POINTS : 0);
        result.put("opposite_win_point_change", winner != null && winner != uid ? FIGHT_WIN_POINTS : 0);
        return result;
    }

    // add_friend: friend requests by id, each from one uid to another; accepting one makes
    // the two friends (status 3, as the app reads a friendship), any other answer drops it.
    private final Map<Long, JsonObject> friendRequests = new LinkedHashMap<>();
    private long nextFriendRequestId = 1;

    synchronized JsonObject sendFriendRequest(long uid, long friendUid) {
        if (!users.containsKey(friendUid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such user");
        }
        JsonObject request = friendRequest(uid, friendUid);
        if (request == null) {
            request = new JsonObject();
            request.addProperty("id", nextFriendRequestId++);
            request.addProperty("uid", uid);
            request.addProperty("friend_uid", friendUid);
            request.addProperty("status", 1);
            friendRequests.put(request.get("id").getAsLong(), request);
        }
        return request;
    }

    synchronized JsonObject answerFriendRequest(long uid, long requestId, String answer) {
        JsonObject request = friendRequests.get(requestId);
        if (request == null || request.get("friend_uid").getAsLong() != uid) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such friend request");
        }
        friendRequests.remove(requestId);
        if ("accepted".equals(answer)) {
            long from = request.get("uid").getAsLong();
            friendsOf(uid).add(from);
            friendsOf(from).add(uid);
            request.addProperty("status", 3);
        }
        return request;
    }

    /** The pending request from one uid to another, or null. */
    private JsonObject friendRequest(long from, long to) {
        for (JsonObject request : friendRequests.values()) {
            if (request.get("uid").getAsLong() == from && request.get("friend_uid").getAsLong() == to) {
                return request;
            }
        }
        return null;
    }

    /** A user as the viewer sees it, with the requests pending between the two. */
    private JsonObject withFriendRequests(JsonObject view, long uid, long viewer) {
        view.add("from_me_friendship_request", friendRequest(viewer, uid));
        view.add("to_me_friendship_request", friendRequest(uid, viewer));
        return view;
    }

    // CP games: a collaboration invites with_uid into a game; both sides play it on its
    // game server (ws://<host>/collaborations/<id>), as a fight's on ws://<host>/fights/<id>.
    private final List<JsonObject> collaborations = new ArrayList<>();

    synchronized JsonObject createCollaboration(long uid, String gameId, long withUid, String type) {
        if (!users.containsKey(withUid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "user not found");
        }
        long id = collaborations.size() + 1;
        JsonObject collaboration = new JsonObject();
        collaboration.addProperty("id", id);
        collaboration.addProperty("uid", uid);
        collaboration.addProperty("with_uid", withUid);
        collaboration.addProperty("game_id", gameId);
        collaboration.addProperty("type", type);
        collaboration.addProperty("room_id", "collaboration-" + id);
        collaboration.addProperty("server_url", "ws://" + wsDomain + "/collaborations/" + id);
        collaborations.add(collaboration);
        return collaboration;
    }

    // claw machine: invitations into a doll room, kept for the one invited.
    private final List<Map<String, Object>> dollInvites = new ArrayList<>();

    synchronized Map<String, Object> inviteToDollRoom(long uid, long withUid, String roomId, String dollName) {
        if (!users.containsKey(withUid)) {
            throw new BackendRoutes.ApiError(ERR_NO_SUCH_USER, "no such user");
        }
        Map<String, Object> invite = new HashMap<>();
        invite.put("from_uid", uid);
        invite.put("with_uid", withUid);
        invite.put("room_id", roomId);
        invite.put("doll_name", dollName);
        dollInvites.add(invite);
        return success(true);
    }

    // games: the match server's AI account for a player no one came for: the seed's AI
    // accounts (is_ai) in turn, named as the match socket names an opponent.
    private int aiMatches;

    synchronized JsonObject matchAiUser() {
        List<JsonObject> ais = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("ai")) {
            if (a.getAsJsonObject().get("is_ai").getAsBoolean()) {
                ais.add(a.getAsJsonObject());
            }
        }
        JsonObject ai = ais.get(aiMatches++ % ais.size());
        JsonObject match = new JsonObject();
        match.addProperty("uid", ai.get("uid").getAsLong());
        match.addProperty("username", str(ai, "name"));
        match.addProperty("avatar_url", str(ai, "avatar_url"));
        match.addProperty("gender", ai.get("gender").getAsInt());
        match.addProperty("birthday", LocalDate.now().minusYears(ai.get("age").getAsInt()) + " 00:00:00");
        return match;
    }

    // feed: frames bought for super feeds, with coins or a free use; a frame above the
    // buyer's VIP level is refused (20602). The first-charge offer is the seed's first coin package,
    // open to a user with no paid coin order. Voice cards to record, by tag.

    static final int ERR_FRAME_NEEDS_VIP = 20602;

    synchronized JsonObject buyFeedFrame(long uid, String frameName, String payType) {
        JsonObject frame = null;
        for (JsonElement f : seed.getAsJsonArray("feed_frames")) {
            if (f.getAsJsonObject().get("id").getAsString().equals(frameName)) {
                frame = f.getAsJsonObject();
            }
        }
        if (frame == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such frame");
        }
        if (intField(uid, "vip_level") < frame.get("vip_level").getAsInt()) {
            throw new BackendRoutes.ApiError(ERR_FRAME_NEEDS_VIP, "frame needs a higher VIP level");
        }
        String field = "free".equals(payType) ? "feed_frame_free_times" : "coin_amount";
        int cost = "free".equals(payType) ? 1 : frame.get("coin_amount").getAsInt();
        if (intField(uid, field) < cost) {
            throw new BackendRoutes.ApiError(ERR_LACK_OF_BALANCE, "lack of balance");
        }
        JsonObject user = users.get(uid);
        user.addProperty(field, intField(uid, field) - cost);
        if (!user.has("feed_frames")) {
            user.add("feed_frames", new JsonArray());
        }
        user.getAsJsonArray("feed_frames").add(frame.get("id"));
        return frame;
    }

    synchronized Map<String, Object> firstCoinInfo(long uid) {
        boolean paid = false;
        for (Map<String, Object> order : coinOrders.values()) {
            paid |= Long.valueOf(uid).equals(order.get("uid")) && ((Integer) order.get("status")) == 1;
        }
        JsonObject first = seed.getAsJsonArray("coin_packages").get(0).getAsJsonObject();
        Map<String, Object> rewards = new HashMap<>();
        rewards.put("title", first.get("coins").getAsInt() + " coins");
        rewards.put("icon_url", "");
        Map<String, Object> product = new HashMap<>();
        product.put("product_id", first.get("product_id").getAsString());
        product.put("price", "\u00a5" + first.get("price").getAsInt() / 100);
        product.put("rewards", rewards);
        Map<String, Object> info = new HashMap<>();
        info.put("product", product);
        info.put("can_buy", !paid);
        return info;
    }

    synchronized List<JsonElement> voiceCards(String tag) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement card : seed.getAsJsonArray("voice_cards")) {
            if (tag == null || tag.equals(str(card.getAsJsonObject(), "tag"))) {
                list.add(card);
            }
        }
        return list;
    }

    synchronized List<String> voiceCardTags() {
        List<String> tags = new ArrayList<>();
        for (JsonElement card : voiceCards(null)) {
            if (!tags.contains(str(card.getAsJsonObject(), "tag"))) {
                tags.add(str(card.getAsJsonObject(), "tag"));
            }
        }
        return tags;
    }

    synchronized JsonElement voiceCard(long id) {
        for (JsonElement card : voiceCards(null)) {
            if (card.getAsJsonObject().get("id").getAsLong() == id) {
                return card;
            }
        }
        throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such voice card");
    }

    // results: a CP game's result and a knockout round's outcome, both from the scores the
    // players' games post for their session (as /fights/<score>/result, see fightResult).
    private final java.util.Set<String> knockoutRounds = new java.util.HashSet<>();

    /** The pair's score is the best either posted; its level from the seed's lines; its place among the game's pairs. */
    synchronized Map<String, Object> collaborationResult(long uid, long collaborationId) {
        if (collaborationId < 1 || collaborationId > collaborations.size() || !fightResultScores.containsKey(collaborationId)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no result for this collaboration yet");
        }
        JsonObject collaboration = collaborations.get((int) collaborationId - 1);
        long partner = collaboration.get("uid").getAsLong() == uid ? collaboration.get("with_uid").getAsLong() : collaboration.get("uid").getAsLong();
        long score = java.util.Collections.max(fightResultScores.get(collaborationId).values());
        int rank = 1;
        for (JsonObject other : collaborations) {
            Map<Long, Long> scores = fightResultScores.get(other.get("id").getAsLong());
            if (other != collaboration && scores != null && str(other, "game_id").equals(str(collaboration, "game_id"))
                    && java.util.Collections.max(scores.values()) > score) {
                rank++;
            }
        }
        JsonObject levels = seed.getAsJsonObject("cp_levels").getAsJsonObject(str(collaboration, "game_id"));
        String level = "level_1";
        for (Map.Entry<String, JsonElement> line : levels.getAsJsonObject("lines").entrySet()) {
            if (score >= line.getValue().getAsLong()) {
                level = line.getKey();
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("with_user", basicView(users.get(partner), uid));
        result.put("score", score);
        result.put("unit", str(levels, "unit"));
        result.put("level", level);
        result.put("rank", rank);
        return result;
    }

    /**
     * A knockout round, once per fight: the round's winner adds a win and the competition's win
     * count wins it all (status 1); a lost round uses a revive card the player has (noting at which
     * win count), else ends the run (status 2).
     */
    synchronized JsonObject knockoutFightResult(long uid, String competitionId, long fightId) {
        JsonObject record = knockoutRecord(uid, competitionId);
        if (record.get("status").getAsInt() != 0 || knockoutRounds.contains(competitionId + ":" + uid + ":" + fightId)) {
            return record;
        }
        Object winner = fightResult(uid, String.valueOf(fightId), null).get("result_winner_uid");
        knockoutRounds.add(competitionId + ":" + uid + ":" + fightId);
        int wins = record.get("win_count").getAsInt();
        if (Long.valueOf(uid).equals(winner)) {
            record.addProperty("win_count", wins + 1);
            if (wins + 1 >= competition(competitionId).get("win_count").getAsInt()) {
                record.addProperty("status", 1);
            }
        } else if (revivesLeft(uid) > 0) {
            reviveCards.put(uid, revivesLeft(uid) - 1);
            record.addProperty("has_used_resurgence_card_count", record.get("has_used_resurgence_card_count").getAsInt() + 1);
            record.addProperty("has_used_resurgence_card_win_count", wins);
        } else {
            record.addProperty("status", 2);
        }
        return record;
    }

    // game_rank: the claw doll's talent rank, by the dolls each player caught and gave
    // (doll/give); this stand-in keeps only this week's gifts, so the previous week is empty.
    private List<JsonObject> dollRank(long viewer) {
        Map<Long, Integer> caught = new HashMap<>();
        for (Map<String, Object> gift : givenDolls) {
            caught.merge((Long) gift.get("from_uid"), 1, Integer::sum);
        }
        List<JsonObject> rank = new ArrayList<>();
        caught.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject item = new JsonObject();
            item.addProperty("uid", e.getKey());
            item.addProperty("score", e.getValue());
            item.add("user", basicView(users.get(e.getKey()), viewer));
            item.addProperty("level", 0);
            item.addProperty("win_point", e.getValue());
            rank.add(item);
        });
        return rank;
    }

    synchronized Map<String, Object> dollTalentRank(String period, long viewer) {
        LocalDateTime monday = LocalDateTime.now().toLocalDate().atStartOfDay()
                .minusDays(LocalDateTime.now().getDayOfWeek().getValue() - 1);
        boolean previous = "previous".equals(period);
        Map<String, Object> result = new HashMap<>();
        result.put("score_type", 0);
        result.put("rank", previous ? new ArrayList<>() : dollRank(viewer));
        result.put("unit", "");
        result.put("start_at", (previous ? monday.minusDays(7) : monday).format(DATE_TIME));
        result.put("end_at", (previous ? monday : monday.plusDays(7)).format(DATE_TIME));
        result.put("page", 1);
        return result;
    }

    synchronized List<JsonObject> dollTotalRank(long viewer) {
        List<JsonObject> rank = dollRank(viewer);
        Map<String, Object> week = dollTalentRank("current", viewer);
        for (JsonObject item : rank) {
            item.addProperty("period", (String) week.get("start_at"));
            item.addProperty("start_at", (String) week.get("start_at"));
            item.addProperty("end_at", (String) week.get("end_at"));
        }
        return rank;
    }

    /** A challenge round, once per fight, from the scores posted for it: won adds a win, else the run ends (status 1). */
    synchronized JsonObject challengeFightResult(long uid, long recordId, long fightId) {
        JsonObject record = challengeRecord(uid, recordId);
        if (record.get("status").getAsInt() != 0 || knockoutRounds.contains("challenge:" + recordId + ":" + fightId)) {
            return record;
        }
        Object winner = fightResult(uid, String.valueOf(fightId), null).get("result_winner_uid");
        knockoutRounds.add("challenge:" + recordId + ":" + fightId);
        if (Long.valueOf(uid).equals(winner)) {
            record.addProperty("win_count", record.get("win_count").getAsInt() + 1);
        } else {
            record.addProperty("status", 1);
        }
        record.addProperty("updated_at", LocalDateTime.now().format(DATE_TIME));
        return record;
    }

    // live: party rooms. Themes are the seed's "party_themes" (none owned, so the bag
    // is empty). The games run on the users seated on the room's mic seats, in seat order (the
    // order the app numbers from 1): guess-word needs two of them, undercover three; one game at a
    // time. Words and songs are the seed's "party_words" and "party_songs". The room hears each
    // step on its socket in the messages ChatWebSocket reads.
    static final int ERR_GUESS_WORD_TWO = 31603;
    static final int ERR_GUESS_WORD_ON = 31602;
    static final int ERR_SING_ON = 31514;
    static final int ERR_UNDERCOVER_ON = 31512;
    static final int ERR_UNDERCOVER_THREE = 31511;
    static final int ERR_RAIN_ON = 31520;
    static final int ERR_RAIN_COINS = 27001;
    private final Map<Long, JsonObject> partyGames = new HashMap<>();
    private final Map<Long, JsonObject> rains = new HashMap<>();

    synchronized JsonElement partyThemes() {
        return seed.get("party_themes");
    }

    /** The users on a room's seats, in seat order. */
    private List<Long> seated(long roomId) {
        List<Long> list = new ArrayList<>();
        for (JsonObject seat : seatsOf(roomId).values()) {
            if (seat.get("uid").getAsLong() != 0) {
                list.add(seat.get("uid").getAsLong());
            }
        }
        return list;
    }

    /** A player as the games' messages name one (the sender's fields, the avatar as meet avatar, the VIP level). */
    private JsonObject partyUser(long uid) {
        JsonObject user = stampSender(new JsonObject(), uid).getAsJsonObject("sender_info");
        user.addProperty("meet_avatar_url", str(user, "avatar_url"));
        JsonObject stored = users.get(uid);
        user.addProperty("vip_level", stored.has("vip_level") ? stored.get("vip_level").getAsInt() : 0);
        user.addProperty("is_vip", user.get("vip_level").getAsInt() > 0);
        return user;
    }

    /** Starts a game of this kind unless one runs; players seated, at least least of them. */
    private JsonObject startPartyGame(long roomId, String kind, int least, int tooFew) {
        JsonObject running = partyGames.get(roomId);
        if (running != null) {
            String on = str(running, "kind");
            throw new BackendRoutes.ApiError("guess_word".equals(on) ? ERR_GUESS_WORD_ON : "sing".equals(on) ? ERR_SING_ON
                    : ERR_UNDERCOVER_ON, on + " is on");
        }
        List<Long> players = seated(roomId);
        if (players.size() < least) {
            throw new BackendRoutes.ApiError(tooFew, "too few players");
        }
        JsonObject game = new JsonObject();
        game.addProperty("kind", kind);
        JsonArray list = new JsonArray();
        for (int i = 0; i < players.size(); i++) {
            JsonObject player = new JsonObject();
            player.add("user", partyUser(players.get(i)));
            player.addProperty("uid", players.get(i));
            player.addProperty("order", i + 1);
            player.addProperty("score", 0);
            list.add(player);
        }
        game.add("players", list);
        partyGames.put(roomId, game);
        room(roomId).addProperty("party_game_playing", kind);
        return game;
    }

    private JsonObject partyGame(long roomId, String kind) {
        JsonObject game = partyGames.get(roomId);
        if (game == null || !kind.equals(str(game, "kind"))) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no " + kind + " game");
        }
        return game;
    }

    private void endPartyGame(long roomId, String type, JsonElement data, long uid) {
        partyGames.remove(roomId);
        room(roomId).remove("party_game_playing");
        roomMessage(roomId, type, data, uid);
    }

    // Guess-word: each player in turn describes a word the others guess; a guess scores for both.
    synchronized Map<String, Object> createGuessWord(long uid, long roomId) {
        JsonObject game = startPartyGame(roomId, "guess_word", 2, ERR_GUESS_WORD_TWO);
        game.addProperty("word", 0);
        roomMessage(roomId, "game_guess_word_new", game.get("players"), uid);
        roomMessage(roomId, "game_guess_word_speak", guessWordSpeak(game, 1), uid);
        return success(true);
    }

    private JsonObject guessWordSpeak(JsonObject game, int order) {
        JsonArray words = seed.getAsJsonObject("party_words").getAsJsonArray("guess_word");
        JsonObject speak = new JsonObject();
        speak.addProperty("duration", 60);
        speak.addProperty("order", order);
        speak.add("user", game.getAsJsonArray("players").get(order - 1).getAsJsonObject().get("user"));
        speak.addProperty("word", words.get(game.get("word").getAsInt() % words.size()).getAsString());
        return speak;
    }

    synchronized List<JsonObject> guessWordPlayers(long roomId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject game = partyGames.get(roomId);
        for (JsonElement player : game == null || !"guess_word".equals(str(game, "kind")) ? new JsonArray() : game.getAsJsonArray("players")) {
            JsonObject row = player.getAsJsonObject().deepCopy();
            row.remove("user");
            list.add(row);
        }
        return list;
    }

    /** reveal_word, guess_success, skip_word (the next word) and skip (the next player). */
    synchronized Map<String, Object> guessWordStep(long uid, long roomId, int order, String step) {
        JsonObject game = partyGame(roomId, "guess_word");
        JsonArray players = game.getAsJsonArray("players");
        if (order < 1 || order > players.size()) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such order");
        }
        if ("guess_success".equals(step)) {
            for (JsonElement player : players) {
                JsonObject p = player.getAsJsonObject();
                if (p.get("order").getAsInt() == order || p.get("uid").getAsLong() == uid) {
                    p.addProperty("score", p.get("score").getAsInt() + 1);
                }
            }
        }
        if (!"reveal_word".equals(step)) {
            game.addProperty("word", game.get("word").getAsInt() + 1);
        }
        if ("skip".equals(step)) {
            if (order == players.size()) {
                endPartyGame(roomId, "game_guess_word_end", players, uid);
                return success(true);
            }
            roomMessage(roomId, "game_guess_word_speak", guessWordSpeak(game, order + 1), uid);
            return success(true);
        }
        JsonObject speak = guessWordSpeak(game, order);
        if ("guess_success".equals(step)) {
            speak.add("user", partyUser(uid));
        }
        roomMessage(roomId, "game_guess_word_" + step, speak, uid);
        return success(true);
    }

    synchronized Map<String, Object> breakGuessWord(long uid, long roomId) {
        JsonObject game = partyGame(roomId, "guess_word");
        endPartyGame(roomId, "game_guess_word_break", game.get("players"), uid);
        return success(true);
    }

    // Undercover: one seated player (the last) gets the other word of the seed's pair (role 2,
    // the others role 1); each alive player votes; the most voted is out; the game ends when the
    // undercover is out (civilians win, role 1) or only two are left (undercover wins, role 2).
    synchronized Map<String, Object> createUndercover(long uid, long roomId) {
        JsonObject game = startPartyGame(roomId, "undercover", 3, ERR_UNDERCOVER_THREE);
        JsonArray pair = seed.getAsJsonObject("party_words").getAsJsonArray("undercover").get(0).getAsJsonArray();
        JsonArray players = game.getAsJsonArray("players");
        for (int i = 0; i < players.size(); i++) {
            JsonObject player = players.get(i).getAsJsonObject();
            boolean undercover = i == players.size() - 1;
            player.addProperty("role", undercover ? 2 : 1);
            player.addProperty("word", pair.get(undercover ? 1 : 0).getAsString());
            player.addProperty("out", false);
            player.addProperty("speaking", i == 0);
            player.add("vote_orders", new JsonArray());
        }
        game.add("votes", new JsonObject());
        roomMessage(roomId, "undercover_ready", players, uid);
        return success(true);
    }

    /** The speaker passes the turn to the next alive player; after the last one the vote starts. */
    synchronized Map<String, Object> undercoverSkip(long uid, long roomId) {
        JsonArray players = partyGame(roomId, "undercover").getAsJsonArray("players");
        int speaking = -1;
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getAsJsonObject().get("speaking").getAsBoolean()) {
                speaking = i;
            }
            players.get(i).getAsJsonObject().addProperty("speaking", false);
        }
        for (int i = speaking + 1; i < players.size(); i++) {
            if (!players.get(i).getAsJsonObject().get("out").getAsBoolean()) {
                players.get(i).getAsJsonObject().addProperty("speaking", true);
                roomMessage(roomId, "undercover_speaking", players, uid);
                return success(true);
            }
        }
        for (JsonElement player : players) {
            boolean in = !player.getAsJsonObject().get("out").getAsBoolean();
            player.getAsJsonObject().addProperty("can_vote", in);
            player.getAsJsonObject().addProperty("can_be_voted", in);
            player.getAsJsonObject().add("vote_orders", new JsonArray());
        }
        roomMessage(roomId, "undercover_vote_start", players, uid);
        return success(true);
    }

    synchronized Map<String, Object> undercoverVote(long uid, long roomId, int order) {
        JsonObject game = partyGame(roomId, "undercover");
        JsonArray players = game.getAsJsonArray("players");
        JsonObject voter = null;
        for (JsonElement player : players) {
            if (player.getAsJsonObject().get("uid").getAsLong() == uid && !player.getAsJsonObject().get("out").getAsBoolean()) {
                voter = player.getAsJsonObject();
            }
        }
        if (voter == null || order < 1 || order > players.size() || players.get(order - 1).getAsJsonObject().get("out").getAsBoolean()) {
            throw new BackendRoutes.ApiError(ERR_FORBIDDEN_SEAT, "no such vote");
        }
        players.get(order - 1).getAsJsonObject().getAsJsonArray("vote_orders").add(voter.get("order").getAsInt());
        voter.addProperty("can_vote", false);
        game.getAsJsonObject("votes").addProperty(String.valueOf(uid), order);
        int alive = 0;
        JsonObject most = null;
        for (JsonElement element : players) {
            JsonObject player = element.getAsJsonObject();
            if (!player.get("out").getAsBoolean()) {
                alive++;
                if (most == null || player.getAsJsonArray("vote_orders").size() > most.getAsJsonArray("vote_orders").size()) {
                    most = player;
                }
            }
        }
        if (game.getAsJsonObject("votes").size() < alive) {
            roomMessage(roomId, "undercover_voting", players, uid);
            return success(true);
        }
        most.addProperty("out", true);
        game.add("votes", new JsonObject());
        JsonObject result = new JsonObject();
        result.add("list", players);
        int winner = most.get("role").getAsInt() == 2 ? 1 : alive - 1 <= 2 ? 2 : 0;
        if (winner == 0) {
            result.addProperty("message_title", most.getAsJsonObject("user").get("username").getAsString());
            roomMessage(roomId, "undercover_result", result, uid);
            return success(true);
        }
        result.addProperty("winning_role", winner);
        endPartyGame(roomId, "undercover_end", result, uid);
        return success(true);
    }

    synchronized Map<String, Object> breakUndercover(long uid, long roomId) {
        partyGame(roomId, "undercover");
        endPartyGame(roomId, "undercover_break", null, uid);
        return success(true);
    }

    // Singing: the seed's songs one after another; a seated user snatches the current song and
    // scores for it; after the last song (or an end) the room hears each snatcher's times and score.
    synchronized Map<String, Object> createSing(long uid, long roomId) {
        JsonObject game = startPartyGame(roomId, "sing", 1, ERR_NOT_FOUND);
        game.addProperty("current", 1);
        game.add("scores", new JsonObject());
        roomMessage(roomId, "party_room_new_sing", nextSong(game), uid);
        return success(true);
    }

    private JsonObject nextSong(JsonObject game) {
        JsonArray songs = seed.getAsJsonArray("party_songs");
        JsonObject next = new JsonObject();
        next.addProperty("current", game.get("current").getAsInt());
        next.addProperty("song_amount", songs.size());
        next.add("song_info", songs.get(game.get("current").getAsInt() - 1));
        return next;
    }

    synchronized JsonObject snatchSong(long uid, long roomId, long songId) {
        JsonObject game = partyGame(roomId, "sing");
        if (!seated(roomId).contains(uid) || nextSong(game).getAsJsonObject("song_info").get("id").getAsLong() != songId) {
            throw new BackendRoutes.ApiError(ERR_FORBIDDEN_SEAT, "no such song to snatch");
        }
        JsonObject scores = game.getAsJsonObject("scores");
        scores.addProperty(String.valueOf(uid), (scores.has(String.valueOf(uid)) ? scores.get(String.valueOf(uid)).getAsInt() : 0) + 1);
        JsonObject result = new JsonObject();
        result.addProperty("snatch_uid", uid);
        result.add("snatch_user", partyUser(uid));
        roomMessage(roomId, "party_room_snatch_sing_result", result, uid);
        int songs = seed.getAsJsonArray("party_songs").size();
        if (game.get("current").getAsInt() < songs) {
            game.addProperty("current", game.get("current").getAsInt() + 1);
            JsonObject next = new JsonObject();
            next.add("next_song", nextSong(game));
            next.addProperty("gift_coin_amount", 0);
            roomMessage(roomId, "party_room_next_sing", next, uid);
        } else {
            endSing(uid, roomId);
        }
        return result;
    }

    synchronized Map<String, Object> endSing(long uid, long roomId) {
        JsonObject game = partyGame(roomId, "sing");
        JsonArray results = new JsonArray();
        for (Map.Entry<String, JsonElement> score : game.getAsJsonObject("scores").entrySet()) {
            JsonObject result = new JsonObject();
            result.add("user", partyUser(Long.parseLong(score.getKey())));
            result.addProperty("snatch_times", score.getValue().getAsInt());
            result.addProperty("total_score", score.getValue().getAsInt() * 100);
            result.addProperty("like_count", 0);
            result.addProperty("unlike_count", 0);
            results.add(result);
        }
        endPartyGame(roomId, "party_room_end_sing", results, uid);
        return success(true);
    }

    // Red-envelope rain: the sender pays the seed's rain gift (l_red_envelope_rain, a party gift);
    // the room hears "redenvelope_rain_start"; each catcher reports how many envelopes it caught
    // and gets as many bind coins, up to the gift's coins in all; the room hears who caught what.
    synchronized Map<String, Object> startRain(long uid, long roomId) {
        JsonObject rain = rains.get(roomId);
        if (rain != null && rain.get("end_at").getAsLong() > System.currentTimeMillis()) {
            throw new BackendRoutes.ApiError(ERR_RAIN_ON, "a rain is on");
        }
        JsonObject gift = roomGift("l_red_envelope_rain");
        JsonObject giver = users.get(uid);
        int coins = giver.has("coin_amount") ? giver.get("coin_amount").getAsInt() : 0;
        if (coins < gift.get("coin_amount").getAsInt()) {
            throw new BackendRoutes.ApiError(ERR_RAIN_COINS, "not enough coins");
        }
        giver.addProperty("coin_amount", coins - gift.get("coin_amount").getAsInt());
        rain = new JsonObject();
        rain.addProperty("redenvelope_rain_id", nextRainId++);
        rain.addProperty("duration", 10);
        rain.addProperty("end_at", System.currentTimeMillis() + 10000L + 30000L);
        rain.addProperty("left", gift.get("coin_amount").getAsInt());
        rains.put(roomId, rain);
        roomMessage(roomId, "redenvelope_rain_start", rain, uid);
        return success(true);
    }

    private long nextRainId = 1;

    synchronized Map<String, Object> rainCaught(long uid, long roomId, long rainId, int count) {
        JsonObject rain = rains.get(roomId);
        if (rain == null || rain.get("redenvelope_rain_id").getAsLong() != rainId || rain.has("caught_" + uid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such rain");
        }
        int coins = Math.max(0, Math.min(count, rain.get("left").getAsInt()));
        rain.addProperty("left", rain.get("left").getAsInt() - coins);
        rain.addProperty("caught_" + uid, coins);
        JsonObject user = users.get(uid);
        user.addProperty("coin_amount", (user.has("coin_amount") ? user.get("coin_amount").getAsInt() : 0) + coins);
        JsonObject result = new JsonObject();
        result.addProperty("redenvelope_count", count);
        result.addProperty("bind_coins", coins);
        roomMessage(roomId, "redenvelope_rain_res", result, uid);
        JsonObject caught = new JsonObject();
        caught.addProperty("uid", uid);
        caught.addProperty("username", str(user, "username"));
        caught.addProperty("redenvelope_count", count);
        caught.addProperty("bind_coins", coins);
        JsonArray list = new JsonArray();
        list.add(caught);
        roomMessage(roomId, "redenvelope_rain_announcement", list, uid);
        return success(true);
    }

    // The gift panel's tabs: the seed's "room_gifts", each with its tab (live, charm, lucky,
    // street, ring) and, for a gift of one space only (party or live), that space.
    synchronized List<JsonObject> roomGifts(String tab, String space) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("room_gifts")) {
            JsonObject gift = element.getAsJsonObject();
            if (tab.equals(str(gift, "tab")) && (!gift.has("space") || space == null || space.equals(str(gift, "space")))) {
                list.add(gift);
            }
        }
        return list;
    }

    /** The live tab: the seed's gifts (paid in coins, as giveGift takes them) and the room gifts of that tab for this space. */
    synchronized List<JsonElement> liveGifts(String space) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("gifts")) {
            JsonObject gift = element.getAsJsonObject().deepCopy();
            gift.addProperty("currency", "coin");
            list.add(gift);
        }
        list.addAll(roomGifts("live", space));
        return list;
    }

    /** A user's backpack: its gifts in the seed's "backpack_gifts" (see stock), with what is left of each. */
    synchronized List<JsonObject> backpackGifts(long uid) {
        return stock("backpack_gifts", uid);
    }

    private JsonObject roomGift(String id) {
        for (JsonElement element : seed.getAsJsonArray("room_gifts")) {
            if (id.equals(str(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The party room's game page; as a package, the page zipped as index.html. */
    synchronized byte[] partyGame(boolean zipped) {
        try (InputStream in = BackendStore.class.getResourceAsStream("/backend/party/index.html")) {
            java.io.ByteArrayOutputStream page = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                page.write(buffer, 0, n);
            }
            if (!zipped) {
                return page.toByteArray();
            }
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                out.putNextEntry(new java.util.zip.ZipEntry("index.html"));
                out.write(page.toByteArray());
                out.closeEntry();
            }
            return zip.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // A room's danmu: the styles are the seed's "party_danmu_themes" (none owned, so the bag is
    // empty); a style's coins are paid by the sender; the room hears "party_room_danmu" with the
    // style and the text.
    synchronized JsonElement danmuThemes() {
        return seed.get("party_danmu_themes");
    }

    synchronized Map<String, Object> roomDanmu(long uid, long roomId, String themeId, String text) {
        room(roomId);
        JsonObject data = new JsonObject();
        for (JsonElement theme : seed.getAsJsonArray("party_danmu_themes")) {
            if (str(theme.getAsJsonObject(), "id").equals(themeId)) {
                data = theme.getAsJsonObject().deepCopy();
            }
        }
        int price = data.has("coin_amount") ? data.get("coin_amount").getAsInt() : 0;
        JsonObject user = users.get(uid);
        int coins = user.has("coin_amount") ? user.get("coin_amount").getAsInt() : 0;
        if (coins < price) {
            throw new BackendRoutes.ApiError(ERR_NOT_ENOUGH_COINS, "not enough coins");
        }
        user.addProperty("coin_amount", coins - price);
        data.addProperty("id", themeId);
        data.addProperty("danmu_txt", text);
        data.addProperty("rate", 1);
        roomMessage(roomId, "party_room_danmu", data, uid);
        return success(true);
    }

    // IM: hearts sent after a match, each sender's to the uids it sent one to.
    private final Map<Long, Set<Long>> matchHearts = new HashMap<>();

    Map<String, Object> matchHeart(long uid, long to) {
        boolean first;
        synchronized (this) {
            if (!users.containsKey(to)) {
                throw new BackendRoutes.ApiError(ERR_NO_SUCH_USER, "no such user");
            }
            first = matchHearts.computeIfAbsent(uid, k -> new HashSet<>()).add(to);
        }
        // Told outside the store's lock: the receiver's client handles it on this thread.
        if (first) {
            com.hyphenate.chat.EMStore.sendCmd(String.valueOf(uid), String.valueOf(to), "send_heart");
        }
        return success(true);
    }
    // calls: a paid call's order as the code moves it on and keeps it alive, and the daily
    // call minutes of a non-VIP caller.
    static final int ERR_CALL_ENDED = 21302;
    static final int ERR_CALL_NO_COINS = 21304;
    static final int ERR_NO_CALL_MINUTES = 21305;
    static final int DAILY_CALL_MINUTES = 10;
    private final Map<String, Integer> callMinutesUsed = new HashMap<>();

    synchronized Map<String, Object> callOrder(int id) {
        Map<String, Object> order = callOrders.get(id);
        if (order == null) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such call order");
        }
        return order;
    }

    /** Status 1 (accepted) starts the order's time, 2 ends it by uid; an ended order stays ended. */
    synchronized Map<String, Object> patchCallOrder(long uid, int id, int status) {
        Map<String, Object> order = callOrder(id);
        if ((Integer) order.get("status") == 2) {
            throw new BackendRoutes.ApiError(ERR_CALL_ENDED, "call order ended");
        }
        order.put("status", status);
        String now = LocalDateTime.now().format(DATE_TIME);
        if (status == 1) {
            order.putIfAbsent("start_at", now);
        } else if (status == 2) {
            order.put("end_at", now);
            order.put("end_uid", uid);
        }
        return order;
    }

    /** The call goes on: its time starts at the first keep unless accepted, and the caller pays each minute begun. */
    synchronized Map<String, Object> keepCallOrder(int id) {
        Map<String, Object> order = callOrder(id);
        if ((Integer) order.get("status") == 2) {
            throw new BackendRoutes.ApiError(ERR_CALL_ENDED, "call order ended");
        }
        order.putIfAbsent("start_at", LocalDateTime.now().format(DATE_TIME));
        long seconds = java.time.Duration.between(LocalDateTime.parse((String) order.get("start_at"), DATE_TIME),
                LocalDateTime.now()).getSeconds();
        int paid = (Integer) order.get("initiator_consume_coin");
        int due = (int) (seconds / 60 + 1) * (Integer) order.get("per_minute_amount") - paid;
        long caller = (Long) order.get("initiator_uid");
        int coins = intField(caller, "coin_amount");
        if (coins < due) {
            throw new BackendRoutes.ApiError(ERR_CALL_NO_COINS, "not enough coins");
        }
        users.get(caller).addProperty("coin_amount", coins - due);
        order.put("initiator_consume_coin", paid + due);
        order.put("acceptor_income_point", paid + due);
        return success(true);
    }

    /** The caller's call minutes left today; an upload uses one, and with none left it is refused. */
    synchronized Map<String, Object> voiceChatMinutes(long uid, boolean upload) {
        String day = uid + "/" + LocalDate.now();
        int used = callMinutesUsed.getOrDefault(day, 0);
        if (upload) {
            if (used >= DAILY_CALL_MINUTES) {
                throw new BackendRoutes.ApiError(ERR_NO_CALL_MINUTES, "no call minutes left today");
            }
            callMinutesUsed.put(day, ++used);
        }
        Map<String, Object> minutes = new HashMap<>();
        minutes.put("remaining_minutes", DAILY_CALL_MINUTES - used);
        return minutes;
    }

    // games: a rematch that names one of the seed's AI accounts (with_uid) is taken by it.

    /** The AI account with this uid as a match names it, or null when the uid is no AI's. */
    synchronized JsonObject namedAiUser(long uid) {
        for (JsonElement a : seed.getAsJsonArray("ai")) {
            JsonObject ai = a.getAsJsonObject();
            if (ai.get("is_ai").getAsBoolean() && ai.get("uid").getAsLong() == uid) {
                JsonObject match = new JsonObject();
                match.addProperty("uid", uid);
                match.addProperty("username", str(ai, "name"));
                match.addProperty("avatar_url", str(ai, "avatar_url"));
                match.addProperty("gender", ai.get("gender").getAsInt());
                match.addProperty("birthday", LocalDate.now().minusYears(ai.get("age").getAsInt()) + " 00:00:00");
                return match;
            }
        }
        return null;
    }

    // IM: a group's doudizhu tables (trible fights), each opened by a member.
    private final Map<Long, List<Map<String, Object>>> tribleFights = new HashMap<>();

    /** A member opens a table in the group; roomer_uid and group_fight_msg_id name the invite it follows, if any. */
    Map<String, Object> createTribleFight(long uid, long groupId, String roomerUid, String groupFightMsgId) {
        String[] told = null;
        synchronized (this) {
            groupOrFail(groupId);
            if (!groupMembers.get(groupId).contains(uid)) {
                throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not a member of the group");
            }
            Map<String, Object> fight = new HashMap<>();
            fight.put("creator_uid", uid);
            fight.put("seats", new ArrayList<>(java.util.Collections.singletonList(uid)));
            // Opening a table takes the member off the one it sat at (the invite it follows).
            Map<String, Object> followed = roomerUid == null ? null : tribleFight(groupId, Long.parseLong(roomerUid), groupFightMsgId);
            if (followed != null && followed.get("game_room_id") == null && seats(followed).remove(uid)) {
                told = tableCommand(groupId, "group_room_doudizhu_leave", followed, groupFightMsgId);
            }
            tribleFights.computeIfAbsent(groupId, id -> new ArrayList<>()).add(fight);
        }
        tell(told);
        return success(true);
    }

    // IM: seating at a group's doudizhu table. A member sits at the table the invite's sender
    // (roomer_uid) opened, which the invite's message (group_fight_msg_id) names from then on; the third
    // seat opens the table's game room (ws://<host>/rooms/<game_room_id>). Each change goes to the
    // group's members as an IM command from the server (uid 0) whose tz_data has the table's users.
    static final int TABLE_SEATS = 3;
    private long lastGroupTableId;

    Map<String, Object> joinTribleFight(long uid, long groupId, long roomerUid, String gameId, String groupFightMsgId) {
        String[] told;
        synchronized (this) {
            memberOrFail(uid, groupId);
            Map<String, Object> fight = tribleFight(groupId, roomerUid, groupFightMsgId);
            if (fight == null) {
                throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such table");
            }
            List<Long> seats = seats(fight);
            if (fight.get("game_room_id") != null || seats.size() >= TABLE_SEATS && !seats.contains(uid)) {
                throw new BackendRoutes.ApiError(ERR_SEATS_FULL, "the table is full");
            }
            if (!seats.contains(uid)) {
                seats.add(uid);
            }
            fight.put("game_id", gameId);
            if (seats.size() == TABLE_SEATS) {
                fight.put("doudizhu_id", ++lastGroupTableId);
                fight.put("game_room_id", "doudizhu-group-" + lastGroupTableId);
            }
            told = tableCommand(groupId, "group_room_doudizhu_join", fight, groupFightMsgId);
        }
        tell(told);
        return success(true);
    }

    Map<String, Object> leaveTribleFight(long uid, long groupId, long roomerUid, String groupFightMsgId) {
        String[] told;
        synchronized (this) {
            memberOrFail(uid, groupId);
            Map<String, Object> fight = tribleFight(groupId, roomerUid, groupFightMsgId);
            if (fight == null || fight.get("game_room_id") != null || !seats(fight).remove(uid)) {
                throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not at the table");
            }
            told = tableCommand(groupId, "group_room_doudizhu_leave", fight, groupFightMsgId);
        }
        tell(told);
        return success(true);
    }

    /** Only the member who opened the table can take it down. */
    Map<String, Object> destroyTribleFight(long uid, long groupId, String groupFightMsgId) {
        String[] told;
        synchronized (this) {
            memberOrFail(uid, groupId);
            Map<String, Object> fight = tribleFight(groupId, uid, groupFightMsgId);
            if (fight == null) {
                throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such table");
            }
            tribleFights.get(groupId).remove(fight);
            told = tableCommand(groupId, "group_room_doudizhu_del", fight, groupFightMsgId);
        }
        tell(told);
        return success(true);
    }

    private void memberOrFail(long uid, long groupId) {
        groupOrFail(groupId);
        if (!groupMembers.get(groupId).contains(uid)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "not a member of the group");
        }
    }

    /** The table the invite names, else the latest one its sender opened that no invite names yet (then named by it). */
    private Map<String, Object> tribleFight(long groupId, long roomerUid, String groupFightMsgId) {
        List<Map<String, Object>> fights = tribleFights.getOrDefault(groupId, new ArrayList<>());
        for (Map<String, Object> fight : fights) {
            if (groupFightMsgId != null && groupFightMsgId.equals(fight.get("group_fight_msg_id"))) {
                return roomerUid == (Long) fight.get("creator_uid") ? fight : null;
            }
        }
        for (int i = fights.size() - 1; i >= 0; i--) {
            Map<String, Object> fight = fights.get(i);
            if (groupFightMsgId != null && roomerUid == (Long) fight.get("creator_uid") && fight.get("group_fight_msg_id") == null) {
                fight.put("group_fight_msg_id", groupFightMsgId);
                return fight;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Long> seats(Map<String, Object> fight) {
        return (List<Long>) fight.get("seats");
    }

    /** The group's IM id, the action and its tz_data: the invite, the game room once open, the seated users. */
    private String[] tableCommand(long groupId, String action, Map<String, Object> fight, String groupFightMsgId) {
        JsonObject data = new JsonObject();
        data.addProperty("group_fight_msg_id", groupFightMsgId);
        data.addProperty("game_room_id", fight.containsKey("game_room_id") ? (String) fight.get("game_room_id") : "");
        data.addProperty("doudizhu_id", fight.containsKey("doudizhu_id") ? (Long) fight.get("doudizhu_id") : 0L);
        data.addProperty("game_id", (String) fight.get("game_id"));
        JsonArray users = new JsonArray();
        for (long seated : seats(fight)) {
            users.add(matchUser(seated));
        }
        data.add("room_users_info", users);
        return new String[] {str(groups.get(groupId), "im_group_id"), action, data.toString()};
    }

    /** Told outside the store's lock: the members' clients handle it on this thread. */
    private static void tell(String[] told) {
        if (told != null) {
            com.hyphenate.chat.EMStore.sendGroupCmd("0", told[0], told[1], told[2]);
        }
    }

    // live: the gift panel's ring and backpack tabs. A user's rings and backpack gifts
    // are the seed's "ring_gifts" and "backpack_gifts" kept for its "uid", each with its remainder.

    private List<JsonObject> stock(String kind, long uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(kind)) {
            if (element.getAsJsonObject().get("uid").getAsLong() == uid) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    synchronized List<JsonObject> ringGifts(long uid) {
        return stock("ring_gifts", uid);
    }

    /**
     * A ring or backpack gift sent (key names it in the form): one leaves the sender's stock; in a
     * room with a running PK its charm (rank_score) counts for the receiver, as giveRoomGift counts coins.
     */
    synchronized Map<String, Object> giveFromStock(long uid, long target, String kind, String key, Map<String, String> form) {
        JsonObject gift = null;
        for (JsonObject item : stock(kind, uid)) {
            if (str(item, key).equals(form.get(key))) {
                gift = item;
            }
        }
        if (gift == null || !users.containsKey(target)) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "no such gift or user");
        }
        int left = gift.get("remainder").getAsInt();
        if (left < 1) {
            throw new BackendRoutes.ApiError(ERR_NOT_FOUND, "none of this gift left");
        }
        gift.addProperty("remainder", left - 1);
        int value = gift.get("rank_score").getAsInt();
        String scene = form.get("scene");
        boolean inRoom = scene != null && (scene.startsWith("live") || scene.startsWith("party")) && form.get("target_id") != null;
        JsonObject fight = inRoom ? runningFight(Long.parseLong(form.get("target_id"))) : null;
        if (fight != null) {
            JsonObject scores = fight.getAsJsonObject("scores");
            String receiver = String.valueOf(target);
            scores.addProperty(receiver, (scores.has(receiver) ? scores.get(receiver).getAsInt() : 0) + value);
            fightUpdate(Long.parseLong(form.get("target_id")), uid);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("id", ++giftsGiven);
        result.put("from_uid", uid);
        result.put("to_uid", target);
        result.put("coin_amount", 0);
        return result;
    }

    /** The seed's official emoticon packages (none when it has none). */
    synchronized JsonElement emoticonPackages() {
        return seed.has("emoticon_packages") ? seed.getAsJsonArray("emoticon_packages") : new JsonArray();
    }

    // game lock: what a locked account may play, the seed's games marked "lock_list".
    synchronized List<JsonObject> lockGames() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement game : seed.getAsJsonArray("games")) {
            if (game.getAsJsonObject().has("lock_list") && game.getAsJsonObject().get("lock_list").getAsBoolean()) {
                list.add(withPageUrl(game.getAsJsonObject()));
            }
        }
        return list;
    }
}
