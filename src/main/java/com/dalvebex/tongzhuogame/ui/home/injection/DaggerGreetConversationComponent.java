/*
 * Wires the home, feed, challenge, game, live and dynamic screens of the app to their
 * repositories, APIs and presenters. A Builder collects module instances and a required
 * ApplicationComponent. build() then fills any unset module with a default and calls the private
 * constructor, which runs initialize and then initialize2. Those two methods only create Provider
 * and MembersInjector objects and link each to the providers it depends on. Values owned by the
 * application component come through small Factory wrappers that call it on every get and reject
 * null. Every get method reads a DoubleCheck provider, so one component hands out one shared
 * instance per presenter, and every inject method fills the members of a caller's activity,
 * fragment or dialog.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.model.achievement.AchievementRepo_Factory;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.ai.AiApiModule_ProvideAiApiFactory;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule_ProvideChallengeServiceFactory;
import com.dalvebex.model.challenge.LocationRepo;
import com.dalvebex.model.challenge.LocationRepo_Factory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.contact.ContactApiModule;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.count_limit.CountLimitModule_ProvideSearchServiceFactory;
import com.dalvebex.model.discussion_group.DiscussionGroupApiModule;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.feed.FeedApiModule_ProvideFeedServiceFactory;
import com.dalvebex.model.fights.FightModule;
import com.dalvebex.model.fights.FightModule_ProvideFightsApiFactory;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule_ProvideThirdPartyApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo_Factory;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.game_live.ScreenLiveModule_ProvideGameApiFactory;
import com.dalvebex.model.game_live.ScreenLiveRepo;
import com.dalvebex.model.game_live.ScreenLiveRepo_Factory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.home_meet.MeetApiModule_ProvideKnockoutApiFactory;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.invite.InviteApiModule_ProvideInviteApiFactory;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.privilege.PrivilegeApiModule;
import com.dalvebex.model.privilege.PrivilegeApiModule_ProvidePrivilegeApiFactory;
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.model.prop.PropInfoRepo_Factory;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.statistic.StatisticApiModule_ProvideStatisticApiFactory;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FollowRepo_Factory;
import com.dalvebex.model.user_info.FollowingDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFollowingApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.video.MovieApi;
import com.dalvebex.model.video.MovieModule;
import com.dalvebex.model.video.MovieModule_ProvideMovieApiFactory;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.ColorfulNameRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesPresenterModule;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesTabFragment;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesTabMembersInjector;
import com.dalvebex.tongzhuogame.ui.all_games.BattleGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.BattleGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.all_games.DoubleGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.DoubleGameListPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameListPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActModule;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListPresenter2;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed_list.NearbyFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.NearbyFeedsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.NearbyFeedsModule;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.home.AllGameVersion8Activity;
import com.dalvebex.tongzhuogame.ui.home.AllGameVersion8ActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepo;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepoFactory;
import com.dalvebex.tongzhuogame.ui.home.DiscoverFragment;
import com.dalvebex.tongzhuogame.ui.home.DiscoverFragmentInjector;
import com.dalvebex.tongzhuogame.ui.home.FeedTabFragment;
import com.dalvebex.tongzhuogame.ui.home.FeedTabFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.home.GameListPresenter;
import com.dalvebex.tongzhuogame.ui.home.GameListPresenter2;
import com.dalvebex.tongzhuogame.ui.home.GameListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.home.GameListPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.home.GameTabForNewFragment;
import com.dalvebex.tongzhuogame.ui.home.GameTabForNewModule;
import com.dalvebex.tongzhuogame.ui.home.GameTabFragment;
import com.dalvebex.tongzhuogame.ui.home.GameTabFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.GameTabPresenter;
import com.dalvebex.tongzhuogame.ui.home.GameTabPresenterFactory;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.HomeBannerPresenter;
import com.dalvebex.tongzhuogame.ui.home.HomeFightGamesActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeFightGamesActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.HomeFightGamesFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeFightGamesFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.HomeFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.HomeGameFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeGameFragmentInjector;
import com.dalvebex.tongzhuogame.ui.home.HomeGameModule;
import com.dalvebex.tongzhuogame.ui.home.HomeGamePresenter2;
import com.dalvebex.tongzhuogame.ui.home.HomeGamePresenterFactory;
import com.dalvebex.tongzhuogame.ui.home.HomeGamePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.home.HomeMessageModule;
import com.dalvebex.tongzhuogame.ui.home.HomePresenter;
import com.dalvebex.tongzhuogame.ui.home.HomeTabPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.home.LiveFollowFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveFollowFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.home.LiveFollowPresenter;
import com.dalvebex.tongzhuogame.ui.home.LiveFollowPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.home.LiveFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.LiveListPresenter;
import com.dalvebex.tongzhuogame.ui.home.LiveTabFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveTabFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.LiveTabPresenter;
import com.dalvebex.tongzhuogame.ui.home.LiveTabPresenterFactory;
import com.dalvebex.tongzhuogame.ui.home.NewHomeCenterFragment;
import com.dalvebex.tongzhuogame.ui.home.NewHomeCenterFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.PartGameVersion8Fragment;
import com.dalvebex.tongzhuogame.ui.home.PartGameVersion8FragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.UserInviteTipsDialog;
import com.dalvebex.tongzhuogame.ui.home.UserInviteTipsDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeContainerFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.StrangerFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.StrangerFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeListModule;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeModuleFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengePresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengePresenterFactory;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengePresenterGsonInjector;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeListPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeContract.ChallengeFilterEntry;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper_Factory;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementRuleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementRuleDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.home.dialog.BubbleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.BubbleDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.home.dialog.DressGuidWindowDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.DressGuidWindowDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.home.dialog.DressScoreTipsDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.DressScoreTipsDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendMessageDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendMessageModule;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendVoiceDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendVoiceModule;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetGiftDialog;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetGiftModule;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFlagPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeMainPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeRoomPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeTabPresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationModule;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ChatMessageRepoFactory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordModule;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerBindingModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialogModule;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuDialog;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuDialogMembersInjector;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragmentInjector;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownHelper;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActPresenter;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActModule_ProvideContractFactory;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;
import com.dalvebex.tongzhuogame.utils.widget.YzhDialog;
import com.dalvebex.tongzhuogame.utils.widget.YzhDialogInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;

/**
 * Fields are assigned once, during construction, and never changed afterwards. Each Provider field
 * either wraps an ApplicationComponent method, wraps a module method taking the Builder's module
 * instance, or combines other Provider fields. Each MembersInjector field is used by one or two
 * inject methods further down.
 */
public final class DaggerGreetConversationComponent implements FeedComponent {
    /**
     * Comes from ApplicationComponent.tokenUtils(). The four activity injectors all receive it:
     * HomeActivity, AllGameVersion8Activity, HomeFightGamesActivity and DynamicActActivity.
     */
    private Provider<UserDataManager> userDataManagerProvider;
    /**
     * Reaches nearly every injector and repository that parses JSON. Each get calls
     * ApplicationComponent.gson() again rather than holding a value here.
     */
    private Provider<Gson> gsonProvider;
    private Provider<IMNotifier> imNotifierProvider;
    private Provider<EventBus> eventBusProvider;
    private MembersInjector<HomeActivity> homeActivityInjector;
    private Provider<BriteDatabase> briteDatabaseProvider;
    private Provider gameDbAccessor;
    /**
     * Every API provider built from a module in this class takes this one Retrofit provider
     * together with that module's instance from the Builder.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<GameApi> gameApiProvider;
    /**
     * Not wrapped in DoubleCheck, so nothing in this class caches the repository. It is passed to
     * the deep link router, homePresenterProvider, many presenters in initialize2 and the
     * FightCountDownDialog injector.
     */
    private Provider<GameInfoRepo> gameInfoRepoProvider;
    private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;
    private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
    private Provider<GroupApi> groupApiProvider;
    private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;
    private Provider<GroupRepo> groupRepoProvider;
    private Provider<ImConversationApi> imConversationApiProvider;
    private Provider<UserInfoApi> userInfoApiProvider;
    /**
     * Raw-typed accessor provider for friend rows. It feeds userDbAccessor, userRepoProvider and
     * friendRepoProvider, so it has to be assigned before all three.
     */
    private Provider friendDbAccessor;
    private Provider userExtraDbAccessor;
    private Provider userDbAccessor;
    private Provider selfApi;
    private Provider<UserRepo> userRepoProvider;
    /**
     * Built by RepoBundleFactory from six other providers. It is passed to most fragment and
     * dialog injectors that open links.
     */
    private Provider<DeepLinkRouter> deepLinkRouterProvider;
    private MembersInjector<AllGameVersion8Activity> allGameVersion8ActivityInjector;
    private Provider<Resources> resourcesProvider;
    private Provider<LocationProvider> locationProviderProvider;
    private Provider<ScreenLiveApi> screenLiveApiProvider;
    private Provider<CommonApi> commonApiProvider;
    private MembersInjector<HomeFragment> homeFragmentInjector;
    private Provider friendInfoApi;
    private Provider<VipApi> vipApiProvider;
    private Provider<FriendRepo> friendRepoProvider;
    private MembersInjector<ChallengeContainerFragment> challengeContainerFragmentInjector;
    private MembersInjector<ChallengeFragment> challengeFragmentInjector;
    private Provider<SelfInfoApi> selfInfoApiProvider;
    private Provider<MultiMediaApi> multiMediaApiProvider;
    private Provider<PrivilegeApi> privilegeApiProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<NetUtils> netUtilsProvider;
    private MembersInjector<SendDanmuDialog> sendDanmuDialogInjector;
    private MembersInjector<AchievementRuleDialog> achievementRuleDialogInjector;
    private MembersInjector<DiscoverFragment> discoverFragmentInjector;
    private MembersInjector<LiveFragment> liveFragmentInjector;
    private MembersInjector<StrangerFragment> strangerFragmentInjector;
    private MembersInjector<GameTabFragment> gameTabFragmentInjector;
    private MembersInjector<LiveTabFragment> liveTabFragmentInjector;
    private MembersInjector<FollowingFeedsFragment> followingFeedsFragmentInjector;
    private MembersInjector<NearbyFeedsFragment> nearbyFeedsFragmentInjector;
    private MembersInjector<SuperFeedsFragment> superFeedsFragmentInjector;
    private MembersInjector<FeedTabFragment> feedTabFragmentInjector;
    private MembersInjector<AuthDialogFragment> authDialogFragmentInjector;
    private MembersInjector<HomeGameFragment> homeGameFragmentInjector;
    private MembersInjector<NewHomeCenterFragment> newHomeCenterFragmentInjector;
    private MembersInjector<BubbleDialog> bubbleDialogInjector;
    private MembersInjector<FirstCoinDialog> firstCoinDialogInjector;
    private MembersInjector<GameTabForNewFragment> gameTabForNewFragmentInjector;
    private MembersInjector<AllGamesTabFragment> allGamesTabFragmentInjector;
    private Provider<StatisticRepo> statisticRepoProvider;
    private MembersInjector<BattleGameFragment> battleGameFragmentInjector;
    private MembersInjector<SoloGameFragment> soloGameFragmentInjector;
    private MembersInjector<SendMessageDialog> sendMessageDialogInjector;
    private MembersInjector<SendVoiceDialog> sendVoiceDialogInjector;
    private MembersInjector<StreetGiftDialog> streetGiftDialogInjector;
    private Provider followingApi;
    private Provider followingDbAccessor;
    private Provider<FollowRepo> followRepoProvider;
    /**
     * Assigned only partway through initialize, after several providers that do not need it. Every
     * provider that takes it is created later in that method or in initialize2.
     */
    private Provider<Context> contextProvider;
    private Provider<RegionRepository> regionRepositoryProvider;
    private Provider<BlacklistsApi> blacklistsApiProvider;
    private MembersInjector<VoiceUserInfoCarFragment> voiceUserInfoCarFragmentInjector;
    private MembersInjector<UserInviteTipsDialog> userInviteTipsDialogInjector;
    private MembersInjector<LiveFollowFragment> liveFollowFragmentInjector;
    private Provider<PropInfoRepo> propInfoRepoProvider;
    private MembersInjector<PlayDialog> playDialogInjector;
    private MembersInjector<RoomPasswordDialog> roomPasswordDialogInjector;
    private MembersInjector<PartyDanmuDialog> partyDanmuDialogInjector;
    private MembersInjector<PartyDanmuTabFragment> partyDanmuTabFragmentInjector;
    private MembersInjector<HomeFightGamesActivity> homeFightGamesActivityInjector;
    private MembersInjector<HomeFightGamesFragment> homeFightGamesFragmentInjector;
    private MembersInjector<FightCountDownDialog> fightCountDownDialogInjector;
    private MembersInjector<DressGuidWindowDialog> dressGuidWindowDialogInjector;
    private MembersInjector<DressScoreTipsDialog> dressScoreTipsDialogInjector;
    private MembersInjector<PartGameVersion8Fragment> partGameVersion8FragmentInjector;
    /**
     * Injects Gson into a ChallengePresenter after the presenter is constructed. The other
     * presenters receive a no-op injector instead.
     */
    private MembersInjector<ChallengePresenter> challengePresenterInjector;
    private Provider<MessageMapper> messageMapperProvider;
    private Provider<ConversationItemMapper> conversationItemMapperProvider;
    private Provider<ChallengeApi> challengeApiProvider;
    private Provider<LocationRepo> locationRepoProvider;
    private Provider<VipRepo> vipRepoProvider;
    private Provider<ColorfulNameRepo> colorfulNameRepoProvider;
    private Provider<ScreenLiveRepo> screenLiveRepoProvider;
    /**
     * Not cached here. The only reader is challengeFilterEntryProvider, which does cache what it
     * builds.
     */
    private Provider<ChallengePresenter> challengePresenterProvider;
    private Provider<ChallengeFilterEntry> challengeFilterEntryProvider;
    private Provider<InviteApi> inviteApiProvider;
    private Provider<StatisticApi> statisticApiProvider;
    private Provider<AppStartConfigRepo> appStartConfigRepoProvider;
    private Provider<AiApi> aiApiProvider;
    /**
     * Holds the HomePresenter that homeMainPresenterProvider adapts. It is the last provider set
     * in initialize and the first one initialize2 reads.
     */
    private Provider<HomePresenter> homePresenterProvider;
    private Provider<HomeMainPresenter> homeMainPresenterProvider;
    private Provider<GameListPresenter2> gameListPresenter2Provider;
    private Provider<HomeFlagPresenter> homeFlagPresenterProvider;
    private Provider<MovieApi> movieApiProvider;
    private Provider<LiveListPresenter> liveListPresenterProvider;
    private Provider<HomeRoomPresenter> homeRoomPresenterProvider;
    private Provider<LiveTabPresenter> liveTabPresenterProvider;
    private Provider<HomeLiveCardPresenter> homeLiveCardPresenterProvider;
    private Provider<ChallengeListPresenter> challengeListPresenterProvider;
    private Provider<ChallengeListContractPresenter> challengeListContractPresenterProvider;
    private Provider<CountLimitApi> countLimitApiProvider;
    private Provider<FeedApi> feedApiProvider;
    private Provider<FollowingFeedAdapter> followingFeedAdapterProvider;
    private Provider<FeedAdapterHost> followingFeedAdapterHostProvider;
    private Provider<FeedListPresenter2> feedListPresenter2Provider;
    private Provider<FeedAdapterHost> nearbyFeedAdapterHostProvider;
    private Provider<SuperFeedsListPresenter> superFeedsListPresenterProvider;
    private Provider<FeedAdapterHost> superFeedAdapterHostProvider;
    private Provider<AchievementRepo> achievementRepoProvider;
    private Provider<GameTabPresenter> gameTabPresenterProvider;
    /**
     * Typed with the imported views.HomeGamePresenter. The field homeGamePresenterProvider below
     * holds a different class with the same simple name from ui.home.
     */
    private Provider<HomeGamePresenter> provideHomeGamePresenterProvider;
    /**
     * Typed with the imported ui.home.HomeBannerPresenter. The next field is typed with the views
     * package class of the same simple name, which is written out in full.
     */
    private Provider<HomeBannerPresenter> homeBannerPresenterProvider;
    private Provider<com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter> provideHomeBannerPresenterProvider;
    private Provider<AllGamesModule> allGamesModuleProvider;
    private Provider<AllGamesPresenter> allGamesPresenterProvider;
    private Provider<DoubleGameListPresenterImpl> doubleGameListPresenterImplProvider;
    private Provider<AllGamesHeaderHost> allGamesHeaderHostProvider;
    /**
     * Holds the ui.home presenter class, written out in full because the simple name
     * HomeGamePresenter already refers to the views package import.
     */
    private Provider<com.dalvebex.tongzhuogame.ui.home.HomeGamePresenter> homeGamePresenterProvider;
    /**
     * GamePresenterContract is not imported, so Java resolves it from this package. The same
     * applies to GameCardsPresenter, HomeModule and the Provide...Factory classes used below.
     */
    private Provider<GamePresenterContract> gamePresenterContractProvider;
    private Provider<HomeTabPresenter> homeTabPresenterProvider;
    private Provider<SoloGameListPresenterImpl> soloGameListPresenterImplProvider;
    private Provider<AllGamesFooterHost> allGamesFooterHostProvider;
    private Provider<MeetApi> meetApiProvider;
    private Provider<FightsApi> fightsApiProvider;
    private Provider<HomeGamePresenter2> homeGamePresenter2Provider;
    private Provider<HomeFightPresenter> homeFightPresenterProvider;
    private Provider<LiveFollowPresenter> liveFollowPresenterProvider;
    private Provider<GameCardsPresenter> gameCardsPresenterProvider;
    private Provider<GameListPresenter> gameListPresenterProvider;
    private MembersInjector<DynamicActActivity> dynamicActActivityInjector;
    private MembersInjector<DynamicActFragment> dynamicActFragmentInjector;
    private MembersInjector<DynamicGameFragment> dynamicGameFragmentInjector;
    private MembersInjector<YzhDialog> yzhDialogInjector;
    /**
     * The DynamicActPresenter behind this contract is not stored in any field. It can only be
     * reached through this provider.
     */
    private Provider<DynamicActContract> dynamicActContractProvider;

    /**
     * initialize must run before initialize2. initialize2 reads fields that only initialize
     * assigns, such as homePresenterProvider, contextProvider, retrofitProvider and the
     * repositories, so reversing the calls would pass null fields into the factories.
     */
    private DaggerGreetConversationComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * The constructor is private, so this is the only way to obtain a component.
     * applicationComponent must be set on the returned Builder before build() is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the first part of the graph in dependency order. A field read before its assignment
     * is still null, so moving a line above the line that sets one of its inputs would hand null
     * to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each wrapper like this one copies builder.applicationComponent into a final field when
        // it is created, so later changes to the Builder do not reach it. get() calls the
        // component method on every call. checkNotNull throws NullPointerException with the given
        // message if that method returns null.
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                // The UserDataManager comes from a component method named tokenUtils(). When
                // tracing where this value originates, search for that method rather than the
                // type.
                return Preconditions.checkNotNull(
                        applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(
                        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                // IMNotifier comes from imNotificationManager(). The method name and the type name
                // differ here as well.
                return Preconditions.checkNotNull(
                        applicationComponent.imNotificationManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(
                        applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // HomeActivity gets the same four application-level providers as HomeFightGamesActivity
        // and DynamicActActivity. AllGameVersion8Activity gets the same four plus
        // deepLinkRouterProvider.
        this.homeActivityInjector = HomeActivityMembersInjector.create(
                this.userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

        // BriteDatabase backs the game, group, friend, user, user-extra and following accessors
        // created in this method.
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(
                        applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The accessor is built only from the database provider. Its single consumer is
        // gameInfoRepoProvider, two steps below.
        this.gameDbAccessor = GameDbAccessor_Factory.create(briteDatabaseProvider);

        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Besides the game repository, gameListPresenterProvider in initialize2 also reads this
        // API provider directly.
        this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

        // Joins the local game accessor with the remote game API. Both inputs are assigned just
        // above, which fixes the position of this line.
        this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessor, gameApiProvider);

        // The module instance is read from the Builder at this moment. Replacing the Builder's
        // thirdPartyGameModule after build() has no effect on this provider.
        this.thirdPartyGameApiProvider = ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
                builder.thirdPartyGameModule, retrofitProvider);

        // Needs both the third-party API provider and gsonProvider. It is shared by the deep link
        // router, the game list presenters and the feed presenters.
        this.thirdPartyGameRepoProvider = ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

        this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

        this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

        // Combines the group API with the group accessor. Its consumers are deepLinkRouterProvider
        // and challengePresenterProvider.
        this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

        // ImConversationApi comes from the component method imProvider(). Many injectors and
        // presenters below take it.
        this.imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(
                        applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The user info API is built once here and reused by several injectors, the friend and
        // user repositories, and the live tab presenter.
        this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabaseProvider);

        this.userExtraDbAccessor = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

        // Takes friendDbAccessor and userExtraDbAccessor as inputs, so those two lines must stay
        // above it.
        this.userDbAccessor = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessor, userExtraDbAccessor, gsonProvider);

        this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

        // Receives friendDbAccessor and userExtraDbAccessor directly, in addition to
        // userDbAccessor, which already wraps them.
        this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessor, selfApi, friendDbAccessor, userExtraDbAccessor);

        // Needs all six of its inputs assigned first, which is why it follows userRepoProvider.
        // Most fragment injectors from here on take the resulting router.
        this.deepLinkRouterProvider = RepoBundleFactory.create(gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider, groupRepoProvider, imConversationApiProvider, userRepoProvider);

        // Receives the same four providers as homeActivityInjector plus the router created on the
        // line above.
        this.allGameVersion8ActivityInjector = AllGameVersion8ActivityMembersInjector.create(
                this.userDataManagerProvider, this.gsonProvider, this.imNotifierProvider, this.eventBusProvider, deepLinkRouterProvider);

        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(
                        applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // LocationProvider comes from the application component. It is passed to the HomeFragment,
        // ChallengeFragment, StrangerFragment, GameTabFragment and BubbleDialog injectors.
        this.locationProviderProvider = new Factory<LocationProvider>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;
            @Override
            public LocationProvider get() {
                return Preconditions.checkNotNull(
                        applicationComponent.locationProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.screenLiveApiProvider = ScreenLiveModule_ProvideGameApiFactory.create(
                builder.screenLiveModule, retrofitProvider);

        this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(
                builder.commonApiModule, retrofitProvider);

        // The arguments must stay in the order HomeFragmentMembersInjector.create declares. Here
        // screenLiveApiProvider and commonApiProvider, created just above, come last.
        this.homeFragmentInjector = HomeFragmentMembersInjector.create(
                eventBusProvider,
                gsonProvider,
                resourcesProvider,
                locationProviderProvider,
                deepLinkRouterProvider,
                this.screenLiveApiProvider,
                this.commonApiProvider
        );

        // Together with friendDbAccessor and the user accessors, this API feeds
        // friendRepoProvider.
        this.friendInfoApi = UserInfoModule_ProvideFriendInfoApiFactory.create(
                builder.userInfoModule, retrofitProvider);

        this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

        // Requires userRepoProvider and vipApiProvider to be assigned already. It is used by the
        // ChallengeContainerFragment and DynamicActFragment injectors and by two presenters in
        // initialize2.
        this.friendRepoProvider = FriendRepo_Factory.create(friendInfoApi, friendDbAccessor, userDbAccessor, userExtraDbAccessor, userRepoProvider, vipApiProvider);

        // ChallengeListModule.create returns the MembersInjector for ChallengeContainerFragment,
        // even though the class name does not suggest it.
        this.challengeContainerFragmentInjector = ChallengeListModule.create(
                eventBusProvider, imConversationApiProvider, friendRepoProvider, userInfoApiProvider);

        // ChallengeModuleFragment.create returns the MembersInjector for ChallengeFragment. Its
        // arguments differ from the container's, adding resources, location, the router and screen
        // live.
        this.challengeFragmentInjector = ChallengeModuleFragment.create(
                eventBusProvider, resourcesProvider, locationProviderProvider, deepLinkRouterProvider, this.screenLiveApiProvider, gsonProvider);

        this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(
                builder.userInfoModule, retrofitProvider);

        this.multiMediaApiProvider = MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
                builder.multiMediaApiModule, retrofitProvider);

        this.privilegeApiProvider = PrivilegeApiModule_ProvidePrivilegeApiFactory.create(
                builder.privilegeApiModule, retrofitProvider);

        // The OkHttpClient comes from the application component. It is used by SendDanmuDialog,
        // the message mapper, homePresenter and the feed presenters.
        this.okHttpClientProvider = new Factory<OkHttpClient>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(
                        applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // NetUtils is reached through the same kind of null-checked wrapper. Many injectors and
        // presenters below take it.
        this.netUtilsProvider = new Factory<NetUtils>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public NetUtils get() {
                return Preconditions.checkNotNull(
                        applicationComponent.netUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Takes eight providers, the widest set among the dialog injectors created in this method.
        this.sendDanmuDialogInjector = SendDanmuDialogMembersInjector.create(
                commonApiProvider, selfInfoApiProvider, multiMediaApiProvider, privilegeApiProvider, eventBusProvider, okHttpClientProvider, gsonProvider, netUtilsProvider);

        // The achievement rule dialog needs only the self-info API.
        this.achievementRuleDialogInjector = AchievementRuleDialog_MembersInjector.create(selfInfoApiProvider);

        this.discoverFragmentInjector = DiscoverFragmentInjector.create(eventBusProvider, resourcesProvider, deepLinkRouterProvider);

        this.liveFragmentInjector = LiveFragmentMembersInjector.create(eventBusProvider, gsonProvider,
                resourcesProvider, netUtilsProvider, imConversationApiProvider, deepLinkRouterProvider, userInfoApiProvider);

        this.strangerFragmentInjector = StrangerFragmentMembersInjector.create(gsonProvider,
                eventBusProvider, resourcesProvider, locationProviderProvider, userInfoApiProvider);

        // Also takes locationProviderProvider, which the GameTabForNewFragment injector at the
        // next numbered create call does not.
        this.gameTabFragmentInjector = GameTabFragmentMembersInjector.create(eventBusProvider, deepLinkRouterProvider, imConversationApiProvider, gsonProvider, locationProviderProvider);

        this.liveTabFragmentInjector = LiveTabFragmentMembersInjector.create(eventBusProvider, deepLinkRouterProvider, imConversationApiProvider, gsonProvider);

        this.followingFeedsFragmentInjector = FollowingFeedsFragmentMembersInjector.create(eventBusProvider, gsonProvider, resourcesProvider, deepLinkRouterProvider);

        this.nearbyFeedsFragmentInjector = NearbyFeedsFragmentMembersInjector.create(eventBusProvider, gsonProvider, resourcesProvider, deepLinkRouterProvider);

        this.superFeedsFragmentInjector = SuperFeedsFragmentMembersInjector.create(eventBusProvider, gsonProvider, resourcesProvider);

        // The feed tab injector takes user info, IM, common API, net utilities and the router, but
        // not Gson or resources.
        this.feedTabFragmentInjector = FeedTabFragment_MembersInjector.create(eventBusProvider, userInfoApiProvider, imConversationApiProvider, commonApiProvider, netUtilsProvider, deepLinkRouterProvider);

        this.authDialogFragmentInjector = AuthDialogFragmentMembersInjector.create(userInfoApiProvider);

        // HomeGameFragment and NewHomeCenterFragment get identical provider lists in the same
        // order.
        this.homeGameFragmentInjector = HomeGameFragmentInjector.create(eventBusProvider, gsonProvider, deepLinkRouterProvider, imConversationApiProvider, netUtilsProvider, screenLiveApiProvider, userRepoProvider);

        this.newHomeCenterFragmentInjector = NewHomeCenterFragmentMembersInjector.create(eventBusProvider, gsonProvider, deepLinkRouterProvider, imConversationApiProvider, netUtilsProvider, screenLiveApiProvider, userRepoProvider);

        this.bubbleDialogInjector = BubbleDialog_MembersInjector.create(commonApiProvider, selfInfoApiProvider, locationProviderProvider);

        this.firstCoinDialogInjector = FirstCoinDialogMembersInjector.create(gsonProvider, eventBusProvider, selfInfoApiProvider);

        // GameTabForNewModule.create returns the MembersInjector for GameTabForNewFragment.
        this.gameTabForNewFragmentInjector = GameTabForNewModule.create(eventBusProvider, deepLinkRouterProvider, imConversationApiProvider, gsonProvider);

        this.allGamesTabFragmentInjector = AllGamesTabMembersInjector.create(eventBusProvider, resourcesProvider);

        // StatisticRepo comes from the application component, whereas statisticApiProvider is
        // built separately from a module and Retrofit. The BattleGameFragment injector and
        // gameTabPresenterProvider read this repository.
        this.statisticRepoProvider = new Factory<StatisticRepo>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public StatisticRepo get() {
                return Preconditions.checkNotNull(
                        applicationComponent.statisticRepo(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.battleGameFragmentInjector = BattleGameFragmentMembersInjector.create(eventBusProvider, gsonProvider, deepLinkRouterProvider, statisticRepoProvider, screenLiveApiProvider);

        this.soloGameFragmentInjector = SoloGameFragmentMembersInjector.create(eventBusProvider, gsonProvider, resourcesProvider);

        // SendMessageModule.create returns the MembersInjector for SendMessageDialog.
        // SendVoiceModule and StreetGiftModule on the next lines do the same for their dialogs.
        this.sendMessageDialogInjector = SendMessageModule.create(commonApiProvider, eventBusProvider, userRepoProvider, imConversationApiProvider);

        this.sendVoiceDialogInjector = SendVoiceModule.create(eventBusProvider);

        this.streetGiftDialogInjector = StreetGiftModule.create(selfInfoApiProvider, userRepoProvider, imConversationApiProvider);

        // The following API is built from userInfoModule, the same module instance that provides
        // the user, self, friend and self-info APIs.
        this.followingApi = UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.followingDbAccessor = FollowingDbAccessor_Factory.create(briteDatabaseProvider);

        // Reuses the shared userDbAccessor, userExtraDbAccessor, userRepoProvider and
        // vipApiProvider together with the following-specific API and accessor.
        this.followRepoProvider = FollowRepo_Factory.create(this.followingApi, followingDbAccessor, userDbAccessor, userExtraDbAccessor, userRepoProvider, vipApiProvider);

        // This wrapper is created here, after earlier providers that do not need a Context.
        // Everything that takes contextProvider comes after this point.
        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;
            @Override
            public Context get() {
                return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Built from Context and Gson. It feeds the VoiceUserInfoCarFragment injector and
        // gameTabPresenterProvider.
        this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(contextProvider, gsonProvider);

        this.blacklistsApiProvider = BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);

        // Takes nine providers. followRepoProvider, regionRepositoryProvider and
        // blacklistsApiProvider must be assigned before this line.
        this.voiceUserInfoCarFragmentInjector = VoiceUserInfoCarFragmentInjector.create(followRepoProvider, userInfoApiProvider, userRepoProvider, imConversationApiProvider, regionRepositoryProvider, selfInfoApiProvider, blacklistsApiProvider, screenLiveApiProvider, eventBusProvider);

        this.userInviteTipsDialogInjector = UserInviteTipsDialogMembersInjector.create(userRepoProvider, followRepoProvider, imConversationApiProvider);

        this.liveFollowFragmentInjector = LiveFollowFragment_MembersInjector.create(eventBusProvider, netUtilsProvider);

        // Built from the self-info API and Gson. PlayDialog and homeGamePresenter2Provider both
        // read it.
        this.propInfoRepoProvider = PropInfoRepo_Factory.create(selfInfoApiProvider, gsonProvider);

        // The four create calls on this line and the next ones return MembersInjectors for the
        // play, room password, party danmu and party danmu tab UI classes, despite the
        // Module-style names.
        this.playDialogInjector = PlayDialogModule.create(propInfoRepoProvider);
        this.roomPasswordDialogInjector = RoomPasswordModule.create(screenLiveApiProvider);
        this.partyDanmuDialogInjector = PartyDanmuDialogModule.create(commonApiProvider, screenLiveApiProvider, selfInfoApiProvider, eventBusProvider, gsonProvider, netUtilsProvider);
        this.partyDanmuTabFragmentInjector = PartyDanmuTabModule.create(screenLiveApiProvider, gsonProvider, eventBusProvider);

        // Uses the same four application-level providers, in the same order, as
        // homeActivityInjector.
        this.homeFightGamesActivityInjector = HomeFightGamesActivityMembersInjector.create(
                this.userDataManagerProvider, this.gsonProvider, this.imNotifierProvider, this.eventBusProvider);

        this.homeFightGamesFragmentInjector = HomeFightGamesFragmentMembersInjector.create(this.eventBusProvider);

        // FightCountDownHelper.create returns the MembersInjector for FightCountDownDialog. It
        // needs only the game info repository.
        this.fightCountDownDialogInjector = FightCountDownHelper.create(gameInfoRepoProvider);
        this.dressGuidWindowDialogInjector = DressGuidWindowDialog_MembersInjector.create(deepLinkRouterProvider);
        this.dressScoreTipsDialogInjector = DressScoreTipsDialogMembersInjector.create(deepLinkRouterProvider);



        // Gets the same four providers, in the same order, as the following and nearby feed
        // fragment injectors.
        this.partGameVersion8FragmentInjector = PartGameVersion8FragmentMembersInjector.create(eventBusProvider, gsonProvider, resourcesProvider, deepLinkRouterProvider);

        // Supplied to the challenge presenter factory below in place of a no-op injector. As a
        // result, a ChallengePresenter built there has its Gson member filled after construction.
        this.challengePresenterInjector = ChallengePresenterGsonInjector.create(gsonProvider);

        // ChatMessageRepoFactory.create yields the MessageMapper provider.
        // conversationItemMapperProvider, challengePresenterProvider and homePresenterProvider all
        // need it, so it comes before all three.
        this.messageMapperProvider = ChatMessageRepoFactory.create(userRepoProvider, gsonProvider, vipApiProvider, okHttpClientProvider);

        this.conversationItemMapperProvider = ConversationItemMapper_Factory.create(gsonProvider, messageMapperProvider, resourcesProvider);

        // This challenge API feeds locationRepoProvider here and challengeListPresenterProvider in
        // initialize2.
        this.challengeApiProvider = ChallengeApiModule_ProvideChallengeServiceFactory.create(
                builder.challengeApiModule, retrofitProvider);

        // Although its name suggests location data, this repository is built only from the
        // challenge API provider.
        this.locationRepoProvider = LocationRepo_Factory.create(challengeApiProvider);

        this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);

        this.colorfulNameRepoProvider = ColorfulNameRepo_Factory.create(vipApiProvider);

        // Wraps screenLiveApiProvider. Its single consumer is the challenge presenter factory
        // below.
        this.screenLiveRepoProvider = ScreenLiveRepo_Factory.create(this.screenLiveApiProvider);

        // Takes fifteen arguments, starting with the Gson members injector. All of them must
        // already be set, which is why this line comes after the mapper and the VIP, name and
        // screen live repositories.
        this.challengePresenterProvider = ChallengePresenterFactory.create(
                challengePresenterInjector, eventBusProvider, imConversationApiProvider, conversationItemMapperProvider, locationRepoProvider, userRepoProvider,
                vipRepoProvider, colorfulNameRepoProvider, groupRepoProvider, this.screenLiveRepoProvider, messageMapperProvider, commonApiProvider, contextProvider, screenLiveApiProvider, netUtilsProvider);


        // DoubleCheck caches the first ChallengeFilterEntry that homeModule builds from the
        // challenge presenter provider. getChallengeMatchPresenter therefore returns one instance
        // per component.
        this.challengeFilterEntryProvider = DoubleCheck.provider(ProvideChallengeItemPresenterFactory.create(
                builder.homeModule, this.challengePresenterProvider));

        this.inviteApiProvider = InviteApiModule_ProvideInviteApiFactory.create(builder.inviteApiModule, retrofitProvider);

        this.statisticApiProvider = StatisticApiModule_ProvideStatisticApiFactory.create(
                builder.statisticApiModule, retrofitProvider);

        // Built from the common API and Gson. Its only consumer is homePresenterProvider.
        this.appStartConfigRepoProvider = AppStartConfigRepoFactory.create(commonApiProvider, gsonProvider);

        this.aiApiProvider = AiApiModule_ProvideAiApiFactory.create(
                builder.aiApiModule, retrofitProvider);

        // Cached with DoubleCheck and built with a no-op members injector, so nothing is injected
        // after the HomePresenter is constructed. It takes eighteen dependencies, all of which are
        // set earlier in this method.
        this.homePresenterProvider = DoubleCheck.provider(HomeTabPresenter_Factory.create(
                MembersInjectors.<HomePresenter>noOp(), this.eventBusProvider, contextProvider,
                imConversationApiProvider, userRepoProvider, commonApiProvider, messageMapperProvider, okHttpClientProvider, selfInfoApiProvider,
                gsonProvider, multiMediaApiProvider, inviteApiProvider, statisticApiProvider, netUtilsProvider, followRepoProvider,
                appStartConfigRepoProvider, gameInfoRepoProvider, this.screenLiveApiProvider, aiApiProvider));
    }

    /**
     * Continues the graph using fields that initialize has set. Most steps come in pairs: a
     * DoubleCheck provider for a concrete presenter, then a DoubleCheck provider that asks
     * homeModule to expose that presenter as the interface a get method returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final Builder builder) {
        // The homeModule adapter turns the cached HomePresenter into the HomeMainPresenter that
        // getHomeLivePresenter returns.
        this.homeMainPresenterProvider = DoubleCheck.provider(ProvideHomeRankPresenterFactory.create(builder.homeModule, homePresenterProvider));

        // GameListPresenter_Factory produces GameListPresenter2. GameListPresenterFactory at the
        // gameListPresenterProvider step produces GameListPresenter. Keep the two apart when
        // editing.
        this.gameListPresenter2Provider = DoubleCheck.provider(GameListPresenter_Factory.create(
                MembersInjectors.<GameListPresenter2>noOp(), contextProvider, netUtilsProvider, eventBusProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider));

        // Exposes GameListPresenter2 as the HomeFlagPresenter behind getHomeFeedPresenter.
        this.homeFlagPresenterProvider = DoubleCheck.provider(ProvideHomeFeedPresenterFactory.create(builder.homeModule, gameListPresenter2Provider));

        // Only liveListPresenterProvider, on the next step, reads this movie API.
        this.movieApiProvider = MovieModule_ProvideMovieApiFactory.create(builder.movieModule, retrofitProvider);

        // HomeGameModule.create returns the provider for LiveListPresenter. That presenter takes
        // ten dependencies after its no-op injector.
        this.liveListPresenterProvider = DoubleCheck.provider(HomeGameModule.create(
                MembersInjectors.<LiveListPresenter>noOp(), eventBusProvider, screenLiveApiProvider, friendRepoProvider, followRepoProvider, gameInfoRepoProvider, userRepoProvider, thirdPartyGameRepoProvider, movieApiProvider, commonApiProvider, netUtilsProvider));

        // Adapts LiveListPresenter into the HomeRoomPresenter that getHomeMeetPresenter returns.
        this.homeRoomPresenterProvider = DoubleCheck.provider(ProvideHomeTopicPresenterFactory.create(builder.homeModule, liveListPresenterProvider));

        // Builds the LiveTabPresenter that homeLiveCardPresenterProvider wraps. It needs screen
        // live, user info, common API and net utilities.
        this.liveTabPresenterProvider = DoubleCheck.provider(LiveTabPresenterFactory.create(MembersInjectors.<LiveTabPresenter>noOp(),
                eventBusProvider, screenLiveApiProvider, userInfoApiProvider, commonApiProvider, netUtilsProvider));

        // Exposes the live tab presenter as the HomeLiveCardPresenter returned by
        // getHomeMessagePresenter.
        this.homeLiveCardPresenterProvider = DoubleCheck.provider(ProvideHomeVideoPresenterFactory.create(builder.homeModule, liveTabPresenterProvider));

        // This list presenter is separate from challengePresenterProvider. It uses the challenge
        // API and the privilege API instead of the IM mappers.
        this.challengeListPresenterProvider = DoubleCheck.provider(ChallengeListPresenterFactory.create(
                MembersInjectors.<ChallengeListPresenter>noOp(), eventBusProvider, selfInfoApiProvider, challengeApiProvider, userRepoProvider, privilegeApiProvider));

        // getChallengePresenter returns this adapted list presenter, while
        // getChallengeMatchPresenter returns the ChallengePresenter-based entry.
        this.challengeListContractPresenterProvider = DoubleCheck.provider(ProvideChallengeListPresenterFactory.create(
                builder.homeModule, challengeListPresenterProvider));

        // The count limit API comes from a module method named ProvideSearchService. It is passed
        // to all three feed presenter providers.
        this.countLimitApiProvider = CountLimitModule_ProvideSearchServiceFactory.create(builder.countLimitModule, retrofitProvider);

        this.feedApiProvider = FeedApiModule_ProvideFeedServiceFactory.create(builder.feedApiModule, retrofitProvider);

        // NearbyFeedsModule.create returns the provider for FollowingFeedAdapter. It is then
        // exposed as a FeedAdapterHost through followingFeedAdapterHostProvider.
        this.followingFeedAdapterProvider = DoubleCheck.provider(NearbyFeedsModule.create(
                MembersInjectors.<FollowingFeedAdapter>noOp(), eventBusProvider, userRepoProvider, imConversationApiProvider, countLimitApiProvider, followRepoProvider, feedApiProvider, contextProvider, okHttpClientProvider));

        // Both the adapter provider and this host provider memoize their values, so
        // getFollowingFeedPresenter returns one host for the life of the component.
        this.followingFeedAdapterHostProvider = DoubleCheck.provider(ProvideFollowingFeedAdapterFactory.create(builder.homeModule, followingFeedAdapterProvider));

        // Gets the same eight providers as the following feed adapter, plus the game info repo,
        // the third-party game repo and screen live.
        this.feedListPresenter2Provider = DoubleCheck.provider(FeedListPresenterFactory.create(MembersInjectors.<FeedListPresenter2>noOp(),
                eventBusProvider, userRepoProvider, imConversationApiProvider, countLimitApiProvider, followRepoProvider, feedApiProvider, contextProvider, okHttpClientProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider,
                this.screenLiveApiProvider));

        // Adapts FeedListPresenter2 into the FeedAdapterHost returned by getNearbyFeedPresenter.
        this.nearbyFeedAdapterHostProvider = DoubleCheck.provider(ProvideNearbyFeedAdapterFactory.create(builder.homeModule, feedListPresenter2Provider));

        // This presenter provider is not wrapped in DoubleCheck. superFeedAdapterHostProvider below is, so
        // that accessor still caches the first instance it receives.
        this.superFeedsListPresenterProvider = SuperFeedsListPresenterFactory.create(
                MembersInjectors.<SuperFeedsListPresenter>noOp(), eventBusProvider, userRepoProvider, imConversationApiProvider, countLimitApiProvider, followRepoProvider, feedApiProvider, contextProvider, okHttpClientProvider);

        this.superFeedAdapterHostProvider = DoubleCheck.provider(ProvideSuperFeedAdapterFactory.create(builder.homeModule, superFeedsListPresenterProvider));

        // achievementRepo is created unscoped. It is shared by gameTabPresenter,
        // homeBannerPresenterProvider and gameListPresenter, each getting its own instance through this
        // factory.
        this.achievementRepoProvider = AchievementRepo_Factory.create(userRepoProvider, gsonProvider);

        // The tab presenter takes ten dependencies after its no-op injector. Among them are
        // achievementRepoProvider and regionRepositoryProvider.
        this.gameTabPresenterProvider = DoubleCheck.provider(GameTabPresenterFactory.create(
                MembersInjectors.<GameTabPresenter>noOp(), eventBusProvider, commonApiProvider, netUtilsProvider, selfInfoApiProvider, achievementRepoProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, statisticRepoProvider, contextProvider, regionRepositoryProvider));

        // Exposes the tab presenter as the views-package HomeGamePresenter returned by
        // getHomeTabs.
        this.provideHomeGamePresenterProvider = DoubleCheck.provider(ProvideHomeGamePresenterFactory.create(builder.homeModule, gameTabPresenterProvider));

        // HomeMessageModule.create returns the provider for the ui.home HomeBannerPresenter, which
        // the next step adapts for getHomeNavPresenter.
        this.homeBannerPresenterProvider = DoubleCheck.provider(HomeMessageModule.create(
                MembersInjectors.<HomeBannerPresenter>noOp(), eventBusProvider, selfInfoApiProvider, achievementRepoProvider, commonApiProvider, contextProvider, netUtilsProvider));

        this.provideHomeBannerPresenterProvider = DoubleCheck.provider(ProvideHomeBannerPresenterFactory.create(builder.homeModule, homeBannerPresenterProvider));

        // AllGamesModule is a presenter despite its name. allGamesPresenter adapts it
        // through homeModule.
        this.allGamesModuleProvider = DoubleCheck.provider(AllGamesPresenterModule.create(MembersInjectors.<AllGamesModule>noOp(), eventBusProvider));

        // getAllGamesListPresenter returns this adapted value, cached here as well as by
        // allGamesModuleProvider above.
        this.allGamesPresenterProvider = DoubleCheck.provider(ProvideAllGamesPresenterFactory.create(builder.homeModule, allGamesModuleProvider));

        // Provides the presenter that becomes the AllGamesHeaderHost behind getAllGamesTabs.
        this.doubleGameListPresenterImplProvider = DoubleCheck.provider(DoubleGameListPresenterImpl_Factory.create(
                MembersInjectors.<DoubleGameListPresenterImpl>noOp(), contextProvider, eventBusProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, netUtilsProvider));

        this.allGamesHeaderHostProvider = DoubleCheck.provider(ProvideAllGamesHeaderPresenterFactory.create(builder.homeModule, doubleGameListPresenterImplProvider));

        // Builds the ui.home HomeGamePresenter from Context, the event bus and the two game
        // repositories. It is distinct from the views type behind getHomeTabs.
        this.homeGamePresenterProvider = DoubleCheck.provider(HomeGamePresenter_Factory.create(
                MembersInjectors.<com.dalvebex.tongzhuogame.ui.home.HomeGamePresenter>noOp(), contextProvider, eventBusProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider));

        // Exposes that presenter as the GamePresenterContract returned by getGameListView.
        this.gamePresenterContractProvider = DoubleCheck.provider(ProvideHomeTabPresenterFactory.create(builder.homeModule, homeGamePresenterProvider));

        // The solo list presenter needs only Context, the event bus and the game info repo. It is
        // adapted below into the footer host for getAllGamesBattle.
        this.soloGameListPresenterImplProvider = DoubleCheck.provider(SoloGameListPresenterImpl_Factory.create(
                MembersInjectors.<SoloGameListPresenterImpl>noOp(), contextProvider, eventBusProvider, gameInfoRepoProvider));

        this.allGamesFooterHostProvider = DoubleCheck.provider(ProvideAllGamesFooterPresenterFactory.create(builder.homeModule, soloGameListPresenterImplProvider));

        // The meet API comes from a module method named ProvideKnockoutApi.
        // homeGamePresenter2Provider and the DynamicActPresenter read it.
        this.meetApiProvider = MeetApiModule_ProvideKnockoutApiFactory.create(builder.meetApiModule, retrofitProvider);

        // The fights API is read only by homeGamePresenter2Provider.
        this.fightsApiProvider = FightModule_ProvideFightsApiFactory.create(builder.fightModule, retrofitProvider);

        // HomeGamePresenterFactory, without an underscore, builds HomeGamePresenter2. It is not
        // the HomeGamePresenter_Factory used a few steps above.
        this.homeGamePresenter2Provider = DoubleCheck.provider(HomeGamePresenterFactory.create(MembersInjectors.<HomeGamePresenter2>noOp(),
                contextProvider, eventBusProvider, propInfoRepoProvider, userInfoApiProvider, meetApiProvider, gameInfoRepoProvider, fightsApiProvider, userRepoProvider, gsonProvider, imConversationApiProvider, privilegeApiProvider, aiApiProvider, commonApiProvider));

        // getHomeGamePresenter returns this HomeFightPresenter adapter, which is backed by
        // HomeGamePresenter2.
        this.homeFightPresenterProvider = DoubleCheck.provider(ProvideHomeRecommendPresenterFactory.create(builder.homeModule, homeGamePresenter2Provider));

        // Builds the LiveFollowPresenter that the next step exposes as the HomeTabPresenter for
        // getHomeLiveTabPresenter.
        this.liveFollowPresenterProvider = DoubleCheck.provider(LiveFollowPresenter_Factory.create(MembersInjectors.<LiveFollowPresenter>noOp(),
                eventBusProvider, screenLiveApiProvider, friendRepoProvider, followRepoProvider, thirdPartyGameRepoProvider, userRepoProvider, gameInfoRepoProvider));

        this.homeTabPresenterProvider = DoubleCheck.provider(ProvideHomeStarPresenterFactory.create(builder.homeModule, liveFollowPresenterProvider));

        // Reads gameApiProvider directly along with the game info repo and the achievement repo.
        this.gameListPresenterProvider = DoubleCheck.provider(GameListPresenterFactory.create(MembersInjectors.<GameListPresenter>noOp(), contextProvider, eventBusProvider, gameInfoRepoProvider, achievementRepoProvider, gameApiProvider));

        // getUserInfoRouter returns this value, a GameCardsPresenter adapted from
        // GameListPresenter.
        this.gameCardsPresenterProvider = DoubleCheck.provider(ProvideHomeViewFactory.create(builder.homeModule, gameListPresenterProvider));

        // Same four providers as the other activity injectors, without the router that
        // AllGameVersion8Activity gets.
        this.dynamicActActivityInjector = DynamicActActivityMembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
        // Adds friendRepoProvider and screenLiveApiProvider to the provider set that the
        // DynamicGameFragment injector receives.
        this.dynamicActFragmentInjector = DynamicActFragmentMembersInjector.create(
                eventBusProvider, resourcesProvider, deepLinkRouterProvider, netUtilsProvider, gsonProvider, imConversationApiProvider, friendRepoProvider, screenLiveApiProvider);
        this.dynamicGameFragmentInjector = DynamicGameFragmentMembersInjector.create(eventBusProvider, resourcesProvider, deepLinkRouterProvider, netUtilsProvider, gsonProvider);
        this.yzhDialogInjector = YzhDialogInjector.create(commonApiProvider, userRepoProvider, deepLinkRouterProvider, eventBusProvider);
        // Two cache levels: the inner DoubleCheck keeps one DynamicActPresenter, and the outer one
        // keeps the DynamicActContract that the module builds from it.
        this.dynamicActContractProvider = DoubleCheck.provider(DynamicActModule_ProvideContractFactory.create(builder.dynamicActModule,
                DoubleCheck.provider(DynamicActPresenter_Factory.create(MembersInjectors.<DynamicActPresenter>noOp(),
                        eventBusProvider, userRepoProvider, vipApiProvider, selfInfoApiProvider, meetApiProvider, userInfoApiProvider))));
    }

    /**
     * Each inject method passes its argument to one MembersInjector built during construction.
     * Nothing in this class records which objects were injected, so calling it again injects
     * again.
     */
    @Override
    public void injectDynamicActActivity(DynamicActActivity baseActivity) {
        dynamicActActivityInjector.injectMembers(baseActivity);
    }

    @Override
    public void injectDynamicActFragment(DynamicActFragment fragment) {
        dynamicActFragmentInjector.injectMembers(fragment);
    }

    /**
     * Uses the same injector as inject(AuthDialogFragment), so the two entry points fill the
     * fragment identically.
     */
    @Override
    public void injectAuthDialogFragment(AuthDialogFragment fragment) {
        authDialogFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectDynamicGameFragment(DynamicGameFragment dynamicGameFragment) {
        dynamicGameFragmentInjector.injectMembers(dynamicGameFragment);
    }

    @Override
    public void injectYzhDialog(YzhDialog yzhDialog) {
        yzhDialogInjector.injectMembers(yzhDialog);
    }

    /**
     * The first call builds the DynamicActPresenter and the contract around it. Later calls on
     * this component return that same contract.
     */
    @Override
    public DynamicActContract getDynamicActContract() {
        return dynamicActContractProvider.get();
    }

    /**
     * Backed by LiveTabPresenter through the homeModule adapter. Repeated calls return the same
     * cached instance.
     */
    @Override
    public HomeLiveCardPresenter getHomeMessagePresenter() {
        return homeLiveCardPresenterProvider.get();
    }

    /**
     * Returns the cached ChallengeFilterEntry built from ChallengePresenter, not the list
     * presenter that getChallengePresenter returns.
     */
    @Override
    public ChallengeFilterEntry getChallengeMatchPresenter() {
        return challengeFilterEntryProvider.get();
    }

    /**
     * Backed by the ui.home HomeGamePresenter, which is held in homeGamePresenterProvider.
     */
    @Override
    public GamePresenterContract getGameListView() {
        return gamePresenterContractProvider.get();
    }

    /**
     * Backed by LiveFollowPresenter. Both providers in the chain memoize their values.
     */
    @Override
    public HomeTabPresenter getHomeLiveTabPresenter() {
        return homeTabPresenterProvider.get();
    }

    /**
     * Returns the host built around the cached FollowingFeedAdapter.
     */
    @Override
    public FeedAdapterHost getFollowingFeedPresenter() {
        return followingFeedAdapterHostProvider.get();
    }

    /**
     * Backed by GameListPresenter2 via homeModule.
     */
    @Override
    public HomeFlagPresenter getHomeFeedPresenter() {
        return homeFlagPresenterProvider.get();
    }

    /**
     * Backed by DoubleGameListPresenterImpl. getAllGamesBattle is backed by the solo list
     * presenter instead.
     */
    @Override
    public AllGamesHeaderHost getAllGamesTabs() {
        return allGamesHeaderHostProvider.get();
    }

    /**
     * Returns the views-package HomeGamePresenter adapted from GameTabPresenter.
     */
    @Override
    public HomeGamePresenter getHomeTabs() {
        return provideHomeGamePresenterProvider.get();
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        homeActivityInjector.injectMembers(homeActivity);
    }

    @Override
    public void inject(AllGameVersion8Activity allGameVersion8Activity) {
        // Unlike the HomeActivity injector, this one also sets the deep link router.
        allGameVersion8ActivityInjector.injectMembers(allGameVersion8Activity);
    }

    /**
     * The HomeFragment injector receives seven providers, including screen live and the common
     * API.
     */
    @Override
    public void inject(HomeFragment homeTabFragment) {
        homeFragmentInjector.injectMembers(homeTabFragment);
    }

    @Override
    public void inject(ChallengeContainerFragment challengeContainerFragment) {
        challengeContainerFragmentInjector.injectMembers(challengeContainerFragment);
    }

    @Override
    public void inject(ChallengeFragment challengeFilterFragment) {
        challengeFragmentInjector.injectMembers(challengeFilterFragment);
    }

    @Override
    public void inject(SendDanmuDialog sendDanmuDialog) {
        sendDanmuDialogInjector.injectMembers(sendDanmuDialog);
    }

    @Override
    public void inject(AchievementRuleDialog achievementRuleDialog) {
        achievementRuleDialogInjector.injectMembers(achievementRuleDialog);
    }

    @Override
    public void inject(DiscoverFragment discoverFragment) {
        discoverFragmentInjector.injectMembers(discoverFragment);
    }

    @Override
    public void inject(LiveFragment liveFragment) {
        liveFragmentInjector.injectMembers(liveFragment);
    }

    @Override
    public void inject(StrangerFragment strangerFragment) {
        strangerFragmentInjector.injectMembers(strangerFragment);
    }

    @Override
    public void inject(GameTabFragment gameTabFragment) {
        gameTabFragmentInjector.injectMembers(gameTabFragment);
    }

    @Override
    public void inject(LiveTabFragment liveTabFragment) {
        liveTabFragmentInjector.injectMembers(liveTabFragment);
    }

    @Override
    public void inject(FollowingFeedsFragment followingFeedsFragment) {
        followingFeedsFragmentInjector.injectMembers(followingFeedsFragment);
    }

    @Override
    public void inject(NearbyFeedsFragment nearbyFeedsFragment) {
        nearbyFeedsFragmentInjector.injectMembers(nearbyFeedsFragment);
    }

    @Override
    public void inject(SuperFeedsFragment superFeedsFragment) {
        superFeedsFragmentInjector.injectMembers(superFeedsFragment);
    }

    @Override
    public void inject(FeedTabFragment feedTabFragment) {
        feedTabFragmentInjector.injectMembers(feedTabFragment);
    }

    /**
     * Performs the same work as injectAuthDialogFragment, which uses the same injector field.
     */
    @Override
    public void inject(AuthDialogFragment authDialogFragment) {
        authDialogFragmentInjector.injectMembers(authDialogFragment);
    }

    @Override
    public void inject(HomeGameFragment homeGameFragment) {
        homeGameFragmentInjector.injectMembers(homeGameFragment);
    }

    /**
     * Filled with the same providers as HomeGameFragment, in the same order.
     */
    @Override
    public void inject(NewHomeCenterFragment fragment) {
        this.newHomeCenterFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BubbleDialog dialog) {
        bubbleDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(FirstCoinDialog dialog) {
        firstCoinDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(GameTabForNewFragment fragment) {
        gameTabForNewFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AllGamesTabFragment fragment) {
        allGamesTabFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BattleGameFragment fragment) {
        battleGameFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SoloGameFragment fragment) {
        soloGameFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SendMessageDialog dialog) {
        sendMessageDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(SendVoiceDialog dialog) {
        // This dialog's injector receives only the event bus.
        sendVoiceDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(StreetGiftDialog dialog) {
        streetGiftDialogInjector.injectMembers(dialog);
    }

    /**
     * The injector for this fragment takes nine providers, from the follow repo through the event
     * bus.
     */
    @Override
    public void inject(VoiceUserInfoCarFragment dialog) {
        voiceUserInfoCarFragmentInjector.injectMembers(dialog);
    }

    @Override
    public void inject(UserInviteTipsDialog dialog) {
        userInviteTipsDialogInjector.injectMembers(dialog);

    }

    @Override
    public void inject(LiveFollowFragment fragment) {
        liveFollowFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PlayDialog dialog) {
        // Injects from propInfoRepoProvider alone.
        playDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(RoomPasswordDialog dialog) {
        roomPasswordDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(PartyDanmuDialog dialog) {
        partyDanmuDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(PartyDanmuTabFragment fragment) {
        partyDanmuTabFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(HomeFightGamesActivity activity) {
        homeFightGamesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(HomeFightGamesFragment fragment) {
        homeFightGamesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FightCountDownDialog dialog) {
        // Injection goes through the injector created by FightCountDownHelper.create, which
        // receives only the game info repository.
        fightCountDownDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(DressGuidWindowDialog dialog) {
        this.dressGuidWindowDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(DressScoreTipsDialog dialog) {
        this.dressScoreTipsDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(PartGameVersion8Fragment fragment) {
        partGameVersion8FragmentInjector.injectMembers(fragment);
    }

    /**
     * Backed by LiveListPresenter through the homeModule adapter.
     */
    @Override
    public HomeRoomPresenter getHomeMeetPresenter() {
        return homeRoomPresenterProvider.get();
    }

    /**
     * Backed by ChallengeListPresenter, not by the ChallengePresenter behind
     * getChallengeMatchPresenter.
     */
    @Override
    public ChallengeListContractPresenter getChallengePresenter() {
        return challengeListContractPresenterProvider.get();
    }

    /**
     * Backed by the cached FeedListPresenter2.
     */
    @Override
    public FeedAdapterHost getNearbyFeedPresenter() {
        return nearbyFeedAdapterHostProvider.get();
    }

    /**
     * Returns the cached host. The list presenter it wraps is not cached on its own.
     */
    @Override
    public FeedAdapterHost getSuperFeedPresenter() {
        return superFeedAdapterHostProvider.get();
    }

    /**
     * The return type is written out in full because the simple name HomeBannerPresenter refers to
     * the ui.home import, while this method returns the views type.
     */
    @Override
    public com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter getHomeNavPresenter() {
        return provideHomeBannerPresenterProvider.get();
    }

    @Override
    public AllGamesPresenter getAllGamesListPresenter() {
        return allGamesPresenterProvider.get();
    }

    /**
     * Backed by HomeGamePresenter2, whose factory takes thirteen dependencies.
     */
    @Override
    public HomeFightPresenter getHomeGamePresenter() {
        return homeFightPresenterProvider.get();
    }

    /**
     * Returns the GameCardsPresenter adapted from GameListPresenter.
     */
    @Override
    public GameCardsPresenter getUserInfoRouter() {
        return gameCardsPresenterProvider.get();
    }

    /**
     * Backed by the HomePresenter that closes initialize.
     */
    @Override
    public HomeMainPresenter getHomeLivePresenter() {
        return homeMainPresenterProvider.get();
    }

    /**
     * Backed by SoloGameListPresenterImpl.
     */
    @Override
    public AllGamesFooterHost getAllGamesBattle() {
        return allGamesFooterHostProvider.get();
    }

    /**
     * Each setter stores a non-null argument and returns the same Builder for chaining. A null
     * argument makes checkNotNull throw NullPointerException, leaving the earlier value in place.
     */
    public static final class Builder {
        /**
         * The constructor reads this module only to adapt concrete presenters into the interfaces
         * the get methods return.
         */
        private HomeModule homeModule;
        private UserInfoModule userInfoModule;
        private CommonApiModule commonApiModule;
        private MultiMediaApiModule multiMediaApiModule;
        private ChallengeApiModule challengeApiModule;
        private PrivilegeApiModule privilegeApiModule;
        private VipApiModule vipApiModule;
        private ThirdPartyGameModule thirdPartyGameModule;
        private InviteApiModule inviteApiModule;
        private ScreenLiveModule screenLiveModule;
        private GameModule gameModule;
        private StatisticApiModule statisticApiModule;
        private GroupModule groupModule;
        private CountLimitModule countLimitModule;
        private FeedApiModule feedApiModule;
        private MeetApiModule meetApiModule;
        private DynamicActModule dynamicActModule;
        private BlacklistsApiModule blacklistsApiModule;
        private MovieModule movieModule;
        private FightModule fightModule;
        private AiApiModule aiApiModule;
        /**
         * The one input without a default. Every application-level wrapper in initialize reads it.
         */
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A module set through a setter is kept, and an unset one is replaced by an instance made
         * with its no-argument constructor. A second call on the same Builder reuses those module
         * objects but gives the new component its own providers and caches.
         */
        public FeedComponent build() {
            if (homeModule == null) {
                this.homeModule = new HomeModule();
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (commonApiModule == null) {
                this.commonApiModule = new CommonApiModule();
            }
            if (multiMediaApiModule == null) {
                this.multiMediaApiModule = new MultiMediaApiModule();
            }
            if (challengeApiModule == null) {
                this.challengeApiModule = new ChallengeApiModule();
            }
            if (privilegeApiModule == null) {
                this.privilegeApiModule = new PrivilegeApiModule();
            }
            if (vipApiModule == null) {
                this.vipApiModule = new VipApiModule();
            }
            if (thirdPartyGameModule == null) {
                this.thirdPartyGameModule = new ThirdPartyGameModule();
            }
            if (inviteApiModule == null) {
                this.inviteApiModule = new InviteApiModule();
            }

            if (screenLiveModule == null) {
                this.screenLiveModule = new ScreenLiveModule();
            }
            if (dynamicActModule == null) {
                this.dynamicActModule = new DynamicActModule();
            }

            if (gameModule == null) {
                this.gameModule = new GameModule();
            }

            if (statisticApiModule == null) {
                this.statisticApiModule = new StatisticApiModule();
            }

            if (groupModule == null) {
                this.groupModule = new GroupModule();
            }

            if (countLimitModule == null) {
                this.countLimitModule = new CountLimitModule();
            }

            if (feedApiModule == null) {
                this.feedApiModule = new FeedApiModule();
            }

            if (meetApiModule == null) {
                this.meetApiModule = new MeetApiModule();
            }

            if (blacklistsApiModule == null) {
                blacklistsApiModule = new BlacklistsApiModule();
            }

            if (movieModule == null) {
                movieModule = new MovieModule();
            }

            if (fightModule == null) {
                fightModule = new FightModule();
            }

            if (aiApiModule == null) {
                aiApiModule = new AiApiModule();
            }

            // This check runs after the defaults are filled in, so a failing build() still leaves
            // the defaults set on the Builder.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the Builder's fields while it runs. Setter calls after build()
            // do not affect the component that was returned.
            return new DaggerGreetConversationComponent(this);
        }

        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder commonApiModule(CommonApiModule commonApiModule) {
            this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
            this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
            return this;
        }

        public Builder challengeApiModule(ChallengeApiModule challengeApiModule) {
            this.challengeApiModule = Preconditions.checkNotNull(challengeApiModule);
            return this;
        }

        public Builder privilegeApiModule(PrivilegeApiModule privilegeApiModule) {
            this.privilegeApiModule = Preconditions.checkNotNull(privilegeApiModule);
            return this;
        }

        public Builder vipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
            this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
            return this;
        }

        public Builder inviteApiModule(InviteApiModule inviteApiModule) {
            this.inviteApiModule = Preconditions.checkNotNull(inviteApiModule);
            return this;
        }

        /**
         * The argument is only checked for null and is not stored. build() and the constructor
         * never read a contact module.
         */
        @Deprecated
        public Builder contactApiModule(ContactApiModule contactApiModule) {
            Preconditions.checkNotNull(contactApiModule);
            return this;
        }

        /**
         * Like the other deprecated setters, this checks for null and then discards its argument.
         */
        @Deprecated
        public Builder conversationModule(ConversationModule chatMessageModule) {
            Preconditions.checkNotNull(chatMessageModule);
            return this;
        }

        public Builder screenLiveModule(ScreenLiveModule screenLiveModule) {
            this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
            return this;
        }

        public Builder gameModule(GameModule gameModule) {
            this.gameModule = Preconditions.checkNotNull(gameModule);
            return this;
        }

        public Builder statisticApiModule(StatisticApiModule statisticApiModule) {
            this.statisticApiModule = Preconditions.checkNotNull(statisticApiModule);
            return this;
        }

        public Builder groupModule(GroupModule groupModule) {
            this.groupModule = Preconditions.checkNotNull(groupModule);
            return this;
        }

        public Builder countLimitModule(CountLimitModule countLimitModule) {
            this.countLimitModule = Preconditions.checkNotNull(countLimitModule);
            return this;
        }

        public Builder feedApiModule(FeedApiModule feedApiModule) {
            this.feedApiModule = Preconditions.checkNotNull(feedApiModule);
            return this;
        }

        /**
         * Accepts a red envelopes module only for the null check. Nothing else in this class reads
         * it.
         */
        @Deprecated
        public Builder redEnvelopesApiModule(RedEnvelopesApiModule redEnvelopesApiModule) {
            Preconditions.checkNotNull(redEnvelopesApiModule);
            return this;
        }

        public Builder dynamicActModule(DynamicActModule dynamicActModule) {
            this.dynamicActModule = Preconditions.checkNotNull(dynamicActModule);
            return this;
        }

        /**
         * Its argument is checked for null and then dropped, the same as the contact and
         * conversation setters.
         */
        @Deprecated
        public Builder discussionGroupApiModule(DiscussionGroupApiModule discussionGroupApiModule) {
            Preconditions.checkNotNull(discussionGroupApiModule);
            return this;
        }

        public Builder meetApiModule(MeetApiModule meetApiModule) {
            this.meetApiModule = Preconditions.checkNotNull(meetApiModule);
            return this;
        }

        /**
         * The live viewer binding module passed here is never kept or used.
         */
        @Deprecated
        public Builder liveViewerBindingModule(LiveViewerBindingModule liveViewerBindingModule) {
            Preconditions.checkNotNull(liveViewerBindingModule);
            return this;
        }

        public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
            this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
            return this;
        }

        public Builder movieModule(MovieModule movieModule) {
            this.movieModule = Preconditions.checkNotNull(movieModule);
            return this;
        }

        public Builder fightModule(FightModule fightModule) {
            this.fightModule = Preconditions.checkNotNull(fightModule);
            return this;
        }

        public Builder aiApiModule(AiApiModule aiApiModule) {
            this.aiApiModule = Preconditions.checkNotNull(aiApiModule);
            return this;
        }

        /**
         * Must be called before build(), which otherwise throws IllegalStateException.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
