/*
 * Implements AiConversationComponent by building a fixed graph of Provider objects once, at
 * construction. Bindings exported by ApplicationComponent are adapted through small anonymous
 * factories. API, database accessor, repository and mapper factories are chained on top of them,
 * and the results feed four members injectors and the presenter provider. The Builder collects the
 * parent component and optional module instances, and build() passes itself to the private
 * constructor, which runs initialize() once. The inject methods and getConversation() only
 * delegate to the injectors and providers stored in fields, so all the wiring lives in
 * initialize().
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.ai.AiApiModule_ProvideAiApiFactory;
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
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIBuyActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIBuyActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationFragment;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationListPresenter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationFactory;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationListPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper_Factory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ChatMessageRepoFactory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.profile.AIAddFriendDialog;
import com.dalvebex.tongzhuogame.ui.profile.AiAddFriendDialogMembersInjector;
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

@SuppressWarnings("unchecked")
public final class DaggerAiConversationComponent implements AiConversationComponent {
  /**
   * Each of these fields is assigned exactly once, in initialize(), and never reassigned, so the
   * graph stays the same for the component's lifetime.
   */
  private Provider<Resources> resourcesProvider;
  private Provider<UserDataManager> userDataManagerProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<AiApi> aiApiProvider;
  private Provider<IMNotifier> imNotifierProvider;
  private Provider<ImConversationApi> imConversationApiProvider;
  private Provider<BriteDatabase> briteDatabaseProvider;
  /**
   * These accessor and self-API providers are raw types with no type argument, which is why
   * initialize() suppresses rawtypes and the class suppresses unchecked warnings. They are only
   * passed on to other factories.
   */
  private Provider friendDbAccessor;
  private Provider userExtraDbAccessor;
  private Provider userDbAccessor;
  private Provider<Gson> gsonProvider;
  private Provider<UserInfoApi> userInfoApiProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider selfApi;
  private Provider<UserRepo> userRepoProvider;
  private Provider<VipApi> vipApiProvider;
  private Provider<VipRepo> vipRepoProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<MessageMapper> messageMapperProvider;
  private Provider<ConversationItemMapper> conversationItemMapperProvider;
  private Provider<ChallengeApi> challengeApiProvider;
  private Provider<LocationRepo> locationRepoProvider;
  private Provider<ColorfulNameRepo> colorfulNameRepoProvider;
  /**
   * Only this provider and the next are wrapped in DoubleCheck. This component applies no
   * memoizing to any other provider.
   */
  private Provider<AIConversationListPresenter> aiConversationListPresenterProvider;
  private Provider<ConversationListPresenter> conversationListPresenterProvider;
  private MembersInjector<AIConversationActivity> aiConversationActivityMembersInjector;
  private MembersInjector<AIBuyActivity> aIBuyActivityMembersInjector;
  private MembersInjector<AIConversationFragment> aIConversationFragmentMembersInjector;
  private MembersInjector<AIAddFriendDialog> aIAddFriendDialogMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already required the
   * parent component and filled in default modules.
   */
  private DaggerAiConversationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. A create() call receives a field's value at that moment, so a
   * provider must be set before any later factory takes it; passing a field that is still null
   * would leave that factory holding null. For example, retrofitProvider is set before all the API
   * factories that read it.
   */
  @SuppressWarnings("rawtypes")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.applicationComponent into a final field when it is
    // built. Each get() asks the parent again rather than caching, and throws NullPointerException
    // with the given message if the parent returns null.
    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            applicationComponent.resources(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // UserDataManager is obtained from the parent's tokenUtils() method.
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Retrofit must be ready before the AI, user info, self, VIP and challenge API factories,
    // since all of them take it.
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // builder.aiApiModule is never null here, because build() fills in a default before the
    // constructor runs.
    this.aiApiProvider = AiApiModule_ProvideAiApiFactory.create(builder.aiApiModule, retrofitProvider);

    this.imNotifierProvider = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
        return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // ImConversationApi comes from the parent's imProvider() method and is used only by the
    // presenter.
    this.imConversationApiProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImConversationApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Both accessors read briteDatabaseProvider, so it must be assigned first. The same provider
    // objects are shared by userDbAccessor and userRepoProvider.
    this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessor = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs gsonProvider, which is set just above, in addition to the database provider and both
    // accessors.
    this.userDbAccessor =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessor, userExtraDbAccessor, gsonProvider);

    this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo combines the user info API, the self API and the three database accessors. It feeds
    // both the message mapper and the presenter.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider, userDbAccessor, selfApi, friendDbAccessor, userExtraDbAccessor);

    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    // vipApiProvider also goes directly to the message mapper and to ColorfulNameRepo, besides
    // backing VipRepo.
    this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);

    this.okHttpClientProvider = new Factory<OkHttpClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.okHttpClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The MessageMapper binding comes from ChatMessageRepoFactory. Its four inputs (user
    // repository, Gson, VIP API and OkHttp client) must all be assigned before this line.
    this.messageMapperProvider =
        ChatMessageRepoFactory.create(userRepoProvider, gsonProvider, vipApiProvider, okHttpClientProvider);

    // ConversationItemMapper feeds only the presenter, and is built from Gson, the message mapper
    // and Resources.
    this.conversationItemMapperProvider = ConversationItemMapper_Factory.create(gsonProvider, messageMapperProvider, resourcesProvider);

    // The conversation activity and the buy activity receive the same four providers.
    this.aiConversationActivityMembersInjector =
        AIConversationActivityMembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.aIBuyActivityMembersInjector =
        AIBuyActivityMembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.aIConversationFragmentMembersInjector =
        AIConversationFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    // The add-friend dialog receives only the AI API and the event bus.
    this.aIAddFriendDialogMembersInjector =
        AiAddFriendDialogMembersInjector.create(aiApiProvider, eventBusProvider);

    // The challenge API, location repo and colorful name repo exist only for the presenter. They
    // can come after the injectors because nothing earlier depends on them.
    this.challengeApiProvider = ChallengeApiModule_ProvideChallengeServiceFactory.create(
        builder.challengeApiModule, retrofitProvider);

    this.locationRepoProvider = LocationRepo_Factory.create(challengeApiProvider);

    this.colorfulNameRepoProvider = ColorfulNameRepo_Factory.create(vipApiProvider);

    // DoubleCheck memoizes: the first get() builds the presenter through ConversationFactory from
    // the nine providers, and every later get() on this component returns that same object.
    // MembersInjectors.noOp() applies no field injection after construction, so the presenter
    // receives all its dependencies through these providers.
    this.aiConversationListPresenterProvider = DoubleCheck.provider(ConversationFactory.create(
        MembersInjectors.<AIConversationListPresenter>noOp(),
        eventBusProvider,
        gsonProvider,
        imConversationApiProvider,
        userRepoProvider,
        vipRepoProvider,
        conversationItemMapperProvider,
        locationRepoProvider,
        colorfulNameRepoProvider,
        aiApiProvider
    ));

    // Wraps the already memoized presenter provider once more, matching the module method's
    // @PerActivity scope. The module returns its argument unchanged, so this yields the same
    // object as aiConversationListPresenterProvider.get().
    this.conversationListPresenterProvider = DoubleCheck.provider(AiConversationModule_ProvideConversationFactory.create(
        builder.aiConversationModule, aiConversationListPresenterProvider));
  }

  @Override
  public void injectAiConversationActivity(AIConversationActivity activity) {
    aiConversationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectAiBuyActivity(AIBuyActivity activity) {
    aIBuyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectAiConversationFragment(AIConversationFragment fragment) {
    aIConversationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectAiAddFriendDialog(AIAddFriendDialog aiAddFriendDialog) {
    aIAddFriendDialogMembersInjector.injectMembers(aiAddFriendDialog);
  }

  @Override
  public ConversationListPresenter getConversation() {
    // The first call creates the presenter and its repositories; later calls return the cached
    // instance.
    return conversationListPresenterProvider.get();
  }

  /**
   * Collects the parent component and optional module instances. Each setter rejects null with
   * NullPointerException and returns the builder for chaining.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private UserInfoModule userInfoModule;

    private AiApiModule aiApiModule;

    private VipApiModule vipApiModule;

    private ChallengeApiModule challengeApiModule;

    private AiConversationModule aiConversationModule;

    private Builder() {
    }

    public AiConversationComponent build() {
      // Modules left unset are replaced by fresh default instances. Only the parent component has
      // no default, so calling build() without it throws IllegalStateException after the defaults
      // have been filled in.
      if (aiApiModule == null) {
        this.aiApiModule = new AiApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (challengeApiModule == null) {
        this.challengeApiModule = new ChallengeApiModule();
      }
      if (aiConversationModule == null) {
        this.aiConversationModule = new AiConversationModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize() reads the builder's fields once; the anonymous factories keep their own copy
      // of applicationComponent, and the module factories receive the module values. Changing the
      // builder afterwards therefore does not affect this component.
      return new DaggerAiConversationComponent(this);
    }

    public Builder aiConversationModule(AiConversationModule aiConversationModule) {
      this.aiConversationModule = Preconditions.checkNotNull(aiConversationModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder challengeApiModule(ChallengeApiModule challengeApiModule) {
      this.challengeApiModule = Preconditions.checkNotNull(challengeApiModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder aiApiModule(AiApiModule aiApiModule) {
      this.aiApiModule = Preconditions.checkNotNull(aiApiModule);
      return this;
    }

    /**
     * Required before build(), since every parent-supplied binding above reads this reference.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
