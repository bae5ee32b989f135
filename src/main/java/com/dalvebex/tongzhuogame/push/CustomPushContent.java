/*
 * Immutable value type for the JSON extra attached to a push, built by AutoValue and read by Gson
 * through the generated adapter that typeAdapter returns. The type string says what kind of push
 * it is, and each is-method compares it with one private constant. The nullable fields carry
 * whatever payload that kind needs, such as a room id, a game id or a target page. The nested user
 * type is read the same way for the sender and inviter fields. PushReceiver parses an extra once
 * into this type and then branches on the is-methods instead of comparing strings itself.
 */
package com.dalvebex.tongzhuogame.push;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CustomPushContent {
    /**
     * Every is-method calls equals on the constant, not on type(), so a null type makes each check
     * return false rather than throw.
     */
    private static final String TYPE_OFFLINE = "offline"; //强制下线
    private static final String TYPE_PROFILE = "profile"; //个人主页
    private static final String MATCH_SUCCESS = "match_success"; //连连匹配成功
    private static final String TYPE_GAME = "game"; //游戏
    private static final String TYPE_GAME_LIST = "game_list"; //游戏列表
    private static final String TYPE_IM = "im"; //单聊
    private static final String TYPE_LIVE = "live_page"; //直播首页
    private static final String TYPE_COLLABORATION = "collaboration_invitation";
    private static final String TYPE_DYNAMIC_ACTIVITY = "dynamic_activity"; //动态活动
    private static final String TYPE_FEED_SQUARE = "feed_square";
    private static final String CLAW_DOLL_INVITATION = "claw_doll_invitation";
    private static final String TYPE_KNOCK_OUT = "knockout";
    private static final String TYPE_KNOCK_OUT_COIN = "knockout_bind_coin";
    private static final String NEW_ADDRESS_BOOK_FRIEND = "new_address_book_friend";
    private static final String TYPE_NEW_FRIENDS = "new_friend";
    private static final String TYPE_NEW_FRIEND_REQUEST = "new_friend_request";
    private static final String TYPE_FEED_NOTICE = "feed_notice";
    private static final String TYPE_NEW_LIVE_ROOM = "new_live_room";
    /**
     * This value begins with the live-room value, but equals compares the whole string, so a
     * voice-room push never passes the live-room check.
     */
    private static final String TYPE_NEW_VOICE_ROOM = "new_live_room_normal";
    private static final String TYPE_TO_PAGE = "to_page";
    private static final String TYPE_POST_NOTICE = "post_notice";
    private static final String TYPE_NEARBY_USER = "type_nearby_user";
    private static final String RECOMMEND_ONLINE_USER = "recommend_online_user";

    /**
     * Not marked nullable, unlike the payload fields; its value decides which is-method returns
     * true.
     */
    public abstract String type();

    @Nullable
    public abstract String room_id();

    @Nullable
    public abstract String doll_name();

    @Nullable
    public abstract String game_id();

    @Nullable
    public abstract String game_name();

    @Nullable
    public abstract String room_title();

    /**
     * A primitive, so it is never null; the receiver shows knockout pushes inside the app only
     * when this is true.
     */
    public abstract boolean in_app_display();

    /**
     * Primitive id of the user the push is about; the receiver passes it to profile, friend, match
     * and collaboration handling.
     */
    public abstract long uid();

    /**
     * Scheme URL that the receiver turns into an Intent when a to_page notification is clicked.
     */
    @Nullable
    public abstract String to_page();

    @Nullable
    public abstract String feed_uniq_id();

    @Nullable
    public abstract PushUserInfo from_user();

    @Nullable
    public abstract PushUserInfo invite_user();

    @Nullable
    public abstract String open_url();

    public boolean isOffline() {
        return TYPE_OFFLINE.equals(type());
    }

    public boolean isProfile() {
        return TYPE_PROFILE.equals(type());
    }

    public boolean isMatchSuccess() {
        return MATCH_SUCCESS.equals(type());
    }

    public boolean isGame() {
        return TYPE_GAME.equals(type());
    }

    public boolean isGameList() {
        return TYPE_GAME_LIST.equals(type());
    }

    public boolean isIm() {
        return TYPE_IM.equals(type());
    }

    public boolean isLivePage() {
        return TYPE_LIVE.equals(type());
    }

    public boolean isCollaboration() {
        return TYPE_COLLABORATION.equals(type());
    }

    public boolean isDynamicAct() {
        return TYPE_DYNAMIC_ACTIVITY.equals(type());
    }

    public boolean isFeedSquare() {
        return TYPE_FEED_SQUARE.equals(type());
    }

    public boolean isClawDollInvitation() {
        return CLAW_DOLL_INVITATION.equals(type());
    }

    public boolean isKnockOut() {
        return TYPE_KNOCK_OUT.equals(type());
    }

    public boolean isKnockOutCoin() {
        return TYPE_KNOCK_OUT_COIN.equals(type());
    }

    public boolean isNewFriendRequest() {
        return TYPE_NEW_FRIEND_REQUEST.equals(type());
    }

    public boolean isNewAddressBookFriend() {
        return NEW_ADDRESS_BOOK_FRIEND.equals(type());
    }

    public boolean isNewFriends() {
        return TYPE_NEW_FRIENDS.equals(type());
    }

    public boolean isFeed() {
        return TYPE_FEED_NOTICE.equals(type());
    }

    public boolean isNewLiveRoom() {
        return TYPE_NEW_LIVE_ROOM.equals(type());
    }

    public boolean isToPage() {
        return TYPE_TO_PAGE.equals(type());
    }

    public boolean isPost() {
        return TYPE_POST_NOTICE.equals(type());
    }

    public boolean isRecommendOnlineUser() {
        return RECOMMEND_ONLINE_USER.equals(type());
    }

    /**
     * Gson needs this adapter because it cannot instantiate the abstract class by itself; the
     * generated adapter builds the concrete AutoValue instance.
     */
    public static TypeAdapter<CustomPushContent> typeAdapter(Gson gson) {
        return new AutoValue_CustomPushContent.GsonTypeAdapter(gson);
    }

    public boolean isNewVoiceRoom() {
        return TYPE_NEW_VOICE_ROOM.equals(type());
    }

    /**
     * Details of a sender or inviter, carried in from_user and invite_user; unlike most fields in
     * the outer type, username is not marked nullable.
     */
    @AutoValue
    public abstract static class PushUserInfo {
        public abstract String username();

        public abstract long uid();

        public static TypeAdapter<PushUserInfo> typeAdapter(Gson gson) {
            return new AutoValue_CustomPushContent_PushUserInfo.GsonTypeAdapter(gson);
        }
    }
}
