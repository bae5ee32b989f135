/*
 * Implements the notification component by wiring a graph of Providers once, in initialize. Shared
 * objects are pulled from the ApplicationComponent through small anonymous Factory wrappers: the
 * database, Retrofit, Gson, EventBus, the IM conversation API, the user data manager and the IM
 * notifier. Module and repository factories are then layered over those wrappers to produce APIs,
 * database accessors and repositories. Three MembersInjectors sit at the end of the graph, and
 * each inject method only delegates to one of them. Instances come only from the Builder, which
 * supplies default modules and requires an application component.
 */
package com.dalvebex.tongzhuogame.ui.notify.di;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule_ProvideThirdPartyApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo_Factory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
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
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyActivity;
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyFragment;
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.notify.TopNotifyWithIconFragment;
import com.dalvebex.tongzhuogame.ui.notify.TopNotifyWithIconFragment_MembersInjector;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerBigTopNotifyComponent implements BigTopNotifyComponent {
    private Provider<ImConversationApi> imConversationApiProvider;

    private Provider<BriteDatabase> briteDatabaseProvider;

    /**
     * Held as a raw Provider, so the element type of what it yields is not checked here; the same
     * holds for the other untyped provider fields below.
     */
    private Provider gameDbAccessorProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<GameApi> gameApiProvider;

    private Provider<GameInfoRepo> gameInfoRepoProvider;

    private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<GroupApi> groupApiProvider;

    private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

    private Provider<GroupRepo> groupRepoProvider;

    private Provider<UserInfoApi> userInfoApiProvider;

    private Provider selfApiProvider;

    private Provider userExtraDbAccessorProvider;

    private Provider userDbAccessorProvider;

    private Provider friendDbAccessorProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider<DeepLinkRouter> deepLinkRouterProvider;

    /**
     * These injectors and the provider fields are assigned once in initialize and never
     * reassigned, so every inject call reuses the same wiring.
     */
    private MembersInjector<BigTopNotifyFragment> bigTopNotifyFragmentInjector;
    private Provider<UserDataManager> userDataManagerProvider;
    private Provider<IMNotifier> imNotifierProvider;
    private MembersInjector<BigTopNotifyActivity> bigTopNotifyActivityInjector;

    private MembersInjector<TopNotifyWithIconFragment> topNotifyWithIconFragmentInjector;

    /**
     * The only constructor is private, so construction always goes through Builder.build, which
     * has already filled in every module field that initialize reads.
     */
    private DaggerBigTopNotifyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory's create call receives the current value of the provider
     * fields it depends on. If a line moved above the assignment it reads, the dependent factory
     * would be handed null. For example, gameDbAccessorProvider needs briteDatabaseProvider, and
     * the fragment injector needs deepLinkRouterProvider.
     */
    private void initialize(final Builder builder) {
        // The wrapper calls the application component on every get rather than once here.
        // checkNotNull turns a null return into a NullPointerException carrying the message shown.
        this.imConversationApiProvider = new Factory<ImConversationApi>() {
            // Copied from the builder when this wrapper is created, so later setter calls on the
            // same Builder do not change what it reads.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(
                        applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(
                        applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // One briteDatabaseProvider feeds every database accessor in this graph: game, group,
        // friend, user-extra and user.
        this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // builder.gameModule is never null here because build() creates a default module when none
        // was set; the same holds for the other three module fields.
        this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
        // The game repository combines the local accessor with the Retrofit-backed API.
        this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);
        this.thirdPartyGameApiProvider =
                ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
                        builder.thirdPartyGameModule, retrofitProvider);
        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(
                        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Gson comes from the application component; the same gsonProvider is also given to the
        // user accessor and the activity injector.
        this.thirdPartyGameRepoProvider =
                ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);
        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(
                        applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The group API and group accessor are wired first because the group repository takes
        // both.
        this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
        this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
        this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);
        this.userInfoApiProvider =
                UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
        // The friend and user-extra accessors are created before the user accessor, which takes
        // both of them.
        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
        this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
        this.userDbAccessorProvider = UserDbAccessor_Factory.create(
                briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
        // The self API is built from the same user-info module and Retrofit provider as the
        // user-info API.
        this.selfApiProvider =
                UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
        // The user repository receives the same friend and user-extra providers that were passed
        // to the user accessor.
        this.userRepoProvider =
                UserRepo_Factory.create(
                        userInfoApiProvider,
                        userDbAccessorProvider,
                        selfApiProvider,
                        friendDbAccessorProvider,
                        userExtraDbAccessorProvider);
        // RepoBundleFactory.create takes six providers and yields the DeepLinkRouter provider, so
        // all six must already be assigned.
        this.deepLinkRouterProvider =
                RepoBundleFactory.create(
                        gameInfoRepoProvider,
                        thirdPartyGameRepoProvider,
                        eventBusProvider,
                        groupRepoProvider,
                        imConversationApiProvider,
                        userRepoProvider);
        // The large-notification fragment is the only target that receives the deep-link router.
        this.bigTopNotifyFragmentInjector =
                BigTopNotifyFragment_MembersInjector.create(
                        imConversationApiProvider,
                        gameInfoRepoProvider,
                        thirdPartyGameRepoProvider,
                        eventBusProvider,
                        deepLinkRouterProvider);
        // UserDataManager is exposed on the application component through its tokenUtils method.
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                return Preconditions.checkNotNull(
                        applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The IM notifier comes from the component's imNotificationManager method.
        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                return Preconditions.checkNotNull(
                        applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The activity gets the user data, Gson, notifier and event bus providers, and none of the
        // repositories.
        this.bigTopNotifyActivityInjector =
                BigTopNotifyActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
        // The icon fragment needs only the IM conversation API and the event bus.
        this.topNotifyWithIconFragmentInjector =
                TopNotifyWithIconFragment_MembersInjector.create(imConversationApiProvider, eventBusProvider);
    }

    /**
     * Each inject call only delegates, so injecting the same object twice assigns its fields again
     * from the providers.
     */
    @Override
    public void injectBigTopNotifyFragment(BigTopNotifyFragment bigTopNotifyFragment) {
        bigTopNotifyFragmentInjector.injectMembers(bigTopNotifyFragment);
    }

    @Override
    public void injectBigTopNotifyActivity(BigTopNotifyActivity bigTopNotifyActivity) {
        bigTopNotifyActivityInjector.injectMembers(bigTopNotifyActivity);
    }

    @Override
    public void injectTopNotifyWithIconFragment(TopNotifyWithIconFragment topNotifyWithIconFragment) {
        topNotifyWithIconFragmentInjector.injectMembers(topNotifyWithIconFragment);
    }

    /**
     * Collects the modules and the parent component before build; each setter returns the builder
     * so calls can be chained.
     */
    public static final class Builder {
        private GameModule gameModule;

        private ThirdPartyGameModule thirdPartyGameModule;

        private GroupModule groupModule;

        private UserInfoModule userInfoModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Example: builder().applicationComponent(app).build() gets four fresh no-arg modules.
         * Omitting applicationComponent throws IllegalStateException naming that class, because
         * the component cannot be built without it.
         */
        public BigTopNotifyComponent build() {
            if (gameModule == null) {
                this.gameModule = new GameModule();
            }
            if (thirdPartyGameModule == null) {
                this.thirdPartyGameModule = new ThirdPartyGameModule();
            }
            if (groupModule == null) {
                this.groupModule = new GroupModule();
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBigTopNotifyComponent(this);
        }

        /**
         * The argument is only null-checked and then dropped, since no provider in this component
         * draws on CommonApiModule.
         */
        @Deprecated
        public Builder setCommonApiModule(CommonApiModule commonApiModule) {
            Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        /**
         * Each setter rejects null with a NullPointerException from checkNotNull, and a second
         * call replaces the earlier module.
         */
        public Builder setThirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
            this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
            return this;
        }

        public Builder setGameModule(GameModule gameModule) {
            this.gameModule = Preconditions.checkNotNull(gameModule);
            return this;
        }

        public Builder setUserInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder setGroupModule(GroupModule groupModule) {
            this.groupModule = Preconditions.checkNotNull(groupModule);
            return this;
        }

        /**
         * Required: build() fails with IllegalStateException unless this has been called with a
         * non-null component.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
