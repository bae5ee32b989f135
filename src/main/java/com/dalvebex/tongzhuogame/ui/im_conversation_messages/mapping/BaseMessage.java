/*
 * Defines the base type for conversation messages: seven abstract accessors that every message
 * implements, and a set of shared string and int constants. The class holds no state of its own,
 * so each subclass decides how the seven values are stored and compared. The message classes shown
 * keep them in final fields and compare all of them in equals and hashCode.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class BaseMessage {

    /**
     * Two key strings with a tz_ prefix, while the three EXT_ keys below use an em_ prefix.
     */
    public static final String KEY_TYPE = "tz_type";
    public static final String KEY_DATA = "tz_data";

    public static final String TYPE_WEICHAT = "weichat";

    public static final String EXT_IGNORE_NOTIFICATION = "em_ignore_notification";  // 表示 SDK 是否后台推送
    public static final String EXT_APNS = "em_apns_ext";  // 表示 SDK 是否使用离线推送的扩展
    public static final String EXT_PUSH_TITLE = "em_push_title";  // 会在推送和通知栏时显示，如果不设置则显示 nickname

    /**
     * The TYPE_ constants from here on are plain strings, almost all lower-case snake_case. A
     * comparison done with String.equals matches only the exact spelling given.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_NOTICE = "notice";
    public static final String TYPE_EMOTICON = "emoticon";
    public static final String TYPE_EMOTICON_CUSTOM = "emoticon_custom";
    public static final String TYPE_FIGHT = "fight";
    public static final String TYPE_COLLABORATION = "collaboration";
    public static final String TYPE_DOUDIZHU = "doudizhu";
    public static final String TYPE_GIFT = "gift";
    public static final String TYPE_MINI_CARD = "mini_card";
    public static final String TYPE_CALL = "call";
    public static final String TYPE_FAKE = "fake";
    public static final String TYPE_AI_MESSAGE = "ai_message";
    public static final String TYPE_SNAP_IMAGE = "snap_image";
    public static final String TYPE_RED_ENVELOPE = "red_envelope";
    public static final String TYPE_RED_ENVELOPE_SNATCH = "red_envelope_snatch";
    public static final String TYPE_GIVE_DOLL = "give_doll";
    public static final String TYPE_LATEST_NOTICE = "latest_notice";

    public static final String TYPE_BACKEND = "backend";
    public static final String TYPE_BACKEND_TEXT = "backend_text";
    public static final String TYPE_GROUP_SHARE_ROOM = "group_share_room";
    public static final String TYPE_GROUP_SHARE = "group_share";
    public static final String TYPE_FAMILY_SHARE = "family_share";
    public static final String TYPE_WEB_GAME_SHARE = "web_game_share";
    public static final String TYPE_CP_BLESS = "cp_bless";
    public static final String TYPE_WEB_ACTIVITY_SHARE = "web_activity_share";
    public static final String TYPE_POST_SHARE = "post_share";
    public static final String TYPE_GROUP_CARD = "group_card";
    public static final String TYPE_FAMILY_CARD = "family_card";
    public static final String TYPE_SHARE_MOVIE = "share_movie";
    public static final String TYPE_GROUP_INVITE = "group_invite";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VOICE = "voice";
    public static final String TYPE_REWARD = "reward";
    public static final String TYPE_REWARD_TARGET = "reward_target";

    public static final String TYPE_GROUP_NOTICE = "group_notice";
    public static final String TYPE_VOICE_FEED = "voice_feed";

    /**
     * These three, and the relationship constants after them, keep both a cp_ and a relationship_
     * variant, and each variant is a distinct string.
     */
    public static final String TYPE_CP_LETTER = "cp_letter";   // cp 丘比特信件
    public static final String TYPE_CP_ACCEPT = "cp_accept";   // cp 同意信件
    public static final String TYPE_CP_REFUSE = "cp_refuse";   // cp 拒绝信件

    public static final String TYPE_RELATIONSHIP_LETTER = "relationship_letter";     // 通用 cp/情侣 丘比特信件
    public static final String TYPE_RELATIONSHIP_ACCEPT = "relationship_accept";     // 通用 cp/情侣 同意信件
    public static final String TYPE_CP_CHANGE_RING = "cp_change_ring";               // cp/情侣 更换对戒信息

    public static final String TYPE_TXT_TRUTH = "txt_truth";               // 真心话文字消息
    public static final String TYPE_TXT_DARE = "txt_dare";               // 大冒险文字消息

    public static final String TYPE_FAMILY_TRANSFER = "family_transfer";   //家族转让
    public static final String TYPE_FAMILY_POSITION = "family_position";   //家族升降职

    /**
     * The INT_ constants are interleaved with type strings. INT_ONE and INT_ONE_2 both hold 1, and
     * INT_TWO and INT_TWO_2 both hold 2, so the constants in each pair compare equal wherever they
     * are used.
     */
    public static final int INT_ONE = 1;
    public static final String TYPE_CALL_LIMIT = "call_limit";
    public static final int INT_TWO = 2;
    public static final String TYPE_FRIEND_IMPRESSION = "friend_impression";

    public static final int INT_THREE = 3;
    public static final String TYPE_TACIT_QUESTION = "tacit_question";
    public static final int INT_ZERO = 0;
    public static final String TYPE_TACIT_RESULT = "tacit_result";
    public static final int INT_ONE_2 = 1;

    public static final String TYPE_REMATCH = "rematch";
    public static final int INT_TWO_2 = 2;
    public static final String TYPE_GAME_CANCEL = "game_cancel";
    public static final String TYPE_GAME_ACCEPT = "game_accept";
    public static final String TYPE_GAME_RESULT = "game_result";

    public static final String TYPE_COLLABORATION_ACCEPT = "collaboration_accept";
    public static final String TYPE_COLLABORATION_CANCEL = "collaboration_cancel";
    public static final String TYPE_GROUP_ROOM_DOUDIZHU_DEL = "group_room_doudizhu_del";
    public static final String TYPE_GROUP_ROOM_DOUDIZHU_JOIN = "group_room_doudizhu_join";
    public static final String TYPE_GROUP_ROOM_DOUDIZHU_LEAVE = "group_room_doudizhu_leave";

    public static final String TYPE_FRIENDSHIP_END = "friendship_end";
    public static final String TYPE_FRIENDSHIP_START = "friendship_start";

    public static final String TYPE_CALL_DISCONNECT = "call_disconnect";
    /**
     * Its value is mixed case, unlike the lower-case values around it, so a case-sensitive
     * comparison with transfertokf does not match.
     */
    public static final String TYPE_TRANSFER_TO_KF = "TransferToKf";
    public static final String TYPE_CALL_GAME_VOICE_ENABLE = "call_game_voice_enable";
    public static final String TYPE_SNAP_IMAGE_SCREEN_CAPTURE = "snap_image_screen_capture";
    public static final String TYPE_GIFT_COMBO = "gift_combo";

    public static final String TYPE_RELATIONSHIP_END = "relationship_end";
    public static final String TYPE_GREET_CHANNEL = "greet_channel";
    public static final String TYPE_COLLABORATION_INVITATION = "collaboration_invitation";
    public static final String TYPE_GAME_INVITATION = "game_invitation";
    public static final String TYPE_COLLABORATION_INVITATION_CANCEL = "collaboration_invitation_cancel";
    public static final String TYPE_COLLABORATION_INVITATION_ACCEPT = "collaboration_invitation_accept";
    public static final String TYPE_COLLABORATION_INVITATION_REJECT = "collaboration_invitation_reject";
    public static final String TYPE_COLLABORATION_INVITATION_CHECK = "collaboration_invitation_check";
    public static final String TYPE_GROUP_NAME_UPDATED = "group_name_updated";
    public static final String TYPE_GROUP_ICON_UPDATED = "group_icon_updated";
    public static final String TYPE_GROUP_REMOVE = "group_remove";

    public static final String TYPE_FEED_NOTICE = "feed_notice";
    public static final String TYPE_FEED_NEW = "feed_new";
    public static final String TYPE_GROUP_RANK_UPDATE = "group_rank_update";

    public static final String TYPE_GROUP_VERIFY_OPEN = "group_verify_open";

    public static final String TYPE_SEND_HEART = "send_heart";
    public static final String TYPE_GROUP_APPLY = "group_apply";

    public static final String TYPE_KNOCK_OUT = "knock_out";
    public static final String TYPE_KNOCK_OUT_COIN= "knock_out_coin";

    public static final String TYPE_IM_AUDIO_CALL = "im_audio_call";
    public static final String TYPE_IM_AUDIO_REJECT = "im_audio_reject";
    public static final String TYPE_IM_AUDIO_END_CALL = "im_audio_end_call";
    public static final String TYPE_IM_AUDIO_BUSY = "im_audio_busy";

    public static final String TYPE_SHOW_MINI_CARD = "show_mini_card";
    public static final String TYPE_LEAVE_FAMILY = "leave_family";
    public static final String TYPE_BIRTHDAY_ANIMATION = "birthday_animation";
    /**
     * Holds the same string as TYPE_GAME_INVITATION, so a string comparison cannot tell which of
     * the two constants a value came from.
     */
    public static final String TYPE_GAME_INVITATION_2 = "game_invitation";  // 游戏的游戏邀请
    public static final String TYPE_SHARE_PARTY_ROOM = "share_party_room";  // 分享活动房间
    public static final String TYPE_SHARE_PARTY_GAME = "share_party_game"; // 分享 Party 游戏

    public static final String TYPE_GROUP_NEW_MEMBERS = "group_new_members"; // 新房间成员加入
    public static final String TYPE_GROUP_REMOVE_MEMBERS = "group_remove_members"; // 房间成员离开

    /**
     * Sets nothing, since the class has no fields of its own.
     */
    public BaseMessage() {
    }

    /**
     * The implementations shown compare the id with String.equals, fold it into hashCode, and
     * refuse to build without it.
     */
    public abstract String getMessageId();

    public abstract String getConversationId();

    /**
     * The static factories in GameCardMessage, LatestNoticeMessage2 and TextMessage2 start their
     * builders with this flag set to false.
     */
    public abstract boolean isUnread();

    /**
     * The class gives no range or meaning for status or chat type. The implementations shown copy
     * and compare both as plain ints, and print chat type as chat_type.
     */
    public abstract int getStatus();

    /**
     * Returns a ThreeTen backport ZonedDateTime. Its equals also compares the zone, so the shown
     * implementations treat the same instant in two zones as different messages.
     */
    public abstract org.threeten.bp.ZonedDateTime getMessageTime();

    public abstract int getChatType();

    /**
     * Every builder shown requires a non-null sender and reports it as sender when unset.
     */
    public abstract UserInfoModel getSender();
}
