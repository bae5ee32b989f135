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

/**
 * Dagger component for the relationship screens, built only through Builder. Each field below is
 * wired once in initialize and never reassigned, so every provider is fixed for the life of this
 * component.
 */
public final class RelationshipComponentImpl implements RelationshipComponent {
    private Provider<UserDataManager> tokenUtils;

    private Provider<Gson> gson;

    private Provider<IMNotifier> imNotificationManager;

    private Provider<EventBus> eventBus;

    private MembersInjector<RelationshipActivity> relationshipActivityInjector;

    private Provider<Resources> resources;

    private MembersInjector<RelationshipFragment> relationshipFragmentInjector;

    private MembersInjector<FriendFragment> friendFragmentInjector;

    private MembersInjector<FollowingFragment> followingFragmentInjector;

    private MembersInjector<FollowerFragment> followerFragmentInjector;

    private Provider<RelationshipPresenter> searchPresenterProvider;

    private Provider<RelationshipContract.Presenter> searchPresenter;

    private Provider<Retrofit> retrofit;

    private Provider friendInfoApi;

    private Provider<BriteDatabase> briteDatabase;

    private Provider friendDbAccessor;

    private Provider userExtraDbAccessor;

    private Provider userDbAccessor;

    private Provider<UserInfoApi> userInfoApi;

    private Provider selfApi;

    private Provider<UserRepo> userRepo;

    private Provider<VipApi> vipApi;

    private Provider<FriendRepo> friendRepo;

    private Provider followingApi;

    private Provider followingDbAccessor;

    private Provider<FollowRepo> followRepo;

    private Provider<ChallengeApi> challengeApi;

    private Provider<ImConversationApi> imProvider;

    private Provider<FriendPresenter> relationshipPresenterProvider;

    private Provider<FriendContract.RelationshipHelper> friendPresenterProvider;

    private Provider<FollowerPresenter> friendPresenterModelProvider;

    private Provider<FollowerContract.FollowerPresenterContract> followerPresenterProvider;

    private Provider<FollowingPresenter> followingPresenterProvider;

    private Provider<FollowingContract.Presenter> followingPresenterModelProvider;

    /**
     * Order matters: each provider must be assigned before any later provider that takes it as an
     * argument. Create calls capture the field value at that moment, so moving a line above its
     * dependencies passes null in.
     */
    private void initialize(final Builder builder) {
        // Each adapter reads from the parent component on every get(), so these values are never
        // cached here; any reuse comes from the parent's own scoping.
        this.tokenUtils = new Factory<UserDataManager>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                // Turns a null from the parent component into an immediate NullPointerException at
                // lookup time rather than a later failure inside an injected object.
                return Preconditions.checkNotNull(component.tokenUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gson = new Factory<Gson>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.imNotificationManager = new Factory<IMNotifier>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                return Preconditions.checkNotNull(component.imNotificationManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.eventBus = new Factory<EventBus>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The activity injector takes exactly these four providers in this order; it needs the
        // parent adapters above but none of the presenter providers.
        this.relationshipActivityInjector = RelationshipActivity_MembersInjector.create(tokenUtils, gson, imNotificationManager, eventBus);
        this.resources = new Factory<Resources>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(component.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.relationshipFragmentInjector = RelationshipFragment_MembersInjector.create(eventBus, resources);
        this.friendFragmentInjector = FriendFragment_MembersInjector.create(eventBus, resources);
        // The following and follower fragments get only the event bus, unlike the relationship and
        // friend fragments, which also take resources.
        this.followingFragmentInjector = FollowingFragment_MembersInjector.create(eventBus);
        this.followerFragmentInjector = FollowerPresenterFactory.create(eventBus);
        // DoubleCheck makes this provider return one shared RelationshipPresenter per component
        // instance, thread-safely, after the first get().
        this.searchPresenterProvider = DoubleCheck.provider(RelationshipPresenterFactory.create(MembersInjectors.noOp(), eventBus));
        // Wrapping the module binding in DoubleCheck as well matches the @PerActivity scope, so
        // searchPresenter() always hands back the same object.
        this.searchPresenter =
                DoubleCheck.provider(ProvideRelationshipPresenterFactory.create(builder.relationshipModule, searchPresenterProvider));
        this.retrofit = new Factory<Retrofit>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(component.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The API, accessor and repository providers from here down are unscoped, so each get()
        // builds a new instance; only the presenters are shared.
        this.friendInfoApi = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofit);
        this.briteDatabase = new Factory<BriteDatabase>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(component.briteDatabase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.friendDbAccessor = FriendDbAccessor_Factory.create(briteDatabase);
        this.userExtraDbAccessor = UserExtraDbAccessor_Factory.create(briteDatabase);
        // Needs friendDbAccessor and userExtraDbAccessor, so those two must be assigned on the
        // lines before it.
        this.userDbAccessor = UserDbAccessor_Factory.create(briteDatabase, friendDbAccessor, userExtraDbAccessor, gson);
        this.userInfoApi = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofit);
        this.selfApi = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofit);
        this.userRepo = UserRepo_Factory.create(userInfoApi, userDbAccessor, selfApi, friendDbAccessor, userExtraDbAccessor);
        this.vipApi = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofit);
        // FriendRepo and FollowRepo take the same shared inputs apart from their own API and
        // accessor. userRepo and vipApi must be ready before either of them.
        this.friendRepo = FriendRepo_Factory.create(friendInfoApi, friendDbAccessor, userDbAccessor, userExtraDbAccessor,
                userRepo, vipApi);
        this.followingApi = UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofit);
        this.followingDbAccessor = FollowingDbAccessor_Factory.create(briteDatabase);
        this.followRepo = FollowRepo_Factory.create(followingApi, followingDbAccessor, userDbAccessor, userExtraDbAccessor,
                userRepo, vipApi);
        this.challengeApi = ChallengeApiModule_ProvideChallengeServiceFactory.create(builder.challengeApiModule, retrofit);
        this.imProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent component = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(component.imProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This raw FriendPresenter factory is left unscoped; the single shared instance comes from
        // the DoubleCheck wrapper on the next binding.
        this.relationshipPresenterProvider = FriendPresenterFactory.create(MembersInjectors.noOp(), eventBus, friendRepo,
                followRepo, challengeApi, imProvider);
        this.friendPresenterProvider =
                DoubleCheck.provider(ProvideFriendPresenterFactory.create(builder.relationshipModule, relationshipPresenterProvider));
        // Unlike FriendPresenter, the follower and following presenters are scoped twice: once at
        // the concrete type and once at the contract type. Both layers give the same instance.
        this.friendPresenterModelProvider = DoubleCheck.provider(FollowerPresenterFactory2.create(MembersInjectors.noOp(), eventBus,
                followRepo, friendRepo, challengeApi));
        this.followerPresenterProvider =
                DoubleCheck.provider(ProvideFollowerPresenterFactory.create(builder.relationshipModule, friendPresenterModelProvider));
        this.followingPresenterProvider = DoubleCheck.provider(FollowingPresenterFactory.create(MembersInjectors.noOp(), eventBus,
                followRepo, friendRepo, challengeApi, imProvider));
        this.followingPresenterModelProvider =
                DoubleCheck.provider(ProvideFollowingPresenterFactory.create(builder.relationshipModule, followingPresenterProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public FriendContract.RelationshipHelper friendPresenter() {
        return friendPresenterProvider.get();
    }

    @Override
    public FollowingContract.Presenter followingPresenter() {
        return followingPresenterModelProvider.get();
    }

    @Override
    public FollowerContract.FollowerPresenterContract followerPresenter() {
        return followerPresenterProvider.get();
    }

    /**
     * Private so that instances come only from Builder.build(), which fills in any modules that
     * were left unset.
     */
    private RelationshipComponentImpl(Builder builder) {
        initialize(builder);
    }

    @Override
    public void injectRelationshipActivity(RelationshipActivity relationshipActivity) {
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
        return searchPresenter.get();
    }

    public static final class Builder {
        private RelationshipModule relationshipModule;

        private UserInfoModule userInfoModule;

        private VipApiModule vipApiModule;

        private ChallengeApiModule challengeApiModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * The four modules are created with their no-argument constructors when not supplied. The
         * parent component has no default, so build() fails fast with IllegalStateException if it
         * was never set.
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

        /**
         * Each setter rejects null at once, so build() never has to tell a deliberate null apart
         * from an unset module.
         */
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
