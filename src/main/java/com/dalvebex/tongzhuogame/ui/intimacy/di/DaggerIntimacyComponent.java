/*
 * Builds and holds the object graph for the intimacy screens. initialize turns the builder's
 * ApplicationComponent into one adapter provider per borrowed object. It chains those into module
 * and constructor factories for the user-info API, database accessors, UserRepo, AI API and two
 * presenters, and captures them in members injectors. The inject overloads hand each activity or
 * fragment to its injector, and the two getters return presenters memoized per component. All
 * wiring happens once in the constructor, and no field changes afterwards.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.ai.AiApiModule_ProvideAiApiFactory;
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
import com.dalvebex.tongzhuogame.ui.intimacy.AIRelationListActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.AIRelationListActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.intimacy.AIRelationListFragment;
import com.dalvebex.tongzhuogame.ui.intimacy.AIRelationListFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.intimacy.ApplyRelationPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.ApplyRelationPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyFragment;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.intimacy.MyIntimacyFragment;
import com.dalvebex.tongzhuogame.ui.intimacy.MyIntimacyFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.intimacy.MyRelationPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.MyRelationPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.IntimacyPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationListPresenter;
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

public final class DaggerIntimacyComponent implements IntimacyComponent {
  /**
   * Adapters over the ApplicationComponent; each get asks the parent again, with no caching at
   * this level.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  /**
   * Built once in initialize; both activity injectors share the same four providers.
   */
  private MembersInjector<IntimacyActivity> intimacyActivityMembersInjector;

  private MembersInjector<AIRelationListActivity> aIRelationListActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<IntimacyFragment> intimacyFragmentMembersInjector;

  private MembersInjector<MyIntimacyFragment> myIntimacyFragmentMembersInjector;

  private MembersInjector<AIRelationListFragment> aIRelationListFragmentMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Raw Provider types that are only handed on to other factories, which is why initialize
   * suppresses unchecked warnings.
   */
  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and later calls return that same
   * instance for the life of this component.
   */
  private Provider<ApplyRelationPresenter> applyRelationPresenterProvider;

  /**
   * Also memoized, and because the module returns its argument unchanged it yields the same object
   * as applyRelationPresenterProvider.
   */
  private Provider<IntimacyPresenter> provideFirstPresenterProvider;

  private Provider<AiApi> aiApiProvider;

  private Provider<MyRelationPresenter> myRelationPresenterProvider;

  private Provider<RelationListPresenter> provideSecondPresenterProvider;

  /**
   * Private, so Builder.build, after its null checks, is the only way to create a component.
   */
  private DaggerIntimacyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider reference it is passed at that moment,
   * so every field must be assigned before it is handed on. For example, moving the
   * resourcesProvider assignment below the fragment injectors would give them a null provider.
   * That would surface only as a NullPointerException at inject time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userDataManagerProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_tokenUtils(builder.applicationComponent);
    this.gsonProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_gson(builder.applicationComponent);
    this.imNotifierProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_imNotificationManager(builder.applicationComponent);
    this.eventBusProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_eventBus(builder.applicationComponent);
    this.intimacyActivityMembersInjector = IntimacyActivityMembersInjector.create(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        eventBusProvider);
    this.aIRelationListActivityMembersInjector = AIRelationListActivityMembersInjector.create(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        eventBusProvider);
    this.resourcesProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_resources(builder.applicationComponent);
    // The three fragment injectors share one event bus provider and one resources provider.
    this.intimacyFragmentMembersInjector =
        IntimacyFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.myIntimacyFragmentMembersInjector =
        MyIntimacyFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.aIRelationListFragmentMembersInjector =
        AIRelationListFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.contextProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_context(builder.applicationComponent);
    this.retrofitProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_retrofit(builder.applicationComponent);
    // UserInfoModule methods receive the builder's module instance, which build defaults if it was
    // never set.
    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_briteDatabase(builder.applicationComponent);
    // The friend and extra accessors go both into UserDbAccessor and into UserRepo. Neither is
    // wrapped in DoubleCheck here, so each use goes through its factory's get.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(
        briteDatabaseProvider,
        friendDbAccessorProvider,
        userExtraDbAccessorProvider,
        gsonProvider);
    // The self API draws on the same Retrofit provider as the user-info API, through a separate
    // module method.
    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.userRepoProvider = UserRepo_Factory.create(
        provideUserInfoApiProvider,
        userDbAccessorProvider,
        provideSelfApiProvider,
        friendDbAccessorProvider,
        userExtraDbAccessorProvider);
    this.imConversationApiProvider =
        new com_dalvebex_tongzhuogame_app_di_ApplicationComponent_imProvider(builder.applicationComponent);
    // The noOp injector means the presenter gets everything through its factory arguments, with no
    // field injection after construction.
    this.applyRelationPresenterProvider = DoubleCheck.provider(ApplyRelationPresenter_Factory.create(
        MembersInjectors.<ApplyRelationPresenter>noOp(),
        eventBusProvider,
        contextProvider,
        provideUserInfoApiProvider,
        userRepoProvider,
        imConversationApiProvider));
    // Takes the memoized presenter provider, so IntimacyPresenter and ApplyRelationPresenter
    // resolve to one object per component.
    this.provideFirstPresenterProvider = DoubleCheck.provider(IntimacyModuleFirstProvideFactory.create(
        builder.intimacyModule, applyRelationPresenterProvider));
    // Only MyRelationPresenter consumes the AI API.
    this.aiApiProvider = AiApiModule_ProvideAiApiFactory.create(builder.aiApiModule, retrofitProvider);
    // Shares the event bus, context, user-info API and conversation API with
    // ApplyRelationPresenter, but takes the AI API in place of UserRepo.
    this.myRelationPresenterProvider = DoubleCheck.provider(MyRelationPresenter_Factory.create(
        MembersInjectors.<MyRelationPresenter>noOp(),
        eventBusProvider,
        contextProvider,
        provideUserInfoApiProvider,
        aiApiProvider,
        imConversationApiProvider));
    this.provideSecondPresenterProvider = DoubleCheck.provider(IntimacyModuleSecondProvideFactory.create(
        builder.intimacyModule, myRelationPresenterProvider));
  }

  @Override
  public void inject(IntimacyActivity activity) {
    intimacyActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Forwards to the AIRelationList activity injector, which throws NullPointerException for a null
   * activity.
   */
  @Override
  public void inject(AIRelationListActivity activity) {
    aIRelationListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IntimacyFragment fragment) {
    intimacyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyIntimacyFragment fragment) {
    myIntimacyFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Forwards to the fragment injector, which throws NullPointerException for a null fragment.
   */
  @Override
  public void inject(AIRelationListFragment fragment) {
    aIRelationListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Repeated calls return the same instance because both this provider and the one under it use
   * DoubleCheck. A new component gives a new presenter.
   */
  @Override
  public IntimacyPresenter getFirstPresenter() {
    return provideFirstPresenterProvider.get();
  }

  @Override
  public RelationListPresenter getSecondPresenter() {
    // Same memoization as getFirstPresenter, backed by MyRelationPresenter.
    return provideSecondPresenterProvider.get();
  }

  /**
   * Collects the modules and the parent component. The three modules may be omitted, but the
   * ApplicationComponent must be supplied.
   */
  public static final class Builder {
    private IntimacyModule intimacyModule;

    private UserInfoModule userInfoModule;

    private AiApiModule aiApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Missing modules are filled with fresh defaults. For example, calling only
     * setApplicationComponent yields new IntimacyModule, UserInfoModule and AiApiModule objects.
     * Skipping that setter makes build throw IllegalStateException naming ApplicationComponent.
     */
    public IntimacyComponent build() {
      if (intimacyModule == null) {
        this.intimacyModule = new IntimacyModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (aiApiModule == null) {
        this.aiApiModule = new AiApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntimacyComponent(this);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull and returns the builder
     * for chaining.
     */
    public Builder setIntimacyModule(IntimacyModule intimacyModule) {
      this.intimacyModule = Preconditions.checkNotNull(intimacyModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setAiApiModule(AiApiModule aiApiModule) {
      this.aiApiModule = Preconditions.checkNotNull(aiApiModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges ApplicationComponent.context() into a Provider. The call repeats on every get, and a
   * null result becomes a NullPointerException at that point rather than when the component is
   * built.
   */
  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_context
      implements Factory<Context> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      Context provided = applicationComponent.context();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies Gson to the activity injectors and the UserDbAccessor factory.
   */
  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_gson
      implements Factory<Gson> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_gson(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      Gson provided = applicationComponent.gson();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies UserDataManager through the parent's tokenUtils() method, with the same per-call null
   * check.
   */
  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_tokenUtils
      implements Factory<UserDataManager> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_tokenUtils(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserDataManager get() {
      UserDataManager provided = applicationComponent.tokenUtils();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * IMNotifier comes from imNotificationManager(); the activity injectors pass it on as the app
   * tracker.
   */
  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_imNotificationManager
      implements Factory<IMNotifier> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_imNotificationManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IMNotifier get() {
      IMNotifier provided = applicationComponent.imNotificationManager();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_eventBus
      implements Factory<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_eventBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      EventBus provided = applicationComponent.eventBus();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_resources
      implements Factory<Resources> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_resources(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Resources get() {
      Resources provided = applicationComponent.resources();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_retrofit
      implements Factory<Retrofit> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_retrofit(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit provided = applicationComponent.retrofit();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The database feeds all three accessor factories.
   */
  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_briteDatabase
      implements Factory<BriteDatabase> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_briteDatabase(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BriteDatabase get() {
      BriteDatabase provided = applicationComponent.briteDatabase();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * ImConversationApi comes from imProvider() and feeds both presenters.
   */
  private static class com_dalvebex_tongzhuogame_app_di_ApplicationComponent_imProvider
      implements Factory<ImConversationApi> {
    private final ApplicationComponent applicationComponent;

    com_dalvebex_tongzhuogame_app_di_ApplicationComponent_imProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImConversationApi get() {
      ImConversationApi provided = applicationComponent.imProvider();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
