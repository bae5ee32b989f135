/*
 * Wires the teenager mode screen's dependencies from an ApplicationComponent and two modules.
 * initialize() builds one provider per dependency: anonymous factories that forward to
 * ApplicationComponent accessors and reject null, a SelfInfoApi provider built from UserInfoModule
 * and the Retrofit provider, and the presenter chain. Both presenter providers are wrapped in
 * DoubleCheck, so one component instance hands out a single presenter for its lifetime. The other
 * providers ask ApplicationComponent again on every get(). Instances come only from the Builder,
 * whose build() requires the ApplicationComponent and fills in default modules.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode.di;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModeActivity;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModeActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePasswordFragment;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePasswordFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePresenterImpl;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.teenager_mode.mvp.TeenagerModePresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTeenagerModeComponent implements TeenagerModeComponent {
  private MembersInjector<TeenagerModeActivity> activityInjector;

  private MembersInjector<TeenagerModePasswordFragment> passwordFragmentInjector;

  private Provider<EventBus> eventBusProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<TeenagerModePresenterImpl> teenagerModePresenterProvider;

  private Provider<TeenagerModePresenter> presenterProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private DaggerTeenagerModeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.applicationComponent when it is created, so the
    // Builder is not needed afterwards; a null from the accessor throws NullPointerException on
    // get(). This one forwards to tokenUtils().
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

    // The activity receives user data, Gson and the IMNotifier instance. The password fragment receives
    // only the event bus.
    this.activityInjector =
        TeenagerModeActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider);

    // This provider is shared by the fragment injector and the presenter factory, so both read the
    // same ApplicationComponent accessor.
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

    this.passwordFragmentInjector = TeenagerModePasswordFragment_MembersInjector.create(eventBusProvider);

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

    // builder.userInfoModule is non-null here because build() supplies a default before the
    // constructor runs.
    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // DoubleCheck caches the first presenter built, and the no-op injector means nothing is
    // injected after construction.
    this.teenagerModePresenterProvider =
        DoubleCheck.provider(
            TeenagerModePresenterImpl_Factory.create(
                MembersInjectors.<TeenagerModePresenterImpl>noOp(), eventBusProvider, selfInfoApiProvider));

    // The module returns its argument unchanged, so this cached provider and the one above yield
    // the same object.
    this.presenterProvider =
        DoubleCheck.provider(
            TeenagerModeModule_ProvidePresenterFactory.create(
                builder.teenagerModeModule, teenagerModePresenterProvider));
  }

  @Override
  public void injectActivity(TeenagerModeActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public void injectPasswordFragment(TeenagerModePasswordFragment fragment) {
    passwordFragmentInjector.injectMembers(fragment);
  }

  /**
   * Returns the same presenter on every call for this component instance; a new component produces
   * a new presenter.
   */
  @Override
  public TeenagerModePresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private TeenagerModeModule teenagerModeModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Stateless modules get defaults, but a missing ApplicationComponent throws
     * IllegalStateException because nothing can stand in for its accessors.
     */
    public TeenagerModeComponent build() {
      if (teenagerModeModule == null) {
        this.teenagerModeModule = new TeenagerModeModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeenagerModeComponent(this);
    }

    /**
     * The setters reject null immediately with NullPointerException instead of leaving it for
     * build() to catch.
     */
    public Builder setTeenagerModeModule(TeenagerModeModule teenagerModeModule) {
      this.teenagerModeModule = Preconditions.checkNotNull(teenagerModeModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
