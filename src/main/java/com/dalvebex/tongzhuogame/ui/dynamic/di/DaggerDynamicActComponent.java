/*
 * Builds a per-activity dependency graph for the dynamic activity screen. The Builder collects an
 * ApplicationComponent and module instances, build() fills in any missing modules, and the
 * constructor runs initialize() once to create every provider and members injector. Values that
 * come from the application component are read through small anonymous factories that call the
 * matching component method on each get() and reject null. The module and constructor factories
 * are chained on top of those. The inject methods pass a target to its prebuilt injector, which
 * reads the providers at that moment. Only the presenter and the contract are wrapped in
 * DoubleCheck, so one component hands out a single presenter, while the other providers go back to
 * their source on every get().
 */
package com.dalvebex.tongzhuogame.ui.dynamic.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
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
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.game_live.ScreenLiveModule_ProvideGameApiFactory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.home_meet.MeetApiModule_ProvideKnockoutApiFactory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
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
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActPresenter;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.YzhDialog;
import com.dalvebex.tongzhuogame.utils.widget.YzhDialogInjector;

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

import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipModule;

/**
 * Keeps each provider and injector in a field so that initialize() can pass earlier ones into
 * later factories. Every field is assigned once, in initialize(), and never reassigned afterwards.
 */
public final class DaggerDynamicActComponent implements DynamicActComponent {
  private Provider<CommonApi> commonApiProvider;
  /**
   * Scoped with DoubleCheck in initialize(), so the first get() builds the presenter and later
   * calls return that same instance for the life of this component.
   */
  private Provider<DynamicActPresenter> dynamicActPresenterProvider;
  /**
   * Also scoped, and it resolves to the scoped presenter, so the contract and the presenter are
   * one object per component.
   */
  private Provider<DynamicActContract> dynamicActContractProvider;
  private Provider<ScreenLiveApi> screenLiveApiProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<FriendRepo> friendRepoProvider;
  /**
   * Every module API factory in initialize() takes this same provider together with its own module
   * instance.
   */
  private Provider<Retrofit> retrofitProvider;
  private Provider<Resources> resourcesProvider;
  private Provider<VipApi> vipApiProvider;
  private Provider<Gson> gsonProvider;
  private Provider<UserRepo> userRepoProvider;
  /**
   * The friend DB accessor goes to three consumers: the user DB accessor, the user repo and the
   * friend repo.
   */
  private Provider friendDbAccessorProvider;
  private Provider userExtraDbAccessorProvider;
  private Provider userDbAccessorProvider;
  private Provider<ImConversationApi> imConversationApiProvider;
  private Provider<SelfInfoApi> selfInfoApiProvider;
  private Provider<GameInfoRepo> gameInfoRepoProvider;
  private Provider<GameApi> gameApiProvider;
  private Provider<DeepLinkRouter> deepLinkRouterProvider;
  private Provider friendInfoApiProvider;
  private Provider<GroupRepo> groupRepoProvider;
  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;
  private Provider<GroupApi> groupApiProvider;
  private Provider<UserInfoApi> userInfoApiProvider;
  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;
  private Provider<IMNotifier> imNotifierProvider;
  private Provider<UserDataManager> userDataManagerProvider;
  private Provider gameDbAccessorProvider;
  private Provider<BriteDatabase> briteDatabaseProvider;
  private Provider<NetUtils> netUtilsProvider;
  private Provider<MeetApi> meetApiProvider;
  private Provider selfApiProvider;
  /**
   * The five injectors are built once in initialize(); each inject method below only delegates to
   * one of them.
   */
  private MembersInjector<DynamicGameFragment> dynamicGameFragmentInjector;
  private MembersInjector<YzhDialog> yzhDialogInjector;
  private MembersInjector<DynamicActFragment> dynamicActFragmentInjector;
  private MembersInjector<DynamicActActivity> dynamicActActivityInjector;
  private MembersInjector<AuthDialogFragment> authDialogFragmentInjector;

  /**
   * Private, so instances come only from Builder.build(), which ensures the application component
   * is set and every module is non-null before initialize() reads them.
   */
  private DaggerDynamicActComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set at least applicationComponent(...) on the returned builder before calling
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order, because each factory's create() receives provider
   * fields that must already be assigned; moving a line above one of its inputs would hand that
   * factory a null provider. The parameter is final because the anonymous factories read
   * builder.applicationComponent.
   */
  private void initialize(final Builder builder) {
    // Copies the application component into its own field when created; each get() calls
    // tokenUtils() afresh for the UserDataManager, and Preconditions.checkNotNull throws
    // NullPointerException with this message if the result is null.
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
    // Same pattern for Gson. This one provider is shared by the activity injector, both fragment
    // injectors, the third-party game repo and the user DB accessor.
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Read from imNotificationManager(); only the activity injector uses it.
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
    // One provider serves every EventBus consumer: the activity, both fragment injectors, the
    // YzhDialog injector, the deep link router and the presenter.
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs only providers from the application component, so it can be built before any
    // module-based factory.
    this.dynamicActActivityInjector =
        DynamicActActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    // Resources go only to the DynamicActFragment and DynamicGameFragment injectors.
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The application database. Every DB accessor here, whether game, group, friend, user extra or
    // user, reads it through this one provider.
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
    // Depends only on the database, so it can be built before Retrofit.
    this.gameDbAccessorProvider =
        GameDbAccessor_Factory.create(briteDatabaseProvider);
    // Each get() calls retrofit() on the application component, so every API factory below reads
    // it at the moment its API is requested.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Module-based factories receive the builder's module instance, which build() has replaced
    // with a default if the caller gave none.
    this.gameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
    // Combines local game data and the remote game API, so both providers above must exist first.
    this.gameInfoRepoProvider =
        GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);
    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);
    // The third-party repo takes Gson in addition to its API.
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);
    this.groupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
    this.groupInfoDbAccessorProvider =
        GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
    // Needs both the group API and the group DB accessor, so both are assigned just before it.
    this.groupRepoProvider =
        GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);
    // imProvider() supplies the ImConversationApi. It feeds the deep link router and the
    // DynamicActFragment injector.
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
    // Has three consumers: the user repo, the AuthDialogFragment injector and the presenter.
    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.friendDbAccessorProvider =
        FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider =
        UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    // Depends on the friend and user-extra accessors, so those two are assigned just before it.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // Receives the user DB accessor and also the friend and user-extra accessors directly, so the
    // same provider instances reach it by two routes. The deep link router below needs it.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);
    // Built from six providers, all of which must already be set.
    this.deepLinkRouterProvider =
        RepoBundleFactory.create(
            gameInfoRepoProvider,
            thirdPartyGameRepoProvider,
            eventBusProvider,
            groupRepoProvider,
            imConversationApiProvider,
            userRepoProvider);
    // Used only by the two fragment injectors.
    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.netUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Only the friend repo takes this API.
    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    // Shared by the friend repo and the presenter.
    this.vipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    // Must follow userRepoProvider and vipApiProvider, since it receives both along with the three
    // accessors and the friend info API.
    this.friendRepoProvider =
        FriendRepo_Factory.create(
            friendInfoApiProvider,
            friendDbAccessorProvider,
            userDbAccessorProvider,
            userExtraDbAccessorProvider,
            userRepoProvider,
            vipApiProvider);
    // Goes only to the DynamicActFragment injector.
    this.screenLiveApiProvider =
        ScreenLiveModule_ProvideGameApiFactory.create(
            builder.screenLiveModule, retrofitProvider);
    // Takes eight providers, including the deep link router built from six repos and APIs. No
    // value is obtained until injectMembers runs on a fragment.
    this.dynamicActFragmentInjector =
        DynamicActFragmentMembersInjector.create(
            eventBusProvider,
            resourcesProvider,
            deepLinkRouterProvider,
            netUtilsProvider,
            gsonProvider,
            imConversationApiProvider,
            friendRepoProvider,
            screenLiveApiProvider);
    // AuthDialogFragment needs only the user info API.
    this.authDialogFragmentInjector =
        AuthDialogFragmentMembersInjector.create(userInfoApiProvider);
    // Uses the same first five providers as the DynamicActFragment injector, without the IM
    // conversation, friend repo and screen live ones.
    this.dynamicGameFragmentInjector =
        DynamicGameFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, deepLinkRouterProvider, netUtilsProvider, gsonProvider);
    // Only the YzhDialog injector uses this API.
    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(
            builder.commonApiModule, retrofitProvider);
    this.yzhDialogInjector =
        YzhDialogInjector.create(
            commonApiProvider, userRepoProvider, deepLinkRouterProvider, eventBusProvider);
    // Distinct from selfApiProvider: this one goes to the presenter, the other to the user repo.
    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.meetApiProvider =
        MeetApiModule_ProvideKnockoutApiFactory.create(builder.meetApiModule, retrofitProvider);
    // DoubleCheck caches the first presenter built and returns it on later get() calls for this
    // component. The noOp members injector means nothing is injected into the presenter after
    // construction; it gets its dependencies only through the six constructor providers.
    this.dynamicActPresenterProvider =
        DoubleCheck.provider(
            DynamicActPresenter_Factory.create(
                MembersInjectors.<DynamicActPresenter>noOp(),
                eventBusProvider,
                userRepoProvider,
                vipApiProvider,
                selfInfoApiProvider,
                meetApiProvider,
                userInfoApiProvider));
    // Must come after dynamicActPresenterProvider, which it wraps. For example, two
    // getDynamicActContract() calls on one component return the same object, and it is the
    // presenter the scoped provider holds.
    this.dynamicActContractProvider =
        DoubleCheck.provider(
            DynamicActModule_ProvideContractFactory.create(
                builder.dynamicActModule, dynamicActPresenterProvider));
  }

  /**
   * Each inject call reads every provider at that moment, so calling it again sets the fields
   * again.
   */
  @Override
  public void injectDynamicActActivity(DynamicActActivity activity) {
    dynamicActActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectDynamicActFragment(DynamicActFragment fragment) {
    dynamicActFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectAuthDialogFragment(AuthDialogFragment fragment) {
    authDialogFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectDynamicGameFragment(DynamicGameFragment fragment) {
    dynamicGameFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectYzhDialog(YzhDialog yzhDialog) {
    yzhDialogInjector.injectMembers(yzhDialog);
  }

  /**
   * The first call creates the presenter with its constructor dependencies; later calls return the
   * same object.
   */
  @Override
  public DynamicActContract getDynamicActContract() {
    return dynamicActContractProvider.get();
  }

  /**
   * Collects the application component and module instances. Each setter rejects null at once with
   * checkNotNull and returns this for chaining.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private CommonApiModule commonApiModule;
    private GameModule gameModule;
    private GroupModule groupModule;
    private DynamicActModule dynamicActModule;
    private ThirdPartyGameModule thirdPartyGameModule;
    private ScreenLiveModule screenLiveModule;
    private UserInfoModule userInfoModule;
    private VipApiModule vipApiModule;
    private MeetApiModule meetApiModule;

    private Builder() {
    }

    /**
     * Creates any missing module with its no-argument constructor and stores it on the builder, so
     * a second build() reuses those same module instances. The application component has no
     * default.
     */
    public DynamicActComponent build() {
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
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (meetApiModule == null) {
        this.meetApiModule = new MeetApiModule();
      }
      if (dynamicActModule == null) {
        this.dynamicActModule = new DynamicActModule();
      }
      // Checked last, so the default modules are already stored on the builder even when this
      // throws.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicActComponent(this);
    }

    public Builder dynamicActModule(DynamicActModule dynamicActModule) {
      this.dynamicActModule = Preconditions.checkNotNull(dynamicActModule);
      return this;
    }

    /**
     * @deprecated The module is not used by this component; this method only checks its argument.
     */
    @Deprecated
    public Builder relationshipModule(RelationshipModule relationshipModule) {
      Preconditions.checkNotNull(relationshipModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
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

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder screenLiveModule(ScreenLiveModule screenLiveModule) {
      this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
      return this;
    }

    /**
     * The only required input; build() throws IllegalStateException without it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder meetApiModule(MeetApiModule meetApiModule) {
      this.meetApiModule = Preconditions.checkNotNull(meetApiModule);
      return this;
    }
  }
}
