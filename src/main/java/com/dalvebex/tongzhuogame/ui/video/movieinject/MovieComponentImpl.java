/*
 * Builds and holds the movie-screen object graph that MovieComponent declares. The Builder
 * collects modules and the required ApplicationComponent, and initialize then wires a chain of
 * providers. App-level objects are read through small bridge factories over the application
 * component, network APIs come from modules using the shared Retrofit, and repositories and member
 * injectors are layered on top of those. The inject methods forward to the matching injector,
 * while getPresenter and getDataSource read memoized providers. All wiring runs once in the
 * constructor, so the component is ready as soon as build returns.
 */
package com.dalvebex.tongzhuogame.ui.video.movieinject;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.game_live.ScreenLiveModule_ProvideGameApiFactory;
import com.dalvebex.model.statistic.StatisticApiModule;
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
import com.dalvebex.model.video.MovieApi;
import com.dalvebex.model.video.MovieModule;
import com.dalvebex.model.video.MovieModule_ProvideMovieApiFactory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.video.MovieHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.video.MovieListActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayFragment;
import com.dalvebex.tongzhuogame.ui.video.contract.MovieDataSource;
import com.dalvebex.tongzhuogame.ui.video.contract.MoviePresenter;
import com.dalvebex.tongzhuogame.ui.video.gift.MovieGiftDialog;
import com.dalvebex.tongzhuogame.ui.video.gift.MovieGiftDialogInjector;
import com.dalvebex.tongzhuogame.ui.video.MovieHeadMoreDialogInjector;
import com.dalvebex.tongzhuogame.ui.video.MovieListActivityInjector;
import com.dalvebex.tongzhuogame.ui.video.MovieRepo;
import com.dalvebex.tongzhuogame.ui.video.MovieRepoFactory;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivityInjector;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayFragmentInjector;
import com.dalvebex.tongzhuogame.ui.video.MovePresenterImpl;
import com.dalvebex.tongzhuogame.ui.video.MoviePresenterProvider;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragmentInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class MovieComponentImpl implements MovieComponent {
  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Member injectors are created once in initialize and reused on every inject call for their
   * screen type.
   */
  private MembersInjector<MoviePlayActivity> moviePlayActivityInjector;

  private MembersInjector<MovieListActivity> movieListActivityInjector;

  private MembersInjector<MoviePlayFragment> moviePlayFragmentInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider provideFollowingApiProvider;

  private Provider followingDbAccessorProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<FollowRepo> followRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<Context> contextProvider;

  private Provider<RegionRepository> regionRepositoryProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<BlacklistsApi> blacklistsApiProvider;

  private Provider<ScreenLiveApi> screenLiveApiProvider;

  private MembersInjector<UserInfoCarFragment> userInfoCarFragmentInjector;

  private MembersInjector<FirstCoinDialog> firstCoinDialogInjector;

  private MembersInjector<MovieGiftDialog> movieGiftDialogInjector;

  private MembersInjector<MovieHeadMoreDialog> movieHeadMoreDialogInjector;

  private Provider<MovieApi> movieApiProvider;

  /**
   * Memoized, so every consumer in this component gets the same MovieRepo, including the data
   * source exposed by getDataSource.
   */
  private Provider<MovieRepo> movieRepoProvider;

  private Provider<MovieDataSource> movieDataSourceProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider<MovePresenterImpl> moviePresenterImplProvider;

  private Provider<MoviePresenter> moviePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already filled the default
   * modules and checked the application component; initialize can therefore read the builder
   * fields without null checks.
   */
  private MovieComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the provider fields in dependency order. Each factory captures the provider objects
   * that exist at the moment it is created, so a provider must be assigned above any line that
   * passes it on. For example, moving the retrofitProvider assignment below the UserInfoModule API
   * factories would hand them a null provider. Nothing is resolved here; objects are created only
   * when some provider's get runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each bridge factory copies the application component into a final field when it is created
    // and calls it on every get, so these providers do not cache. A null from the application
    // component fails at once with a NullPointerException carrying the message below. Here
    // tokenUtils is the accessor that yields the UserDataManager.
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
                applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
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
                applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The play and list activity injectors take the same four providers; the fragment injector
    // below needs only the event bus and Gson.
    this.moviePlayActivityInjector =
        MoviePlayActivityInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.movieListActivityInjector =
        MovieListActivityInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.moviePlayFragmentInjector = MoviePlayFragmentInjector.create(eventBusProvider, gsonProvider);

    // Retrofit feeds every module API factory below: following, user info, self, VIP, self info,
    // blacklist, screen live, movie and common. It is therefore assigned before the first of them.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideFollowingApiProvider =
        UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);

    // The database bridge must precede the four DB accessors that read it. UserDbAccessor also
    // takes the friend and extra accessors, so those two are assigned before it.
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

    this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo combines the user info API, the self API and three DB accessors. FollowRepo below
    // also needs this repo and the VIP API, which is why both are assigned before it.
    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    this.followRepoProvider =
        FollowRepo_Factory.create(
            provideFollowingApiProvider,
            followingDbAccessorProvider,
            userDbAccessorProvider,
            userExtraDbAccessorProvider,
            userRepoProvider,
            vipApiProvider);

    // Bridges imProvider on the application component to the ImConversationApi that the car
    // fragment and gift dialog injectors take.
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

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The region repository is built from the bridged Context and Gson, so both bridges must be
    // assigned above it.
    this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(contextProvider, gsonProvider);

    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.blacklistsApiProvider =
        BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);

    this.screenLiveApiProvider =
        ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, retrofitProvider);

    // This injector takes the widest set, nine providers, so the follow, region, self info,
    // blacklist and screen live providers must all exist by this point.
    this.userInfoCarFragmentInjector =
        UserInfoCarFragmentInjector.create(
            followRepoProvider,
            provideUserInfoApiProvider,
            userRepoProvider,
            imConversationApiProvider,
            regionRepositoryProvider,
            selfInfoApiProvider,
            blacklistsApiProvider,
            screenLiveApiProvider,
            eventBusProvider);

    // The first-coin dialog needs Gson, the event bus and the self info API, all of which are
    // already wired above.
    this.firstCoinDialogInjector =
        FirstCoinDialogMembersInjector.create(gsonProvider, eventBusProvider, selfInfoApiProvider);

    this.movieGiftDialogInjector =
        MovieGiftDialogInjector.create(selfInfoApiProvider, userRepoProvider, imConversationApiProvider);

    this.movieHeadMoreDialogInjector = MovieHeadMoreDialogInjector.create(eventBusProvider);

    this.movieApiProvider = MovieModule_ProvideMovieApiFactory.create(builder.movieModule, retrofitProvider);

    // MovieRepo is created through a no-op members injector, so only its constructor arguments,
    // the event bus and the movie API, are supplied. Through DoubleCheck, the first get creates
    // the repo and later calls return that same instance.
    this.movieRepoProvider =
        DoubleCheck.provider(MovieRepoFactory.create(MembersInjectors.noOp(), eventBusProvider, movieApiProvider));

    // Also memoized. Because provideMovieDataSource returns its argument, getDataSource yields the
    // very MovieRepo held by movieRepoProvider.
    this.movieDataSourceProvider =
        DoubleCheck.provider(MovieDataSourceFactory.create(builder.movieBindingModule, movieRepoProvider));

    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    // Left unscoped here; the single presenter comes from the DoubleCheck wrapper below, which
    // calls this provider at most once.
    this.moviePresenterImplProvider =
        MoviePresenterProvider.create(
            MembersInjectors.noOp(), eventBusProvider, movieApiProvider, commonApiProvider, userRepoProvider);

    // Example: the first getPresenter call runs MoviePresenterFactory.get, which pulls a
    // MovePresenterImpl built from the event bus, movie API, common API and user repo and returns
    // it unchanged. A second call on the same component returns the cached object without touching
    // either factory.
    this.moviePresenterProvider =
        DoubleCheck.provider(MoviePresenterFactory.create(builder.movieBindingModule, moviePresenterImplProvider));
  }

  /**
   * The first call lazily creates the MovieRepo through its memoized providers; later calls return
   * the same object.
   */
  @Override
  public MovieDataSource getDataSource() {
    return movieDataSourceProvider.get();
  }

  /**
   * Fills the activity's fields from the user data, Gson, notifier and event bus providers. The
   * bridge providers return whatever the application component yields at that moment.
   */
  @Override
  public void injectMoviePlayActivity(MoviePlayActivity moviePokerGameActivity) {
    moviePlayActivityInjector.injectMembers(moviePokerGameActivity);
  }

  @Override
  public void injectMovieListActivity(MovieListActivity activity) {
    movieListActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMoviePlayFragment(MoviePlayFragment fragment) {
    moviePlayFragmentInjector.injectMembers(fragment);
  }

  /**
   * The UserRepo and FollowRepo providers this injector uses are not wrapped in DoubleCheck, so
   * this component does not cache them between inject calls.
   */
  @Override
  public void injectUserInfoCarFragment(UserInfoCarFragment carFragment) {
    userInfoCarFragmentInjector.injectMembers(carFragment);
  }

  @Override
  public void injectFirstCoinDialog(FirstCoinDialog dialog) {
    firstCoinDialogInjector.injectMembers(dialog);
  }

  @Override
  public void injectMovieGiftDialog(MovieGiftDialog dialog) {
    movieGiftDialogInjector.injectMembers(dialog);
  }

  @Override
  public void injectMovieHeadMoreDialog(MovieHeadMoreDialog dialog) {
    movieHeadMoreDialogInjector.injectMembers(dialog);
  }

  @Override
  public MoviePresenter getPresenter() {
    return moviePresenterProvider.get();
  }

  /**
   * Collects modules before construction. In build, any module left unset is created with its
   * no-argument constructor, but the application component has no default.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private ScreenLiveModule screenLiveModule;

    private ApplicationComponent applicationComponent;

    private BlacklistsApiModule blacklistsApiModule;

    private VipApiModule vipApiModule;

    private MovieBindingModule movieBindingModule;

    private CommonApiModule commonApiModule;

    private MovieModule movieModule;

    private Builder() {}

    /**
     * Example: builder().setApplicationComponent(app).build() creates all seven defaulted modules.
     * Omitting setApplicationComponent throws IllegalStateException naming the
     * ApplicationComponent class, even if every module was supplied.
     */
    public MovieComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      if (movieModule == null) {
        this.movieModule = new MovieModule();
      }
      if (movieBindingModule == null) {
        this.movieBindingModule = new MovieBindingModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MovieComponentImpl(this);
    }

    // Unused by this component; the argument is only checked for null.
    @Deprecated
    public Builder setThirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      checkNotNull(thirdPartyGameModule);
      return this;
    }

    /**
     * Each storing setter rejects null at once with a NullPointerException and returns the builder
     * for chaining. Calling a setter twice keeps the later module.
     */
    public Builder setMovieBindingModule(MovieBindingModule movieBindingModule) {
      this.movieBindingModule = checkNotNull(movieBindingModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = checkNotNull(commonApiModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = checkNotNull(userInfoModule);
      return this;
    }

    /**
     * Like setThirdPartyGameModule, this only checks its argument for null; the module is not
     * stored.
     */
    @Deprecated
    public Builder setGameModule(GameModule gameModule) {
      checkNotNull(gameModule);
      return this;
    }

    public Builder setMovieModule(MovieModule movieModule) {
      this.movieModule = checkNotNull(movieModule);
      return this;
    }

    public Builder setVipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = checkNotNull(vipApiModule);
      return this;
    }

    public Builder setScreenLiveModule(ScreenLiveModule screenLiveModule) {
      this.screenLiveModule = checkNotNull(screenLiveModule);
      return this;
    }

    /**
     * Only checks its argument for null; the module is not stored or used in wiring.
     */
    @Deprecated
    public Builder setStatisticApiModule(StatisticApiModule statisticApiModule) {
      checkNotNull(statisticApiModule);
      return this;
    }

    public Builder setBlacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = checkNotNull(blacklistsApiModule);
      return this;
    }

    /**
     * Required: build fails without it, and every bridge factory in initialize reads the stored
     * value.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }
}
