/*
 * Wires the incoming-call screen. initialize builds every provider once, either by adapting an
 * ApplicationComponent method or by creating module factories from other providers; the inject and
 * getPresenter methods only read those providers. Values taken from ApplicationComponent are
 * fetched again on each get and must not be null. The two presenter providers are wrapped in
 * DoubleCheck, so one component returns the same CallPresenter each time, while the activity and
 * fragment injectors draw from unscoped providers. The Builder must receive an
 * ApplicationComponent; the three modules default to new instances.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming.di;

import android.content.res.Resources;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import com.google.gson.Gson;
import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.call.PayCallModule;
import com.dalvebex.model.call.PayCallModule_ProvidePayCallApiFactory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingFragment;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingPresenter;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingPresenterFactory;
import com.dalvebex.tongzhuogame.ui.call_incoming.mvp.CallPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Obtain an instance through builder(). The constructor is private and only reached from
 * Builder.build.
 */
public final class DaggerCallIncomingComponent implements CallIncomingComponent {
    /**
     * Each provider field is set once in initialize and only read afterwards.
     */
    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<IMNotifier> imNotifierProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<UserInfoApi> userInfoApiProvider;

    private Provider<ImConversationApi> imConversationApiProvider;

    private Provider<Resources> resourcesProvider;

    private MembersInjector<CallIncomingActivity> callIncomingActivityMembersInjector;

    private Provider<PayCallApi> payCallApiProvider;

    private MembersInjector<CallIncomingFragment> callIncomingFragmentMembersInjector;

    private Provider<CallIncomingPresenter> callIncomingPresenterProvider;

    private Provider<CallPresenter> callPresenterProvider;

    private DaggerCallIncomingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is built only from fields assigned above it. For example,
     * userInfoApiProvider needs retrofitProvider, and callPresenterProvider needs
     * callIncomingPresenterProvider. Moving a line earlier would hand null to a create method.
     */
    private void initialize(final Builder builder) {
        // Each anonymous Factory copies the ApplicationComponent into its own field and calls the
        // matching accessor on every get. Here the UserDataManager comes from tokenUtils.
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                // checkNotNull turns a null from the application graph into a NullPointerException
                // with this message, instead of letting null reach an injected field.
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
                // IMNotifier is read from imNotificationManager.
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
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // UserInfoApi is built by UserInfoModule from the shared Retrofit and is not cached here.
        this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                // The same imProvider accessor feeds both the activity injector and the presenter.
                return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The seven providers are passed in the order that CallActivityMembersInjector.create
        // declares them.
        this.callIncomingActivityMembersInjector = CallActivityMembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, userInfoApiProvider, imConversationApiProvider, resourcesProvider);
        this.payCallApiProvider = PayCallModule_ProvidePayCallApiFactory.create(builder.payCallModule, retrofitProvider);
        // The fragment also gets PayCallApi, built from the shared Retrofit.
        this.callIncomingFragmentMembersInjector = CallFragmentMembersInjector.create(eventBusProvider, resourcesProvider, gsonProvider, userInfoApiProvider, payCallApiProvider);
        // DoubleCheck caches the first presenter built. MembersInjectors.noOp means the presenter
        // gets no field injection after construction.
        this.callIncomingPresenterProvider = DoubleCheck.provider(CallIncomingPresenterFactory.create(MembersInjectors.noOp(), eventBusProvider, imConversationApiProvider, resourcesProvider));
        // A second DoubleCheck keeps the module method from running more than once per component,
        // so getPresenter returns the same instance each time.
        this.callPresenterProvider = DoubleCheck.provider(CallIncomingModule_ProvidePresenterFactory.create(builder.callIncomingModule, callIncomingPresenterProvider));
    }

    @Override
    public void injectActivity(CallIncomingActivity activity) {
        callIncomingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectFragment(CallIncomingFragment fragment) {
        callIncomingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public CallPresenter getPresenter() {
        return callPresenterProvider.get();
    }

    /**
     * Collects the modules and the parent component; each setter rejects null through
     * checkNotNull.
     */
    public static final class Builder {
        private CallIncomingModule callIncomingModule;

        private PayCallModule payCallModule;

        private UserInfoModule userInfoModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Missing modules are replaced by default instances. A missing ApplicationComponent throws
         * IllegalStateException naming the class, since every adapted provider reads from it.
         */
        public CallIncomingComponent build() {
            if (callIncomingModule == null) {
                this.callIncomingModule = new CallIncomingModule();
            }
            if (payCallModule == null) {
                this.payCallModule = new PayCallModule();
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCallIncomingComponent(this);
        }

        public Builder callIncomingModule(CallIncomingModule callIncomingModule) {
            this.callIncomingModule = Preconditions.checkNotNull(callIncomingModule);
            return this;
        }

        public Builder payCallModule(PayCallModule payCallModule) {
            this.payCallModule = Preconditions.checkNotNull(payCallModule);
            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
