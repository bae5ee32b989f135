/*
 * Implements FamilyComponent by wiring Providers and MembersInjectors once and then only reading
 * them. Builder collects the six modules and the required ApplicationComponent; build() fills
 * missing modules with defaults, and the private constructor runs initialize, which assigns all
 * fields. The inject methods hand an activity or fragment to its stored injector, while the five
 * contract getters read DoubleCheck providers, so each component instance keeps one presenter of
 * each kind and returns that same object every time. Values such as Gson, EventBus, Retrofit and
 * Resources are fetched from ApplicationComponent on each request, and the module APIs are built
 * on top of the Retrofit provider.
 */
package com.dalvebex.tongzhuogame.ui.family.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.family.CreateFamilyPresenter;
import com.dalvebex.tongzhuogame.ui.family.CreateFamilyPresenterFactory;
import com.dalvebex.tongzhuogame.ui.family.CreateFragmentInjector;
import com.dalvebex.tongzhuogame.ui.family.FamilyCreateActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyCreateActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.family.FamilyCreateFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyListActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyListActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.family.FamilyListFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyListFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.family.FamilyListPresenter;
import com.dalvebex.tongzhuogame.ui.family.FamilyListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.family.FamilyMemberPresenter;
import com.dalvebex.tongzhuogame.ui.family.FamilyMemberPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleManagerActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleManagerActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleManagerFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleManagerFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.family.FamilyRolePresenter;
import com.dalvebex.tongzhuogame.ui.family.FamilyRolePresenterFactory;
import com.dalvebex.tongzhuogame.ui.family.FamilyTransferActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyTransferActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.family.FamilyTransferFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyTransferFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.family.MemberManagePresenter;
import com.dalvebex.tongzhuogame.ui.family.MemberManagePresenterFactory;
import com.dalvebex.tongzhuogame.ui.family.contract.CreateFamilyContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyListContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyMemberView;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyRoleContract;
import com.dalvebex.tongzhuogame.ui.family.contract.MemberManageContract;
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

public final class FamilyComponentImpl implements FamilyComponent {
  /**
   * The activity injectors all take the same four providers: user data manager, Gson, IM notifier
   * and EventBus. The fragment injectors take only EventBus and Resources.
   */
  private MembersInjector<FamilyListActivity> listActivityInjector;

  private Provider<Resources> resourcesProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<FamilyListFragment> listFragmentInjector;

  private MembersInjector<FamilyCreateActivity> createActivityInjector;

  private MembersInjector<FamilyRoleFragment> roleFragmentInjector;

  private MembersInjector<FamilyCreateFragment> createFragmentInjector;

  private MembersInjector<FamilyRoleManagerActivity> roleManagerActivityInjector;

  private MembersInjector<FamilyRoleManagerFragment> roleManagerFragmentInjector;

  private MembersInjector<FamilyTransferActivity> transferActivityInjector;

  private MembersInjector<FamilyTransferFragment> transferFragmentInjector;

  /**
   * Providers built from ApplicationComponent add no caching: each get() calls the matching
   * component method again, so whether callers share one value depends on that component.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GroupApi> groupApiProvider;

  /**
   * Each presenter field is paired with a contract field; both are DoubleCheck-wrapped, and the
   * contract provider returns the presenter object itself through FamilyModule.
   */
  private Provider<FamilyListPresenter> familyListPresenterProvider;

  private Provider<FamilyListContract> familyListContractProvider;

  private Provider<MultiMediaApi> multiMediaApiProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<CreateFamilyPresenter> createFamilyPresenterProvider;

  private Provider<CreateFamilyContract> createFamilyContractProvider;

  private Provider<MemberManagePresenter> memberManagePresenterProvider;

  private Provider<MemberManageContract> memberManageContractProvider;

  private Provider<FamilyRolePresenter> familyRolePresenterProvider;

  private Provider<FamilyRoleContract> familyRoleContractProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Untyped providers for the database accessors and the self API; only userDbAccessorProvider and
   * userRepoProvider read them.
   */
  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  /**
   * UserRepo and VipRepo get no caching here. In this component only the FamilyMemberPresenter
   * factory reads them, and that presenter is cached, so each component normally builds one of
   * each.
   */
  private Provider<UserRepo> userRepoProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<VipRepo> vipRepoProvider;

  private Provider<FamilyMemberPresenter> familyMemberPresenterProvider;

  private Provider<FamilyMemberView> familyMemberViewProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * ApplicationComponent and filled in default modules.
   */
  private FamilyComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory and injector keeps the Provider object passed to it, so
   * a field must be assigned before it is used as an argument. For example, eventBusProvider is
   * set before the activity injectors, resourcesProvider before the fragment injectors, and
   * retrofitProvider before any API provider. Passing a field that is still null would hand null
   * to that factory.
   */
  private void initialize(final Builder builder) {

    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // Captures the reference when the anonymous Factory is created, so later changes to the
          // builder do not reach it. build() throws before construction if applicationComponent is
          // null, so this field is never null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // checkNotNull throws NullPointerException with this message if the component method
            // returns null, so a null never reaches an injected field or a constructor.
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The injector reads these providers only when injectMembers runs, so each injection asks
    // ApplicationComponent for its values at that moment rather than for values fixed here.
    this.listActivityInjector =
        FamilyListActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.createActivityInjector =
        FamilyCreateActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.roleManagerActivityInjector =
        FamilyRoleManagerActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.transferActivityInjector =
        FamilyTransferActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    // Resources is needed only by the fragment injectors, so it is set just before them.
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.listFragmentInjector = FamilyListFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.roleFragmentInjector = FamilyRoleFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.createFragmentInjector = CreateFragmentInjector.create(eventBusProvider, resourcesProvider);

    this.roleManagerFragmentInjector =
        FamilyRoleManagerFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.transferFragmentInjector = FamilyTransferFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // GroupModule builds GroupApi from the Retrofit provider, and this provider adds no cache. The
    // five presenters that take it each call get() when they are built, so whether they share one
    // GroupApi depends on GroupModule.
    this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

    // DoubleCheck keeps the first presenter built and returns it on later get() calls, with
    // locking so that two threads see the same object. MembersInjectors.noOp() means no member
    // injection runs on the presenter after its constructor.
    this.familyListPresenterProvider =
        DoubleCheck.provider(
            FamilyListPresenterFactory.create(
                MembersInjectors.noOp(), eventBusProvider, groupApiProvider));

    // The view binding is also cached, and the module returns the presenter itself. As a result,
    // roleView() is the very object held by familyListPresenterProvider.
    this.familyListContractProvider =
        DoubleCheck.provider(FamilyModule_ProvideRoleViewFactory.create(builder.familyModule, familyListPresenterProvider));

    this.multiMediaApiProvider =
        MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
            builder.multiMediaApiModule, retrofitProvider);

    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    // The IM conversation API comes from the application component's imProvider(); the create,
    // member-manage and family-member presenters use it.
    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.createFamilyPresenterProvider =
        DoubleCheck.provider(
            CreateFamilyPresenterFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                groupApiProvider,
                multiMediaApiProvider,
                commonApiProvider,
                imConversationApiProvider));

    // Trace of createPresenter(): the first call reaches
    // FamilyModule_ProvideCreatePresenterFactory.get(), which asks createFamilyPresenterProvider
    // for a presenter. That DoubleCheck builds one from EventBus, GroupApi, MultiMediaApi,
    // CommonApi and ImConversationApi and caches it, and provideCreatePresenter returns it
    // unchanged. The outer DoubleCheck then caches the same object, so a second createPresenter()
    // returns it without touching any factory.
    this.createFamilyContractProvider =
        DoubleCheck.provider(
            FamilyModule_ProvideCreatePresenterFactory.create(builder.familyModule, createFamilyPresenterProvider));

    this.memberManagePresenterProvider =
        DoubleCheck.provider(
            MemberManagePresenterFactory.create(
                MembersInjectors.noOp(), eventBusProvider, groupApiProvider, imConversationApiProvider));

    this.memberManageContractProvider =
        DoubleCheck.provider(FamilyModule_ProvideTransferViewFactory.create(builder.familyModule, memberManagePresenterProvider));

    this.familyRolePresenterProvider =
        DoubleCheck.provider(
            FamilyRolePresenterFactory.create(
                MembersInjectors.noOp(), eventBusProvider, groupApiProvider));

    this.familyRoleContractProvider =
        DoubleCheck.provider(
            FamilyModule_ProvideRoleManagerViewFactory.create(builder.familyModule, familyRolePresenterProvider));

    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // One BriteDatabase provider feeds the friend, user-extra and user accessors.
    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // The user accessor also receives the friend and user-extra accessor providers, plus Gson from
    // the application component.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo receives both API providers (user info and self) and all three accessor providers.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);

    // FamilyMemberPresenter draws on the widest set of inputs: EventBus, GroupApi, UserRepo,
    // VipRepo and ImConversationApi.
    this.familyMemberPresenterProvider =
        DoubleCheck.provider(
            FamilyMemberPresenter_Factory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                groupApiProvider,
                userRepoProvider,
                vipRepoProvider,
                imConversationApiProvider));

    this.familyMemberViewProvider =
        DoubleCheck.provider(FamilyModule_ProvideListViewFactory.create(builder.familyModule, familyMemberPresenterProvider));
  }

  /**
   * Fills the activity's injected members and keeps no reference to it; calling it again injects
   * again.
   */
  @Override
  public void injectFamilyListActivity(FamilyListActivity activity) {
    listActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFamilyCreateActivity(FamilyCreateActivity activity) {
    createActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFamilyRoleManagerActivity(FamilyRoleManagerActivity activity) {
    roleManagerActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFamilyTransferActivity(FamilyTransferActivity activity) {
    transferActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFamilyListFragment(FamilyListFragment fragment) {
    listFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectFamilyRoleFragment(FamilyRoleFragment fragment) {
    roleFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectFamilyCreateFragment(FamilyCreateFragment fragment) {
    createFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectFamilyRoleManagerFragment(FamilyRoleManagerFragment fragment) {
    roleManagerFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectFamilyTransferFragment(FamilyTransferFragment fragment) {
    transferFragmentInjector.injectMembers(fragment);
  }

  /**
   * Returns the cached FamilyListPresenter typed as FamilyListContract. Every call on one
   * component returns the same object, while a new component builds a new one.
   */
  @Override
  public FamilyListContract roleView() {
    return familyListContractProvider.get();
  }

  @Override
  public CreateFamilyContract createPresenter() {
    return createFamilyContractProvider.get();
  }

  @Override
  public MemberManageContract transferView() {
    return memberManageContractProvider.get();
  }

  @Override
  public FamilyRoleContract roleManagerView() {
    return familyRoleContractProvider.get();
  }

  /**
   * The first call here builds FamilyMemberPresenter, and with it the UserRepo, the VipRepo and
   * the database accessors they need.
   */
  @Override
  public FamilyMemberView listView() {
    return familyMemberViewProvider.get();
  }

  /**
   * Collects the modules and the ApplicationComponent; every setter is optional except
   * applicationComponent.
   */
  public static final class Builder {
    private GroupModule groupModule;
    private UserInfoModule userInfoModule;
    private VipApiModule vipApiModule;
    private FamilyModule familyModule;
    private MultiMediaApiModule multiMediaApiModule;
    private CommonApiModule commonApiModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Rejects null with NullPointerException and returns the builder for chaining; calling a
     * setter twice keeps the last module.
     */
    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder familyModule(FamilyModule familyModule) {
      this.familyModule = Preconditions.checkNotNull(familyModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    /**
     * The only input that build() cannot default.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Example: builder().applicationComponent(app).build() creates all six modules through their
     * no-argument constructors and returns a new component, while builder().build() throws
     * IllegalStateException naming ApplicationComponent. Each build() call on the same builder
     * makes a separate component with its own cached presenters.
     */
    public FamilyComponent build() {
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (familyModule == null) {
        this.familyModule = new FamilyModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new FamilyComponentImpl(this);
    }
  }
}
