/*
 * Resolves Gson type adapters for the application's model classes by dispatching on the class
 * being requested. create erases the requested TypeToken to its raw class and tests it against 389
 * model classes in a fixed order with isAssignableFrom. On the first hit it returns that model
 * class's static typeAdapter(gson), cast to TypeAdapter<T>. When nothing matches it returns null,
 * which under Gson's TypeAdapterFactory contract tells Gson to try its next factory for that type.
 * The class holds no fields, so calls share no state and may arrive in any order; only the order
 * of the checks decides which adapter a type receives.
 */
package com.dalvebex.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.achievement.types.AchievementNotice;
import com.dalvebex.model.achievement.types.AchievementNoticeInfo;
import com.dalvebex.model.achievement.types.AchievementRecord;
import com.dalvebex.model.achievement.AchievementScore;
import com.dalvebex.model.achievement.types.NewAchievementInfo;
import com.dalvebex.model.achievement.types.NewAllAchievement;
import com.dalvebex.model.achievement.types.UserAchievement;
import com.dalvebex.model.auth.TZToken;
import com.dalvebex.model.auth.WxUserInfo;
import com.dalvebex.model.call.CallInfo;
import com.dalvebex.model.call.CallNotice;
import com.dalvebex.model.call.CallOrder;
import com.dalvebex.model.call.CallOrderPatch;
import com.dalvebex.model.call.CallTimeInfo;
import com.dalvebex.model.challenge.WinLoseRecord;
import com.dalvebex.model.collaboration.CollaborationInfo;
import com.dalvebex.model.collaboration.CollaborationInviteInfo;
import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.common.AppStartConfig;
import com.dalvebex.model.common.AppStartPowerInfo;
import com.dalvebex.model.common.AppStartUser;
import com.dalvebex.model.common.AudioConfig;
import com.dalvebex.model.common.AuthenticationConfig;
import com.dalvebex.model.common.BannerInfo;
import com.dalvebex.model.common.BubbleMood;
import com.dalvebex.model.common.CommonUnread;
import com.dalvebex.model.common.DanmuEgg;
import com.dalvebex.model.common.DanmuStyle;
import com.dalvebex.model.common.GamePageConfig;
import com.dalvebex.model.common.GamePageEntryConfig;
import com.dalvebex.model.common.GameTabConfig;
import com.dalvebex.model.common.HomeBackgroundInfo;
import com.dalvebex.model.common.HomeDialogData;
import com.dalvebex.model.common.HomeThemeInfo;
import com.dalvebex.model.common.ImAnswerInfo;
import com.dalvebex.model.common.ImQuestionInfo;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.model.common.LiveBgConfig;
import com.dalvebex.model.common.LiveConfig;
import com.dalvebex.model.common.LiveDanmuIcon;
import com.dalvebex.model.common.LiveEndReward;
import com.dalvebex.model.common.LiveEndRewardInfo;
import com.dalvebex.model.common.LiveEndRewardResult;
import com.dalvebex.model.common.LiveEndRewardType;
import com.dalvebex.model.common.LiveRewardInfo;
import com.dalvebex.model.common.LiveRewardType;
import com.dalvebex.model.common.LiveTitleConfig;
import com.dalvebex.model.common.LogConfig;
import com.dalvebex.model.common.OperationDanMu;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.common.PartyConfig;
import com.dalvebex.model.common.PersonalImageInfo;
import com.dalvebex.model.common.PayDanmuParam;
import com.dalvebex.model.common.PullConfig;
import com.dalvebex.model.common.PushConfig;
import com.dalvebex.model.common.RedenvelopTipInfo;
import com.dalvebex.model.common.RoomGuideConfig;
import com.dalvebex.model.common.TabAdInfo;
import com.dalvebex.model.common.TabFindingInfo;
import com.dalvebex.model.common.TokenInfo;
import com.dalvebex.model.common.VersionData;
import com.dalvebex.model.common.VersionInfo;
import com.dalvebex.model.common.WeshineData;
import com.dalvebex.model.common.WeshineGifInfo;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.model.common.YesterdayStarUser;
import com.dalvebex.model.common.YzhContractInfo;
import com.dalvebex.model.common.YzhIdcardInfo;
import com.dalvebex.model.common.YzhInfo;
import com.dalvebex.model.contact.types.ContactInfo;
import com.dalvebex.model.contact.types.ContactUser;
import com.dalvebex.model.contact.types.ContactsBody;
import com.dalvebex.model.contact.types.PagedContactFriends;
import com.dalvebex.model.count_limit.types.CountLimitResult;
import com.dalvebex.model.discussion_group.DiscussionComment;
import com.dalvebex.model.discussion_group.DiscussionGroupInfo;
import com.dalvebex.model.discussion_group.DiscussionGroupMemberInfo;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.model.discussion_group.DiscussionRewardMemberInfo;
import com.dalvebex.model.discussion_group.PageComments;
import com.dalvebex.model.discussion_group.PageMembers;
import com.dalvebex.model.discussion_group.PagePosts;
import com.dalvebex.model.discussion_group.PageRewardMembers;
import com.dalvebex.model.discussion_group.PagedPostInfo;
import com.dalvebex.model.discussion_group.PostPicInfo;
import com.dalvebex.model.discussion_group.RewardInfo;
import com.dalvebex.model.discussion_group.VoteInfo;
import com.dalvebex.model.discussion_group.VoteResult;
import com.dalvebex.model.doll.GiveDollInfo;
import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.model.emoticon.Emoticon;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.emoticon.EmoticonPackage;
import com.dalvebex.model.feed.CommentUser;
import com.dalvebex.model.feed.FeedBorderInfo;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.model.feed.FeedCountInfo;
import com.dalvebex.model.feed.FeedDetailInfo;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.feed.FeedGift;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.FeedVoiceRecognizeResult;
import com.dalvebex.model.feed.FeedsCount;
import com.dalvebex.model.feed.GifInfo;
import com.dalvebex.model.feed.RecommendRoomInfo;
import com.dalvebex.model.feed.RecommendRoomItem;
import com.dalvebex.model.feed.SearchTagResult;
import com.dalvebex.model.feed.SomeoneFeeds;
import com.dalvebex.model.feed.SuperFeedLeftCount;
import com.dalvebex.model.feed.TagFeedResult;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.fights.FightInfo;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.GameNoticeInfo;
import com.dalvebex.model.flashimage.FlashImageInfo;
import com.dalvebex.model.game.GameChallengePatch;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInvitationInfo;
import com.dalvebex.model.game.GameLevelInfo;
import com.dalvebex.model.game.GameLockResult;
import com.dalvebex.model.game.GameMultiResult;
import com.dalvebex.model.game.GamePatchInfo;
import com.dalvebex.model.game.GameRankData;
import com.dalvebex.model.game.GameRankInfo;
import com.dalvebex.model.game.GameResultInfo;
import com.dalvebex.model.game.GameRoomInfo;
import com.dalvebex.model.game.GameUpdateTimestamp;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMDoudizhuUser;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.game.MiniCardGameInfo;
import com.dalvebex.model.game.MultiResultData;
import com.dalvebex.model.game.PageGameInfo;
import com.dalvebex.model.game.PromotionGame;
import com.dalvebex.model.game.challenge.ChallengeScore;
import com.dalvebex.model.game.challenge.GameChallengeRecord;
import com.dalvebex.model.game.challenge.GameChallengeSingleNext;
import com.dalvebex.model.game.challenge.GameChallengeSingleRecord;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.types.CollaborationPersonalItemData;
import com.dalvebex.model.game.types.CollaborationPersonalItemInfo;
import com.dalvebex.model.game.types.CollaborationTotalItemData;
import com.dalvebex.model.game.types.CollaborationTotalRankInfo;
import com.dalvebex.model.game.types.GameServerParam;
import com.dalvebex.model.game.types.LevelResult;
import com.dalvebex.model.game.types.RankItemData;
import com.dalvebex.model.game.types.SelfScoreData;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.model.game.types.TotalRankInfo;
import com.dalvebex.model.game.types.TotalRankItemData;
import com.dalvebex.model.game.types.TotalRankItemMapper;
import com.dalvebex.model.game.types.UserTalent;
import com.dalvebex.model.game_live.AgoraTokenInfo;
import com.dalvebex.model.game_live.AllSeatLuckyGiftResult;
import com.dalvebex.model.game_live.ChatInfo;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.EmoticonsGame;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.GameAmongSchool;
import com.dalvebex.model.game_live.GuessWordPlayer;
import com.dalvebex.model.game_live.LiveCheckResult;
import com.dalvebex.model.game_live.LivePartyThemeInfo;
import com.dalvebex.model.game_live.LuckyBagInfo;
import com.dalvebex.model.game_live.MarketInfo;
import com.dalvebex.model.game_live.MyLiveInfo;
import com.dalvebex.model.game_live.OftenOnLookResult;
import com.dalvebex.model.game_live.PartyGameRoomInfo;
import com.dalvebex.model.game_live.PartySongSnatchResult;
import com.dalvebex.model.game_live.PartyUserInfo;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.PatchSeatParams;
import com.dalvebex.model.game_live.PickUpRewardInfo;
import com.dalvebex.model.game_live.PkInfo;
import com.dalvebex.model.game_live.PkRankData;
import com.dalvebex.model.game_live.RecommendTimes;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.game_live.SongRecognizeResult;
import com.dalvebex.model.game_live.Stream;
import com.dalvebex.model.game_live.WebPkInfo;
import com.dalvebex.model.game_live.WebPkPreData;
import com.dalvebex.model.game_live.WebPkStartData;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomListInfo;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftAudioInfo;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.gift.LuckyBagResultInfo;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.model.gift.LuckyGiftResult;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.gift.UserBackpackGifts;
import com.dalvebex.model.group.FamilyMemberData;
import com.dalvebex.model.group.FamilyRankUserInfo;
import com.dalvebex.model.group.FamilyRoleUser;
import com.dalvebex.model.group.GroupApplicationInfo;
import com.dalvebex.model.group.GroupApplyInfo;
import com.dalvebex.model.group.GroupApplyInnerGroupInfo;
import com.dalvebex.model.group.GroupApplyInnerUserInfo;
import com.dalvebex.model.group.GroupGame;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRankData;
import com.dalvebex.model.group.GroupRankItem;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.model.group.GroupSettingInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.group.types.PatchGroupInfo;
import com.dalvebex.model.home_meet.HomeGameFightData;
import com.dalvebex.model.home_meet.MeetInfo;
import com.dalvebex.model.home_meet.MuyuCardInfo;
import com.dalvebex.model.home_meet.MuyuConfig;
import com.dalvebex.model.home_meet.MuyuInfo;
import com.dalvebex.model.home_meet.MuyuSkinInfo;
import com.dalvebex.model.home_meet.UsingMuyuSkin;
import com.dalvebex.model.invite.InviteInfo;
import com.dalvebex.model.invite.InviteInfoNew;
import com.dalvebex.model.invite.InviteResult;
import com.dalvebex.model.knockout.KnockoutCompetitionsPatch;
import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.model.knockout.types.CompetitionResult;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.model.knockout.types.Lottery;
import com.dalvebex.model.knockout.types.PrizeRankData;
import com.dalvebex.model.knockout.types.ReviveCardCount;
import com.dalvebex.model.knockout.types.UserTotalPrize;
import com.dalvebex.model.knockout.types.UserWeekPrize;
import com.dalvebex.model.knockout.types.WeekPrizeRankData;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.legacy_user.money.PagedPointRecords;
import com.dalvebex.model.legacy_user.money.PointRecord;
import com.dalvebex.model.match.MatchInfo;
import com.dalvebex.model.minicard.MiniCardInfo;
import com.dalvebex.model.privilege.types.DanmuResponseLeftCount;
import com.dalvebex.model.privilege.types.MatchCard;
import com.dalvebex.model.privilege.types.MatchFilterLeftCount;
import com.dalvebex.model.privilege.types.MatchRandomLeftCount;
import com.dalvebex.model.privilege.types.MatchTask;
import com.dalvebex.model.privilege.types.PayDanmuLeftCount;
import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.model.prop.ToolInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchList;
import com.dalvebex.model.red_envelopes.RedEnvelopesConfig;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesSnatchResult;
import com.dalvebex.model.red_envelopes.SnatchInfo;
import com.dalvebex.model.statistic.BubbleExposeInfo;
import com.dalvebex.model.statistic.DiscussionGroupExposeInfo;
import com.dalvebex.model.statistic.FeedExposeInfo;
import com.dalvebex.model.statistic.GameExposeInfo;
import com.dalvebex.model.statistic.LiveExposeInfo;
import com.dalvebex.model.statistic.RecommendExposeInfo;
import com.dalvebex.model.statistic.VoiceExposeInfo;
import com.dalvebex.model.statistic.types.GameRecord;
import com.dalvebex.model.statistic.types.GameRecordBody;
import com.dalvebex.model.statistic.types.IMRecord;
import com.dalvebex.model.statistic.types.IMRecords;
import com.dalvebex.model.url.WeiboUrlShortenResult;
import com.dalvebex.model.user_info.AICardInfo;
import com.dalvebex.model.user_info.AIGameInfo;
import com.dalvebex.model.user_info.AiResponse;
import com.dalvebex.model.user_info.AiResponseInfo;
import com.dalvebex.model.user_info.AllImSkinInfo;
import com.dalvebex.model.user_info.CharmInfo;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.CpUserInfo;
import com.dalvebex.model.user_info.FirstCoinInfo;
import com.dalvebex.model.user_info.FirstCoinProduct;
import com.dalvebex.model.user_info.IMExtraInfo;
import com.dalvebex.model.user_info.ImEffectInfo;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.ImpressionCoinsConfig;
import com.dalvebex.model.user_info.ImpressionConfig;
import com.dalvebex.model.user_info.LiveEffectInfo;
import com.dalvebex.model.user_info.RecommendedUser;
import com.dalvebex.model.user_info.RenameCardCount;
import com.dalvebex.model.user_info.RenameCardInfo;
import com.dalvebex.model.user_info.RenameInfo;
import com.dalvebex.model.user_info.RenameRecord;
import com.dalvebex.model.user_info.RoomGuideUser;
import com.dalvebex.model.user_info.TaxInfo;
import com.dalvebex.model.user_info.UserFamilyInfo;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.model.user_info.UserRelationApplyInfo;
import com.dalvebex.model.user_info.UserRelationData;
import com.dalvebex.model.user_info.UserRelationInfo;
import com.dalvebex.model.user_info.UserRelationLetter;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.UserRelationshipListData;
import com.dalvebex.model.user_info.UsingSkinInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.ApiNewFriendRecord;
import com.dalvebex.model.user_info.types.ApiUser;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.BubbleBasicUser;
import com.dalvebex.model.user_info.types.BubbleLocation;
import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.model.user_info.types.DressScoreData;
import com.dalvebex.model.user_info.types.FamilyData;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.FollowCountResult;
import com.dalvebex.model.user_info.types.Follower;
import com.dalvebex.model.user_info.types.FriendRequest;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.model.user_info.types.GiftRankData;
import com.dalvebex.model.user_info.types.GiftRankInfo;
import com.dalvebex.model.user_info.types.IdCardInfo;
import com.dalvebex.model.user_info.types.LatestNotice;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.user_info.types.MarriageData;
import com.dalvebex.model.user_info.types.MarriageInfo;
import com.dalvebex.model.user_info.types.MyselfSetting;
import com.dalvebex.model.user_info.types.NewFriendRecord;
import com.dalvebex.model.user_info.types.PagedApiUser;
import com.dalvebex.model.user_info.types.PagedFollowing;
import com.dalvebex.model.user_info.types.PagedNewFriendRecord;
import com.dalvebex.model.user_info.types.PagedUserExtraInfo;
import com.dalvebex.model.user_info.types.PatchSetting;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.RoomPointRankData;
import com.dalvebex.model.user_info.types.RoomPointRankDataNew;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.SelfUpdateParam;
import com.dalvebex.model.user_info.types.SkillInfo;
import com.dalvebex.model.user_info.types.UpdateFriendParam;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.model.user_info.types.UserExistenceResult;
import com.dalvebex.model.user_info.types.UserExtraInfo;
import com.dalvebex.model.user_info.types.UserPersonalImage;
import com.dalvebex.model.user_info.types.UserSetting;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.model.user_info.types.UserVerifyStatus;
import com.dalvebex.model.user_info.types.VoiceDemo;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.user_info.types.money.PayOnceOrder;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.model.user_info.types.money.WxMonthCharge;
import com.dalvebex.model.user_info.types.money.WxMonthOrder;
import com.dalvebex.model.video.MovieInfo;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.model.video.MoviePreData;
import com.dalvebex.model.video.OnMicUser;
import com.dalvebex.model.vip.VipFirstPackage;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.model.vip.VipLevelInfo;
import com.dalvebex.model.vip.VipLevelScore;
import com.dalvebex.model.visitor.VisitorInfo;

import game.dalvebex.im.types.EMBackend;
import game.dalvebex.im.types.EMCtrlArgs;
import game.dalvebex.im.types.EMRobotChoice;
import game.dalvebex.im.types.EMVisitors;
import game.dalvebex.im.types.EMWeChatExt;
import game.dalvebex.im.types.MessageDeleteBody;
import game.dalvebex.im.types.NoticeBody;
import game.dalvebex.im.types.RobotItem;
import game.dalvebex.im.types.ShowSelfInfoCardBody;
import game.dalvebex.im.types.VisitorsAttribute;

/**
 * Turns off every compiler warning for the whole class, including the unchecked conversion raised
 * by each (TypeAdapter<T>) cast in create. The narrower unchecked suppression on create states the
 * same intent at method level. The casts therefore stay quiet even if only one of the two
 * annotations is kept.
 */
@SuppressWarnings("all")
public final class AutoValueGson_ModelAutoGsonAdapterFactory extends ModelAutoGsonAdapterFactory {
    /**
     * The override check ties this signature to the one the supertype declares. If create(Gson,
     * TypeToken<T>) changes there, the build fails here. Without the check, this method would
     * quietly become a separate overload that calls made through the supertype never reach.
     */
    @Override
    @java.lang.SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Only the erased class takes part in matching, so generic arguments never influence which
        // adapter is chosen. For example, TypeToken<List<GiftInfo>> yields List, which matches
        // none of the tests, so the method returns null. Gson's built-in collection handling then
        // asks for GiftInfo on its own, and that request comes back through this method with
        // GiftInfo as the raw type.
        Class<? super T> rawType = type.getRawType();
        // X.class.isAssignableFrom(rawType) is true when rawType is X itself or any subclass or
        // implementor of X, so each test is wider than an equality check. Because every branch
        // returns at once, a requested type is served by the first listed class it is assignable
        // to. No test after that point is consulted for it.
        if (EMCtrlArgs.class.isAssignableFrom(rawType)) {
            // The cast is unchecked because of erasure: at run time nothing confirms that the
            // adapter's declared type matches T. When rawType is exactly EMCtrlArgs the two agree.
            // When rawType is a subclass of EMCtrlArgs, the caller receives the adapter declared
            // for EMCtrlArgs, since typeAdapter is looked up on the listed class and not on the
            // requested one.
            return (TypeAdapter<T>) EMCtrlArgs.typeAdapter(gson);
        }
        // Together with the test above, the first ten tests cover the classes imported from
        // game.dalvebex.im.types. That is the only package outside com.dalvebex.model that this
        // method dispatches on, and those classes sit at the front of the order for no reason the
        // matching depends on.
        if (EMVisitors.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EMVisitors.typeAdapter(gson);
        }
        // A request for a class unrelated to every model type, such as String, fails this test and
        // all the later ones, so 389 isAssignableFrom calls run before the final null. Gson keeps
        // each resolved adapter in its own per-type cache. That limits the full scan to the first
        // lookup of a given type on a given Gson instance.
        if (EMBackend.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EMBackend.typeAdapter(gson);
        }
        if (MessageDeleteBody.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MessageDeleteBody.typeAdapter(gson);
        }
        // Each static typeAdapter call receives the same Gson instance that called create. Any
        // adapter a model class builds is therefore built against the Gson configuration currently
        // resolving the type, not against a fixed global instance.
        if (EMWeChatExt.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EMWeChatExt.typeAdapter(gson);
        }
        if (NoticeBody.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NoticeBody.typeAdapter(gson);
        }
        if (VisitorsAttribute.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VisitorsAttribute.typeAdapter(gson);
        }
        if (EMRobotChoice.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EMRobotChoice.typeAdapter(gson);
        }
        if (RobotItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RobotItem.typeAdapter(gson);
        }
        if (ShowSelfInfoCardBody.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ShowSelfInfoCardBody.typeAdapter(gson);
        }
        // Every class tested from here to the end of the method belongs to com.dalvebex.model or
        // one of its subpackages. All of them except HashResult are brought in by explicit imports
        // at the top.
        if (FlashImageInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FlashImageInfo.typeAdapter(gson);
        }
        // The three collaboration-package classes are tested here. IMCollaborationInfo and the
        // Collaboration*Item and CollaborationTotalRankInfo types from the game packages are
        // different classes with their own tests further down. A match here covers them only if
        // one of them turns out to be a subtype of a class in this block.
        if (CollaborationInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CollaborationInfo.typeAdapter(gson);
        }
        if (CollaborationResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CollaborationResult.typeAdapter(gson);
        }
        if (CollaborationInviteInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CollaborationInviteInfo.typeAdapter(gson);
        }
        // The four video classes form one block. Like every block in this method, they are grouped
        // by package only to make the list easier to read; the dispatch itself depends on nothing
        // but assignability and position.
        if (MoviePreData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MoviePreData.typeAdapter(gson);
        }
        if (OnMicUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OnMicUser.typeAdapter(gson);
        }
        if (MovieListData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MovieListData.typeAdapter(gson);
        }
        if (MovieInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MovieInfo.typeAdapter(gson);
        }
        // ToolInfo is tested before PropInfo. If ToolInfo ever extended PropInfo, this order is
        // what would let it keep its own adapter; with the two swapped, it would silently receive
        // PropInfo's adapter instead.
        if (ToolInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ToolInfo.typeAdapter(gson);
        }
        if (PropInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PropInfo.typeAdapter(gson);
        }
        // The four vip classes are tested next. A new vip type added to this block keeps its own
        // adapter only if no earlier test names one of its supertypes.
        if (VipLevelInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VipLevelInfo.typeAdapter(gson);
        }
        if (VipFirstPackage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VipFirstPackage.typeAdapter(gson);
        }
        if (VipInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VipInfo.typeAdapter(gson);
        }
        if (VipLevelScore.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VipLevelScore.typeAdapter(gson);
        }
        // The 36 tests from RecommendTimes through GuessWordPlayer cover the game_live package and
        // its types subpackage. RecommendTimes is the 25th test overall, so any game_live class
        // has already passed at least 24 failed comparisons before it is reached.
        if (RecommendTimes.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RecommendTimes.typeAdapter(gson);
        }
        // LuckyBagInfo from game_live and LuckyBagResultInfo from the gift package are tested far
        // apart. Neither test affects the other unless one class is a subtype of the other.
        if (LuckyBagInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LuckyBagInfo.typeAdapter(gson);
        }
        if (AgoraTokenInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AgoraTokenInfo.typeAdapter(gson);
        }
        if (LivePartyThemeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LivePartyThemeInfo.typeAdapter(gson);
        }
        if (DanmuStyleInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DanmuStyleInfo.typeAdapter(gson);
        }
        if (SongRecognizeResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SongRecognizeResult.typeAdapter(gson);
        }
        if (AllSeatLuckyGiftResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AllSeatLuckyGiftResult.typeAdapter(gson);
        }
        // RoomListInfo, RoomSummary and RoomItem come from game_live.types and are mixed in among
        // the game_live classes themselves. Package boundaries carry no meaning for the dispatch,
        // so a class moved to another package keeps its adapter as long as its import is updated.
        if (RoomListInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomListInfo.typeAdapter(gson);
        }
        if (RoomSummary.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomSummary.typeAdapter(gson);
        }
        if (RoomItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomItem.typeAdapter(gson);
        }
        if (SeatInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SeatInfo.typeAdapter(gson);
        }
        if (WebPkStartData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WebPkStartData.typeAdapter(gson);
        }
        if (PartySongSnatchResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PartySongSnatchResult.typeAdapter(gson);
        }
        if (OftenOnLookResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OftenOnLookResult.typeAdapter(gson);
        }
        if (ShareInnerInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ShareInnerInfo.typeAdapter(gson);
        }
        if (PartyUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PartyUserInfo.typeAdapter(gson);
        }
        if (GameAmongSchool.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameAmongSchool.typeAdapter(gson);
        }
        // For example, TypeToken<RoomInfo> erases to RoomInfo, and this is the 42nd test. It is
        // reached only if none of the 41 earlier classes is RoomInfo or a supertype of it. In that
        // case RoomInfo.typeAdapter(gson) is returned and no later test runs.
        if (RoomInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomInfo.typeAdapter(gson);
        }
        if (RoomActivityInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomActivityInfo.typeAdapter(gson);
        }
        if (EmoticonsGame.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EmoticonsGame.typeAdapter(gson);
        }
        if (PkRankData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PkRankData.typeAdapter(gson);
        }
        if (ChatInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ChatInfo.typeAdapter(gson);
        }
        if (WebPkPreData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WebPkPreData.typeAdapter(gson);
        }
        if (PickUpRewardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PickUpRewardInfo.typeAdapter(gson);
        }
        if (PartyGameRoomInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PartyGameRoomInfo.typeAdapter(gson);
        }
        if (PkInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PkInfo.typeAdapter(gson);
        }
        // Stream here is the imported com.dalvebex.model.game_live.Stream and not
        // java.util.stream.Stream, which this file does not import. A request for
        // java.util.stream.Stream cannot match this test, because a JDK interface is never a
        // subtype of an application class.
        if (Stream.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Stream.typeAdapter(gson);
        }
        // Gson uses the same TypeAdapter for both toJson and fromJson. Parameter classes such as
        // PatchRoomParams and PatchSeatParams therefore go through this same dispatch whether they
        // are written to JSON or read from it.
        if (PatchRoomParams.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PatchRoomParams.typeAdapter(gson);
        }
        if (PatchSeatParams.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PatchSeatParams.typeAdapter(gson);
        }
        if (WebPkInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WebPkInfo.typeAdapter(gson);
        }
        if (FestivalData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FestivalData.typeAdapter(gson);
        }
        if (RoomRewardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomRewardInfo.typeAdapter(gson);
        }
        if (MyLiveInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MyLiveInfo.typeAdapter(gson);
        }
        if (MarketInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MarketInfo.typeAdapter(gson);
        }
        if (LiveCheckResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveCheckResult.typeAdapter(gson);
        }
        if (GuessWordPlayer.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GuessWordPlayer.typeAdapter(gson);
        }
        // The contact block has five tests: ContactUser, its nested Contact, PagedContactFriends,
        // ContactInfo and ContactsBody, all imported from contact.types.
        if (ContactUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContactUser.typeAdapter(gson);
        }
        // ContactUser.Contact needs a test of its own even though it is declared inside
        // ContactUser. A nested class is not a subtype of its enclosing class, so the ContactUser
        // test above returns false for it, and without this branch it would fall through to the
        // final null.
        if (ContactUser.Contact.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContactUser.Contact.typeAdapter(gson);
        }
        if (PagedContactFriends.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PagedContactFriends.typeAdapter(gson);
        }
        if (ContactInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContactInfo.typeAdapter(gson);
        }
        if (ContactsBody.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContactsBody.typeAdapter(gson);
        }
        // AchievementScore is imported from com.dalvebex.model.achievement, while the other seven
        // achievement classes come from achievement.types. Their eight tests still form one run,
        // because matching ignores which package a class lives in.
        if (AchievementScore.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementScore.typeAdapter(gson);
        }
        if (UserAchievement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserAchievement.typeAdapter(gson);
        }
        if (AchievementInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementInfo.typeAdapter(gson);
        }
        if (NewAllAchievement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NewAllAchievement.typeAdapter(gson);
        }
        if (AchievementNotice.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementNotice.typeAdapter(gson);
        }
        if (AchievementNoticeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementNoticeInfo.typeAdapter(gson);
        }
        if (AchievementRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementRecord.typeAdapter(gson);
        }
        if (NewAchievementInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NewAchievementInfo.typeAdapter(gson);
        }
        // PagedPointRecords, PointRecord and its nested PointRecordUser come from
        // legacy_user.money and form a three-test block.
        if (PagedPointRecords.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PagedPointRecords.typeAdapter(gson);
        }
        if (PointRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PointRecord.typeAdapter(gson);
        }
        // Each nested type in this method is tested directly after its enclosing class. That
        // placement only keeps related types together for reading, because an enclosing class's
        // test never matches its nested class.
        if (PointRecord.PointRecordUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PointRecord.PointRecordUser.typeAdapter(gson);
        }
        // The six privilege tests (MatchRandomLeftCount, PayDanmuLeftCount, MatchCard, MatchTask,
        // MatchFilterLeftCount, DanmuResponseLeftCount) all come from privilege.types.
        if (MatchRandomLeftCount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchRandomLeftCount.typeAdapter(gson);
        }
        if (PayDanmuLeftCount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PayDanmuLeftCount.typeAdapter(gson);
        }
        if (MatchCard.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchCard.typeAdapter(gson);
        }
        if (MatchTask.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchTask.typeAdapter(gson);
        }
        if (MatchFilterLeftCount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchFilterLeftCount.typeAdapter(gson);
        }
        if (DanmuResponseLeftCount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DanmuResponseLeftCount.typeAdapter(gson);
        }
        // HashResult has no import. By Java's name resolution it is found in this class's own
        // package, com.dalvebex.model, which is the only place it can come from for this file to
        // compile.
        if (HashResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) HashResult.typeAdapter(gson);
        }
        // WxUserInfo and TZToken are the two auth-package classes. TokenInfo from the common
        // package and AgoraTokenInfo from game_live are separate classes with their own tests.
        if (WxUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WxUserInfo.typeAdapter(gson);
        }
        if (TZToken.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TZToken.typeAdapter(gson);
        }
        // The group block runs for 17 tests: fourteen group classes, GroupData and PatchGroupInfo
        // from group.types, and the nested GroupMembersInfo.GroupMemberUid.
        if (GroupRankUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupRankUserInfo.typeAdapter(gson);
        }
        if (GroupMembersInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupMembersInfo.typeAdapter(gson);
        }
        // A request for GroupMembersInfo never returns GroupMemberUid's adapter, and the reverse
        // is also true. Each test matches only its own class and that class's subtypes, so the
        // qualified name here is the only route to this adapter.
        if (GroupMembersInfo.GroupMemberUid.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupMembersInfo.GroupMemberUid.typeAdapter(gson);
        }
        if (FamilyRankUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FamilyRankUserInfo.typeAdapter(gson);
        }
        // PatchGroupInfo and GroupData come from group.types and sit between classes of the parent
        // group package. Because the position of a test matters only when one class is a supertype
        // of another, this interleaving does not change which adapter any of them gets.
        if (PatchGroupInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PatchGroupInfo.typeAdapter(gson);
        }
        if (GroupData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupData.typeAdapter(gson);
        }
        if (FamilyRoleUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FamilyRoleUser.typeAdapter(gson);
        }
        if (FamilyMemberData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FamilyMemberData.typeAdapter(gson);
        }
        if (GroupGame.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupGame.typeAdapter(gson);
        }
        if (GroupRankData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupRankData.typeAdapter(gson);
        }
        if (GroupApplyInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupApplyInfo.typeAdapter(gson);
        }
        if (GroupSettingInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupSettingInfo.typeAdapter(gson);
        }
        if (GroupApplyInnerGroupInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupApplyInnerGroupInfo.typeAdapter(gson);
        }
        if (GroupInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupInfo.typeAdapter(gson);
        }
        if (GroupApplyInnerUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupApplyInnerUserInfo.typeAdapter(gson);
        }
        if (GroupRankItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupRankItem.typeAdapter(gson);
        }
        if (GroupApplicationInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupApplicationInfo.typeAdapter(gson);
        }
        // Name prefixes play no part in matching. MatchInfo from the match package is chosen only
        // by assignability, regardless of MatchCard, MatchTask and the other privilege types
        // tested earlier.
        if (MatchInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchInfo.typeAdapter(gson);
        }
        // The knockout block has eleven tests: KnockoutCompetitionsPatch from the knockout
        // package, followed by ten classes from knockout.types.
        if (KnockoutCompetitionsPatch.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) KnockoutCompetitionsPatch.typeAdapter(gson);
        }
        if (Lottery.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Lottery.typeAdapter(gson);
        }
        if (KnockoutRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) KnockoutRecord.typeAdapter(gson);
        }
        if (CompetitionResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CompetitionResult.typeAdapter(gson);
        }
        if (CompetitionInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CompetitionInfo.typeAdapter(gson);
        }
        if (PrizeRankData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PrizeRankData.typeAdapter(gson);
        }
        if (WeekPrizeRankData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WeekPrizeRankData.typeAdapter(gson);
        }
        if (KnockoutSyncData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) KnockoutSyncData.typeAdapter(gson);
        }
        if (UserWeekPrize.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserWeekPrize.typeAdapter(gson);
        }
        if (ReviveCardCount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ReviveCardCount.typeAdapter(gson);
        }
        if (UserTotalPrize.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserTotalPrize.typeAdapter(gson);
        }
        // The game block is the second largest in the method, with 42 tests drawn from the game
        // package and its challenge, doll and types subpackages. It starts at the 115th test
        // overall.
        if (GameLevelInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameLevelInfo.typeAdapter(gson);
        }
        if (GameInvitationInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameInvitationInfo.typeAdapter(gson);
        }
        if (CollaborationPersonalItemInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CollaborationPersonalItemInfo.typeAdapter(gson);
        }
        if (TotalRankItemData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TotalRankItemData.typeAdapter(gson);
        }
        if (GameServerParam.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameServerParam.typeAdapter(gson);
        }
        if (TotalRankInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TotalRankInfo.typeAdapter(gson);
        }
        if (LevelResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LevelResult.typeAdapter(gson);
        }
        if (CollaborationPersonalItemData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CollaborationPersonalItemData.typeAdapter(gson);
        }
        // TotalRankItemMapper is dispatched exactly like every other model class. Its adapter
        // comes from its own static typeAdapter, whatever else the class may contain.
        if (TotalRankItemMapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TotalRankItemMapper.typeAdapter(gson);
        }
        if (UserTalent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserTalent.typeAdapter(gson);
        }
        if (SelfScoreData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SelfScoreData.typeAdapter(gson);
        }
        if (TalentRankInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TalentRankInfo.typeAdapter(gson);
        }
        if (RankItemData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RankItemData.typeAdapter(gson);
        }
        if (CollaborationTotalItemData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CollaborationTotalItemData.typeAdapter(gson);
        }
        if (CollaborationTotalRankInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CollaborationTotalRankInfo.typeAdapter(gson);
        }
        if (IMCollaborationInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IMCollaborationInfo.typeAdapter(gson);
        }
        if (GameRankData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameRankData.typeAdapter(gson);
        }
        if (IMDoudizhuInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IMDoudizhuInfo.typeAdapter(gson);
        }
        if (GameUpdateTimestamp.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameUpdateTimestamp.typeAdapter(gson);
        }
        if (MiniCardGameInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MiniCardGameInfo.typeAdapter(gson);
        }
        if (IMDoudizhuUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IMDoudizhuUser.typeAdapter(gson);
        }
        if (GameRankInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameRankInfo.typeAdapter(gson);
        }
        // OtherGameData comes from game.doll, while GiveDollInfo, tested later, comes from the
        // separate doll package. The two are unrelated as far as this method can tell.
        if (OtherGameData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OtherGameData.typeAdapter(gson);
        }
        if (GameLockResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameLockResult.typeAdapter(gson);
        }
        if (GameChallengePatch.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameChallengePatch.typeAdapter(gson);
        }
        // MatchGameDanmuData is followed by two nested types, DanmuUser and DanmuGame. Each needs
        // its own test, because neither is a subtype of MatchGameDanmuData.
        if (MatchGameDanmuData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchGameDanmuData.typeAdapter(gson);
        }
        if (MatchGameDanmuData.DanmuUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchGameDanmuData.DanmuUser.typeAdapter(gson);
        }
        if (MatchGameDanmuData.DanmuGame.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchGameDanmuData.DanmuGame.typeAdapter(gson);
        }
        if (GameRoomInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameRoomInfo.typeAdapter(gson);
        }
        if (GameMultiResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameMultiResult.typeAdapter(gson);
        }
        if (PageGameInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PageGameInfo.typeAdapter(gson);
        }
        if (IMFightInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IMFightInfo.typeAdapter(gson);
        }
        // For example, TypeToken<GameInfo> erases to GameInfo, and this is the 147th test.
        // PageGameInfo, MiniCardGameInfo and the other GameInfo-like names tested earlier do not
        // capture it unless one of them is GameInfo itself or a supertype of GameInfo.
        if (GameInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameInfo.typeAdapter(gson);
        }
        if (GameChallengeSingleNext.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameChallengeSingleNext.typeAdapter(gson);
        }
        // GameChallengeSingleNext, GameChallengeRecord, ChallengeScore and
        // GameChallengeSingleRecord come from game.challenge. GameChallengePatch, tested earlier,
        // is in the parent game package.
        if (GameChallengeRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameChallengeRecord.typeAdapter(gson);
        }
        if (ChallengeScore.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ChallengeScore.typeAdapter(gson);
        }
        if (GameChallengeSingleRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameChallengeSingleRecord.typeAdapter(gson);
        }
        if (GameData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameData.typeAdapter(gson);
        }
        if (PromotionGame.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PromotionGame.typeAdapter(gson);
        }
        if (MultiResultData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MultiResultData.typeAdapter(gson);
        }
        if (GamePatchInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GamePatchInfo.typeAdapter(gson);
        }
        if (GameResultInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameResultInfo.typeAdapter(gson);
        }
        // LatestNoticeInfo from latest_notice is tested here, and LatestNotice from
        // user_info.types much later. They are distinct classes, so each reaches its own adapter.
        if (LatestNoticeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LatestNoticeInfo.typeAdapter(gson);
        }
        // The seven home_meet tests cover MeetInfo, HomeGameFightData and the five Muyu-named
        // classes.
        if (MeetInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MeetInfo.typeAdapter(gson);
        }
        if (MuyuInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MuyuInfo.typeAdapter(gson);
        }
        if (MuyuSkinInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MuyuSkinInfo.typeAdapter(gson);
        }
        if (MuyuConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MuyuConfig.typeAdapter(gson);
        }
        if (HomeGameFightData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) HomeGameFightData.typeAdapter(gson);
        }
        if (UsingMuyuSkin.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UsingMuyuSkin.typeAdapter(gson);
        }
        if (MuyuCardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MuyuCardInfo.typeAdapter(gson);
        }
        if (GiveDollInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GiveDollInfo.typeAdapter(gson);
        }
        // WeiboUrlShortenResult is the single class from the url package. A request for it passes
        // 165 failed tests before it matches here.
        if (WeiboUrlShortenResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WeiboUrlShortenResult.typeAdapter(gson);
        }
        // The gift block has nine tests: MultiSend, LuckyGiftResult, GiftAudioInfo, GiftInfo,
        // UserBackpackGifts, RingGift, LuckyGift, Gift and LuckyBagResultInfo.
        if (MultiSend.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MultiSend.typeAdapter(gson);
        }
        if (LuckyGiftResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LuckyGiftResult.typeAdapter(gson);
        }
        if (GiftAudioInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GiftAudioInfo.typeAdapter(gson);
        }
        if (GiftInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GiftInfo.typeAdapter(gson);
        }
        if (UserBackpackGifts.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserBackpackGifts.typeAdapter(gson);
        }
        if (RingGift.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RingGift.typeAdapter(gson);
        }
        if (LuckyGift.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LuckyGift.typeAdapter(gson);
        }
        // Gift is tested after LuckyGift and RingGift. If either of those extended Gift, its
        // earlier test would still reach it first. Any other subclass of Gift that is not listed
        // before this test receives Gift's own adapter.
        if (Gift.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Gift.typeAdapter(gson);
        }
        if (LuckyBagResultInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LuckyBagResultInfo.typeAdapter(gson);
        }
        // The emoticon package contributes four tests: EmoticonInfo, CustomEmoticon, Emoticon and
        // EmoticonPackage.
        if (EmoticonInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EmoticonInfo.typeAdapter(gson);
        }
        if (CustomEmoticon.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomEmoticon.typeAdapter(gson);
        }
        if (Emoticon.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Emoticon.typeAdapter(gson);
        }
        if (EmoticonPackage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EmoticonPackage.typeAdapter(gson);
        }
        // The red-envelope block has nine tests, including RedEnvelopeSnatchList's two nested
        // classes and a separate top-level SnatchInfo.
        if (RedEnvelopesDetailInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopesDetailInfo.typeAdapter(gson);
        }
        if (RedEnvelopeSnatchIMInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopeSnatchIMInfo.typeAdapter(gson);
        }
        if (RedEnvelopesSnatchResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopesSnatchResult.typeAdapter(gson);
        }
        if (RedEnvelopeIMInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopeIMInfo.typeAdapter(gson);
        }
        if (RedEnvelopeSnatchList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopeSnatchList.typeAdapter(gson);
        }
        // The qualified name picks the SnatchInfo nested inside RedEnvelopeSnatchList. It is a
        // different class from the top-level SnatchInfo tested two steps later, even though the
        // simple names are the same.
        if (RedEnvelopeSnatchList.SnatchInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopeSnatchList.SnatchInfo.typeAdapter(gson);
        }
        if (RedEnvelopeSnatchList.SnatchUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopeSnatchList.SnatchUser.typeAdapter(gson);
        }
        // The unqualified SnatchInfo resolves through the import to
        // com.dalvebex.model.red_envelopes.SnatchInfo, not to the nested class of the same name. A
        // request for the nested type has already been answered above and never reaches this test.
        if (SnatchInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SnatchInfo.typeAdapter(gson);
        }
        if (RedEnvelopesConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopesConfig.typeAdapter(gson);
        }
        // CountLimitResult is the only class from count_limit.types and is tested alone.
        if (CountLimitResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CountLimitResult.typeAdapter(gson);
        }
        // InviteInfoNew is tested before InviteInfo. A request for InviteInfo reaches its own test
        // only if InviteInfoNew and InviteResult are not supertypes of it.
        if (InviteInfoNew.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) InviteInfoNew.typeAdapter(gson);
        }
        if (InviteResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) InviteResult.typeAdapter(gson);
        }
        if (InviteInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) InviteInfo.typeAdapter(gson);
        }
        // The common block is the second longest, with 56 tests: 51 top-level common classes and
        // five nested ones. It begins at the 193rd test overall.
        if (PartyConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PartyConfig.typeAdapter(gson);
        }
        if (LiveBgConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveBgConfig.typeAdapter(gson);
        }
        if (YzhContractInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) YzhContractInfo.typeAdapter(gson);
        }
        // LiveEndRewardType, LiveEndReward, LiveEndRewardResult and LiveEndRewardInfo are
        // scattered across the common block. The order among them would matter only if one of
        // these classes extended another.
        if (LiveEndRewardType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveEndRewardType.typeAdapter(gson);
        }
        if (BubbleMood.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BubbleMood.typeAdapter(gson);
        }
        if (OperationalActivities.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OperationalActivities.typeAdapter(gson);
        }
        // OperationalActivities has three nested types, Window, GameActivity and RoomActivity,
        // each with its own test. OperationalActivities.RoomActivity is a different class from
        // RoomActivityInfo in game_live.
        if (OperationalActivities.Window.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OperationalActivities.Window.typeAdapter(gson);
        }
        if (OperationalActivities.GameActivity.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OperationalActivities.GameActivity.typeAdapter(gson);
        }
        if (OperationalActivities.RoomActivity.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OperationalActivities.RoomActivity.typeAdapter(gson);
        }
        if (GamePageEntryConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GamePageEntryConfig.typeAdapter(gson);
        }
        if (AudioConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AudioConfig.typeAdapter(gson);
        }
        if (LiveEndReward.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveEndReward.typeAdapter(gson);
        }
        if (LogConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LogConfig.typeAdapter(gson);
        }
        if (YesterdayStarUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) YesterdayStarUser.typeAdapter(gson);
        }
        // YesterdayStarUser.User is addressed only through its enclosing class. Its short simple
        // name therefore cannot clash with any other User type the program may have.
        if (YesterdayStarUser.User.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) YesterdayStarUser.User.typeAdapter(gson);
        }
        if (OperationDanMu.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OperationDanMu.typeAdapter(gson);
        }
        // OperationDanMu.OperationExt follows its enclosing class, as every nested type in this
        // method does.
        if (OperationDanMu.OperationExt.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OperationDanMu.OperationExt.typeAdapter(gson);
        }
        if (HomeDialogData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) HomeDialogData.typeAdapter(gson);
        }
        if (AppStartUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AppStartUser.typeAdapter(gson);
        }
        if (WeshineData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WeshineData.typeAdapter(gson);
        }
        if (PushConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PushConfig.typeAdapter(gson);
        }
        if (BannerInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BannerInfo.typeAdapter(gson);
        }
        if (LiveEndRewardResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveEndRewardResult.typeAdapter(gson);
        }
        if (HomeBackgroundInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) HomeBackgroundInfo.typeAdapter(gson);
        }
        if (ImAnswerInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImAnswerInfo.typeAdapter(gson);
        }
        // TokenInfo from the common package is matched independently of TZToken and
        // AgoraTokenInfo. Similar names never merge tests, because only class identity and
        // inheritance count.
        if (TokenInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TokenInfo.typeAdapter(gson);
        }
        if (RoomGuideConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomGuideConfig.typeAdapter(gson);
        }
        if (LiveEndRewardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveEndRewardInfo.typeAdapter(gson);
        }
        if (WeshineInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WeshineInfo.typeAdapter(gson);
        }
        if (TabFindingInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabFindingInfo.typeAdapter(gson);
        }
        if (GamePageConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GamePageConfig.typeAdapter(gson);
        }
        if (HomeThemeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) HomeThemeInfo.typeAdapter(gson);
        }
        if (CommonUnread.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CommonUnread.typeAdapter(gson);
        }
        // VersionData and VersionInfo are tested separately and far apart. Each returns its own
        // adapter unless one class is a subtype of the other.
        if (VersionData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VersionData.typeAdapter(gson);
        }
        if (YzhIdcardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) YzhIdcardInfo.typeAdapter(gson);
        }
        if (DanmuStyle.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DanmuStyle.typeAdapter(gson);
        }
        if (LiveDanmuIcon.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveDanmuIcon.typeAdapter(gson);
        }
        if (AppStartPowerInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AppStartPowerInfo.typeAdapter(gson);
        }
        if (LiveRewardType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveRewardType.typeAdapter(gson);
        }
        if (WeshineGifInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WeshineGifInfo.typeAdapter(gson);
        }
        if (ImQuestionInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImQuestionInfo.typeAdapter(gson);
        }
        if (TabAdInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabAdInfo.typeAdapter(gson);
        }
        if (GameTabConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameTabConfig.typeAdapter(gson);
        }
        if (VersionInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VersionInfo.typeAdapter(gson);
        }
        if (ImTacitInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImTacitInfo.typeAdapter(gson);
        }
        if (RedenvelopTipInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedenvelopTipInfo.typeAdapter(gson);
        }
        if (AuthenticationConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AuthenticationConfig.typeAdapter(gson);
        }
        // DanmuEgg, DanmuStyle, LiveDanmuIcon and PayDanmuParam all come from common.
        // DanmuStyleInfo from game_live and the privilege *LeftCount types are unrelated tests
        // elsewhere.
        if (DanmuEgg.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DanmuEgg.typeAdapter(gson);
        }
        if (PayDanmuParam.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PayDanmuParam.typeAdapter(gson);
        }
        if (LiveTitleConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveTitleConfig.typeAdapter(gson);
        }
        if (LiveRewardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveRewardInfo.typeAdapter(gson);
        }
        if (PullConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PullConfig.typeAdapter(gson);
        }
        if (LiveConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveConfig.typeAdapter(gson);
        }
        if (PersonalImageInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PersonalImageInfo.typeAdapter(gson);
        }
        // AppStartConfig is tested after AppStartUser and AppStartPowerInfo. It is reached only if
        // neither of those is AppStartConfig or a supertype of it.
        if (AppStartConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AppStartConfig.typeAdapter(gson);
        }
        if (YzhInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) YzhInfo.typeAdapter(gson);
        }
        // The discussion-group block has fourteen tests, one for each class imported from
        // discussion_group, with no nested types.
        if (DiscussionRewardMemberInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DiscussionRewardMemberInfo.typeAdapter(gson);
        }
        if (DiscussionComment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DiscussionComment.typeAdapter(gson);
        }
        if (PageMembers.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PageMembers.typeAdapter(gson);
        }
        if (DiscussionInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DiscussionInfo.typeAdapter(gson);
        }
        if (DiscussionGroupInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DiscussionGroupInfo.typeAdapter(gson);
        }
        if (PostPicInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PostPicInfo.typeAdapter(gson);
        }
        if (DiscussionGroupMemberInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DiscussionGroupMemberInfo.typeAdapter(gson);
        }
        if (PageRewardMembers.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PageRewardMembers.typeAdapter(gson);
        }
        if (RewardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RewardInfo.typeAdapter(gson);
        }
        if (VoteInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoteInfo.typeAdapter(gson);
        }
        if (PagedPostInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PagedPostInfo.typeAdapter(gson);
        }
        if (PageComments.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PageComments.typeAdapter(gson);
        }
        if (PagePosts.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PagePosts.typeAdapter(gson);
        }
        if (VoteResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoteResult.typeAdapter(gson);
        }
        // FeedNoticeInfo from feed_notice is tested apart from the feed block that follows.
        // Position between blocks carries no meaning for it.
        if (FeedNoticeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedNoticeInfo.typeAdapter(gson);
        }
        // The call package contributes five tests, beginning with CallOrderPatch and ending with
        // CallOrder.
        if (CallOrderPatch.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CallOrderPatch.typeAdapter(gson);
        }
        if (CallNotice.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CallNotice.typeAdapter(gson);
        }
        if (CallInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CallInfo.typeAdapter(gson);
        }
        if (CallTimeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CallTimeInfo.typeAdapter(gson);
        }
        if (CallOrder.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CallOrder.typeAdapter(gson);
        }
        // VisitorInfo is the single visitor-package class. It is distinct from EMVisitors and
        // VisitorsAttribute in the IM block at the front of the list.
        if (VisitorInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VisitorInfo.typeAdapter(gson);
        }
        // The feed block has twenty tests: nineteen top-level feed classes followed by
        // FeedDetailInfo's nested StarUser.
        if (FeedsCount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedsCount.typeAdapter(gson);
        }
        if (FeedInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedInfo.typeAdapter(gson);
        }
        if (GifInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GifInfo.typeAdapter(gson);
        }
        if (FeedBorderInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedBorderInfo.typeAdapter(gson);
        }
        if (FeedCountInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedCountInfo.typeAdapter(gson);
        }
        if (SomeoneFeeds.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SomeoneFeeds.typeAdapter(gson);
        }
        if (RecommendRoomItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RecommendRoomItem.typeAdapter(gson);
        }
        if (SearchTagResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SearchTagResult.typeAdapter(gson);
        }
        if (TagFeedResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TagFeedResult.typeAdapter(gson);
        }
        if (FeedGift.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedGift.typeAdapter(gson);
        }
        if (FeedFrame.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedFrame.typeAdapter(gson);
        }
        if (CommentUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CommentUser.typeAdapter(gson);
        }
        if (FeedVoiceRecognizeResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedVoiceRecognizeResult.typeAdapter(gson);
        }
        if (VoiceCardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoiceCardInfo.typeAdapter(gson);
        }
        if (RecommendRoomInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RecommendRoomInfo.typeAdapter(gson);
        }
        if (SuperFeedLeftCount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SuperFeedLeftCount.typeAdapter(gson);
        }
        if (TagInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TagInfo.typeAdapter(gson);
        }
        if (FeedComment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedComment.typeAdapter(gson);
        }
        if (FeedDetailInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedDetailInfo.typeAdapter(gson);
        }
        // FeedDetailInfo.StarUser has its own adapter, reached only by a request for that nested
        // class. YesterdayStarUser.User in the common block is a separate class.
        if (FeedDetailInfo.StarUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedDetailInfo.StarUser.typeAdapter(gson);
        }
        // GameNoticeInfo, FightInfo and FightResult come from the fights package. IMFightInfo,
        // tested in the game block, is a separate class.
        if (GameNoticeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameNoticeInfo.typeAdapter(gson);
        }
        if (FightInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FightInfo.typeAdapter(gson);
        }
        if (FightResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FightResult.typeAdapter(gson);
        }
        // MiniCardInfo from minicard and MiniCardGameInfo from game are independent tests. A
        // request for either reaches only its own adapter unless one class extends the other.
        if (MiniCardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MiniCardInfo.typeAdapter(gson);
        }
        // The statistic block has eleven tests: four record types from statistic.types and seven
        // *ExposeInfo classes from statistic.
        if (GameRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameRecord.typeAdapter(gson);
        }
        // IMRecords is tested before IMRecord. The order matters only if IMRecord were a supertype
        // of IMRecords, in which case IMRecords would still get its own adapter because it comes
        // first.
        if (IMRecords.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IMRecords.typeAdapter(gson);
        }
        if (IMRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IMRecord.typeAdapter(gson);
        }
        if (GameRecordBody.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameRecordBody.typeAdapter(gson);
        }
        if (VoiceExposeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoiceExposeInfo.typeAdapter(gson);
        }
        if (FeedExposeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedExposeInfo.typeAdapter(gson);
        }
        if (GameExposeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameExposeInfo.typeAdapter(gson);
        }
        if (LiveExposeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveExposeInfo.typeAdapter(gson);
        }
        if (BubbleExposeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BubbleExposeInfo.typeAdapter(gson);
        }
        if (RecommendExposeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RecommendExposeInfo.typeAdapter(gson);
        }
        if (DiscussionGroupExposeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DiscussionGroupExposeInfo.typeAdapter(gson);
        }
        // WinLoseRecord is the only class from the challenge package. It is not part of the
        // game.challenge subpackage tested earlier.
        if (WinLoseRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WinLoseRecord.typeAdapter(gson);
        }
        // The user_info block is the largest, with 84 tests from user_info, user_info.types and
        // user_info.types.money. It starts at the 306th test, so a user_info request always
        // follows at least 305 misses on its first lookup.
        if (UsingSkinInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UsingSkinInfo.typeAdapter(gson);
        }
        if (RenameCardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RenameCardInfo.typeAdapter(gson);
        }
        if (UserRelationApplyInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserRelationApplyInfo.typeAdapter(gson);
        }
        if (RenameRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RenameRecord.typeAdapter(gson);
        }
        if (BubbleLocation.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BubbleLocation.typeAdapter(gson);
        }
        if (PatchSetting.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PatchSetting.typeAdapter(gson);
        }
        if (DbLocation.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DbLocation.typeAdapter(gson);
        }
        if (ResultLocation.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ResultLocation.typeAdapter(gson);
        }
        // LoginUserInfo and its nested LoginUser are tested back to back. A request for either
        // returns only its own class's adapter.
        if (LoginUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoginUserInfo.typeAdapter(gson);
        }
        if (LoginUserInfo.LoginUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoginUserInfo.LoginUser.typeAdapter(gson);
        }
        if (PagedNewFriendRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PagedNewFriendRecord.typeAdapter(gson);
        }
        if (PagedFollowing.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PagedFollowing.typeAdapter(gson);
        }
        if (LatestNotice.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LatestNotice.typeAdapter(gson);
        }
        // LatestNotice.LatestGame is the nested type of the user_info LatestNotice, not of
        // LatestNoticeInfo from latest_notice.
        if (LatestNotice.LatestGame.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LatestNotice.LatestGame.typeAdapter(gson);
        }
        if (GiftRankInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GiftRankInfo.typeAdapter(gson);
        }
        if (UserSetting.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserSetting.typeAdapter(gson);
        }
        if (UserVerifyStatus.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserVerifyStatus.typeAdapter(gson);
        }
        // Self is the imported com.dalvebex.model.user_info.types.Self. SelfUpdateParam, tested
        // next, is a separate class with its own adapter.
        if (Self.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Self.typeAdapter(gson);
        }
        if (SelfUpdateParam.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SelfUpdateParam.typeAdapter(gson);
        }
        if (RoomPointRankData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomPointRankData.typeAdapter(gson);
        }
        if (UserPersonalImage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserPersonalImage.typeAdapter(gson);
        }
        if (VoiceDemo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoiceDemo.typeAdapter(gson);
        }
        if (ColorfulName.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ColorfulName.typeAdapter(gson);
        }
        if (BubbleBasicUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BubbleBasicUser.typeAdapter(gson);
        }
        // ApiUser and PagedApiUser are tested separately. A paged wrapper does not match ApiUser's
        // test unless it is declared as a subtype of ApiUser.
        if (ApiUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ApiUser.typeAdapter(gson);
        }
        if (GiftRankData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GiftRankData.typeAdapter(gson);
        }
        if (PagedApiUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PagedApiUser.typeAdapter(gson);
        }
        if (NewFriendRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NewFriendRecord.typeAdapter(gson);
        }
        // NewFriendRecord.Person is nested in NewFriendRecord. ApiNewFriendRecord and
        // PagedNewFriendRecord are top-level classes with tests of their own.
        if (NewFriendRecord.Person.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NewFriendRecord.Person.typeAdapter(gson);
        }
        if (UserExistenceResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserExistenceResult.typeAdapter(gson);
        }
        if (Follower.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Follower.typeAdapter(gson);
        }
        if (PagedUserExtraInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PagedUserExtraInfo.typeAdapter(gson);
        }
        if (UserExtraInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserExtraInfo.typeAdapter(gson);
        }
        if (MarriageInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MarriageInfo.typeAdapter(gson);
        }
        if (AiUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AiUserInfo.typeAdapter(gson);
        }
        if (DressScoreData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DressScoreData.typeAdapter(gson);
        }
        if (SkillInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SkillInfo.typeAdapter(gson);
        }
        if (MyselfSetting.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MyselfSetting.typeAdapter(gson);
        }
        // The five classes from user_info.types.money (WxMonthOrder, PayOrder, WxMonthCharge,
        // PatchPayOrder, PayOnceOrder) sit in the middle of the user_info block.
        if (WxMonthOrder.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WxMonthOrder.typeAdapter(gson);
        }
        if (PayOrder.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PayOrder.typeAdapter(gson);
        }
        if (WxMonthCharge.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WxMonthCharge.typeAdapter(gson);
        }
        if (PatchPayOrder.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PatchPayOrder.typeAdapter(gson);
        }
        if (PayOnceOrder.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PayOnceOrder.typeAdapter(gson);
        }
        if (MarriageData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MarriageData.typeAdapter(gson);
        }
        if (RoomPointRankDataNew.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomPointRankDataNew.typeAdapter(gson);
        }
        if (UpdateFriendParam.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UpdateFriendParam.typeAdapter(gson);
        }
        if (FeedBusinessUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedBusinessUser.typeAdapter(gson);
        }
        if (UserCoin.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserCoin.typeAdapter(gson);
        }
        if (FamilyData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FamilyData.typeAdapter(gson);
        }
        // BasicUser comes late in the order. Any class extending BasicUser that is listed earlier
        // keeps its own adapter, while an unlisted subclass of BasicUser falls to this test and
        // receives BasicUser's adapter.
        if (BasicUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BasicUser.typeAdapter(gson);
        }
        if (GameLevel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameLevel.typeAdapter(gson);
        }
        if (ApiNewFriendRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ApiNewFriendRecord.typeAdapter(gson);
        }
        if (FriendRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FriendRequest.typeAdapter(gson);
        }
        if (IdCardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IdCardInfo.typeAdapter(gson);
        }
        if (UserTags.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserTags.typeAdapter(gson);
        }
        if (FollowCountResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FollowCountResult.typeAdapter(gson);
        }
        if (AICardInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AICardInfo.typeAdapter(gson);
        }
        if (ImpressionCoinsConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImpressionCoinsConfig.typeAdapter(gson);
        }
        if (FirstCoinInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FirstCoinInfo.typeAdapter(gson);
        }
        if (IMExtraInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IMExtraInfo.typeAdapter(gson);
        }
        if (ImpressionConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImpressionConfig.typeAdapter(gson);
        }
        if (AiResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AiResponse.typeAdapter(gson);
        }
        if (CharmInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CharmInfo.typeAdapter(gson);
        }
        if (ImEffectInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImEffectInfo.typeAdapter(gson);
        }
        if (UserRelationLetter.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserRelationLetter.typeAdapter(gson);
        }
        if (RenameInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RenameInfo.typeAdapter(gson);
        }
        if (UserRelationStatus.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserRelationStatus.typeAdapter(gson);
        }
        // CpUserInfo and CpHomeInfo come from user_info. Like the other short-prefixed names here,
        // they are matched purely by class, and nothing in this method reads meaning into the
        // prefix.
        if (CpUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CpUserInfo.typeAdapter(gson);
        }
        if (CpHomeInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CpHomeInfo.typeAdapter(gson);
        }
        if (UserFamilyInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserFamilyInfo.typeAdapter(gson);
        }
        if (RenameCardCount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RenameCardCount.typeAdapter(gson);
        }
        if (UserRelationInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserRelationInfo.typeAdapter(gson);
        }
        if (UserRelationshipListData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserRelationshipListData.typeAdapter(gson);
        }
        if (FirstCoinProduct.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FirstCoinProduct.typeAdapter(gson);
        }
        if (RoomGuideUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomGuideUser.typeAdapter(gson);
        }
        if (UserRelationData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserRelationData.typeAdapter(gson);
        }
        // ImSkinInfo and AllImSkinInfo are tested separately. UsingSkinInfo, near the start of the
        // user_info block, is another independent class.
        if (ImSkinInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImSkinInfo.typeAdapter(gson);
        }
        if (RecommendedUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RecommendedUser.typeAdapter(gson);
        }
        if (TaxInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TaxInfo.typeAdapter(gson);
        }
        if (AllImSkinInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AllImSkinInfo.typeAdapter(gson);
        }
        if (UserImpressionInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserImpressionInfo.typeAdapter(gson);
        }
        if (AIGameInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AIGameInfo.typeAdapter(gson);
        }
        if (AiResponseInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AiResponseInfo.typeAdapter(gson);
        }
        // LiveEffectInfo is the 389th and last test, so a request for it passes 388 failed
        // comparisons before matching. A new model class added to the program reaches this
        // method's dispatch only once a test for it is inserted in this chain.
        if (LiveEffectInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LiveEffectInfo.typeAdapter(gson);
        }
        // Returning null is Gson's signal that this factory does not handle the type. Gson then
        // asks its remaining factories, such as its built-in or reflection-based ones. Types like
        // String, collections and any model class missing from the chain all end here.
        return null;
    }
}
