/*
 * Builds and holds the object graph declared by WithdrawalComponent. Builder collects the modules
 * and the ApplicationComponent, build() checks them and calls the constructor, and initialize
 * wires every provider once, in dependency order. Gson, EventBus, Retrofit, Resources and the
 * database come from ApplicationComponent through small adapter factories. APIs, database
 * accessors and the user repository are built from the modules. The four presenters and their
 * contract bindings are cached with DoubleCheck, so each component object hands out one instance
 * of each. The inject methods fill fields of the activity and fragments, and the getters return
 * the cached presenters.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal.injection;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.withdrawal.BalancePresenterFactory;
import com.dalvebex.tongzhuogame.ui.withdrawal.InputAmountFragment;
import com.dalvebex.tongzhuogame.ui.withdrawal.InputAmountFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.withdrawal.PaymentDetailsFragment;
import com.dalvebex.tongzhuogame.ui.withdrawal.PaymentDetailsFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.withdrawal.PaymentRecordsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.PointsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.PointsPresenterFactory;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalActivity;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalConfirmFragment;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalConfirmFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalConfirmPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalConfirmPresenterFactory;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalFragment;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.withdrawal.WxBindPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.WxBindPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.InputAmountPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PaymentDetailsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PointsContract;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.WithdrawalConfirmContract;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class WithdrawalComponentImpl implements WithdrawalComponent {
  private MembersInjector<WithdrawalActivity> withdrawalActivityMembersInjector;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<WithdrawalFragment> withdrawalFragmentMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<PaymentDetailsFragment> paymentDetailsFragmentMembersInjector;

  private MembersInjector<InputAmountFragment> inputAmountFragmentMembersInjector;

  private MembersInjector<WithdrawalConfirmFragment> withdrawalConfirmFragmentMembersInjector;

  /**
   * The four contract providers are DoubleCheck wrappers and are the only sources for the getter
   * methods.
   */
  private Provider<PaymentDetailsPresenter> paymentDetailsPresenterProvider;

  private Provider<InputAmountPresenter> inputAmountPresenterProvider;

  private Provider<WithdrawalConfirmContract> withdrawalConfirmContractProvider;

  private Provider<PointsContract> pointsContractProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SelfInfoApi> provideSelfInfoApiProvider;

  /**
   * The presenter providers are also DoubleCheck wrapped. Each contract provider reads from one of
   * them, so a contract and its presenter are the same object.
   */
  private Provider<PointsPresenter> pointsPresenterProvider;

  private Provider<PaymentRecordsPresenter> paymentRecordsPresenterProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<WxBindPresenter> wxBindPresenterProvider;

  private Provider<CommonApi> provideCommonServiceProvider;

  private Provider<WithdrawalConfirmPresenter> withdrawalConfirmPresenterProvider;

  /**
   * Private: instances come only from Builder.build(), which has already filled in every module.
   */
  private WithdrawalComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field. Order matters here, because each create(...) call captures the
   * provider objects it is given. A provider must be assigned before any line that passes it on;
   * moving a line above its dependency would give the factory a null provider.
   */
  private void initialize(final Builder builder) {
    // Each adapter over ApplicationComponent copies the component reference when built and calls
    // the matching component method on every get(), with no caching here. A null from the
    // component raises NullPointerException at get() time, not at build time.
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        return Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imNotifierProvider = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
        return Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs the four providers above. eventBusProvider is also reused by every fragment injector
    // and presenter factory below.
    this.withdrawalActivityMembersInjector = WithdrawalActivityMembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The four fragment injectors take only EventBus and Resources, so fragments get no presenter
    // by injection. Presenters are reached through the getter methods.
    this.withdrawalFragmentMembersInjector = WithdrawalFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.paymentDetailsFragmentMembersInjector = PaymentDetailsFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.inputAmountFragmentMembersInjector = InputAmountFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.withdrawalConfirmFragmentMembersInjector = WithdrawalConfirmFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This provider is shared by the points, payment-records and withdrawal-confirm presenters. It
    // is not wrapped in DoubleCheck here.
    this.provideSelfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // The noOp members injector means the presenter gets no field injection after construction.
    // DoubleCheck makes the first get() build the presenter, and later calls return the same one.
    this.pointsPresenterProvider = DoubleCheck.provider(PointsPresenterFactory.create(MembersInjectors.<PointsPresenter>noOp(), eventBusProvider, provideSelfInfoApiProvider));

    // Wraps the cached PointsPresenter. Because the module returns its argument unchanged,
    // getPresenterTwo yields that same presenter object.
    this.pointsContractProvider = DoubleCheck.provider(ProvideFourthPresenterFactory.create(builder.withdrawalModule, pointsPresenterProvider));

    // PaymentRecordsPresenter is built by BalancePresenterFactory from the same EventBus and
    // SelfInfoApi inputs as PointsPresenter, but as a separate cached instance.
    this.paymentRecordsPresenterProvider = DoubleCheck.provider(BalancePresenterFactory.create(MembersInjectors.<PaymentRecordsPresenter>noOp(), eventBusProvider, provideSelfInfoApiProvider));

    this.paymentDetailsPresenterProvider = DoubleCheck.provider(ProvideSecondPresenterFactory.create(builder.withdrawalModule, paymentRecordsPresenterProvider));

    // This starts the chain that feeds WxBindPresenter. Retrofit gives UserInfoApi and the self
    // API, BriteDatabase gives the friend and extra-info accessors, those plus Gson give the user
    // accessor, and all of them build UserRepo.
    this.provideUserInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    this.provideSelfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo is not wrapped in DoubleCheck here. The cached WxBindPresenter asks for it when the
    // presenter is first built.
    this.userRepoProvider = UserRepo_Factory.create(provideUserInfoApiProvider, userDbAccessorProvider, provideSelfApiProvider, friendDbAccessorProvider, userExtraDbAccessorProvider);

    this.wxBindPresenterProvider = DoubleCheck.provider(WxBindPresenter_Factory.create(MembersInjectors.<WxBindPresenter>noOp(), eventBusProvider, userRepoProvider));

    // getPresenterSix returns this, which is the WxBindPresenter instance.
    this.inputAmountPresenterProvider = DoubleCheck.provider(ProvideFirstPresenterFactory.create(builder.withdrawalModule, wxBindPresenterProvider));

    // CommonApi is used only by the withdrawal-confirm presenter.
    this.provideCommonServiceProvider = CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    // Takes EventBus, SelfInfoApi and CommonApi. Like the other presenters, it is built on first
    // request and then reused.
    this.withdrawalConfirmPresenterProvider = DoubleCheck.provider(WithdrawalConfirmPresenterFactory.create(MembersInjectors.<WithdrawalConfirmPresenter>noOp(), eventBusProvider, provideSelfInfoApiProvider, provideCommonServiceProvider));

    this.withdrawalConfirmContractProvider = DoubleCheck.provider(ProvideThirdPresenterFactory.create(builder.withdrawalModule, withdrawalConfirmPresenterProvider));
  }

  /**
   * Each inject method delegates to its members injector, which reads values from its providers on
   * every call.
   */
  @Override
  public void injectWithdrawalActivity(WithdrawalActivity activity) {
    withdrawalActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectWithdrawalFragment(WithdrawalFragment fragment) {
    withdrawalFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectPaymentDetailsFragment(PaymentDetailsFragment fragment) {
    paymentDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectInputAmountFragment(InputAmountFragment fragment) {
    inputAmountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectWithdrawalConfirmFragment(WithdrawalConfirmFragment fragment) {
    withdrawalConfirmFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each getter returns the instance cached for this component. Two calls on the same component
   * give the same object, while a new component builds new presenters.
   */
  @Override
  public PaymentDetailsPresenter getPresenterFour() {
    return paymentDetailsPresenterProvider.get();
  }

  @Override
  public InputAmountPresenter getPresenterSix() {
    return inputAmountPresenterProvider.get();
  }

  @Override
  public WithdrawalConfirmContract getPresenterEight() {
    return withdrawalConfirmContractProvider.get();
  }

  @Override
  public PointsContract getPresenterTwo() {
    return pointsContractProvider.get();
  }

  /**
   * Collects the modules and the parent component. Setters return this, so calls can be chained
   * before build().
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private WithdrawalModule withdrawalModule;

    private CommonApiModule commonApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Modules left unset are created with their no-argument constructors, so they are optional.
     * The ApplicationComponent has no default, and build() throws IllegalStateException naming its
     * class when it is missing. The Builder itself is passed to the constructor, and initialize
     * reads its fields during that call.
     */
    public WithdrawalComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (withdrawalModule == null) {
        this.withdrawalModule = new WithdrawalModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawalComponentImpl(this);
    }

    public Builder withdrawalModule(WithdrawalModule withdrawalModule) {
      // Each setter rejects null at once with NullPointerException, so the only way to leave a
      // module unset is not to call its setter.
      this.withdrawalModule = Preconditions.checkNotNull(withdrawalModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
