// Stand-in for the app's own backend (see BackendStandIn): the routing table of its REST endpoints,
// one line a route, each answered from BackendStore in the JSON the model's Gson types read.
// Errors go out as the app reads them: {"errcode": n, "errmsg": ...}, and HTTP 401 for a token the
// store no longer knows.
package com.dalvebex.backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BackendRoutes {

    /** One request as the routes see it. */
    static final class Call {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonElement json;
        Map<String, String> pathParams = new HashMap<>();
        String authUser;
        String authToken;
        /** The signed-in user, for routes that need one. */
        long uid;

        String path(String name) {
            return pathParams.get(name);
        }

        /** A form field, else a query parameter. */
        String param(String name) {
            String value = form.get(name);
            return value != null ? value : query.get(name);
        }
    }

    static final class Answer {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An error the app reads from the answer body. */
    static final class ApiError extends RuntimeException {
        final int errcode;

        ApiError(int errcode, String errmsg) {
            super(errmsg);
            this.errcode = errcode;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String pattern, boolean signedIn, Handler handler) {
            this.method = method;
            this.segments = pattern.substring(1).split("/");
            this.signedIn = signedIn;
            this.handler = handler;
        }

        boolean matches(Call call) {
            String[] parts = call.path.substring(1).split("/");
            if (!method.equals(call.method) || parts.length != segments.length) {
                return false;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return false;
                }
            }
            call.pathParams = params;
            return true;
        }
    }

    private final BackendStore store;
    private final List<Route> routes = new ArrayList<>();

    BackendRoutes(BackendStore s) {
        store = s;
        // Start, sign-in and self.
        add("POST", "/common/verification_code", false, c -> s.sendCode(c.param("phone")));
        add("GET", "/common/phone_exists", false, c -> s.phoneExists(c.param("phone")));
        add("POST", "/tokens", false, c -> s.login(c.param("phone"), c.param("password"), c.param("code")));
        add("DELETE", "/tokens/{token}", false, c -> s.logout(c.path("token")));
        add("POST", "/users", false, c -> s.signup(c.json));
        add("GET", "/users/{uid}/self", true, c -> s.self(c.uid, Long.parseLong(c.path("uid"))));
        add("PATCH", "/users/{uid}", true, c -> s.updateSelf(c.uid, Long.parseLong(c.path("uid")), c.json, c.param("lat"), c.param("lon")));
        add("GET", "/users/{uid}", false, c -> s.userOrAi(Long.parseLong(c.path("uid")), c.uid));
        add("GET", "/users", false, c -> s.users(c.param("uids[]"), c.uid));
        add("GET", "/users/{uid}/follow_count", false, c -> s.followCount(Long.parseLong(c.path("uid"))));
        add("GET", "/users/{uid}/tags", false, c -> s.userTags(Long.parseLong(c.path("uid"))));
        add("PUT", "/users/{uid}/tags", true, c -> s.updateTags(c.uid, Long.parseLong(c.path("uid")), c.json));
        add("POST", "/common/app_start", true, c -> s.appStart(c.uid));
        add("POST", "/common/im", true, c -> s.registerIm(c.uid));
        add("GET", "/common/count", true, c -> s.commonUnread(c.uid));
        add("GET", "/mutes", true, c -> s.mutes(c.uid));
        add("POST", "/mutes/{uid}", true, c -> s.mute(c.uid, Long.parseLong(c.path("uid")), true));
        add("DELETE", "/mutes/{uid}", true, c -> s.mute(c.uid, Long.parseLong(c.path("uid")), false));
        add("GET", "/vip/status_new", true, c -> s.vipInfo(c.uid));
        add("GET", "/vip/check", false, c -> s.vipCheck(c.param("uids[]")));
        // Home.
        add("GET", "/homepage/config", false, c -> s.homepageConfig());
        add("GET", "/homepage/games", false, c -> s.pageGames());
        add("GET", "/games/single_list", false, c -> s.games("single"));
        add("GET", "/games/double_list", false, c -> s.games("fight", "collaboration", "multi"));
        add("GET", "/games/update_timestamp", false, c -> s.gameTimestamp(c.param("game_id")));
        add("GET", "/common/recommended_tags", false, c -> s.tags());
        add("GET", "/gifts", false, c -> s.gifts());
        // Follows.
        add("POST", "/followings/{uid}", true, c -> s.follow(c.uid, Long.parseLong(c.path("uid")), c.param("channel")));
        add("DELETE", "/followings/{uid}", true, c -> s.unfollow(c.uid, Long.parseLong(c.path("uid"))));
        add("GET", "/followings", true, c -> BackendStore.page(s.followings(c.uid), c.param("page"), c.param("count")));
        add("GET", "/followers", true, c -> BackendStore.page(s.followers(c.uid), c.param("page"), c.param("count")));
        // Rooms (their sockets are ws://<domain>/rooms/<room_id>).
        add("POST", "/rooms", true, c -> s.openRoom(c.uid, c.param("title")));
        add("GET", "/rooms", false, c -> s.rooms());
        add("GET", "/rooms/{room_id}", false, c -> s.room(Long.parseLong(c.path("room_id"))));
        // Home: the meet page's bubbles and people nearby, the paid danmu.
        add("GET", "/homepage/bubble_moods", false, c -> s.bubbleMoods());
        add("POST", "/homepage/bubble", true, c -> s.postBubble(c.uid, c.param("mood_id"), c.param("reason")));
        add("GET", "/homepage/bubble_left_count", true, c -> s.bubbleLeftCount(c.uid));
        add("GET", "/homepage/people_nearby", false, c -> s.peopleNearby(c.uid, c.param("lat"), c.param("lon")));
        add("GET", "/homepage/people_nearby_info", false, c -> s.peopleNearbyInfo(c.param("uids[]"), c.uid));
        add("GET", "/privilege/left_count/pay_danmu", true, c -> s.payDanmuLeftCount(c.uid));
        add("POST", "/common/pay_danmu", true, c -> s.payDanmu(c.uid, c.form));
        add("GET", "/common/latest_version", false, c -> s.latestVersion());

        // Login part: phone binding and real-name verification.
        add("PATCH", "/users/{uid}/phone", true, c -> s.bindPhone(c.uid, Long.parseLong(c.path("uid")),
                c.param("phone"), c.param("password"), c.param("code")));
        add("POST", "/users/id_card", true, c -> s.postIdCard(c.uid, c.param("name"), c.param("id_card")));
        add("POST", "/users/yzh_sign_contract", true, c -> s.signContract(c.uid));

        // Conversations (conv): the rows of the conversation and greetings lists. The two /rooms
        // routes go first, ahead of /rooms/{room_id}, which would take their last segment for an id.
        routes.add(0, new Route("GET", "/rooms/recommendations", false, c -> s.liveRooms()));
        routes.add(0, new Route("GET", "/rooms/user_check", false, c -> s.liveCheck(c.param("uids[]"))));
        add("GET", "/challenges/locations", false, c -> s.locations(c.param("uids[]")));
        add("GET", "/users/username_effect/check", false, c -> s.usernameEffects(c.param("uids[]")));
        add("GET", "/common/dynamic_activity", false, c -> s.operationalActivities());
        add("POST", "/common/verify_text", true, c -> s.verifyText(c.param("text")));

        // calls (voice calls): RTC channel token, block lists the incoming-call filter reads,
        // voice-call price, coin balance and paid call orders
        add("GET", "/rooms/{room_id}/access_token", true, c -> s.rtcToken(Long.parseLong(c.path("room_id"))));
        add("GET", "/users/{uid}/setting", true, c -> s.userSetting(c.uid, Long.parseLong(c.path("uid"))));
        add("POST", "/blacklists/{uid}", true, c -> s.block(c.uid, Long.parseLong(c.path("uid")), true));
        add("DELETE", "/blacklists/{uid}", true, c -> s.block(c.uid, Long.parseLong(c.path("uid")), false));
        add("GET", "/users/{uid}/voice_chat_price", false, c -> s.voiceChatPrice(Long.parseLong(c.path("uid"))));
        add("GET", "/users/{uid}/coins", true, c -> s.coins(Long.parseLong(c.path("uid"))));
        add("POST", "/call_orders", true, c -> s.createCallOrder(c.uid, Long.parseLong(c.param("callee_uid"))));

        // Feed: posting (multipart), lists, detail, stars, comments and replies, deletes.
        // The routes with a fixed second segment go ahead of /feeds/{uniq_id}.
        add("POST", "/feeds", true, c -> s.createFeed(c.uid, c.form, c.query));
        add("GET", "/feeds/users/{uid}", false, c -> s.userFeeds(Long.parseLong(c.path("uid")), c.param("uniq_id"), c.uid));
        add("GET", "/feeds/following", true, c -> s.followingFeeds(c.uid, c.param("uniq_id")));
        add("GET", "/feeds/recommendations", false, c -> s.feedIds(false));
        add("GET", "/feeds/recommendations/basic", false, c -> s.feedIds(false));
        add("GET", "/feeds/super", false, c -> s.feedIds(true));
        add("GET", "/feeds/multiple", false, c -> s.multipleFeeds(c.param("uniq_ids[]"), c.uid));
        add("GET", "/feeds/multiple/basic", false, c -> s.multipleFeeds(c.param("uniq_ids[]"), c.uid));
        add("GET", "/feeds/count/{uid}", false, c -> s.feedsCount(Long.parseLong(c.path("uid"))));
        add("POST", "/feeds/{uniq_id}/stars", true, c -> s.starFeed(c.uid, c.path("uniq_id"), true));
        add("DELETE", "/feeds/{uniq_id}/stars", true, c -> s.starFeed(c.uid, c.path("uniq_id"), false));
        add("GET", "/feeds/{uniq_id}/stars", false, c -> s.feedStarList(c.path("uniq_id")));
        add("POST", "/feeds/{uniq_id}/comments", true, c -> {
            Map<String, String> params = new HashMap<>(c.query);
            params.putAll(c.form);
            return s.comment(c.uid, c.path("uniq_id"), params);
        });
        add("DELETE", "/feeds/{uniq_id}/comments/{comment_id}", true,
                c -> s.deleteComment(c.uid, c.path("uniq_id"), Long.parseLong(c.path("comment_id"))));
        add("GET", "/feeds/{uniq_id}", false, c -> s.feedDetail(c.path("uniq_id"), c.uid));
        add("DELETE", "/feeds/{uniq_id}", true, c -> s.deleteFeed(c.uid, c.path("uniq_id")));
        // settings: push/voice/location settings, teenager mode on and off by password
        add("PATCH", "/users/{uid}/myself_setting", true, c -> s.updateMyselfSetting(c.uid, c.json));
        add("POST", "/users/{uid}/teenager_mode", true, c -> s.teenagerMode(c.uid, c.param("password"), true));
        add("PATCH", "/users/{uid}/teenager_mode", true, c -> s.teenagerMode(c.uid, c.param("password"), false));


        // Games: the promotion entries the double-game list merges in.
        add("GET", "/promotion/page_games", false, c -> s.promotionGames());
        // profile: reporting a user or a group (multipart: reason, optional detail, ids, pictures)
        add("POST", "/reports", true, c -> s.report(c.uid, "reported_uid", c.form));
        add("POST", "/reports/groups", true, c -> s.report(c.uid, "reported_group_id", c.form));

        // start path: what the app start, the splash, login and the home's first screens ask for.
        add("POST", "/common/push", true, c -> s.pushRegister(c.uid, c.param("jpush_reg_id")));
        add("DELETE", "/common/push", true, c -> s.pushUnregister(c.uid));
        add("GET", "/vip/first_recharge_package", true, c -> s.firstRechargePackage());
        add("GET", "/common/user_live_room_info", true, c -> s.myLiveRoom(c.uid));
        add("GET", "/games/game_status", false, c -> s.gameStatus(c.uid));
        add("GET", "/common/game_page_top_entry_new", false, c -> s.gamePageEntries());
        add("GET", "/ai/match_card", true, c -> s.aiMatchCard());
        add("GET", "/muyu/info", true, c -> s.muyuInfo());
        add("GET", "/users/{uid}/muyu_skin", false, c -> s.muyuSkin(Long.parseLong(c.path("uid"))));
        add("GET", "/activity/gift_rank/yesterday/top", false, c -> s.yesterdayStar());
        add("GET", "/homepage/window", false, c -> s.none("home window"));
        add("GET", "/common/tabs/finding_new", false, c -> s.none("finding tip"));
        add("GET", "/promotion/room", false, c -> s.none("promoted room"));
        add("GET", "/common/live_config", false, c -> s.none("live config"));
        add("GET", "/common/asr", true, c -> s.none("speech recognition token"));
        add("GET", "/followings/hash", true, c -> s.followingsHash(c.uid));
        // The profile a new user completes: the avatar picture (multipart "pic") and its check.
        add("POST", "/multimedia/headimgs", true, c -> s.uploadedPicture(c.form.get("pic")));
        add("POST", "/common/verify_img", true, c -> s.verifyImage(c.param("img_url")));
        // Ahead of /users/{uid}, which would take its last segment for a uid.
        routes.add(0, new Route("GET", "/users/room_guide_user", true, c -> s.roomGuideUser(c.uid)));

        // live: the room settings and title suggestions the create screen reads; ahead
        // of the "none" answer for /common/live_config above.
        routes.add(0, new Route("GET", "/common/live_config", false, c -> s.liveConfig()));
        add("GET", "/common/live_title_config", false, c -> s.liveTitleConfig());
        // game_rank: a double game's fight rank and the signed-in player's place in it.
        add("GET", "/games/double/{game_id}/fight_rank", false, c -> s.fightRank(c.path("game_id"), c.param("page"), c.uid));
        add("GET", "/games/double/{game_id}/fight_score", true, c -> s.fightScore(c.uid, c.path("game_id")));
        // groups: chat groups and families. The fixed second segments go ahead of
        // /groups/{group_id}, which would take them for an id.
        add("POST", "/groups", true, c -> s.createGroup(c.uid, c.param("name"), "normal", null, null));
        add("POST", "/groups/family", true, c -> s.createGroup(c.uid, c.param("name"), "family", c.param("icon_url"), c.param("describe")));
        add("GET", "/groups/batch_info", true, c -> s.groupsByImIds(c.param("im_group_ids[]")));
        add("GET", "/groups/families", true, c -> s.families());
        add("GET", "/groups/{group_id}", true, c -> s.group(Long.parseLong(c.path("group_id"))));
        add("GET", "/groups/{group_id}/members", true, c -> s.groupMembers(Long.parseLong(c.path("group_id"))));
        add("POST", "/groups/{group_id}/members", true, c -> s.addGroupMembers(Long.parseLong(c.path("group_id")), c.param("uids[]")));
        add("DELETE", "/groups/{group_id}/members/{uids}", true, c -> s.removeGroupMembers(Long.parseLong(c.path("group_id")), c.path("uids")));
        add("DELETE", "/groups/{group_id}", true, c -> s.dissolveGroup(c.uid, Long.parseLong(c.path("group_id"))));
        add("PATCH", "/groups/{group_id}", true, c -> s.patchGroup(Long.parseLong(c.path("group_id")), c.json));
        add("PATCH", "/groups/{group_id}/rename", true, c -> s.patchGroup(Long.parseLong(c.path("group_id")), c.json));
        add("GET", "/groups/{group_id}/open_settings", true, c -> s.groupSettings(Long.parseLong(c.path("group_id")), null, null));
        add("PATCH", "/groups/{group_id}/settings", true, c -> s.groupSettings(Long.parseLong(c.path("group_id")),
                c.param("is_recommended"), c.param("need_apply")));
        // edit_profile: renaming; no rename cards are sold here, so the records stay empty.
        add("GET", "/users/{uid}/rename", true, c -> s.renameInfo(c.uid));
        add("GET", "/users/{uid}/rename_records", true, c -> new ArrayList<>());
        add("POST", "/users/{uid}/rename", true, c -> s.rename(c.uid, Long.parseLong(c.path("uid")), c.param("username")));
        // add_friend: searching a user; ahead of /users/{uid}, which would take "search" for a uid.
        routes.add(0, new Route("GET", "/users/search", false, c -> s.searchUser(c.param("username"), c.uid)));
        // top_up: coin orders, which stay unpaid.
        add("POST", "/users/{uid}/coin_orders", true, c -> s.createCoinOrder(c.uid, c.param("product_id"), Integer.parseInt(c.param("channel"))));
        add("PATCH", "/users/{uid}/coin_orders/{order_id}", true, c -> s.checkCoinOrder(c.uid, Long.parseLong(c.path("order_id"))));
        // A room keeps the mode, cover and password it is opened with (ahead of the POST /rooms above).
        routes.add(0, new Route("POST", "/rooms", true, c -> s.openLiveRoom(c.uid, c.form)));
        // The friends a group is made of (the friend list the member picker reads).
        add("GET", "/friendship/hash", true, c -> s.friendListHash(c.uid));
        add("GET", "/friendship", true, c -> BackendStore.page(s.friendList(c.uid), c.param("page"), c.param("count")));
        add("GET", "/vip/batch_info", false, c -> s.vipInfos(c.param("uids[]")));
        // A family's icon (multipart "pic"), checked by /common/verify_img before the family is made.
        add("POST", "/multimedia/user_feature_imgs", true, c -> s.uploadedPicture(c.form.get("pic")));

        // Home: a danmu sent from home goes out on the home danmu socket (/newdanmu),
        // its theme (skin) paid for.
        add("POST", "/common/home_danmu", true, c -> s.homeDanmu(c.uid, c.param("theme_id"), c.param("danmu_txt")));
        // AI companions: the list, one AI, the signed-in user's AI friends, matching and
        // buying one, chatting with one; the relationships the intimacy page lists. The fixed second
        // segments go ahead of /ai/{ai_id}.
        add("GET", "/ai", true, c -> s.aiList(c.uid));
        routes.add(0, new Route("GET", "/ai/friends", true, c -> s.aiFriends(c.uid)));
        add("POST", "/ai/match", true, c -> s.matchAi(c.uid));
        add("GET", "/ai/{ai_id}", true, c -> s.aiInfo(c.path("ai_id"), c.uid));
        add("POST", "/ai/friends/{ai_id}", true, c -> s.buyAi(c.uid, c.path("ai_id")));
        add("DELETE", "/ai/friends/{ai_id}", true, c -> s.removeAi(c.uid, c.path("ai_id")));
        add("POST", "/ai/{id}/chat", true, c -> s.aiChat(c.uid, c.path("id"), c.param("content")));
        add("GET", "/ai/{id}/replies", true, c -> s.aiReplies(c.path("id")));
        routes.add(0, new Route("POST", "/ai/chat/start", true, c -> s.aiChat(c.uid, c.param("type"), null)));
        add("GET", "/users/{uid}/relationships", true, c -> s.relationships(Long.parseLong(c.path("uid")), c.uid));
        // Movies: the theaters, one theater (or a random one) with what it plays now, its play list.
        add("GET", "/movie/theater", true, c -> s.movieTheaters());
        routes.add(0, new Route("GET", "/movie/theater/random", true, c -> s.randomMovieTheater()));
        add("GET", "/movie/theater/{theater_id}", true, c -> s.movieTheater(Long.parseLong(c.path("theater_id"))));
        add("GET", "/movie/theater/{theater_id}/play_list", true, c -> s.moviePlayList(Long.parseLong(c.path("theater_id")), Integer.parseInt(c.param("page")), Integer.parseInt(c.param("count"))));
        // Login part: WeChat sign-in (an account that has no phone yet).
        add("POST", "/tokens/wechat", false, c -> s.loginWithWx(c.param("code")));
        // groups: a family's member rank and roles, positions, handing a family over,
        // a group's often played games.
        add("GET", "/groups/family/{group_id}/user_score_rank", true, c -> s.familyScoreRank(Long.parseLong(c.path("group_id")), c.uid));
        add("GET", "/groups/family/{group_id}/member_roles", true, c -> s.familyRoles(Long.parseLong(c.path("group_id")), c.uid));
        add("POST", "/groups/family/{group_id}/transfer", true,
                c -> s.transferFamily(c.uid, Long.parseLong(c.path("group_id")), Long.parseLong(c.param("uid"))));
        add("POST", "/groups/{group_id}/member_position", true,
                c -> s.memberPosition(c.uid, Long.parseLong(c.path("group_id")), Long.parseLong(c.param("uid")), c.param("role")));
        add("DELETE", "/groups/{group_id}/member_position/{uid}", true,
                c -> s.memberPosition(c.uid, Long.parseLong(c.path("group_id")), Long.parseLong(c.path("uid")), null));
        add("GET", "/groups/{group_id}/often_play_games", true, c -> new ArrayList<>());
        // groups: applications to join, listed to the owner (ahead of /groups/{group_id}).
        routes.add(0, new Route("GET", "/groups/apply_list", true, c -> s.groupApplyList(c.uid)));
        add("POST", "/groups/{group_id}/apply", true, c -> s.applyGroup(c.uid, Long.parseLong(c.path("group_id")), c.param("introduce")));
        add("PATCH", "/groups/{group_id}/apply/progress", true, c -> s.groupApplyProgress(c.uid, Long.parseLong(c.path("group_id")),
                Long.parseLong(c.param("uid")), Integer.parseInt(c.param("is_agree"))));
        // topic groups: the groups, joining, posts (multipart), votes, comments, rewards.
        // The fixed second segments go ahead of /discussion_posts/{group_id}/....
        add("GET", "/discussion_groups", false, c -> s.discussionGroups(c.uid, false));
        add("GET", "/discussion_groups/my_group/{uid}", true, c -> s.discussionGroups(Long.parseLong(c.path("uid")), true));
        add("GET", "/discussion_groups/{group_id}/details", true, c -> s.discussionGroup(Long.parseLong(c.path("group_id")), c.uid));
        add("GET", "/discussion_groups/{group_id}/members", true,
                c -> s.discussionGroupMembers(Long.parseLong(c.path("group_id")), c.param("page"), c.param("count"), c.uid));
        add("POST", "/discussion_groups/{group_id}/members", true,
                c -> s.joinDiscussionGroup(c.uid, Long.parseLong(c.path("group_id")), c.param("city"), true));
        add("DELETE", "/discussion_groups/{group_id}/members/{uid}", true,
                c -> s.joinDiscussionGroup(Long.parseLong(c.path("uid")), Long.parseLong(c.path("group_id")), null, false));
        add("GET", "/discussion_posts/my_posts", true, c -> s.myPosts(c.uid, false, c.param("page"), c.param("count")));
        add("GET", "/discussion_posts/my_comments", true, c -> s.myPosts(c.uid, true, c.param("page"), c.param("count")));
        add("GET", "/discussion_posts/reward_config", true, c -> Arrays.asList(10, 50, 100));
        add("GET", "/discussion_posts/user_setting", true, c -> s.canReward(c.uid));
        add("POST", "/discussion_posts/comments/{comment_id}/star", true, c -> s.starPostComment(c.uid, Long.parseLong(c.path("comment_id"))));
        add("GET", "/discussion_posts/{group_id}/posts", true,
                c -> s.groupPosts(Long.parseLong(c.path("group_id")), c.param("page"), c.param("count"), c.uid));
        add("POST", "/discussion_posts/{group_id}/posts", true, c -> s.createPost(c.uid, Long.parseLong(c.path("group_id")), c.form));
        add("DELETE", "/discussion_posts/{post_id}/posts", true, c -> s.deletePost(c.uid, Long.parseLong(c.path("post_id"))));
        add("GET", "/discussion_posts/{post_id}/post_details", true, c -> s.postDetail(Long.parseLong(c.path("post_id")), c.uid));
        add("POST", "/discussion_posts/{post_id}/votes/{item_id}", true,
                c -> s.vote(c.uid, Long.parseLong(c.path("post_id")), Long.parseLong(c.path("item_id"))));
        add("GET", "/discussion_posts/{post_id}/same_voter/{vote_id}", true, c -> s.sameVoterList(Long.parseLong(c.path("post_id")),
                Long.parseLong(c.path("vote_id")), c.param("page"), c.param("count"), c.uid));
        add("GET", "/discussion_posts/{post_id}/comments", true,
                c -> s.postCommentList(Long.parseLong(c.path("post_id")), c.param("page"), c.param("count"), c.uid));
        add("POST", "/discussion_posts/{post_id}/comments", true, c -> s.commentPost(c.uid, Long.parseLong(c.path("post_id")), c.form));
        add("DELETE", "/discussion_posts/{comment_id}/comments", true, c -> s.deletePostComment(c.uid, Long.parseLong(c.path("comment_id"))));
        add("POST", "/discussion_posts/{post_id}/reward", true,
                c -> s.rewardPost(c.uid, Long.parseLong(c.path("post_id")), Integer.parseInt(c.param("coin_amount"))));
        add("GET", "/discussion_posts/{post_id}/reward_user_list", true,
                c -> s.postRewardList(Long.parseLong(c.path("post_id")), c.param("page"), c.param("count"), c.uid));
        // small parts: the short links and the usage records, which the app sent to
        // fixed hosts before they went through the base-URL setting.
        add("GET", "/api/long2dwz", false, c -> s.shortUrl(c.param("url")));
        add("GET", "/s/{code}", false, c -> s.longUrl(c.path("code")));
        add("POST", "/statistic/game_records", false, c -> s.gameRecord(c.form));
        add("PATCH", "/statistic/game_records/{record_id}", false, c -> s.patchGameRecord(Long.parseLong(c.path("record_id")), c.json));
        add("POST", "/statistic/{kind}", false, c -> s.usageRecord(c.path("kind"), c.form));
        add("POST", "/statistic/rooms/voice_title", false, c -> s.usageRecord("voice_title", c.form));
        add("POST", "/active_records", false, c -> s.usageRecord("active_records", c.form));
        // games: the knockout, its invitation codes, and the entries of the other games.
        add("GET", "/knockout/latest_competition", true, c -> s.latestCompetition(c.param("profit_type")));
        add("POST", "/knockout/competitions/{competition_id}/user_record", true, c -> s.enterCompetition(c.uid, c.path("competition_id")));
        add("GET", "/knockout/competitions/{competition_id}/user_record", true, c -> s.knockoutRecord(c.uid, c.path("competition_id")));
        add("PATCH", "/knockout/competitions/{competition_id}/user_record", true, c -> s.patchKnockoutRecord(c.uid, c.path("competition_id"), c.json));
        add("GET", "/knockout/resurgence_card_count", true, c -> s.reviveCardCount(c.uid));
        add("GET", "/knockout/competitions/{competition_id}/result", true, c -> s.competitionResult(c.path("competition_id"), c.uid));
        add("POST", "/knockout/competitions/{competition_id}/lotteries", true, c -> s.drawLottery(c.uid, c.path("competition_id"), false));
        add("POST", "/knockout/competitions/{competition_id}/lotteries_bind_coin", true, c -> s.drawLottery(c.uid, c.path("competition_id"), true));
        add("GET", "/knockout/competitions/{competition_id}/fights/{fight_id}/result", true, c -> s.knockoutFightResult(c.uid, c.path("competition_id"), Long.parseLong(c.path("fight_id"))));
        add("GET", "/knockout/total_prize_rank", true, c -> s.totalPrizeRank(c.uid));
        add("GET", "/knockout/week_prize_rank", true, c -> s.weekPrizeRank(c.param("page"), c.uid));
        add("GET", "/knockout/user_total_prize", true, c -> s.userPrize(c.uid, false));
        add("GET", "/knockout/user_week_prize", true, c -> s.userPrize(c.uid, true));
        add("GET", "/new_invitation_code/has_used", true, c -> s.hasUsedInvitationCode(c.uid));
        add("GET", "/new_invitation_code", true, c -> s.invitationCode(c.uid));
        add("POST", "/new_invitation_code", true, c -> s.useInvitationCode(c.uid, c.param("invitation_code"), c.param("channel")));
        add("GET", "/knockout/info", false, c -> s.otherGame("knockout"));
        add("GET", "/doll/info", false, c -> s.otherGame("doll"));
        add("GET", "/challenges/info", false, c -> s.otherGame("challenges"));
        add("GET", "/challenges_single/info", false, c -> s.otherGame("challenges_single"));
        add("GET", "/doudizhu/info", false, c -> s.otherGame("doudizhu"));
        add("POST", "/challenges/user_records", true, c -> s.startChallenge(c.uid, false));
        add("PATCH", "/challenges/user_records/{record_id}", true, c -> s.patchChallenge(c.uid, Long.parseLong(c.path("record_id")), c.json));
        add("GET", "/challenges/user_records/{record_id}/fights/{fight_id}/result", true, c -> s.challengeFightResult(c.uid, Long.parseLong(c.path("record_id")), Long.parseLong(c.path("fight_id"))));
        add("GET", "/challenges/challenge_score", true, c -> s.challengeScore(c.uid, false));
        add("POST", "/challenges_single/user_records", true, c -> s.startChallenge(c.uid, true));
        add("PATCH", "/challenges_single/user_records/{record_id}", true, c -> s.patchChallenge(c.uid, Long.parseLong(c.path("record_id")), c.json));
        add("POST", "/challenges_single/user_records/{record_id}/incr_score", true, c -> s.winSingleChallenge(c.uid, Long.parseLong(c.path("record_id"))));
        add("GET", "/challenges_single/challenge_single_score", true, c -> s.challengeScore(c.uid, true));
        add("POST", "/doll/give", true, c -> s.giveDoll(c.uid, c.form));
        add("GET", "/doudizhu/doudizhu_score", true, c -> s.fightScore(c.uid, "Doudizhu"));
        // profile: what a profile shows of its user, visits, achievements. No gifts,
        // impressions, CPs, close relationships or families are kept for profiles here.
        add("GET", "/users/{uid}/visitors", true, c -> s.visitors(Long.parseLong(c.path("uid"))));
        add("POST", "/users/{uid}/visitors", true, c -> s.visit(c.uid, Long.parseLong(c.path("uid"))));
        add("GET", "/users/{uid}/dressing_score", false, c -> s.dressingScore(Long.parseLong(c.path("uid"))));
        add("GET", "/users/{uid}/frequent_games", false, c -> s.frequentGames(Long.parseLong(c.path("uid"))));
        add("GET", "/users/{uid}/frequent_double_games", false, c -> s.frequentGames(Long.parseLong(c.path("uid"))));
        add("GET", "/users/{uid}/gift_rank", false, c -> s.giftRank(Long.parseLong(c.path("uid"))));
        add("GET", "/users/{uid}/location", true, c -> s.location(Long.parseLong(c.path("uid"))));
        add("GET", "/users/{uid}/impressions", false, c -> new ArrayList<>());
        add("GET", "/users/{uid}/relationship", true, c -> s.none("relationship"));
        add("GET", "/users/{uid}/cp", false, c -> s.none("cp"));
        add("GET", "/users/{uid}/family", false, c -> s.none("family"));
        add("GET", "/achievements", false, c -> s.achievements());
        add("GET", "/achievements/all", true, c -> s.allAchievements());
        add("GET", "/achievements/notice", true, c -> s.achievementNotice());
        add("GET", "/users/{uid}/achievements", false, c -> s.achievementRecords(Long.parseLong(c.path("uid"))));
        add("GET", "/common/notice", true, c -> s.achievementNotice());
        // profile_setting: a remark on another user, kept for its writer.
        add("PUT", "/users/{uid}/remarks/{to_uid}", true, c -> s.remark(c.uid, Long.parseLong(c.path("to_uid")), c.param("remark")));
        // IM chat screens: a chat picture's upload, the truth-or-dare cards
        add("POST", "/multimedia/snap_imgs", true, c -> s.uploadedChatImage(c.form.get("pic")));
        add("GET", "/common/im_truth", true, c -> s.imCard("im_truths"));
        add("GET", "/common/im_dare", true, c -> s.imCard("im_dares"));
        add("POST", "/multimedia/custom_emoticons", true, c -> s.uploadedEmoticon(c.form.get("custom_emoticon")));
        add("POST", "/users/{uid}/gifts", true, c -> s.giveGift(c.uid, Long.parseLong(c.path("uid")), c.form.get("gift_id")));
        // wallet: balances, their records, withdrawals, VIP orders (which stay unpaid).
        add("GET", "/users/{uid}/golds", true, c -> s.balance(Long.parseLong(c.path("uid")), "gold_amount"));
        add("GET", "/users/{uid}/points", true, c -> s.balance(Long.parseLong(c.path("uid")), "point_amount"));
        add("GET", "/users/{uid}/cp_coins", true, c -> s.balance(Long.parseLong(c.path("uid")), "cp_coin_amount"));
        add("GET", "/users/{uid}/coin_records", true, c -> s.moneyRecords(c.uid, Long.parseLong(c.path("uid")), "coin", c.param("page"), c.param("count")));
        add("GET", "/users/{uid}/point_records", true, c -> s.moneyRecords(c.uid, Long.parseLong(c.path("uid")), "point", c.param("page"), c.param("count")));
        add("GET", "/withdrawals/tax", true, c -> s.withdrawalTax(Integer.parseInt(c.param("amount"))));
        add("POST", "/withdrawals", true, c -> s.withdraw(c.uid, Integer.parseInt(c.param("amount")), Integer.parseInt(c.param("channel"))));
        add("POST", "/vip/orders", true, c -> s.createVipOrder(c.uid, Integer.parseInt(c.param("month")), Integer.parseInt(c.param("channel"))));
        add("PATCH", "/vip/orders/{order_id}", true, c -> s.checkCoinOrder(c.uid, Long.parseLong(c.path("order_id"))));
        // streaming SDK: the log server PSLogManager uploads to, the room server's
        // media-control params PHttp posts.
        add("POST", "/storage/upload", false, c -> s.uploadedLog(c.form.get("file")));
        add("POST", "/rooms/memberships/mc_global_params", false, c -> s.mcGlobalParams(c.json));
        // claw machine: its coins are bought as a coin package; the order stays unpaid.
        add("POST", "/doll/coin_orders", true, c -> s.createCoinOrder(c.uid, c.param("product_id"), Integer.parseInt(c.param("channel"))));
        add("PATCH", "/doll/coin_orders/{coin_order_id}", true, c -> s.checkCoinOrder(c.uid, Long.parseLong(c.path("coin_order_id"))));
        // red envelopes of a room or a group; /red_envelope/config goes ahead of /red_envelope/{red_envelope_id}.
        add("GET", "/red_envelope/config", true, c -> s.redEnvelopeConfig());
        add("POST", "/red_envelope", true, c -> s.postRedEnvelope(c.uid, c.form));
        add("POST", "/red_envelope/{red_envelope_id}/snatch", true, c -> s.snatchRedEnvelope(c.uid, Long.parseLong(c.path("red_envelope_id"))));
        add("GET", "/red_envelope/{red_envelope_id}", true, c -> s.redEnvelope(c.uid, Long.parseLong(c.path("red_envelope_id"))));
        add("GET", "/red_envelope/{red_envelope_id}/list", true, c -> s.redEnvelopeSnatchList(c.uid, Long.parseLong(c.path("red_envelope_id"))));
        // live: a room's mic seats; taking, leaving, locking and muting one.
        add("GET", "/rooms/{room_id}/seats", false, c -> s.roomSeats(Long.parseLong(c.path("room_id"))));
        add("PATCH", "/rooms/{room_id}/seat/{seat_id}", true, c -> s.patchSeat(c.uid, Long.parseLong(c.path("room_id")),
                c.path("seat_id"), BackendStore.str(c.json.getAsJsonObject(), "action")));
        add("PATCH", "/rooms/{room_id}/seat_up", true, c -> s.seatUp(c.uid, Long.parseLong(c.path("room_id"))));
        // live: ending a room (or changing it), the other rooms its end page offers
        // (ahead of /rooms/{room_id}).
        add("PATCH", "/rooms/{room_id}", true, c -> s.patchRoom(c.uid, Long.parseLong(c.path("room_id")), c.json.getAsJsonObject()));
        routes.add(0, new Route("GET", "/rooms/batch_random_info", false, c -> s.otherLiveRooms(Long.parseLong(c.param("current_room_id")), Integer.parseInt(c.param("count")))));
        // live: a room's gift PK; a gift given in a room counts for its running PK
        // (ahead of the plain POST /users/{uid}/gifts).
        add("POST", "/rooms/{room_id}/room_gift_fight", true, c -> s.createFight(c.uid, Long.parseLong(c.path("room_id")),
                c.param("title"), Integer.parseInt(c.param("time_duration"))));
        add("POST", "/rooms/{room_id}/room_gift_fight/clear_score", true, c -> s.clearFightScore(c.uid, Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/{room_id}/room_gift_fight/end", true, c -> s.endFight(c.uid, Long.parseLong(c.path("room_id"))));
        routes.add(0, new Route("POST", "/users/{uid}/gifts", true, c -> s.giveRoomGift(c.uid, Long.parseLong(c.path("uid")), c.form)));
        // live: the gifts a room's gift panel lists (its live tab), the seed's gifts.
        add("GET", "/gifts/live", false, c -> s.liveGifts(c.param("space")));
        // Home's live tab: the open rooms, their details (ahead of /rooms/{room_id}), no banners kept.
        add("GET", "/common/live_rooms_new", false, c -> s.liveRoomList());
        routes.add(0, new Route("GET", "/rooms/batch_info", false, c -> s.roomsByIds(c.param("room_ids[]"))));
        add("GET", "/common/live_rooms_banner_new", false, c -> new ArrayList<>());
        // relationship: removing a follower, ending a friendship, the users the add-friend list suggests.
        add("DELETE", "/followers/{uid}", true, c -> s.removeFollower(c.uid, Long.parseLong(c.path("uid"))));
        add("DELETE", "/friendship/{friend_uid}", true, c -> s.removeFriend(c.uid, Long.parseLong(c.path("friend_uid"))));
        add("GET", "/challenges/recommended_users", true, c -> s.recommendedUsers(c.uid));
        // edit_profile: the voice introduction's upload; the marriage choices (ahead of /users/{uid}).
        add("POST", "/multimedia/voices", true, c -> s.uploadedVoice(c.form.get("voice")));
        routes.add(0, new Route("GET", "/users/marriages", true, c -> s.marriages(c.uid)));
        // add_friend: the address book uploaded, and the users its numbers belong to.
        add("POST", "/address_book", true, c -> s.uploadAddressBook(c.uid, c.json));
        add("GET", "/address_book/status", true, c -> s.addressBookStatus(c.uid));
        add("GET", "/address_book/count", true, c -> s.addressBookCount(c.uid));
        add("GET", "/users/{uid}/address_book_friends", true, c -> BackendStore.page(s.addressBookFriends(c.uid), c.param("page"), c.param("count")));
        // game results: a single game's score after a round, its level without a sign-in.
        add("PATCH", "/games/single/{game_id}/single_score", true, c -> s.singleScore(c.uid, c.path("game_id"), c.json));
        add("GET", "/games/single/{game_id}/single_level", false, c -> s.singleLevel(c.path("game_id"), Float.parseFloat(c.param("score"))));
        // feed: the following tab's recommended users and feeds (ahead of /feeds/{uniq_id}, /feeds/following).
        routes.add(0, new Route("GET", "/feeds/recommended_users", true, c -> s.feedRecommendUsers(c.uid)));
        routes.add(0, new Route("GET", "/feeds/following/recommendations", true, c -> s.followingRecommendFeeds(c.uid)));
        // feed: the super-feed publish screen's chances, free frame uses and frames (ahead of /feeds/{uniq_id}).
        routes.add(0, new Route("GET", "/feeds/super/left_count", true, c -> s.superFeedCount(c.uid, "super_feed_left", "left_count")));
        routes.add(0, new Route("GET", "/feeds/free_count", true, c -> s.superFeedCount(c.uid, "feed_frame_free_times", "free_times")));
        routes.add(0, new Route("GET", "/feeds/frames/super", true, c -> s.feedFrames(c.uid, false)));
        routes.add(0, new Route("GET", "/feeds/frames/mine", true, c -> s.feedFrames(c.uid, true)));
        // H5 games: a seeded game's page at its html_url, the fight's result from what the game posts.
        add("GET", "/h5/{game_id}/index.html", false, c -> s.gamePage(c.path));
        add("GET", "/fights/{fight_id}/result", true, c -> s.fightResult(c.uid, c.path("fight_id"), c.param("event_detail")));
        // add_friend: a friend request sent, and answered (its JSON body) by the one it was sent to.
        add("POST", "/friendship/requests", true, c -> s.sendFriendRequest(c.uid, Long.parseLong(c.param("friend_uid"))));
        add("PATCH", "/friendship/requests/{request_id}", true, c -> s.answerFriendRequest(c.uid, Long.parseLong(c.path("request_id")), c.json.getAsString()));
        // CP games: an invite into a double game, met in the collaboration's room.
        add("POST", "/collaborations", true, c -> s.createCollaboration(c.uid, c.param("game_id"), Long.parseLong(c.param("with_uid")), c.param("type")));
        // claw machine: a player invited into the inviter's doll room.
        add("POST", "/doll/invite", true, c -> s.inviteToDollRoom(c.uid, Long.parseLong(c.param("with_uid")), c.param("room_id"), c.param("doll_name")));
        // feed: a frame bought, the first-charge offer, the voice cards (ahead of /feeds/{uniq_id}).
        add("POST", "/feeds/frames", true, c -> s.buyFeedFrame(c.uid, c.param("frame_name"), c.param("pay_type")));
        add("GET", "/coins/first_charge", true, c -> s.firstCoinInfo(c.uid));
        routes.add(0, new Route("GET", "/feeds/voice_cards/{id}", true, c -> s.voiceCard(Long.parseLong(c.path("id")))));
        routes.add(0, new Route("GET", "/feeds/voice_cards/tags", true, c -> s.voiceCardTags()));
        routes.add(0, new Route("GET", "/feeds/voice_cards", true, c -> s.voiceCards(c.param("tag"))));
        // results: a CP game's result from the scores its pair's games posted.
        add("GET", "/collaborations/{collaboration_id}/result", true, c -> s.collaborationResult(c.uid, Long.parseLong(c.path("collaboration_id"))));
        // game_rank: the claw doll's talent rank (its rule page is the app's own text).
        add("GET", "/doll/talent_rank", false, c -> s.dollTalentRank(c.param("period_type"), c.uid));
        add("GET", "/doll/talent_total_rank", false, c -> s.dollTotalRank(c.uid));
        // live: party rooms: their themes (ahead of /rooms/{room_id}), their games (guess-word,
        // undercover, singing) and red-envelope rain; a room's danmu; the gift panel's other tabs.
        routes.add(0, new Route("GET", "/rooms/party/theme", false, c -> s.partyThemes()));
        routes.add(0, new Route("GET", "/rooms/party/theme/bag", true, c -> new ArrayList<>()));
        routes.add(0, new Route("GET", "/rooms/party/game.zip", false, c -> s.partyGame(true)));
        routes.add(0, new Route("GET", "/rooms/party/game/index.html", false, c -> s.partyGame(false)));
        add("POST", "/rooms/party/{room_id}/guess_word", true, c -> s.createGuessWord(c.uid, Long.parseLong(c.path("room_id"))));
        add("GET", "/rooms/party/{room_id}/guess_word", true, c -> s.guessWordPlayers(Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/party/{room_id}/guess_word/break", true, c -> s.breakGuessWord(c.uid, Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/party/{room_id}/guess_word/{order}/{step}", true, c -> s.guessWordStep(c.uid, Long.parseLong(c.path("room_id")), Integer.parseInt(c.path("order")), c.path("step")));
        add("POST", "/rooms/party/{room_id}/undercover/start", true, c -> s.createUndercover(c.uid, Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/party/{room_id}/undercover/skip", true, c -> s.undercoverSkip(c.uid, Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/party/{room_id}/undercover/vote", true, c -> s.undercoverVote(c.uid, Long.parseLong(c.path("room_id")), Integer.parseInt(c.param("order"))));
        add("POST", "/rooms/party/{room_id}/undercover/break", true, c -> s.breakUndercover(c.uid, Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/party/{room_id}/sing", true, c -> s.createSing(c.uid, Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/party/{room_id}/sing/end", true, c -> s.endSing(c.uid, Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/party/{room_id}/sing/snatch/{song_id}", true, c -> s.snatchSong(c.uid, Long.parseLong(c.path("room_id")), Long.parseLong(c.path("song_id"))));
        add("POST", "/rooms/party/{room_id}/red_envelope_rain", true, c -> s.startRain(c.uid, Long.parseLong(c.path("room_id"))));
        add("POST", "/rooms/party/{room_id}/red_envelope_rain/data", true, c -> s.rainCaught(c.uid, Long.parseLong(c.path("room_id")), Long.parseLong(c.param("redenvelope_rain_id")), Integer.parseInt(c.param("count"))));
        routes.add(0, new Route("GET", "/rooms/party/danmu_theme", true, c -> s.danmuThemes()));
        routes.add(0, new Route("GET", "/rooms/party/danmu_theme/bag", true, c -> new ArrayList<>()));
        add("POST", "/rooms/party/{room_id}/danmu", true, c -> s.roomDanmu(c.uid, Long.parseLong(c.path("room_id")), c.param("theme_id"), c.param("danmu_txt")));
        add("GET", "/gifts/charm", false, c -> s.roomGifts("charm", c.param("space")));
        add("GET", "/gifts/lucky", false, c -> s.roomGifts("lucky", c.param("space")));
        add("GET", "/gifts/street", false, c -> s.roomGifts("street", null));
        add("GET", "/gifts/ring", false, c -> s.roomGifts("ring", c.param("space")));
        add("GET", "/users/{uid}/backpack_gifts", true, c -> s.backpackGifts(Long.parseLong(c.path("uid"))));
        // IM: a heart sent to the one met in a match, told to them as the IM command "send_heart".
        add("POST", "/users/match_heart", true, c -> s.matchHeart(c.uid, Long.parseLong(c.param("uid"))));
        // calls: a paid call's order read, moved on (1 accepted, 2 ended) and kept alive (the caller pays
        // per minute begun); a non-VIP caller's daily call minutes, one used by each per-minute upload
        add("GET", "/call_orders/{id}", true, c -> s.callOrder(Integer.parseInt(c.path("id"))));
        add("PATCH", "/call_orders/{id}", true, c -> s.patchCallOrder(c.uid, Integer.parseInt(c.path("id")), c.json.getAsJsonObject().get("status").getAsInt()));
        add("POST", "/call_orders/{id}/keep", true, c -> s.keepCallOrder(Integer.parseInt(c.path("id"))));
        add("GET", "/voice_chat", true, c -> s.voiceChatMinutes(c.uid, false));
        add("PATCH", "/voice_chat", true, c -> s.voiceChatMinutes(c.uid, true));
        // IM: a group's doudizhu table, opened from its chat's game panel.
        add("POST", "/groups/{group_id}/trible_fight", true, c -> s.createTribleFight(c.uid, Long.parseLong(c.path("group_id")), c.param("roomer_uid"), c.param("group_fight_msg_id")));
        // IM: seating at a group's doudizhu table (told to the group as IM commands), its owner taking it down.
        add("POST", "/groups/{group_id}/trible_fight_join", true, c -> s.joinTribleFight(c.uid, Long.parseLong(c.path("group_id")), Long.parseLong(c.param("roomer_uid")), c.param("game_id"), c.param("group_fight_msg_id")));
        add("POST", "/groups/{group_id}/trible_fight_leave", true, c -> s.leaveTribleFight(c.uid, Long.parseLong(c.path("group_id")), Long.parseLong(c.param("roomer_uid")), c.param("group_fight_msg_id")));
        add("POST", "/groups/{group_id}/trible_fight_destroy", true, c -> s.destroyTribleFight(c.uid, Long.parseLong(c.path("group_id")), c.param("group_fight_msg_id")));
        // live: the gift panel's ring tab (the signed-in user's rings, ahead of /gifts/ring above) and
        // backpack tab: sending one takes it from the sender's stock.
        routes.add(0, new Route("GET", "/gifts/ring", true, c -> s.ringGifts(c.uid)));
        add("POST", "/users/{uid}/backpack_gifts", true, c -> s.giveFromStock(c.uid, Long.parseLong(c.path("uid")), "backpack_gifts", "gift_id", c.form));
        add("POST", "/users/{uid}/ring_gifts", true, c -> s.giveFromStock(c.uid, Long.parseLong(c.path("uid")), "ring_gifts", "ring_id", c.form));
        // IM: the official emoticon packages the chat's emoticon panel lists after the custom ones.
        add("GET", "/emoticon_packages", true, c -> s.emoticonPackages());
        // game lock: the games a locked account gets.
        add("GET", "/games/lock_games", false, c -> s.lockGames());
    }

    private void add(String method, String pattern, boolean signedIn, Handler handler) {
        routes.add(new Route(method, pattern, signedIn, handler));
    }

    Answer dispatch(Call call) {
        for (Route route : routes) {
            if (!route.matches(call)) {
                continue;
            }
            Long uid = call.authToken == null ? null : store.uidForToken(call.authToken);
            if (uid != null && String.valueOf(uid).equals(call.authUser)) {
                call.uid = uid;
            } else if (route.signedIn) {
                return new Answer(401, error(401, "token expired"));
            }
            try {
                return new Answer(200, route.handler.handle(call));
            } catch (ApiError e) {
                return new Answer(200, error(e.errcode, e.getMessage()));
            } catch (RuntimeException e) {
                return new Answer(500, error(500, e.toString()));
            }
        }
        return new Answer(404, error(404, "no such endpoint: " + call.method + " " + call.path));
    }

    private static Map<String, Object> error(int errcode, String errmsg) {
        Map<String, Object> body = new HashMap<>();
        body.put("errcode", errcode);
        body.put("errmsg", errmsg);
        return body;
    }
}
