/*
 * Builds the object graph for the Dou Di Zhu play screen. The Builder collects modules and the
 * required ApplicationComponent, build() fills in default modules, and the constructor runs
 * initialize once. initialize creates every provider in dependency order, so each provider already
 * exists before any provider that takes it is created. Providers backed by ApplicationComponent
 * methods throw if that method returns null. The presenter and view providers are wrapped in
 * DoubleCheck, so one component instance returns the same presenter. injectActivity,
 * injectFragment and getView only read fields that initialize has set.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.di;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule_ProvideDouDiZhuApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule_ProvideThirdPartyApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo_Factory;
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
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuFragment;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuPresenter;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract.PlayDouDiZhuView;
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

public final class DaggerPlayDouDiZhuActivityComponent implements PlayDouDiZhuActivityComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<PlayDouDiZhuActivity> playDouDiZhuActivityMembersInjector;

  private MembersInjector<PlayDouDiZhuFragment> playDouDiZhuFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Raw Provider types such as this one are typed by the factory that creates them; their values
   * only flow into other factories inside initialize.
   */
  private Provider provideFollowingApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider followingDbAccessorProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<VipApi> provideVipApiProvider;

  private Provider<FollowRepo> followRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<DouDiZhuApi> provideDouDiZhuApiProvider;

  private Provider<ThirdPartyGameApi> provideThirdPartyApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private Provider<SelfInfoApi> provideSelfInfoApiProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same object.
   */
  private Provider<PlayDouDiZhuPresenter> playDouDiZhuPresenterProvider;

  /**
   * Also wrapped in DoubleCheck; the view it caches is the cached presenter, so both providers
   * yield one object.
   */
  private Provider<PlayDouDiZhuView> provideViewProvider;

  private DaggerPlayDouDiZhuActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: the create() calls receive the current field values, so a
   * provider assigned after the factory that uses it would be passed as null.
   */
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.applicationComponent when it is created and calls the
    // matching component method on every get(). A null result fails in checkNotNull with the
    // message shown, rather than reaching the objects that depend on it.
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

    // The activity injector needs the user data, Gson, IM notifier and event bus providers, so it
    // is created only after all four of them exist.
    this.playDouDiZhuActivityMembersInjector =
        PlayDouDiZhuActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.playDouDiZhuFragmentMembersInjector =
        PlayDouDiZhuFragmentMembersInjector.create(eventBusProvider, gsonProvider);

    // Retrofit comes from the application component, and each module-backed API provider below
    // uses it to build its API.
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

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The following, friend and user-extra accessors all draw on the same briteDatabaseProvider,
    // which the application component supplies.
    this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // This depends on the friend and user-extra accessor providers, so it must come after both of
    // them.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo takes the user-info and self APIs together with three database accessors, all of
    // which are assigned above it.
    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    this.provideVipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    // FollowRepo needs userRepoProvider and the VIP API, which is why it is wired only after both
    // of them.
    this.followRepoProvider =
        FollowRepo_Factory.create(
            provideFollowingApiProvider,
            followingDbAccessorProvider,
            userDbAccessorProvider,
            userExtraDbAccessorProvider,
            userRepoProvider,
            provideVipApiProvider);

    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideDouDiZhuApiProvider =
        DouDiZhuModule_ProvideDouDiZhuApiFactory.create(builder.douDiZhuModule, retrofitProvider);

    this.provideThirdPartyApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(builder.thirdPartyGameModule, retrofitProvider);

    // The third-party repo combines the third-party API with Gson; the third-party API comes from
    // the builder's module and the shared Retrofit.
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(provideThirdPartyApiProvider, gsonProvider);

    this.provideSelfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // The presenter gets a no-op members injector, so its dependencies come only through its
    // constructor. DoubleCheck keeps one presenter per component.
    this.playDouDiZhuPresenterProvider =
        DoubleCheck.provider(
            PlayDouDiZhuPresenter_Factory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                followRepoProvider,
                userRepoProvider,
                imConversationApiProvider,
                provideDouDiZhuApiProvider,
                thirdPartyGameRepoProvider,
                provideSelfInfoApiProvider));

    // Depends on playDouDiZhuPresenterProvider, so it is assigned last. Because provideView
    // returns the presenter itself, getView() hands back the same presenter instance every time.
    this.provideViewProvider =
        DoubleCheck.provider(
            PlayDouDiZhuModule_ProvideViewFactory.create(builder.playDouDiZhuModule, playDouDiZhuPresenterProvider));
  }

  @Override
  public void injectActivity(PlayDouDiZhuActivity activity) {
    // Sets the activity's injected members from the user data, Gson, IM notifier and event bus
    // providers.
    playDouDiZhuActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(PlayDouDiZhuFragment fragment) {
    // Injects only the event bus and Gson into the fragment.
    playDouDiZhuFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public PlayDouDiZhuView getView() {
    // The first call creates the presenter and its whole dependency chain; later calls return the
    // cached object.
    return provideViewProvider.get();
  }

  /**
   * Holds module instances and the application component until build(); only the application
   * component is required.
   */
  public static final class Builder {
    private PlayDouDiZhuModule playDouDiZhuModule;

    private UserInfoModule userInfoModule;

    private VipApiModule vipApiModule;

    private DouDiZhuModule douDiZhuModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Any module that was not set is created with its no-argument constructor. For example,
     * builder().setApplicationComponent(app).build() creates five fresh modules. A missing
     * application component throws IllegalStateException, because many providers read from it.
     */
    public PlayDouDiZhuActivityComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (douDiZhuModule == null) {
        this.douDiZhuModule = new DouDiZhuModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (playDouDiZhuModule == null) {
        this.playDouDiZhuModule = new PlayDouDiZhuModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayDouDiZhuActivityComponent(this);
    }

    public Builder setPlayDouDiZhuModule(PlayDouDiZhuModule playDouDiZhuModule) {
      // Null is rejected right away by checkNotNull, and the setter returns the builder for
      // chaining. Calling it again replaces the earlier module.
      this.playDouDiZhuModule = Preconditions.checkNotNull(playDouDiZhuModule);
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

    public Builder setDouDiZhuModule(DouDiZhuModule douDiZhuModule) {
      this.douDiZhuModule = Preconditions.checkNotNull(douDiZhuModule);
      return this;
    }

    public Builder setThirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder setGameModule(GameModule gameModule) {
      Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      // Required before build(); each factory that wraps the application component keeps this
      // reference.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
