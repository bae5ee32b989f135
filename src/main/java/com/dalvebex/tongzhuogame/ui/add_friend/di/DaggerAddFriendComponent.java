/*
 * Builds the add-friend object graph. The Builder collects modules and the required
 * ApplicationComponent, and the constructor runs initialize() once to wire every Provider.
 * Application-wide objects (Retrofit, database, Gson, EventBus, Context) arrive through small
 * adapters. Module factories turn Retrofit into API services and the database into accessors,
 * which feed the repositories. The repositories then feed the four presenters. Each presenter
 * contract provider is wrapped in DoubleCheck, so one component hands out a single instance of
 * each presenter. The inject methods delegate to MembersInjectors that draw on the same providers.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule_ProvideChallengeServiceFactory;
import com.dalvebex.model.contact.ContactApi;
import com.dalvebex.model.contact.ContactApiModule;
import com.dalvebex.model.contact.ContactApiModule_ProvideContactDaoFactory;
import com.dalvebex.model.contact.ContactApiModule_ProvideContactServiceFactory;
import com.dalvebex.model.contact.ContactDao;
import com.dalvebex.model.contact.ContactDaoImpl;
import com.dalvebex.model.contact.ContactDaoImpl_Factory;
import com.dalvebex.model.contact.ContactRepo;
import com.dalvebex.model.contact.ContactRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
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
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivityInjector;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.add_friend.ContactsFriendsFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.ContactsFriendsFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.add_friend.ContactsFriendsPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.ContactsFriendsPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupPresenterFactory;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.AddFriendPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.ContactsFriendsPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.GroupPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.SearchFriendPresenterContract;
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

@SuppressWarnings("rawtypes")
public final class DaggerAddFriendComponent implements AddFriendComponent {
    /**
     * Presenter contract providers. initialize() wraps each in DoubleCheck, so the four provide
     * methods return the same instance on every call for the life of this component.
     */
    private Provider<ContactsFriendsPresenterContract> contactsFriendsPresenterContractProvider;
    private Provider<SearchFriendPresenterContract> searchFriendPresenterContractProvider;
    private Provider<GroupPresenterContract> groupPresenterProvider;
    private Provider<AddFriendPresenterContract> addFriendPresenterContractProvider;
    /**
     * Only these providers are kept as fields. The rest of the chain lives in locals of
     * initialize() and stays reachable through the providers that captured them.
     */
    private Provider<BriteDatabase> briteDatabaseProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<UserDataManager> userDataManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<IMNotifier> imNotifierProvider;
    private Provider<Context> contextProvider;
    private Provider<ContactDao> contactDaoProvider;
    private Provider<ChallengeApi> challengeApiProvider;
    /**
     * Injectors behind the five inject methods. All are assigned in initialize() during
     * construction, so none is null once a component exists.
     */
    private MembersInjector<AddFriendActivity> addFriendActivityInjector;
    private MembersInjector<AddFriendFragment> addFriendFragmentInjector;
    private MembersInjector<SearchFriendFragment> searchFriendFragmentInjector;
    private MembersInjector<SearchGroupFragment> searchGroupFragmentInjector;
    private MembersInjector<ContactsFriendsFragment> contactsFriendsFragmentInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already defaulted the
     * modules and checked the application component. Builder values are read during initialize(),
     * so setters called on the builder afterwards do not reach this component.
     */
    private DaggerAddFriendComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The returned Builder needs setApplicationComponent before build(). Every other setter is
     * optional.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call builds the SearchFriendPresenter with its repositories; later calls return
     * that same cached instance.
     */
    @Override
    public SearchFriendPresenterContract provideContactsPresenter() {
        return searchFriendPresenterContractProvider.get();
    }

    @Override
    public AddFriendPresenterContract provideFriendPresenter() {
        return addFriendPresenterContractProvider.get();
    }

    /**
     * Returns the cached SearchGroupPresenter, built on the first call.
     */
    @Override
    public GroupPresenterContract provideGroupPresenter() {
        return groupPresenterProvider.get();
    }

    /**
     * Returns the cached ContactsFriendsPresenter, built on the first call.
     */
    @Override
    public ContactsFriendsPresenterContract provideSearchPresenter() {
        return contactsFriendsPresenterContractProvider.get();
    }

    /**
     * Wires providers in dependency order. Each create call stores the provider references it
     * receives, so a provider must be assigned before it is passed on; otherwise the stored
     * reference is null and fails on the first get(). Presenters, repositories and APIs are built
     * only when a get() reaches them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Adapter over the application component. Each get() asks the component again rather than
        // caching, and a null answer becomes a NullPointerException at the point of use instead of
        // a null being injected. Every ApplicationComponent-backed provider below follows the same
        // pattern.
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            // Captured when this adapter is created, so it is the application component the
            // builder held at that moment.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                UserDataManager provided = applicationComponent.tokenUtils();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Gson get() {
                Gson provided = applicationComponent.gson();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                IMNotifier provided = applicationComponent.imNotificationManager();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                EventBus provided = applicationComponent.eventBus();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // The activity needs four application-level objects. The three fragment injectors that
        // follow need only the EventBus.
        this.addFriendActivityInjector = AddFriendActivityInjector.create(userDataManagerProvider,
                gsonProvider, imNotifierProvider, eventBusProvider);

        this.addFriendFragmentInjector = AddFriendFragment_MembersInjector.create(eventBusProvider);
        this.searchFriendFragmentInjector = SearchFriendFragment_MembersInjector.create(eventBusProvider);
        this.searchGroupFragmentInjector = SearchGroupFragment_MembersInjector.create(eventBusProvider);
        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                Resources provided = applicationComponent.resources();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // The contacts fragment also needs Resources, which is why resourcesProvider is assigned
        // just above rather than earlier.
        this.contactsFriendsFragmentInjector = ContactsFriendsFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        // Retrofit feeds the eight API providers below (following, user info, self, VIP, friend
        // info, contact, challenge, group), so it must exist before the first of them is created.
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                Retrofit provided = applicationComponent.retrofit();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Kept as a raw Provider, which the rawtypes and unchecked suppressions cover. The object
        // passes on to FollowRepo unchanged.
        Provider followingApiProvider = UserInfoModule_ProvideFollowingApiFactory.create(
                builder.userInfoModule, retrofitProvider);

        // One database adapter serves the following, friend, extra-info, user and group accessors.
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                BriteDatabase provided = applicationComponent.briteDatabase();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };


        // The following, friend and extra-info accessors need only the database. The friend and
        // extra-info accessors must precede userDbAccessorProvider, which takes both.
        Provider followingDbAccessorProvider = FollowingDbAccessor_Factory.create(
                briteDatabaseProvider);


        Provider friendDbAccessorProvider = FriendDbAccessor_Factory.create(
                briteDatabaseProvider);


        Provider userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(
                briteDatabaseProvider);

        // The user accessor also takes Gson, so gsonProvider from the top of initialize() must
        // already be set.
        Provider userDbAccessorProvider = UserDbAccessor_Factory.create(
                briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

        Provider<UserInfoApi> userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(
                builder.userInfoModule, retrofitProvider);

        Provider selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(
                builder.userInfoModule, retrofitProvider);

        // UserRepo combines the user-info and self APIs with three accessors. FollowRepo,
        // FriendRepo and all four presenters take it, so it comes first.
        Provider<UserRepo> userRepoProvider = UserRepo_Factory.create(
                userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider,
                userExtraDbAccessorProvider);

        // The VIP API is shared by FollowRepo and FriendRepo.
        Provider<VipApi> vipApiProvider = VipApiModule_ProvideVipApiFactory.create(
                builder.vipApiModule, retrofitProvider);

        // FollowRepo and FriendRepo take the same accessors, UserRepo and VipApi. They differ only
        // in the API they start from: the following API here, the friend-info API below.
        Provider<FollowRepo> followRepoProvider = FollowRepo_Factory.create(
                followingApiProvider, followingDbAccessorProvider, userDbAccessorProvider,
                userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

        Provider friendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(
                builder.userInfoModule, retrofitProvider);

        Provider<FriendRepo> friendRepoProvider = FriendRepo_Factory.create(
                friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider,
                userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

        // The IM conversation API comes from the application component and is passed to all four
        // presenters.
        Provider<ImConversationApi> imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                ImConversationApi provided = applicationComponent.imProvider();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        Provider<ContactApi> contactApiProvider = ContactApiModule_ProvideContactServiceFactory.create(
                builder.contactApiModule, retrofitProvider);

        // Context feeds the contact DAO just below and SearchGroupPresenter further down.
        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                Context provided = applicationComponent.context();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // ContactDaoImpl is built from Context. ContactApiModule then exposes it as the ContactDao
        // interface, and ContactRepo pairs that DAO with the contact API.
        Provider<ContactDaoImpl> contactDaoImplProvider = ContactDaoImpl_Factory.create(contextProvider);
        this.contactDaoProvider = ContactApiModule_ProvideContactDaoFactory.create(builder.contactApiModule, contactDaoImplProvider);
        Provider<ContactRepo> contactRepoProvider = ContactRepo_Factory.create(
                contactApiProvider, contactDaoProvider);

        // The challenge API is used only by AddFriendPresenter.
        this.challengeApiProvider = ChallengeApiModule_ProvideChallengeServiceFactory.create(builder.challengeApiModule, retrofitProvider);

        // MembersInjectors.noOp() means nothing is injected into the presenter after construction;
        // all of its dependencies arrive as constructor arguments. This presenter draws on the
        // most: both relationship repos, the user and contact repos, IM, the challenge API and the
        // EventBus.
        Provider<AddFriendPresenter> addFriendPresenterProvider = AddFriendPresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider,
                followRepoProvider, friendRepoProvider, imConversationApiProvider,
                userRepoProvider, contactRepoProvider, challengeApiProvider);

        // DoubleCheck makes the first get() build the presenter and every later get() return it.
        // The inner factory therefore runs at most once per component, which is what the
        // @PerActivity scope amounts to here.
        this.addFriendPresenterContractProvider = DoubleCheck.provider(FriendPresenterFactory.create(
                builder.addFriendModule, addFriendPresenterProvider));


        // Reuses the user, follow, friend and IM providers built above. It needs no contact or
        // challenge dependency.
        Provider<SearchFriendPresenter> searchFriendPresenterProvider = SearchFriendPresenter_Factory.create(MembersInjectors.noOp(),
                eventBusProvider, userRepoProvider, followRepoProvider, friendRepoProvider, imConversationApiProvider);


        // ContactsPresenterFactory yields the SearchFriendPresenter via
        // AddFriendModule.provideContactsPresenter.
        this.searchFriendPresenterContractProvider = DoubleCheck.provider(ContactsPresenterFactory.create(
                builder.addFriendModule, searchFriendPresenterProvider));


        // The group API and group accessor serve only the group search presenter, so they are
        // built just before it.
        Provider<GroupApi> groupApiProvider = GroupModule_ProvideGroupApiFactory.create(
                builder.groupModule, retrofitProvider);

        Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(
                briteDatabaseProvider);

        Provider<GroupRepo> groupRepoProvider = GroupRepo_Factory.create(
                groupApiProvider, groupInfoDbAccessorProvider);

        // This local shares its name with the field. The this. qualifier on the next assignment is
        // what sends the cached wrapper to the field rather than the local.
        Provider<SearchGroupPresenter> groupPresenterProvider = SearchGroupPresenterFactory.create(
                MembersInjectors.noOp(), eventBusProvider, groupRepoProvider, imConversationApiProvider, contextProvider, userRepoProvider);

        this.groupPresenterProvider = DoubleCheck.provider(GroupPresenterFactory.create(
                builder.addFriendModule, groupPresenterProvider));


        // Unlike the other three presenters, the concrete ContactsFriendsPresenter provider is
        // itself wrapped in DoubleCheck, and the contract provider below wraps it again. Either
        // way, one instance results per component.
        Provider<ContactsFriendsPresenter> contactsFriendsPresenterProvider = DoubleCheck.provider(ContactsFriendsPresenter_Factory.create(MembersInjectors.noOp(),
                eventBusProvider, contactRepoProvider, userRepoProvider,
                followRepoProvider, imConversationApiProvider));

        // Goes through AddFriendSearchModule, not AddFriendModule. SearchPresenterFactory yields
        // the ContactsFriendsPresenter.
        this.contactsFriendsPresenterContractProvider = DoubleCheck.provider(SearchPresenterFactory.create(
                builder.addFriendSearchModule, contactsFriendsPresenterProvider));
    }

    /**
     * Uses the injector built from the user data, Gson, IM notifier and EventBus providers.
     */
    @Override
    public void injectAddFriendActivity(AddFriendActivity target) {
        addFriendActivityInjector.injectMembers(target);
    }

    @Override
    public void injectAddFriendFragment(AddFriendFragment target) {
        addFriendFragmentInjector.injectMembers(target);
    }

    @Override
    public void injectSearchFriendFragment(SearchFriendFragment target) {
        searchFriendFragmentInjector.injectMembers(target);
    }

    @Override
    public void injectSearchGroupFragment(SearchGroupFragment target) {
        searchGroupFragmentInjector.injectMembers(target);
    }

    @Override
    public void injectContactsFriendsFragment(ContactsFriendsFragment target) {
        // Injects both the EventBus and Resources, unlike the other three fragments.
        contactsFriendsFragmentInjector.injectMembers(target);
    }

    /**
     * Collects module instances and the application component. Only the application component is
     * mandatory; build() creates defaults for the seven stored modules.
     */
    public static final class Builder {
        private AddFriendModule addFriendModule;

        private UserInfoModule userInfoModule;

        private VipApiModule vipApiModule;

        private AddFriendSearchModule addFriendSearchModule;

        private ContactApiModule contactApiModule;

        private ChallengeApiModule challengeApiModule;

        private GroupModule groupModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fills each unset module with a new default instance, then throws IllegalStateException
         * if no application component was given, since every adapter in initialize() reads it. The
         * setters reject null, so a field is null here only when its setter was never called. Each
         * call creates a separate component with its own presenter instances.
         */
        public AddFriendComponent build() {
            if (addFriendModule == null) {
                this.addFriendModule = new AddFriendModule();
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (vipApiModule == null) {
                this.vipApiModule = new VipApiModule();
            }
            if (addFriendSearchModule == null) {
                this.addFriendSearchModule = new AddFriendSearchModule();
            }
            if (contactApiModule == null) {
                this.contactApiModule = new ContactApiModule();
            }
            if (challengeApiModule == null) {
                this.challengeApiModule = new ChallengeApiModule();
            }
            if (groupModule == null) {
                this.groupModule = new GroupModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddFriendComponent(this);
        }

        /**
         * Like every setter here, it throws on null via Preconditions.checkNotNull and returns
         * this for chaining. Calling it again replaces the earlier module.
         */
        public Builder setAddFriendModule(AddFriendModule addFriendModule) {
            this.addFriendModule = Preconditions.checkNotNull(addFriendModule);
            return this;
        }

        public Builder setUserInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder setVipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        public Builder setAddFriendSearchModule(AddFriendSearchModule addFriendSearchModule) {
            this.addFriendSearchModule = Preconditions.checkNotNull(addFriendSearchModule);
            return this;
        }

        public Builder setContactApiModule(ContactApiModule contactApiModule) {
            this.contactApiModule = Preconditions.checkNotNull(contactApiModule);
            return this;
        }

        /**
         * Accepts a GameModule only to reject null. The value is not stored, and no provider in
         * initialize() draws on it.
         */
        @Deprecated
        public Builder setGameModule(GameModule gameModule) {
            Preconditions.checkNotNull(gameModule);
            return this;
        }

        public Builder setGroupModule(GroupModule groupModule) {
            this.groupModule = Preconditions.checkNotNull(groupModule);
            return this;
        }

        public Builder setChallengeApiModule(ChallengeApiModule challengeApiModule) {
            this.challengeApiModule = Preconditions.checkNotNull(challengeApiModule);
            return this;
        }

        /**
         * Required before build(), which throws otherwise.
         */
        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
