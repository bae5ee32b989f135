/*
 * Builds the settings screens' object graph from four modules and an ApplicationComponent, then
 * serves it through SettingComponent's inject and presenter methods. The constructor runs
 * initialize once, which creates every members injector and provider up front; only the objects
 * those providers return are built later. Values owned by the application arrive through small
 * anonymous factories that call ApplicationComponent on each get. The two presenters are memoized
 * with DoubleCheck, so repeated calls share one instance. Builder must be given an
 * ApplicationComponent before build, while the module instances are optional.
 */
package com.dalvebex.tongzhuogame.ui.setting.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.setting.AboutUsFragment;
import com.dalvebex.tongzhuogame.ui.setting.AboutUsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.setting.SettingActivity;
import com.dalvebex.tongzhuogame.ui.setting.SettingActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.setting.SettingBasePresenter;
import com.dalvebex.tongzhuogame.ui.setting.SettingBasePresenterFactory;
import com.dalvebex.tongzhuogame.ui.setting.SettingFragment;
import com.dalvebex.tongzhuogame.ui.setting.SettingFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.setting.SettingPresenterMembersInjector;
import com.dalvebex.tongzhuogame.ui.setting.mvp.AboutUsPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Fills a SettingActivity's members from the four application-level factories created in
   * initialize; only injectSettingActivity uses it.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private MembersInjector<AboutUsFragment> aboutUsFragmentMembersInjector;

  private MembersInjector<com.dalvebex.tongzhuogame.ui.setting.SettingPresenter> settingPresenterImplMembersInjector;

  private Provider tokenServiceProvider;

  private Provider<AuthRepo> authRepoProvider;

  private Provider<CommonApi> commonApiProvider;

  /**
   * Memoized concrete presenter; settingPresenterProvider wraps it, so the interface and the class
   * resolve to the same object.
   */
  private Provider<com.dalvebex.tongzhuogame.ui.setting.SettingPresenter> settingPresenterImplProvider;

  private Provider<com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter>
      settingPresenterProvider;

  /**
   * Memoized SettingBasePresenter, which aboutUsPresenterProvider hands out as the
   * AboutUsPresenter.
   */
  private Provider<SettingBasePresenter> settingBasePresenterProvider;

  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  /**
   * All wiring is done here, before any inject or presenter method can be reached.
   */
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each provider passed to a later create call must already be
   * set, for example tokenServiceProvider before authRepoProvider and settingPresenterImplProvider
   * before settingPresenterProvider; otherwise the dependent factory would hold null. The builder
   * is final so the anonymous factories can read it.
   */
  private void initialize(final Builder builder) {

    // Activity members come from UserDataManager, Gson, IMNotifier and EventBus, each looked up
    // through ApplicationComponent.
    this.settingActivityMembersInjector =
        SettingActivityMembersInjector.create(
            new Factory<UserDataManager>() {
              // The reference is copied when the factory is constructed, so calling the builder's
              // applicationComponent setter after build does not change what this factory reads.
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public UserDataManager get() {
                // The application component is asked again on every get. If it returns null, this
                // throws NullPointerException with the message below instead of injecting null.
                return Preconditions.checkNotNull(
                    applicationComponent.tokenUtils(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<Gson>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public Gson get() {
                return Preconditions.checkNotNull(
                    applicationComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<IMNotifier>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public IMNotifier get() {
                return Preconditions.checkNotNull(
                    applicationComponent.imNotificationManager(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<EventBus>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public EventBus get() {
                return Preconditions.checkNotNull(
                    applicationComponent.eventBus(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // Fragment members need EventBus, Resources and LocationProvider. These factories are separate
    // copies of the earlier ones, but each forwards to the same ApplicationComponent.
    this.settingFragmentMembersInjector =
        SettingFragmentMembersInjector.create(
            new Factory<EventBus>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public EventBus get() {
                return Preconditions.checkNotNull(
                    applicationComponent.eventBus(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<Resources>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public Resources get() {
                return Preconditions.checkNotNull(
                    applicationComponent.resources(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<LocationProvider>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public LocationProvider get() {
                return Preconditions.checkNotNull(
                    applicationComponent.locationProvider(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // AboutUsFragment needs only EventBus and Resources.
    this.aboutUsFragmentMembersInjector =
        AboutUsFragmentMembersInjector.create(
            new Factory<EventBus>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public EventBus get() {
                return Preconditions.checkNotNull(
                    applicationComponent.eventBus(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<Resources>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public Resources get() {
                return Preconditions.checkNotNull(
                    applicationComponent.resources(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // This members injector is handed to ui.setting.SettingPresenterFactory below, so it runs on each new
    // ui.setting.SettingPresenter and fills in the self-info API after construction.
    this.settingPresenterImplMembersInjector =
        SettingPresenterMembersInjector.create(
            UserInfoModule_ProvideSelfInfoApiFactory.create(
                builder.userInfoModule,
                new Factory<Retrofit>() {
                  private final ApplicationComponent applicationComponent =
                      builder.applicationComponent;

                  @Override
                  public Retrofit get() {
                    return Preconditions.checkNotNull(
                        applicationComponent.retrofit(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                }));

    // Token service built from TokenApiModule and the application's Retrofit; it feeds AuthRepo
    // below.
    this.tokenServiceProvider =
        TokenApiModule_ProvideTokenServiceFactory.create(
            builder.tokenApiModule,
            new Factory<Retrofit>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public Retrofit get() {
                return Preconditions.checkNotNull(
                    applicationComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // This provider is not wrapped in DoubleCheck here, so whether AuthRepo instances are reused
    // is left to AuthRepo_Factory.
    this.authRepoProvider = AuthRepo_Factory.create(tokenServiceProvider);

    // Common API service from CommonApiModule, passed as the last dependency of the concrete
    // presenter.
    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(
            builder.commonApiModule,
            new Factory<Retrofit>() {
              private final ApplicationComponent applicationComponent =
                  builder.applicationComponent;

              @Override
              public Retrofit get() {
                return Preconditions.checkNotNull(
                    applicationComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // DoubleCheck makes this the single ui.setting.SettingPresenter for this component's lifetime, so
    // every consumer shares one presenter and its state.
    this.settingPresenterImplProvider =
        DoubleCheck.provider(
            com.dalvebex.tongzhuogame.ui.setting.SettingPresenterFactory.create(
                settingPresenterImplMembersInjector,
                new Factory<EventBus>() {
                  private final ApplicationComponent applicationComponent =
                      builder.applicationComponent;

                  @Override
                  public EventBus get() {
                    return Preconditions.checkNotNull(
                        applicationComponent.eventBus(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                },
                authRepoProvider,
                new Factory<UserDataManager>() {
                  private final ApplicationComponent applicationComponent =
                      builder.applicationComponent;

                  @Override
                  public UserDataManager get() {
                    return Preconditions.checkNotNull(
                        applicationComponent.tokenUtils(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                },
                new Factory<IMNotifier>() {
                  private final ApplicationComponent applicationComponent =
                      builder.applicationComponent;

                  @Override
                  public IMNotifier get() {
                    return Preconditions.checkNotNull(
                        applicationComponent.imNotificationManager(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                },
                commonApiProvider));

    // Exposes the memoized concrete presenter through SettingModule.provideSettingPresenter.
    // Because both layers are memoized, settingPresenter() keeps returning the same object.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenterFactory.create(builder.settingModule, settingPresenterImplProvider));

    // MembersInjectors.noOp() means no field injection runs after SettingBasePresenter is
    // constructed; its only dependency here is EventBus.
    this.settingBasePresenterProvider =
        DoubleCheck.provider(
            SettingBasePresenterFactory.create(
                MembersInjectors.noOp(),
                new Factory<EventBus>() {
                  private final ApplicationComponent applicationComponent =
                      builder.applicationComponent;

                  @Override
                  public EventBus get() {
                    return Preconditions.checkNotNull(
                        applicationComponent.eventBus(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                }));

    // Scoped again on top of settingBasePresenterProvider. The module returns its argument
    // unchanged, so aboutUsPresenter() yields that same SettingBasePresenter.
    this.aboutUsPresenterProvider =
        DoubleCheck.provider(
            AboutUsPresenterFactory.create(builder.settingModule, settingBasePresenterProvider));
  }

  /**
   * Each inject method forwards to the matching members injector built in initialize.
   */
  @Override
  public void injectSettingActivity(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSettingFragment(SettingFragment fragment) {
    settingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectAboutUsFragment(AboutUsFragment fragment) {
    aboutUsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Returns the same instance on every call to this component, because settingPresenterProvider is
   * a DoubleCheck.
   */
  @Override
  public com.dalvebex.tongzhuogame.ui.setting.mvp.SettingPresenter settingPresenter() {
    return settingPresenterProvider.get();
  }

  /**
   * Also memoized, and it is the object held by settingBasePresenterProvider.
   */
  @Override
  public AboutUsPresenter aboutUsPresenter() {
    return aboutUsPresenterProvider.get();
  }

  /**
   * Collects the modules and the parent component. Each setter rejects null with
   * NullPointerException.
   */
  public static final class Builder {
    private SettingModule settingModule;

    private TokenApiModule tokenApiModule;

    private UserInfoModule userInfoModule;

    private CommonApiModule commonApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() works with default modules, while
     * builder().build() throws IllegalStateException naming ApplicationComponent. Defaults are
     * written into the builder's fields, so a second build reuses the same module instances.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        this.settingModule = new SettingModule();
      }
      if (tokenApiModule == null) {
        this.tokenApiModule = new TokenApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build makes a new component with its own DoubleCheck providers, so presenters are not
      // shared between components.
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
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
