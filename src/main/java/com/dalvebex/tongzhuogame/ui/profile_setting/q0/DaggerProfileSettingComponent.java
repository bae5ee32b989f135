/*
 * Implements ProfileSettingComponent by wiring a graph of providers once, in initialize, from a
 * Builder that holds module instances and a required ApplicationComponent. Objects owned by the
 * ApplicationComponent, such as Context, EventBus, Retrofit, Resources, the database and the IM
 * API, are read through anonymous Factory classes that call the ApplicationComponent on each get()
 * and reject null. Retrofit-backed APIs come from module factories, and the database accessors and
 * repositories are built on top of them. Both presenters and both presenter contracts are wrapped
 * in DoubleCheck, so each component instance hands out one of each. The inject methods delegate to
 * per-class MembersInjectors.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.q0;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FollowRepo_Factory;
import com.dalvebex.model.user_info.FollowingDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFollowingApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkFragment;
import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkPresenter;
import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingActivity;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.EditRemarkPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.ProfileSettingPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingFragment;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingPresenter;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingPresenter_Factory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerProfileSettingComponent implements ProfileSettingComponent {
    private Provider<Context> contextProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<SelfInfoApi> selfInfoApiProvider;

    private Provider<BlacklistsApi> blacklistsApiProvider;

    private MembersInjector<ProfileSettingFragment> profileSettingFragmentInjector;

    private Provider<Resources> resourcesProvider;

    private Provider<ProfileSettingPresenter> profileSettingPresenterProvider;

    private Provider<ProfileSettingPresenterContract> presenterContractProvider;

    private MembersInjector<ProfileSettingActivity> profileSettingActivityInjector;

    private Provider<Gson> gsonProvider;


    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<IMNotifier> imNotifierProvider;


    private Provider<BriteDatabase> briteDatabaseProvider;

    private Provider friendDbAccessorProvider;

    private Provider userExtraDbAccessorProvider;

    private Provider userDbAccessorProvider;

    private Provider<VipApi> vipApiProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider<FriendRepo> friendRepoProvider;

    private Provider friendInfoApiProvider;

    private Provider<EditRemarkPresenter> editRemarkPresenterProvider;

    private Provider<EditRemarkPresenterContract> editRemarkPresenterContractProvider;

    private Provider<ImConversationApi> imConversationApiProvider;

    private MembersInjector<EditRemarkFragment> editRemarkFragmentInjector;

    private Provider<FollowRepo> followRepoProvider;

    private Provider followingApiProvider;

    private Provider<UserInfoApi> userInfoApiProvider;

    private Provider selfApiProvider;

    private Provider followingDbAccessorProvider;

    /**
     * The constructor is private, so the Builder is the only way to get a component.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ProfileSettingPresenterContract getPresenter() {
        return presenterContractProvider.get();
    }

    private DaggerProfileSettingComponent(Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.userDataManagerProvider = new Factory<UserDataManager>() {
            // Copies the builder's ApplicationComponent when the factory is created. Later changes
            // to the builder therefore do not affect this component, while get() still calls
            // through to the ApplicationComponent every time.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                // Preconditions.checkNotNull throws a NullPointerException with this message if
                // tokenUtils() returns null. The other anonymous factories below follow the same
                // pattern.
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

        // The four providers are passed in the order of the activity injector's create parameters:
        // UserDataManager, Gson, IMNotifier, EventBus.
        this.profileSettingActivityInjector = ProfileSettingActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The settings fragment and the remark fragment share the same EventBus and Resources
        // providers.
        this.profileSettingFragmentInjector = ProfileSettingFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        this.editRemarkFragmentInjector = EditRemarkFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Module factories receive the module instances that build() guarantees are non-null,
        // together with the shared Retrofit provider.
        this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

        this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.blacklistsApiProvider = BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);

        this.imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

        this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

        // The user accessor depends on the friend and user-extra accessors, which is why those two
        // are created just above it.
        this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

        this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);

        this.followingApiProvider = UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

        // None of the repository providers is wrapped in DoubleCheck here. Whether get() reuses an
        // object is therefore left to each repository factory.
        this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider,
                friendDbAccessorProvider, userExtraDbAccessorProvider);

        this.friendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        // FriendRepo and FollowRepo take the same user accessor, user-extra accessor, UserRepo and
        // VipApi providers, and differ in their API and their friend or following accessor.
        this.friendRepoProvider = FriendRepo_Factory.create(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

        this.followRepoProvider = FollowRepo_Factory.create(followingApiProvider, followingDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

        // DoubleCheck.provider keeps the first presenter built and returns it on later calls. The
        // noOp members injector means no fields are injected after the constructor.
        this.profileSettingPresenterProvider = DoubleCheck.provider(ProfileSettingPresenter_Factory.create(MembersInjectors.noOp(),
                contextProvider,
                eventBusProvider,
                selfInfoApiProvider,
                friendRepoProvider,
                blacklistsApiProvider,
                imConversationApiProvider,
                followRepoProvider));

        // The module method returns its argument unchanged, so the contract is the same object as
        // the cached ProfileSettingPresenter.
        this.presenterContractProvider = DoubleCheck.provider(ProfileSettingViewModule_ProvideProfileSettingPresenterFactory.create(builder.profileSettingViewModule, profileSettingPresenterProvider));

        // The remark presenter needs only the EventBus and UserRepo providers, and it is cached
        // the same way as the settings presenter.
        this.editRemarkPresenterProvider = DoubleCheck.provider(EditRemarkPresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider, userRepoProvider));

        this.editRemarkPresenterContractProvider = DoubleCheck.provider(EditRemarkModule_ProvideRemarkPresenterFactory.create(builder.editRemarkModule, editRemarkPresenterProvider));
    }

    @Override
    public void injectProfileSettingActivity(ProfileSettingActivity profileSettingActivity) {
        // Fills the activity's fields from the providers chosen in initialize. The other inject
        // methods work the same way for the two fragments.
        profileSettingActivityInjector.injectMembers(profileSettingActivity);
    }

    @Override
    public void injectProfileSettingFragment(ProfileSettingFragment profileSettingFragment) {
        profileSettingFragmentInjector.injectMembers(profileSettingFragment);
    }

    @Override
    public void injectEditRemarkFragment(EditRemarkFragment editRemarkFragment) {
        editRemarkFragmentInjector.injectMembers(editRemarkFragment);
    }

    @Override
    public EditRemarkPresenterContract getRemarkPresenter() {
        return editRemarkPresenterContractProvider.get();
    }

    /**
     * Collects the module instances and the ApplicationComponent. Every setter rejects null
     * through checkNotNull and returns the builder, so calls can be chained.
     */
    public static final class Builder {
        private UserInfoModule userInfoModule;

        private ProfileSettingViewModule profileSettingViewModule;

        private BlacklistsApiModule blacklistsApiModule;

        private EditRemarkModule editRemarkModule;

        private VipApiModule vipApiModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Modules left unset receive new default instances. The ApplicationComponent has no
         * default, so leaving it unset throws an IllegalStateException before any wiring happens.
         */
        public ProfileSettingComponent build() {
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }

            if (vipApiModule == null) {
                this.vipApiModule = new VipApiModule();
            }

            if (blacklistsApiModule == null) {
                this.blacklistsApiModule = new BlacklistsApiModule();
            }

            if (profileSettingViewModule == null) {
                this.profileSettingViewModule = new ProfileSettingViewModule();
            }

            if (editRemarkModule == null) {
                this.editRemarkModule = new EditRemarkModule();
            }

            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The builder itself is passed in, and initialize reads its fields once.
            return new DaggerProfileSettingComponent(this);
        }

        public Builder editRemarkModule(EditRemarkModule editRemarkModule) {
            this.editRemarkModule = Preconditions.checkNotNull(editRemarkModule);
            return this;
        }

        public Builder profileSettingViewModule(ProfileSettingViewModule profileSettingViewModule) {
            this.profileSettingViewModule = Preconditions.checkNotNull(profileSettingViewModule);
            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
            this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
            return this;
        }

        /**
         * The module instance is only checked for null, it is not used by this component.
         */
        @Deprecated
        public Builder commonApiModule(CommonApiModule commonApiModule) {
            Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        public Builder vipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        /**
         * Required: build() fails without it, because every provider for an ApplicationComponent
         * object reads from it.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
