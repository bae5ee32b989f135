/*
 * Central registry of the string and integer constants used by statistics code: page names,
 * parameter keys, event names and small numeric code sets, each in its own nested holder. Every
 * member is a compile-time constant, so callers compile the literal into their own code, and a
 * changed value reaches them only after they are recompiled. EventTracker.trackEvent stores
 * whichever event name it is given under event_key, and its constructor sends EventName.APP_START.
 * Nothing here checks or validates a value at run time.
 */
package com.dalvebex.tongzhuogame.statistic;

public final class EventConstants {

    /**
     * Blocks instances of the outer class only; the nested holders are reached statically, as in
     * EventConstants.EventName.APP_START.
     */
    private EventConstants() {
    }

    /**
     * Fields of an interface are implicitly public static final, so these behave like the class
     * constants below. Each value is the lowercase form of its name. FOLLOW has the same value as
     * EventName.FOLLOW, and MINE and OTHER have the same values as the TargetPage fields of those
     * names, so a received string alone does not say which set produced it.
     */
    public interface SourcePage {
        String MINE = "mine";
        String FOLLOW = "follow";
        String OTHER = "other";
        String SQUARE = "square";
        String DETAIL = "detail";
        String TOPIC = "topic";
    }

    /**
     * MY and MINE are two different strings, "my" and "mine", and an equals check against one
     * never matches the other, so each comparison matches only the constant it names.
     */
    public interface TargetPage {
        String MY = "my";
        String MINE = "mine";
        String OTHER = "other";
        String DIALOG = "dialog";
    }

    /**
     * Parameter key names; every value is the lowercase form of its name. None of them equals a
     * key that EventTracker writes into its own record map, such as os_type, model, network,
     * language, longitude, latitude, event_key or event_detail_json.
     */
    public static class ParamKeys {
        public static final String ENTRY = "entry";
        public static final String FACE = "face";
        public static final String COMBO = "combo";
        public static final String ERROR = "error";
        public static final String TOUCH_COUNT = "touch_count";
        public static final String MOVE_COUNT = "move_count";
        /**
         * Identifier keys in this holder include comment_id, packet_id, uid, inviter_uid,
         * session_id, id, room_id and scence_id. Each is matched literally, so a key such as
         * scence_id must be used exactly as written here.
         */
        public static final String COMMENT_ID = "comment_id";
        public static final String AGE_MAX = "age_max";
        public static final String AGE_MIN = "age_min";
        public static final String PACKET_ID = "packet_id";
        public static final String GENDER = "gender";
        public static final String PRICE = "price";
        public static final String BEANS = "beans";
        public static final String LEVEL = "level";
        /**
         * Flag-style keys start with is_ or has_: is_followed, is_hidden, is_hot, is_checked,
         * is_living, is_publisher, is_live, has_topic and has_voice. IS_LIVING and IS_LIVE are
         * distinct keys, "is_living" and "is_live", so a value put under one is not found under
         * the other.
         */
        public static final String IS_FOLLOWED = "is_followed";
        public static final String IS_HIDDEN = "is_hidden";
        public static final String RANK = "rank";
        public static final String IS_HOT = "is_hot";
        public static final String NUM = "num";
        public static final String DURATION = "duration";
        public static final String PIC = "pic";
        public static final String RESULT = "result";
        public static final String LIST = "list";
        public static final String EMOTION = "emotion";
        public static final String REASON = "reason";
        public static final String IS_CHECKED = "is_checked";
        public static final String IS_LIVING = "is_living";
        public static final String HAS_TOPIC = "has_topic";
        public static final String IS_PUBLISHER = "is_publisher";
        public static final String HAS_VOICE = "has_voice";
        public static final String TYPE = "type";
        /**
         * UID is the singular key "uid", while OTHER_UIDS is the plural "other_uids"; they name
         * two separate entries.
         */
        public static final String UID = "uid";
        public static final String INVITER_UID = "inviter_uid";
        public static final String SESSION_ID = "session_id";
        public static final String OTHER_UIDS = "other_uids";
        public static final String MODE = "mode";
        public static final String REFER = "refer";
        public static final String ID = "id";
        public static final String IS_LIVE = "is_live";
        public static final String TITLE = "title";
        public static final String ROOM_ID = "room_id";
        public static final String SCENCE_ID = "scence_id";
    }

    /**
     * Event names. Every value uses only lowercase letters, digits and underscores, and most equal
     * the lowercase form of the constant name. Where the two differ, the value and not the name is
     * what trackEvent would store as event_key, so searching records by a constant's name can miss
     * those events; the differing ones are noted below.
     */
    public static class EventName {
        /**
         * The red envelope events use two value prefixes, red_envelop_ here and red_envelope_ in
         * RED_ENVELOPE_RAIN_CLICK, so a prefix match over these events needs both.
         */
        public static final String RED_ENVELOP_TIP_SHOW = "red_envelop_tip_show";
        public static final String RED_ENVELOP_TIP_CLICK = "red_envelop_tip_click";
        /**
         * entry_live_room and quit_live_room further down name the two ends with no shared prefix,
         * only the shared live_room suffix.
         */
        public static final String ENTRY_LIVE_ROOM = "entry_live_room";
        public static final String SCREEN_SHOT = "screen_shot";
        /**
         * The open-screen ad values form an expose/click pair under open_screen_ad_. Other ad
         * events, such as banner_ad_show, insert_ad and feed_ad_click, use different prefixes.
         */
        public static final String OPEN_SCREEN_AD_EXPOSE = "open_screen_ad_expose";
        public static final String OPEN_SCREEN_AD_CLICK = "open_screen_ad_click";
        public static final String FORUM_LIST_CLICK = "forum_list_click";
        public static final String REMOVE_FOLLOWER = "remove_follower";
        public static final String UPDATE_AVATAR = "update_avatar";
        public static final String AUTH_PAGE_VIEW = "auth_page_view";
        public static final String AUTH_DONE = "auth_done";
        public static final String VIP_RESULT = "vip_result";
        public static final String GET_NEW_CODE = "get_new_code";
        public static final String PAY_GAME_FAILED = "pay_game_failed";
        /**
         * game_undercover_click, undercover_click, undercover_end and share_undercover_enter
         * further down are four separate strings. Only the middle two share the undercover_
         * prefix.
         */
        public static final String GAME_UNDERCOVER_CLICK = "game_undercover_click";
        public static final String UNDERCOVER_CLICK = "undercover_click";
        public static final String UNDERCOVER_END = "undercover_end";
        /**
         * guess_word_break and guess_word_start, declared further down, share the guess_word_
         * prefix.
         */
        public static final String GUESS_WORD_BREAK = "guess_word_break";
        public static final String LIVE_ROOM_LIST_PAGE_MID_BANNER_CLICK = "live_room_list_page_mid_banner_click";
        public static final String MATCH_GAME_DANMU_CLICK = "match_game_danmu_click";
        public static final String SQUARE_FEED_MID_ENTRY_MORE_ROOMS_PAGE_VIEW = "square_feed_mid_entry_more_rooms_page_view";
        /**
         * The value is "square_feed_mid_room_click", not the lowercase form of this name.
         */
        public static final String SQUARE_FEED_MID_ENTRY_MORE_ROOMS_CLICK = "square_feed_mid_room_click";
        /**
         * The value is "square_feed_refresh", without the mid_entry part of the name.
         */
        public static final String SQUARE_FEED_MID_ENTRY_REFRESH_CLICK = "square_feed_refresh";
        public static final String ROOM_BANNER_SHOW = "room_banner_show";
        public static final String ROOM_BANNER_CLICK = "room_banner_click";
        /**
         * The value "square_feed_mid_room_expose" is shorter than the name. It differs from
         * ROOM_EXPOSE_FROM_SQUARE_FEED_MID_ENTRY just below and from
         * ROOM_CLICK_FROM_SQUARE_FEED_MID_ENTRY further down, so the square feed middle entry has
         * four distinct room-related values.
         */
        public static final String SQUARE_FEED_MID_ENTRY_MORE_ROOMS_EXPOSE = "square_feed_mid_room_expose";
        public static final String ROOM_EXPOSE_FROM_SQUARE_FEED_MID_ENTRY = "room_expose_from_square_feed_mid_entry";
        /**
         * MUSIC_PLAY sends "voice_play". That string is distinct from "live_voice_play" and
         * "play_voice_in_im", declared elsewhere in this holder.
         */
        public static final String MUSIC_PLAY = "voice_play";
        public static final String VOICE_CONTENT_LIST_EXPOSE = "voice_content_list_expose";
        public static final String VOICE_CONTENT_LIST_CLICK = "voice_content_list_click";
        /**
         * send_packet_expose, packet_send, got_packet_name_list_expose, room_packet_info_expose
         * and snatch_packet put the word packet in different positions, so no single prefix
         * selects them all.
         */
        public static final String SEND_PACKET_EXPOSE = "send_packet_expose";
        public static final String PACKET_SEND = "packet_send";
        /**
         * song_snatch and song_no_snatch share the song_ prefix. start_song_snatch and
         * stop_song_snatch put the verb first.
         */
        public static final String SONG_SNATCH = "song_snatch";
        public static final String SONG_NO_SNATCH = "song_no_snatch";
        public static final String RECORD_VOICE = "record_voice";
        public static final String GOT_PACKET_NAME_LIST_EXPOSE = "got_packet_name_list_expose";
        public static final String ROOM_CARD_CLICK = "room_card_click";
        /**
         * push_message_reach and push_entry_app are separate from the push_guid_ family declared
         * further down.
         */
        public static final String PUSH_MESSAGE_REACH = "push_message_reach";
        public static final String PUSH_ENTRY_APP = "push_entry_app";
        public static final String ROOM_PACKET_INFO_EXPOSE = "room_packet_info_expose";
        public static final String SHUMEI_ID_ERROR = "shumei_id_error";
        /**
         * The login-related values are login_by_phone, login_fail, login_check_code and login,
         * declared in different places; logout stands alone.
         */
        public static final String LOGIN_BY_PHONE = "login_by_phone";
        public static final String LIKE_LIST_PAGE_VIEW = "like_list_page_view";
        public static final String NEW_FEEDS_INFORM_ENTRY_EXPOSE = "new_feeds_inform_entry_expose";
        public static final String NEW_FEEDS_INFORM_ENTRY_CLICK = "new_feeds_inform_entry_click";
        /**
         * The value is exactly "news_inform_botton_expose", and string comparisons must use it
         * letter for letter. It shares the inform wording with new_feeds_inform_entry_expose,
         * new_feeds_inform_entry_click and inform_page_view.
         */
        public static final String NEWS_INFORM_BOTTON_EXPOSE = "news_inform_botton_expose";
        public static final String INFORM_PAGE_VIEW = "inform_page_view";
        /**
         * Forum values use both forum_ and forums_ prefixes as well as suffix forms. Examples are
         * share_post_on_forum, post_on_forum_success, comment_on_forum, forum_reward,
         * forums_page_view, forum_list_click, game_forum_click and forum_members_page_view.
         */
        public static final String SHARE_POST_ON_FORUM = "share_post_on_forum";
        public static final String POST_ON_FORUM_SUCCESS = "post_on_forum_success";
        public static final String COMMENT_ON_FORUM = "comment_on_forum";
        public static final String FORUM_POST_DETAIL_PAGE_VIEW = "forum_post_detail_page_view";
        public static final String FORUM_REWARD = "forum_reward";
        public static final String FORUM_VOTE = "forum_vote";
        public static final String DY_RECOMMEND_ROOM = "dy_recommend_room";
        public static final String PUSH_STREAM_SUCCESS = "push_stream_success";
        public static final String BUBBLE_CLICK = "bubble_click";
        public static final String BUBBLE_PUBLISH = "bubble_publish";
        public static final String START_SONG_SNATCH = "start_song_snatch";
        public static final String USER_BUBBLE_CARD_EXPOSE = "user_bubble_card_expose";
        public static final String USER_BUBBLE_CARD_CLICK = "user_bubble_card_click";
        public static final String STOP_SONG_SNATCH = "stop_song_snatch";
        public static final String CHAT_MESSAGE = "chat_message";
        public static final String BIND_PHONE_PAGE_VIEW = "bind_phone_page_view";
        public static final String DRESS_MSG_CLICK = "dress_msg_click";
        public static final String LOGIN_FAIL = "login_fail";
        public static final String LOGIN_CHECK_CODE = "login_check_code";
        public static final String BIND_PHONE = "bind_phone";
        public static final String BUBBLE_REASON_CLICK = "bubble_reason_click";
        public static final String OPEN_LIVE = "open_live";
        /**
         * comment_star and comment_unstar form a pair, as do feed_like and feed_unlike, and follow
         * and unfollow.
         */
        public static final String COMMENT_STAR = "comment_star";
        public static final String COMMENT_UNSTAR = "comment_unstar";
        /**
         * The value is exactly "recieve_live_end", while the assistant event further down uses
         * "received_assistant_msg". Each must be matched as written.
         */
        public static final String RECIEVE_LIVE_END = "recieve_live_end";
        /**
         * The show, open and close location tips values share the _location_tips suffix, with the
         * action first in each value.
         */
        public static final String SHOW_LOCATION_TIPS = "show_location_tips";
        public static final String OPEN_LOCATION_TIPS = "open_location_tips";
        public static final String CLOSE_LOCATION_TIPS = "close_location_tips";
        public static final String FORUMS_PAGE_VIEW = "forums_page_view";
        public static final String FORUMS_LIST_EXPOSE = "forums_list_expose";
        public static final String LOGIN = "login";
        public static final String LOGOUT = "logout";
        public static final String RED_ENVELOPE_RAIN_CLICK = "red_envelope_rain_click";
        /**
         * recharge_page_view, recharge and recharge_result further down share recharge.
         * game_charge_result uses charge without the re prefix.
         */
        public static final String RECHARGE_PAGE_VIEW = "recharge_page_view";
        public static final String RECHARGE = "recharge";
        public static final String PLAY_VOICE_IN_IM = "play_voice_in_im";
        public static final String CREATE_GAME_LIVE = "create_game_live";
        public static final String KNOCK_OUT = "knock_out";
        public static final String LIVE_CLOSE = "live_close";

        /**
         * This has the same value, "follow", as SourcePage.FOLLOW. The two live in different
         * holders, so a bare string does not show which one a caller used.
         */
        public static final String FOLLOW = "follow";
        public static final String FEED_REPORT = "feed_report";
        /**
         * Many values end in _page_view. Others end in _view alone, such as homepage_view,
         * live_list_view, game_tab_view and feed_detail_view, so matching on _page_view does not
         * cover them.
         */
        public static final String USER_FANS_PAGE_VIEW = "user_fans_page_view";
        public static final String USER_FOLLOWS_PAGE_VIEW = "user_follows_page_view";
        public static final String USER_FRIENDS_PAGE_VIEW = "user_friends_page_view";
        public static final String SINGLE_GAME_LIST_PAGE_VIEW = "single_game_list_page_view";
        public static final String MULTI_GAME_LIST_PAGE_VIEW = "multi_game_list_page_view";
        public static final String AGGREGATE_FEEDS_PAGE_VIEW = "aggregate_feeds_page_view";
        public static final String MY_CENTER_PAGE_VIEW = "my_center_page_view";
        public static final String TITLE_DETAIL_LIST_PAGE_VIEW = "title_detail_list_page_view";
        public static final String POINT_PAGE = "point_page";
        public static final String GET_TITLE_PAGE_VIEW = "get_title_page_view";
        public static final String EXCHANGE_BEANS = "exchange_beans";
        public static final String PROFILE_PICK_UP = "profile_pick_up";
        public static final String CHANGE_USER_CLICK = "change_user_click";
        public static final String VOICE_CONTENT_TAG_CLICK = "voice_content_tag_click";
        public static final String VOICE_CONTENT_SELECT_PAGE_VIEW = "voice_content_select_page_view";
        /**
         * Dress and store clicks carry the location inside the value: click_dress_in_my_page,
         * click_dress_in_my_profile, click_dress_in_other_profile, click_store_in_my_page and
         * click_store_in_my_profile. dress_msg_click follows a different pattern.
         */
        public static final String CLICK_DRESS_IN_MY_PAGE = "click_dress_in_my_page";
        public static final String CLICK_DRESS_IN_MY_PROFILE = "click_dress_in_my_profile";
        public static final String CLICK_DRESS_IN_OTHER_PROFILE = "click_dress_in_other_profile";
        public static final String CLICK_STORE_IN_MY_PAGE = "click_store_in_my_page";
        public static final String CLICK_STORE_IN_MY_PROFILE = "click_store_in_my_profile";
        public static final String OTHER_PROFILE_PAGE_VIEW = "other_profile_page_view";
        public static final String FRAME_PAGE_VIEW = "frame_page_view";
        public static final String AVATAR_LIVE = "avatar_live";
        public static final String RAPID_START_CLICK = "rapid_start_click";
        public static final String RAPID_TIPS_CLICK = "rapid_tips_click";
        public static final String ADD_FRIENDS_PAGE_VIEW = "add_friends_page_view";
        public static final String FIND_FRIENDS_PAGE_VIEW = "find_friends_page_view";
        public static final String DISCOVERY_TAB_AD_CLICK = "discovery_tab_ad_click";
        public static final String GAME_TAB_AD_CLICK = "game_tab_ad_click";
        public static final String ALL_GAMES_PAGE_VIEW = "all_games_page_view";
        public static final String GAME_CLICK_IN_LIST = "game_click_in_list";
        public static final String LIVE_LIST_VIEW = "live_list_view";
        public static final String FRIENDS_OR_GROUP_POPUP_EXPOSE = "friends_or_group_popup_expose";
        public static final String SEND_GIFT = "send_gift";
        public static final String BANNER_CLICK_IN_HOMEPAGE = "banner_click_in_homepage";
        public static final String SAY_HI = "say_hi";
        public static final String SEND_LOVE_HEART = "send_love_heart";
        /**
         * Feed values mostly start with feed_, as in feed_expose through feed_post_success here
         * and feed_gif_comment through feed_comment_report further down. feed_tab_page_view,
         * feed_tab_wish_click, aggregate_feeds_page_view and nearby_feed_tab_page_view follow
         * other patterns.
         */
        public static final String FEED_EXPOSE = "feed_expose";
        public static final String FEED_DETAIL_VIEW = "feed_detail_view";
        public static final String FEED_LIKE = "feed_like";
        public static final String FEED_UNLIKE = "feed_unlike";
        public static final String FEED_REFRESH = "feed_refresh";
        public static final String FEED_POST_FAIL = "feed_post_fail";
        public static final String FEED_POST_SUCCESS = "feed_post_success";
        /**
         * The value is "im_relation_click", not derived from the constant name. The profile
         * variant just below sends "profile_relation_click".
         */
        public static final String FRIEND_RELATION_CLICK = "im_relation_click";
        public static final String FRIEND_RELATION_CLICK_FROM_PROFILE_PAGE = "profile_relation_click";
        /**
         * Values starting with im_ include im_room_click, im_cp_click, im_birthday_click,
         * im_avatar_click, im_welcome_click, im_antispam_expose, im_banner_click, im_send_truth,
         * im_send_dare, im_send_tacit and im_search. im_relation_click also starts with im_,
         * though its constant name does not.
         */
        public static final String IM_ROOM_CLICK = "im_room_click";
        public static final String COMPANY_FEED_TAIL_CLICK = "company_feed_tail_click";
        public static final String IM_CP_CLICK = "im_cp_click";
        public static final String IM_BIRTHDAY_CLICK = "im_birthday_click";
        public static final String IM_AVATAR_CLICK = "im_avatar_click";
        public static final String IM_WELCOME_CLICK = "im_welcome_click";
        public static final String IM_ANTISPAM_EXPOSE = "im_antispam_expose";
        public static final String LIVE_LOOKER_CLICK = "live_looker_click";
        public static final String LIVE_LOOKER_EXPOSE = "live_looker_expose";
        public static final String VIP_PURCHASE = "vip_purchase";
        public static final String FEATURED_POS_EXPOSE = "featured_pos_expose";
        public static final String FEATURED_POS_CLICK = "featured_pos_click";
        /**
         * The super feed values are square_top_super_feed_entry_click plus three that start with
         * super_feed_.
         */
        public static final String SQUARE_TOP_SUPER_FEED_ENTRY_CLICK = "square_top_super_feed_entry_click";
        public static final String SUPER_FEED_SIGN_CLICK = "super_feed_sign_click";
        public static final String SUPER_FEED_POST_ENTRY_CLICK = "super_feed_post_entry_click";
        public static final String SUPER_FEED_LIST_PAGE_VIEW = "super_feed_list_page_view";
        public static final String BANNER_AD_SHOW = "banner_ad_show";
        /**
         * The values are exactly "full_vedio_ad" and "reward_vedio_ad". The rewards popup values
         * further down contain video instead, so a text search over these events must try both
         * forms.
         */
        public static final String FULL_VEDIO_AD = "full_vedio_ad";
        public static final String INSERT_AD = "insert_ad";
        public static final String REWARD_VEDIO_AD = "reward_vedio_ad";
        public static final String COIN_PAGE_VIEW = "coin_page_view";
        public static final String VIP_PAGE_VIEW = "vip_page_view";
        public static final String ROOM_CLICK_FROM_SQUARE_FEED_MID_ENTRY = "room_click_from_square_feed_mid_entry";
        /**
         * Group values spread over several patterns. They include the group_ prefix (notice,
         * setting, join, introduce, rank), join_group, share_group, leave_group, disband_group,
         * create_group, more_group_member_grouper, kick_group_member and the group_notice_message_
         * trio further down.
         */
        public static final String GROUP_NOTICE_PUBLISH = "group_notice_publish";
        public static final String MORE_GROUP_MEMBER_GROUPER = "more_group_member_grouper";
        public static final String JOIN_GROUP = "join_group";
        public static final String SHARE_GROUP = "share_group";
        public static final String GROUP_SETTING_RECOMMEND = "group_setting_recommend";
        public static final String GROUP_JOIN_APPLY = "group_join_apply";
        public static final String DISBAND_GROUP = "disband_group";
        /**
         * quit_forum_group and join_forum_group start with neither forum_ nor group_, so prefix
         * matches for those sets skip them.
         */
        public static final String QUIT_FORUM_GROUP = "quit_forum_group";
        public static final String JOIN_FORUM_GROUP = "join_forum_group";
        public static final String GROUP_SETTING_INTRODUCE_PAGE_VIEW = "group_setting_introduce_page_view";
        public static final String LATEST_NOTICE_CLICK = "latest_notice_click";
        public static final String LATEST_NOTICE_VIEW = "latest_notice_view";
        public static final String GROUP_NOTICE_VIEW = "group_notice_view";
        public static final String GROUP_INTRODUCE_PUBLISH = "group_introduce_publish";
        public static final String GROUP_JOIN_CLICK_FROM_INTRODUCE_PAGE = "group_join_click_from_introduce_page";
        public static final String GAME_CHARGE_RESULT = "game_charge_result";
        public static final String GAME_READY_PAGE_VIEW = "game_ready_page_view";
        public static final String GAME_AGAIN_CLICK = "game_again_click";
        public static final String GAME_CHANGE_CLICK = "game_change_click";
        public static final String GAME_PAGE_AD_CLICK = "game_page_ad_click";
        /**
         * The family values are create_family, join_family and leave_family here, plus
         * dissolve_family further down. disband_group is a separate value.
         */
        public static final String CREATE_FAMILY = "create_family";
        public static final String JOIN_FAMILY = "join_family";
        public static final String AT_SOMEBODY = "at_somebody";
        public static final String CLICK_AT_SOMEBODY = "click_at_somebody";
        public static final String LEAVE_FAMILY = "leave_family";
        public static final String REWARDS_VIDEO_POPUP_EXPOSE = "rewards_video_popup_expose";
        public static final String REWARDS_VIDEO_POPUP_CLICK = "rewards_video_popup_click";
        public static final String LEAVE_GROUP = "leave_group";
        public static final String DELETE_FRIEND_AND_FANS = "delete_friend_and_fans";
        public static final String ADD_BLACK_LIST = "add_black_list";
        public static final String SHARE_UNDERCOVER_ENTER = "share_undercover_enter";
        public static final String GUESS_WORD_START = "guess_word_start";
        /**
         * These two values share the _all_games_click_in_game_block suffix and differ only in
         * their leading part.
         */
        public static final String TOP_ALL_GAMES_CLICK_IN_GAME_BLOCK = "top_all_games_click_in_game_block";
        public static final String SLIDE_END_ALL_GAMES_CLICK_IN_GAME_BLOCK = "slide_end_all_games_click_in_game_block";
        public static final String IM_BANNER_CLICK = "im_banner_click";
        public static final String RECHARGE_RESULT = "recharge_result";
        public static final String GAME_FORUM_CLICK = "game_forum_click";
        /**
         * game_entry_click_in_homepage, game_entry_expose_in_homepage and game_entry_expose are
         * three distinct strings; the last has no location suffix.
         */
        public static final String GAME_ENTRY_CLICK_IN_HOMEPAGE = "game_entry_click_in_homepage";
        public static final String HOMEPAGE_VIEW = "homepage_view";
        public static final String GAME_ENTRY_EXPOSE_IN_HOMEPAGE = "game_entry_expose_in_homepage";
        /**
         * The value is "live_room_click", not the lowercase form of this name.
         */
        public static final String LIVE_CLICK_FROM_LIST = "live_room_click";
        public static final String SINGLE_GAME_TAB_IN_ALL_GAMES_PAGE = "single_game_tab_in_all_games_page";
        public static final String MULTI_GAME_TAB_IN_ALL_GAMES_PAGE = "multi_game_tab_in_all_games_page";
        public static final String GAME_ENTRY_EXPOSE = "game_entry_expose";
        public static final String HOME_ALL_GAME_CLICK = "home_all_game_click";
        /**
         * assistant_msg_click, received_assistant_msg and assistant_msg_page_view further down all
         * contain assistant_msg, but only two of them start with it.
         */
        public static final String ASSISTANT_MSG_CLICK = "assistant_msg_click";
        public static final String RECEIVED_ASSISTANT_MSG = "received_assistant_msg";
        /**
         * Values from room_share through room_set_manager mostly start with room_. Between them
         * sit live_ values such as live_reward_voice and live_danmu_click.
         */
        public static final String ROOM_SHARE = "room_share";
        public static final String ROOM_INTRODUCTION_CLICK = "room_introduction_click";
        public static final String LIVE_REWARD_VOICE = "live_reward_voice";
        public static final String LIVE_VOICE_STAR = "live_voice_star";
        public static final String LIVE_VOICE_PLAY = "live_voice_play";
        public static final String ROOM_INTRODUCTION_EDIT = "room_introduction_edit";
        public static final String BLOCK_MESSAGE = "block_message";
        public static final String LIVE_DANMU_CLICK = "live_danmu_click";
        public static final String LIVE_REWARD = "live_reward";
        public static final String ROOM_ONLINE_USERS_VIEW = "room_online_users_view";
        public static final String ROOM_CONTRIBUTION_LIST_VIEW = "room_contribution_list_view";
        public static final String ROOM_TOP_ENTRY_ONLINE_USERS = "room_top_entry_online_users";
        public static final String ROOM_TOP_ENTRY_CONTRIBUTION_LIST = "room_top_entry_contribution_list";
        /**
         * The lock, unlock and kick-off values share the _microphone_location suffix.
         */
        public static final String ROOM_LOCK_MICROPHONE_LOCATION = "room_lock_microphone_location";
        public static final String ROOM_UNLOCK_MICROPHONE_LOCATION = "room_unlock_microphone_location";
        public static final String ROOM_KICK_OFF_MICROPHONE_LOCATION = "room_kick_off_microphone_location";
        public static final String ROOM_SET_MANAGER = "room_set_manager";
        public static final String ROOM_MICROPHONE_FACE_CLICK = "room_microphone_face_click";
        public static final String TEENAGER_MODE_CLOSE = "teenager_mode_close";
        public static final String TEENAGER_MODE_INTERCEPT = "teenager_mode_intercept";
        public static final String TEENAGER_MODE_OPEN = "teenager_mode_open";
        /**
         * Party values are party_menu_share_click here and party_chat_share_click through
         * party_recmd_room_click further down. party_list_page_view shares the same prefix.
         */
        public static final String PARTY_MENU_SHARE_CLICK = "party_menu_share_click";
        public static final String AD_CLICK_IN_MORE_PAGE = "ad_click_in_more_page";
        /**
         * These values use two prefixes. home_muyu_click and home_muyu_max start with home_, while
         * HOMO_MUYU_TXT sends homo_muyu_txt, so matching on one prefix misses the other.
         */
        public static final String HOME_MUYU_CLICK = "home_muyu_click";
        public static final String HOME_MUYU_MAX = "home_muyu_max";
        /**
         * The game_ad_ family holds a page view, two task-finish values, a share cancel and a view
         * quit.
         */
        public static final String GAME_AD_PAGE_VIEW = "game_ad_page_view";
        public static final String GAME_AD_SHARE_TASKS_FINISH = "game_ad_share_tasks_finish";
        public static final String GAME_AD_VIEW_TASKS_FINISH = "game_ad_view_tasks_finish";
        public static final String GAME_AD_SHARE_TASKS_CANCEL = "game_ad_share_tasks_cancel";
        public static final String GAME_AD_VIEW_QUIT = "game_ad_view_quit";
        /**
         * more_page_view and match_tab_page_view end in _page_view. game_tab_view, live_tab_view
         * and chat_tab_view end in _tab_view only.
         */
        public static final String MORE_PAGE_VIEW = "more_page_view";
        public static final String GAME_TAB_VIEW = "game_tab_view";
        public static final String LIVE_TAB_VIEW = "live_tab_view";
        public static final String CHAT_TAB_VIEW = "chat_tab_view";
        public static final String MATCH_TAB_PAGE_VIEW = "match_tab_page_view";
        public static final String PARTY_LIST_PAGE_VIEW = "party_list_page_view";
        public static final String FEED_TAB_PAGE_VIEW = "feed_tab_page_view";
        /**
         * This is the bare value "comment". feed_comment and comment_on_forum are separate values.
         */
        public static final String COMMENT = "comment";
        public static final String ROOM_END_PK = "room_end_pk";
        public static final String FICTION_3G_PAGE_VIEW = "fiction_3g_page_view";
        /**
         * The match values are match_button_click, match_cancel and match_connect_voice_click,
         * plus match_game_danmu_click and match_tab_page_view declared elsewhere.
         */
        public static final String MATCH_BUTTON_CLICK = "match_button_click";
        public static final String MATCH_CANCEL = "match_cancel";
        public static final String MATCH_CONNECT_VOICE_CLICK = "match_connect_voice_click";
        public static final String HOMO_MUYU_TXT = "homo_muyu_txt";
        public static final String FEED_TAB_WISH_CLICK = "feed_tab_wish_click";
        public static final String FEED_GIF_COMMENT = "feed_gif_comment";
        public static final String FEED_VOICE_COMMENT = "feed_voice_comment";
        public static final String FEED_COMMENT = "feed_comment";
        public static final String FEED_VOICE_COMMENT_CLEAR = "feed_voice_comment_clear";
        public static final String FEED_DELETE = "feed_delete";
        public static final String FEED_POST_ENTRY_CLICK = "feed_post_entry_click";
        public static final String FEED_POST_CLICK = "feed_post_click";
        public static final String FEED_PAGE_VIEW = "feed_page_view";
        public static final String FEED_COMMENT_DELETE = "feed_comment_delete";
        public static final String FEED_COMMENT_REPORT = "feed_comment_report";
        public static final String PARTY_CHAT_SHARE_CLICK = "party_chat_share_click";
        public static final String PARTY_SCREEN_SHARE = "party_screen_share";
        public static final String PARTY_BOTTOM_SHARE_CLICK = "party_bottom_share_click";
        public static final String PARTY_SCREEN = "party_screen";
        public static final String PARTY_DANMU = "party_danmu";
        public static final String PARTY_RECMD_ROOM_CLICK = "party_recmd_room_click";
        public static final String NEARBY_FEED_TAB_PAGE_VIEW = "nearby_feed_tab_page_view";
        public static final String LIVE_ENTRY_EXPOSE = "live_entry_expose";
        public static final String FIND_FRIENDS_CLICK = "find_friends_click";
        public static final String FOLLOWED_ROOM_AVATAR_CLICK = "followed_room_avatar_click";
        public static final String FOLLOWED_ROOM_AVATAR_EXPOSE = "followed_room_avatar_expose";
        public static final String STREET_GAME_DONE = "street_game_done";
        /**
         * The push_guid_ family has six values: entry and dialog, each with expose, open and
         * close.
         */
        public static final String PUSH_GUID_ENTRY_EXPOSE = "push_guid_entry_expose";
        public static final String PUSH_GUID_ENTRY_OPEN = "push_guid_entry_open";
        public static final String PUSH_GUID_ENTRY_CLOSE = "push_guid_entry_close";
        public static final String PUSH_GUID_DIALOG_EXPOSE = "push_guid_dialog_expose";
        public static final String PUSH_GUID_DIALOG_OPEN = "push_guid_dialog_open";
        public static final String PUSH_GUID_DIALOG_CLOSE = "push_guid_dialog_close";
        /**
         * The call_limit_ trio ends in msg_vip, dialog_vip and dialog_cancel.
         */
        public static final String CALL_LIMIT_MSG_VIP = "call_limit_msg_vip";
        public static final String CALL_LIMIT_DIALOG_VIP = "call_limit_dialog_vip";
        public static final String CALL_LIMIT_DIALOG_CANCEL = "call_limit_dialog_cancel";
        /**
         * Movie values are live_list_movie_entry plus the movie_ family from movie_list_item_click
         * to movie_duration. cinema is a single word with no prefix.
         */
        public static final String LIVE_LIST_MOVIE_ENTRY = "live_list_movie_entry";
        public static final String MOVIE_LIST_ITEM_CLICK = "movie_list_item_click";
        public static final String MOVIE_PRE_LIST_CLICK = "movie_pre_list_click";
        public static final String MOVIE_ONLINE_CLICK = "movie_online_click";
        public static final String MOVIE_PLAY = "movie_play";
        public static final String MOVIE_SYNC = "movie_sync";
        public static final String MOVIE_SHARE = "movie_share";
        public static final String MOVIE_DURATION = "movie_duration";
        public static final String VOICE_MATCH_ZERO = "voice_match_zero";
        public static final String ASSISTANT_MSG_PAGE_VIEW = "assistant_msg_page_view";
        public static final String CINEMA = "cinema";
        public static final String ONLINE_REWARD_GUIDE = "online_reward_guide";
        public static final String ONLINE_REWARD_TO_PLAYMARKET = "online_reward_to_playmarket";
        public static final String VOICE_RECORD_QUIT = "voice_record_quit";
        /**
         * The room_voice_ family has request, accept, refuse, quit and invite. room_oprate_voice
         * further down sends that exact string and does not share this prefix.
         */
        public static final String ROOM_VOICE_REQUEST = "room_voice_request";
        public static final String ROOM_VOICE_ACCEPT = "room_voice_accept";
        public static final String ROOM_VOICE_REFUSE = "room_voice_refuse";
        public static final String ROOM_VOICE_QUIT = "room_voice_quit";
        public static final String ROOM_VOICE_INVITE = "room_voice_invite";
        public static final String WEB_GAME_CARD_CLICK = "web_game_card_click";
        public static final String ADD_LOCATION = "add_location";
        public static final String SHOW_MESSAGE_CLICK = "show_message_click";
        public static final String QUIT_LIVE_ROOM = "quit_live_room";
        /**
         * Both this value and post_on_forum_success start with post_on_forum, but only the success
         * value follows that with an underscore.
         */
        public static final String POST_ON_FORUMT_FAILED = "post_on_forumt_failed";
        /**
         * The group_notice_message_ trio ends in in_group_chat, reject_join and agree_join.
         */
        public static final String GROUP_NOTICE_MESSAGE_IN_GROUP_CHAT = "group_notice_message_in_group_chat";
        public static final String GROUP_NOTICE_MESSAGE_REJECT_JOIN = "group_notice_message_reject_join";
        public static final String GROUP_NOTICE_MESSAGE_AGREE_JOIN = "group_notice_message_agree_join";
        /**
         * This is the one event name the shown EventTracker sends itself, from its constructor.
         */
        public static final String APP_START = "app_start";
        public static final String FIND_FRIENDS_TOP_AVATAR_EXPOSE = "find_friends_top_avatar_expose";
        public static final String LIVE_TOP_BANNER_CLICK = "live_top_banner_click";
        /**
         * The h5_share_ values are show_user_card, click_profile and click_follow, with
         * top_right_banner_click declared between them.
         */
        public static final String H5_SHARE_SHOW_USER_CARD = "h5_share_show_user_card";
        public static final String H5_SHARE_CLICK_PROFILE = "h5_share_click_profile";
        public static final String TOP_RIGHT_BANNER_CLICK = "top_right_banner_click";
        public static final String H5_SHARE_CLICK_FOLLOW = "h5_share_click_follow";
        public static final String FORUM_MEMBERS_PAGE_VIEW = "forum_members_page_view";
        public static final String UNFOLLOW = "unfollow";
        /**
         * room_banner2_click differs from room_banner_click only by the digit; the two exist as
         * separate values.
         */
        public static final String ROOM_BANNER2_CLICK = "room_banner2_click";
        public static final String CREATE_GROUP = "create_group";
        public static final String DISSOLVE_FAMILY = "dissolve_family";
        /**
         * The street values are start_street_game, street_game_done, street_im_dialog,
         * street_goto_im and on_street, which put street in different positions.
         */
        public static final String START_STREET_GAME = "start_street_game";
        /**
         * topic_create, topic_feed_view, topic_feed_click and topic_recommend_click share topic_.
         * SourcePage.TOPIC is the separate string "topic".
         */
        public static final String TOPIC_CREATE = "topic_create";
        public static final String STREET_IM_DIALOG = "street_im_dialog";
        public static final String AUTH_PAGE_CLOSE = "auth_page_close";
        public static final String TOPIC_FEED_VIEW = "topic_feed_view";
        public static final String STREET_GOTO_IM = "street_goto_im";
        public static final String TOPIC_FEED_CLICK = "topic_feed_click";
        public static final String IM_SEND_TRUTH = "im_send_truth";
        /**
         * start_game, game_close and start_game_close are three separate values, and equality
         * against one never matches the others.
         */
        public static final String START_GAME = "start_game";
        public static final String TOPIC_RECOMMEND_CLICK = "topic_recommend_click";
        public static final String IM_SEND_DARE = "im_send_dare";
        public static final String GAME_CLOSE = "game_close";
        public static final String IM_SEND_TACIT = "im_send_tacit";
        public static final String SNATCH_PACKET = "snatch_packet";
        public static final String ROLE_IMAGE_CLICK = "role_image_click";
        public static final String START_GAME_CLOSE = "start_game_close";
        public static final String ON_STREET = "on_street";
        public static final String FEED_AD_CLICK = "feed_ad_click";
        public static final String GROUP_RANK_PAGE_VIEW = "group_rank_page_view";
        public static final String GROUP_INTRODUCE_PAGE_VIEW = "group_introduce_page_view";
        public static final String LIVE_ROOMS_PAGE_VIEW = "live_rooms_page_view";
        public static final String ROOM_OPRATE_VOICE = "room_oprate_voice";
        public static final String IM_SEARCH = "im_search";
        public static final String VISITOR_PAGE_VIEW = "visitor_page_view";
        public static final String KICK_GROUP_MEMBER = "kick_group_member";
    }

    /**
     * Each LEVEL_n constant equals n, from 1 to 6; there is no zero value.
     */
    public static class Level {
        public static final int LEVEL_1 = 1;
        public static final int LEVEL_2 = 2;
        public static final int LEVEL_3 = 3;
        public static final int LEVEL_4 = 4;
        public static final int LEVEL_5 = 5;
        public static final int LEVEL_6 = 6;
    }

    /**
     * Each TIER_n constant equals n, from 1 to 3.
     */
    public static class Tier {
        public static final int TIER_1 = 1;
        public static final int TIER_2 = 2;
        public static final int TIER_3 = 3;
    }

    /**
     * Each CATEGORY_n constant equals n for every n from 1 to 13, so a loop from CATEGORY_1 to
     * CATEGORY_13 visits every value.
     */
    public static class Category {
        public static final int CATEGORY_1 = 1;
        public static final int CATEGORY_2 = 2;
        public static final int CATEGORY_3 = 3;
        public static final int CATEGORY_4 = 4;
        public static final int CATEGORY_5 = 5;
        public static final int CATEGORY_6 = 6;
        public static final int CATEGORY_7 = 7;
        public static final int CATEGORY_8 = 8;
        public static final int CATEGORY_9 = 9;
        public static final int CATEGORY_10 = 10;
        public static final int CATEGORY_11 = 11;
        public static final int CATEGORY_12 = 12;
        public static final int CATEGORY_13 = 13;
    }

    /**
     * Each STATUS_n constant equals n. The set is 1 to 10 plus 12, with no constant for 11.
     */
    public static class Status {
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
        public static final int STATUS_6 = 6;
        public static final int STATUS_7 = 7;
        public static final int STATUS_8 = 8;
        public static final int STATUS_9 = 9;
        public static final int STATUS_10 = 10;
        public static final int STATUS_12 = 12;
    }

    /**
     * ZERO is 0 and ONE is 1, the only two values this holder offers.
     */
    public static class Toggle {
        public static final int ZERO = 0;
        public static final int ONE = 1;
    }

    /**
     * FIRST is 1 and SECOND is 2. Used directly as an array index, FIRST selects the second
     * element, so subtract one for zero-based access.
     */
    public static class Choice {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
    }

}
