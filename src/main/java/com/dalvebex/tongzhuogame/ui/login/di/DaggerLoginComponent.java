/*
 * Implements LoginComponent by building a provider graph once, in initialize, and then answering
 * each component method from that graph. Objects owned by the parent ApplicationComponent are
 * reached through small Factory adapters that call the parent on every get(). Retrofit-backed
 * APIs, repositories and database accessors are built from module factories layered over those
 * adapters. The four presenters and their contract views are wrapped in DoubleCheck, so each is
 * created once per component instance. The Builder gathers modules, fills defaults, insists on an
 * ApplicationComponent and hands itself to the private constructor, so builder()...build() is the
 * only way to get an instance.
 */
package com.dalvebex.tongzhuogame.ui.login.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.di.CommonDiModule;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.contact.ContactApiModule;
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
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepo;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepoFactory;
import com.dalvebex.tongzhuogame.ui.login.FillCodeFragment;
import com.dalvebex.tongzhuogame.ui.login.FillCodeFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.login.LoginFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.login.LoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.LoginPresenterFactory;
import com.dalvebex.tongzhuogame.ui.login.LoginRecoverFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginRecoverFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.login.LoginRecoverSnsFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginRecoverSnsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.login.PasswordFragment;
import com.dalvebex.tongzhuogame.ui.login.PasswordFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.login.PasswordLoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.PasswordLoginPresenterFactory;
import com.dalvebex.tongzhuogame.ui.login.PhoneLoginPresenter;
import com.dalvebex.tongzhuogame.ui.login.PhoneLoginPresenter2;
import com.dalvebex.tongzhuogame.ui.login.PhoneLoginPresenterFactory;
import com.dalvebex.tongzhuogame.ui.login.PhoneLoginPresenterFactory2;
import com.dalvebex.tongzhuogame.ui.login.contract.LoginPhonePresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PasswordLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.PhoneLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginPresenterContract;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * One instance is one login scope: every DoubleCheck-wrapped provider caches per instance, so
 * building a second component yields a second, independent set of presenters.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Filled from ApplicationComponent.tokenUtils(), not from a parent method named after this type.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Filled from ApplicationComponent.imNotificationManager().
   */
  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Filled from ApplicationComponent.imProvider().
   */
  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider<AppStartConfigRepo> appStartConfigRepoProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<PasswordFragment> passwordFragmentMembersInjector;

  private MembersInjector<FillCodeFragment> fillCodeFragmentMembersInjector;

  private MembersInjector<LoginRecoverFragment> loginRecoverFragmentMembersInjector;

  private MembersInjector<LoginRecoverSnsFragment> loginRecoverSnsFragmentMembersInjector;

  /**
   * Declared as a raw Provider, like the three database-accessor fields and selfApiProvider;
   * passing these raw providers into typed create methods is what the unchecked suppression on
   * initialize covers.
   */
  private Provider tokenServiceProvider;

  private Provider<AuthRepo> authRepoProvider;

  private Provider<MultiMediaApi> multiMediaApiProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Scoped; snsLoginPresenterContractProvider reads through this same provider rather than holding
   * its own LoginPresenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<SnsLoginPresenterContract> snsLoginPresenterContractProvider;

  private Provider<PasswordLoginPresenter> passwordLoginPresenterProvider;

  private Provider<PasswordLoginPresenterContract> passwordLoginPresenterContractProvider;

  private Provider<PhoneLoginPresenter> phoneLoginPresenterProvider;

  private Provider<LoginPhonePresenterContract> loginPhonePresenterContractProvider;

  private Provider<PhoneLoginPresenter2> phoneLoginPresenter2Provider;

  private Provider<PhoneLoginPresenterContract> phoneLoginPresenterContractProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already defaulted the
   * modules and checked the parent before this runs.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts with every module unset; build() fills in whichever modules are still missing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create(...) call receives the current value of a provider
   * field, so a provider must be assigned before any line that passes it on. Moving
   * retrofitProvider below commonApiProvider, for example, would hand a null into
   * CommonApiModule_ProvideCommonServiceFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous adapter copies builder.applicationComponent into its own field when it is
    // created, so later changes to the Builder never reach this component. get() asks the parent
    // on every call and turns a null answer into a NullPointerException carrying the message
    // shown.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserDataManager get() {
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

    // All five Retrofit-based service providers below (common, token, multimedia, user info and
    // self) get their Retrofit from this one adapter.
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

    // Not scoped, so the module factory runs again on every get(): LoginActivity injection,
    // AppStartConfigRepo and two presenters each trigger a separate call.
    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(
            builder.commonApiModule, retrofitProvider);

    this.appStartConfigRepoProvider =
        AppStartConfigRepoFactory.create(commonApiProvider, gsonProvider);

    // Only LoginActivity receives UserDataManager, IMNotifier, the conversation API and
    // AppStartConfigRepo; the fragment injectors below get at most EventBus and Resources.
    this.loginActivityMembersInjector =
        LoginActivityMembersInjector.create(
            userDataManagerProvider,
            gsonProvider,
            imNotifierProvider,
            eventBusProvider,
            imConversationApiProvider,
            appStartConfigRepoProvider);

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

    this.loginFragmentMembersInjector =
        LoginFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.passwordFragmentMembersInjector =
        PasswordFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    // FillCodeFragment and LoginRecoverFragment receive only the EventBus, unlike the three
    // fragments that also get Resources.
    this.fillCodeFragmentMembersInjector =
        FillCodeFragment_MembersInjector.create(eventBusProvider);

    this.loginRecoverFragmentMembersInjector =
        LoginRecoverFragmentMembersInjector.create(eventBusProvider);

    this.loginRecoverSnsFragmentMembersInjector =
        LoginRecoverSnsFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.tokenServiceProvider =
        TokenApiModule_ProvideTokenServiceFactory.create(
            builder.tokenApiModule, retrofitProvider);

    // Not wrapped in DoubleCheck, so this component adds no caching: every get(), one per
    // presenter construction, goes back to AuthRepo_Factory.
    this.authRepoProvider = AuthRepo_Factory.create(tokenServiceProvider);

    this.multiMediaApiProvider =
        MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
            builder.multiMediaApiModule, retrofitProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);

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

    // The friend and extra-info accessor providers are each used twice, once inside
    // UserDbAccessor_Factory and once directly by UserRepo_Factory, so both must be assigned
    // before either of those.
    this.friendDbAccessorProvider =
        FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider =
        UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider,
            gsonProvider);

    // Comes from the same userInfoModule instance as userInfoApiProvider, through a different
    // provides method.
    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(
            builder.userInfoModule, retrofitProvider);

    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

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

    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.okHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // LoginPresenter draws on the widest set here, ten providers. The noOp injector means nothing
    // is injected after construction, so every dependency arrives through the constructor.
    // DoubleCheck builds it on the first get() and returns that same object afterwards, locking so
    // that two threads cannot create two.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                eventBusProvider,
                authRepoProvider,
                multiMediaApiProvider,
                userRepoProvider,
                contextProvider,
                okHttpClientProvider,
                gsonProvider,
                userDataManagerProvider,
                imNotifierProvider,
                commonApiProvider));

    // The contract provider is also scoped, and it wraps the scoped LoginPresenter, so
    // getSnsLoginPresenter() and any other consumer of loginPresenterProvider see one shared object.
    this.snsLoginPresenterContractProvider =
        DoubleCheck.provider(
            ModuleProviderFactoryC.create(builder.loginModule, loginPresenterProvider));

    // Needs only EventBus, AuthRepo and Gson, so it can be built without touching the database or
    // user-info providers.
    this.passwordLoginPresenterProvider =
        DoubleCheck.provider(
            PasswordLoginPresenterFactory.create(
                MembersInjectors.<PasswordLoginPresenter>noOp(),
                eventBusProvider,
                authRepoProvider,
                gsonProvider));

    // The first getPasswordLoginPresenter() builds the scoped PasswordLoginPresenter and returns
    // it as the contract; later calls return the cached contract without consulting the presenter
    // provider.
    this.passwordLoginPresenterContractProvider =
        DoubleCheck.provider(
            ModuleProviderFactoryF.create(builder.loginModule, passwordLoginPresenterProvider));

    // PhoneLoginPresenter and PhoneLoginPresenter2 take the same dependencies but are distinct
    // scoped instances. loginPhonePresenter and getPhoneLoginPresenter therefore never return the same object.
    this.phoneLoginPresenterProvider =
        DoubleCheck.provider(
            PhoneLoginPresenterFactory.create(
                MembersInjectors.<PhoneLoginPresenter>noOp(),
                eventBusProvider,
                gsonProvider,
                commonApiProvider,
                authRepoProvider,
                userRepoProvider));

    // Backs loginPhonePresenter(). LoginPhonePresenterContract wraps PhoneLoginPresenter, while
    // the similarly named PhoneLoginPresenterContract below wraps PhoneLoginPresenter2.
    this.loginPhonePresenterContractProvider =
        DoubleCheck.provider(
            ModuleProviderFactoryA.create(builder.loginModule, phoneLoginPresenterProvider));

    this.phoneLoginPresenter2Provider =
        DoubleCheck.provider(
            PhoneLoginPresenterFactory2.create(
                MembersInjectors.<PhoneLoginPresenter2>noOp(),
                eventBusProvider,
                gsonProvider,
                commonApiProvider,
                authRepoProvider,
                userRepoProvider));

    // Backs getPhoneLoginPresenter().
    this.phoneLoginPresenterContractProvider =
        DoubleCheck.provider(
            ModuleProviderFactoryD.create(builder.loginModule, phoneLoginPresenter2Provider));
  }

  /**
   * The first call creates and caches PhoneLoginPresenter; repeated calls on this component return
   * the identical object.
   */
  @Override
  public LoginPhonePresenterContract loginPhonePresenter() {
    return loginPhonePresenterContractProvider.get();
  }

  @Override
  public PhoneLoginPresenterContract getPhoneLoginPresenter() {
    return phoneLoginPresenterContractProvider.get();
  }

  @Override
  public PasswordLoginPresenterContract getPasswordLoginPresenter() {
    return passwordLoginPresenterContractProvider.get();
  }

  /**
   * Injection reads each provider when called, so parent-supplied objects are whatever
   * ApplicationComponent returns at that moment, and a null from the parent surfaces as a
   * NullPointerException from the adapter.
   */
  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * LoginFragment, PasswordFragment and LoginRecoverSnsFragment share the same EventBus and
   * Resources adapters.
   */
  @Override
  public void injectLoginFragment(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void injectPasswordFragment(PasswordFragment passwordFragment) {
    passwordFragmentMembersInjector.injectMembers(passwordFragment);
  }

  @Override
  public void injectFillCodeFragment(FillCodeFragment fillCodeFragment) {
    fillCodeFragmentMembersInjector.injectMembers(fillCodeFragment);
  }

  @Override
  public void injectLoginRecoverFragment(LoginRecoverFragment loginRecoverFragment) {
    loginRecoverFragmentMembersInjector.injectMembers(loginRecoverFragment);
  }

  @Override
  public void injectLoginRecoverSnsFragment(
      LoginRecoverSnsFragment loginRecoverSnsFragment) {
    loginRecoverSnsFragmentMembersInjector.injectMembers(loginRecoverSnsFragment);
  }

  /**
   * Triggers construction of LoginPresenter and its full dependency chain if nothing has asked for
   * it yet on this component.
   */
  @Override
  public SnsLoginPresenterContract getSnsLoginPresenter() {
    return snsLoginPresenterContractProvider.get();
  }

  /**
   * Calling build() twice yields two components that share the same module objects and parent but
   * hold separate scoped presenters.
   */
  public static final class Builder {
    private CommonApiModule commonApiModule;

    private TokenApiModule tokenApiModule;

    private MultiMediaApiModule multiMediaApiModule;

    private LoginModule loginModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Every module has a no-argument default, so only the parent is mandatory; builder().build()
     * with no parent throws IllegalStateException naming
     * com.dalvebex.tongzhuogame.app.di.ApplicationComponent.
     */
    public LoginComponent build() {
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (tokenApiModule == null) {
        this.tokenApiModule = new TokenApiModule();
      }
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // No default exists for the parent, and every adapter in initialize reads from it.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so passing null is not a way to ask for the
     * default module.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder tokenApiModule(TokenApiModule tokenApiModule) {
      this.tokenApiModule = Preconditions.checkNotNull(tokenApiModule);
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

    @Deprecated
    public Builder contactApiModule(ContactApiModule contactApiModule) {
      Preconditions.checkNotNull(contactApiModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    @Deprecated
    public Builder commonDiModule(CommonDiModule commonDiModule) {
      Preconditions.checkNotNull(commonDiModule);
      return this;
    }

    /**
     * The only setter that must be called before build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
