/*
 * Builds the dependency graph for the party game screen and its dialogs and fragments from Dagger
 * providers, then fills the fields of those UI objects when asked. The nested Builder gathers
 * optional modules and the required ApplicationComponent; build() fills in default modules and
 * hands itself to the private constructor, which runs initialize once. initialize turns the
 * ApplicationComponent's accessors and the modules' factories into a chain of Provider fields,
 * each built from ones assigned before it, with Retrofit and BriteDatabase feeding most API and
 * database providers. Each inject method forwards to one stored MembersInjector, and getPresenter
 * returns the PartyGameService held by a caching provider for the life of this component.
 */
package com.dalvebex.tongzhuogame.ui.party_game.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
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
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.BackPackGiftRepo_Factory;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.gift.LiveGiftInfoRepo_Factory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.model.prop.PropInfoRepo_Factory;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.statistic.StatisticApiModule_ProvideStatisticApiFactory;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FollowRepo_Factory;
import com.dalvebex.model.user_info.FollowingDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFollowingApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerBindingModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftTabModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopModule;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivityModule;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragmentModule;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGamePresenter;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameServiceModule;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameChatGiftDialogModule;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameOnlineDialog;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameOnlineDialogModule;
import com.dalvebex.tongzhuogame.ui.party_game.mvp.PartyGameService;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;
import com.dalvebex.tongzhuogame.utils.widget.VoiceAiInfoCardFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragmentInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Holds one Provider per binding and one MembersInjector per injectable UI type; all of them are
 * set in initialize during construction and not reassigned afterwards, so one component instance
 * keeps one fixed graph.
 */
public final class PartyGameComponentImpl implements PartyGameComponent {
  /**
   * Backed by applicationComponent.tokenUtils(), not by a module; passed only to the
   * PartyGameActivity injector.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  /**
   * Shared by most injectors and by the presenter provider, so all of them receive whatever
   * EventBus the ApplicationComponent returns.
   */
  private Provider<EventBus> eventBusProvider;

  private MembersInjector<PartyGameActivity> partyGameActivityMembersInjector;

  /**
   * Every API provider in this class (common, screen live, statistic, game, group, user info, VIP,
   * blacklist, red envelopes and others) is built from this one Retrofit provider.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<Resources> resourcesProvider;

  /**
   * Source for all database accessor providers (game, group, friend, user, user extra, following).
   */
  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider gameDbAccessorProvider;

  private Provider<GameApi> gameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<DeepLinkRouter> deepLinkRouterProvider;

  private MembersInjector<PartyGameFragment> partyGameFragmentMembersInjector;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private MembersInjector<GameChatGiftDialog> gameChatGiftDialogMembersInjector;

  private Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;

  private Provider<BackPackGiftRepo> backPackGiftRepoProvider;

  private MembersInjector<ChatGiftTabFragment> chatGiftTabFragmentMembersInjector;

  private Provider followingApiProvider;

  private Provider followingDbAccessorProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<FollowRepo> followRepoProvider;

  private Provider<Context> contextProvider;

  private Provider<RegionRepository> regionRepositoryProvider;

  private Provider<BlacklistsApi> blacklistsApiProvider;

  private MembersInjector<VoiceUserInfoCarFragment> voiceUserInfoCarFragmentMembersInjector;

  private MembersInjector<OnlineFragment> onlineFragmentMembersInjector;

  private MembersInjector<GameOnlineDialog> gameOnlineDialogMembersInjector;

  private MembersInjector<FirstCoinDialog> firstCoinDialogMembersInjector;

  private MembersInjector<LiveViewerHeadMoreDialog> liveViewerHeadMoreDialogMembersInjector;

  private Provider<PropInfoRepo> propInfoRepoProvider;

  private MembersInjector<PlayDialog> playDialogMembersInjector;

  private Provider<NetUtils> netUtilsProvider;

  private MembersInjector<PartyDanmuDialog> partyDanmuDialogMembersInjector;

  private MembersInjector<UndercoverVoteDialog> undercoverVoteDialogMembersInjector;

  private Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private MembersInjector<LiveSendRedEnvelopesFragment> liveSendRedEnvelopesFragmentMembersInjector;

  private MembersInjector<OpenRedenvelopFragment> openRedenvelopFragmentMembersInjector;

  private MembersInjector<LiveRedEnvelopSnatchListDialog>
      liveRedEnvelopSnatchListDialogMembersInjector;

  private MembersInjector<PartyDanmuTabFragment> partyDanmuTabFragmentMembersInjector;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Wrapped in DoubleCheck, so within this component the presenter is created once, on first
   * get(), and the same instance is returned afterwards.
   */
  private Provider<PartyGamePresenter> partyGamePresenterProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider<ScreenLiveApi> screenLiveApiProvider;

  private Provider<StatisticApi> statisticApiProvider;

  /**
   * Also wrapped in DoubleCheck; getPresenter reads from here, so repeated calls on one component
   * return one PartyGameService.
   */
  private Provider<PartyGameService> partyGameServiceProvider;

  /**
   * Assigns every provider and injector in dependency order. A factory's create call takes the
   * current value of each Provider field it is given, so a field that is passed in before it is
   * assigned would be captured as null. For example, commonApiProvider, screenLiveApiProvider and
   * statisticApiProvider must be set before partyGameActivityMembersInjector, and
   * briteDatabaseProvider before any database accessor. Keep this order when adding or moving a
   * binding.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory here adapts one ApplicationComponent accessor into a Provider. It
    // adds no caching of its own: each get() calls the accessor again.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // Copies the component reference into the factory when the factory is built. Changing
          // the Builder's field later does not affect a Factory that has already been created.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message
            // if the accessor returns null. The failure happens at get() time, not at build time.
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotifier get() {
            // Comes from imNotificationManager(); used only by the PartyGameActivity injector.
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The common API, screen live API and statistic API providers are built here, ahead of the
    // activity injector that needs them, even though they depend only on retrofitProvider.
    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(
            builder.commonApiModule, retrofitProvider);
    this.screenLiveApiProvider =
        ScreenLiveModule_ProvideGameApiFactory.create(
            builder.screenLiveModule, retrofitProvider);
    this.statisticApiProvider =
        StatisticApiModule_ProvideStatisticApiFactory.create(
            builder.statisticApiModule, retrofitProvider);
    // Receives seven providers in a fixed order. The order must match the parameter list of
    // PartyGameActivityModule.create, because five of the seven are distinct types but are passed
    // by position.
    this.partyGameActivityMembersInjector =
        PartyGameActivityModule.create(
            userDataManagerProvider,
            gsonProvider,
            imNotifierProvider,
            eventBusProvider,
            commonApiProvider,
            screenLiveApiProvider,
            statisticApiProvider);
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every get() asks the ApplicationComponent again. Any sharing of the database instance
    // therefore depends on what briteDatabase() returns.
    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Kept as a raw Provider, like several accessor and API fields below. It is passed only into
    // GameInfoRepo_Factory.
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);
    this.gameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
    // GameInfoRepo combines the local game accessor with the Retrofit-backed GameApi. Both of
    // those must already be assigned at this point.
    this.gameInfoRepoProvider =
        GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);
    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);
    // The third-party game repo takes its API plus Gson. Its output feeds the DeepLinkRouter
    // provider below.
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);
    this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
    // Group repo pairs the group API with its database accessor, mirroring the game repo's
    // API-plus-accessor shape.
    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);
    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            // The ImConversationApi binding comes from imProvider(). It is later shared by the
            // deep link router, the voice user card, the red envelope opener and the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    // The user accessor depends on the friend and user-extra accessor providers assigned just
    // above. The same Provider objects are also handed directly to UserRepo and FollowRepo, so all
    // three see one source for those accessors.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // Five inputs: the user info API, the user accessor, the self API, and again the friend and
    // user-extra accessors. UserRepo is used by many injectors, FollowRepo and the presenter, so
    // it must stay ahead of all of them.
    this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider, userExtraDbAccessorProvider);
    // RepoBundleFactory yields the DeepLinkRouter provider from six inputs: game, third-party game
    // and group repos, EventBus, the IM conversation API and UserRepo. This is the only consumer
    // of the game, third-party and group repos in this component.
    this.deepLinkRouterProvider = RepoBundleFactory.create(gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider, groupRepoProvider, imConversationApiProvider, userRepoProvider);
    // The fragment injector needs the router, so deepLinkRouterProvider must be assigned first.
    this.partyGameFragmentMembersInjector = PartyGameFragmentModule.create(
        eventBusProvider, resourcesProvider, gsonProvider, deepLinkRouterProvider);
    // SelfInfoApi feeds the gift, backpack and prop repos, several dialogs and the presenter,
    // which is why it is created before all of them.
    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.gameChatGiftDialogMembersInjector = GameChatGiftDialogModule.create(selfInfoApiProvider, userRepoProvider, eventBusProvider);
    // Live gift and backpack gift repos are built the same way, from the self info API and Gson.
    // Both are used by ChatGiftTabFragment, and the live gift repo also by the presenter.
    this.liveGiftInfoRepoProvider = LiveGiftInfoRepo_Factory.create(selfInfoApiProvider, gsonProvider);
    this.backPackGiftRepoProvider = BackPackGiftRepo_Factory.create(selfInfoApiProvider, gsonProvider);
    this.chatGiftTabFragmentMembersInjector = ChatGiftTabModule.create(
        eventBusProvider, liveGiftInfoRepoProvider, selfInfoApiProvider, backPackGiftRepoProvider);
    this.followingApiProvider = UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);
    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    // FollowRepo draws on six providers: the following API and accessor, the user and user-extra
    // accessors, UserRepo and VipApi. It must precede the voice user card, red envelope opener and
    // presenter.
    this.followRepoProvider = FollowRepo_Factory.create(followingApiProvider, followingDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The region repository reads from the application Context and Gson. Only
    // VoiceUserInfoCarFragment uses it.
    this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(contextProvider, gsonProvider);
    this.blacklistsApiProvider = BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);
    // The widest injector here, with nine providers passed by position. Their order must match
    // VoiceUserInfoCarFragmentInjector.create, since follow, user, IM, region, self info,
    // blacklist and screen live bindings all come from earlier in this method.
    this.voiceUserInfoCarFragmentMembersInjector = VoiceUserInfoCarFragmentInjector.create(
        followRepoProvider,
        userInfoApiProvider,
        userRepoProvider,
        imConversationApiProvider,
        regionRepositoryProvider,
        selfInfoApiProvider,
        blacklistsApiProvider,
        screenLiveApiProvider,
        eventBusProvider);
    this.onlineFragmentMembersInjector = OnlineFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.gameOnlineDialogMembersInjector = GameOnlineDialogModule.create(eventBusProvider, userRepoProvider);
    this.firstCoinDialogMembersInjector = FirstCoinDialogMembersInjector.create(gsonProvider, eventBusProvider, selfInfoApiProvider);
    this.liveViewerHeadMoreDialogMembersInjector = LiveViewerHeadMoreDialogModule.create(eventBusProvider);
    // The prop repo is built from the same inputs as the gift repos. It is shared by PlayDialog
    // and the presenter.
    this.propInfoRepoProvider = PropInfoRepo_Factory.create(selfInfoApiProvider, gsonProvider);
    this.playDialogMembersInjector = PlayDialogModule.create(propInfoRepoProvider);
    // NetUtils from the ApplicationComponent; only the party danmu dialog injector consumes it.
    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.netUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.partyDanmuDialogMembersInjector = PartyDanmuDialogModule.create(
        commonApiProvider,
        screenLiveApiProvider,
        selfInfoApiProvider,
        eventBusProvider,
        gsonProvider,
        netUtilsProvider);
    this.undercoverVoteDialogMembersInjector = UndercoverVoteDialogModule.create(screenLiveApiProvider);
    // The red envelopes API backs the send, open and snatch-list injectors and the presenter.
    this.redEnvelopesApiProvider = RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory.create(builder.redEnvelopesApiModule, retrofitProvider);
    this.liveSendRedEnvelopesFragmentMembersInjector = LiveSendRedEnvelopesModule.create(
        redEnvelopesApiProvider, eventBusProvider, selfInfoApiProvider);
    this.openRedenvelopFragmentMembersInjector = OpenRedenvelopModule.create(eventBusProvider, redEnvelopesApiProvider, followRepoProvider, imConversationApiProvider);
    this.liveRedEnvelopSnatchListDialogMembersInjector = LiveRedEnvelopSnatchListModule.create(redEnvelopesApiProvider);
    this.partyDanmuTabFragmentMembersInjector = PartyDanmuTabModule.create(screenLiveApiProvider, gsonProvider, eventBusProvider);
    // The OkHttpClient binding is read only by the presenter provider.
    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.okHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter is built from thirteen arguments: a no-op members injector for
    // PartyGamePresenter followed by twelve providers. All twelve providers are already assigned
    // above. DoubleCheck makes the first get() build the presenter and later calls reuse it.
    this.partyGamePresenterProvider = DoubleCheck.provider(PartyGameServiceModule.create(
        MembersInjectors.<PartyGamePresenter>noOp(),
        eventBusProvider,
        screenLiveApiProvider,
        commonApiProvider,
        imConversationApiProvider,
        selfInfoApiProvider,
        followRepoProvider,
        userRepoProvider,
        contextProvider,
        liveGiftInfoRepoProvider,
        propInfoRepoProvider,
        okHttpClientProvider,
        redEnvelopesApiProvider));
    // The service depends on the ImModule and the cached presenter provider. Example: on the first
    // getPresenter(), this DoubleCheck has no value, so PartyGameServiceFactory runs and asks
    // partyGamePresenterProvider for the presenter, which builds it once. On the second call the
    // cached service comes back without either factory running.
    this.partyGameServiceProvider = DoubleCheck.provider(PartyGameServiceFactory.create(builder.imModule, partyGamePresenterProvider));
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Private: instances come only from Builder.build(), which has already checked that
   * applicationComponent is set before initialize reads it.
   */
  private PartyGameComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Each inject overload forwards to the MembersInjector built for that exact type in initialize.
   * The object passed in must be non-null and created by the caller; this component only fills its
   * fields.
   */
  @Override
  public void inject(PartyGameActivity partyGameActivity) {
    partyGameActivityMembersInjector.injectMembers(partyGameActivity);
  }

  @Override
  public void inject(PartyGameFragment partyGameFragment) {
    partyGameFragmentMembersInjector.injectMembers(partyGameFragment);
  }

  @Override
  public void inject(GameChatGiftDialog gameChatGiftDialog) {
    gameChatGiftDialogMembersInjector.injectMembers(gameChatGiftDialog);
  }

  @Override
  public void inject(ChatGiftTabFragment chatGiftTabFragment) {
    chatGiftTabFragmentMembersInjector.injectMembers(chatGiftTabFragment);
  }

  @Override
  public void inject(VoiceUserInfoCarFragment voiceUserInfoCarFragment) {
    voiceUserInfoCarFragmentMembersInjector.injectMembers(voiceUserInfoCarFragment);
  }

  @Override
  public void inject(OnlineFragment onlineFragment) {
    onlineFragmentMembersInjector.injectMembers(onlineFragment);
  }

  @Override
  public void inject(GameOnlineDialog gameOnlineDialog) {
    gameOnlineDialogMembersInjector.injectMembers(gameOnlineDialog);
  }

  @Override
  public void inject(FirstCoinDialog firstCoinDialog) {
    firstCoinDialogMembersInjector.injectMembers(firstCoinDialog);
  }

  @Override
  public void inject(
      LiveViewerHeadMoreDialog liveViewerHeadMoreDialog) {
    liveViewerHeadMoreDialogMembersInjector.injectMembers(liveViewerHeadMoreDialog);
  }

  @Override
  public void inject(PlayDialog playDialog) {
    playDialogMembersInjector.injectMembers(playDialog);
  }

  @Override
  public void inject(PartyDanmuDialog partyDanmuDialog) {
    partyDanmuDialogMembersInjector.injectMembers(partyDanmuDialog);
  }

  @Override
  public void inject(UndercoverVoteDialog undercoverVoteDialog) {
    undercoverVoteDialogMembersInjector.injectMembers(undercoverVoteDialog);
  }

  @Override
  public void inject(
      LiveSendRedEnvelopesFragment liveSendRedEnvelopesFragment) {
    liveSendRedEnvelopesFragmentMembersInjector.injectMembers(liveSendRedEnvelopesFragment);
  }

  @Override
  public void inject(OpenRedenvelopFragment openRedenvelopFragment) {
    openRedenvelopFragmentMembersInjector.injectMembers(openRedenvelopFragment);
  }

  @Override
  public void inject(
      LiveRedEnvelopSnatchListDialog liveRedEnvelopSnatchListDialog) {
    liveRedEnvelopSnatchListDialogMembersInjector.injectMembers(liveRedEnvelopSnatchListDialog);
  }

  @Override
  public void inject(PartyDanmuTabFragment partyDanmuTabFragment) {
    partyDanmuTabFragmentMembersInjector.injectMembers(partyDanmuTabFragment);
  }

  @Override
  public void inject(VoiceAiInfoCardFragment voiceAiInfoCardFragment) {
    // No injector is kept for VoiceAiInfoCardFragment. A no-op injector is used, so this call
    // leaves the fragment unchanged.
    MembersInjectors.<VoiceAiInfoCardFragment>noOp().injectMembers(voiceAiInfoCardFragment);
  }

  /**
   * Returns the DoubleCheck-cached service, so every call on the same component yields the same
   * PartyGameService. A new component built by another Builder gets its own.
   */
  @Override
  public PartyGameService getPresenter() {
    return partyGameServiceProvider.get();
  }

  /**
   * Collects module instances and the ApplicationComponent before the graph is built. Each setter
   * rejects null with a NullPointerException and returns this, so calls can be chained.
   */
  public static final class Builder {
    private CommonApiModule commonApiModule;

    private ScreenLiveModule screenLiveModule;

    private StatisticApiModule statisticApiModule;

    private GameModule gameModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private GroupModule groupModule;

    private UserInfoModule userInfoModule;

    private VipApiModule vipApiModule;

    private BlacklistsApiModule blacklistsApiModule;

    private RedEnvelopesApiModule redEnvelopesApiModule;

    private ImModule imModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fills any module left unset with its no-argument instance, then requires the
     * ApplicationComponent. Each call constructs a new component from the Builder's current
     * fields. Defaults chosen on an earlier call stay in the Builder.
     */
    public PartyGameComponent build() {
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      if (statisticApiModule == null) {
        this.statisticApiModule = new StatisticApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (redEnvelopesApiModule == null) {
        this.redEnvelopesApiModule = new RedEnvelopesApiModule();
      }
      if (imModule == null) {
        this.imModule = new ImModule();
      }
      // ApplicationComponent is the one input with no default, because every Factory in initialize
      // reads from it. Without it, build() throws IllegalStateException naming the
      // ApplicationComponent class.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new PartyGameComponentImpl(this);
    }

    /**
     * Overrides the default ImModule. It is used only to build the PartyGameService provider.
     */
    public Builder setImModule(ImModule imModule) {
      this.imModule = Preconditions.checkNotNull(imModule);
      return this;
    }

    /**
     * The same UserInfoModule instance backs four providers: user info, self, self info and
     * following APIs.
     */
    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setVipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder setThirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    public Builder setGameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder setScreenLiveModule(ScreenLiveModule screenLiveModule) {
      this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    @Deprecated
    public Builder setLiveModule(LiveViewerBindingModule liveModule) {
      Preconditions.checkNotNull(liveModule);
      return this;
    }

    public Builder setStatisticApiModule(StatisticApiModule statisticApiModule) {
      this.statisticApiModule = Preconditions.checkNotNull(statisticApiModule);
      return this;
    }

    public Builder setBlacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    @Deprecated
    public Builder setMultiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    public Builder setGroupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder setRedEnvelopesApiModule(RedEnvelopesApiModule redEnvelopesApiModule) {
      this.redEnvelopesApiModule = Preconditions.checkNotNull(redEnvelopesApiModule);
      return this;
    }

    /**
     * Required before build(). The given component supplies Gson, EventBus, Retrofit, the
     * database, Context, OkHttpClient and the other adapted accessors in initialize.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
