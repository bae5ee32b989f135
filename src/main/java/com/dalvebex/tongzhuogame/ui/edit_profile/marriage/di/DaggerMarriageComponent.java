/*
 * Builds the object graph for the marriage edit screen. The builder collects an
 * ApplicationComponent and two modules, and the private constructor runs initialize once, which
 * chains every dependency into a Provider that feeds the next. Application-level objects are
 * fetched from the ApplicationComponent on each get. User data access is assembled from Retrofit
 * and the BriteDatabase. The presenter sits at the end behind DoubleCheck, so one component hands
 * out a single shared presenter. The inject methods and getMarriagePresenter only read providers
 * built during initialize.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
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
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriageActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriageFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriageFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriagePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriagePresenterFactory;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp.MarriagePresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMarriageComponent implements MarriageComponent {
    private Provider<EventBus> eventBusProvider;

    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<BriteDatabase> briteDatabaseProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<IMNotifier> imNotifierProvider;

    private MembersInjector<EditMarriageActivity> editMarriageActivityMembersInjector;

    private MembersInjector<EditMarriageFragment> editMarriageFragmentMembersInjector;

    private Provider<UserInfoApi> userInfoApiProvider;

    /**
     * Raw provider passed both to the UserDbAccessor factory and to UserRepo_Factory, so both
     * consumers draw from this one provider; the same holds for userExtraDbAccessorProvider.
     */
    private Provider friendDbAccessorProvider;

    private Provider userExtraDbAccessorProvider;

    private Provider userDbAccessorProvider;

    private Provider selfApiProvider;

    private Provider<UserRepo> userRepoProvider;

    /**
     * Wrapped by DoubleCheck in initialize: the first get builds the EditMarriagePresenter and
     * every later get returns that same instance.
     */
    private Provider<EditMarriagePresenter> editMarriagePresenterProvider;

    /**
     * Wraps editMarriagePresenterProvider, so the MarriagePresenter handed out is the same object
     * as the cached EditMarriagePresenter.
     */
    private Provider<MarriagePresenter> marriagePresenterProvider;

    private DaggerMarriageComponent(MarriageComponentBuilder builder) {
        // Every provider field is assigned once here and never reassigned afterwards.
        initialize(builder);
    }

    public static MarriageComponentBuilder builder() {
        return new MarriageComponentBuilder();
    }

    /**
     * Order matters: each create call receives the current value of a provider field, so a
     * provider has to be assigned before the line that passes it on. Moving a line above its
     * inputs would hand null to the factory.
     */
    private void initialize(final MarriageComponentBuilder builder) {

        this.userDataManagerProvider = new Factory<UserDataManager>() {

            // Copied from the builder when the factory is created, so later changes to the builder
            // do not reach this component.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                // Calls tokenUtils on the ApplicationComponent at every get, with no caching here;
                // a null result throws NullPointerException with this message.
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

        this.editMarriageActivityMembersInjector =
                EditMarriageActivity_MembersInjector.create(
                        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

        this.resourcesProvider = new Factory<Resources>() {

            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(
                        applicationComponent.resources(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs eventBusProvider and resourcesProvider, which is why resourcesProvider is assigned
        // just above.
        this.editMarriageFragmentMembersInjector =
                EditMarriageFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

        this.retrofitProvider = new Factory<Retrofit>() {

            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        applicationComponent.retrofit(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // builder.userInfoModule is never null here, because build fills in a default module
        // first.
        this.userInfoApiProvider =
                UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.briteDatabaseProvider = new Factory<BriteDatabase>() {

            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(
                        applicationComponent.briteDatabase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both DB accessor factories share the same database provider.
        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

        this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

        // Depends on the two accessor providers above plus gsonProvider, so it must come after all
        // three.
        this.userDbAccessorProvider =
                UserDbAccessor_Factory.create(
                        briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

        this.selfApiProvider =
                UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.userRepoProvider =
                UserRepo_Factory.create(
                        userInfoApiProvider,
                        userDbAccessorProvider,
                        selfApiProvider,
                        friendDbAccessorProvider,
                        userExtraDbAccessorProvider);

        // MembersInjectors.noOp means no field injection after construction; DoubleCheck caches
        // the first presenter built for this component.
        this.editMarriagePresenterProvider =
                DoubleCheck.provider(
                        EditMarriagePresenterFactory.create(
                                MembersInjectors.noOp(), eventBusProvider, userInfoApiProvider, userRepoProvider));

        // builder.marriageModule is non-null, since build defaults it if unset.
        this.marriagePresenterProvider =
                DoubleCheck.provider(
                        MarriagePresenterFactory.create(builder.marriageModule, editMarriagePresenterProvider));
    }

    @Override
    public void inject(EditMarriageActivity activity) {
        // Fills the activity from the user data manager, Gson, IM notifier and event bus providers
        // set up in initialize.
        editMarriageActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EditMarriageFragment fragment) {
        // Supplies the fragment from the event bus and Resources providers.
        editMarriageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public MarriagePresenter getMarriagePresenter() {
        // Returns the same presenter on every call for one component instance, through the
        // DoubleCheck chain.
        return marriagePresenterProvider.get();
    }

    /**
     * Collects build inputs; only applicationComponent is mandatory.
     */
    public static final class MarriageComponentBuilder {
        private MarriageModule marriageModule;

        private UserInfoModule userInfoModule;

        private ApplicationComponent applicationComponent;

        private MarriageComponentBuilder() {
        }

        /**
         * Missing modules get default instances, while a missing ApplicationComponent throws
         * IllegalStateException naming that type. For example, builder().build() with nothing set
         * fails, but builder().applicationComponent(app).build() succeeds.
         */
        public MarriageComponent build() {
            if (marriageModule == null) {
                this.marriageModule = new MarriageModule();
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMarriageComponent(this);
        }

        public MarriageComponentBuilder marriageModule(MarriageModule marriageModule) {
            // Rejects null at once with NullPointerException instead of falling back to the
            // default at build time.
            this.marriageModule = Preconditions.checkNotNull(marriageModule);
            return this;
        }

        public MarriageComponentBuilder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public MarriageComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
            // Passing null throws here, so the IllegalStateException in build only fires when this
            // setter was never called.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
