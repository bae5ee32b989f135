/*
 * Implements TopUpComponent by wiring a graph of providers once, in initialize, from the Builder's
 * modules and the required ApplicationComponent. Application-level objects such as Gson, EventBus,
 * Resources, Retrofit and the database come from ApplicationComponent through anonymous Factory
 * wrappers that throw on null. APIs come from module factories bound to Retrofit, and accessors
 * and repositories are layered on top of them. The inject methods hand an activity or fragment to
 * its members injector, and presenter() returns one cached presenter. Fields must be assigned in
 * dependency order, because each factory captures the providers that exist when it is created.
 */
package com.dalvebex.tongzhuogame.ui.top_up.component;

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
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpPresenterImpl;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.top_up.pay.TopUpPresenter;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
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

/**
 * Instances come only from builder().build(); the private constructor does nothing but run
 * initialize, so every provider is set before any method can be called.
 */
public final class DaggerGreetConversationComponent implements TopUpComponent {
  /**
   * Provider fields are assigned only in initialize, so after construction they do not change.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  /**
   * Shared by the activity injector, the fragment injector, the deep-link router provider and the
   * presenter factory.
   */
  private Provider<EventBus> eventBusProvider;

  private MembersInjector<TopUpActivity> topUpActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private Provider<NetUtils> netUtilsProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Raw Provider type, like the friend, user-extra and user accessor fields and selfApi; the
   * unchecked suppression on initialize covers passing these into typed factories.
   */
  private Provider gameDbAccessorProvider;

  /**
   * Every API factory below is bound to this one provider.
   */
  private Provider<Retrofit> retrofitProvider;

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

  /**
   * Comes from provideSelfApi and feeds UserRepo, while the presenter receives selfInfoApiProvider
   * from provideSelfInfoApi.
   */
  private Provider selfApi;

  private Provider<UserRepo> userRepoProvider;

  private Provider<DeepLinkRouter> deepLinkRouterProvider;

  private MembersInjector<TopUpFragment> topUpFragmentMembersInjector;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  /**
   * DoubleCheck makes the first get() build the presenter and every later get() on this component
   * return that same object.
   */
  private Provider<TopUpPresenterImpl> topUpPresenterImplProvider;

  private Provider<TopUpPresenter> topUpPresenterProvider;

  private MembersInjector<AuthDialogFragment> authDialogFragmentMembersInjector;

  /**
   * Only Builder.build() calls this, after it has filled default modules and checked
   * applicationComponent.
   */
  private DaggerGreetConversationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each factory captures the provider fields passed to it at that moment,
   * and a field read before its own assignment would be captured as null. For example,
   * gameInfoRepoProvider needs gameDbAccessorProvider and gameApiProvider, both assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each wrapper copies builder.applicationComponent into its own field when created, so later
    // builder calls do not reach it; UserDataManager comes from tokenUtils().
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        UserDataManager provided = applicationComponent.tokenUtils();
        // The application component is asked on every get(), and a null answer throws
        // NullPointerException instead of reaching the object being injected.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        Gson provided = applicationComponent.gson();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.imNotifierProvider = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
        IMNotifier provided = applicationComponent.imNotificationManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        EventBus provided = applicationComponent.eventBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Built once and reused by every inject(TopUpActivity); the activity receives user data, Gson,
    // the IM notifier and EventBus.
    this.topUpActivityMembersInjector = TopUpActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        Resources provided = applicationComponent.resources();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.netUtilsProvider = new Factory<NetUtils>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NetUtils get() {
        NetUtils provided = applicationComponent.netUtils();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        BriteDatabase provided = applicationComponent.briteDatabase();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The game, group, friend, user-extra and user accessors all share briteDatabaseProvider,
    // which asks the application component on each get().
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);

    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        Retrofit provided = applicationComponent.retrofit();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Each module factory pairs a module instance from the Builder with retrofitProvider.
    this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

    this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);

    this.thirdPartyGameApiProvider = ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(builder.thirdPartyGameModule, retrofitProvider);

    this.thirdPartyGameRepoProvider = ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

    this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

    // The IM conversation API comes from imProvider() on the application component, under the same
    // null check as the other wrappers.
    this.imConversationApiProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImConversationApi get() {
        ImConversationApi provided = applicationComponent.imProvider();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // UserDbAccessor also needs the friend and user-extra accessor providers, so those two are
    // assigned just above it.
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo combines the user info API, three database accessors and selfApi.
    this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApi, friendDbAccessorProvider, userExtraDbAccessorProvider);

    // RepoBundleFactory.create combines EventBus with the game, third-party game, group, IM
    // conversation and user sources into the DeepLinkRouter provider that the fragment needs.
    this.deepLinkRouterProvider = RepoBundleFactory.create(gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider, groupRepoProvider, imConversationApiProvider, userRepoProvider);

    // The fragment receives EventBus, Resources, Gson, NetUtils and the DeepLinkRouter.
    this.topUpFragmentMembersInjector = TopUpFragment_MembersInjector.create(eventBusProvider, resourcesProvider, gsonProvider, netUtilsProvider, deepLinkRouterProvider);

    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // A no-op members injector is passed, so the presenter gets nothing beyond its constructor
    // arguments.
    this.topUpPresenterImplProvider = DoubleCheck.provider(TopUpPresenterImpl_Factory.create(MembersInjectors.<TopUpPresenterImpl>noOp(), eventBusProvider, selfInfoApiProvider));

    // Also cached, so presenter() keeps returning the same instance that was built from
    // topUpPresenterImplProvider.
    this.topUpPresenterProvider = DoubleCheck.provider(TopUpModule_ProvidePresenterFactory.create(builder.topUpModule, topUpPresenterImplProvider));

    // AuthDialogFragment needs only userInfoApiProvider.
    this.authDialogFragmentMembersInjector = AuthDialogFragmentMembersInjector.create(userInfoApiProvider);
  }

  /**
   * Each inject method fills the given object's members from providers; the target itself is not
   * stored.
   */
  @Override
  public void inject(TopUpActivity activity) {
    topUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TopUpFragment fragment) {
    topUpFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Repeated calls on one component return the same presenter; a new component builds a new one.
   */
  @Override
  public TopUpPresenter presenter() {
    return topUpPresenterProvider.get();
  }

  @Override
  public void inject(AuthDialogFragment fragment) {
    authDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects modules and the application component. Only applicationComponent is required; each of
   * the five used modules defaults to a new instance in build().
   */
  public static final class Builder {
    private TopUpModule topUpModule;

    private UserInfoModule userInfoModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private GameModule gameModule;

    private GroupModule groupModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A missing applicationComponent throws IllegalStateException, since every application-level
     * wrapper reads it.
     */
    public TopUpComponent build() {
      if (topUpModule == null) {
        this.topUpModule = new TopUpModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGreetConversationComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull and returns this for chaining; a
     * later call replaces an earlier value.
     */
    public Builder topUpModule(TopUpModule topUpModule) {
      this.topUpModule = Preconditions.checkNotNull(topUpModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      // A null argument still throws, but the module is not stored.
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder vipApiModule(VipApiModule vipApiModule) {
      Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    /**
     * Must be called before build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
