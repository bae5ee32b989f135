/*
 * Builds the object graph for the IM conversation settings screen and injects it into an
 * IMSettingActivity. Builder collects four optional modules and the required ApplicationComponent,
 * and build() supplies defaults for any module left unset before the constructor runs initialize.
 * initialize wires providers in dependency order: objects exposed by ApplicationComponent are
 * wrapped in Factory adapters, API providers come from module factories over a shared Retrofit
 * provider, database accessors share one BriteDatabase provider, and the repositories are
 * assembled from both. All of these feed a single IMSettingActivity_MembersInjector, and
 * injectMembers delegates to it.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_setting.di;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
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
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.IMSettingActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.IMSettingActivity_MembersInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import dagger.MembersInjector;

/**
 * Every provider field is assigned only inside initialize, so after construction the component can
 * inject any number of activities with the same wiring.
 */
public final class DaggerIMSettingComponent implements IMSettingComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<BlacklistsApi> blacklistsApiProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider followingApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider followingDbAccessorProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<FollowRepo> followRepoProvider;

  private Provider friendInfoApiProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<IMSettingActivity> imSettingActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that
   * applicationComponent is set.
   */
  private DaggerIMSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters. Each create call reads the current value of the fields passed to it,
   * so moving a line above one of its dependencies would pass null into that factory.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory captures builder.applicationComponent when it is created and calls
    // the component method on every get(). If that method returns null, checkNotNull throws a
    // NullPointerException with the given message.
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;  
      @Override
      public UserDataManager get() {    
        // The UserDataManager is obtained from the component method tokenUtils().
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };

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

    this.imConversationApiProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;  
      @Override
      public ImConversationApi get() {    
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This one Retrofit provider is passed to all eight module API factories below.
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;  
      @Override
      public Retrofit get() {    
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The module instances are read from the builder, whose build() has already replaced any unset
    // module with a default.
    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.blacklistsApiProvider = BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);

    this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    this.followingApiProvider =
        UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);

    // One BriteDatabase provider backs all four database accessors created below.
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;  
      @Override
      public BriteDatabase get() {    
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.followingDbAccessorProvider =
        FollowingDbAccessor_Factory.create(briteDatabaseProvider);

    this.friendDbAccessorProvider =
        FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider =
        UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // The user accessor takes the friend and extra accessors plus Gson, so it must be created
    // after them.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo combines two Retrofit APIs with three accessors. FollowRepo and FriendRepo both
    // take userRepoProvider, so it has to be assigned before them.
    this.userRepoProvider =
        UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider, userExtraDbAccessorProvider);

    this.vipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    // FollowRepo and FriendRepo receive the same user accessors, UserRepo and VIP providers. They
    // differ only in their API and relation accessor, following versus friend.
    this.followRepoProvider =
        FollowRepo_Factory.create(followingApiProvider, followingDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendRepoProvider =
        FriendRepo_Factory.create(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;  
      @Override
      public EventBus get() {    
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built last, once all eleven providers it needs are assigned. The arguments follow the
    // injector constructor's order.
    this.imSettingActivityMembersInjector = IMSettingActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, imConversationApiProvider, selfInfoApiProvider, blacklistsApiProvider, commonApiProvider, followRepoProvider, friendRepoProvider, userRepoProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(IMSettingActivity activity) {
    // All field wiring lives in the injector. This method only forwards the activity.
    imSettingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Modules are optional and are defaulted in build(); only applicationComponent must be supplied.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private BlacklistsApiModule blacklistsApiModule;

    private VipApiModule vipApiModule;

    private CommonApiModule commonApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }
    /**
     * Keeps any module already set and creates the rest with no-argument constructors. For
     * example, builder().applicationComponent(app).build() yields a component with four default
     * modules, while omitting applicationComponent throws an IllegalStateException naming that
     * type.
     */
    public IMSettingComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIMSettingComponent(this);
    }

    /**
     * Each setter rejects null at once, so a module can be unset only when its setter was never
     * called.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
