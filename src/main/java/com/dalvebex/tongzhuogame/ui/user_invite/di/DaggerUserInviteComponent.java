/*
 * Wires the invite screen's object graph. initialize turns the builder's ApplicationComponent and
 * two modules into a chain of providers, and the two inject methods hand an activity or a tips
 * dialog to the matching members injector. Application-owned values (Gson, Retrofit, the database,
 * user data, IM services) come through small Factory wrappers that ask the application component
 * again on every get. The APIs, database accessors and repositories are built from those wrappers
 * by their own factories. None of the wrappers in this class caches what it returns.
 */
package com.dalvebex.tongzhuogame.ui.user_invite.di;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FollowRepo_Factory;
import com.dalvebex.model.user_info.FollowingDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFollowingApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.home.UserInviteTipsDialog;
import com.dalvebex.tongzhuogame.ui.home.UserInviteTipsDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.user_invite.UserInviteActivity;
import com.dalvebex.tongzhuogame.ui.user_invite.UserInviteActivity_MembersInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUserInviteComponent implements UserInviteComponent {
    /**
     * Built from the user data, Gson and IM notifier providers.
     */
    private MembersInjector<UserInviteActivity> userInviteActivityMembersInjector;

    /**
     * Needs the user repo, the follow repo and the IM conversation API, so it is created at the
     * end of initialize.
     */
    private MembersInjector<UserInviteTipsDialog> userInviteTipsDialogMembersInjector;

    private Provider<Retrofit> retrofitProvider;

    private Provider<UserInfoApi> provideUserInfoApiProvider;

    private Provider<BriteDatabase> briteDatabaseProvider;

    /**
     * This and the other raw Provider fields are why initialize suppresses unchecked warnings.
     */
    private Provider friend_DbAccessorProvider;

    private Provider userExtra_DbAccessorProvider;

    private Provider user_DbAccessorProvider;

    private Provider provideSelfApiProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider provideFollowingApiProvider;

    private Provider followingDbAccessorProvider;

    private Provider<VipApi> provideVipApiProvider;

    private Provider<FollowRepo> followRepoProvider;

    private Provider<IMNotifier> imNotifierProvider;

    private Provider<ImConversationApi> imConversationApiProvider;

    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Only the builder calls this, and initialize must finish before either inject method is
     * usable.
     */
    private DaggerUserInviteComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: every provider is assigned before any factory that takes it, because create
     * receives the field's current value. Moving gsonProvider below the user database accessor,
     * for example, would pass null into that accessor.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.userDataManagerProvider =
                new Factory<UserDataManager>() {
                    // Each wrapper reads the application component from the builder once, when
                    // initialize constructs it.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public UserDataManager get() {
                        // The application component's tokenUtils method supplies the
                        // UserDataManager.
                        UserDataManager provided =
                                applicationComponent.tokenUtils();
                        // A null from the application component fails here with a
                        // NullPointerException at injection time instead of leaving an empty
                        // field; every wrapper in this method follows the same rule.
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        this.gsonProvider =
                new Factory<Gson>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public Gson get() {
                        Gson provided = applicationComponent.gson();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        this.imNotifierProvider =
                new Factory<IMNotifier>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public IMNotifier get() {
                        IMNotifier provided =
                                applicationComponent.imNotificationManager();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // The activity injector needs only the three application-level providers above, so it can
        // be built before the network and database chain.
        this.userInviteActivityMembersInjector =
                UserInviteActivity_MembersInjector.create(
                        userDataManagerProvider, gsonProvider, imNotifierProvider);

        this.retrofitProvider =
                new Factory<Retrofit>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public Retrofit get() {
                        Retrofit provided = applicationComponent.retrofit();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // build supplies a default UserInfoModule when none was set, so builder.userInfoModule is
        // not null here.
        this.provideUserInfoApiProvider =
                UserInfoModule_ProvideUserInfoApiFactory.create(
                        builder.userInfoModule, retrofitProvider);

        // The four database accessors below all share this one database provider.
        this.briteDatabaseProvider =
                new Factory<BriteDatabase>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public BriteDatabase get() {
                        BriteDatabase provided = applicationComponent.briteDatabase();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        this.friend_DbAccessorProvider =
                FriendDbAccessor_Factory.create(briteDatabaseProvider);

        this.userExtra_DbAccessorProvider =
                UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

        // The user accessor takes the friend and user-extra accessors, so those two are created
        // first.
        this.user_DbAccessorProvider =
                UserDbAccessor_Factory.create(
                        briteDatabaseProvider,
                        friend_DbAccessorProvider,
                        userExtra_DbAccessorProvider,
                        gsonProvider);

        this.provideSelfApiProvider =
                UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

        // UserRepo reuses the same friend and user-extra accessor providers that the user accessor
        // received.
        this.userRepoProvider =
                UserRepo_Factory.create(
                        provideUserInfoApiProvider,
                        user_DbAccessorProvider,
                        provideSelfApiProvider,
                        friend_DbAccessorProvider,
                        userExtra_DbAccessorProvider);

        this.provideFollowingApiProvider =
                UserInfoModule_ProvideFollowingApiFactory.create(
                        builder.userInfoModule, retrofitProvider);

        this.followingDbAccessorProvider =
                FollowingDbAccessor_Factory.create(briteDatabaseProvider);

        this.provideVipApiProvider =
                VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

        // FollowRepo takes userRepoProvider, so it must follow UserRepo; it also takes the VIP
        // API.
        this.followRepoProvider =
                FollowRepo_Factory.create(
                        provideFollowingApiProvider,
                        followingDbAccessorProvider,
                        user_DbAccessorProvider,
                        userExtra_DbAccessorProvider,
                        userRepoProvider,
                        provideVipApiProvider);

        this.imConversationApiProvider =
                new Factory<ImConversationApi>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public ImConversationApi get() {
                        // The application component's imProvider method supplies the conversation
                        // API.
                        ImConversationApi provided = applicationComponent.imProvider();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // Created last because it consumes both repositories and the IM conversation API.
        this.userInviteTipsDialogMembersInjector =
                UserInviteTipsDialogMembersInjector.create(
                        userRepoProvider, followRepoProvider, imConversationApiProvider);
    }

    @Override
    public void inject(UserInviteActivity userInviteActivity) {
        userInviteActivityMembersInjector.injectMembers(userInviteActivity);
    }

    @Override
    public void inject(UserInviteTipsDialog userInviteTipsDialog) {
        userInviteTipsDialogMembersInjector.injectMembers(userInviteTipsDialog);
    }

    /**
     * Collects two optional modules and the required application component; build fills in
     * defaults and validates before constructing the component.
     */
    public static final class Builder {
        private UserInfoModule userInfoModule;

        private VipApiModule vipApiModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public UserInviteComponent build() {
            // UserInfoModule and VipApiModule are optional, and a fresh instance is made when the
            // caller set none.
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (vipApiModule == null) {
                this.vipApiModule = new VipApiModule();
            }
            // The application component has no default, so build fails with an
            // IllegalStateException naming the missing type.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInviteComponent(this);
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            // Each setter rejects null at once through checkNotNull, so a bad argument fails at
            // the call site rather than in build.
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        /**
         * @deprecated The module instance is not used by this component; this method is a no-op.
         */
        @Deprecated
        public Builder commonApiModule(CommonApiModule commonApiModule) {
            // Null is still rejected here, although the argument is then dropped.
            Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        public Builder vipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        public Builder applicationComponent(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
