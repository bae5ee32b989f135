/*
 * Wires the greet-conversation screen's object graph from an ApplicationComponent and four
 * modules. The Builder collects the modules and the required ApplicationComponent, and build()
 * hands itself to the constructor, whose initialize() links every dependency into a chain of
 * Provider objects exactly once. Objects owned by the parent graph (Gson, EventBus, Retrofit, the
 * database and others) are fetched from ApplicationComponent on each get(), while repositories and
 * API clients come from module factories layered on top of those providers. The activity and
 * fragment receive their fields through members injectors, and presenter() hands out one cached
 * presenter per component instance.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule_ProvideChallengeServiceFactory;
import com.dalvebex.model.challenge.LocationRepo;
import com.dalvebex.model.challenge.LocationRepo_Factory;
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
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationActivity;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationFragment;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationPresenterImpl;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.greet_conversation.mvp.GreetConversationPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper_Factory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ChatMessageRepoFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerGreetConversationComponent implements GreetConversationComponent {
  /**
   * Backed by ApplicationComponent.tokenUtils() and handed only to the activity injector.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  /**
   * One Gson provider is shared by the activity injector, UserDbAccessor, the message mapper, the
   * conversation item mapper and the presenter.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Backed by ApplicationComponent.imNotificationManager() and used only by the activity injector.
   */
  private Provider<IMNotifier> imNotifierProvider;

  /**
   * Shared by the activity injector, the fragment injector and the presenter, so all three reach
   * the same parent-owned EventBus.
   */
  private Provider<EventBus> eventBusProvider;

  private MembersInjector<GreetConversationActivity> greetConversationActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<GreetConversationFragment> greetConversationFragmentMembersInjector;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<VipRepo> vipRepoProvider;

  private Provider<ConversationItemMapper> conversationItemMapperProvider;

  private Provider<LocationRepo> locationRepoProvider;

  private Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  /**
   * Wrapped in DoubleCheck, so the implementation is constructed at most once per component;
   * presenterProvider builds on it.
   */
  private Provider<GreetConversationPresenterImpl> presenterImplProvider;

  /**
   * Also cached by DoubleCheck, so presenter() returns this same object for the life of this
   * component.
   */
  private Provider<GreetConversationPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already defaulted the modules
   * and checked the parent component.
   */
  private DaggerGreetConversationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates providers in dependency order: each create() call captures the provider references
   * passed to it. A provider must therefore be assigned before any consumer is created, or that
   * consumer would hold null. No graph object is built here; objects are made lazily when get()
   * runs during inject() or presenter().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each parent-backed factory copies builder.applicationComponent into a field and calls the
    // matching component method on every get(). A null result throws NullPointerException with
    // this message instead of travelling further into the graph.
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

    // The activity receives UserDataManager, Gson, IMNotifier and EventBus, so this line has to
    // come after those four providers are assigned.
    this.greetConversationActivityMembersInjector =
        GreetConversationActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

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

    // The fragment receives only EventBus and Resources, which is why Resources is set up just
    // before this line.
    this.greetConversationFragmentMembersInjector =
        GreetConversationFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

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

    // Kept local because only module factories consume it: UserInfoApi, the self API, VipApi and
    // ChallengeApi all take their Retrofit from this one provider.
    Provider<Retrofit> retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    Provider<UserInfoApi> provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    // Shared by the friend, extra and user accessors, so all three read the same BriteDatabase
    // from the parent.
    Provider<BriteDatabase> briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    Provider friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    Provider userExtraDbAccessorProvider =
        UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // UserDbAccessor is built on the same friend and extra accessor providers that UserRepo also
    // receives directly below.
    Provider userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider,
            gsonProvider);

    Provider provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // Assigned to a field before the message mapper is created, because ChatMessageRepoFactory
    // reads this.userRepoProvider at that moment.
    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    // This VipApi provider feeds three consumers: VipRepo, the message mapper and
    // ColorfulNameRepo.
    Provider<VipApi> provideVipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    this.vipRepoProvider = VipRepo_Factory.create(provideVipApiProvider);

    // MessageMapper is needed only by ConversationItemMapper, so it stays local. Its OkHttpClient
    // comes from an inline parent-backed factory that nothing else uses.
    Provider<MessageMapper> messageMapperProvider =
        ChatMessageRepoFactory.create(
            this.userRepoProvider,
            gsonProvider,
            provideVipApiProvider,
            new Factory<OkHttpClient>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public OkHttpClient get() {
                return Preconditions.checkNotNull(
                    applicationComponent.okHttpClient(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // The item mapper combines Gson, the message mapper and Resources, so it must follow all
    // three.
    this.conversationItemMapperProvider =
        ConversationItemMapper_Factory.create(gsonProvider, messageMapperProvider, resourcesProvider);

    Provider<ChallengeApi> provideChallengeServiceProvider =
        ChallengeApiModule_ProvideChallengeServiceFactory.create(
            builder.challengeApiModule, retrofitProvider);

    this.locationRepoProvider = LocationRepo_Factory.create(provideChallengeServiceProvider);

    this.colorfulNameRepoProvider = ColorfulNameRepo_Factory.create(provideVipApiProvider);

    // MembersInjectors.noOp() means the implementation gets every dependency through the eight
    // constructor providers, with no field injection after construction; DoubleCheck keeps the
    // first instance built.
    this.presenterImplProvider =
        DoubleCheck.provider(
            GreetConversationPresenter_Factory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                gsonProvider,
                imConversationApiProvider,
                userRepoProvider,
                vipRepoProvider,
                conversationItemMapperProvider,
                locationRepoProvider,
                colorfulNameRepoProvider));

    // The module method returns its argument unchanged, and both layers are cached, so every
    // presenter() call yields the same object as the cached implementation.
    this.presenterProvider =
        DoubleCheck.provider(
            GreetConversationModule_ProvidePresenterFactory.create(
                builder.greetConversationModule, presenterImplProvider));
  }

  /**
   * Fills the activity's fields. The presenter is not among them and has to be fetched through
   * presenter().
   */
  @Override
  public void inject(GreetConversationActivity activity) {
    greetConversationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GreetConversationFragment fragment) {
    greetConversationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The first call builds the whole presenter chain, including UserRepo and both mappers; later
   * calls return the cached instance.
   */
  @Override
  public GreetConversationPresenter presenter() {
    return presenterProvider.get();
  }

  /**
   * Collects modules and the parent component. The setters return this for chaining and reject
   * null with NullPointerException.
   */
  public static final class Builder {
    private GreetConversationModule greetConversationModule;

    private ChallengeApiModule challengeApiModule;

    private UserInfoModule userInfoModule;

    private VipApiModule vipApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Any module left unset is replaced with a fresh default instance, so setting only
     * applicationComponent(...) is enough. The parent cannot be defaulted, so if it is missing
     * this throws IllegalStateException. For example, builder().build() fails, while
     * builder().applicationComponent(app).build() succeeds.
     */
    public GreetConversationComponent build() {
      if (greetConversationModule == null) {
        this.greetConversationModule = new GreetConversationModule();
      }
      if (challengeApiModule == null) {
        this.challengeApiModule = new ChallengeApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGreetConversationComponent(this);
    }

    /**
     * A module passed here replaces the default instance build() would otherwise create.
     */
    public Builder greetConversationModule(GreetConversationModule greetConversationModule) {
      this.greetConversationModule =
          Preconditions.checkNotNull(greetConversationModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule =
          Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder challengeApiModule(ChallengeApiModule challengeApiModule) {
      this.challengeApiModule =
          Preconditions.checkNotNull(challengeApiModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule =
          Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    /**
     * The only required input. The parent-backed factories capture it when initialize() runs.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent =
          Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
