/*
 * Wires the logout-account screen's object graph. initialize builds a chain of providers once, the
 * inject methods fill the fields of the activity and the two fragments, and getPresenter hands out
 * the presenter. App-wide objects such as user data, Gson, the notifier, the event bus, resources
 * and Retrofit are fetched from the ApplicationComponent on every get call. The Retrofit-backed
 * APIs come from module factories instead. The presenter chain is wrapped in DoubleCheck, so one
 * component instance yields a single presenter, and construction goes only through Builder, which
 * requires an ApplicationComponent.
 */
package com.dalvebex.tongzhuogame.ui.logout_account.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutAccountActivity;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutAccountActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutAccountFragment;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutAccountFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutReasonFragment;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutReasonFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutReasonPresenterImpl;
import com.dalvebex.tongzhuogame.ui.logout_account.LogoutReasonPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.logout_account.mvp.LogoutAccountPresenter;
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

@SuppressWarnings("unchecked")
public final class DaggerLogoutAccountComponent implements LogoutAccountComponent {

    /**
     * Returns whatever ApplicationComponent.tokenUtils() gives, asked again on every get call,
     * with no caching in this component.
     */
    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<IMNotifier> imNotifierProvider;

    private Provider<EventBus> eventBusProvider;

    private MembersInjector<LogoutAccountActivity> logoutAccountActivityInjector;

    private MembersInjector<LogoutReasonFragment> logoutReasonFragmentInjector;

    private Provider<Resources> resourcesProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<SelfInfoApi> selfInfoApiProvider;

    private MembersInjector<LogoutAccountFragment> logoutAccountFragmentInjector;

    /**
     * Raw-typed; within this component its only consumer is AuthRepo_Factory, which uses it as the
     * token service source.
     */
    private Provider tokenServiceProvider;

    private Provider<AuthRepo> authRepoProvider;

    private Provider<LogoutReasonPresenterImpl> logoutReasonPresenterImplProvider;

    /**
     * DoubleCheck creates the presenter on the first get and returns that same instance afterwards
     * for the life of this component.
     */
    private Provider<LogoutAccountPresenter> presenterProvider;

    /**
     * Reached only from Builder.build, after build has filled in default modules and checked that
     * the application component is set.
     */
    private DaggerLogoutAccountComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the field's current value, so every provider
     * must be assigned above the injector or factory that takes it. Moving eventBusProvider below
     * logoutAccountActivityInjector, for example, would pass null in.
     */
    private void initialize(final Builder builder) {

        this.userDataManagerProvider =
                new Factory<UserDataManager>() {
                    // The application component is read from the builder once, when this factory
                    // is made, so later changes to the builder do not reach it.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public UserDataManager get() {
                        // If the application component returns null, checkNotNull throws
                        // NullPointerException with this message rather than letting null reach an
                        // injected field.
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

        this.logoutAccountActivityInjector =
                LogoutAccountActivity_MembersInjector.create(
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

        // Depends on eventBusProvider and resourcesProvider, both of which must already be
        // assigned above this line.
        this.logoutReasonFragmentInjector =
                LogoutReasonFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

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

        // The module comes from the builder, and build supplies a default when none was set, so it
        // is non-null here.
        this.selfInfoApiProvider =
                UserInfoModule_ProvideSelfInfoApiFactory.create(
                        builder.userInfoModule, retrofitProvider);

        this.logoutAccountFragmentInjector =
                LogoutAccountFragment_MembersInjector.create(
                        eventBusProvider, resourcesProvider, selfInfoApiProvider);

        // Shares retrofitProvider with the self-info API factory above, so both APIs are built
        // from the application component's Retrofit.
        this.tokenServiceProvider =
                TokenApiModule_ProvideTokenServiceFactory.create(builder.tokenApiModule, retrofitProvider);

        // authRepoProvider is not wrapped in DoubleCheck here, so it is only reused through the
        // scoped presenter providers below.
        this.authRepoProvider = AuthRepo_Factory.create(tokenServiceProvider);

        // The presenter implementation shares eventBusProvider and userDataManagerProvider with the
        // activity injector.
        this.logoutReasonPresenterImplProvider =
                DoubleCheck.provider(
                        LogoutReasonPresenterImpl_Factory.create(
                                MembersInjectors.<LogoutReasonPresenterImpl>noOp(), eventBusProvider, authRepoProvider, userDataManagerProvider));

        // Scoped on top of an already scoped implementation provider, so the module's
        // providePresenter runs at most once per component, and later gets return the cached
        // result.
        this.presenterProvider =
                DoubleCheck.provider(
                        ProvidePresenterFactory.create(builder.logoutAccountModule, logoutReasonPresenterImplProvider));
    }

    /**
     * Must run before the activity reads its injected fields; the injected values come from the
     * providers built in initialize.
     */
    @Override
    public void inject(LogoutAccountActivity activity) {
        logoutAccountActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LogoutReasonFragment fragment) {
        logoutReasonFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LogoutAccountFragment fragment) {
        logoutAccountFragmentInjector.injectMembers(fragment);
    }

    /**
     * The first call creates LogoutReasonPresenterImpl together with its AuthRepo. Later calls
     * return the cached object, so every caller of this on one component shares one presenter.
     */
    @Override
    public LogoutAccountPresenter getPresenter() {
        return presenterProvider.get();
    }

    /**
     * The three modules are optional and default to new instances in build; the application
     * component is mandatory.
     */
    public static final class Builder {
        private LogoutAccountModule logoutAccountModule;

        private TokenApiModule tokenApiModule;

        private UserInfoModule userInfoModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Example: builder().applicationComponent(app).build() yields a component using fresh
         * UserInfoModule, TokenApiModule and LogoutAccountModule instances. Omitting
         * applicationComponent throws IllegalStateException naming that class.
         */
        public LogoutAccountComponent build() {
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (tokenApiModule == null) {
                this.tokenApiModule = new TokenApiModule();
            }
            if (logoutAccountModule == null) {
                this.logoutAccountModule = new LogoutAccountModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLogoutAccountComponent(this);
        }

        /**
         * Null is rejected with NullPointerException at set time, so build's default applies only
         * when this setter was never called.
         */
        public Builder logoutAccountModule(LogoutAccountModule logoutAccountModule) {
            this.logoutAccountModule = Preconditions.checkNotNull(logoutAccountModule);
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

        /**
         * The only required input; every app-wide factory in initialize reads from it.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
