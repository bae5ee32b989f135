/*
 * Builds the object graph for the single-player game challenge screens on top of a parent
 * ApplicationComponent. The Builder collects modules, filling any unset one with a new default
 * instance, and it requires the parent component. The constructor then runs initialize once, which
 * wires every provider and members injector into fields in dependency order. Objects owned by the
 * parent, such as Retrofit, Gson, EventBus and the database, are fetched from it on every request
 * through small delegating factories. The inject methods fill the fields of activities, fragments
 * and dialogs, and the three getters return presenters cached for the life of this component
 * instance.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.di;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.challenge.GameChallengeApiModule;
import com.dalvebex.model.game.challenge.GameChallengeApiModule_ProvideGameChallengeApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule_ProvideThirdPartyApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo_Factory;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.game_live.ScreenLiveModule_ProvideGameApiFactory;
import com.dalvebex.model.statistic.StatisticRepo;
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
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleResultFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleShowGameFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSinglePresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSinglePresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleResultFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeRecordPresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeRecordPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleShowGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameInfoPresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameInfoPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameInfoPresenterMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialogMembers;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragmentInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each field holds either a provider, whose get() yields an object on demand, or a members
 * injector, which sets the injected fields of an existing object. All of them are assigned in
 * initialize and not changed afterwards.
 */
public final class DaggerGameChallengeSingleComponent implements GameChallengeSingleComponent {
  /**
   * This and the other parent-backed providers (Gson, IMNotifier, EventBus, Retrofit, database,
   * HTTP client, statistics, IM conversation, Context) hold no object themselves and ask the
   * parent component on each get().
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<GameChallengeSingleActivity> gameChallengeSingleActivityInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Provider for the friend database accessor, built from briteDatabaseProvider and passed to both
   * the user database accessor and UserRepo.
   */
  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<ScreenLiveApi> screenLiveApiProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private MembersInjector<LiveGameChallengeSingleActivity> liveGameChallengeSingleActivityInjector;

  private MembersInjector<GameChallengeSingleFragment> gameChallengeSingleFragmentInjector;

  private Provider<StatisticRepo> statisticRepoProvider;

  private MembersInjector<GameChallengeSingleShowGameFragment> showGameFragmentInjector;

  private MembersInjector<GameChallengeSingleResultFragment> resultFragmentInjector;

  private Provider followingApiProvider;

  private Provider followingDbAccessorProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<FollowRepo> followRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<Context> contextProvider;

  private Provider<RegionRepository> regionRepositoryProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<BlacklistsApi> blacklistsApiProvider;

  private MembersInjector<UserInfoCarFragment> userInfoCarFragmentInjector;

  private Provider<VipRepo> vipRepoProvider;

  private MembersInjector<InviteToPlayGameDialog> inviteToPlayGameDialogInjector;

  private MembersInjector<WaitToPlayDialog> waitToPlayDialogInjector;

  private MembersInjector<LivePublisherHeadMoreDialog> livePublisherHeadMoreDialogInjector;

  private Provider<GameChallengeApi> gameChallengeApiProvider;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  /**
   * The six presenter providers declared from here on are wrapped in DoubleCheck, so each yields
   * one instance per component. These are the concrete presenters and their interface bindings.
   * The game database, API and repository providers mixed in between are not wrapped, and this
   * class adds no caching to them.
   */
  private Provider<GameChallengeSinglePresenter> gameChallengeSinglePresenterProvider;

  private Provider<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter> presenterProvider;

  private Provider gameDbAccessorProvider;

  private Provider<GameApi> gameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  /**
   * Members injector for GameInfoPresenter. It is handed to GameInfoPresenterFactory so the
   * presenter's injected fields can be filled from gameInfoRepoProvider once the presenter is
   * constructed.
   */
  private MembersInjector<GameInfoPresenter> gameChallengeSingleInjector;

  private Provider<GameInfoPresenter> gameInfoPresenterProvider;

  private Provider<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter> gameChallengeSingleStatePresenterProvider;

  private Provider<GameChallengeRecordPresenter> gameChallengeRecordPresenterProvider;

  private Provider<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter> gameChallengeSingleRecordPresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked the parent
   * component and filled in default modules.
   */
  private DaggerGameChallengeSingleComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers chain setters on the returned Builder and finish with build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field so that each provider exists before any factory that takes it, because
   * create(...) captures the field's current value. For example, moving the
   * friendDbAccessorProvider assignment below userDbAccessorProvider would pass null into
   * UserDbAccessor_Factory. No object is built here; construction happens later, on get() or
   * injectMembers.
   */
  private void initialize(final Builder builder) {
    // Each get() calls tokenUtils() on the parent again, so whether the same UserDataManager comes
    // back is up to the parent. A null result throws NullPointerException with the message below.
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      // Copied from the builder when this factory is created, which is after build() has ensured
      // it is non-null.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same delegating pattern, for Gson. gsonProvider is reused by both activity injectors, the
    // user database accessor, the region repository and the third-party game repository.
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
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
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
    // The plain activity needs only parent-backed objects: user data, Gson, the IM notifier and
    // EventBus.
    this.gameChallengeSingleActivityInjector =
        GameChallengeSingleActivityMembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    // Retrofit from the parent is the shared base for every API provider below, each built by a
    // module factory using this component's builder.
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Uses whichever userInfoModule the builder received or defaulted. The same module instance
    // also backs the self, following and self-info API providers.
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both accessors read the same parent database. Both must exist before userDbAccessorProvider,
    // which takes them as arguments.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(
        briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo depends on two API providers and three database accessors, all assigned above. It
    // is not cached here, and it feeds the live activity, FollowRepo, the user card fragment and
    // two dialogs.
    this.userRepoProvider = UserRepo_Factory.create(
        userInfoApiProvider,
        userDbAccessorProvider,
        selfApiProvider,
        friendDbAccessorProvider,
        userExtraDbAccessorProvider);
    // The live screen API is shared by the live activity injector and the user card fragment
    // injector.
    this.screenLiveApiProvider =
        ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, retrofitProvider);
    this.okHttpClientProvider = new Factory<OkHttpClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The live activity gets the four providers of the plain activity plus UserRepo, the live
    // screen API and the OkHttp client, so those three must be assigned before this line.
    this.liveGameChallengeSingleActivityInjector =
        com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity_MembersInjector.create(
            userDataManagerProvider,
            gsonProvider,
            imNotifierProvider,
            eventBusProvider,
            userRepoProvider,
            screenLiveApiProvider,
            okHttpClientProvider);
    // The fragment's only injected dependency is EventBus.
    this.gameChallengeSingleFragmentInjector =
        com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleFragmentMembersInjector.create(eventBusProvider);
    this.statisticRepoProvider = new Factory<StatisticRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public StatisticRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.statisticRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The show-game fragment takes EventBus and the parent's StatisticRepo; the result fragment
    // below takes only EventBus.
    this.showGameFragmentInjector =
        GameChallengeSingleShowGameFragmentMembersInjector.create(eventBusProvider, statisticRepoProvider);
    this.resultFragmentInjector =
        GameChallengeSingleResultFragmentMembersInjector.create(eventBusProvider);
    this.followingApiProvider =
        UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);
    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    // FollowRepo combines the following API and accessor with the user accessors, UserRepo and the
    // VIP API. That is why vipApiProvider is assigned just before it.
    this.followRepoProvider = FollowRepo_Factory.create(
        followingApiProvider,
        followingDbAccessorProvider,
        userDbAccessorProvider,
        userExtraDbAccessorProvider,
        userRepoProvider,
        vipApiProvider);
    this.imConversationApiProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImConversationApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Region data is built from the parent's Context and Gson.
    this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(contextProvider, gsonProvider);
    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.blacklistsApiProvider =
        BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);
    // The user card fragment takes nine providers, the most of any injector in this component, so
    // every one of them has to be assigned earlier in this method.
    this.userInfoCarFragmentInjector = UserInfoCarFragmentInjector.create(
        followRepoProvider,
        userInfoApiProvider,
        userRepoProvider,
        imConversationApiProvider,
        regionRepositoryProvider,
        selfInfoApiProvider,
        blacklistsApiProvider,
        screenLiveApiProvider,
        eventBusProvider);
    // VipRepo is built from the same VIP API provider used by FollowRepo and is consumed only by
    // the invite dialog injector.
    this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);
    this.inviteToPlayGameDialogInjector =
        InviteToPlayGameDialogMembers.create(userRepoProvider, vipRepoProvider);
    this.waitToPlayDialogInjector =
        WaitToPlayDialogMembers.create(userRepoProvider);
    this.livePublisherHeadMoreDialogInjector =
        LivePublisherHeadMoreDialogMembers.create(eventBusProvider);
    // The challenge API is shared by all three concrete presenters below.
    this.gameChallengeApiProvider =
        GameChallengeApiModule_ProvideGameChallengeApiFactory.create(builder.gameChallengeApiModule, retrofitProvider);
    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(builder.thirdPartyGameModule, retrofitProvider);
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);
    // With DoubleCheck, the first get() constructs the presenter and every later get() on this
    // component returns that same object. noOp() means no field injection follows construction.
    this.gameChallengeSinglePresenterProvider = DoubleCheck.provider(GameChallengeSinglePresenterFactory.create(
        MembersInjectors.noOp(),
        eventBusProvider,
        gameChallengeApiProvider,
        thirdPartyGameRepoProvider));
    // The module method returns its argument unchanged, and both layers are cached. So
    // getPresenter() sees the one GameChallengeSinglePresenter built above.
    this.presenterProvider = DoubleCheck.provider(PresenterProvidesFactory.create(
        builder.gameChallengeSingleModule, gameChallengeSinglePresenterProvider));
    // The game database accessor and game API feed GameInfoRepo, which is reached only through the
    // GameInfoPresenter members injector.
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);
    this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
    this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);
    this.gameChallengeSingleInjector =
        GameInfoPresenterMembersInjector.create(gameInfoRepoProvider);
    // Unlike the other two presenters, GameInfoPresenter gets a real members injector, so its
    // injected fields are filled from gameInfoRepoProvider after it is constructed.
    this.gameInfoPresenterProvider = DoubleCheck.provider(GameInfoPresenterFactory.create(
        gameChallengeSingleInjector, eventBusProvider, gameChallengeApiProvider));
    this.gameChallengeSingleStatePresenterProvider = DoubleCheck.provider(ViewControllerProvidesFactory.create(
        builder.gameChallengeSingleModule, gameInfoPresenterProvider));
    // The first getController() runs ControllerProvidesFactory.get(), which asks this provider for
    // the record presenter and builds it once with EventBus and the challenge API. A second
    // getController() returns the result stored by the outer DoubleCheck without calling either
    // factory.
    this.gameChallengeRecordPresenterProvider = DoubleCheck.provider(GameChallengeRecordPresenterFactory.create(
        MembersInjectors.noOp(),
        eventBusProvider,
        gameChallengeApiProvider));
    // The same gameChallengeSingleModule instance serves all three interface bindings.
    this.gameChallengeSingleRecordPresenterProvider = DoubleCheck.provider(ControllerProvidesFactory.create(
        builder.gameChallengeSingleModule, gameChallengeRecordPresenterProvider));
  }

  /**
   * Each inject method only forwards to its members injector. The object must already exist, and
   * its injected fields are set again on every call.
   */
  @Override
  public void inject(GameChallengeSingleActivity activity) {
    gameChallengeSingleActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(LiveGameChallengeSingleActivity activity) {
    liveGameChallengeSingleActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameChallengeSingleFragment fragment) {
    gameChallengeSingleFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GameChallengeSingleShowGameFragment fragment) {
    showGameFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GameChallengeSingleResultFragment fragment) {
    resultFragmentInjector.injectMembers(fragment);
  }

  /**
   * UserInfoCarFragment and the three dialogs below live in other packages, but they receive their
   * fields from this component.
   */
  @Override
  public void inject(UserInfoCarFragment fragment) {
    userInfoCarFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InviteToPlayGameDialog dialog) {
    inviteToPlayGameDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(WaitToPlayDialog dialog) {
    waitToPlayDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(LivePublisherHeadMoreDialog dialog) {
    livePublisherHeadMoreDialogInjector.injectMembers(dialog);
  }

  /**
   * Returns the cached score presenter; repeated calls on the same component give the same object.
   */
  @Override
  public com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Same caching as getPresenter, for the record presenter.
   */
  @Override
  public com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter getController() {
    return gameChallengeSingleRecordPresenterProvider.get();
  }

  /**
   * Same caching again; the returned object is the GameInfoPresenter with its members already
   * injected.
   */
  @Override
  public com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter getViewController() {
    return gameChallengeSingleStatePresenterProvider.get();
  }

  /**
   * Collects module instances and the required parent component. Every setter rejects null with
   * NullPointerException and returns this for chaining.
   */
  public static final class Builder {
    private GameChallengeApiModule gameChallengeApiModule;

    private GameModule gameModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private GameChallengeSingleModule gameChallengeSingleModule;

    private BlacklistsApiModule blacklistsApiModule;

    private UserInfoModule userInfoModule;

    private VipApiModule vipApiModule;

    private ScreenLiveModule screenLiveModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fills any module not set with a new default instance, so only the parent component is
     * mandatory. A missing parent throws IllegalStateException naming ApplicationComponent.
     */
    public GameChallengeSingleComponent build() {
      if (gameChallengeApiModule == null) {
        this.gameChallengeApiModule = new GameChallengeApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (gameChallengeSingleModule == null) {
        this.gameChallengeSingleModule = new GameChallengeSingleModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      // Unlike the modules, the parent has no default, because every parent-backed factory in
      // initialize reads it.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameChallengeSingleComponent(this);
    }

    public Builder setGameChallengeApiModule(GameChallengeApiModule gameChallengeApiModule) {
      this.gameChallengeApiModule = Preconditions.checkNotNull(gameChallengeApiModule);
      return this;
    }

    /**
     * Accepts a CommonApiModule only to null-check it. Nothing is stored, so passing one has no
     * effect on the graph built here.
     */
    @Deprecated
    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setGameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder setThirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    public Builder setGameChallengeSingleModule(GameChallengeSingleModule gameChallengeSingleModule) {
      this.gameChallengeSingleModule = Preconditions.checkNotNull(gameChallengeSingleModule);
      return this;
    }

    public Builder setBlacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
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

    public Builder setScreenLiveModule(ScreenLiveModule screenLiveModule) {
      this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
      return this;
    }

    /**
     * Required before build(); the value is captured by each parent-backed factory when initialize
     * runs.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
