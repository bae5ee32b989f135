/*
 * Builds and holds the object graph that RelationshipComponent promises. Builder collects the four
 * modules and the required ApplicationComponent, and build() fills in default modules and passes
 * itself to the constructor. The constructor's initialize() wires every provider once. Small
 * bridge factories read shared objects such as the event bus, Gson, Retrofit, the database,
 * resources and IM services from ApplicationComponent on each get(). Database accessors and API
 * factories feed the user, friend and follow repositories, which in turn feed the presenters.
 * Contract-typed presenter providers are wrapped in DoubleCheck, so each accessor returns one
 * instance per component, while the inject methods delegate to per-class members injectors.
 */
package com.dalvebex.tongzhuogame.ui.relationship.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule_ProvideChallengeServiceFactory;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FollowRepo_Factory;
import com.dalvebex.model.user_info.FollowingDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFollowingApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.relationship.FollowerFragment;
import com.dalvebex.tongzhuogame.ui.relationship.FollowerPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.FollowerPresenterFactory;
import com.dalvebex.tongzhuogame.ui.relationship.FollowerPresenterFactory2;
import com.dalvebex.tongzhuogame.ui.relationship.FollowingFragment;
import com.dalvebex.tongzhuogame.ui.relationship.FollowingFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.relationship.FollowingPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.FollowingPresenterFactory;
import com.dalvebex.tongzhuogame.ui.relationship.FriendFragment;
import com.dalvebex.tongzhuogame.ui.relationship.FriendFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.relationship.FriendPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.FriendPresenterFactory;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivity;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipFragment;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipPresenterFactory;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowerContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowingContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.RelationshipContract;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class RelationshipComponentImpl implements RelationshipComponent {
    /**
     * Every provider and injector field below is assigned only in initialize(), which runs once
     * from the private constructor. None is read before construction finishes.
     */
    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<IMNotifier> imNotifierProvider;

    private Provider<EventBus> eventBusProvider;

    private MembersInjector<RelationshipActivity> relationshipActivityInjector;

    private Provider<Resources> resourcesProvider;

    private MembersInjector<RelationshipFragment> relationshipFragmentInjector;

    private MembersInjector<FriendFragment> friendFragmentInjector;

    private MembersInjector<FollowingFragment> followingFragmentInjector;

    private MembersInjector<FollowerFragment> followerFragmentInjector;

    private Provider<RelationshipPresenter> relationshipPresenterProvider;

    private Provider<RelationshipContract.Presenter> provideRelationshipPresenterProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * Declared as a raw Provider, so what get() yields is fixed by the factory assigned in
     * initialize(), not by this declaration. The same holds for the other untyped Provider fields.
     */
    private Provider friendInfoApi;

    private Provider<BriteDatabase> briteDatabaseProvider;

    private Provider friendDbAccessor;

    private Provider userExtraDbAccessor;

    private Provider userDbAccessor;

    private Provider<UserInfoApi> userInfoApiProvider;

    private Provider selfApi;

    private Provider<UserRepo> userRepoProvider;

    private Provider<VipApi> vipApiProvider;

    private Provider<FriendRepo> friendRepoProvider;

    private Provider followingApi;

    private Provider followingDbAccessor;

    private Provider<FollowRepo> followRepoProvider;

    private Provider<ChallengeApi> challengeApiProvider;

    private Provider<ImConversationApi> imConversationApiProvider;

    private Provider<FriendPresenter> friendPresenterProvider;

    private Provider<FriendContract.RelationshipHelper> provideFriendPresenterProvider;

    private Provider<FollowerPresenter> followerPresenterProvider;

    private Provider<FollowerContract.FollowerPresenterContract> provideFollowerPresenterProvider;

    private Provider<FollowingPresenter> followingPresenterProvider;

    private Provider<FollowingContract.Presenter> provideFollowingPresenterProvider;

    /**
     * Order matters here because each create call receives the provider objects themselves at the
     * moment it runs. A field must therefore be assigned before any line that passes it, or the
     * factory would hold null. For example, userDbAccessor needs friendDbAccessor and
     * userExtraDbAccessor, so those two are assigned just before it. The repositories come only
     * after all their API and accessor providers exist, and the presenters only after the
     * repositories.
     */
    private void initialize(final Builder builder) {
        // Each bridge copies builder.applicationComponent into its own field when it is created,
        // and calls the component method on every get(). Any caching is therefore up to
        // ApplicationComponent. A null result throws a NullPointerException with the message. The
        // UserDataManager comes from the component's tokenUtils() method.
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                return Preconditions.checkNotNull(component.tokenUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The IMNotifier is taken from the component's imNotificationManager() method.
        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                return Preconditions.checkNotNull(component.imNotificationManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The activity injector takes the user data manager, Gson, IM notifier and event bus
        // providers, so all four bridges must be assigned above this line.
        this.relationshipActivityInjector = RelationshipActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(component.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The relationship and friend fragments both receive the event bus and resources, while
        // the following fragment receives only the event bus.
        this.relationshipFragmentInjector = RelationshipFragment_MembersInjector.create(eventBusProvider, resourcesProvider);
        this.friendFragmentInjector = FriendFragment_MembersInjector.create(eventBusProvider, resourcesProvider);
        this.followingFragmentInjector = FollowingFragment_MembersInjector.create(eventBusProvider);
        // The follower fragment's injector comes from FollowerPresenterFactory.create and is given
        // only the event bus provider.
        this.followerFragmentInjector = FollowerPresenterFactory.create(eventBusProvider);
        // MembersInjectors.noOp() means no field injection runs on the presenter after it is
        // built, so everything it uses arrives through the factory arguments. DoubleCheck stores
        // the first instance built and returns it on every later get().
        this.relationshipPresenterProvider = DoubleCheck.provider(RelationshipPresenterFactory.create(MembersInjectors.noOp(), eventBusProvider));
        // The contract-typed provider is also wrapped in DoubleCheck, so searchPresenter() keeps
        // returning the object from its first call for the life of this component.
        this.provideRelationshipPresenterProvider =
                DoubleCheck.provider(ProvideRelationshipPresenterFactory.create(builder.relationshipModule, relationshipPresenterProvider));
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(component.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The API providers all share retrofitProvider. The user info ones also share
        // builder.userInfoModule, which build() guarantees is non-null.
        this.friendInfoApi = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(component.briteDatabase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The three database accessors all draw on the same briteDatabaseProvider. userDbAccessor
        // also takes the friend and extra accessors plus Gson.
        this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabaseProvider);
        this.userExtraDbAccessor = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
        this.userDbAccessor = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessor, userExtraDbAccessor, gsonProvider);
        this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
        // userRepoProvider is not wrapped in DoubleCheck here, so this component adds no caching
        // of its own to the repositories.
        this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessor, selfApi, friendDbAccessor, userExtraDbAccessor);
        this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
        // The friend and follow repositories take the same user accessor, extra accessor, user
        // repo and VIP providers. They differ in API (friend info vs following) and in database
        // accessor (friend vs following).
        this.friendRepoProvider = FriendRepo_Factory.create(friendInfoApi, friendDbAccessor, userDbAccessor, userExtraDbAccessor,
                userRepoProvider, vipApiProvider);
        this.followingApi = UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.followingDbAccessor = FollowingDbAccessor_Factory.create(briteDatabaseProvider);
        this.followRepoProvider = FollowRepo_Factory.create(followingApi, followingDbAccessor, userDbAccessor, userExtraDbAccessor,
                userRepoProvider, vipApiProvider);
        this.challengeApiProvider = ChallengeApiModule_ProvideChallengeServiceFactory.create(builder.challengeApiModule, retrofitProvider);
        // The IM conversation API comes from the component's imProvider() method.
        this.imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(component.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // friendPresenterProvider itself is not wrapped in DoubleCheck. The single instance that
        // friendPresenter() returns comes only from the DoubleCheck around the contract provider
        // below.
        this.friendPresenterProvider = FriendPresenterFactory.create(MembersInjectors.noOp(), eventBusProvider, friendRepoProvider,
                followRepoProvider, challengeApiProvider, imConversationApiProvider);
        this.provideFriendPresenterProvider =
                DoubleCheck.provider(ProvideFriendPresenterFactory.create(builder.relationshipModule, friendPresenterProvider));
        // Follower and following presenters take the follow repo before the friend repo, the
        // reverse of the friend presenter's order. Only the following presenter also receives the
        // IM conversation API.
        this.followerPresenterProvider = DoubleCheck.provider(FollowerPresenterFactory2.create(MembersInjectors.noOp(), eventBusProvider,
                followRepoProvider, friendRepoProvider, challengeApiProvider));
        this.provideFollowerPresenterProvider =
                DoubleCheck.provider(ProvideFollowerPresenterFactory.create(builder.relationshipModule, followerPresenterProvider));
        this.followingPresenterProvider = DoubleCheck.provider(FollowingPresenterFactory.create(MembersInjectors.noOp(), eventBusProvider,
                followRepoProvider, friendRepoProvider, challengeApiProvider, imConversationApiProvider));
        this.provideFollowingPresenterProvider =
                DoubleCheck.provider(ProvideFollowingPresenterFactory.create(builder.relationshipModule, followingPresenterProvider));
    }

    /**
     * Entry point for callers; applicationComponent must be set on the returned Builder before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call builds the presenter together with its repositories and API clients. Later
     * calls return that same cached instance.
     */
    @Override
    public FriendContract.RelationshipHelper friendPresenter() {
        return provideFriendPresenterProvider.get();
    }

    @Override
    public FollowingContract.Presenter followingPresenter() {
        return provideFollowingPresenterProvider.get();
    }

    @Override
    public FollowerContract.FollowerPresenterContract followerPresenter() {
        return provideFollowerPresenterProvider.get();
    }

    /**
     * Private, so instances only come from Builder.build(), after all four modules are non-null
     * and applicationComponent is set.
     */
    private RelationshipComponentImpl(Builder builder) {
        initialize(builder);
    }

    @Override
    public void injectRelationshipActivity(RelationshipActivity relationshipActivity) {
        // Fills the activity's fields from the user data manager, Gson, IM notifier and event bus
        // providers wired in initialize().
        relationshipActivityInjector.injectMembers(relationshipActivity);
    }

    @Override
    public void injectRelationshipFragment(RelationshipFragment relationshipFragment) {
        relationshipFragmentInjector.injectMembers(relationshipFragment);
    }

    @Override
    public void injectFriendFragment(FriendFragment friendFragment) {
        friendFragmentInjector.injectMembers(friendFragment);
    }

    @Override
    public void injectFollowingFragment(FollowingFragment followingFragment) {
        followingFragmentInjector.injectMembers(followingFragment);
    }

    @Override
    public void injectFollowerFragment(FollowerFragment followerFragment) {
        followerFragmentInjector.injectMembers(followerFragment);
    }

    @Override
    public RelationshipContract.Presenter searchPresenter() {
        return provideRelationshipPresenterProvider.get();
    }

    /**
     * Setters may be called in any order and more than once, and the last value wins. A null
     * argument fails at once with a NullPointerException rather than at build().
     */
    public static final class Builder {
        private RelationshipModule relationshipModule;

        private UserInfoModule userInfoModule;

        private VipApiModule vipApiModule;

        private ChallengeApiModule challengeApiModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * For example, builder().applicationComponent(app).build() creates four new default
         * modules and a component. Without applicationComponent it throws IllegalStateException
         * naming ApplicationComponent's canonical class. Because the defaults are assigned before
         * that check, a failed build still leaves them set on this builder.
         */
        public RelationshipComponent build() {
            if (relationshipModule == null) {
                this.relationshipModule = new RelationshipModule();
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
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new RelationshipComponentImpl(this);
        }

        public Builder relationshipModule(RelationshipModule relationshipModule) {
            this.relationshipModule = Preconditions.checkNotNull(relationshipModule);
            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder vipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        public Builder challengeApiModule(ChallengeApiModule challengeApiModule) {
            this.challengeApiModule = Preconditions.checkNotNull(challengeApiModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
