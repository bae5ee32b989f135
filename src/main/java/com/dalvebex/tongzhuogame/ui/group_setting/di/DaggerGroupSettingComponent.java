/*
 * Wires the group-setting screens to their dependencies. It builds, per component, a graph of
 * providers that pulls shared objects from an ApplicationComponent and turns them into APIs,
 * database accessors, repositories and presenters. It then hands out those presenters and fills
 * the fields of the group-setting activities, fragments and two dialogs. Callers go through
 * builder(), set an ApplicationComponent and any modules, and call build(); the private
 * constructor then runs initialize, which assigns every provider field in dependency order. After
 * that, each getter calls get() on one DoubleCheck-cached provider, and each inject method passes
 * its argument to one MembersInjector prepared in initialize.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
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
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.ColorfulNameRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenameCardDialog;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenameCardDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNameFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNoticeFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNoticeFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberListPresenter;

import com.dalvebex.tongzhuogame.ui.group_setting.FamilySettingFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilySettingFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupInfoEditPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupInfoEditPresenterFactory;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersPresenterFactory;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupNameEditPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupNameEditPresenterFactory;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingPresenterFactory2;
import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersPresenterFactory;
import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupQuitPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupRenamePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupShortcutPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds one provider or members injector per binding. Fields are assigned only in initialize and
 * never reassigned, so one instance keeps the same graph, and the same cached presenters, for its
 * whole life.
 */
public final class DaggerGroupSettingComponent implements GroupSettingComponent {
    /**
     * Backed by applicationComponent.tokenUtils() rather than by a method named after the type.
     */
    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Backed by applicationComponent.imNotificationManager().
     */
    private Provider<IMNotifier> imNotifierProvider;

    private Provider<EventBus> eventBusProvider;

    private MembersInjector<GroupSettingActivity> groupSettingActivityMembersInjector;

    private MembersInjector<FamilyMemberActivity> familyMemberActivityMembersInjector;

    private Provider<Resources> resourcesProvider;

    private MembersInjector<GroupSettingFragment> groupSettingFragmentMembersInjector;

    private MembersInjector<GroupMembersFragment> groupMembersFragmentMembersInjector;

    private MembersInjector<EditGroupNameFragment> editGroupNameFragmentMembersInjector;

    private MembersInjector<SendToMembersFragment> sendToMembersFragmentMembersInjector;

    private MembersInjector<FamilySettingFragment> familySettingFragmentMembersInjector;

    private MembersInjector<EditGroupNoticeFragment> editGroupNoticeFragmentMembersInjector;

    private MembersInjector<FamilyMemberFragment> familyMemberFragmentMembersInjector;

    private Provider<Retrofit> retrofitProvider;

    private Provider<SelfInfoApi> selfInfoApiProvider;

    private MembersInjector<RenameCardDialog> renameCardDialogMembersInjector;

    private MembersInjector<FirstCoinDialog> firstCoinDialogMembersInjector;

    /**
     * Backed by applicationComponent.imProvider().
     */
    private Provider<ImConversationApi> imConversationApiProvider;

    private Provider<UserInfoApi> userInfoApiProvider;

    private Provider<BriteDatabase> briteDatabaseProvider;

    /**
     * These four are declared without a type argument, so the compiler does not check what they
     * pass to UserDbAccessor_Factory and UserRepo_Factory; initialize suppresses the resulting
     * unchecked warnings.
     */
    private Provider friendDbAccessorProvider;

    private Provider userExtraDbAccessorProvider;

    private Provider userDbAccessorProvider;

    private Provider selfApiProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider<GroupApi> groupApiProvider;

    private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

    private Provider<GroupRepo> groupRepoProvider;

    private Provider<MultiMediaApi> multiMediaApiProvider;

    private Provider<Context> contextProvider;

    private Provider<CommonApi> commonApiProvider;

    private Provider<VipApi> vipApiProvider;

    private Provider<VipRepo> vipRepoProvider;

    private Provider<ColorfulNameRepo> colorfulNameRepoProvider;

    /**
     * Read only by provideThirdPresenterProvider; no getter returns this concrete type directly.
     */
    private Provider<GroupSettingPresenterImpl> groupSettingPresenterImplProvider;

    private Provider<GroupAdminPresenter> provideThirdPresenterProvider;

    private Provider<GroupMembersPresenter> groupMembersPresenterProvider;

    private Provider<GroupSettingPresenter> groupSettingPresenterProvider;

    private Provider<GroupNameEditPresenter> groupNameEditPresenterProvider;

    private Provider<GroupRenamePresenter> provideFirstPresenterProvider;

    private Provider<SendToMembersPresenter> sendToMembersPresenterProvider;

    private Provider<GroupShortcutPresenter> groupShortcutPresenterProvider;

    private Provider<GroupInfoEditPresenter> groupInfoEditPresenterProvider;

    private Provider<GroupMemberPresenter> provideSecondPresenterProvider;

    private Provider<FamilyMemberListPresenter> familyMemberListPresenterProvider;

    private Provider<GroupQuitPresenter> groupQuitPresenterProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already filled default modules and
     * checked applicationComponent before this runs.
     */
    private DaggerGroupSettingComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new Builder with every slot empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create(...) call, DoubleCheck.provider call and anonymous factory receives the field
     * values as they are at that moment. Each field must therefore be assigned after every
     * provider it is given. Moving a line above the field it reads would pass null into that
     * factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each ApplicationComponent-backed factory copies builder.applicationComponent into a
        // final field when it is constructed, so a later setter call on the builder does not reach
        // it. It calls the component method again on every get(), with no caching here. A null
        // result throws NullPointerException with this message.
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                return Preconditions.checkNotNull(
                        applicationComponent.tokenUtils(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(
                        applicationComponent.gson(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                return Preconditions.checkNotNull(
                        applicationComponent.imNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(
                        applicationComponent.eventBus(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        // Both activities are injected from the same four providers, so they read the same
        // ApplicationComponent methods.
        this.groupSettingActivityMembersInjector = GroupSettingActivityMembersInjector.create(
                userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
        this.familyMemberActivityMembersInjector = FamilyMemberActivityMembersInjector.create(
                userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
        // Assigned here because the activity injectors above don't need it, while every fragment
        // injector below except FamilyMemberFragment's does.
        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(
                        applicationComponent.resources(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        this.groupSettingFragmentMembersInjector =
                GroupSettingFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
        this.groupMembersFragmentMembersInjector =
                GroupMembersFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
        this.editGroupNameFragmentMembersInjector =
                EditGroupNameFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
        this.sendToMembersFragmentMembersInjector =
                SendToMembersFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
        this.familySettingFragmentMembersInjector =
                FamilySettingFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
        this.editGroupNoticeFragmentMembersInjector =
                EditGroupNoticeFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
        // This fragment gets only the event bus; the six fragment injectors above also get
        // resources.
        this.familyMemberFragmentMembersInjector = FamilyMemberFragmentMembersInjector.create(eventBusProvider);
        // Every API provider below (self info, user info, self, group, multimedia, common and VIP)
        // is created from this one provider, so it must be assigned before any of them.
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        applicationComponent.retrofit(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        // Shared by RenameCardDialog, FirstCoinDialog and GroupNameEditPresenter.
        this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(
                builder.userInfoModule, retrofitProvider);
        this.renameCardDialogMembersInjector =
                RenameCardDialog_MembersInjector.create(eventBusProvider, selfInfoApiProvider);
        this.firstCoinDialogMembersInjector =
                FirstCoinDialogMembersInjector.create(gsonProvider, eventBusProvider, selfInfoApiProvider);
        this.imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(
                        applicationComponent.imProvider(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(
                builder.userInfoModule, retrofitProvider);
        // Feeds the friend, extra-info, user and group DB accessors.
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(
                        applicationComponent.briteDatabase(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        // The friend and extra-info accessors come first because UserDbAccessor_Factory takes
        // both. UserRepo_Factory later takes the same two providers again, alongside the user
        // accessor.
        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
        this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
        this.userDbAccessorProvider = UserDbAccessor_Factory.create(
                briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
        this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
        // Combines the user-info API, the self API and the three user-related accessors. Like the
        // other repositories here, it is not wrapped in DoubleCheck by this class, unlike the
        // presenters.
        this.userRepoProvider = UserRepo_Factory.create(
                userInfoApiProvider,
                userDbAccessorProvider,
                selfApiProvider,
                friendDbAccessorProvider,
                userExtraDbAccessorProvider);
        // groupApiProvider goes into GroupRepo and also directly into the
        // GroupSettingPresenterImpl, GroupMembersPresenter, GroupInfoEditPresenter and
        // FamilyMemberListPresenter factories.
        this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(
                builder.groupModule, retrofitProvider);
        this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
        this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider,
                groupInfoDbAccessorProvider);
        this.multiMediaApiProvider = MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
                builder.multiMediaApiModule, retrofitProvider);
        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        applicationComponent.context(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(
                builder.commonApiModule, retrofitProvider);
        // VipRepo and ColorfulNameRepo are both built from this same VIP API provider.
        this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
        this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);
        this.colorfulNameRepoProvider = ColorfulNameRepo_Factory.create(vipApiProvider);

        // DoubleCheck.provider keeps the first instance the wrapped factory returns, so every
        // request on this component gets the same GroupSettingPresenterImpl.
        // MembersInjectors.noOp() means no field injection runs on it after construction. With
        // twelve dependency providers, it takes the most of any presenter here.
        this.groupSettingPresenterImplProvider = DoubleCheck.provider(
                GroupSettingPresenterFactory2.create(
                        MembersInjectors.<GroupSettingPresenterImpl>noOp(),
                        eventBusProvider,
                        imConversationApiProvider,
                        userRepoProvider,
                        groupRepoProvider,
                        multiMediaApiProvider,
                        contextProvider,
                        imNotifierProvider,
                        commonApiProvider,
                        vipRepoProvider,
                        groupApiProvider,
                        resourcesProvider,
                        colorfulNameRepoProvider));
        // Built from groupSettingModule and the cached impl; getMemberContract reads this
        // provider. DoubleCheck again keeps one result per component.
        this.provideThirdPresenterProvider = DoubleCheck.provider(
                GroupAdminPresenterFactory.create(
                        builder.groupSettingModule, groupSettingPresenterImplProvider));

        // GroupMembersPresenter gets the event bus, user, VIP and group repositories, the group
        // API and the colorful-name repository; it is reached only through
        // groupSettingPresenterProvider.
        this.groupMembersPresenterProvider = DoubleCheck.provider(
                GroupMembersPresenterFactory.create(
                        MembersInjectors.<GroupMembersPresenter>noOp(),
                        eventBusProvider,
                        userRepoProvider,
                        vipRepoProvider,
                        groupRepoProvider,
                        groupApiProvider,
                        colorfulNameRepoProvider));
        // Fully qualified because two classes named GroupSettingPresenterFactory are used in this
        // method. This one, in the di package, is given groupSettingModule and the
        // GroupMembersPresenter provider. The one in the ui.group_setting package appears further
        // down.
        this.groupSettingPresenterProvider = DoubleCheck.provider(
                com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingPresenterFactory.create(
                        builder.groupSettingModule, groupMembersPresenterProvider));

        // GroupNameEditPresenter is the only presenter here given selfInfoApiProvider.
        this.groupNameEditPresenterProvider = DoubleCheck.provider(
                GroupNameEditPresenterFactory.create(
                        MembersInjectors.<GroupNameEditPresenter>noOp(),
                        eventBusProvider,
                        imConversationApiProvider,
                        groupRepoProvider,
                        contextProvider,
                        commonApiProvider,
                        selfInfoApiProvider));
        // The module factory calls provideSettingAction on the cached GroupNameEditPresenter,
        // which returns it unchanged. The GroupRenamePresenter handed out by getSettingAction is
        // therefore that same object.
        this.provideFirstPresenterProvider = DoubleCheck.provider(
                GroupSettingModule_ProvideFirstPresenterFactory.create(
                        builder.groupSettingModule, groupNameEditPresenterProvider));

        // SendToMembersPresenter takes the fewest dependencies: the event bus and the user and
        // group repositories.
        this.sendToMembersPresenterProvider = DoubleCheck.provider(
                SendToMembersPresenterFactory.create(
                        MembersInjectors.<SendToMembersPresenter>noOp(),
                        eventBusProvider,
                        userRepoProvider,
                        groupRepoProvider));
        // GroupShortcutPresenter resolves to SendToMembersPresenter.
        this.groupShortcutPresenterProvider = DoubleCheck.provider(
                GroupShortcutPresenterFactory.create(
                        builder.groupSettingModule, sendToMembersPresenterProvider));

        // GroupInfoEditPresenter combines IM conversations, the group and user repositories, the
        // common API and the group API.
        this.groupInfoEditPresenterProvider = DoubleCheck.provider(
                GroupInfoEditPresenterFactory.create(
                        MembersInjectors.<GroupInfoEditPresenter>noOp(),
                        eventBusProvider,
                        imConversationApiProvider,
                        groupRepoProvider,
                        commonApiProvider,
                        userRepoProvider,
                        groupApiProvider));
        // Same pattern as the rename provider: provideSettingPresenter returns the cached
        // GroupInfoEditPresenter unchanged, so getSettingView yields that object.
        this.provideSecondPresenterProvider = DoubleCheck.provider(
                GroupSettingModule_ProvideSecondPresenterFactory.create(
                        builder.groupSettingModule, groupInfoEditPresenterProvider));

        // The ui-package GroupSettingPresenterFactory is used here with a
        // FamilyMemberListPresenter members injector, and its result is stored as
        // Provider<FamilyMemberListPresenter>.
        this.familyMemberListPresenterProvider = DoubleCheck.provider(
                com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingPresenterFactory.create(
                        MembersInjectors.<FamilyMemberListPresenter>noOp(),
                        eventBusProvider,
                        userRepoProvider,
                        groupRepoProvider,
                        contextProvider,
                        vipRepoProvider,
                        groupApiProvider,
                        resourcesProvider,
                        colorfulNameRepoProvider));
        // getSettingContract reads this provider, built from groupSettingModule and the cached
        // FamilyMemberListPresenter.
        this.groupQuitPresenterProvider = DoubleCheck.provider(
                GroupQuitPresenterFactory.create(
                        builder.groupSettingModule, familyMemberListPresenterProvider));
    }

    /**
     * Repeated calls on one component return the same instance because the backing provider is a
     * DoubleCheck. Components from separate build() calls hold separate instances.
     */
    @Override
    public GroupAdminPresenter getMemberContract() {
        return provideThirdPresenterProvider.get();
    }

    /**
     * Returns the component's single GroupInfoEditPresenter, typed as GroupMemberPresenter.
     */
    @Override
    public GroupMemberPresenter getSettingView() {
        return provideSecondPresenterProvider.get();
    }

    /**
     * Returns the component's single GroupNameEditPresenter, typed as GroupRenamePresenter.
     */
    @Override
    public GroupRenamePresenter getSettingAction() {
        return provideFirstPresenterProvider.get();
    }

    /**
     * Backed by the FamilyMemberListPresenter chain.
     */
    @Override
    public GroupQuitPresenter getSettingContract() {
        return groupQuitPresenterProvider.get();
    }

    /**
     * Backed by the GroupMembersPresenter chain.
     */
    @Override
    public GroupSettingPresenter getMemberPresenter() {
        return groupSettingPresenterProvider.get();
    }

    /**
     * Backed by the SendToMembersPresenter chain.
     */
    @Override
    public GroupShortcutPresenter getMemberAction() {
        return groupShortcutPresenterProvider.get();
    }

    /**
     * Delegates to the injector built in initialize, which the private constructor always runs
     * first; it draws on the user-data, Gson, IM-notifier and event-bus providers.
     */
    @Override
    public void injectGroupSettingActivity(GroupSettingActivity groupSettingActivity) {
        groupSettingActivityMembersInjector.injectMembers(groupSettingActivity);
    }

    @Override
    public void injectFamilyMemberActivity(FamilyMemberActivity familyMemberActivity) {
        familyMemberActivityMembersInjector.injectMembers(familyMemberActivity);
    }

    /**
     * The six fragment inject methods from here on share the same event-bus and resources
     * providers, so they see the same ApplicationComponent objects.
     */
    @Override
    public void injectGroupSettingFragment(GroupSettingFragment groupSettingFragment) {
        groupSettingFragmentMembersInjector.injectMembers(groupSettingFragment);
    }

    @Override
    public void injectGroupMembersFragment(GroupMembersFragment groupMembersFragment) {
        groupMembersFragmentMembersInjector.injectMembers(groupMembersFragment);
    }

    @Override
    public void injectEditGroupNameFragment(EditGroupNameFragment editGroupNameFragment) {
        editGroupNameFragmentMembersInjector.injectMembers(editGroupNameFragment);
    }

    @Override
    public void injectSendToMembersFragment(SendToMembersFragment sendToMembersFragment) {
        sendToMembersFragmentMembersInjector.injectMembers(sendToMembersFragment);
    }

    @Override
    public void injectFamilySettingFragment(FamilySettingFragment familySettingFragment) {
        familySettingFragmentMembersInjector.injectMembers(familySettingFragment);
    }

    @Override
    public void injectEditGroupNoticeFragment(EditGroupNoticeFragment editGroupNoticeFragment) {
        editGroupNoticeFragmentMembersInjector.injectMembers(editGroupNoticeFragment);
    }

    @Override
    public void injectFamilyMemberFragment(FamilyMemberFragment familyMemberFragment) {
        familyMemberFragmentMembersInjector.injectMembers(familyMemberFragment);
    }

    @Override
    public void injectRenameCardDialog(RenameCardDialog renameCardDialog) {
        // RenameCardDialog and FirstCoinDialog live outside the group_setting package but are
        // injected here; both use the self-info API built from this component's UserInfoModule.
        renameCardDialogMembersInjector.injectMembers(renameCardDialog);
    }

    @Override
    public void injectFirstCoinDialog(FirstCoinDialog firstCoinDialog) {
        firstCoinDialogMembersInjector.injectMembers(firstCoinDialog);
    }

    /**
     * Collects modules and the required ApplicationComponent. Every setter returns this for
     * chaining and rejects null through checkNotNull with a NullPointerException, so a slot is
     * null only if it was never set.
     */
    public static final class Builder {
        private UserInfoModule userInfoModule;

        private GroupModule groupModule;

        private MultiMediaApiModule multiMediaApiModule;

        private CommonApiModule commonApiModule;

        private VipApiModule vipApiModule;

        private GroupSettingModule groupSettingModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Missing modules get a no-argument instance that is stored back in the builder. A second
         * build() on the same builder therefore reuses those module objects. Only
         * ApplicationComponent has no default.
         */
        public GroupSettingComponent build() {
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (groupModule == null) {
                this.groupModule = new GroupModule();
            }
            if (multiMediaApiModule == null) {
                this.multiMediaApiModule = new MultiMediaApiModule();
            }
            if (commonApiModule == null) {
                this.commonApiModule = new CommonApiModule();
            }
            if (vipApiModule == null) {
                this.vipApiModule = new VipApiModule();
            }
            if (groupSettingModule == null) {
                this.groupSettingModule = new GroupSettingModule();
            }
            // Checked after the defaults are filled, so a builder without ApplicationComponent has
            // its module fields populated when this throws. The message is the canonical name of
            // ApplicationComponent followed by " must be set".
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Each call makes a new component with its own providers, so DoubleCheck-cached
            // presenters are never shared between components, even when their modules are.
            return new DaggerGroupSettingComponent(this);
        }

        /**
         * Calling a setter twice keeps the last module given.
         */
        public Builder groupSettingModule(GroupSettingModule groupSettingModule) {
            this.groupSettingModule = Preconditions.checkNotNull(groupSettingModule);
            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder groupModule(GroupModule groupModule) {
            this.groupModule = Preconditions.checkNotNull(groupModule);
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

        public Builder vipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        /**
         * Only checks that the argument is non-null. The builder has no field for it and
         * initialize never reads it, so passing one leaves the graph unchanged.
         */
        @Deprecated
        public Builder challengeApiModule(ChallengeApiModule challengeApiModule) {
            Preconditions.checkNotNull(challengeApiModule);
            return this;
        }

        /**
         * The one setter build() requires; each ApplicationComponent-backed factory reads this
         * value once, during initialize.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
