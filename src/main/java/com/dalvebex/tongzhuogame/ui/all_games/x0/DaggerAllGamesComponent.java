/*
 * Wires the dependency graph for the all-games screens and the dynamic-activity screens, and hands
 * out presenters or fills the injectable fields of activities, fragments and dialogs. A caller
 * gets a Builder, supplies an ApplicationComponent (plus any module it wants to override) and
 * calls build(), which runs initialize() once to connect every provider. Shared services such as
 * Gson, EventBus, Retrofit and the database are fetched from the ApplicationComponent; API,
 * DB-accessor and repository providers are layered on top of them. Presenters wrapped in
 * DoubleCheck are memoized, so each component instance hands out a single presenter of each such
 * kind.
 */
package com.dalvebex.tongzhuogame.ui.all_games.x0;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApiModule;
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
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesActivity;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesTabFragment;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesTabMembersInjector;
import com.dalvebex.tongzhuogame.ui.all_games.BattleGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.BattleGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.all_games.DoubleGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.DoubleGameListPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameListPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.home_meet.MeetApiModule_ProvideKnockoutApiFactory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActPresenter;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;
import com.dalvebex.tongzhuogame.utils.widget.YzhDialog;
import com.dalvebex.tongzhuogame.utils.widget.YzhDialogInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActModule;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActModule_ProvideContractFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAllGamesComponent implements AllGamesComponent {

  /**
   * Bridges to ApplicationComponent.tokenUtils(); typed as UserDataManager and passed into the
   * activity injectors below.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<AllGamesActivity> allGamesActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<AllGamesTabFragment> allGamesTabFragmentMembersInjector;

  private Provider<BriteDatabase> provideDatabaseProvider;

  /**
   * Raw-typed provider; it is built only from the database provider and fed into the game info
   * repository.
   */
  private Provider gameDbAccessorProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GameApi> provideGameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<ThirdPartyGameApi> provideThirdPartyApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private Provider<GroupApi> provideGroupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<DeepLinkRouter> deepLinkRouterProvider;

  private Provider<StatisticRepo> statisticRepoProvider;

  /**
   * Supplies a ScreenLiveApi, not a GameApi; it is unrelated to provideGameApiProvider despite the
   * similar name, and only the battle and dynamic-act fragment injectors consume it.
   */
  private Provider<ScreenLiveApi> provideGameApiProvider2;

  private MembersInjector<BattleGameFragment> battleGameFragmentMembersInjector;

  private MembersInjector<SoloGameFragment> soloGameFragmentMembersInjector;

  /**
   * Memoized through DoubleCheck, so the object it creates is shared by every later get() on this
   * component, including the one made by allGamesPresenterProvider.
   */
  private Provider<com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule> allGamesModuleProvider;

  private Provider<AllGamesPresenter> allGamesPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<NetUtils> netUtilsProvider;

  private Provider<DoubleGameListPresenterImpl> doubleGameListPresenterImplProvider;

  private Provider<AllGamesHeaderHost> allGamesHeaderHostProvider;

  private Provider<SoloGameListPresenterImpl> soloGameListPresenterImplProvider;

  private Provider<AllGamesFooterHost> allGamesFooterHostProvider;

  private MembersInjector<DynamicActActivity> dynamicActActivityMembersInjector;

  private Provider friendInfoApiProvider;

  private Provider<VipApi> provideVipApiProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private MembersInjector<DynamicActFragment> dynamicActFragmentMembersInjector;

  private MembersInjector<AuthDialogFragment> authDialogFragmentMembersInjector;

  private MembersInjector<DynamicGameFragment> dynamicGameFragmentMembersInjector;

  private Provider<CommonApi> provideCommonServiceProvider;

  private MembersInjector<YzhDialog> yzhDialogMembersInjector;

  private Provider<SelfInfoApi> provideSelfInfoApiProvider;

  private Provider<MeetApi> provideKnockoutApiProvider;

  private Provider<DynamicActPresenter> dynamicActPresenterProvider;

  private Provider<DynamicActContract> provideContractProvider;

  /**
   * Assigns every provider and injector field in dependency order. Each create() call receives the
   * current value of the fields passed to it, so a provider must be assigned before any line that
   * passes it on; moving a line above its inputs would hand a null provider downstream.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder's component is copied into a final field when the factory is made. get() calls
    // the component method on every request without caching, and Preconditions.checkNotNull turns
    // a null result into a NullPointerException with the given message.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserDataManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Both activity injectors (this one and the dynamic-act one further down) receive the same
    // four providers, so the two activity types get the same kinds of objects injected.
    this.allGamesActivityMembersInjector =
        AllGamesActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.allGamesTabFragmentMembersInjector =
        AllGamesTabMembersInjector.create(eventBusProvider, resourcesProvider);
    // Database handle from the ApplicationComponent; it feeds the game, group, friend, user-extra
    // and user DB accessors.
    this.provideDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The game DB accessor has to be assigned before gameInfoRepoProvider, which consumes it on
    // the next lines.
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(provideDatabaseProvider);
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // builder.gameModule is never null here, because build() creates a default GameModule when
    // none was set. The same holds for every builder module read in this method.
    this.provideGameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
    // Not wrapped in DoubleCheck, so this line adds no caching; whether each get() returns a new
    // repository depends on the factory.
    this.gameInfoRepoProvider =
        GameInfoRepo_Factory.create(gameDbAccessorProvider, provideGameApiProvider);
    this.provideThirdPartyApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(provideThirdPartyApiProvider, gsonProvider);
    this.provideGroupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
    this.groupInfoDbAccessorProvider =
        GroupInfoDbAccessor_Factory.create(provideDatabaseProvider);
    this.groupRepoProvider =
        GroupRepo_Factory.create(provideGroupApiProvider, groupInfoDbAccessorProvider);
    // IM conversation access from ApplicationComponent.imProvider(); it is needed by the deep-link
    // router and by the dynamic-act fragment injector.
    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(provideDatabaseProvider);
    this.userExtraDbAccessorProvider =
        UserExtraDbAccessor_Factory.create(provideDatabaseProvider);
    // The friend and user-extra accessor providers are passed both here and to the user
    // repository, so all three consumers draw from the same provider objects.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            provideDatabaseProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider,
            gsonProvider);
    // Self API built from userInfoModule; it is a separate provider from
    // provideSelfInfoApiProvider, which is made further down from the same module with a different
    // factory.
    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(
            builder.userInfoModule, retrofitProvider);
    // Combines the user-info API, the self API and three DB accessors; it must exist before the
    // deep-link router, the friend repo, the dialog injector and the dynamic-act presenter are
    // built.
    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);
    // The router provider is assembled from six upstream providers. All of them, including
    // imConversationApiProvider and userRepoProvider, must be assigned before this line.
    this.deepLinkRouterProvider =
        RepoBundleFactory.create(
            gameInfoRepoProvider,
            thirdPartyGameRepoProvider,
            eventBusProvider,
            groupRepoProvider,
            imConversationApiProvider,
            userRepoProvider);
    // Statistics repository comes from the ApplicationComponent; only the battle fragment injector
    // uses it.
    this.statisticRepoProvider =
        new Factory<StatisticRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public StatisticRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.statisticRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideGameApiProvider2 =
        ScreenLiveModule_ProvideGameApiFactory.create(
            builder.screenLiveModule, retrofitProvider);
    // The battle fragment gets the deep-link router, statistics and the screen-live API, while the
    // solo fragment on the next lines gets only the event bus, Gson and resources.
    this.battleGameFragmentMembersInjector =
        BattleGameFragmentMembersInjector.create(
            eventBusProvider,
            gsonProvider,
            deepLinkRouterProvider,
            statisticRepoProvider,
            provideGameApiProvider2);
    this.soloGameFragmentMembersInjector =
        SoloGameFragmentMembersInjector.create(eventBusProvider, gsonProvider, resourcesProvider);
    // Uses a no-op members injector, so the created object receives no field injection after
    // construction; only eventBusProvider is supplied as a dependency.
    this.allGamesModuleProvider =
        DoubleCheck.provider(
            com.dalvebex.tongzhuogame.ui.all_games.AllGamesPresenterModule.create(
                MembersInjectors.<com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule>noOp(), eventBusProvider));
    // Depends on allGamesModuleProvider, so it must follow it. Both are memoized, so
    // getAllGamesPresenter() returns the same presenter on every call for this component instance.
    this.allGamesPresenterProvider =
        DoubleCheck.provider(
            GameRoomPresenterFactory.create(
                builder.allGamesModule, allGamesModuleProvider));
    // Context and NetUtils bridges must be assigned before the double-game-list presenter, which
    // takes both.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.netUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Memoized list presenter built from context, event bus, game info repo, third-party game repo
    // and network utilities; the no-op injector means nothing is injected after the constructor.
    this.doubleGameListPresenterImplProvider =
        DoubleCheck.provider(
            DoubleGameListPresenterImpl_Factory.create(
                MembersInjectors.<DoubleGameListPresenterImpl>noOp(),
                contextProvider,
                eventBusProvider,
                gameInfoRepoProvider,
                thirdPartyGameRepoProvider,
                netUtilsProvider));
    // Wraps the double-list presenter as the header host. Since both layers are memoized, repeated
    // getBattleGamePresenter() calls return one object.
    this.allGamesHeaderHostProvider =
        DoubleCheck.provider(
            GameInfoPresenterFactory.create(
                builder.allGamesModule, doubleGameListPresenterImplProvider));
    // The solo-list presenter takes only context, event bus and game info repo, with no
    // third-party repo or NetUtils, unlike the double-list presenter.
    this.soloGameListPresenterImplProvider =
        DoubleCheck.provider(
            SoloGameListPresenterImpl_Factory.create(
                MembersInjectors.<SoloGameListPresenterImpl>noOp(),
                contextProvider,
                eventBusProvider,
                gameInfoRepoProvider));
    // Wraps the solo-list presenter as the footer host that getSoloGamePresenter() returns;
    // memoized like the header host.
    this.allGamesFooterHostProvider =
        DoubleCheck.provider(
            SoloGamePresenterFactory.create(
                builder.allGamesModule, soloGameListPresenterImplProvider));
    this.dynamicActActivityMembersInjector =
        DynamicActActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    // Friend-info API from userInfoModule, needed by the friend repository on the following lines.
    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.provideVipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    // Needs userRepoProvider, the user DB accessors and the VIP API, all of which are assigned
    // above; the dynamic-act fragment injector then consumes this repo.
    this.friendRepoProvider =
        FriendRepo_Factory.create(
            friendInfoApiProvider,
            friendDbAccessorProvider,
            userDbAccessorProvider,
            userExtraDbAccessorProvider,
            userRepoProvider,
            provideVipApiProvider);
    // Receives eight providers, more than any other injector here: router, network, IM, friend
    // repo and screen-live API among them.
    this.dynamicActFragmentMembersInjector =
        DynamicActFragmentMembersInjector.create(
            eventBusProvider,
            resourcesProvider,
            deepLinkRouterProvider,
            netUtilsProvider,
            gsonProvider,
            imConversationApiProvider,
            friendRepoProvider,
            provideGameApiProvider2);
    // The auth dialog gets only the user-info API.
    this.authDialogFragmentMembersInjector =
        AuthDialogFragmentMembersInjector.create(provideUserInfoApiProvider);
    // Same first five providers as the dynamic-act fragment injector, without the IM, friend repo
    // and screen-live providers.
    this.dynamicGameFragmentMembersInjector =
        DynamicGameFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, deepLinkRouterProvider, netUtilsProvider, gsonProvider);
    this.provideCommonServiceProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(
            builder.commonApiModule, retrofitProvider);
    // The dialog injector mixes the common-service API with the user repo, router and event bus,
    // so the common-service provider has to be assigned first.
    this.yzhDialogMembersInjector =
        YzhDialogInjector.create(
            provideCommonServiceProvider, userRepoProvider, deepLinkRouterProvider, eventBusProvider);
    this.provideSelfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.provideKnockoutApiProvider =
        MeetApiModule_ProvideKnockoutApiFactory.create(builder.meetApiModule, retrofitProvider);
    // Memoized presenter combining the event bus, user repo and four APIs (VIP, self info,
    // knockout and user info). All six inputs are assigned above this line.
    this.dynamicActPresenterProvider =
        DoubleCheck.provider(
            DynamicActPresenter_Factory.create(
                MembersInjectors.<DynamicActPresenter>noOp(),
                eventBusProvider,
                userRepoProvider,
                provideVipApiProvider,
                provideSelfInfoApiProvider,
                provideKnockoutApiProvider,
                provideUserInfoApiProvider));
    // Memoized contract derived from the dynamic-act presenter; getDynamicActContract() returns
    // this same object on every call.
    this.provideContractProvider =
        DoubleCheck.provider(
            DynamicActModule_ProvideContractFactory.create(
                builder.dynamicActModule, dynamicActPresenterProvider));
  }

  /**
   * Entry point; each call returns a fresh Builder, and each build() produces an independent
   * component with its own memoized presenters.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the header host backed by the double-game-list presenter, despite the method's name.
   */
  @Override
  public AllGamesHeaderHost getBattleGamePresenter() {
    return allGamesHeaderHostProvider.get();
  }

  /**
   * Returns the footer host backed by the solo-game-list presenter.
   */
  @Override
  public AllGamesFooterHost getSoloGamePresenter() {
    return allGamesFooterHostProvider.get();
  }

  /**
   * Private, so instances come only from Builder.build(), which guarantees that all modules and
   * the application component are set before initialize() runs.
   */
  private DaggerAllGamesComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each inject method delegates to the matching members injector prepared in initialize();
   * calling one before build() finishes is impossible because the constructor runs initialize().
   */
  @Override
  public void inject(AllGamesActivity allGamesActivity) {
    allGamesActivityMembersInjector.injectMembers(allGamesActivity);
  }

  @Override
  public void inject(AllGamesTabFragment allGamesTabFragment) {
    allGamesTabFragmentMembersInjector.injectMembers(allGamesTabFragment);
  }

  @Override
  public void inject(BattleGameFragment gameListFragment) {
    battleGameFragmentMembersInjector.injectMembers(gameListFragment);
  }

  @Override
  public void inject(SoloGameFragment soloGameFragment) {
    soloGameFragmentMembersInjector.injectMembers(soloGameFragment);
  }

  /**
   * Memoized: the first call creates the presenter and later calls return the same object.
   */
  @Override
  public AllGamesPresenter getAllGamesPresenter() {
    return allGamesPresenterProvider.get();
  }

  @Override
  public void injectDynamicActActivity(DynamicActActivity baseActivity) {
    dynamicActActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void injectDynamicActFragment(DynamicActFragment fragment) {
    dynamicActFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectAuthDialogFragment(AuthDialogFragment fragment) {
    authDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectDynamicGameFragment(DynamicGameFragment dynamicGameFragment) {
    dynamicGameFragmentMembersInjector.injectMembers(dynamicGameFragment);
  }

  @Override
  public void injectYzhDialog(YzhDialog yzhDialog) {
    yzhDialogMembersInjector.injectMembers(yzhDialog);
  }

  @Override
  public DynamicActContract getDynamicActContract() {
    return provideContractProvider.get();
  }

  /**
   * Collects modules and the required ApplicationComponent; setters exist for seven of the eleven
   * inputs, and the VIP, common-API-free meet and dynamic-act modules left unset receive defaults
   * in build().
   */
  public static final class Builder {
    private AllGamesModule allGamesModule;

    private GameModule gameModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private GroupModule groupModule;

    private UserInfoModule userInfoModule;

    private ScreenLiveModule screenLiveModule;

    /**
     * The only input build() cannot default; without it build() throws.
     */
    private ApplicationComponent applicationComponent;

    private VipApiModule vipApiModule;

    private CommonApiModule commonApiModule;

    private MeetApiModule meetApiModule;

    private DynamicActModule dynamicActModule;

    private Builder() {}

    /**
     * Missing modules are replaced by new default instances, then the component check runs; for
     * example, a Builder given only an ApplicationComponent ends up with ten default modules.
     */
    public AllGamesComponent build() {
      if (allGamesModule == null) {
        this.allGamesModule = new AllGamesModule();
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
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (meetApiModule == null) {
        this.meetApiModule = new MeetApiModule();
      }
      if (dynamicActModule == null) {
        this.dynamicActModule = new DynamicActModule();
      }
      // Checked after the defaults are filled, so a missing component fails with
      // IllegalStateException naming ApplicationComponent's canonical class name, and no component
      // is created.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllGamesComponent(this);
    }

    /**
     * Every setter rejects null with a NullPointerException from checkNotNull and returns this, so
     * calls can be chained before build().
     */
    public Builder setAllGamesModule(AllGamesModule allGamesModule) {
      this.allGamesModule = Preconditions.checkNotNull(allGamesModule);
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

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setGroupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder setScreenLiveModule(ScreenLiveModule screenLiveModule) {
      this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
      return this;
    }

    /**
     * Must be called before build(); a later call on the same Builder has no effect on an already
     * built component, because initialize() captured the earlier value.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
