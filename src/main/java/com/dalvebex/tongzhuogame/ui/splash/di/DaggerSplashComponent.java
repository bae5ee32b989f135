/*
 * Wires the splash screen's dependency graph, covering SplashActivity, SplashFragment and the
 * splash presenter. Most leaf objects are forwarded from the ApplicationComponent through small
 * Factory wrappers, and a null from that component fails at lookup time. Module-backed providers,
 * such as the game, third-party game, common and blacklist APIs, are built from a shared Retrofit
 * provider. initialize must create each provider before any provider that takes it as an argument.
 * The Builder requires the application component and fills in default module instances for the
 * rest.
 */
package com.dalvebex.tongzhuogame.ui.splash.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.auth.TokenApiModule;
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
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepo;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepoFactory;
import com.dalvebex.tongzhuogame.ui.splash.SplashActivity;
import com.dalvebex.tongzhuogame.ui.splash.SplashActivityInjectorFactory;
import com.dalvebex.tongzhuogame.ui.splash.SplashFragment;
import com.dalvebex.tongzhuogame.ui.splash.SplashFragmentInjectorFactory;
import com.dalvebex.tongzhuogame.ui.splash.SplashPresenterImpl;
import com.dalvebex.tongzhuogame.ui.splash.SplashPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.splash.mvp.SplashPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<NetUtils> netUtilsProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider gameDbAccessorProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GameApi> gameApiProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<Gson> gsonProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private MembersInjector<SplashFragment> splashFragmentMembersInjector;

  private Provider<StatisticRepo> statisticRepoProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider<AppStartConfigRepo> appStartConfigRepoProvider;

  private Provider<Context> contextProvider;

  private Provider<BlacklistsApi> blacklistsApiProvider;

  private Provider<SplashPresenterImpl> splashPresenterProvider;

  private Provider<SplashPresenter> presenterProvider;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Private; instances come only from Builder.build(), which has already checked the builder's
   * inputs.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is a dependency order: a provider passed to a factory must already be
   * assigned here, or the factory receives null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each wrapper captures the application component when created and asks it again on every
    // get(). Preconditions.checkNotNull throws a NullPointerException with this message if the
    // answer is null.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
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

    // The activity injector needs only these four providers, all declared just above.
    this.splashActivityMembersInjector =
        SplashActivityInjectorFactory.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Depends on briteDatabaseProvider, so it must stay after that assignment.
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);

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

    // Uses the GameModule instance from the builder, either the caller's or the default from
    // build().
    this.gameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

    // The game repo combines local database access from gameDbAccessorProvider with the remote
    // API.
    this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);

    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);

    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

    // The fragment injector takes seven providers, so every one of them must be assigned before
    // this point.
    this.splashFragmentMembersInjector =
        SplashFragmentInjectorFactory.create(
            eventBusProvider,
            imConversationApiProvider,
            resourcesProvider,
            imNotifierProvider,
            netUtilsProvider,
            gameInfoRepoProvider,
            thirdPartyGameRepoProvider);

    this.statisticRepoProvider =
        new Factory<StatisticRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public StatisticRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.statisticRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(
            builder.commonApiModule, retrofitProvider);

    // The config repo the presenter reads in appStart, built from the common API and Gson.
    this.appStartConfigRepoProvider =
        AppStartConfigRepoFactory.create(commonApiProvider, gsonProvider);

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

    this.blacklistsApiProvider =
        BlacklistsApiModule_ProvideBlacklistsApiFactory.create(
            builder.blacklistsApiModule, retrofitProvider);

    // DoubleCheck caches the first instance and reuses it, so this component creates one
    // presenter, lazily, on first request. The no-op injector means construction alone sets it up.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                MembersInjectors.<SplashPresenterImpl>noOp(),
                eventBusProvider,
                netUtilsProvider,
                statisticRepoProvider,
                appStartConfigRepoProvider,
                contextProvider,
                commonApiProvider,
                blacklistsApiProvider));

    // Also cached, and fed from the cached impl provider, so repeated getPresenter calls return
    // the same object.
    this.presenterProvider =
        DoubleCheck.provider(
            SplashModule_ProvidePresenterFactory.create(builder.splashModule, splashPresenterProvider));
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
    splashFragmentMembersInjector.injectMembers(splashFragment);
  }

  /**
   * The activity or fragment fetches its presenter here; see the caching note above.
   */
  @Override
  public SplashPresenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Collects the application component and optional module instances before build().
   */
  public static final class Builder {
    private SplashModule splashModule;

    private GameModule gameModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private CommonApiModule commonApiModule;

    private BlacklistsApiModule blacklistsApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules get default instances, but a missing application component throws
     * IllegalStateException because nothing can replace it.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException and returns the builder for chaining.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    /**
     * Only checks for null and stores nothing, so passing this module does not change the graph.
     */
    @Deprecated
    public Builder tokenApiModule(TokenApiModule tokenApiModule) {
      Preconditions.checkNotNull(tokenApiModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    /**
     * Like tokenApiModule, it checks for null and then discards the argument.
     */
    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      Preconditions.checkNotNull(userInfoModule);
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

    public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    /**
     * Required: build() fails without it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
