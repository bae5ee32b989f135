/*
 * Wires the achievements screens to their dependencies. A Builder collects an ApplicationComponent
 * and six modules, and the private constructor runs initialize once to build a graph of providers
 * and members injectors. Shared services such as the database, Retrofit, Gson, the event bus and
 * resources are read through the ApplicationComponent on each get. Module factories turn Retrofit
 * into API objects, and these feed the repositories, the deep-link router and finally the
 * injectors and presenters. The inject methods fill an activity or fragment from those injectors,
 * while the three getters hand out presenter contracts that are created once per component
 * instance and then reused.
 */
package com.dalvebex.tongzhuogame.ui.achievements.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.achievement.AchievementApiModule;
import com.dalvebex.model.achievement.AchievementApiModule_ProvideTitleApiFactory;
import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.model.achievement.AchievementRepo_Factory;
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
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsActivity;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsFragment;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsSubTabFragment;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsTabFragment;
import com.dalvebex.tongzhuogame.ui.achievements.AllAchievementsFragment;
import com.dalvebex.tongzhuogame.ui.achievements.MyAchievementsFragment;
import com.dalvebex.tongzhuogame.ui.achievements.NewAchievementsFragment;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsPresenterFactory;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsSubTabFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsTabFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.achievements.AllAchievementsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementRecordPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementRecordPresenterFactory;
import com.dalvebex.tongzhuogame.ui.achievements.MyAchievementsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.achievements.NewAchievementsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.achievements.AllAchievementsPresenter;
import com.dalvebex.tongzhuogame.ui.achievements.AllAchievementsPresenterFactory;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementsPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementRecordPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AllAchievementsPresenterContract;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;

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
 * The unchecked suppression covers the raw Provider fields below, such as the game and user
 * accessor providers, which are handed to typed factory create methods.
 */
@SuppressWarnings("unchecked")
public final class DaggerAchievementComponent implements AchievementComponent {
  /**
   * Filled from the ApplicationComponent's tokenUtils() method, not from a method named after the
   * UserDataManager type.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Filled from imNotificationManager() on the ApplicationComponent.
   */
  private Provider<IMNotifier> imNotifierProvider;

  private MembersInjector<AchievementsActivity> achievementsActivityMembersInjector;

  private Provider<EventBus> eventBusProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Typed as a raw Provider. It is built from briteDatabaseProvider and read only by
   * GameInfoRepo_Factory.
   */
  private Provider gameDbAccessorProvider;

  private Provider<GameApi> gameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  /**
   * Filled from imProvider() on the ApplicationComponent and consumed only by the deep-link router
   * factory.
   */
  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  /**
   * This provider object, like userExtraDbAccessorProvider, is passed both to
   * UserDbAccessor_Factory and to UserRepo_Factory, so both consumers read through the same
   * provider.
   */
  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  /**
   * Built by RepoBundleFactory from six providers. Only the AchievementsFragment and
   * NewAchievementsFragment injectors use it.
   */
  private Provider<DeepLinkRouter> deepLinkRouterProvider;

  private MembersInjector<AchievementsFragment> achievementsFragmentMembersInjector;

  private MembersInjector<AchievementsTabFragment> achievementsTabFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Reaches only the AchievementsTabFragment injector; none of the presenters receive it.
   */
  private Provider<AchievementRepo> achievementRepoProvider;

  private Provider<AchievementApi> achievementApiProvider;

  private MembersInjector<AchievementsSubTabFragment>
      achievementsSubTabFragmentMembersInjector;

  private MembersInjector<NewAchievementsFragment> newAchievementsFragmentMembersInjector;

  private MembersInjector<MyAchievementsFragment> myAchievementsFragmentMembersInjector;

  private MembersInjector<AllAchievementsFragment> allAchievementsFragmentMembersInjector;

  /**
   * These six presenter fields are all wrapped in DoubleCheck, unlike the plain factory providers
   * above.
   */
  private Provider<AchievementsPresenter> achievementsPresenterProvider;

  private Provider<AchievementsPresenterContract> achievementsPresenterContractProvider;

  private Provider<AchievementRecordPresenter> achievementRecordPresenterProvider;

  private Provider<AchievementRecordPresenterContract>
      achievementRecordPresenterContractProvider;

  private Provider<AllAchievementsPresenter> allAchievementsPresenterProvider;

  private Provider<AllAchievementsPresenterContract>
      allAchievementsPresenterContractProvider;

  /**
   * Reached only from Builder.build, after every module field is non-null and applicationComponent
   * is known to be set.
   */
  private DaggerAchievementComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields passed
   * to it. Moving an assignment below its first use would hand that factory a null reference
   * instead of a provider.
   */
  private void initialize(final Builder builder) {

    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // Each anonymous factory copies builder.applicationComponent into its own final field
          // when it is created, so later changes to the builder do not reach an existing
          // component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // The null check runs on every get. If the ApplicationComponent method returns null,
            // get throws NullPointerException with this message instead of passing null into a
            // repository or injector.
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

    // The activity injector needs only the four app-level providers above, so it can be built
    // before any database or network provider exists.
    this.achievementsActivityMembersInjector =
        AchievementsActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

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

    // Only the database provider is needed here, so this can come before retrofitProvider is
    // assigned.
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);

    // Assigned before the first API factory below captures it. Every API provider in this
    // component (game, third-party, group, user info, self and achievement) reads Retrofit through
    // this one object.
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

    // builder.gameModule is never null here, because build fills in a default GameModule before
    // constructing the component.
    this.gameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

    this.gameInfoRepoProvider =
        GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);

    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);

    // The third-party repo pairs its API with the shared Gson provider rather than a database
    // accessor.
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

    this.groupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

    // The group accessor uses the same briteDatabaseProvider as the game, friend, user-extra and
    // user accessors.
    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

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

    // The same userInfoModule instance and Retrofit provider also produce selfApiProvider below.
    // One module yields two different APIs.
    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // The friend and user-extra providers passed here are the same objects later given directly to
    // UserRepo_Factory.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider,
            gsonProvider);

    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo depends on five providers, and every one of them must already be assigned at this
    // point. It feeds the deep-link router, the achievement repo and all three presenters.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    // The result is stored as a DeepLinkRouter even though the factory is named RepoBundleFactory.
    // It bundles the game, third-party, group, user and conversation sources plus the event bus.
    this.deepLinkRouterProvider =
        RepoBundleFactory.create(
            gameInfoRepoProvider,
            thirdPartyGameRepoProvider,
            eventBusProvider,
            groupRepoProvider,
            imConversationApiProvider,
            userRepoProvider);

    // AchievementsFragment and NewAchievementsFragment receive the same three providers.
    // AllAchievementsFragment and MyAchievementsFragment receive only the event bus and resources.
    this.achievementsFragmentMembersInjector =
        AchievementsFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, deepLinkRouterProvider);

    this.allAchievementsFragmentMembersInjector =
        AllAchievementsFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    // Assigned after the fragment injectors that do not need it but before
    // AchievementsTabFragment's injector, which does.
    this.achievementRepoProvider = AchievementRepo_Factory.create(userRepoProvider, gsonProvider);

    // The factory named ProvideTitle supplies the AchievementApi that the tab fragments and all
    // three presenters use.
    this.achievementApiProvider =
        AchievementApiModule_ProvideTitleApiFactory.create(
            builder.achievementApiModule, retrofitProvider);

    this.achievementsTabFragmentMembersInjector =
        AchievementsTabFragmentMembersInjector.create(
            eventBusProvider, achievementRepoProvider, achievementApiProvider);

    this.newAchievementsFragmentMembersInjector =
        NewAchievementsFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, deepLinkRouterProvider);

    this.myAchievementsFragmentMembersInjector =
        MyAchievementsFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.achievementsSubTabFragmentMembersInjector =
        AchievementsSubTabFragmentMembersInjector.create(eventBusProvider, achievementApiProvider);

    // DoubleCheck builds the presenter on the first get and returns that same instance on every
    // later get from this component. MembersInjectors.noOp() means no field injection follows
    // construction, so the presenter gets only its three constructor providers.
    this.achievementsPresenterProvider =
        DoubleCheck.provider(
            AchievementsPresenterFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                userRepoProvider,
                achievementApiProvider));

    // The contract is cached as well. Two calls to getAchievementsPresenter on one component
    // return the same object. A component from a second Builder gets its own presenter.
    this.achievementsPresenterContractProvider =
        DoubleCheck.provider(
            AchievementsPresenterModule.create(
                builder.achievementsModule, achievementsPresenterProvider));

    // Same pattern as above, with identical constructor inputs: event bus, user repo and
    // achievement API.
    this.achievementRecordPresenterProvider =
        DoubleCheck.provider(
            AchievementRecordPresenterFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                userRepoProvider,
                achievementApiProvider));

    // The record presenter's contract comes from AchievementsViewModule, using the same
    // achievementsModule instance passed to the other two contract factories.
    this.achievementRecordPresenterContractProvider =
        DoubleCheck.provider(
            AchievementsViewModule.create(
                builder.achievementsModule, achievementRecordPresenterProvider));

    this.allAchievementsPresenterProvider =
        DoubleCheck.provider(
            AllAchievementsPresenterFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                userRepoProvider,
                achievementApiProvider));

    // The third contract again uses builder.achievementsModule. A module supplied through the
    // Builder therefore affects all three presenter contracts at once.
    this.allAchievementsPresenterContractProvider =
        DoubleCheck.provider(
            AchievementsViewModule_Factory.create(
                builder.achievementsModule, allAchievementsPresenterProvider));
  }

  /**
   * Each inject method delegates to the members injector prepared in initialize for that exact
   * type. Only these seven activity and fragment types can be filled by this component.
   */
  @Override
  public void inject(AchievementsActivity achievementsActivity) {
    achievementsActivityMembersInjector.injectMembers(achievementsActivity);
  }

  @Override
  public void inject(AchievementsFragment achievementsFragment) {
    achievementsFragmentMembersInjector.injectMembers(achievementsFragment);
  }

  @Override
  public void inject(AchievementsTabFragment achievementsTabFragment) {
    achievementsTabFragmentMembersInjector.injectMembers(achievementsTabFragment);
  }

  @Override
  public void inject(AchievementsSubTabFragment achievementsSubTabFragment) {
    achievementsSubTabFragmentMembersInjector.injectMembers(achievementsSubTabFragment);
  }

  @Override
  public void inject(NewAchievementsFragment newAchievementsFragment) {
    newAchievementsFragmentMembersInjector.injectMembers(newAchievementsFragment);
  }

  @Override
  public void inject(MyAchievementsFragment myAchievementsFragment) {
    myAchievementsFragmentMembersInjector.injectMembers(myAchievementsFragment);
  }

  @Override
  public void inject(AllAchievementsFragment allAchievementsFragment) {
    allAchievementsFragmentMembersInjector.injectMembers(allAchievementsFragment);
  }

  @Override
  public AchievementsPresenterContract getAchievementsPresenter() {
    // Returns the cached contract from the first get, as described at its provider.
    return achievementsPresenterContractProvider.get();
  }

  @Override
  public AchievementRecordPresenterContract getAchievementsTabPresenter() {
    // Despite the getter's name, this returns the AchievementRecordPresenterContract built over
    // AchievementRecordPresenter.
    return achievementRecordPresenterContractProvider.get();
  }

  @Override
  public AllAchievementsPresenterContract getAchievementsEventPresenter() {
    // Despite the getter's name, this returns the AllAchievementsPresenterContract built over
    // AllAchievementsPresenter.
    return allAchievementsPresenterContractProvider.get();
  }

  /**
   * Only applicationComponent is required. Every module left unset is replaced by a new default
   * instance in build.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private GameModule gameModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private GroupModule groupModule;

    private UserInfoModule userInfoModule;

    private AchievementApiModule achievementApiModule;

    private AchievementsModule achievementsModule;

    /**
     * Private, so instances come only from DaggerAchievementComponent.builder().
     */
    private Builder() {}

    /**
     * Defaults are assigned before the required check. If the check fails, the builder still holds
     * those defaults, and a later build after setting applicationComponent keeps them.
     */
    public AchievementComponent build() {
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
      if (achievementApiModule == null) {
        this.achievementApiModule = new AchievementApiModule();
      }
      if (achievementsModule == null) {
        this.achievementsModule = new AchievementsModule();
      }
      // For example, calling builder().build() without applicationComponent throws
      // IllegalStateException with the canonical class name followed by " must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAchievementComponent(this);
    }

    /**
     * Every setter rejects null through checkNotNull, which throws NullPointerException. Calling a
     * setter twice keeps the last value, and returning this allows chaining.
     */
    public Builder achievementsModule(AchievementsModule achievementsModule) {
      this.achievementsModule = Preconditions.checkNotNull(achievementsModule);
      return this;
    }

    public Builder achievementApiModule(AchievementApiModule achievementApiModule) {
      this.achievementApiModule = Preconditions.checkNotNull(achievementApiModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    /**
     * This is the one setter build cannot work without, because every app-level factory in
     * initialize reads from this component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
