/*
 * Builds the object graph for the profile screens with Dagger. The Builder collects module
 * instances and a required ApplicationComponent, and build() passes them to the constructor, which
 * runs initialize once to wire the providers and members injectors. App-wide objects such as
 * Retrofit, the BriteDatabase, Gson and the EventBus come from the ApplicationComponent through
 * small delegating factories, and the API, database-accessor and repository factories are layered
 * on top of them. Every presenter provider is wrapped in DoubleCheck, so each presenter is built
 * once per component. Most inject methods fill the fields of the activities, fragments and dialogs
 * their callers pass in.
 */
package com.dalvebex.tongzhuogame.ui.profile.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.achievement.AchievementApiModule;
import com.dalvebex.model.achievement.AchievementApiModule_ProvideTitleApiFactory;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.ai.AiApiModule_ProvideAiApiFactory;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.count_limit.CountLimitModule_ProvideSearchServiceFactory;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.feed.FeedApiModule_ProvideFeedServiceFactory;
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
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.game_live.ScreenLiveModule_ProvideGameApiFactory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.home_meet.MeetApiModule_ProvideKnockoutApiFactory;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.privilege.PrivilegeApiModule;
import com.dalvebex.model.privilege.PrivilegeApiModule_ProvidePrivilegeApiFactory;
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
import com.dalvebex.model.visitor.VisitorApi;
import com.dalvebex.model.visitor.VisitorModule;
import com.dalvebex.model.visitor.VisitorModule_ProvideVisitorApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.profile.AIFriendDeleteDialog;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileFragment;
import com.dalvebex.tongzhuogame.ui.profile.AiProfileActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.profile.AiProfileFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.profile.AiProfilePresenter;
import com.dalvebex.tongzhuogame.ui.profile.AiProfilePresenterFactory;
import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListActivity;
import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListFragment;
import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListPresenter;
import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.profile.ProfileDanmuDialog;
import com.dalvebex.tongzhuogame.ui.profile.ProfileDanmuDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.profile.ProfileFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.profile.ProfileImpressionSendDialog;
import com.dalvebex.tongzhuogame.ui.profile.ProfileImpressionSendDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.profile.ProfilePresenter;
import com.dalvebex.tongzhuogame.ui.profile.ProfilePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.profile.UserRelationDialog;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Holds one provider or members injector per binding, and initialize assigns all of them during
 * construction, so the getters and inject methods can be used as soon as build() returns.
 */
public final class DaggerProfileComponent implements ProfileComponent {
    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private MembersInjector<AIProfileFragment> aIProfileFragmentMembersInjector;

    private Provider<OkHttpClient> clientProvider;

    private MembersInjector<ProfileDanmuDialog> profileDanmuDialogMembersInjector;

    private Provider<Context> contextProvider;

    private Provider<RegionRepository> regionRepositoryProvider;

    private Provider<SelfInfoApi> provideSelfInfoApiProvider;

    private Provider<CountLimitApi> provideSearchServiceProvider;

    private Provider<PrivilegeApi> providePrivilegeApiProvider;

    private Provider provideFollowingApiProvider;

    private Provider followingDbAccessorProvider;

    private Provider<VipApi> provideVipApiProvider;

    private Provider<FollowRepo> followRepoProvider;

    private Provider provideFriendInfoApiProvider;

    private Provider<FriendRepo> friendRepoProvider;

    private Provider<FeedApi> provideFeedServiceProvider;

    private Provider<VisitorApi> provideVisitorApiProvider;

    private Provider<AchievementApi> provideTitleApiProvider;

    private Provider<ScreenLiveApi> provideScreenLiveApiProvider;

    /**
     * Memoized presenter of the ui.profile ProfilePresenter class. provideProfilePresenterProvider
     * exposes it through ProfileModule2 as the mvp ProfilePresenter type.
     */
    private Provider<ProfilePresenter> presenterProvider;

    /**
     * The mvp subpackage has a type of the same simple name, so it is written fully qualified here
     * and in getProfilePresenter.
     */
    private Provider<com.dalvebex.tongzhuogame.ui.profile.mvp.ProfilePresenter> provideProfilePresenterProvider;

    private Provider<AiApi> provideAiApiProvider;

    private Provider<AiProfilePresenter> provideAiProfilePresenterProvider;

    private Provider<CommonApi> commonApiProvider;

    private Provider<NetUtils> provideNetUtilsProvider;

    private MembersInjector<ProfileImpressionSendDialog> profileImpressionSendDialogMembersInjector;

    /**
     * Despite the type name, the value comes from applicationComponent.tokenUtils(), as the
     * factory in initialize shows.
     */
    private Provider<UserDataManager> userDataManagerProvider;

    private MembersInjector<MyImpressionListActivity> myImpressionListActivityMembersInjector;

    private Provider<Gson> provideGsonProvider;

    private MembersInjector<MyImpressionListFragment> myImpressionListFragmentMembersInjector;

    private Provider<IMNotifier> imNotifierProvider;

    private MembersInjector<AuthDialogFragment> authDialogFragmentMembersInjector;

    private Provider<EventBus> eventBusProvider;

    private MembersInjector<FirstCoinDialog> firstCoinDialogMembersInjector;

    private MembersInjector<ProfileActivity> profileActivityMembersInjector;

    private Provider<MyImpressionListPresenter> provideMyImpressionListPresenterProvider;

    private MembersInjector<AIProfileActivity> aIProfileActivityMembersInjector;

    /**
     * Exposes the memoized MyImpressionListPresenter as the mvp ProfileImpressionPresenter type,
     * through the same ProfileModule2 instance used for the profile presenter.
     */
    private Provider<com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionPresenter> impressionPresenterProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<BriteDatabase> briteDatabaseProvider;

    private Provider gameDbAccessorProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<GameApi> provideGameApiProvider;

    private Provider<GameInfoRepo> gameInfoRepoProvider;

    private Provider<ThirdPartyGameApi> provideThirdPartyApiProvider;

    private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

    private Provider<GroupApi> provideGroupApiProvider;

    private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

    private Provider<GroupRepo> groupRepoProvider;

    private Provider<ImConversationApi> imConversationApiProvider;

    private Provider<UserInfoApi> provideUserInfoApiProvider;

    private Provider friendDbAccessorProvider;

    private Provider userExtraDbAccessorProvider;

    private Provider userDbAccessorProvider;

    private Provider provideSelfApiProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider<DeepLinkRouter> deepLinkRouterProvider;

    private Provider<MeetApi> provideKnockoutApiProvider;

    /**
     * Private, so construction only happens through Builder.build(), which has already given every
     * module field a value and checked applicationComponent before initialize reads the builder.
     */
    private DaggerProfileComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns an empty Builder. applicationComponent must be set on it before build(), and all
     * other modules are optional.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns the fields in dependency order. Each create(...) call receives the current value of
     * the provider fields passed to it, so a provider must be assigned before any line that hands
     * it on. For example, moving the userRepoProvider assignment below deepLinkRouterProvider
     * would give RepoBundleFactory a null provider. The anonymous factories call into
     * applicationComponent only inside get(), not while this method runs.
     */
    private void initialize(final Builder builder) {
        // Each anonymous Factory copies builder.applicationComponent into a final field when it is
        // built, so it keeps working after the builder is gone. Its get() asks the component again
        // on every call and caches nothing, and Preconditions.checkNotNull throws
        // NullPointerException with the given message if the component returns null. This one
        // reads tokenUtils().
        this.userDataManagerProvider =
                new Factory<UserDataManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public UserDataManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Gson is shared by the three activity injectors, the third-party game repo, the user
        // database accessor, the region repository and the first-coin dialog injector.
        this.provideGsonProvider =
                new Factory<Gson>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Gson get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Reads imNotificationManager(). Only the three activity injectors use it.
        this.imNotifierProvider =
                new Factory<IMNotifier>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public IMNotifier get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.imNotificationManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // EventBus feeds most of the injectors, both fragment injectors, the deep-link router and
        // all three presenter factories, so it is assigned before any of them.
        this.eventBusProvider =
                new Factory<EventBus>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.eventBus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // ProfileActivity, AIProfileActivity (next) and MyImpressionListActivity further down take
        // the same four providers. That is why those four are assigned first.
        this.profileActivityMembersInjector =
                ProfileActivityMembersInjector.create(
                        userDataManagerProvider,
                        provideGsonProvider,
                        imNotifierProvider,
                        eventBusProvider);
        this.aIProfileActivityMembersInjector =
                AiProfileActivityMembersInjector.create(
                        userDataManagerProvider,
                        provideGsonProvider,
                        imNotifierProvider,
                        eventBusProvider);
        // Resources is passed only to the two profile fragment injectors.
        this.resourcesProvider =
                new Factory<Resources>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Resources get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Shared by every database accessor factory below: game, group, friend, user-extra, user
        // and following.
        this.briteDatabaseProvider =
                new Factory<BriteDatabase>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public BriteDatabase get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.briteDatabase(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);
        // Every module-based API factory in this method is created from this one Retrofit provider
        // together with its module from the builder.
        this.retrofitProvider =
                new Factory<Retrofit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.retrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // builder.gameModule cannot be null here, because build() replaces any unset module with a
        // default instance before calling the constructor. The same holds for every builder module
        // read below.
        this.provideGameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
        // Needs both the game accessor and the game API, so both are assigned above this line.
        this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, provideGameApiProvider);
        this.provideThirdPartyApiProvider =
                ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(builder.thirdPartyGameModule, retrofitProvider);
        // The third-party repo combines its API with the shared Gson provider.
        this.thirdPartyGameRepoProvider =
                ThirdPartyGameRepo_Factory.create(provideThirdPartyApiProvider, provideGsonProvider);
        this.provideGroupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
        this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
        // The group repo pairs the group API with the group accessor, and both are built just
        // above.
        this.groupRepoProvider = GroupRepo_Factory.create(provideGroupApiProvider, groupInfoDbAccessorProvider);
        // Reads imProvider(). The conversation API goes to the deep-link router, both profile
        // presenters and the impression send dialog.
        this.imConversationApiProvider =
                new Factory<ImConversationApi>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ImConversationApi get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.imProvider(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.provideUserInfoApiProvider =
                UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
        this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
        // The user accessor depends on the friend and user-extra accessor providers, so those two
        // must be assigned on the lines before it.
        this.userDbAccessorProvider =
                UserDbAccessor_Factory.create(
                        briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, provideGsonProvider);
        this.provideSelfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
        // UserRepo receives the friend and user-extra accessors both directly and indirectly
        // through userDbAccessorProvider. None of these providers is DoubleCheck-wrapped here, so
        // whether the two paths share one accessor object depends on the accessor factories
        // themselves.
        this.userRepoProvider =
                UserRepo_Factory.create(
                        provideUserInfoApiProvider,
                        userDbAccessorProvider,
                        provideSelfApiProvider,
                        friendDbAccessorProvider,
                        userExtraDbAccessorProvider);
        // RepoBundleFactory builds the DeepLinkRouter provider from the game, third-party game,
        // group and user repos, the conversation API and the EventBus. It therefore has to come
        // after all of them, and before the two fragment injectors that consume it.
        this.deepLinkRouterProvider =
                RepoBundleFactory.create(
                        gameInfoRepoProvider,
                        thirdPartyGameRepoProvider,
                        eventBusProvider,
                        groupRepoProvider,
                        imConversationApiProvider,
                        userRepoProvider);
        // The Meet API is used only by the ProfileFragment injector.
        this.provideKnockoutApiProvider =
                MeetApiModule_ProvideKnockoutApiFactory.create(builder.meetApiModule, retrofitProvider);
        this.profileFragmentMembersInjector =
                ProfileFragmentMembersInjector.create(
                        eventBusProvider,
                        resourcesProvider,
                        deepLinkRouterProvider,
                        provideKnockoutApiProvider);
        // Takes the same first three providers as the ProfileFragment injector, without the Meet
        // API.
        this.aIProfileFragmentMembersInjector =
                AiProfileFragmentMembersInjector.create(
                        eventBusProvider,
                        resourcesProvider,
                        deepLinkRouterProvider);
        // Reads okHttpClient(). The client is used by the danmu dialog injector and by both
        // profile presenters.
        this.clientProvider =
                new Factory<OkHttpClient>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public OkHttpClient get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.okHttpClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.profileDanmuDialogMembersInjector = ProfileDanmuDialogMembersInjector.create(clientProvider);
        // Reads context(). The context feeds the region repository and both profile presenters.
        this.contextProvider =
                new Factory<Context>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.context(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(contextProvider, provideGsonProvider);
        // The self-info API goes to the profile presenter, the impression send dialog and the
        // first-coin dialog.
        this.provideSelfInfoApiProvider =
                UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.provideSearchServiceProvider =
                CountLimitModule_ProvideSearchServiceFactory.create(builder.countLimitModule, retrofitProvider);
        this.providePrivilegeApiProvider =
                PrivilegeApiModule_ProvidePrivilegeApiFactory.create(builder.privilegeApiModule, retrofitProvider);
        this.provideFollowingApiProvider =
                UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);
        this.provideVipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
        // Needs userRepoProvider and provideVipApiProvider, both assigned earlier. FriendRepo
        // below takes the same shape, with the friend-info API and friend accessor in place of the
        // following ones.
        this.followRepoProvider =
                FollowRepo_Factory.create(
                        provideFollowingApiProvider,
                        followingDbAccessorProvider,
                        userDbAccessorProvider,
                        userExtraDbAccessorProvider,
                        userRepoProvider,
                        provideVipApiProvider);
        this.provideFriendInfoApiProvider =
                UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.friendRepoProvider =
                FriendRepo_Factory.create(
                        provideFriendInfoApiProvider,
                        friendDbAccessorProvider,
                        userDbAccessorProvider,
                        userExtraDbAccessorProvider,
                        userRepoProvider,
                        provideVipApiProvider);
        this.provideFeedServiceProvider =
                FeedApiModule_ProvideFeedServiceFactory.create(builder.feedApiModule, retrofitProvider);
        this.provideVisitorApiProvider =
                VisitorModule_ProvideVisitorApiFactory.create(builder.visitorModule, retrofitProvider);
        this.provideTitleApiProvider =
                AchievementApiModule_ProvideTitleApiFactory.create(builder.achievementApiModule, retrofitProvider);
        this.provideScreenLiveApiProvider =
                ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, retrofitProvider);
        // DoubleCheck makes this provider memoizing: the first get() runs ProfilePresenter_Factory
        // with the seventeen dependency providers, and later calls return that same object. The
        // no-op members injector adds no field injection on top of construction.
        this.presenterProvider =
                DoubleCheck.provider(
                        ProfilePresenter_Factory.create(
                                MembersInjectors.<ProfilePresenter>noOp(),
                                eventBusProvider,
                                userRepoProvider,
                                regionRepositoryProvider,
                                provideSelfInfoApiProvider,
                                gameInfoRepoProvider,
                                imConversationApiProvider,
                                provideUserInfoApiProvider,
                                contextProvider,
                                clientProvider,
                                provideSearchServiceProvider,
                                providePrivilegeApiProvider,
                                followRepoProvider,
                                friendRepoProvider,
                                provideFeedServiceProvider,
                                provideVisitorApiProvider,
                                provideTitleApiProvider,
                                provideScreenLiveApiProvider));
        // Re-exposes the scoped presenter through ProfileModule2 as the mvp ProfilePresenter type,
        // so it must follow the presenterProvider assignment. Both layers are DoubleCheck-wrapped,
        // so getProfilePresenter returns one instance for the life of this component.
        this.provideProfilePresenterProvider =
                DoubleCheck.provider(
                        ProfilePresenterFactory.create(builder.profileModule2, this.presenterProvider));
        // The AI API is used only by the AI profile presenter.
        this.provideAiApiProvider = AiApiModule_ProvideAiApiFactory.create(builder.aiApiModule, retrofitProvider);
        // Memoized the same way as the profile presenter, with a smaller set of dependencies that
        // includes the AI API.
        this.provideAiProfilePresenterProvider =
                DoubleCheck.provider(
                        AiProfilePresenterFactory.create(
                                MembersInjectors.<AiProfilePresenter>noOp(),
                                eventBusProvider,
                                imConversationApiProvider,
                                provideUserInfoApiProvider,
                                contextProvider,
                                clientProvider,
                                provideScreenLiveApiProvider,
                                provideAiApiProvider));
        // The common API is used only by the impression send dialog injector.
        this.commonApiProvider =
                CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);
        // Reads netUtils(). Only the impression send dialog injector uses it.
        this.provideNetUtilsProvider =
                new Factory<NetUtils>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public NetUtils get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.netUtils(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Needs six providers that are already assigned, including commonApiProvider and
        // provideNetUtilsProvider from just above.
        this.profileImpressionSendDialogMembersInjector =
                ProfileImpressionSendDialogMembersInjector.create(
                        provideUserInfoApiProvider,
                        commonApiProvider,
                        provideSelfInfoApiProvider,
                        eventBusProvider,
                        provideNetUtilsProvider,
                        imConversationApiProvider);
        this.myImpressionListActivityMembersInjector =
                MyImpressionListActivityMembersInjector.create(
                        userDataManagerProvider,
                        provideGsonProvider,
                        imNotifierProvider,
                        eventBusProvider);
        // This fragment injector needs only the EventBus.
        this.myImpressionListFragmentMembersInjector = MyImpressionListFragmentMembersInjector.create(eventBusProvider);
        // The auth dialog injector receives only the user info API.
        this.authDialogFragmentMembersInjector = AuthDialogFragmentMembersInjector.create(provideUserInfoApiProvider);
        this.firstCoinDialogMembersInjector =
                FirstCoinDialogMembersInjector.create(
                        provideGsonProvider,
                        eventBusProvider,
                        provideSelfInfoApiProvider);
        // Memoized presenter built from the EventBus and the user info API.
        // impressionPresenterProvider below wraps it.
        this.provideMyImpressionListPresenterProvider =
                DoubleCheck.provider(
                        MyImpressionListPresenterFactory.create(
                                MembersInjectors.<MyImpressionListPresenter>noOp(),
                                eventBusProvider,
                                provideUserInfoApiProvider));
        // Reuses builder.profileModule2, the same module instance that serves the profile
        // presenter binding. Because this layer is DoubleCheck-wrapped too, getImpressionPresenter
        // returns one object on every call.
        this.impressionPresenterProvider =
                DoubleCheck.provider(
                        ProfileImpressionPresenterFactory.create(
                                builder.profileModule2, provideMyImpressionListPresenterProvider));
    }

    /**
     * Returns the memoized presenter. DoubleCheck locks around the first creation, so callers on
     * different threads still get a single instance.
     */
    @Override
    public com.dalvebex.tongzhuogame.ui.profile.mvp.ProfilePresenter getProfilePresenter() {
        return provideProfilePresenterProvider.get();
    }

    /**
     * Memoized like getProfilePresenter: the first call builds the AI presenter, and later calls
     * return it.
     */
    @Override
    public AiProfilePresenter getAiProfilePresenter() {
        return provideAiProfilePresenterProvider.get();
    }

    /**
     * Fills the activity's injectable fields from the four shared providers. Each call asks those
     * providers again, and the delegating factories do not cache, so reuse depends on what the
     * ApplicationComponent returns.
     */
    @Override
    public void injectProfileActivity(ProfileActivity activity) {
        profileActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectAIProfileActivity(AIProfileActivity aiProfileActivity) {
        aIProfileActivityMembersInjector.injectMembers(aiProfileActivity);
    }

    /**
     * The no-op injector leaves the dialog's fields unchanged.
     */
    @Override
    public void injectUserRelationDialog(UserRelationDialog userRelationDialog) {
        MembersInjectors.<UserRelationDialog>noOp().injectMembers(userRelationDialog);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        // The fragment receives the EventBus, Resources, the deep-link router and the Meet API.
        profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    @Override
    public void injectAIFriendDeleteDialog(AIFriendDeleteDialog aiFriendDeleteDialog) {
        // Like the relation dialog, this dialog goes through a no-op injector, so nothing is set
        // on it.
        MembersInjectors.<AIFriendDeleteDialog>noOp().injectMembers(aiFriendDeleteDialog);
    }

    @Override
    public void injectAIProfileFragment(AIProfileFragment aiProfileFragment) {
        aIProfileFragmentMembersInjector.injectMembers(aiProfileFragment);
    }

    @Override
    public void injectProfileDanmuDialog(ProfileDanmuDialog profileDanmuDialog) {
        // Gives the dialog the OkHttpClient, its only injected dependency.
        profileDanmuDialogMembersInjector.injectMembers(profileDanmuDialog);
    }

    @Override
    public com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionPresenter getImpressionPresenter() {
        // Returns the memoized impression presenter, so every caller shares the same object.
        return impressionPresenterProvider.get();
    }

    @Override
    public void injectProfileImpressionSendDialog(ProfileImpressionSendDialog impressionSendDialog) {
        // Injects the six providers wired above, including the common API and NetUtils.
        profileImpressionSendDialogMembersInjector.injectMembers(impressionSendDialog);
    }

    @Override
    public void injectMyImpressionListActivity(MyImpressionListActivity activity) {
        myImpressionListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMyImpressionListFragment(MyImpressionListFragment fragment) {
        myImpressionListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectAuthDialog(AuthDialogFragment authDialogFragment) {
        // The auth dialog receives only the user info API.
        authDialogFragmentMembersInjector.injectMembers(authDialogFragment);
    }

    @Override
    public void injectFirstCoinDialog(FirstCoinDialog dialog) {
        // Supplies Gson, the EventBus and the self-info API to the dialog.
        firstCoinDialogMembersInjector.injectMembers(dialog);
    }

    /**
     * Collects module instances. Every setter rejects null with NullPointerException and
     * overwrites any earlier value, and build() gives any module left unset a default instance.
     */
    public static final class Builder {
        private GameModule gameModule;

        private ThirdPartyGameModule thirdPartyGameModule;

        private GroupModule groupModule;

        private UserInfoModule userInfoModule;

        private MeetApiModule meetApiModule;

        private CountLimitModule countLimitModule;

        private PrivilegeApiModule privilegeApiModule;

        private VipApiModule vipApiModule;

        private FeedApiModule feedApiModule;

        private VisitorModule visitorModule;

        private AchievementApiModule achievementApiModule;

        private ScreenLiveModule screenLiveModule;

        private ProfileModule2 profileModule2;

        private AiApiModule aiApiModule;

        private CommonApiModule commonApiModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fills each unset module with a new default instance and then requires
         * applicationComponent, the one dependency with no default. For example, builder().build()
         * with nothing set throws IllegalStateException naming ApplicationComponent, while
         * builder().applicationComponent(app).build() succeeds with all fifteen modules defaulted.
         * The defaults are stored on the builder, so a second build() gives a component that
         * shares those module objects.
         */
        public ProfileComponent build() {
            if (gameModule == null) {
                gameModule = new GameModule();
            }
            if (thirdPartyGameModule == null) {
                thirdPartyGameModule = new ThirdPartyGameModule();
            }
            if (groupModule == null) {
                groupModule = new GroupModule();
            }
            if (userInfoModule == null) {
                userInfoModule = new UserInfoModule();
            }
            if (meetApiModule == null) {
                meetApiModule = new MeetApiModule();
            }
            if (countLimitModule == null) {
                countLimitModule = new CountLimitModule();
            }
            if (privilegeApiModule == null) {
                privilegeApiModule = new PrivilegeApiModule();
            }
            if (vipApiModule == null) {
                vipApiModule = new VipApiModule();
            }
            if (feedApiModule == null) {
                feedApiModule = new FeedApiModule();
            }
            if (visitorModule == null) {
                visitorModule = new VisitorModule();
            }
            if (achievementApiModule == null) {
                achievementApiModule = new AchievementApiModule();
            }
            if (screenLiveModule == null) {
                screenLiveModule = new ScreenLiveModule();
            }
            if (profileModule2 == null) {
                profileModule2 = new ProfileModule2();
            }
            if (aiApiModule == null) {
                aiApiModule = new AiApiModule();
            }
            if (commonApiModule == null) {
                commonApiModule = new CommonApiModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProfileComponent(this);
        }

        /**
         * One ProfileModule2 backs both the profile presenter binding and the impression presenter
         * binding.
         */
        public Builder profileModule2(ProfileModule2 profileModule2) {
            this.profileModule2 = Preconditions.checkNotNull(profileModule2);
            return this;
        }

        /**
         * This single module backs five API factories: user info, self, self info, following and
         * friend info.
         */
        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        // The module is only null-checked; this component does not use it.
        @Deprecated
        public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
            Preconditions.checkNotNull(blacklistsApiModule);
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

        public Builder privilegeApiModule(PrivilegeApiModule privilegeApiModule) {
            this.privilegeApiModule = Preconditions.checkNotNull(privilegeApiModule);
            return this;
        }

        public Builder countLimitModule(CountLimitModule countLimitModule) {
            this.countLimitModule = Preconditions.checkNotNull(countLimitModule);
            return this;
        }

        public Builder gameModule(GameModule gameModule) {
            this.gameModule = Preconditions.checkNotNull(gameModule);
            return this;
        }

        public Builder feedApiModule(FeedApiModule feedApiModule) {
            this.feedApiModule = Preconditions.checkNotNull(feedApiModule);
            return this;
        }

        public Builder visitorModule(VisitorModule visitorModule) {
            this.visitorModule = Preconditions.checkNotNull(visitorModule);
            return this;
        }

        public Builder achievementApiModule(AchievementApiModule achievementApiModule) {
            this.achievementApiModule = Preconditions.checkNotNull(achievementApiModule);
            return this;
        }

        public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
            this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
            return this;
        }

        public Builder groupModule(GroupModule groupModule) {
            this.groupModule = Preconditions.checkNotNull(groupModule);
            return this;
        }

        public Builder meetApiModule(MeetApiModule meetApiModule) {
            this.meetApiModule = Preconditions.checkNotNull(meetApiModule);
            return this;
        }

        public Builder screenLiveModule(ScreenLiveModule screenLiveModule) {
            this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
            return this;
        }

        public Builder aiApiModule(AiApiModule aiApiModule) {
            this.aiApiModule = Preconditions.checkNotNull(aiApiModule);
            return this;
        }

        /**
         * Required before build(). Every anonymous factory in initialize captures this value.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
