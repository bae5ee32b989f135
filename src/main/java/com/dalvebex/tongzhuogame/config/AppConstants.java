/*
 * Holds the app's fixed strings and integers in one class that can't be instantiated, grouped into
 * nested interfaces whose fields are implicitly public static final. Nothing here has behavior or
 * state. Every value is a literal constant, so Java inlines it into each class that reads it, and
 * a changed value only reaches those classes after they are recompiled. Many groups reuse the same
 * literal, such as "single" or "normal", so a received string alone does not show which group it
 * came from.
 */
package com.dalvebex.tongzhuogame.config;

/**
 * It is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Members are reached statically, as in AppConstants.GameModes.random.
 */
public final class AppConstants {
    /**
     * private the default constructor of {@link AppConstants}
     */
    private AppConstants() {

    }

    public static final String appTag = "app";
    /**
     * A fully qualified package name written as a dotted string rather than taken from a class, so
     * renaming that package does not update this value.
     */
    public static final String matissePackage = "com.dalvebex.tongzhuogame.matisse";

    /**
     * timeout in millis
     */
    public static final long timeoutMillis = 2000;

    public static final String appKey = "SHUMEI_ORGANIZATION_PLACEHOLDER";
    public static final String orgFlagKey = "smsdkshumeiorganizationflag";
    /**
     * Stored as one unbroken Base64 string on a single line, with no header, footer or line
     * breaks.
     */
    public static final String certificate = "MIIDOzCCAiOgAwIBAgIBMDANBgkqhkiG9w0BAQUFADA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wHhcNMTgwMjExMDg0NTIyWhcNMzgwMjA2MDg0NTIyWjA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCkF+2AicVKj7SaHw3dbJt3i6fkL1WfLw1WRqe8r8Cc7qJOshaqNvCzW1qRX6E5H/umtl1Uj99V07uewUFk96xY/+s/GuBnbGoSrcu3OAHDgEGuY5atZo+umIk7LufAif2VUcNGY3nWxGcig20ExO/6nAf/G3Xxo4QL8fBdPG/prOXxSvtJiPls1Qg9zzSgAH+HMCAINMsuJmzDQiTt6Me8k7YHts+jWQF7KF25plITcW1Qmy3Aw8qYjVhbHn8KTAEeuQhmM5RS6KP1Hu71q4DYOWcx44QThSbiAYwG1JQBBwM8XnBfVYMpr6Qi0owibNYoZ/S6xwfRFGB0W1HeG9WfAgMBAAGjUDBOMB0GA1UdDgQWBBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAfBgNVHSMEGDAWgBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQB5MWz1RGFG537rJCtHp+LqxR9iJSFsHiW3ZoLIAeyD0oJ69RcL2gE/TNWmE9zYUkd9TdNtXqxlNPpj1P1/+x781neWnGou/n/XFS82T5S339X3DIjHc/IqOzwnxEOKH2V0NmK9iKgx6H05Q9MMvUXFsL3QK2hDMAVY28roRiC4S1yfJJaA08DfvXZf6cVx1xfWl+ks57+3knkoWap1rjwh1RdGk5ChPbzD0AnAcWTMWRCbjuJnttlmWZnI1I6mhcQUKUEMoj8sR8m11YJ5woscYPsIle/rJOOosuMghczD1vRcg3eLUaWn1A5rsBa82RyxhiuYocEQVX59Hy6v3npT";
    public static final String certFileName = "cacert.pem";
    public static final String gameKey = "TzGame666";
    public static final String dalvebexTag = "dalvebex";
    /**
     * Written in the same PascalCase form as the Name fields of the Ids groups below.
     */
    public static final String randomGameName = "RandomGame";

    /**
     * All values are lower case. gameCard is the only multiword one, and its value uses an
     * underscore: "game_card", not "gameCard".
     */
    public interface ChannelTypes {
        String live = "live";
        String feed = "feed";
        String party = "party";
        String im = "im";
        String gameCard = "game_card";
    }

    /**
     * 动态的内容类型
     */
    public interface ContentTypes {
        /**
         * "normal" is also the value of PostTypes.normal, RoomThemes.normal and SizeTypes.normal,
         * so these constants compare equal across groups.
         */
        String normal = "normal";
        String dynamic = "dynamic";
        String game = "game";
    }

    /**
     * ad has the same value as ReportTypes.ad. postNotice follows the usual snake_case form,
     * "post_notice".
     */
    public interface PostTypes {
        String normal = "normal";
        String official = "official";   // 官方
        String ad = "ad";
        String voice = "voice";
        String post = "post";
        String postNotice = "post_notice";
    }

    /**
     * 网络类型
     */
    public interface NetworkTypes {
        String wifi = "wifi";
        /**
         * Unlike the other multiword values in this class, this one uses a hyphen, so it equals
         * "non-wifi" and never "non_wifi".
         */
        String nonWifi = "non-wifi";
    }

    /**
     * h5和native通信json方法名
     */
    public interface JsBridgeMethods {
        /**
         * Each value matches its field name exactly, in camelCase, because string comparison is
         * exact and case-sensitive.
         */
        String userCard = "userCard";
        String userInfo = "userInfo";
        String debugMode = "debugMode";
        String statistic = "statistic";
        String playAd = "playAd";
        String setBackVisible = "setBackVisible";
        String startLoading = "startLoading";
        /**
         * Same string as JsScripts.hideGameName. JsScripts.hideGameScript calls a function of this
         * name.
         */
        String hideGame = "hideGame";
        String startRecordAudio = "startRecordAudio";
        String stopRecordAudio = "stopRecordAudio";
        /**
         * This is the camelCase "matchSuccess", while RoomEvents.matchSuccess is "match_success",
         * so the two never compare equal.
         */
        String matchSuccess = "matchSuccess";
        String openAppToPage = "openAppToPage";
        String updateResult = "updateResult";
        String getLocationName = "getLocationName";
    }

    public interface OptionCodes {
        /**
         * Each field's value is the number in its name. There is no four, so the set is 0, 1, 2,
         * 3, 5 and 100.
         */
        int optionZero = 0;
        int optionOne = 1;
        int optionTwo = 2;
        int optionThree = 3;
        int optionFive = 5;
        int optionHundred = 100;
    }

    public interface LevelCodes {
        /**
         * Three contiguous values, 0 to 2, each equal to the number in its field name.
         */
        int levelZero = 0;
        int levelOne = 1;
        int levelTwo = 2;
    }

    /**
     * 游戏模式
     */
    public interface GameModes {
        /**
         * "single" is also the value of GameTypes.single, ChallengeModes.singleMode and
         * MatchModes.singleMode.
         */
        String single = "single";
        /**
         * The field can't be named double, which is a Java keyword, so it carries a Mode suffix
         * while its value stays "double".
         */
        String doubleMode = "double";
        String random = "random";
        /**
         * Joins the words of single and random with an underscore rather than using camelCase.
         */
        String singleRandom = "single_random";
    }

    /**
     * Like the other Ids and PromotionPage groups, this pairs a PascalCase name with a key made of
     * the same words in lower case, joined by underscores.
     */
    public interface KnockoutIds {
        String knockoutName = "Knockout";
        String knockoutKey = "knockout";
    }

    public interface HydzzIds {
        String hydzzName = "Hydzz";
        String hydzzKey = "hydzz";
    }

    public interface KnockoutBindCoinIds {
        String knockoutBindCoinName = "KnockoutBindCoin";
        /**
         * Worked case of the name/key pattern: KnockoutBindCoin splits into Knockout, Bind and
         * Coin, giving knockout_bind_coin.
         */
        String knockoutBindCoinKey = "knockout_bind_coin";
    }

    public interface PromotionPage0 {
        String promotionPageMore0Name = "PromotionPageMore0";
        /**
         * The trailing digit stays attached to its word, so PromotionPageMore0 becomes
         * promotion_page_more0, not promotion_page_more_0. PromotionPage1 and PromotionPage2
         * differ from this group only in that digit.
         */
        String promotionPageMore0Key = "promotion_page_more0";
    }

    public interface PromotionPage1 {
        String promotionPageMore1Name = "PromotionPageMore1";
        String promotionPageMore1Key = "promotion_page_more1";
    }

    public interface PromotionPage2 {
        String promotionPageMore2Name = "PromotionPageMore2";
        String promotionPageMore2Key = "promotion_page_more2";
    }

    /**
     * 游戏名称
     */
    public interface GameNames {
        /**
         * PascalCase names in the same form as the Name fields of the Ids groups.
         */
        String animalFight = "AnimalFight";
        String gobang = "Gobang";
        String magicBrick = "MagicBrick";
        String magicGestures = "MagicGestures";
        String raceWood = "RaceWood";
    }

    /**
     * 广告来源
     */
    public interface AdSource {
        String advert = "advert";
    }

    /**
     * 房间主题
     */
    public interface RoomThemes {
        /**
         * Multiword themes use snake_case, as pinkRabbit does with "pink_rabbit".
         */
        String normal = "normal";
        String cp = "cp";
        String gold = "gold";
        String poke = "poke";
        String pool = "pool";
        String dog = "dog";
        String driver = "driver";
        String pinkRabbit = "pink_rabbit";
        String snowDream = "snow_dream";
        String star = "star";
    }

    public interface ProcessNames {
        /**
         * Each value begins with a colon. In an Android manifest that form names a process private
         * to the app, and the full process name at run time is the package name followed by this
         * suffix.
         */
        String remoteserver = ":remoteserver";
        String danmuProcess = ":danmu";
        String webcore = ":webcore";
        String sysweb = ":sysweb";
    }

    /**
     * 游戏类型
     */
    public interface GameTypes {
        String pay = "pay";
        /**
         * Same value as GameModes.single, so a "single" string is ambiguous between game types and
         * modes.
         */
        String single = "single";          // 单机游戏
        String fight = "fight";            // 对抗游戏
        /**
         * Equal to ChallengeModes.collaborationMode and RoomEvents.collaboration. fight above
         * likewise equals ChallengeModes.fightMode and RoomEvents.fight.
         */
        String collaboration = "collaboration"; // 协作
        /**
         * The only multiword game type, joined with an underscore.
         */
        String clawDoll = "claw_doll";     // 抓娃娃
    }

    public interface SizeTypes {
        String normal = "normal";
        String big = "big";
        String huge = "huge";
    }

    /**
     * 举报类型
     */
    public interface ReportTypes {
        /**
         * Six values. ad and other repeat PostTypes.ad and ReportReasons.other.
         */
        String harass = "harass";
        String abuse = "abuse";
        String cheat = "cheat";
        String ad = "ad";
        String other = "other";
        String politics = "politics";
    }

    public interface DrawStates {
        /**
         * Exactly two states, with the negative one spelled "not_draw".
         */
        String draw = "draw";
        String notDraw = "not_draw";
    }

    public interface TypeCodes {
        /**
         * Each value equals the number in its name. 16 and 18 to 20 are absent, and 11 to 14, 17,
         * 21 and 22 also appear in EventCodes, so an int alone does not show which set it belongs
         * to.
         */
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code17 = 17;
        int code21 = 21;
        int code22 = 22;
    }

    public interface EventCodes {
        /**
         * Each value equals the number in its name. They run from 11 to 47, leaving out 15 and 24.
         */
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code28 = 28;
        int code29 = 29;
        int code30 = 30;
        int code31 = 31;
        int code32 = 32;
        int code33 = 33;
        int code34 = 34;
        int code35 = 35;
        int code36 = 36;
        int code37 = 37;
        int code38 = 38;
        int code39 = 39;
        int code40 = 40;
        int code41 = 41;
        int code42 = 42;
        int code43 = 43;
        int code44 = 44;
        int code45 = 45;
        int code46 = 46;
        int code47 = 47;
    }

    public interface ShareSource {
        /**
         * Same string as FeedTabs.share.
         */
        String share = "share";
    }

    /**
     * 房间消息类型
     */
    public interface RoomEvents {
        /**
         * Each value is matched as an exact lower-case snake_case string. Related events share
         * prefixes such as game_guess_word_, undercover_, challenge_, party_room_ and
         * room_gift_fight_.
         */
        String sync = "sync";
        String kick = "kick";
        String voiceUserList = "voice_user_list";
        String voiceInvite = "voice_invite";
        String voiceRequest = "voice_request";
        String voiceInviteRefuse = "voice_invite_refuse";
        String voiceInviteAccept = "voice_invite_accept";
        String voiceKick = "voice_kick";
        String voiceOff = "voice_off";
        String voiceOn = "voice_on";
        String voice = "voice";
        String voiceStar = "voice_star";
        /**
         * The rain events spell redenvelope as one word, while redEnvelopeEnd, redEnvelopeNew and
         * the others below use red_envelope, so one prefix can't match both families.
         */
        String redEnvelopeRainStart = "redenvelope_rain_start";
        String redEnvelopeRainRes = "redenvelope_rain_res";
        String redEnvelopeRainAnnouncement = "redenvelope_rain_announcement";
        String first = "first";
        String announcement = "announcement";
        String game = "game";
        String gameGuessWordNew = "game_guess_word_new";
        String gameGuessWordReady = "game_guess_word_ready";
        String gameGuessWordSpeak = "game_guess_word_speak";
        String gameGuessWordRevealWord = "game_guess_word_reveal_word";
        String gameGuessWordOrderTimeout = "game_guess_word_order_timeout";
        String gameGuessWordSkipWord = "game_guess_word_skip_word";
        String gameGuessWordGuessSuccess = "game_guess_word_guess_success";
        String gameGuessWordEnd = "game_guess_word_end";
        String gameGuessWordBreak = "game_guess_word_break";
        String gameGuessWordNobodyGuess = "game_guess_word_nobody_guess";
        String gameModeEnd = "game_mode_end";
        String gameModeStart = "game_mode_start";
        String gift = "gift";
        String gameOnline = "game_online";
        String userList = "user_list";
        String redEnvelopeEnd = "red_envelope_end";
        String redEnvelopeOvertime = "red_envelope_overtime";
        String chat = "chat";
        String meetEmoticons = "meet_emoticons";
        String leave = "leave";
        String online = "online";
        String sceneWhole = "scene_whole";
        String chatVoice = "chat_voice";
        String chatTxt = "chat_txt";
        String holidayWhole = "holiday_whole";
        String luckyGiftWhole = "lucky_gift_whole";
        String giftWhole = "gift_whole";
        String undercoverWait = "undercover_wait";
        String chatHistory = "chat_history";
        String comeBack = "come_back";
        /**
         * Same string as GameTypes.fight and ChallengeModes.fightMode. collaboration below
         * likewise equals GameTypes.collaboration.
         */
        String fight = "fight";
        String collaboration = "collaboration";
        String meetToRoomGiftWhole = "meet_to_room_gift_whole";
        String partyRoomDanmu = "party_room_danmu";
        String partyRoomNewSing = "party_room_new_sing";
        String partyRoomSnatchSingResult = "party_room_snatch_sing_result";
        String partyRoomNextSing = "party_room_next_sing";
        String partyRoomEndSing = "party_room_end_sing";
        String undercoverReady = "undercover_ready";
        String undercoverSpeaking = "undercover_speaking";
        String undercoverVoteStart = "undercover_vote_start";
        String undercoverVoting = "undercover_voting";
        String undercoverResult = "undercover_result";
        String partyRoomAudioStart = "party_room_audio_start";
        String undercoverEnd = "undercover_end";
        String undercoverBreak = "undercover_break";
        String partyRoomSingWhole = "party_room_sing_whole";
        String challengeNew = "challenge_new";
        String challengeCancel = "challenge_cancel";
        String challengeAccept = "challenge_accept";
        String challengeQuit = "challenge_quit";
        String challengeRefuse = "challenge_refuse";
        String challengeKick = "challenge_kick";
        String challengeGameStart = "challenge_game_start";
        String matchSuccess = "match_success";
        String roomEmoticons = "room_emoticons";
        String gameFightBubble = "game_fight_bubble";
        String newFollow = "new_follow";
        String follower = "follower";
        String newGiver = "new_giver";
        String firstGiver = "first_giver";
        String allSeatGiftWhole = "all_seat_gift_whole";
        String roomGiftRankChange = "room_gift_rank_change";
        String roomBackgroundUpdate = "room_background_update";
        String roomVoiceSeatUpdate = "room_voice_seat_update";
        String roomManagerUpdate = "room_manager_update";
        String roomDescriptionUpdate = "room_description_update";
        String roomPasswordUpdate = "room_password_update";
        String roomGiftFightNew = "room_gift_fight_new";
        String roomGiftFightUpdate = "room_gift_fight_update";
        String roomGiftFightEnd = "room_gift_fight_end";
        /**
         * Holds the same string as matchSuccess. Java rejects duplicate case labels, so a string
         * switch can use only one of the two as a case.
         */
        String matchSuccessAlt = "match_success";
        String matchFake = "match_fake";
        String shareGuide = "share_guide";
        String offline = "offline";
        String followGuide = "follow_guide";
        String roomEmoticonsGame = "room_emoticons_game";
        String directionalGift = "directional_gift";
        String directionalGiftText = "directional_gift_text";
        String allSeatLuckyGift = "all_seat_lucky_gift";
        String luckyGift = "lucky_gift";
        String luckyGiftResult = "lucky_gift_result";
        String star = "star";
        String streamChange = "stream_change";
        String allSeatGift = "all_seat_gift";
        String sendMultiLuckyGift = "send_multi_lucky_gift";
        String opponentChange = "opponent_change";
        String multiLuckyGift = "multi_lucky_gift";
        String closeGameFightBubble = "close_game_fight_bubble";
        String roomCommonWhole = "room_common_whole";
        String partyRoomDanmuWhole = "party_room_danmu_whole";
        String roomDiceStart = "room_dice_start";
        String roomDiceScoreUpdate = "room_dice_score_update";
        String roomDiceEnd = "room_dice_end";
        String roomLongzhuStart = "room_longzhu_start";
        String roomLongzhuEnd = "room_longzhu_end";
        String roomEnd = "room_end";
        String directionalAllSeatGiftText = "directional_all_seat_gift_text";
        String pkRankNoticeWhole = "pk_rank_notice_whole";
        String pkRankStartWhole = "pk_rank_start_whole";
        String pkRankChangeWhole = "pk_rank_change_whole";
        String roomVoiceSeatUpDown = "room_voice_seat_up_down";
        String roomLuckyCardStart = "room_lucky_card_start";
        String roomLuckyCardEnd = "room_lucky_card_end";
        String activityGiftWhole = "activity_gift_whole";
        String redEnvelopeNew = "red_envelope_new";
        String redEnvelopeStart = "red_envelope_start";
        String redEnvelopeSnatch = "red_envelope_snatch";
        String roomWarning = "room_warning";
        String startGameFight = "start_game_fight";
        String roomOnlineRewards = "room_online_rewards";     // 在线奖励
        String roomOnlineLuckyBag = "room_online_lucky_bag"; // 在线福袋
        /**
         * This start event and the update and end events after it share the room_crazy_countdown_
         * prefix and differ only in the last word.
         */
        String roomCrazyCountdownStart = "room_crazy_countdown_start";    // 疯狂倒计时开始
        String roomCrazyCountdownUpdate = "room_crazy_countdown_update";  // 疯狂倒计时更新
        String roomCrazyCountdownEnd = "room_crazy_countdown_end";        // 疯狂倒计时结束
    }

    public interface MessageCodes {
        /**
         * Fourteen contiguous values, 0 to 13, each equal to the number in its field name.
         */
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
    }

    /**
     * 用户资料信息的键
     */
    public interface UserInfoKeys {
        /**
         * Each value equals its field name in camelCase, except aiId.
         */
        String userId = "userId";
        String token = "token";
        String version = "version";
        String from = "from";
        String serverUrl = "serverUrl";
        String roomId = "roomId";
        String iconUrl = "iconUrl";
        String nickname = "nickname";
        String extra = "extra";
        String gender = "gender";
        String age = "age";
        String openMusic = "openMusic";
        String gameMode = "gameMode";
        String scene = "scene";
        /**
         * The only snake_case key in this group, so it is "ai_id" and not "aiId".
         */
        String aiId = "ai_id";
        String appVersion = "appVersion";
        String otherUid = "otherUid";
    }

    public interface RealMode {
        /**
         * The group's only value.
         */
        String real = "real";
    }

    public interface ChallengeIds {
        String challengeName = "Challenge";
        String challengeKey = "challenge";
    }

    public interface ChallengeSingleIds {
        String challengeSingleName = "ChallengeSingle";
        /**
         * The key equals ChallengeModes.challengeSingleMode, "challenge_single".
         */
        String challengeSingleKey = "challenge_single";
    }

    public interface ChallengeModes {
        String singleMode = "single";
        String collaborationMode = "collaboration";
        String challengeMode = "challenge";
        String fightMode = "fight";
        /**
         * Same value as MatchModes.multiMatchMode.
         */
        String multiMode = "multi";
        String challengeSingleMode = "challenge_single";
    }

    /**
     * 匹配模式
     */
    public interface MatchModes {
        String singleMode = "single";
        /**
         * The two-player modes all start with "double_" and differ only in the suffix: match,
         * street, invite or im.
         */
        String doubleMatchMode = "double_match";
        String doubleStreetMode = "double_street";
        String doubleInviteMode = "double_invite";
        String doubleImMode = "double_im";
        String multiMatchMode = "multi";
    }

    public interface DoudizhuIds {
        String doudizhuName = "Doudizhu";
        String doudizhuKey = "doudizhu";
    }

    public interface DollIds {
        String dollName = "Doll";
        String dollKey = "doll";
    }

    public interface TzPlatforms {
        String tzAndroid = "TzAndroid";
        String tzNative = "TzNative";
        /**
         * The only all-capitals value in this group. The others are PascalCase.
         */
        String tz = "TZ";
    }

    /**
     * 页面标识
     */
    public interface PageIds {
        /**
         * Only two page identifiers, both lower case. The second uses an underscore.
         */
        String homepage = "homepage";
        String imGameroom = "im_gameroom";
    }

    /**
     * 调用h5的js脚本
     */
    public interface JsScripts {
        /**
         * The only field here that is a bare name and not a script. It equals
         * JsBridgeMethods.hideGame, and hideGameScript calls the function of that name.
         */
        String hideGameName = "hideGame";
        /**
         * Most scripts are javascript: URLs that call a function on a TzGame object. The ones with
         * no %s take no argument.
         */
        String hideGameScript = "javascript:TzGame.hideGame()";
        String onFocusScript = "javascript:TzGame.onfocus()";
        /**
         * The %s is a String.format slot, and the argument text is inserted as-is between the
         * parentheses. For example, formatting joinSuccessScript with {"ok":1} gives
         * javascript:TzGame.joinSuccess({"ok":1}), so a plain string argument must carry its own
         * quotes.
         */
        String onMessageOutputScript = "javascript:TzGame.onMessageOutput(%s)";
        String pushFailedScript = "javascript:TzGame.pushFailed()";
        String refreshCoinsScript = "javascript:TzGame.refreshCoins()";
        String joinSuccessScript = "javascript:TzGame.joinSuccess(%s)";
        String refreshVipScript = "javascript:TzGame.refreshVip()";
        String chargeRewardResultScript = "javascript:TzGame.chargeRewardResult(%s)";
        String onGiftSendScript = "javascript:TzGame.onGiftSend(%s)";
        String shareDoneScript = "javascript:TzGame.shareDone(%s)";
        String onAdCompleteScript = "javascript:TzGame.onAdComplete(%s)";
        String onBackPressedScript = "javascript:TzGame.onBackPressed()";
        /**
         * Calls a global function rather than one on TzGame. rechargeCoinsSuccessScript does the
         * same.
         */
        String chargeVipSuccessScript = "javascript:chargeVipSuccess()";
        String chargeGameResultScript = "javascript:TzGame.chargeGameResult(%s)";
        String rechargeCoinsSuccessScript = "javascript:rechargeCoinsSuccess()";
        String becameBackgroundScript = "javascript:TzGame.becameBackground()";
        String becameForegroundScript = "javascript:TzGame.becameForeground()";
        String stopPlayVoiceScript = "javascript:TzGame.stopPlayVoice()";
        String setMusicVolumeScript = "javascript:TzGame.setMusicVolume(%s)";
        String onResumeScript = "javascript:TzGame.onResume()";
        String onPauseScript = "javascript:TzGame.onPause()";
        String onReceivedMessageScript = "javascript:TzGame.onReceivedMessage(%s)";
        String onStreetScript = "javascript:TzGame.onStreet()";
        String refreshPointsScript = "javascript:TzGame.refreshPoints()";
        String onUserSpeakScript = "javascript:TzGame.onUserSpeak(%s)";
        String refreshGoldScript = "javascript:TzGame.refreshGold()";
        /**
         * The function name carries a doudizhu_ prefix, matching DoudizhuIds.doudizhuKey, just as
         * the doll_ scripts below match DollIds.dollKey.
         */
        String doudizhuFollowingsScript = "javascript:TzGame.doudizhu_setFollowingsStatus(%s)";
        String doudizhuFriendshipsScript = "javascript:TzGame.doudizhu_setFriendshipsStatus(%s)";
        String hasFollowedScript = "javascript:TzGame.hasFollowed()";
        String dollRechargeSuccessScript = "javascript:TzGame.doll_rechargeSuccess()";
        String dollGiveDollSelectedScript = "javascript:TzGame.doll_giveDollSelected(%s)";
        String getScoreScript = "javascript:TzGame.getScore()";
    }

    /**
     * 来源
     */
    public interface FeedTabs {
        String share = "share";
        String street = "street";
        String feedFollowing = "feed_following";
        String superFeed = "super_feed";
        String feedSquare = "feed_square";
        String recommend = "recommend";
        String charmScore = "charm_score";
        String gameScore = "game_score";
        String bubble = "bubble";
        /**
         * The field can't be named default, which is a Java keyword, so it is defaultTab while its
         * value stays "default".
         */
        String defaultTab = "default";
        /**
         * Same string as dalvebexTag at the top of the class.
         */
        String dalvebex = "dalvebex";
        String gameList = "game_list";
        String roomGuide = "room_guide";
        String danmu = "danmu";
        String newUser = "new_user";
    }

    public interface StatusCodes {
        /**
         * Four contiguous values, 0 to 3, each equal to the number in its field name.
         */
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
    }

    /**
     * 举报原因
     */
    public interface ReportReasons {
        String dislike = "dislike";
        String uninterested = "uninterested";
        /**
         * The only multiword reason, joined with an underscore as "be_harassed".
         */
        String beHarassed = "be_harassed";
        String other = "other";
    }

}
