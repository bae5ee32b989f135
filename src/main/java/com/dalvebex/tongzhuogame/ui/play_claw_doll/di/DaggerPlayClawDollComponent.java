/*
 * Builds the object graph for the claw-doll screen. A Builder collects the modules and the
 * required ApplicationComponent, and the constructor runs initialize once. initialize wires
 * providers from the application component into module and repository factories. The two inject
 * methods then fill an activity's or fragment's fields through member injectors, and presenter()
 * returns the contract object. Only the presenter and contract providers are wrapped in
 * DoubleCheck, so those two are the only values this component caches; every other provider defers
 * to its factory or to the application component on each get().
 */
package com.dalvebex.tongzhuogame.ui.play_claw_doll.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.game.doll.DollApi;
import com.dalvebex.model.game.doll.DollModule;
import com.dalvebex.model.game.doll.DollModule_ProvideDollApiFactory;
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
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollFragment;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollPresenter;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollPresenter_MembersInjector;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.view.PlayClawDollContract;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The raw Provider locals in initialize, such as gameDbAccessorProvider and selfApiProvider, are
 * passed into typed factory methods, which is what these suppressions cover.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPlayClawDollComponent implements PlayClawDollComponent {
  // Passed as the first argument to the activity injector.
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  // Built in initialize from the four application-level providers above;
  // inject(PlayClawDollActivity) delegates to it.
  private MembersInjector<PlayClawDollActivity> playClawDollActivityMembersInjector;

  private Provider<DeepLinkRouter> deepLinkRouterProvider;

  // Wrapped in DoubleCheck, so presenter() returns the same object on every call for the life of
  // this component.
  private Provider<PlayClawDollContract> contractProvider;

  // Fills a fragment from five providers: event bus, Gson, resources, network utils and the
  // deep-link router.
  private MembersInjector<PlayClawDollFragment> fragmentMembersInjector;

  // Gives the presenter its doll API and IM conversation API; it is handed to
  // PlayClawDollPresenter_Factory together with the event bus provider.
  private MembersInjector<PlayClawDollPresenter> presenterMembersInjector;

  // Wrapped in DoubleCheck, so the presenter is created at most once per component, independently
  // of the caching in contractProvider.
  private Provider<PlayClawDollPresenter> presenterProvider;

  // Called once from the constructor. Each provider is created before anything that takes it as an
  // argument: the presenter injector exists before presenterProvider, and presenterProvider exists
  // before contractProvider. Moving a field assignment above its inputs would hand null to the
  // factory that needs them.
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent into a final field when
    // initialize runs, so the component keeps that instance even if the builder is changed
    // afterwards. Its get() asks the application component every time and turns a null result into
    // a NullPointerException with the message shown.
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        // UserDataManager is obtained by calling tokenUtils() on the application component, not a
        // method named after the type.
        return Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imNotifierProvider = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
        return Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The argument order must match the activity injector's parameters: user data manager, Gson,
    // notifier, event bus.
    this.playClawDollActivityMembersInjector = PlayClawDollActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    // Resources and NetUtils are used only by the fragment injector, so they stay local rather
    // than becoming fields.
    Provider<Resources> resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<NetUtils> netUtilsProvider = new Factory<NetUtils>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NetUtils get() {
        return Preconditions.checkNotNull(applicationComponent.netUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This single database provider backs every DbAccessor factory below: game, group, friend,
    // user-extra and user.
    Provider<BriteDatabase> briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);
    // The Retrofit instance from the application component feeds every module API factory below, so all
    // APIs share one instance per call to get().
    Provider<Retrofit> retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each API factory pairs its module instance from the builder with the shared Retrofit
    // provider; build() supplies a default instance for any module that was never set.
    Provider<GameApi> gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
    Provider<GameInfoRepo> gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);
    Provider<ThirdPartyGameApi> thirdPartyGameApiProvider = ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(builder.thirdPartyGameModule, retrofitProvider);
    Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider = ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);
    Provider<GroupApi> groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
    Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
    Provider<GroupRepo> groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);
    // Supplied by imProvider() on the application component, and used both as an input to the
    // deep-link router and by the presenter injector.
    Provider<ImConversationApi> imConversationApiProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImConversationApi get() {
        return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<UserInfoApi> userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    // friendDbAccessorProvider and userExtraDbAccessorProvider feed both UserDbAccessor_Factory
    // and UserRepo_Factory; neither is cached here, so each consumer gets whatever its factory
    // returns on each get().
    Provider friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    Provider userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    Provider userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
    Provider selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    Provider<UserRepo> userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider, userExtraDbAccessorProvider);
    // RepoBundleFactory.create builds the deep-link router from six providers: game info,
    // third-party game, event bus, group, IM conversation and user. It is kept as a field because
    // the fragment injector needs it.
    this.deepLinkRouterProvider = RepoBundleFactory.create(gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider, groupRepoProvider, imConversationApiProvider, userRepoProvider);
    this.fragmentMembersInjector = PlayClawDollFragment_MembersInjector.create(eventBusProvider, gsonProvider, resourcesProvider, netUtilsProvider, deepLinkRouterProvider);
    Provider<DollApi> dollApiProvider = DollModule_ProvideDollApiFactory.create(builder.dollModule, retrofitProvider);
    this.presenterMembersInjector = PlayClawDollPresenter_MembersInjector.create(dollApiProvider, imConversationApiProvider);
    // The presenter factory receives the members injector alongside the event bus provider, and
    // DoubleCheck then caches whatever it produces.
    this.presenterProvider = DoubleCheck.provider(PlayClawDollPresenter_Factory.create(presenterMembersInjector, eventBusProvider));
    // The contract is the cached presenter passed through the module's providePresenter; this
    // second DoubleCheck makes presenter() return one object per component.
    this.contractProvider = DoubleCheck.provider(PlayClawDollModule_ProvidePresenterFactory.create(builder.playClawDollModule, presenterProvider));
  }

  // The Builder's constructor is private, so this is the only way to start building a component.
  public static Builder newBuilder() {
    return new Builder();
  }

  // Private, so instances come only from Builder.build(), which ensures applicationComponent is
  // set before initialize reads it.
  private DaggerPlayClawDollComponent(Builder builder) {
    initialize(builder);
  }

  @Override
  public void inject(PlayClawDollActivity activity) {
    // Sets the activity's injected fields from the four providers wired in initialize.
    playClawDollActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlayClawDollFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public PlayClawDollContract presenter() {
    // The first call creates the presenter and its dependencies; later calls return the cached
    // instance.
    return contractProvider.get();
  }

  // Holds the six modules and the application component until build(); each setter returns this so
  // calls can be chained.
  public static final class Builder {
    private PlayClawDollModule playClawDollModule;

    private DollModule dollModule;

    private GameModule gameModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private GroupModule groupModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Any module left unset gets a fresh default instance, but the application component has no
     * default: build() throws IllegalStateException naming ApplicationComponent if it was never
     * set. Calling build() twice gives two components that share the same module objects but keep
     * separate presenter caches.
     */
    public PlayClawDollComponent build() {
      if (playClawDollModule == null) {
        this.playClawDollModule = new PlayClawDollModule();
      }
      if (dollModule == null) {
        this.dollModule = new DollModule();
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
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayClawDollComponent(this);
    }

    public Builder setPlayClawDollModule(PlayClawDollModule playClawDollModule) {
      // A null argument is rejected here with a NullPointerException instead of being replaced by
      // a default in build().
      this.playClawDollModule = Preconditions.checkNotNull(playClawDollModule);
      return this;
    }

    public Builder setDollModule(DollModule dollModule) {
      this.dollModule = Preconditions.checkNotNull(dollModule);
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

    public Builder setGroupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      // Required; without this call build() fails.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
