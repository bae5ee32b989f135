/*
 * Builds the object graph for the edit-profile screens. Objects owned by the parent
 * ApplicationComponent are exposed through small adapter providers. Module factories build the
 * APIs, database accessors, repository, region data and presenters on top of those adapters. The
 * results are handed out through member injectors and view-interface getters. A Builder gathers
 * the modules and the required ApplicationComponent, and the private constructor runs initialize
 * once to fill every field. Bindings wrapped in DoubleCheck hand out one instance per component,
 * while the rest are produced again on each request.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignatureFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditUserNameFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditVoiceFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenameCardDialog;
import com.dalvebex.tongzhuogame.ui.edit_profile.UpdateLocationFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenamePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenamePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditVoiceFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditVoicePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditVoicePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthPresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenameCardDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.UpdateLocationFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditLocationPresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditLocationPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfilePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfilePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignatureFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignaturePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignaturePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditUserNameFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionModule;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositoryFactory;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.AvatarView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.BioView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationPickerView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.ProfileInfoView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.RenameView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceChatPriceView;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one provider or injector field per binding. Only initialize writes these fields, during
 * construction, and the inject and get methods read them afterwards, so an instance is fully
 * usable once build returns. Two components built from the same Builder share module objects but
 * keep separate DoubleCheck caches, so each has its own presenters.
 */
public final class DaggerEditProfileComponent implements EditProfileComponent {

    /**
     * Adapter that calls ApplicationComponent.tokenUtils() on every get(); the field is named
     * after the UserDataManager type it yields, not after the parent method.
     */
    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<IMNotifier> imNotifierProvider;

    /**
     * Read by every fragment injector, both dialog injectors and every presenter factory, so it
     * must be assigned before any of them in initialize.
     */
    private Provider<EventBus> eventBusProvider;

    private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

    private Provider<Resources> resourcesProvider;

    private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

    private MembersInjector<EditSignatureFragment> editSignatureFragmentMembersInjector;

    private MembersInjector<UpdateLocationFragment> updateLocationFragmentMembersInjector;

    private MembersInjector<EditVoiceFragment> editVoiceFragmentMembersInjector;

    private MembersInjector<EditWorthFragment> editWorthFragmentMembersInjector;

    private MembersInjector<EditUserNameFragment> editUserNameFragmentMembersInjector;

    private Provider<Retrofit> retrofitProvider;

    private Provider<SelfInfoApi> provideSelfInfoApiProvider;

    private MembersInjector<RenameCardDialog> renameCardDialogMembersInjector;

    private MembersInjector<FirstCoinDialog> firstCoinDialogMembersInjector;

    private Provider<UserInfoApi> provideUserInfoApiProvider;

    private Provider<BriteDatabase> briteDatabaseProvider;

    private Provider friendDbAccessorProvider;

    private Provider userExtraDbAccessorProvider;

    private Provider userDbAccessorProvider;

    private Provider provideSelfApiProvider;

    /**
     * Not wrapped in DoubleCheck, so this component does not cache the repository; each presenter
     * factory that needs one goes through UserRepo_Factory again.
     */
    private Provider<UserRepo> userRepoProvider;

    private Provider<Context> contextProvider;

    /**
     * Cached per component and shared by EditProfilePresenter and EditLocationPresenter, so both
     * see the same RegionRepository object.
     */
    private Provider<RegionRepository> regionRepositoryProvider;

    private Provider<MultiMediaApi> provideMultiMediaApiProvider;

    private Provider<CommonApi> provideCommonServiceProvider;

    private Provider<EditProfilePresenter> editProfilePresenterProvider;

    /**
     * Yields the ProfileInfoView returned by getPresenter, which is the cached
     * EditProfilePresenter.
     */
    private Provider<ProfileInfoView> providePresenterProvider;

    private Provider<EditSignaturePresenter> editSignaturePresenterProvider;

    /**
     * Yields the BioView returned by getVoicePresenter, backed by the cached
     * EditSignaturePresenter.
     */
    private Provider<BioView> provideVoicePresenterProvider;

    private Provider<RenamePresenter> renamePresenterProvider;

    /**
     * Yields the RenameView returned by getUserNamePresenter, backed by the cached
     * RenamePresenter.
     */
    private Provider<RenameView> provideUserNamePresenterProvider;

    private Provider<EditLocationPresenter> editLocationPresenterProvider;

    /**
     * Yields the LocationPickerView returned by getSignaturePresenter, backed by
     * EditLocationPresenter. Neither layer is wrapped in DoubleCheck, so nothing here caches it.
     */
    private Provider<LocationPickerView> provideSignaturePresenterProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<EditVoicePresenter> editVoicePresenterProvider;

    /**
     * Yields the AvatarView returned by getWorthPresenter, backed by the cached
     * EditVoicePresenter.
     */
    private Provider<AvatarView> provideWorthPresenterProvider;

    private Provider<EditWorthPresenter> editWorthPresenterProvider;

    /**
     * Yields the VoiceChatPriceView returned by getLocationPresenter, backed by the cached
     * EditWorthPresenter.
     */
    private Provider<VoiceChatPriceView> provideLocationPresenterProvider;

    /**
     * The only way to obtain an instance, because the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    private DaggerEditProfileComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Assigns fields in dependency order. Each create call receives the current value of earlier
     * fields, not a lazy reference. If a line moved above the assignment of a provider it uses,
     * that factory would be handed null, and the failure would only show when something later
     * calls get(). For example, provideSelfInfoApiProvider must come after retrofitProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each adapter copies builder.applicationComponent into its own final field when it is
        // created, then asks the parent again on every get(). If the parent returns null,
        // checkNotNull throws NullPointerException with this message instead of letting null
        // spread into the graph.
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                return Preconditions.checkNotNull(
                        applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Gson adapter, used by the activity injector, FirstCoinDialog, UserDbAccessor and
        // RegionRepository.
        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(
                        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Reached only by the activity injector.
        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                return Preconditions.checkNotNull(
                        applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(
                        applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The injector receives providers, not values, so the four objects are fetched from the
        // parent only when injectEditProfileActivity runs.
        this.editProfileActivityMembersInjector =
                EditProfileActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(
                        applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The fragment injectors below share the same eventBus and resources adapters. The
        // update-location injector takes only the event bus.
        this.editProfileFragmentMembersInjector =
                EditProfileFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        this.editSignatureFragmentMembersInjector =
                EditSignatureFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        this.updateLocationFragmentMembersInjector =
                UpdateLocationFragment_MembersInjector.create(eventBusProvider);

        this.editVoiceFragmentMembersInjector =
                EditVoiceFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        this.editWorthFragmentMembersInjector =
                EditWorthFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        this.editUserNameFragmentMembersInjector =
                EditUserNameFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

        // Every API factory below builds its service from this Retrofit adapter, so it must stay
        // above those lines.
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Not wrapped in DoubleCheck. The two dialog injectors and four of the presenters each get
        // their SelfInfoApi through this factory.
        this.provideSelfInfoApiProvider =
                UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.renameCardDialogMembersInjector =
                RenameCardDialog_MembersInjector.create(eventBusProvider, provideSelfInfoApiProvider);

        // FirstCoinDialog lives outside the edit_profile package but is injected from this
        // component with gson, the event bus and SelfInfoApi.
        this.firstCoinDialogMembersInjector =
                FirstCoinDialogMembersInjector.create(gsonProvider, eventBusProvider, provideSelfInfoApiProvider);

        this.provideUserInfoApiProvider =
                UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        // Database adapter. The three accessor factories below depend on it, so it must be
        // assigned first.
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(
                        applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.friendDbAccessorProvider =
                FriendDbAccessor_Factory.create(briteDatabaseProvider);

        this.userExtraDbAccessorProvider =
                UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

        // Needs both the friend and the user-extra accessor providers, so those two assignments
        // must stay above this one.
        this.userDbAccessorProvider =
                UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

        // A separate binding from provideSelfInfoApiProvider, though it also comes from
        // UserInfoModule and Retrofit.
        this.provideSelfApiProvider =
                UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

        // Combines five providers, all assigned above. Friend and user-extra accessors reach it
        // both directly and through userDbAccessorProvider.
        this.userRepoProvider =
                UserRepo_Factory.create(provideUserInfoApiProvider, userDbAccessorProvider, provideSelfApiProvider, friendDbAccessorProvider, userExtraDbAccessorProvider);

        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck builds the repository on the first get() from RegionModule, the context and
        // gson, then returns that same object on later calls, including concurrent ones.
        this.regionRepositoryProvider =
                DoubleCheck.provider(RegionRepositoryFactory.create(builder.regionModule, contextProvider, gsonProvider));

        this.provideMultiMediaApiProvider =
                MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule, retrofitProvider);

        this.provideCommonServiceProvider =
                CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

        // The noOp members injector means nothing is injected after the constructor. All eight
        // constructor dependencies come from fields assigned above, and the presenter is cached
        // per component.
        this.editProfilePresenterProvider =
                DoubleCheck.provider(EditProfilePresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider, userRepoProvider, regionRepositoryProvider, provideMultiMediaApiProvider, contextProvider, provideUserInfoApiProvider, provideCommonServiceProvider, provideSelfInfoApiProvider));

        // The cached ProfileInfoView sits over an already cached presenter, so every getPresenter
        // call on one component returns the same EditProfilePresenter object.
        this.providePresenterProvider =
                DoubleCheck.provider(ProvidePresenterFactory.create(builder.editProfileModule, editProfilePresenterProvider));

        // Cached signature presenter built from only the event bus and user repository.
        this.editSignaturePresenterProvider =
                DoubleCheck.provider(EditSignaturePresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider, userRepoProvider));

        // Caches the BioView view of the EditSignaturePresenter above.
        this.provideVoicePresenterProvider =
                DoubleCheck.provider(ProvideVoicePresenterFactory.create(builder.editProfileModule, editSignaturePresenterProvider));

        // Cached RenamePresenter built from the event bus, user repository and SelfInfoApi.
        this.renamePresenterProvider =
                DoubleCheck.provider(RenamePresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider, userRepoProvider, provideSelfInfoApiProvider));

        // Caches the RenameView view of the RenamePresenter above.
        this.provideUserNamePresenterProvider =
                DoubleCheck.provider(ProvideUserNamePresenterFactory.create(builder.editProfileModule, renamePresenterProvider));

        // Left unscoped, matching provideSignaturePresenter in EditProfileModule, which has no
        // @PerActivity. The presenter still shares the cached region repository.
        this.editLocationPresenterProvider =
                EditLocationPresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider, userRepoProvider, regionRepositoryProvider);

        // Unscoped, so each getSignaturePresenter call goes through EditLocationPresenter_Factory
        // again.
        this.provideSignaturePresenterProvider =
                ProvideSignaturePresenterFactory.create(builder.editProfileModule, editLocationPresenterProvider);

        // Only the voice presenter below uses this adapter.
        this.okHttpClientProvider = new Factory<OkHttpClient>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(
                        applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Cached EditVoicePresenter with seven dependencies, including the OkHttpClient and
        // MultiMediaApi.
        this.editVoicePresenterProvider =
                DoubleCheck.provider(EditVoicePresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider, contextProvider, provideMultiMediaApiProvider, userRepoProvider, provideSelfInfoApiProvider, okHttpClientProvider));

        // Caches the AvatarView view of the EditVoicePresenter above.
        this.provideWorthPresenterProvider =
                DoubleCheck.provider(ProvideWorthPresenterFactory.create(builder.editProfileModule, editVoicePresenterProvider));

        // Cached EditWorthPresenter that uses both the SelfInfoApi and UserInfoApi bindings.
        this.editWorthPresenterProvider =
                DoubleCheck.provider(EditWorthPresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider, provideSelfInfoApiProvider, provideUserInfoApiProvider));

        // Caches the VoiceChatPriceView view of the EditWorthPresenter above. It is the last
        // assignment because nothing depends on it.
        this.provideLocationPresenterProvider =
                DoubleCheck.provider(ProvideLocationPresenterFactory.create(builder.editProfileModule, editWorthPresenterProvider));
    }

    /**
     * Delegates to the injector built in initialize, which resolves its four providers at this
     * moment.
     */
    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
        editProfileActivityMembersInjector.injectMembers(editProfileActivity);
    }

    /**
     * Fills the fragment's event bus and resources members through the shared adapters.
     */
    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
        editProfileFragmentMembersInjector.injectMembers(editProfileFragment);
    }

    @Override
    public void injectEditSignatureFragment(EditSignatureFragment editSignatureFragment) {
        editSignatureFragmentMembersInjector.injectMembers(editSignatureFragment);
    }

    /**
     * This injector receives only the event bus provider.
     */
    @Override
    public void injectUpdateLocationFragment(UpdateLocationFragment updateLocationFragment) {
        updateLocationFragmentMembersInjector.injectMembers(updateLocationFragment);
    }

    @Override
    public void injectEditVoiceFragment(EditVoiceFragment editVoiceFragment) {
        editVoiceFragmentMembersInjector.injectMembers(editVoiceFragment);
    }

    @Override
    public void injectEditWorthFragment(EditWorthFragment editWorthFragment) {
        editWorthFragmentMembersInjector.injectMembers(editWorthFragment);
    }

    @Override
    public void injectEditUserNameFragment(EditUserNameFragment editUserNameFragment) {
        editUserNameFragmentMembersInjector.injectMembers(editUserNameFragment);
    }

    /**
     * Supplies the dialog with the event bus and a SelfInfoApi obtained from the factory at call
     * time.
     */
    @Override
    public void injectRenameCardDialog(RenameCardDialog renameCardDialog) {
        renameCardDialogMembersInjector.injectMembers(renameCardDialog);
    }

    /**
     * Supplies the dialog with gson, the event bus and a SelfInfoApi.
     */
    @Override
    public void injectFirstCoinDialog(FirstCoinDialog firstCoinDialog) {
        firstCoinDialogMembersInjector.injectMembers(firstCoinDialog);
    }

    /**
     * Returns the same EditProfilePresenter on every call to one component.
     */
    @Override
    public ProfileInfoView getPresenter() {
        return providePresenterProvider.get();
    }

    /**
     * Not cached, so each call goes through EditLocationPresenter_Factory again.
     */
    @Override
    public LocationPickerView getSignaturePresenter() {
        return provideSignaturePresenterProvider.get();
    }

    /**
     * Returns the cached EditSignaturePresenter as a BioView.
     */
    @Override
    public BioView getVoicePresenter() {
        return provideVoicePresenterProvider.get();
    }

    /**
     * Returns the cached EditWorthPresenter as a VoiceChatPriceView.
     */
    @Override
    public VoiceChatPriceView getLocationPresenter() {
        return provideLocationPresenterProvider.get();
    }

    /**
     * Returns the cached RenamePresenter as a RenameView.
     */
    @Override
    public RenameView getUserNamePresenter() {
        return provideUserNamePresenterProvider.get();
    }

    /**
     * Returns the cached EditVoicePresenter as an AvatarView.
     */
    @Override
    public AvatarView getWorthPresenter() {
        return provideWorthPresenterProvider.get();
    }

    /**
     * Collects module instances and the parent component before construction. Each setter rejects
     * null and replaces any earlier value.
     */
    public static final class Builder {

        private UserInfoModule userInfoModule;

        private RegionModule regionModule;

        private MultiMediaApiModule multiMediaApiModule;

        private CommonApiModule commonApiModule;

        private EditProfileModule editProfileModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fills any missing module with a new default and stores it back in the Builder, so a
         * second build reuses those module objects. Only the parent is mandatory. For example,
         * builder().applicationComponent(app).build() gets five default modules, while leaving out
         * applicationComponent throws IllegalStateException naming ApplicationComponent with "must
         * be set".
         */
        public EditProfileComponent build() {
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (regionModule == null) {
                this.regionModule = new RegionModule();
            }
            if (multiMediaApiModule == null) {
                this.multiMediaApiModule = new MultiMediaApiModule();
            }
            if (commonApiModule == null) {
                this.commonApiModule = new CommonApiModule();
            }
            if (editProfileModule == null) {
                this.editProfileModule = new EditProfileModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEditProfileComponent(this);
        }

        public Builder editProfileModule(EditProfileModule editProfileModule) {
            this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder regionModule(RegionModule regionModule) {
            this.regionModule = Preconditions.checkNotNull(regionModule);
            return this;
        }

        public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
            this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
            return this;
        }

        public Builder commonApiModule(CommonApiModule commonApiModule) {
            this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        /**
         * The one dependency build cannot supply itself. Passing null throws NullPointerException
         * right away.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
