/*
 * Builds the object graph for the discussion group detail screen. Builder collects five modules
 * and a required ApplicationComponent, and the private constructor then runs initialize once to
 * wire every Provider field from ApplicationComponent accessors, module factories and each other.
 * The inject methods hand an Activity, fragments or dialogs to their MembersInjector. The accessor
 * methods return presenters through DoubleCheck-wrapped providers, so each presenter is made at
 * most once per component instance. Application-level objects are fetched from
 * ApplicationComponent on each get and rejected if null.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.DiscussionGroupApiModule;
import com.dalvebex.model.discussion_group.DiscussionGroupApiModule_ProvideDiscussionGroupServiceFactory;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FollowRepo_Factory;
import com.dalvebex.model.user_info.FollowingDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFollowingApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardDialog;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.DiscussionPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.GroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.BlacklistPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RewardPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.MemberPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Implements every method of DiscussionGroupComponent. All state lives in the fields below, and it
 * is set only by initialize.
 */
public final class DaggerDiscussionGroupComponent implements DiscussionGroupComponent {
    /**
     * One injector per injectable screen type, used only by the matching inject method. The
     * private constructor fills these before any caller can reach them, so they are never null
     * once build returns.
     */
    private MembersInjector<DiscussionGroupDetailActivity> activityMembersInjector;
    private MembersInjector<DiscussionGroupDetailFragment> groupDetailFragmentMembersInjector;
    private MembersInjector<DiscussionDetailFragment> detailFragmentMembersInjector;
    private MembersInjector<DiscussionGroupMemberFragment> memberFragmentMembersInjector;
    private MembersInjector<DiscussionRewardDialog> rewardDialogMembersInjector;
    private MembersInjector<SameVoterFragment> sameVoterMembersInjector;
    private MembersInjector<DiscussionRewardMemberFragment> rewardMemberMembersInjector;
    private MembersInjector<AuthDialogFragment> authDialogMembersInjector;
    /**
     * Each of these application-level providers is an anonymous Factory that asks the
     * ApplicationComponent again on every get, so any caching is left to that component.
     */
    private Provider<UserDataManager> userDataManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<IMNotifier> imNotifierProvider;
    private Provider<EventBus> eventBusProvider;
    /**
     * Concrete presenter providers and their interface-typed counterparts. Both halves of each
     * pair are DoubleCheck-wrapped, so a presenter and its interface view come back as one object
     * per component.
     */
    private Provider<DiscussionGroupDetailPresenter> discussionGroupDetailPresenterProvider;
    private Provider<GroupPresenter> groupPresenterProvider;
    private Provider<DiscussionDetailPresenterImpl> discussionDetailPresenterImplProvider;
    private Provider<DiscussionPresenter> discussionPresenterProvider;
    private Provider<DiscussionGroupMemberPresenter> discussionGroupMemberPresenterProvider;
    private Provider<MemberPresenter> memberPresenterProvider;
    private Provider<SameVoterPresenter> sameVoterPresenterProvider;
    private Provider<BlacklistPresenter> blacklistPresenterProvider;
    private Provider<DiscussionRewardMemberPresenter> discussionRewardMemberPresenterProvider;
    private Provider<RewardPresenter> rewardPresenterProvider;
    private Provider<UserInfoApi> userInfoApiProvider;
    private Provider<BlacklistsApi> blacklistsApiProvider;
    private Provider<FollowRepo> followRepoProvider;
    private Provider<UserRepo> userRepoProvider;
    /**
     * Declared without type arguments, these are only passed on to other factories' create methods
     * and are never read here directly.
     */
    private Provider followingDbAccessorProvider;
    private Provider<ImConversationApi> imConversationApiProvider;
    private Provider<VipApi> vipApiProvider;
    private Provider<Context> contextProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider followingApiProvider;
    private Provider userDbAccessorProvider;
    private Provider<BriteDatabase> briteDatabaseProvider;
    private Provider friendDbAccessorProvider;
    private Provider userExtraDbAccessorProvider;
    private Provider<SelfInfoApi> selfInfoApiProvider;
    private Provider selfApiProvider;
    private Provider<DiscussionGroupApi> discussionGroupApiProvider;

    /**
     * The only way to start building, since the constructor is private, so every component passes
     * through Builder.build and its checks.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the same-voter presenter seen as BlacklistPresenter. Repeated calls on one component
     * give the same object because the provider is DoubleCheck-wrapped.
     */
    @Override
    public BlacklistPresenter list() {
        return blacklistPresenterProvider.get();
    }

    /**
     * The first call triggers creation of DiscussionDetailPresenterImpl and of its unscoped
     * dependencies, including the whole follow repository chain.
     */
    @Override
    public DiscussionPresenter adapter() {
        return discussionPresenterProvider.get();
    }

    /**
     * Returns the reward member presenter as RewardPresenter. It is created on the first call and
     * cached after that.
     */
    @Override
    public RewardPresenter router() {
        return rewardPresenterProvider.get();
    }

    /**
     * MemberPresenter is backed by DiscussionGroupMemberPresenter. That presenter's own provider
     * is scoped as well, so both paths yield one instance.
     */
    @Override
    public MemberPresenter view() {
        return memberPresenterProvider.get();
    }


    /**
     * Reached only from Builder.build, which has already defaulted the modules and checked
     * applicationComponent.
     */
    private DaggerDiscussionGroupComponent(Builder builder) {
        initialize(builder);
    }


    /**
     * Assigns every field exactly once, in dependency order. Each create call reads the provider
     * fields as they stand at that moment. If the retrofitProvider assignment moved below
     * discussionGroupApiProvider, the API factory would be handed null and would fail on first
     * get.
     */
    private void initialize(final Builder builder) {

        this.userDataManagerProvider = new Factory<UserDataManager>() {
            // The value is copied when the factory is built, so a later change to the Builder does
            // not reach it.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                // checkNotNull throws NullPointerException with this message when tokenUtils()
                // returns null. That happens on each get, not once at build time.
                return Preconditions.checkNotNull(
                        applicationComponent.tokenUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(
                        applicationComponent.gson(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                return Preconditions.checkNotNull(
                        applicationComponent.imNotificationManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(
                        applicationComponent.eventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The Activity injector takes four application-level providers, and all four must be
        // assigned above this line.
        this.activityMembersInjector = DiscussionGroupDetailActivityMembersInjector
                .create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

        // Resources is assigned before the fragment injectors below, which each take it together
        // with eventBusProvider.
        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(
                        applicationComponent.resources(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.groupDetailFragmentMembersInjector = DiscussionGroupDetailFragmentMembersInjector
                .create(eventBusProvider, resourcesProvider);

        this.detailFragmentMembersInjector = DiscussionDetailFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        this.memberFragmentMembersInjector = DiscussionGroupMemberFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

        // Shared by every API factory below: the discussion group, self info, user info,
        // blacklists, following, self and VIP services are all created from this one Retrofit
        // provider.
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        applicationComponent.retrofit(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Not scoped here. It feeds the reward dialog and every presenter factory in this method.
        this.discussionGroupApiProvider = DiscussionGroupApiModule_ProvideDiscussionGroupServiceFactory
                .create(builder.discussionGroupApiModule, retrofitProvider);

        this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory
                .create(builder.userInfoModule, retrofitProvider);

        this.imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(
                        applicationComponent.imProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The reward dialog is injected with raw API providers rather than a presenter.
        this.rewardDialogMembersInjector = DiscussionRewardDialogMembersInjector
                .create(discussionGroupApiProvider, selfInfoApiProvider, imConversationApiProvider);

        this.sameVoterMembersInjector = SameVoterFragmentMembersInjector.create(eventBusProvider);

        this.rewardMemberMembersInjector = DiscussionRewardMemberFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

        this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        // The auth dialog needs only userInfoApiProvider, which is why that provider is assigned
        // on the line just above.
        this.authDialogMembersInjector = AuthDialogFragmentMembersInjector.create(userInfoApiProvider);

        // MembersInjectors.noOp() means the presenter gets no field injection after construction.
        // Its dependencies come only through the factory's other arguments.
        this.discussionGroupDetailPresenterProvider = DoubleCheck.provider(DiscussionGroupDetailPresenter_Factory
                .create(MembersInjectors.noOp(), eventBusProvider, discussionGroupApiProvider));

        // The binding is wrapped in DoubleCheck too, so GroupPresenter resolves to the same
        // object as discussionGroupDetailPresenterProvider.
        this.groupPresenterProvider = DoubleCheck.provider(ProvideControllerBindingFactory
                .create(builder.discussionGroupModule, discussionGroupDetailPresenterProvider));

        this.blacklistsApiProvider = BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);

        this.followingApiProvider = UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);

        // BriteDatabase is shared by the four database accessor factories that follow.
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(
                        applicationComponent.briteDatabase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);

        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

        this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

        // The user accessor depends on the friend and user-extra accessors and on Gson, so all
        // three must already be assigned.
        this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

        this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

        // UserRepo is built from the user info and self APIs and the local accessors. FollowRepo
        // below takes this provider in turn, so this assignment must come first.
        this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider,
                friendDbAccessorProvider, userExtraDbAccessorProvider);

        this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

        // This is the last link of the repository chain. DiscussionDetailPresenterImpl is the only
        // presenter here that takes it, along with the blacklist and IM conversation APIs and the
        // Context.
        this.followRepoProvider = FollowRepo_Factory.create(followingApiProvider, followingDbAccessorProvider, userDbAccessorProvider,
                userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        applicationComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The member adapter is single per component, so DiscussionPresenter and anything else asking
        // for DiscussionDetailPresenterImpl share one adapter.
        this.discussionDetailPresenterImplProvider = DoubleCheck.provider(DiscussionDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), eventBusProvider,
                discussionGroupApiProvider, blacklistsApiProvider, imConversationApiProvider,
                followRepoProvider, contextProvider));

        // adapter() returns this same scoped DiscussionDetailPresenterImpl, seen through its DiscussionPresenter
        // interface.
        this.discussionPresenterProvider = DoubleCheck.provider(ProvideAdapterBindingFactory
                .create(builder.discussionGroupModule, discussionDetailPresenterImplProvider));

        // Same pattern as the detail presenter pair: the concrete presenter is scoped first, then
        // the interface binding is scoped over it.
        this.discussionGroupMemberPresenterProvider = DoubleCheck.provider(DiscussionGroupMemberPresenter_Factory
                .create(MembersInjectors.noOp(), eventBusProvider, discussionGroupApiProvider));

        this.memberPresenterProvider = DoubleCheck.provider(ProvideViewBindingFactory
                .create(builder.discussionGroupModule, discussionGroupMemberPresenterProvider));

        // SameVoterPresenter backs the BlacklistPresenter binding on the next statement, which
        // goes through DetailPresenterFactory rather than one of the binding factories in this
        // package.
        this.sameVoterPresenterProvider = DoubleCheck.provider(SameVoterPresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider,
                discussionGroupApiProvider));

        this.blacklistPresenterProvider = DoubleCheck.provider(DetailPresenterFactory
                .create(builder.discussionGroupModule, sameVoterPresenterProvider));

        // The reward member presenter is scoped here and then exposed through the RewardPresenter
        // binding below.
        this.discussionRewardMemberPresenterProvider = DoubleCheck.provider(DiscussionRewardMemberPresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider
                , discussionGroupApiProvider));

        this.rewardPresenterProvider = DoubleCheck.provider(ProvideRouterBindingFactory
                .create(builder.discussionGroupModule, discussionRewardMemberPresenterProvider));
    }

    /**
     * Fills the Activity's injected fields in place. Those fields stay unset until the caller
     * makes this call.
     */
    @Override
    public void injectActivity(DiscussionGroupDetailActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectGroupDetailFragment(DiscussionGroupDetailFragment fragment) {
        groupDetailFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectDetailFragment(DiscussionDetailFragment fragment) {
        detailFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectMemberFragment(DiscussionGroupMemberFragment fragment) {
        memberFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectRewardDialog(DiscussionRewardDialog dialog) {
        rewardDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void injectSameVoterFragment(SameVoterFragment fragment) {
        sameVoterMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectRewardMemberFragment(DiscussionRewardMemberFragment fragment) {
        rewardMemberMembersInjector.injectMembers(fragment);
    }

    /**
     * The auth dialog comes from another screen package, but it can be injected here and draws
     * only on the user info API.
     */
    @Override
    public void injectAuthDialog(AuthDialogFragment fragment) {
        authDialogMembersInjector.injectMembers(fragment);
    }

    /**
     * Returns the detail presenter through GroupPresenter. Both providers are DoubleCheck-wrapped,
     * so every call on one component gives the same object.
     */
    @Override
    public GroupPresenter controller() {
        return groupPresenterProvider.get();
    }

    /**
     * Each setter rejects null at once, so a null argument fails at the call rather than in build.
     */
    public static final class Builder {
        private DiscussionGroupApiModule discussionGroupApiModule;
        private UserInfoModule userInfoModule;
        private DiscussionGroupModule discussionGroupModule;
        private BlacklistsApiModule blacklistsApiModule;
        private VipApiModule vipApiModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Any module left unset gets a default from its no-arg constructor. For example,
         * builder().applicationComponent(app).build() gets fresh instances of all five modules.
         */
        public DiscussionGroupComponent build() {
            if (discussionGroupApiModule == null) {
                this.discussionGroupApiModule = new DiscussionGroupApiModule();
            }


            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }


            if (discussionGroupModule == null) {
                this.discussionGroupModule = new DiscussionGroupModule();
            }


            if (blacklistsApiModule == null) {
                this.blacklistsApiModule = new BlacklistsApiModule();
            }

            if (vipApiModule == null) {
                this.vipApiModule = new VipApiModule();
            }


            // The parent component has no default, so this is the only case in which build throws.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDiscussionGroupComponent(this);
        }

        public Builder discussionGroupModule(DiscussionGroupModule discussionGroupModule) {
            this.discussionGroupModule = Preconditions.checkNotNull(discussionGroupModule);
            return this;
        }

        public Builder discussionGroupApiModule(DiscussionGroupApiModule discussionGroupApiModule) {
            this.discussionGroupApiModule = Preconditions.checkNotNull(discussionGroupApiModule);
            return this;
        }

        /**
         * Null-checks the module but stores nothing, and no provider in this component draws on
         * it.
         */
        @Deprecated
        public Builder commonApiModule(CommonApiModule commonApiModule) {
            Preconditions.checkNotNull(commonApiModule);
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

        public Builder vipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        /**
         * Required: build throws IllegalStateException if this setter was never called.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
