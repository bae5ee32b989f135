/*
 * Builds the play-game object graph by wiring providers by hand. initialize turns each
 * ApplicationComponent getter into a null-checked Factory, stacks module and repository factories
 * on top of those, and packs the results into one members injector per target type. The inject
 * methods only run those injectors on objects the caller made, while the getters read providers
 * that DoubleCheck memoizes, so each getter returns one instance per component. Builder collects
 * the modules and the required ApplicationComponent, fills any missing module with a default, and
 * then the constructor runs initialize once. Because initialize passes the current field values
 * into each create call, a provider must be assigned before anything that uses it.
 */
package com.dalvebex.tongzhuogame.ui.play_game.di;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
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
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.gift.LiveGiftInfoRepo_Factory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.model.url.UrlShortenApiModule;
import com.dalvebex.model.url.UrlShortenApiModule_ProvideWeiboUrlApiFactory;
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
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.live.LiveHolderFragment;
import com.dalvebex.tongzhuogame.ui.live.LiveHolderFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.LiveRoomPresenter2;
import com.dalvebex.tongzhuogame.ui.live.LiveRoomPresenterFactory;
import com.dalvebex.tongzhuogame.ui.live.roomsettings.PatchRoomPresenter;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerBindingModule;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerProviderFactory;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.GameGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.GameGiftDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialogMembers;
import com.dalvebex.tongzhuogame.ui.play_game.CocosGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.CocosGameActivityMembers;
import com.dalvebex.tongzhuogame.ui.play_game.FightPresenter;
import com.dalvebex.tongzhuogame.ui.play_game.GameForegroundFragment;
import com.dalvebex.tongzhuogame.ui.play_game.GameForegroundFragmentMembers;
import com.dalvebex.tongzhuogame.ui.play_game.GameService;
import com.dalvebex.tongzhuogame.ui.play_game.GameServiceMembers;
import com.dalvebex.tongzhuogame.ui.play_game.MultiGameWithVoiceFragment;
import com.dalvebex.tongzhuogame.ui.play_game.MultiGameWithVoiceMembers;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivityMembers;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameCallbacksImpl;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameFragment;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameFragmentMembers;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameHandlerImpl;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameViewPresenter;
import com.dalvebex.tongzhuogame.ui.play_game.UserCardFragment;
import com.dalvebex.tongzhuogame.ui.play_game.UserCardFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameContract;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameForegroundPresenter;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.PlayGameCallbacks;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import game.tongzhuo.im.provider.EMImProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Every provider and injector field is assigned only in initialize and never reassigned, so the
 * object is fully wired once the constructor returns.
 */
public final class PlayGameComponentImpl implements PlayGameComponent {
  /**
   * Built once from four application-level providers and reused for every PlayGameActivity passed
   * to injectPlayGameActivity.
   */
  private MembersInjector<PlayGameActivity> playGameActivityInjector;

  private Provider<DeepLinkRouter> deepLinkRouterProvider;

  private Provider<StatisticRepo> statisticRepoProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<GameApi> gameApiProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Left as a raw Provider, like several accessor and API providers below; passing these into
   * typed create methods raises unchecked warnings, which initialize suppresses.
   */
  private Provider gameDbAccessorProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider userDbAccessorProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider selfApiProvider;

  private MembersInjector<PlayGameFragment> playGameFragmentInjector;

  private Provider<CommonApi> commonApiProvider;

  private MembersInjector<MultiGameWithVoiceFragment> multiGameWithVoiceFragmentInjector;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider friendInfoApiProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<FollowRepo> followRepoProvider;

  private Provider followingApiProvider;

  private Provider followingDbAccessorProvider;

  private MembersInjector<UserCardFragment> userCardFragmentInjector;

  private Provider<ScreenLiveApi> screenLiveApiProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private MembersInjector<LiveHolderFragment> liveHolderFragmentInjector;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<BlacklistsApi> blacklistsApiProvider;

  private MembersInjector<UserInfoCarFragment> userInfoCarFragmentInjector;

  private Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;

  private MembersInjector<GameGiftDialog> gameGiftDialogInjector;

  private Provider<VipRepo> vipRepoProvider;

  private MembersInjector<InviteToPlayGameDialog> inviteToPlayGameDialogInjector;

  private MembersInjector<WaitToPlayDialog> waitToPlayDialogInjector;

  private MembersInjector<LivePublisherHeadMoreDialog> livePublisherHeadMoreDialogInjector;

  private Provider<ShortUrlApi> shortUrlApiProvider;

  private Provider<FightsApi> fightsApiProvider;

  /**
   * Wrapped in DoubleCheck, as are the five providers after it, so each one caches its first
   * result for the life of this component; the other providers here are not cached by this class.
   */
  private Provider<PlayGameHandlerImpl> playGameHandlerImplProvider;

  private Provider<GameContract> providePlayGameViewProvider;

  private Provider<LiveRoomPresenter2> liveRoomPresenter2Provider;

  private Provider<PatchRoomPresenter> patchRoomPresenterProvider;

  private Provider<PlayGameCallbacksImpl> playGameCallbacksImplProvider;

  private Provider<PlayGameCallbacks> providePlayGameCallbacksProvider;

  private Provider<RegionRepository> regionRepositoryProvider;

  private Provider<Context> contextProvider;

  /**
   * The only way to get an instance, because the constructor is private and is called only from
   * Builder.build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs initialize exactly once, with a builder whose missing modules build has already defaulted
   * and whose ApplicationComponent it has already checked.
   */
  private PlayGameComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Assignment order follows dependencies. For example, gameInfoRepoProvider is created from
   * gameDbAccessorProvider and gameApiProvider, so both are assigned first, and those two need
   * briteDatabaseProvider and retrofitProvider before them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory from here on copies builder.applicationComponent into its own field
    // when it is constructed. It then forwards every get to the matching getter and keeps no
    // instance of its own. If that getter returns null, it throws a NullPointerException with the
    // given message.
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public UserDataManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Gson feeds the third-party game repo, the user db accessor, the region repository, the gift
    // repo and several injectors, so it must exist before any of them.
    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imNotifierProvider = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public IMNotifier get() {
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Used by most injectors and by each presenter created below, so it must be set before the
    // first of them.
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This injector needs only the four application-level providers above, which is why it can be
    // built before any module-based provider.
    this.playGameActivityInjector =
        PlayGameActivityMembers.create(userDataManagerProvider, gsonProvider, imNotifierProvider,
            eventBusProvider);
    // Each of the six db accessors below (game, group, friend, user extra, user, following) reads
    // from this one provider.
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);
    // Each module-provided API below is created from its module instance in builder together with
    // this provider.
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // builder.gameModule is read after build has replaced a missing module with a default, so it
    // is not null here; the same holds for every builder module read below.
    this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
    this.gameInfoRepoProvider =
        GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);
    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(builder.thirdPartyGameModule, retrofitProvider);
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);
    this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
    this.groupInfoDbAccessorProvider =
        GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
    this.groupRepoProvider =
        GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);
    // Wraps the application component's imProvider getter; GameService later builds an
    // EMImProvider around what it returns.
    this.imConversationApiProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public ImConversationApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider =
        UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    // The user db accessor takes the friend and user extra accessors, so those two are assigned
    // just before it.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider,
            userExtraDbAccessorProvider, gsonProvider);
    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // Depends on the user info API, the user, friend and user extra accessors and selfApiProvider;
    // friendRepo, followRepo and most injectors below take it in turn.
    this.userRepoProvider =
        UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider,
            userExtraDbAccessorProvider);
    // RepoBundleFactory combines the game info, third-party game, group, IM and user providers
    // with the event bus, so all six must be assigned above this line.
    this.deepLinkRouterProvider =
        RepoBundleFactory.create(gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider,
            groupRepoProvider, imConversationApiProvider, userRepoProvider);
    // Declared after deepLinkRouterProvider but only needed by the fragment injectors below, so it
    // only has to precede line 364.
    this.statisticRepoProvider = new Factory<StatisticRepo>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public StatisticRepo get() {
        // StatisticRepo is read from the application component rather than built from
        // StatisticApiModule; the builder keeps no field for that module.
        return Preconditions.checkNotNull(
            applicationComponent.statisticRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // PlayGameFragment and MultiGameWithVoiceFragment share these first four providers; the
    // multi-game injector also takes commonApiProvider, which is assigned just before it.
    this.playGameFragmentInjector =
        PlayGameFragmentMembers.create(eventBusProvider, deepLinkRouterProvider, statisticRepoProvider, gsonProvider);
    this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);
    this.multiGameWithVoiceFragmentInjector =
        MultiGameWithVoiceMembers.create(eventBusProvider, deepLinkRouterProvider, statisticRepoProvider,
            gsonProvider, commonApiProvider);
    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    // The friend and follow repos take the same accessors plus userRepoProvider and
    // vipApiProvider, so vipApiProvider is assigned here even though VipRepo is created much
    // later.
    this.friendRepoProvider =
        FriendRepo_Factory.create(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider,
            userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);
    this.followingApiProvider =
        UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.followingDbAccessorProvider =
        FollowingDbAccessor_Factory.create(briteDatabaseProvider);
    this.followRepoProvider =
        FollowRepo_Factory.create(followingApiProvider, followingDbAccessorProvider, userDbAccessorProvider,
            userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);
    // Needed only by regionRepositoryProvider, which combines it with Gson.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Holds the RegionRepository binding shared by the user card, info card and game presenter.
    this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(contextProvider, gsonProvider);
    // Draws from the user, friend and follow repos together with the region and IM providers, so
    // all five must be assigned before this call.
    this.userCardFragmentInjector =
        UserCardFragment_MembersInjector.create(userRepoProvider, friendRepoProvider, followRepoProvider,
            regionRepositoryProvider, imConversationApiProvider);
    this.screenLiveApiProvider = ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, retrofitProvider);
    // Comes straight from the application component and is used here only by the live holder
    // fragment injector.
    this.okHttpClientProvider = new Factory<OkHttpClient>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @SuppressWarnings("NullableProblems")
      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.liveHolderFragmentInjector =
        LiveHolderFragmentMembersInjector.create(eventBusProvider, userRepoProvider, screenLiveApiProvider,
            okHttpClientProvider);
    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.blacklistsApiProvider =
        BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);
    // The widest injector in this class, with nine providers spanning follow, user info, user, IM,
    // region, self info, blacklist, screen live and the event bus.
    this.userInfoCarFragmentInjector =
        UserInfoCarFragmentInjector.create(followRepoProvider, userInfoApiProvider, userRepoProvider, imConversationApiProvider,
            regionRepositoryProvider, selfInfoApiProvider, blacklistsApiProvider, screenLiveApiProvider,
            eventBusProvider);
    // The gift info repo and the gift dialog injector both depend on selfInfoApiProvider, which
    // therefore has to precede them.
    this.liveGiftInfoRepoProvider =
        LiveGiftInfoRepo_Factory.create(selfInfoApiProvider, gsonProvider);
    this.gameGiftDialogInjector =
        GameGiftDialogMembers.create(selfInfoApiProvider, liveGiftInfoRepoProvider, eventBusProvider);
    // Wraps vipApiProvider and is used only by the invite dialog injector.
    this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);
    this.inviteToPlayGameDialogInjector =
        InviteToPlayGameDialogMembers.create(userRepoProvider, vipRepoProvider);
    // The wait dialog needs only the user repo, and the head-more dialog on the next line needs
    // only the event bus.
    this.waitToPlayDialogInjector = WaitToPlayDialogMembers.create(userRepoProvider);
    this.livePublisherHeadMoreDialogInjector = LivePublisherHeadMoreDialogMembers.create(eventBusProvider);
    // The short URL and fights APIs are assigned here because the game view presenter just below
    // takes both.
    this.shortUrlApiProvider =
        UrlShortenApiModule_ProvideWeiboUrlApiFactory.create(builder.urlShortenApiModule, retrofitProvider);
    this.fightsApiProvider = FightModule_ProvideFightsApiFactory.create(builder.fightModule, retrofitProvider);
    // PlayGameViewPresenter gets a no-op members injector, so nothing is injected into its fields.
    // Everything it needs arrives through these ten providers, and DoubleCheck keeps its first
    // result as the single instance for this component.
    this.playGameHandlerImplProvider =
        DoubleCheck.provider(PlayGameViewPresenter
            .create(MembersInjectors.noOp(), eventBusProvider,
                selfInfoApiProvider, imConversationApiProvider, gameApiProvider,
                gsonProvider, followRepoProvider, shortUrlApiProvider,
                fightsApiProvider, regionRepositoryProvider, userRepoProvider));
    // Takes playGameModule and the cached handler provider, and is itself cached, so
    // getPlayGameView returns one GameContract object for the whole component.
    this.providePlayGameViewProvider =
        DoubleCheck.provider(GamePresenterFactory.create(
            builder.playGameModule, playGameHandlerImplProvider));
    // The live room presenter also skips members injection and needs only the event bus and the
    // screen live API.
    this.liveRoomPresenter2Provider =
        DoubleCheck.provider(LiveRoomPresenterFactory.create(MembersInjectors.noOp(),
            eventBusProvider,
            screenLiveApiProvider));
    // The PatchRoomPresenter binding comes from liveViewerBindingModule on top of the single
    // LiveRoomPresenter2, and is cached again so getLivePresenter repeats the same object.
    this.patchRoomPresenterProvider =
        DoubleCheck.provider(LiveViewerProviderFactory.create(
            builder.liveViewerBindingModule, liveRoomPresenter2Provider));
    // Scoped once per component.
    this.playGameCallbacksImplProvider =
        DoubleCheck.provider(FightPresenter.create(MembersInjectors.noOp(),
            eventBusProvider, fightsApiProvider));
    // Must follow playGameCallbacksImplProvider. getPlayGameCallbacks() returns that same single
    // instance.
    this.providePlayGameCallbacksProvider =
        DoubleCheck.provider(
            PlayGameCallbacksFactory.create(
                builder.playGameModule, playGameCallbacksImplProvider));
  }

  /**
   * Each inject method here reuses the one injector built in initialize for every target it is
   * given.
   */
  @Override
  public void injectPlayGameActivity(PlayGameActivity targetInstance) {
    playGameActivityInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectPlayGameFragment(PlayGameFragment targetInstance) {
    playGameFragmentInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectMultiGameWithVoiceFragment(MultiGameWithVoiceFragment targetInstance) {
    multiGameWithVoiceFragmentInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectUserCardFragment(UserCardFragment targetInstance) {
    userCardFragmentInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectLiveHolderFragment(LiveHolderFragment targetInstance) {
    liveHolderFragmentInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectUserInfoCarFragment(UserInfoCarFragment targetInstance) {
    userInfoCarFragmentInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectGameGiftDialog(GameGiftDialog targetInstance) {
    gameGiftDialogInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectInviteToPlayGameDialog(InviteToPlayGameDialog targetInstance) {
    inviteToPlayGameDialogInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectWaitToPlayDialog(WaitToPlayDialog targetInstance) {
    waitToPlayDialogInjector.injectMembers(targetInstance);
  }

  @Override
  public void injectLivePublisherHeadMoreDialog(LivePublisherHeadMoreDialog targetInstance) {
    livePublisherHeadMoreDialogInjector.injectMembers(targetInstance);
  }

  /**
   * The first call builds the handler through its DoubleCheck chain, and later calls return that
   * cached object.
   */
  @Override
  public GameContract getPlayGameView() {
    return providePlayGameViewProvider.get();
  }

  /**
   * The callbacks come from FightPresenter.create, wired with the event bus and the fights API.
   */
  @Override
  public PlayGameCallbacks getPlayGameCallbacks() {
    return providePlayGameCallbacksProvider.get();
  }

  @Override
  public PatchRoomPresenter getLivePresenter() {
    return patchRoomPresenterProvider.get();
  }

  /**
   * This method and the next three come from GameForegroundComponent. Unlike the injectors above,
   * each call builds a new members injector from the current providers, so nothing is kept between
   * calls.
   */
  @Override
  public void inject(CocosGameActivity activity) {
    // CocosGameActivity takes eight providers, including the deep-link router, statistic repo and
    // region repository that the fragments above also use.
    new CocosGameActivityMembers(userDataManagerProvider, gsonProvider, imNotifierProvider,
        deepLinkRouterProvider, eventBusProvider, selfInfoApiProvider, statisticRepoProvider,
        regionRepositoryProvider).injectMembers(activity);
  }

  @Override
  public void inject(GameForegroundFragment fragment) {
    new GameForegroundFragmentMembers(eventBusProvider).injectMembers(fragment);
  }

  @Override
  public void inject(GameService service) {
    // The lambda supplies a new EMImProvider around the current IM conversation API each time it
    // is invoked.
    new GameServiceMembers(eventBusProvider, () -> new EMImProvider(imConversationApiProvider.get()), gsonProvider,
        selfInfoApiProvider).injectMembers(service);
  }

  @Override
  public GameForegroundPresenter gameForegroundPresenter() {
    // Builds a new presenter on every call, reading the event bus and fights API at that moment;
    // unlike the getters above, this class does not cache it.
    return new GameForegroundPresenter(eventBusProvider.get(), fightsApiProvider.get());
  }

  /**
   * Holds optional module instances and the required ApplicationComponent; the setters only record
   * values, and nothing is wired until build.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private VipApiModule vipApiModule;

    private CommonApiModule commonApiModule;

    private GameModule gameModule;

    private ScreenLiveModule screenLiveModule;

    private LiveViewerBindingModule liveViewerBindingModule;

    private UrlShortenApiModule urlShortenApiModule;

    private BlacklistsApiModule blacklistsApiModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private PlayGameModule playGameModule;

    private FightModule fightModule;

    private GroupModule groupModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are replaced by fresh default instances. Only applicationComponent has no
     * default, so build throws IllegalStateException naming ApplicationComponent if it was never
     * set. Calling build twice on one builder gives two components that share the same module
     * objects.
     */
    public PlayGameComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      if (liveViewerBindingModule == null) {
        this.liveViewerBindingModule = new LiveViewerBindingModule();
      }
      if (urlShortenApiModule == null) {
        this.urlShortenApiModule = new UrlShortenApiModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (playGameModule == null) {
        this.playGameModule = new PlayGameModule();
      }
      if (fightModule == null) {
        this.fightModule = new FightModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new PlayGameComponentImpl(this);
    }

    /**
     * Each setter rejects null through checkNotNull's NullPointerException and returns this for
     * chaining; setting a module after build does not change components already built.
     */
    public Builder setPlayGameModule(PlayGameModule playGameModule) {
      this.playGameModule = Preconditions.checkNotNull(playGameModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setVipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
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

    public Builder setLiveViewerBindingModule(LiveViewerBindingModule liveViewerBindingModule) {
      this.liveViewerBindingModule = Preconditions.checkNotNull(liveViewerBindingModule);
      return this;
    }

    // The module is not used by this component; the argument is only null-checked.
    @Deprecated
    public Builder setStatisticApiModule(StatisticApiModule statisticApiModule) {
      Preconditions.checkNotNull(statisticApiModule);
      return this;
    }

    public Builder setUrlShortenApiModule(UrlShortenApiModule urlShortenApiModule) {
      this.urlShortenApiModule = Preconditions.checkNotNull(urlShortenApiModule);
      return this;
    }

    public Builder setBlacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    public Builder setThirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    public Builder setFightModule(FightModule fightModule) {
      this.fightModule = Preconditions.checkNotNull(fightModule);
      return this;
    }

    public Builder setGroupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    /**
     * Required, since build fails without it; each application-level Factory in the component
     * copies this reference when initialize runs.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
