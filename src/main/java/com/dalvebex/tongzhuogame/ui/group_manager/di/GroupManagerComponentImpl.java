package com.dalvebex.tongzhuogame.ui.group_manager.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerPresenter;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupMemberManagerFragment;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupMemberManagerFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerContract;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Object graph for the group manager screen. Values from ApplicationComponent are fetched from it
 * on every request. Only the presenter is held, once per instance of this class.
 */
public final class GroupManagerComponentImpl implements GroupManagerComponent {
  private MembersInjector<GroupManagerActivity> activityInjector;

  private Provider<UserDataManager> tokenUtils;

  private Provider<Gson> gson;

  private Provider<IMNotifier> imNotificationManager;

  private Provider<EventBus> eventBus;

  private MembersInjector<GroupMemberManagerFragment> fragmentInjector;

  private Provider<Resources> resources;

  private Provider<GroupManagerPresenter> presenterProvider;

  private Provider<GroupManagerContract.Presenter> memberPresenter;

  private Provider<Retrofit> retrofit;

  private Provider friendInfoApi;

  private Provider<BriteDatabase> briteDatabase;

  private Provider friendDbAccessor;

  private Provider userExtraDbAccessor;

  private Provider userDbAccessor;

  private Provider<UserInfoApi> userInfoApi;

  private Provider selfApi;

  private Provider<UserRepo> userRepo;

  private Provider<VipApi> vipApi;

  private Provider<FriendRepo> friendRepo;

  private Provider<GroupApi> groupApi;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessor;

  private Provider<GroupRepo> groupRepo;

  private Provider<ImConversationApi> imProvider;

  private Provider<Context> context;

  private GroupManagerComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call takes the provider fields as they are at that moment,
   * so a provider must be assigned before any factory that uses it. Moving eventBus below the two
   * injectors, for example, would hand them null.
   */
  private void initialize(final Builder builder) {

    // Each of these wrappers copies builder.applicationComponent when it is created. Every get()
    // asks the application component again and throws NullPointerException with this message if it
    // returns null.
    this.tokenUtils = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gson = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imNotificationManager = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBus = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The activity receives tokenUtils, gson, imNotificationManager and eventBus. The fragment
    // receives only eventBus and resources.
    this.activityInjector =
        GroupManagerActivity_MembersInjector.create(
            tokenUtils, gson, imNotificationManager, eventBus);

    this.resources = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            applicationComponent.resources(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.fragmentInjector = GroupMemberManagerFragment_MembersInjector.create(eventBus, resources);

    this.retrofit = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.friendInfoApi =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofit);

    this.briteDatabase = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // None of the accessors, apis or repos here is wrapped in DoubleCheck, so each get() goes
    // through its factory again.
    this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabase);

    this.userExtraDbAccessor = UserExtraDbAccessor_Factory.create(briteDatabase);

    this.userDbAccessor =
        UserDbAccessor_Factory.create(briteDatabase, friendDbAccessor, userExtraDbAccessor, gson);

    this.userInfoApi =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofit);

    this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofit);

    this.userRepo =
        UserRepo_Factory.create(
            userInfoApi,
            userDbAccessor,
            selfApi,
            friendDbAccessor,
            userExtraDbAccessor);

    this.vipApi = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofit);

    this.friendRepo =
        FriendRepo_Factory.create(
            friendInfoApi,
            friendDbAccessor,
            userDbAccessor,
            userExtraDbAccessor,
            userRepo,
            vipApi);

    this.groupApi = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofit);

    this.groupInfoDbAccessor = GroupInfoDbAccessor_Factory.create(briteDatabase);

    this.groupRepo = GroupRepo_Factory.create(groupApi, groupInfoDbAccessor);

    this.imProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImConversationApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.context = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck keeps the first GroupManagerPresenter and returns it on every later get(),
    // so the presenter is built once per component. The noOp injector injects no fields after
    // construction.
    this.presenterProvider =
        DoubleCheck.provider(
            GroupManagerPresenter_Factory.create(
                MembersInjectors.<GroupManagerPresenter>noOp(),
                eventBus,
                friendRepo,
                userRepo,
                groupRepo,
                imProvider,
                context,
                groupApi));

    // Also wrapped, to match the @PerActivity on provideMemberPresenter. presenter() therefore
    // returns the same object for the life of this component.
    this.memberPresenter =
        DoubleCheck.provider(
            GroupManagerModule_ProvideMemberPresenterFactory.create(
                builder.memberModule, presenterProvider));
  }

  @Override
  public void injectActivity(GroupManagerActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(GroupMemberManagerFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  @Override
  public GroupManagerContract.Presenter presenter() {
    return memberPresenter.get();
  }

  public static final class Builder {
    private GroupManagerModule memberModule;

    private UserInfoModule userInfoModule;

    private GroupModule groupModule;

    private VipApiModule vipApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Module fields left unset default to new no-arg instances. Only the application component is
     * mandatory, and build() throws IllegalStateException without it.
     */
    public GroupManagerComponent build() {
      if (memberModule == null) {
        this.memberModule = new GroupManagerModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new GroupManagerComponentImpl(this);
    }

    /**
     * Each setter throws on null at once instead of falling back to the default module.
     */
    public Builder memberModule(GroupManagerModule memberModule) {
      this.memberModule = Preconditions.checkNotNull(memberModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
