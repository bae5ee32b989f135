/*
 * Builds the URLs of web pages opened from the app by joining a base address with a path. site
 * reads the base from a JVM system property, falling back to a default from AppConfigModule, and
 * appends a section path such as "activity" or "decoration/user". Each page method passes that
 * string as the first argument of a String.format template from UrlTemplates, filling any later
 * placeholders with room ids, the current user's uid, or URL-encoded tokens, names and avatars
 * read from AppLike. Because site reads the property on every call, a change to it shows up in the
 * next URL built.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.net.Uri;

import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

public final class WebUrls {
    private WebUrls() {
    }

    /** A page of the web sites, which the backend of the base-URL setting serves under the site's name. */
    public static String site(String path) {
        // Plain concatenation: nothing is inserted between base and path, so for a base value B,
        // site("activity") is exactly B followed by "activity".
        return System.getProperty(AppConfigModule.API_BASE_URL_PROPERTY, AppConfigModule.DEFAULT_API_BASE_URL) + path;
    }

    /**
     * The page methods pass a site(...) result as the first format argument, so the first %s
     * receives the base-plus-section string and any further %s slots take the remaining arguments
     * in order. Per String.format, surplus arguments are ignored while too few throw
     * MissingFormatArgumentException.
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
        String aiChallengePage = "%s/app/AIChallenge.html?ai_id=%s";
        String aiListPage = "%s/app/AIList.html";
        String liveShareIndexPage = "%s/activity/live_share_index.html?room_id=%s";
        String chatRoomSharePage = "%s/share/chatRoom?room_id=%s"; // 陪聊房间
        String partyRoomSharePage = "%s/share/partyRoom?room_id=%s"; // 派对房
        String gameRoomSharePage = "%s/share/gameRoom?room_id=%s"; // 游戏房
        String groupSharePage = "%s/activity/group-share.html?group_id=%s&uid=%s";
        String inviteFriendsPage = "%s/share/inviteFriends?uid=%s&username=%s&avatar_url=%s&id=%s";
        String dressPage = "%s/dress";
        String myVipPage = "%s/app/myVipPage.html";
        String playMarketPage = "%s/app/PlayMarket.html?uid=%s&token=%s&task=1";
        String playMarketUpgradePage = "%s/app/PlayMarket.html?upgrade_reward=1";
        String giftRankPage = "%s/gift_rank?uid=%s&token=%s&username=%s&avatar_url=%s&to_uid=%s";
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
         * siteUrl and inviteFriendsDebugUrl are paths on the backend (see site), not templates, and
         * have no placeholders.
         */
        String siteUrl = "home";
        String inviteFriendsDebugUrl = "debug.decoration/share/inviteFriends";
        String livePkPage = "%s/activity/livePK";
        String cpAdvertisementLetterPage = "%s/activity/CPAdvertisementLetter.html";
    }

    /**
     * Worked example: with base B the section string is B + "activity", and the template then
     * yields B + "activity/activity/Affinity.html".
     */
    public static String affinityUrl() {
        return String.format(UrlTemplates.affinityPage, site("activity"));
    }

    /**
     * Uses the "decoration/user" section, so for base B the result is B +
     * "decoration/user/vip/charge".
     */
    public static String vipChargeUrl() {
        return String.format(UrlTemplates.vipChargePage, site("decoration/user"));
    }

    public static String myVipPageUrl() {
        return String.format(UrlTemplates.myVipPage, site("activity"));
    }

    public static String visitorRecordUrl() {
        return String.format(UrlTemplates.visitorRecordPage, site("decoration/user"));
    }

    public static String livePkUrl() {
        return String.format(UrlTemplates.livePkPage, site("decoration"));
    }

    public static String playMarketUrl(long uid, String token) {
        // uid is formatted as a decimal long and token is inserted as given, filling the two query
        // placeholders in that order; task=1 is fixed in the template.
        return String.format(UrlTemplates.playMarketPage, site("activity"), uid, token);
    }

    public static String roomGiftRankUrl(long roomId, String token) {
        // Five values follow the section: roomId, then the caller's own uid from AppLike, then the
        // token, name and avatar, each passed through urlEncode so that characters such as & or
        // spaces do not split the query string. The argument order must match room_id, uid, token,
        // username, avatar_url in the template.
        return String.format(UrlTemplates.roomGiftRankPage, site("decoration/user"), roomId,
                AppLike.selfUid(), WebUrls.urlEncode(token), WebUrls.urlEncode(AppLike.selfName()),
                WebUrls.urlEncode(AppLike.selfAvatar()));
    }

    public static String homeListUrl() {
        return String.format(UrlTemplates.homeListPage, site("activity"));
    }

    public static String coinUrl() {
        return String.format(UrlTemplates.coinPage, site("decoration"));
    }

    public static String cpCoinsPageUrl() {
        return String.format(UrlTemplates.cpCoinsPage, site("activity"));
    }

    public static String dressUrl() {
        return String.format(UrlTemplates.dressPage, site("decoration/user"));
    }

    public static String familyFaqUrl() {
        return String.format(UrlTemplates.familyFaqPage, site("activity"));
    }

    // 游戏活动界面
    public static String gameActivityUrl() {
        return String.format(UrlTemplates.gameActivityPage, site("decoration"));
    }

    public static String imChatEffectUrl() {
        return String.format(UrlTemplates.imChatEffectPage, site("activity"));
    }

    public static String cpAdvertisementLetterUrl() {
        return String.format(UrlTemplates.cpAdvertisementLetterPage, site("activity"));
    }

    public static String entrySpecialEffectsUrl() {
        return String.format(UrlTemplates.entrySpecialEffectsPage, site("activity"));
    }

    public static String partyRoomUrl() {
        return String.format(UrlTemplates.partyRoomPage, site("activity"));
    }

    // 陪聊房规则
    public static String chatRoomRuleUrl() {
        return String.format(UrlTemplates.chatRoomRulePage, site("decoration"));
    }

    public static String mallUrl() {
        return String.format(UrlTemplates.mallPage, site("activity"));
    }

    public static String playMarketUpgradeUrl() {
        return String.format(UrlTemplates.playMarketUpgradePage, site("activity"));
    }

    public static String meetUrl() {
        // No template is involved: IS_DEBUG chooses between two fixed paths, and site alone joins
        // the chosen path to the base.
        return AppConfigModule.IS_DEBUG ? site("static-debug/debug/multi/Meet/index.html") : site("game-static/release/multi/Meet/index.html");
    }

    public static String meetRankUrl() {
        return AppConfigModule.IS_DEBUG ? site("static-debug/debug/multi/MeetRank/index.html")
                : site("game-static/release/multi/MeetRank/index.html");
    }

    public static String muyuRankUrl() {
        return String.format(UrlTemplates.muyuRankPage, site("activity"));
    }

    public static String moodFishUrl() {
        return String.format(UrlTemplates.moodFishPage, site("activity"));
    }

    public static String cpRelationShowUrl() {
        return String.format(UrlTemplates.cpRelationShowPage, site("activity"));
    }

    public static String myCharmValueUrl() {
        return String.format(UrlTemplates.myCharmValuePage, site("activity"));
    }

    public static String withdrawalsUrl() {
        return String.format(UrlTemplates.withdrawalsPage, site("activity"));
    }

    public static String chargeUrl() {
        // The only page here under the "recharge/user" section; for base B the result is B +
        // "recharge/user/charge".
        return String.format(UrlTemplates.chargePage, site("recharge/user"));
    }

    public static String signMaskUrl() {
        return String.format(UrlTemplates.signMaskPage, site("activity"));
    }

    public static String blockShowLiveUrl() {
        return String.format(UrlTemplates.blockShowLivePage, site("activity"));
    }

    public static String superCubeUrl() {
        return String.format(UrlTemplates.superCubePage, site("activity"));
    }

    public static String giftRankUrl(String token, UserInfoModel user) {
        // The token is encoded here, while uid, name and avatar come from AppLike. user supplies
        // only the final to_uid slot, and since user.uid() is evaluated as an argument, a null
        // user throws NullPointerException before any formatting happens.
        return String.format(UrlTemplates.giftRankPage, site("decoration/user"), AppLike.selfUid(),
                WebUrls.urlEncode(token), WebUrls.urlEncode(AppLike.selfName()), WebUrls.urlEncode(AppLike.selfAvatar()),
                user.uid());
    }

    public static String discussionGroupUrl(String postId) {
        // postId fills the single post_id slot of the discussion page under the "decoration"
        // section.
        return String.format(UrlTemplates.discussionGroupPage, site("decoration"), postId);
    }

    public static String aiListUrl() {
        return String.format(UrlTemplates.aiListPage, site("activity"));
    }

    public static String achievementUrl() {
        // Takes no parameters: both uid and token are read from AppLike at call time. Only the
        // token is encoded, because a long formats to digits that need no escaping.
        return String.format(UrlTemplates.achievementPage, site("decoration/user"), AppLike.selfUid(),
                WebUrls.urlEncode(AppLike.token()));
    }

    public static String urlEncode(String s) {
        // Delegates to Android's Uri.encode, which percent-encodes everything except unreserved
        // characters such as letters and digits; for example, "a b" becomes "a%20b".
        return Uri.encode(s);
    }

    public static String aiChallengeUrl(String aiId) {
        return String.format(UrlTemplates.aiChallengePage, site("activity"), aiId);
    }

    public static String siteUrlForUid(long uid) {
        return site(UrlTemplates.siteUrl);
    }

    public static String siteUrlForUserInfo(UserInfoModel user) {
        return site(UrlTemplates.siteUrl);
    }

    public static String siteUrlForRoomId(long roomId) {
        return site(UrlTemplates.siteUrl);
    }

    public static String siteUrlForGroupId(long groupId) {
        return site(UrlTemplates.siteUrl);
    }

    public static String siteUrlForShareId(long shareId) {
        return site(UrlTemplates.siteUrl);
    }

    public static String siteUrlForGift(long giftId) {
        return site(UrlTemplates.siteUrl);
    }
}
