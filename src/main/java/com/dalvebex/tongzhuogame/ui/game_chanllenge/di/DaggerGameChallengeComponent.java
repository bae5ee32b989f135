/*
 * Builds the object graph for the game challenge screens. A Builder gathers module instances and a
 * required ApplicationComponent, and the private constructor passes them to initialize, which
 * wires every Provider and MembersInjector field once, in dependency order. App-wide objects such
 * as Gson, EventBus, Retrofit, OkHttpClient and the BriteDatabase are not created here: anonymous
 * factories ask the ApplicationComponent for them on each get(). Network APIs and repositories are
 * composed from module factories on top of Retrofit and the database, and the challenge presenters
 * and their interface views are wrapped in DoubleCheck so each exists once per component. The
 * inject methods fill fields of activities, fragments and dialogs, and the three getters hand out
 * the cached presenters through their view interfaces.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.di;

import android.content.Context;
import android.content.res.Resources;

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
import com.dalvebex.model.statistic.StatisticApiModule;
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
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengePresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengePresenterMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeStartFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeStartFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeStartPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeStartPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeInviteView;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeScorePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeResultPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerBindingModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialogMembers;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragmentInjector;

import app.chat.call.ImConversationApi;
import app.chat.call.IMNotifier;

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
 * The constructor is private, so instances come only from Builder.build(), which runs initialize
 * before returning the component.
 */
public final class DaggerGameChallengeComponent implements GameChallengeComponent {
  /**
   * Every Provider and MembersInjector field is assigned only inside initialize, which the
   * constructor calls once, and none is reassigned later. After construction they behave as final.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * MembersInjector fields fill the fields of objects that are created elsewhere. Each one backs
   * exactly one inject method below, except gameChallengeStartInjector, which is handed to a
   * presenter factory instead.
   */
  private MembersInjector<GameChallengeActivity> gameChallengeActivityInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Raw Provider fields such as this one and the other accessor and API providers are never read
   * with get() in this class. They are only passed into other factories' create calls.
   */
  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<ScreenLiveApi> screenLiveApiProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private MembersInjector<LiveGameChallengeActivity> liveGameChallengeActivityInjector;

  private Provider<Resources> resourcesProvider;

  private Provider<StatisticRepo> statisticRepoProvider;

  private MembersInjector<GameChallengeFragment> gameChallengeFragmentInjector;

  private MembersInjector<GameChallengeResultFragment> gameChallengeResultFragmentInjector;

  private MembersInjector<GameChallengeStartFragment> gameChallengeStartFragmentInjector;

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

  private Provider gameDbAccessorProvider;

  private Provider<GameApi> gameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  /**
   * Members injector for GameChallengePresenter. It feeds GameInfoRepo to the presenter and is
   * given to GameChallengePresenterFactory rather than exposed through an inject method.
   */
  private MembersInjector<GameChallengePresenter> gameChallengeStartInjector;

  private Provider<GameChallengeApi> gameChallengeApiProvider;

  /**
   * This and the presenter and view fields below hold DoubleCheck wrappers, except
   * thirdPartyGameApiProvider and thirdPartyGameRepoProvider, which are plain factories.
   */
  private Provider<GameChallengePresenter> gameChallengePresenterProvider;

  private Provider<ChallengeInviteView> challengeInviteViewProvider;

  private Provider<GameChallengeResultPresenter> gameChallengeResultPresenterProvider;

  private Provider<ChallengeResultPresenter> challengeResultPresenterProvider;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private Provider<GameChallengeStartPresenter> gameChallengeStartPresenterProvider;

  private Provider<ChallengeScorePresenter> challengeScorePresenterProvider;

  /**
   * Wires the whole graph in one pass, and order matters. Each create call receives the current
   * value of a field, so every provider must be assigned above the line that passes it on. If
   * briteDatabaseProvider were moved below the accessor factories, they would capture null. Only
   * the chain of factories is built here; real objects appear when get() or injectMembers runs.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.applicationComponent into its own field when it is
    // created, so it keeps working after the Builder is discarded. get() calls through to the
    // application component every time. If that component returns null, checkNotNull throws
    // NullPointerException with the given message.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The plain challenge activity needs only these four app-wide providers. Its fields are set
    // when injectGameChallengeActivity is called.
    this.gameChallengeActivityInjector =
        GameChallengeActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.userInfoModule is never null here, because build() installs a default module before
    // constructing the component. The same holds for every builder module read below.
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The friend and user-extra accessors must exist before userDbAccessorProvider, because that
    // factory takes both of them along with the shared briteDatabaseProvider and gsonProvider.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo combines two network APIs with three DB accessors. It is not wrapped in
    // DoubleCheck, so any reuse of instances is left to its factory. This provider is shared by
    // the live activity injector, FollowRepo, the user info card fragment and two dialogs.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    // ScreenLiveApi is built from the same Retrofit provider. It is consumed by the live challenge
    // activity and the user info card fragment.
    this.screenLiveApiProvider = ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, retrofitProvider);

    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The live challenge activity receives the four providers the plain activity gets, plus
    // UserRepo, ScreenLiveApi and OkHttpClient. That is why these are assigned above this line.
    this.liveGameChallengeActivityInjector =
        LiveGameChallengeActivity_MembersInjector.create(
            userDataManagerProvider,
            gsonProvider,
            imNotifierProvider,
            eventBusProvider,
            userRepoProvider,
            screenLiveApiProvider,
            okHttpClientProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.statisticRepoProvider =
        new Factory<StatisticRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public StatisticRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.statisticRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // All three fragment injectors take EventBus. Only the challenge fragment also gets Resources,
    // and the challenge and result fragments both get StatisticRepo.
    this.gameChallengeFragmentInjector =
        GameChallengeFragmentMembersInjector.create(eventBusProvider, resourcesProvider, statisticRepoProvider);

    this.gameChallengeResultFragmentInjector =
        GameChallengeResultFragmentMembersInjector.create(eventBusProvider, statisticRepoProvider);

    this.gameChallengeStartFragmentInjector = GameChallengeStartFragmentMembersInjector.create(eventBusProvider);

    this.followingApiProvider = UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);

    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    // FollowRepo reuses the user DB accessor, the user-extra accessor and userRepoProvider built
    // earlier. It also needs vipApiProvider, assigned just above, so these lines cannot move ahead
    // of it.
    this.followRepoProvider =
        FollowRepo_Factory.create(
            followingApiProvider,
            followingDbAccessorProvider,
            userDbAccessorProvider,
            userExtraDbAccessorProvider,
            userRepoProvider,
            vipApiProvider);

    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The region repository is built from the app Context and the shared Gson provider.
    this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(contextProvider, gsonProvider);

    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.blacklistsApiProvider =
        BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);

    // The widest consumer in the graph, taking nine providers. All of them must already be
    // assigned, which is why this injector comes after the follow, region, self-info and blacklist
    // providers.
    this.userInfoCarFragmentInjector =
        UserInfoCarFragmentInjector.create(
            followRepoProvider,
            userInfoApiProvider,
            userRepoProvider,
            imConversationApiProvider,
            regionRepositoryProvider,
            selfInfoApiProvider,
            blacklistsApiProvider,
            screenLiveApiProvider,
            eventBusProvider);

    // VipRepo wraps the same vipApiProvider that FollowRepo uses, and it feeds only the invite
    // dialog injector.
    this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);

    this.inviteToPlayGameDialogInjector = InviteToPlayGameDialogMembers.create(userRepoProvider, vipRepoProvider);

    this.waitToPlayDialogInjector = WaitToPlayDialogMembers.create(userRepoProvider);

    this.livePublisherHeadMoreDialogInjector = LivePublisherHeadMoreDialogMembers.create(eventBusProvider);

    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);

    this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

    // GameInfoRepo combines the local game accessor with the game network API. Its only consumer
    // is the presenter members injector on the next line.
    this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);

    // Handed to GameChallengePresenterFactory below, together with the presenter's constructor
    // providers.
    this.gameChallengeStartInjector = GameChallengePresenterMembersInjector.create(gameInfoRepoProvider);

    this.gameChallengeApiProvider =
        GameChallengeApiModule_ProvideGameChallengeApiFactory.create(builder.gameChallengeApiModule, retrofitProvider);

    // DoubleCheck memoizes: the first get() builds the presenter, and later calls on this
    // component return the same instance. Its lock keeps concurrent first calls from producing two
    // presenters.
    this.gameChallengePresenterProvider =
        DoubleCheck.provider(
            GameChallengePresenterFactory.create(gameChallengeStartInjector, eventBusProvider, gameChallengeApiProvider));

    // The helper is also double-checked. Combined with the scoped presenter, every caller receives
    // that same presenter viewed through the ChallengeInviteView interface.
    this.challengeInviteViewProvider =
        DoubleCheck.provider(GameChallengeModule_ProvideFirstFactory.create(builder.gameChallengeModule, gameChallengePresenterProvider));

    // MembersInjectors.noOp() means no field injection is performed on the result presenter. Only
    // EventBus and GameChallengeApi are passed to its factory.
    this.gameChallengeResultPresenterProvider =
        DoubleCheck.provider(
            GameChallengeResultPresenterFactory.create(MembersInjectors.noOp(), eventBusProvider, gameChallengeApiProvider));

    // Two cached layers. The first getGameChallengeView() runs ProvideSecondFactory.get(), which
    // calls the inner DoubleCheck once to build the presenter. The outer DoubleCheck then stores
    // the result, so a second call returns that value without touching either factory.
    this.challengeResultPresenterProvider =
        DoubleCheck.provider(
            GameChallengeModule_ProvideSecondFactory.create(builder.gameChallengeModule, gameChallengeResultPresenterProvider));

    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(builder.thirdPartyGameModule, retrofitProvider);

    // ThirdPartyGameRepo needs Gson and ThirdPartyGameApi. Its only consumer is the start
    // presenter below.
    this.thirdPartyGameRepoProvider = ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

    // Like the result presenter, the start presenter gets no members injection. It receives
    // EventBus, GameChallengeApi and ThirdPartyGameRepo through its factory.
    this.gameChallengeStartPresenterProvider =
        DoubleCheck.provider(
            GameChallengeStartPresenterFactory.create(
                MembersInjectors.noOp(), eventBusProvider, gameChallengeApiProvider, thirdPartyGameRepoProvider));

    // Combines the challenge module with the scoped start presenter provider. Its output is cached
    // by DoubleCheck, so getGameChallengeHost returns one object per component.
    this.challengeScorePresenterProvider =
        DoubleCheck.provider(ChallengePresenterFactory.create(builder.gameChallengeModule, gameChallengeStartPresenterProvider));
  }

  /**
   * A Builder may call build() more than once. Each call yields a separate component with its own
   * DoubleCheck caches while sharing the same module instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the object cached in challengeScorePresenterProvider. Only the first call on a
   * component runs the factory chain behind it.
   */
  @Override
  public ChallengeScorePresenter getGameChallengeHost() {
    return challengeScorePresenterProvider.get();
  }

  /**
   * Returns the scoped GameChallengeResultPresenter viewed as ChallengeResultPresenter, since the
   * module method hands its argument straight back.
   */
  @Override
  public ChallengeResultPresenter getGameChallengeView() {
    return challengeResultPresenterProvider.get();
  }

  /**
   * initialize runs before the component is returned, so every inject or getter call sees fully
   * wired providers.
   */
  private DaggerGameChallengeComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Delegates to the injector built in initialize. No null check is made in this class, and the
   * other inject methods follow the same pattern with their own injectors.
   */
  @Override
  public void injectGameChallengeActivity(GameChallengeActivity activity) {
    gameChallengeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLiveGameChallengeActivity(LiveGameChallengeActivity activity) {
    liveGameChallengeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectGameChallengeFragment(GameChallengeFragment fragment) {
    gameChallengeFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectGameChallengeResultFragment(GameChallengeResultFragment fragment) {
    gameChallengeResultFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectGameChallengeStartFragment(GameChallengeStartFragment fragment) {
    gameChallengeStartFragmentInjector.injectMembers(fragment);
  }

  /**
   * Uses the nine-provider injector, so this call touches more of the graph than any other inject
   * method here.
   */
  @Override
  public void injectUserInfoCarFragment(UserInfoCarFragment fragment) {
    userInfoCarFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectInviteToPlayGameDialog(InviteToPlayGameDialog dialog) {
    inviteToPlayGameDialogInjector.injectMembers(dialog);
  }

  @Override
  public void injectWaitToPlayDialog(WaitToPlayDialog dialog) {
    waitToPlayDialogInjector.injectMembers(dialog);
  }

  @Override
  public void injectLivePublisherHeadMoreDialog(LivePublisherHeadMoreDialog dialog) {
    livePublisherHeadMoreDialogInjector.injectMembers(dialog);
  }

  /**
   * Returns the value cached by challengeInviteViewProvider. On the first call,
   * ProvideFirstFactory.get() also triggers creation of the scoped GameChallengePresenter through
   * its factory and members injector.
   */
  @Override
  public ChallengeInviteView getGameChallengeHelper() {
    return challengeInviteViewProvider.get();
  }

  /**
   * Each setter rejects null through checkNotNull and returns this for chaining. A later call
   * overwrites an earlier one.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private ScreenLiveModule screenLiveModule;

    private VipApiModule vipApiModule;

    private BlacklistsApiModule blacklistsApiModule;

    private ApplicationComponent applicationComponent;

    private GameModule gameModule;

    private GameChallengeApiModule gameChallengeApiModule;

    private GameChallengeModule gameChallengeModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private Builder() {}

    /**
     * Gives each module left unset a default built with its no-arg constructor, so callers supply
     * only the modules they want to replace. applicationComponent has no default.
     */
    public GameChallengeComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (gameChallengeApiModule == null) {
        this.gameChallengeApiModule = new GameChallengeApiModule();
      }
      if (gameChallengeModule == null) {
        this.gameChallengeModule = new GameChallengeModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      // Checked after the defaults, so the modules filled in above stay on the Builder even when
      // this throws. The message is the ApplicationComponent class's canonical name followed by
      // "must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Creates a new component on each call; the Builder's fields are not cleared.
      return new DaggerGameChallengeComponent(this);
    }

    public Builder gameChallengeApiModule(GameChallengeApiModule gameChallengeApiModule) {
      this.gameChallengeApiModule = Preconditions.checkNotNull(gameChallengeApiModule);
      return this;
    }

    /**
     * @deprecated the component does not use this module's instance; the call only checks it for null
     */
    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder gameChallengeModule(GameChallengeModule gameChallengeModule) {
      this.gameChallengeModule = Preconditions.checkNotNull(gameChallengeModule);
      return this;
    }

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder screenLiveModule(ScreenLiveModule screenLiveModule) {
      this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
      return this;
    }

    /**
     * @deprecated the component does not use this module's instance; the call only checks it for null
     */
    @Deprecated
    public Builder liveModule(LiveViewerBindingModule liveModule) {
      Preconditions.checkNotNull(liveModule);
      return this;
    }

    /**
     * @deprecated the component does not use this module's instance; the call only checks it for null
     */
    @Deprecated
    public Builder statisticApiModule(StatisticApiModule statisticApiModule) {
      Preconditions.checkNotNull(statisticApiModule);
      return this;
    }

    public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    /**
     * This is the only required input to the Builder. Every anonymous factory in initialize reads
     * from the value stored here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
