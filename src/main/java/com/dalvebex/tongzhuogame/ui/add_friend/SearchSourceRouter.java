/*
 * Holds the string tags that record where a visit to a profile began, and declares a single
 * routing call that opens a profile from a target uid, a record id and one of those tags.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

public interface SearchSourceRouter {

    /**
     * Plain string constants. The user search passes SEARCH, or SEARCH_PRETTY when the query
     * equals the first result's pretty id; the group search passes the literal "search", which
     * equals SEARCH.
     */
    interface SearchSource {

        String RANK = "rank";

        String SEARCH = "search";

        String SEARCH_PRETTY = "search_pretty";

        String DANMU = "danmu";

        String NEARBY = "nearby";

        String CHAT = "chat";

        String LIVE = "live";

        String GAME = "game";

        String AB = "ab";

        String OAB = "oab";

        String INTERESTED = "interested";

        String MATCH = "match";

        String FRIENDS = "friends";

        String FOLLOWERS = "followers";

        String GROUP = "group";

        String FOLLOWING = "following";

        String IM = "im";

        String LIVE_END = "live_end";

        String LIVE_AVATAR = "live_avatar";

        String FEED = "feed";

        String FEED_NEAR = "feed_near";

        String LIKE_LIST = "like_list";

        String ROOM_RED = "room_red";

        String GROUP_RED = "group_red";

        String FEED_MENTION = "feed_mention";

        String MATCH_HEART = "match_heart";

        String BUBBLE = "bubble";

        String MEET = "meet";

        String MEET_CHAT = "meet_chat";

        String MOVIE = "movie";

        String H5_SHARE = "h5_share";

        String FAMILY = "family";
    }


    void routeToProfile(long targetUid, int recordId, String source);
}
