/*
 * Wires the dependencies of the group manager screen as a graph of providers. The graph is built
 * once in initialize and read later by the inject methods and by presenter(). App-owned objects
 * such as Gson, EventBus, Retrofit and the database come from ApplicationComponent through small
 * anonymous factories that reject null. The APIs, database accessors and repositories are built
 * from module factories layered over those. Builder needs an ApplicationComponent before build,
 * while the four modules fall back to new instances. Only the two presenter providers are wrapped
 * in DoubleCheck; no other provider here caches its result.
 */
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

public final class GroupManagerComponentImpl implements GroupManagerComponent {
  /**
   * Fills the activity's fields from the user data manager, Gson, IM notifier and EventBus
   * providers, passed in that order.
   */
  private MembersInjector<GroupManagerActivity> activityInjector;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Fills the fragment from only two providers: EventBus and Resources.
   */
  private MembersInjector<GroupMemberManagerFragment> fragmentInjector;

  private Provider<Resources> resourcesProvider;

  private Provider<GroupManagerPresenter> presenterProvider;

  /**
   * The interface-typed presenter that presenter() hands out. It wraps presenterProvider, so both
   * resolve to the same GroupManagerPresenter.
   */
  private Provider<GroupManagerContract.Presenter> provideMemberPresenterProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Declared as a raw Provider, so the element type is unchecked at compile time; the same applies
   * to the accessor and selfApi fields below.
   */
  private Provider friendInfoApi;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessor;

  private Provider userExtraDbAccessor;

  private Provider userDbAccessor;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider selfApi;

  private Provider<UserRepo> userRepoProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<Context> contextProvider;

  private GroupManagerComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creation order matters. Each factory captures the providers it depends on when it is created,
   * so a provider must be assigned before any factory that takes it. For example, retrofitProvider
   * is set before the API factories, and briteDatabaseProvider before the database accessors.
   */
  private void initialize(final Builder builder) {

    this.userDataManagerProvider = new Factory<UserDataManager>() {
      // Each anonymous factory copies the ApplicationComponent from the builder once and asks it
      // again on every get(). checkNotNull turns a null from the app component into a
      // NullPointerException carrying this message.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(),
            "Cannot return null from a non-@Nullable component method");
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
            applicationComponent.imNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs all four providers created above it, which is why it comes after the EventBus factory.
    this.activityInjector =
        GroupManagerActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            applicationComponent.resources(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reuses the eventBusProvider built for the activity injector, so both read EventBus from the
    // same app component method.
    this.fragmentInjector = GroupMemberManagerFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The friend info, user info and self APIs all come from the same UserInfoModule instance and
    // the same Retrofit provider.
    this.friendInfoApi =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // friendDbAccessor and userExtraDbAccessor are created before userDbAccessor because it takes
    // both as inputs. The same two are also passed directly to UserRepo and FriendRepo.
    this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessor = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessor =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessor, userExtraDbAccessor, gsonProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // Takes the user info API, the three user-related accessors and the self API, so it must
    // follow all of them.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessor,
            selfApi,
            friendDbAccessor,
            userExtraDbAccessor);

    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    // Takes userRepoProvider and vipApiProvider as inputs, so it must come after both.
    this.friendRepoProvider =
        FriendRepo_Factory.create(
            friendInfoApi,
            friendDbAccessor,
            userDbAccessor,
            userExtraDbAccessor,
            userRepoProvider,
            vipApiProvider);

    this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

    // GroupRepo combines the group API with the group-info accessor, both of which are created
    // just above.
    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

    this.imConversationApiProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImConversationApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.contextProvider = new Factory<Context>() {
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
                eventBusProvider,
                friendRepoProvider,
                userRepoProvider,
                groupRepoProvider,
                imConversationApiProvider,
                contextProvider,
                groupApiProvider));

    // Also wrapped in DoubleCheck, so presenter() yields one instance per component.
    // provideMemberPresenter returns its argument unchanged, and presenterProvider is itself
    // cached, so this provider and presenterProvider give the same object.
    this.provideMemberPresenterProvider =
        DoubleCheck.provider(
            GroupManagerModule_ProvideMemberPresenterFactory.create(
                builder.groupManagerModule, presenterProvider));
  }

  @Override
  public void injectActivity(GroupManagerActivity activity) {
    // Sets only the four activity fields listed above; the presenter is not created here.
    activityInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(GroupMemberManagerFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  @Override
  public GroupManagerContract.Presenter presenter() {
    // Repeated calls return the same presenter for the life of this component, while a new
    // component builds a new presenter.
    return provideMemberPresenterProvider.get();
  }

  /**
   * Collects the modules and the parent component. Every setter rejects null at once through
   * checkNotNull, so a value can only be unset if its setter was never called.
   */
  public static final class Builder {
    private GroupManagerModule groupManagerModule;

    private UserInfoModule userInfoModule;

    private GroupModule groupModule;

    private VipApiModule vipApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules left unset get default instances. A missing ApplicationComponent throws
     * IllegalStateException naming that class, because every app-wide factory reads from it.
     */
    public GroupManagerComponent build() {
      if (groupManagerModule == null) {
        this.groupManagerModule = new GroupManagerModule();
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

    public Builder groupManagerModule(GroupManagerModule groupManagerModule) {
      this.groupManagerModule = Preconditions.checkNotNull(groupManagerModule);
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
