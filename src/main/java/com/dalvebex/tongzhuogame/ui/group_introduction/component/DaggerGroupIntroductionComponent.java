/*
 * Builds the object graph for the group introduction screens and hands out its parts. A Builder
 * collects module instances and a required ApplicationComponent. build() fills in default modules,
 * and the constructor runs initialize(), which wires every provider and members injector once, in
 * dependency order. App-wide objects such as Retrofit, the database, Gson and the event bus are
 * fetched from the ApplicationComponent on each request. The three presenters and their three
 * interface views are wrapped in DoubleCheck, so each is created once per component; the inject
 * methods fill a screen's fields and the getters return those cached presenters.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.component;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.challenge.ChallengeApiModule;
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
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.ColorfulNameRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationPresenter;
import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_introduction.FamilyIntroductionFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.FamilyIntroductionFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroctionMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroctionMembersFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionPresenter;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.EditGroupApplicationPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersPresenterFactory;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;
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
 * Each instance owns its own provider graph, so the scoped presenters are shared only among
 * callers holding the same component instance; a second component builds fresh presenters.
 */
@SuppressWarnings("unchecked")
public final class DaggerGroupIntroductionComponent implements GroupIntroductionComponent {
  private Provider<Context> contextProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  /**
   * Members injectors set the fields of a given activity or fragment from the providers handed to
   * their create() calls; they are built once in initialize and reused by every inject method
   * call.
   */
  private MembersInjector<GroupIntroductionActivity> groupIntroductionActivityMembersInjector;

  private MembersInjector<GroupIntroductionFragment> groupIntroductionFragmentMembersInjector;

  private MembersInjector<EditGroupApplicationFragment> editGroupApplicationFragmentMembersInjector;

  private MembersInjector<GroupIntroctionMembersFragment> groupIntroctionMembersFragmentMembersInjector;

  private MembersInjector<FamilyIntroductionFragment> familyIntroductionFragmentMembersInjector;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  /**
   * Held as raw Provider types; the same provider objects are passed both to userDbAccessor and
   * straight to userRepoProvider.
   */
  private Provider friendDbAccessor;

  private Provider userExtraDbAccessor;

  private Provider userDbAccessor;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<VipApi> provideVipApiProvider;

  private Provider<VipRepo> vipRepoProvider;

  private Provider gameDbAccessor;

  private Provider<GameApi> provideGameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<ThirdPartyGameApi> provideThirdPartyApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and later calls on this
   * component return that same instance.
   */
  private Provider<GroupIntroductionPresenter> groupIntroductionPresenterProvider;

  /**
   * Also DoubleCheck-wrapped, over a presenter provider that is already cached, so
   * getPrimaryGroupPresenterView() returns the same object that
   * groupIntroductionPresenterProvider.get() does.
   */
  private Provider<GroupIntroductionPresenterApi> providePrimaryGroupPresenterViewProvider;

  private Provider<CommonApi> provideCommonServiceProvider;

  private Provider<EditGroupApplicationPresenter> editGroupApplicationPresenterProvider;

  private Provider<EditGroupApplicationPresenterApi> provideSecondaryGroupPresenterViewProvider;

  private Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  private Provider<GroupMembersPresenter> groupMembersPresenterProvider;

  private Provider<GroupSettingPresenter> provideGroupSettingViewProvider;

  /**
   * Private so that components are only made through Builder.build(), which has already supplied
   * default modules and checked the ApplicationComponent.
   */
  private DaggerGroupIntroductionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the fields in dependency order. Each create() call receives a field's current value,
   * so a provider must be assigned before any line that passes it on, or the consumer would hold
   * null. For example, retrofitProvider is set before every API factory that takes it, and
   * resourcesProvider is set before the four fragment injectors.
   */
  private void initialize(final Builder builder) {

    // Each ApplicationComponent-backed factory copies builder.applicationComponent into its own
    // field when it is constructed here. Its get() asks the application component again on every
    // call without caching, so the lifetime of those objects is decided there and not by this
    // component.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // A null from the application component surfaces as a NullPointerException with this
            // message at the moment something is injected, not when the component is built.
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Module-backed providers receive the builder's module instance together with the shared
    // Retrofit provider; nothing is requested from either until get() is called.
    this.groupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

    // The group repository combines the group API with the database accessor. The same
    // groupRepoProvider feeds the activity injector, the introduction presenter and the members
    // presenter.
    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

    // The activity gets five dependencies, passed by position, so this argument order must match
    // the parameter order of the injector's create().
    this.groupIntroductionActivityMembersInjector =
        GroupIntroductionActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, groupRepoProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // All four fragments are injected with the same pair, the event bus and resources, and nothing
    // else.
    this.groupIntroductionFragmentMembersInjector =
        GroupIntroductionFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.editGroupApplicationFragmentMembersInjector =
        EditGroupApplicationFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.groupIntroctionMembersFragmentMembersInjector =
        GroupIntroctionMembersFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.familyIntroductionFragmentMembersInjector =
        FamilyIntroductionFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessor = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // The user accessor reuses the friend and extra-data accessor providers, which are also passed
    // directly to UserRepo below.
    this.userDbAccessor =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessor, userExtraDbAccessor, gsonProvider);

    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessor,
            provideSelfApiProvider,
            friendDbAccessor,
            userExtraDbAccessor);

    // Context is consumed only by the introduction presenter, so it just has to be assigned before
    // that presenter is wired.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideVipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    this.vipRepoProvider = VipRepo_Factory.create(provideVipApiProvider);

    this.gameDbAccessor = GameDbAccessor_Factory.create(briteDatabaseProvider);

    this.provideGameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

    this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessor, provideGameApiProvider);

    this.provideThirdPartyApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);

    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(provideThirdPartyApiProvider, gsonProvider);

    // MembersInjectors.noOp() means no field injection runs on the presenter after it is built;
    // all ten dependencies arrive through the constructor factory.
    this.groupIntroductionPresenterProvider =
        DoubleCheck.provider(
            GroupIntroductionPresenter_Factory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                userRepoProvider,
                groupRepoProvider,
                contextProvider,
                vipRepoProvider,
                groupApiProvider,
                gameInfoRepoProvider,
                imConversationApiProvider,
                thirdPartyGameRepoProvider,
                resourcesProvider));

    // Adapts the cached presenter to GroupIntroductionPresenterApi through the module, and the
    // outer DoubleCheck keeps that result as well.
    this.providePrimaryGroupPresenterViewProvider =
        DoubleCheck.provider(
            PrimaryGroupPresenterViewFactory.create(
                builder.groupIntroductionModule, groupIntroductionPresenterProvider));

    this.provideCommonServiceProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    // The edit presenter depends only on the event bus, the group API and the common service API;
    // DoubleCheck makes it one per component.
    this.editGroupApplicationPresenterProvider =
        DoubleCheck.provider(
            EditGroupApplicationPresenter_Factory.create(
                MembersInjectors.noOp(), eventBusProvider, groupApiProvider, provideCommonServiceProvider));

    this.provideSecondaryGroupPresenterViewProvider =
        DoubleCheck.provider(
            SecondaryGroupPresenterViewFactory.create(
                builder.groupIntroductionModule, editGroupApplicationPresenterProvider));

    this.colorfulNameRepoProvider = ColorfulNameRepo_Factory.create(provideVipApiProvider);

    // GroupMembersPresenter is scoped to this component here. The module then exposes it as
    // GroupSettingPresenter, a type it must be assignable to for that provides method to return
    // it.
    this.groupMembersPresenterProvider =
        DoubleCheck.provider(
            GroupMembersPresenterFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                userRepoProvider,
                vipRepoProvider,
                groupRepoProvider,
                groupApiProvider,
                colorfulNameRepoProvider));

    this.provideGroupSettingViewProvider =
        DoubleCheck.provider(
            GroupSettingViewFactory.create(
                builder.groupIntroductionModule, groupMembersPresenterProvider));
  }

  @Override
  public void injectGroupIntroductionActivity(
      GroupIntroductionActivity groupIntroductionActivity) {
    // Fields are filled from the providers wired in initialize. Unscoped ones hold whatever the
    // application component returns at the moment of this call.
    groupIntroductionActivityMembersInjector.injectMembers(groupIntroductionActivity);
  }

  @Override
  public void injectGroupIntroductionFragment(
      GroupIntroductionFragment groupIntroductionFragment) {
    groupIntroductionFragmentMembersInjector.injectMembers(groupIntroductionFragment);
  }

  @Override
  public void injectEditGroupApplicationFragment(
      EditGroupApplicationFragment editGroupApplicationFragment) {
    editGroupApplicationFragmentMembersInjector.injectMembers(editGroupApplicationFragment);
  }

  @Override
  public void injectGroupIntroctionMembersFragment(
      GroupIntroctionMembersFragment groupIntroctionMembersFragment) {
    groupIntroctionMembersFragmentMembersInjector.injectMembers(groupIntroctionMembersFragment);
  }

  @Override
  public void injectFamilyIntroductionFragment(
      FamilyIntroductionFragment familyIntroctionFragment) {
    familyIntroductionFragmentMembersInjector.injectMembers(familyIntroctionFragment);
  }

  @Override
  public GroupIntroductionPresenterApi getPrimaryGroupPresenterView() {
    // Each call on one component returns the same cached presenter; a new component yields a new
    // one.
    return providePrimaryGroupPresenterViewProvider.get();
  }

  @Override
  public EditGroupApplicationPresenterApi getSecondaryGroupPresenterView() {
    return provideSecondaryGroupPresenterViewProvider.get();
  }

  @Override
  public GroupSettingPresenter getGroupSettingView() {
    // Returns the component's single GroupMembersPresenter, typed as GroupSettingPresenter.
    return provideGroupSettingViewProvider.get();
  }

  /**
   * Collects modules before construction. Every setter rejects null at once with checkNotNull and
   * returns the builder for chaining.
   */
  public static final class Builder {
    private GroupModule groupModule;

    private UserInfoModule userInfoModule;

    private VipApiModule vipApiModule;

    private GameModule gameModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private GroupIntroductionModule groupIntroductionModule;

    private CommonApiModule commonApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Any module left unset is created with its no-argument constructor. The ApplicationComponent
     * has no default, so skipping setApplicationComponent fails here with IllegalStateException
     * rather than later during injection.
     */
    public GroupIntroductionComponent build() {
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (groupIntroductionModule == null) {
        this.groupIntroductionModule = new GroupIntroductionModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize() reads this builder's fields once, and the factories keep the references they
      // read then, so changing the builder afterwards does not affect this component.
      return new DaggerGroupIntroductionComponent(this);
    }

    public Builder setGroupIntroductionModule(GroupIntroductionModule groupIntroductionModule) {
      this.groupIntroductionModule = Preconditions.checkNotNull(groupIntroductionModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setGroupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    // The module provides nothing used here; it is only checked for null.
    @Deprecated
    public Builder setMultiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setVipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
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

    // The module provides nothing used here; it is only checked for null.
    @Deprecated
    public Builder setChallengeApiModule(ChallengeApiModule challengeApiModule) {
      Preconditions.checkNotNull(challengeApiModule);
      return this;
    }

    /**
     * This is the only builder value without a default, so it must be set before build().
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
