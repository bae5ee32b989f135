/*
 * Dagger component implementation for the bind-phone screens: it wires a graph of providers once
 * in initialize, then serves three presenters and field injection for one activity and four
 * fragments. Objects owned by the outer ApplicationComponent, such as the event bus, Gson,
 * Retrofit and Resources, are bridged in through small factories that ask that component again on
 * every get. Retrofit feeds the token, common and user-info API factories, and those feed AuthRepo
 * and the three presenters. Each presenter is memoized with DoubleCheck, so one component instance
 * hands out one presenter of each kind. Instances come only from Builder.build, which requires an
 * ApplicationComponent.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindIdCardFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindIdCardFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindIdCardPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindIdCardPresenterFactory;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneActivity;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneAndIdCardFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneAndIdCardFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhonePresenterImpl;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhonePresenterFactory;
import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindFragmentInjector;
import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindPresenterImpl;
import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindPresenterFactory;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.BindPhonePresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.ConfirmBindPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.IdCardPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BindPhoneComponentImpl implements BindPhoneComponent {
  private Provider<EventBus> eventBusProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Token API service made by TokenApiModule from Retrofit; its only reader is the AuthRepo
   * factory.
   */
  private Provider tokenService;

  private Provider<AuthRepo> authRepoProvider;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<BindPhoneFragment> bindPhoneFragmentInjector;

  private MembersInjector<ConfirmBindFragment> confirmBindFragmentInjector;

  private MembersInjector<BindPhoneAndIdCardFragment> bindPhoneAndIdCardFragmentInjector;

  private MembersInjector<BindIdCardFragment> bindIdCardFragmentInjector;

  private Provider<CommonApi> commonApiProvider;

  /**
   * Memoized concrete confirm-bind presenter; the interface-typed provider in the next field wraps
   * it through BindPhoneModule.
   */
  private Provider<ConfirmBindPresenterImpl> confirmBindPresenterImplProvider;

  private Provider<ConfirmBindPresenter> confirmBindPresenterProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<BindPhonePresenterImpl> bindPhonePresenterImplProvider;

  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BindIdCardPresenter> bindIdCardPresenterProvider;

  private Provider<IdCardPresenter> idCardPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already filled every module and
   * checked applicationComponent.
   */
  private BindPhoneComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order: each create call receives the current value of the fields
   * it names, so a provider must be assigned before any later line passes it on. Moving the
   * retrofitProvider block below the tokenService line, for example, would hand null to
   * TokenApiModule's factory.
   */
  private void initialize(final Builder builder) {

    // Not memoized here, so every get calls applicationComponent.eventBus() again and consumers
    // see whatever that method returns.
    this.eventBusProvider = new Factory<EventBus>() {
      // Captures the application component when initialize creates this factory, not when get
      // runs.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        EventBus provided = applicationComponent.eventBus();
        // A null from the application component fails fast here with a NullPointerException rather
        // than being injected into a screen; the bridges below repeat this check.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.userDataManagerProvider = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        // The UserDataManager binding is served by the application component's tokenUtils()
        // method.
        UserDataManager provided = applicationComponent.tokenUtils();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        Gson provided = applicationComponent.gson();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.imNotifierProvider = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
        IMNotifier provided = applicationComponent.imNotificationManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        Retrofit provided = applicationComponent.retrofit();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The token service and the AuthRepo built on it feed only the activity injector below; none
    // of this component's presenter methods uses them.
    this.tokenService = TokenApiModule_ProvideTokenServiceFactory.create(builder.tokenApiModule, retrofitProvider);

    // Unlike the presenters, not wrapped in DoubleCheck, so this component does not memoize the
    // AuthRepo.
    this.authRepoProvider = AuthRepo_Factory.create(tokenService);

    // The activity receives user data, Gson, the IM notifier, the event bus and AuthRepo, read
    // from these providers each time injectMembers runs.
    this.bindPhoneActivityInjector =
        BindPhoneActivityMembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, authRepoProvider);

    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        Resources provided = applicationComponent.resources();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The three phone-related fragments get the event bus and Resources; BindIdCardFragment below
    // gets only the event bus.
    this.bindPhoneFragmentInjector = BindPhoneFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.confirmBindFragmentInjector = ConfirmBindFragmentInjector.create(eventBusProvider, resourcesProvider);

    this.bindPhoneAndIdCardFragmentInjector =
        BindPhoneAndIdCardFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.bindIdCardFragmentInjector = BindIdCardFragmentMembersInjector.create(eventBusProvider);

    // One CommonApi provider, shared by the confirm-bind and bind-phone presenters.
    this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    // The noOp members injector means the presenter gets its dependencies only through its
    // constructor factory, with no field injection afterwards; DoubleCheck builds it on the first
    // get and returns that instance for the component's lifetime.
    this.confirmBindPresenterImplProvider = DoubleCheck.provider(ConfirmBindPresenterFactory.create(
        MembersInjectors.<ConfirmBindPresenterImpl>noOp(), eventBusProvider, commonApiProvider));

    // Exposed as ConfirmBindPresenter through BindPhoneModule's second-presenter method; the outer
    // DoubleCheck makes that module method run at most once, and bindPhoneThirdPresenter reads
    // this provider.
    this.confirmBindPresenterProvider = DoubleCheck.provider(BindPhoneModuleProvideSecondPresenterFactory.create(
        builder.bindPhoneModule, confirmBindPresenterImplProvider));

    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // The bind-phone presenter needs the event bus, CommonApi and SelfInfoApi, and is memoized in
    // the same way.
    this.bindPhonePresenterImplProvider = DoubleCheck.provider(
        BindPhonePresenterFactory.create(MembersInjectors.<BindPhonePresenterImpl>noOp(), eventBusProvider, commonApiProvider,
            selfInfoApiProvider));

    // Exposed as BindPhonePresenter through the module's third-presenter method;
    // bindPhoneSecondPresenter reads this provider, not bindPhoneThirdPresenter.
    this.bindPhonePresenterProvider = DoubleCheck.provider(BindPhoneModuleProvideThirdPresenterFactory.create(
        builder.bindPhoneModule, bindPhonePresenterImplProvider));

    // UserInfoApi comes from the same UserInfoModule that made SelfInfoApi; only the ID-card
    // presenter uses it.
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.bindIdCardPresenterProvider = DoubleCheck.provider(BindIdCardPresenterFactory.create(
        MembersInjectors.<BindIdCardPresenter>noOp(), eventBusProvider, userInfoApiProvider));

    // Exposed as IdCardPresenter through BindPhoneModule and memoized, so bindIdCardPresenter
    // returns one instance per component and a new component yields a new presenter.
    this.idCardPresenterProvider = DoubleCheck.provider(BindPhoneModuleProvideIdCardPresenterFactory.create(
        builder.bindPhoneModule, bindIdCardPresenterProvider));
  }

  /**
   * Returns the same BindPhonePresenter for the life of this component.
   */
  @Override
  public BindPhonePresenter bindPhoneSecondPresenter() {
    return bindPhonePresenterProvider.get();
  }

  @Override
  public ConfirmBindPresenter bindPhoneThirdPresenter() {
    return confirmBindPresenterProvider.get();
  }

  @Override
  public IdCardPresenter bindIdCardPresenter() {
    return idCardPresenterProvider.get();
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    bindPhoneActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindPhoneFragment fragment) {
    bindPhoneFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConfirmBindFragment fragment) {
    confirmBindFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BindPhoneAndIdCardFragment fragment) {
    bindPhoneAndIdCardFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BindIdCardFragment fragment) {
    bindIdCardFragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the four modules and the required ApplicationComponent; each setter rejects null
   * through Preconditions.checkNotNull and returns the builder for chaining.
   */
  public static final class Builder {
    private BindPhoneModule bindPhoneModule;

    private CommonApiModule commonApiModule;

    private TokenApiModule tokenApiModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public BindPhoneComponent build() {
      // Missing modules are created with their no-argument constructors, so callers only supply
      // modules they want to replace.
      if (bindPhoneModule == null) {
        this.bindPhoneModule = new BindPhoneModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (tokenApiModule == null) {
        this.tokenApiModule = new TokenApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      // The application component has no default, because it is the source of every bridged
      // binding, so build throws IllegalStateException naming the class when it is absent.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, and its fields are read only during initialize, so changing
      // this builder afterwards does not affect the built component.
      return new BindPhoneComponentImpl(this);
    }

    public Builder setBindPhoneModule(BindPhoneModule bindPhoneModule) {
      this.bindPhoneModule = Preconditions.checkNotNull(bindPhoneModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setTokenApiModule(TokenApiModule tokenApiModule) {
      this.tokenApiModule = Preconditions.checkNotNull(tokenApiModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * Required before build; it supplies the event bus, Gson, Retrofit, Resources and the other
     * bridged objects.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
