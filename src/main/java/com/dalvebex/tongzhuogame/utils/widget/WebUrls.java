package com.dalvebex.tongzhuogame.utils.widget;

import android.net.Uri;

import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

/**
 * Static builders for web page addresses; not instantiable.
 */
public final class WebUrls {
    private WebUrls() {
    }

    /**
     * Each template takes a host prefix as its first %s, followed by any query values in the order
     * they appear.
     */
    interface UrlTemplates {
        String cpRelationShowPage = "%s/activity/CPRelationShow.html";
        String blockShowLivePage = "%s/activity/BlockShowLive.html";
        String entrySpecialEffectsPage = "%s/activity/EntrySpecialEffects.html";
        String familyFaqPage = "%s/app/FamilyFAQ.html";
        String signMaskPage = "%s/app/SignMask-translucent.html";
        String partyRoomPage = "%s/app/PartyRoom.html";
        String affinityPage = "%s/activity/Affinity.html";
        String imChatEffectPage = "%s/activity/ImChatEffect.html";
        String mallPage = "%s/activity/Mall.html";
        String superCubePage = "%s/activity/SuperCube.html";
        String vipChargePage = "%s/vip/charge";
        String muyuRankPage = "%s/activity/MuyuRank.html";
        String moodFishPage = "%s/activity/MoodFish.html";
        String cpCoinsPage = "%s/activity/CpCoinsPage.html";
        /**
         * The ai_id value is inserted as given, without encoding.
         */
        String aiChallengePage = "%s/app/AIChallenge.html?ai_id=%s";
        String aiListPage = "%s/app/AIList.html";
        String liveShareIndexPage = "%s/activity/live_share_index.html?room_id=%s";
        String chatRoomSharePage = "%s/share/chatRoom?room_id=%s"; // 陪聊房间
        String partyRoomSharePage = "%s/share/partyRoom?room_id=%s"; // 派对房
        String gameRoomSharePage = "%s/share/gameRoom?room_id=%s"; // 游戏房
        String groupSharePage = "%s/activity/group-share.html?group_id=%s&uid=%s";
        /**
         * Five placeholders: host, uid, username, avatar_url, id, filled in that order.
         */
        String inviteFriendsPage = "%s/share/inviteFriends?uid=%s&username=%s&avatar_url=%s&id=%s";
        String dressPage = "%s/dress";
        String myVipPage = "%s/app/myVipPage.html";
        String playMarketPage = "%s/app/PlayMarket.html?uid=%s&token=%s&task=1";
        String playMarketUpgradePage = "%s/app/PlayMarket.html?upgrade_reward=1";
        /**
         * Six placeholders in the order host, uid, token, username, avatar_url, to_uid; callers
         * must pass arguments in exactly this order.
         */
        String giftRankPage = "%s/gift_rank?uid=%s&token=%s&username=%s&avatar_url=%s&to_uid=%s";
        /**
         * The room id comes before uid here, unlike giftRankPage, so the argument order differs
         * between the two.
         */
        String roomGiftRankPage = "%s/room_gift_rank?room_id=%s&uid=%s&token=%s&username=%s&avatar_url=%s";
        String visitorRecordPage = "%s/visitor-record";
        String chargePage = "%s/charge";
        String gameActivityPage = "%s/game-activity";
        String homeListPage = "%s/activity/home-list.html";
        String achievementPage = "%s/achievement?uid=%s&token=%s";
        String chatRoomRulePage = "%s/rule/chatRoom";
        String discussionGroupPage = "%s/share/discussionGroup?post_id=%s";
        String coinPage = "%s/coin";
        String withdrawalsPage = "%s/activity/withdrawals.html";
        String myCharmValuePage = "%s/activity/mycharmvalue.html";
        /**
         * siteUrl and inviteFriendsDebugUrl are complete addresses, not templates, and have no
         * placeholders.
         */
        String siteUrl = "https://home.example";
        String inviteFriendsDebugUrl = "http://debug.web.decoration.app.example/share/inviteFriends";
        String livePkPage = "%s/activity/livePK";
        String cpAdvertisementLetterPage = "%s/activity/CPAdvertisementLetter.html";
    }

    public static String affinityUrl() {
        return String.format(UrlTemplates.affinityPage, "https://web.activity.app.example");
    }

    public static String vipChargeUrl() {
        return String.format(UrlTemplates.vipChargePage, "https://web.decoration.app.example/user");
    }

    public static String myVipPageUrl() {
        return String.format(UrlTemplates.myVipPage, "https://web.activity.app.example");
    }

    public static String visitorRecordUrl() {
        return String.format(UrlTemplates.visitorRecordPage, "https://web.decoration.app.example/user");
    }

    public static String livePkUrl() {
        return String.format(UrlTemplates.livePkPage, "https://web.decoration.app.example");
    }

    /**
     * The token is inserted without urlEncode, unlike roomGiftRankUrl and achievementUrl.
     */
    public static String playMarketUrl(long uid, String token) {
        return String.format(UrlTemplates.playMarketPage, "https://web.activity.app.example", uid, token);
    }

    /**
     * The token, name and avatar are encoded so that reserved characters such as & or = cannot
     * break the query string. The room id and uid are numbers and go in as they are.
     */
    public static String roomGiftRankUrl(long roomId, String token) {
        return String.format(UrlTemplates.roomGiftRankPage, "https://web.decoration.app.example/user", roomId,
                AppLike.selfUid(), WebUrls.urlEncode(token), WebUrls.urlEncode(AppLike.selfName()),
                WebUrls.urlEncode(AppLike.selfAvatar()));
    }

    public static String homeListUrl() {
        return String.format(UrlTemplates.homeListPage, "https://web.activity.app.example");
    }

    public static String coinUrl() {
        return String.format(UrlTemplates.coinPage, "https://web.decoration.app.example");
    }

    public static String cpCoinsPageUrl() {
        return String.format(UrlTemplates.cpCoinsPage, "https://web.activity.app.example");
    }

    public static String dressUrl() {
        return String.format(UrlTemplates.dressPage, "https://web.decoration.app.example/user");
    }

    public static String familyFaqUrl() {
        return String.format(UrlTemplates.familyFaqPage, "https://web.activity.app.example");
    }

    // 游戏活动界面
    public static String gameActivityUrl() {
        return String.format(UrlTemplates.gameActivityPage, "https://web.decoration.app.example");
    }

    public static String imChatEffectUrl() {
        return String.format(UrlTemplates.imChatEffectPage, "https://web.activity.app.example");
    }

    public static String cpAdvertisementLetterUrl() {
        return String.format(UrlTemplates.cpAdvertisementLetterPage, "https://web.activity.app.example");
    }

    public static String entrySpecialEffectsUrl() {
        return String.format(UrlTemplates.entrySpecialEffectsPage, "https://web.activity.app.example");
    }

    public static String partyRoomUrl() {
        return String.format(UrlTemplates.partyRoomPage, "https://web.activity.app.example");
    }

    // 陪聊房规则
    public static String chatRoomRuleUrl() {
        return String.format(UrlTemplates.chatRoomRulePage, "https://web.decoration.app.example");
    }

    public static String mallUrl() {
        return String.format(UrlTemplates.mallPage, "https://web.activity.app.example");
    }

    public static String playMarketUpgradeUrl() {
        return String.format(UrlTemplates.playMarketUpgradePage, "https://web.activity.app.example");
    }

    public static String meetUrl() {
        // The debug and release builds point at different hosts; the choice is fixed by
        // AppConfigModule.IS_DEBUG.
        return AppConfigModule.IS_DEBUG ? "http://static-debug.oss.example/debug/multi/Meet/index.html" : "https://game-static.release.example/release/multi/Meet/index.html";
    }

    public static String meetRankUrl() {
        return AppConfigModule.IS_DEBUG ? "http://static-debug.oss.example/debug/multi/MeetRank/index.html"
                : "https://game-static.release.example/release/multi/MeetRank/index.html";
    }

    public static String muyuRankUrl() {
        return String.format(UrlTemplates.muyuRankPage, "https://web.activity.app.example");
    }

    public static String moodFishUrl() {
        return String.format(UrlTemplates.moodFishPage, "https://web.activity.app.example");
    }

    public static String cpRelationShowUrl() {
        return String.format(UrlTemplates.cpRelationShowPage, "https://web.activity.app.example");
    }

    public static String myCharmValueUrl() {
        return String.format(UrlTemplates.myCharmValuePage, "https://web.activity.app.example");
    }

    public static String withdrawalsUrl() {
        return String.format(UrlTemplates.withdrawalsPage, "https://web.activity.app.example");
    }

    public static String chargeUrl() {
        return String.format(UrlTemplates.chargePage, "https://web.recharge.app.example/user");
    }

    public static String signMaskUrl() {
        return String.format(UrlTemplates.signMaskPage, "https://web.activity.app.example");
    }

    public static String blockShowLiveUrl() {
        return String.format(UrlTemplates.blockShowLivePage, "https://web.activity.app.example");
    }

    public static String superCubeUrl() {
        return String.format(UrlTemplates.superCubePage, "https://web.activity.app.example");
    }

    /**
     * The viewer's identity comes from AppLike, and to_uid is taken from user, so user must be
     * non-null.
     */
    public static String giftRankUrl(String token, UserInfoModel user) {
        return String.format(UrlTemplates.giftRankPage, "https://web.decoration.app.example/user", AppLike.selfUid(),
                WebUrls.urlEncode(token), WebUrls.urlEncode(AppLike.selfName()), WebUrls.urlEncode(AppLike.selfAvatar()),
                user.uid());
    }

    /**
     * The postId is inserted unencoded.
     */
    public static String discussionGroupUrl(String postId) {
        return String.format(UrlTemplates.discussionGroupPage, "https://web.decoration.app.example", postId);
    }

    public static String aiListUrl() {
        return String.format(UrlTemplates.aiListPage, "https://web.activity.app.example");
    }

    /**
     * The token is read from AppLike at call time rather than passed in.
     */
    public static String achievementUrl() {
        return String.format(UrlTemplates.achievementPage, "https://web.decoration.app.example/user", AppLike.selfUid(),
                WebUrls.urlEncode(AppLike.token()));
    }

    /**
     * Percent-encodes with Uri.encode, so for example "a b&c" becomes "a%20b%26c".
     */
    public static String urlEncode(String s) {
        return Uri.encode(s);
    }

    public static String aiChallengeUrl(String aiId) {
        return String.format(UrlTemplates.aiChallengePage, "https://web.activity.app.example", aiId);
    }

    /**
     * The siteUrlFor* methods ignore their argument and always return siteUrl.
     */
    public static String siteUrlForUid(long uid) {
        return UrlTemplates.siteUrl;
    }

    public static String siteUrlForUserInfo(UserInfoModel user) {
        return UrlTemplates.siteUrl;
    }

    public static String siteUrlForRoomId(long roomId) {
        return UrlTemplates.siteUrl;
    }

    public static String siteUrlForGroupId(long groupId) {
        return UrlTemplates.siteUrl;
    }

    public static String siteUrlForShareId(long shareId) {
        return UrlTemplates.siteUrl;
    }

    public static String siteUrlForGift(long giftId) {
        return UrlTemplates.siteUrl;
    }
}
