/*
 * Builds the object graph for the match screens. The builder collects four modules and a required
 * ApplicationComponent, and initialize wires the providers. Some providers forward to the
 * application component, and others build API, database-accessor and repository objects from the
 * modules. Members injectors then fill the fields of each activity, fragment or dialog passed to
 * an inject method. The anonymous factories ask the application component only when get runs.
 * getMatchView hands out one cached presenter per component instance.
 */
package com.dalvebex.tongzhuogame.ui.match_game.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.privilege.PrivilegeApiModule;
import com.dalvebex.model.privilege.PrivilegeApiModule_ProvidePrivilegeApiFactory;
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
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.home.dialog.MatchFilterDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.MatchFilterDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.match_game.MatchActivity;
import com.dalvebex.tongzhuogame.ui.match_game.MatchActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.match_game.MatchFirstFragment;
import com.dalvebex.tongzhuogame.ui.match_game.MatchFirstFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameFragment;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGamePresenter;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGamePresenterFactory;
import com.dalvebex.tongzhuogame.ui.match_game.MatchInviteFragment;
import com.dalvebex.tongzhuogame.ui.match_game.MatchInviteFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.match_game.MatchPepleFragment;
import com.dalvebex.tongzhuogame.ui.match_game.MatchPepleFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchPresenter;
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

public final class DaggerMatchGameComponent implements MatchGameComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<MatchGameActivity> matchGameActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<MatchGameFragment> matchGameFragmentMembersInjector;

  private MembersInjector<MatchInviteFragment> matchInviteFragmentMembersInjector;

  private MembersInjector<MatchActivity> matchActivityMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<PrivilegeApi> privilegeApiProvider;

  private MembersInjector<MatchFirstFragment> matchFirstFragmentMembersInjector;

  private MembersInjector<MatchPepleFragment> matchPepleFragmentMembersInjector;

  private MembersInjector<MatchFilterDialog> matchFilterDialogMembersInjector;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Declared without a type argument; it holds the game database accessor factory built from
   * briteDatabaseProvider, which gameInfoRepoProvider consumes.
   */
  private Provider gameDbAccessor;

  private Provider<GameApi> gameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider friendDbAccessor;

  private Provider userExtraDbAccessor;

  private Provider userDbAccessor;

  /**
   * Built from UserInfoModule's self API method over Retrofit and passed only into
   * userRepoProvider.
   */
  private Provider selfApi;

  private Provider<UserRepo> userRepoProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and later calls on the same
   * component return that same instance.
   */
  private Provider<MatchGamePresenter> matchGamePresenterProvider;

  /**
   * Also cached; it passes the cached MatchGamePresenter through MatchModule to expose it as
   * MatchPresenter.
   */
  private Provider<MatchPresenter> matchPresenterProvider;

  /**
   * Reached only through Builder.build, which has already filled in default modules and checked
   * that the application component is set.
   */
  private DaggerMatchGameComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the provider fields, so a
   * provider must be assigned before any injector or factory that takes it, or that factory would
   * hold null. For example, resourcesProvider is set before matchGameFragmentMembersInjector, and
   * friendDbAccessor and userExtraDbAccessor are set before userDbAccessor.
   */
  private void initialize(final Builder builder) {  
    this.userDataManagerProvider = new Factory<UserDataManager>(){
      // Copies the application component from the builder when the factory is created, so later
      // changes to the builder do not reach this provider.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
    
      @Override
      public UserDataManager get() {    
        // Not cached: each get asks the application component again, and a null result throws
        // NullPointerException with the message below; the user data manager comes from
        // tokenUtils.
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    this.gsonProvider = new Factory<Gson>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
    
      @Override
      public Gson get() {    
        return Preconditions.checkNotNull(
            applicationComponent.gson(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    this.imNotifierProvider = new Factory<IMNotifier>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
    
      @Override
      public IMNotifier get() {    
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    this.eventBusProvider = new Factory<EventBus>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
    
      @Override
      public EventBus get() {    
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    // The activity injector reads the user data, Gson, notifier and event bus providers, so all
    // four are assigned above it.
    this.matchGameActivityMembersInjector = MatchGameActivityMembersInjector.create(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);this.resourcesProvider = new Factory<Resources>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
    
      @Override
      public Resources get() {    
        return Preconditions.checkNotNull(
            applicationComponent.resources(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    // Needs resourcesProvider, which is why that provider is assigned on the line just before.
    this.matchGameFragmentMembersInjector = MatchGameFragmentMembersInjector.create(eventBusProvider,
        gsonProvider,
        resourcesProvider);
    this.matchInviteFragmentMembersInjector = MatchInviteFragmentMembersInjector.create(eventBusProvider);
    this.matchActivityMembersInjector = MatchActivity_MembersInjector.create(userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        eventBusProvider);this.retrofitProvider = new Factory<Retrofit>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
    
      @Override
      public Retrofit get() {    
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    // The privilege API is made by the module from the shared Retrofit; it feeds
    // MatchFirstFragment's injector here and the presenter later, so it must come before both.
    this.privilegeApiProvider = PrivilegeApiModule_ProvidePrivilegeApiFactory.create(builder.privilegeApiModule, retrofitProvider);this.matchFirstFragmentMembersInjector = MatchFirstFragmentMembersInjector.create(privilegeApiProvider,
        gsonProvider,
        eventBusProvider);
    this.matchPepleFragmentMembersInjector = MatchPepleFragmentMembersInjector.create(eventBusProvider,
        gsonProvider,
        resourcesProvider);
    this.matchFilterDialogMembersInjector = MatchFilterDialogMembersInjector.create(gsonProvider, eventBusProvider);
    this.imConversationApiProvider = new Factory<ImConversationApi>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
    
      @Override
      public ImConversationApi get() {    
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    // The self info API also comes from the shared Retrofit, and the database provider it is
    // paired with backs every accessor below.
    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);this.briteDatabaseProvider = new Factory<BriteDatabase>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
    
      @Override
      public BriteDatabase get() {    
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    // Every accessor reads briteDatabaseProvider. GameInfoRepo combines the game accessor with
    // GameApi. UserRepo combines the user info API, the user accessor, the self API and the friend
    // and extra accessors. The friend and extra accessors are also fed into the user accessor.
    this.gameDbAccessor = GameDbAccessor_Factory.create(briteDatabaseProvider);this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessor, gameApiProvider);this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabaseProvider);this.userExtraDbAccessor = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);this.userDbAccessor = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessor, userExtraDbAccessor, gsonProvider);this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider,
        userDbAccessor,
        selfApi,
        friendDbAccessor,
        userExtraDbAccessor);
    // The no-op members injector means the presenter gets no field injection after construction,
    // so all seven of its dependencies arrive through the constructor factory.
    this.matchGamePresenterProvider = DoubleCheck.provider(MatchGamePresenterFactory.create(MembersInjectors.noOp(),
        eventBusProvider,
        imConversationApiProvider,
        resourcesProvider,
        selfInfoApiProvider,
        gameInfoRepoProvider,
        userRepoProvider,
        privilegeApiProvider));
    // Uses the module instance from the builder, which build defaults to a new MatchModule when
    // none was set.
    this.matchPresenterProvider = DoubleCheck.provider(MatchModuleProvideFactory.create(builder.matchModule, matchGamePresenterProvider));
  }

  @Override
  public void inject(MatchGameActivity activity) {
    // Sets the activity's injected fields from the providers wired in initialize; each inject
    // below delegates the same way to its own injector.
    matchGameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MatchGameFragment fragment) {
    matchGameFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MatchInviteFragment fragment) {
    matchInviteFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MatchActivity activity) {
    matchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MatchFirstFragment fragment) {
    matchFirstFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MatchPepleFragment fragment) {
    matchPepleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MatchFilterDialog dialog) {
    matchFilterDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public MatchPresenter getMatchView() {  
    // The first call builds the presenter and its repositories and APIs; later calls on this
    // component return the same object because both providers are DoubleCheck-wrapped.
    return matchPresenterProvider.get();
  }

  /**
   * Setters return the builder for chaining, and build may be called once the application
   * component is set.
   */
  public static final class Builder {
    private MatchModule matchModule;

    private UserInfoModule userInfoModule;

    private PrivilegeApiModule privilegeApiModule;

    private GameModule gameModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Modules left unset are replaced with new default instances, so callers only need to supply
     * the application component.
     */
    public MatchGameComponent build() {  
      if (matchModule == null) {
        this.matchModule = new MatchModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (privilegeApiModule == null) {
        this.privilegeApiModule = new PrivilegeApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      // It has no default because every shared object, such as Gson, the event bus, Retrofit and
      // the database, comes from it.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchGameComponent(this);
    }

    public Builder setMatchModule(MatchModule matchModule) {  
      // Passing null throws NullPointerException at once rather than later during build; the
      // setters below do the same.
      this.matchModule = Preconditions.checkNotNull(matchModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {  
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder setCommonApiModule(CommonApiModule commonApiModule) {  
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setPrivilegeApiModule(PrivilegeApiModule privilegeApiModule) {  
      this.privilegeApiModule = Preconditions.checkNotNull(privilegeApiModule);
      return this;
    }

    public Builder setGameModule(GameModule gameModule) {  
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {  
      // Required before build; without it build throws IllegalStateException naming the component
      // class.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
