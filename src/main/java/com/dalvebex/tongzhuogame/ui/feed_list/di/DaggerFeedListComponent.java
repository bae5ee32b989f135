/*
 * Implements FeedListComponent by wiring every object the feed-list screens need from one
 * ApplicationComponent plus the eleven module instances held by the nested Builder. The private
 * constructor runs initialize once. It wraps each object taken from the parent in a Factory that
 * asks the parent on every get, then layers module and class factories on top, so a request for a
 * presenter or injector travels down to Retrofit, BriteDatabase, Gson, EventBus and the other
 * parent objects. Inject methods pass a screen to its stored MembersInjector, while getter methods
 * return presenters whose providers are wrapped in DoubleCheck, so each component instance keeps
 * one of each. Builder.build requires an ApplicationComponent and fills in any missing module with
 * a default instance.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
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
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.BackPackGiftRepo_Factory;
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
import com.dalvebex.tongzhuogame.ui.feed_list.FeedDetailFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedDetailFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed_list.MyFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.MyFeedsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedDetailPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.StarUserListPresenterContract;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedGiftDialog;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedGiftDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedVoiceInputDialog;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedVoiceInputDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftTabFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftTabFragmentMembersInjector;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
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
 * Every provider and members injector is kept in a field so it is built once in initialize and
 * then shared by all later inject and get calls on this instance.
 */
public final class DaggerFeedListComponent implements FeedListComponent {
  /**
   * Read only inside initialize, by feedDetailPresenterProvider; no component method calls it
   * directly.
   */
  private Provider<FeedListPresenter> feedListPresenterProvider;

  private Provider<FeedDetailPresenter> feedDetailPresenterProvider;

  private Provider<StarUserListPresenter> starUserListPresenterProvider;

  private Provider<StarUserListPresenterContract> starUserListPresenterContractProvider;

  /**
   * Unlike the other presenter providers this one is not wrapped in DoubleCheck, so each get on it
   * builds a new SuperFeedsListPresenter.
   */
  private Provider<SuperFeedsListPresenter> superFeedsListPresenterProvider;

  private Provider<FeedAdapterHost> provideDefaultPresenterProvider;

  private Provider<TagFeedsPresenter> tagFeedsPresenterProvider;

  private Provider<FeedAdapterHost> provideNamePresenterProvider;

  private MembersInjector<FeedListActivity> feedListActivityMembersInjector;

  private MembersInjector<FeedDetailFragment> feedDetailFragmentMembersInjector;

  private MembersInjector<StarUserListFragment> starUserListFragmentMembersInjector;

  private MembersInjector<FeedVoiceInputDialog> feedVoiceInputDialogMembersInjector;

  private Provider<UserInfoApi> userInfoApiProvider;

  private MembersInjector<AuthDialogFragment> authDialogFragmentMembersInjector;

  private Provider<FeedApi> feedApiProvider;

  private MembersInjector<MyFeedsFragment> myFeedsFragmentMembersInjector;

  private Provider<DeepLinkRouter> deepLinkRouterProvider;

  private MembersInjector<TagFeedsFragment> tagFeedsFragmentMembersInjector;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private MembersInjector<FeedGiftDialog> feedGiftDialogMembersInjector;

  private MembersInjector<FirstCoinDialog> firstCoinDialogMembersInjector;

  private Provider<BackPackGiftRepo> backPackGiftRepoProvider;

  private MembersInjector<GiftTabFragment> giftTabFragmentMembersInjector;

  private MembersInjector<SuperFeedsListFragment> superFeedsListFragmentMembersInjector;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Declared as a raw Provider, like the other untyped accessor and API providers here; passing
   * these into typed create methods is what the unchecked suppression on initialize covers.
   */
  private Provider gameDbAccessorProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GameApi> gameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider<BlacklistsApi> blacklistsApiProvider;

  private Provider followingApiProvider;

  private Provider followingDbAccessorProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<FollowRepo> followRepoProvider;

  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<MultiMediaApi> multiMediaApiProvider;

  private Provider<CountLimitApi> countLimitApiProvider;

  /**
   * Assignment order matters: each create call stores the provider objects it is given, so a
   * dependency field must already be set, or the dependent keeps a null reference and fails on its
   * first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Backed by the parent's tokenUtils method, whose return type is UserDataManager.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent;

          {
            // The instance initializer copies the parent reference when initialize runs, so later
            // calls to the builder's setter do not change what this component uses.
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public UserDataManager get() {
            // Nothing is cached here; every get calls the parent again, and a null result throws
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // All four providers passed here are assigned just above; the injector pulls a fresh value
    // from each one every time an activity is injected.
    this.feedListActivityMembersInjector =
        FeedListActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on briteDatabaseProvider, which is why the database provider is created before it.
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.gameModule cannot be null here because build replaces a missing module with a new
    // GameModule before constructing this component.
    this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

    // GameInfoRepo combines the local database accessor with the Retrofit-backed GameApi, so both
    // providers must exist first.
    this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);

    // Each Retrofit-based API provider is created from its module and the shared retrofitProvider,
    // so all of them use whatever Retrofit the parent returns.
    this.thirdPartyGameApiProvider = ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
        builder.thirdPartyGameModule, retrofitProvider);

    // Needs gsonProvider as well as the third-party API.
    this.thirdPartyGameRepoProvider = ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

    this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

    // GroupRepo is built on top of a Retrofit API and a database accessor, following the same
    // remote-plus-local pattern as GameInfoRepo.
    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

    // Backed by the parent's imProvider method; the same provider is reused by the deep-link
    // router and every presenter that talks to conversations.
    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // Takes the friend and user-extra accessor providers created just above, so those two lines
    // must stay before this one.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    // selfApiProvider and selfInfoApiProvider further down come from different factory methods on
    // the same userInfoModule and are separate providers.
    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo receives the user info API, the self API and three database accessors;
    // friendDbAccessorProvider and userExtraDbAccessorProvider are the same provider objects also
    // given to userDbAccessorProvider.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    // The DeepLinkRouter is produced by RepoBundleFactory from six sources; it is not wrapped in
    // DoubleCheck here, so this component adds no caching of its own.
    this.deepLinkRouterProvider =
        RepoBundleFactory.create(
            gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider, groupRepoProvider, imConversationApiProvider,
            userRepoProvider);

    // Created only after the router because FeedDetailFragment, the next injector, needs both.
    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    // FeedDetailFragment is the one screen here that receives both the deep-link router and
    // CommonApi.
    this.feedDetailFragmentMembersInjector =
        FeedDetailFragment_MembersInjector.create(
            eventBusProvider, resourcesProvider, deepLinkRouterProvider, commonApiProvider);

    this.starUserListFragmentMembersInjector =
        StarUserListFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    // feedApiProvider has to be set before the voice input dialog injector and before every
    // presenter factory below that takes it.
    this.feedApiProvider = FeedApiModule_ProvideFeedServiceFactory.create(builder.feedApiModule, retrofitProvider);

    this.feedVoiceInputDialogMembersInjector =
        FeedVoiceInputDialog_MembersInjector.create(commonApiProvider, feedApiProvider);

    // The auth dialog needs only the user info API, assigned earlier at the start of the user
    // chain.
    this.authDialogFragmentMembersInjector =
        AuthDialogFragmentMembersInjector.create(userInfoApiProvider);

    // MyFeedsFragment and TagFeedsFragment below receive the same four providers in the same
    // order.
    this.myFeedsFragmentMembersInjector =
        MyFeedsFragmentMembersInjector.create(
            eventBusProvider, gsonProvider, resourcesProvider, deepLinkRouterProvider);

    this.tagFeedsFragmentMembersInjector =
        TagFeedsFragmentMembersInjector.create(
            eventBusProvider, gsonProvider, resourcesProvider, deepLinkRouterProvider);

    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // Both gift-related dialogs and the gift tab fragment depend on selfInfoApiProvider, so it is
    // assigned just before them.
    this.feedGiftDialogMembersInjector =
        FeedGiftDialog_MembersInjector.create(selfInfoApiProvider, eventBusProvider);

    this.firstCoinDialogMembersInjector =
        FirstCoinDialogMembersInjector.create(gsonProvider, eventBusProvider, selfInfoApiProvider);

    // BackPackGiftRepo is built from the self info API and Gson and is then handed to the gift tab
    // fragment injector.
    this.backPackGiftRepoProvider = BackPackGiftRepo_Factory.create(selfInfoApiProvider, gsonProvider);

    this.giftTabFragmentMembersInjector =
        GiftTabFragmentMembersInjector.create(selfInfoApiProvider, backPackGiftRepoProvider);

    // SuperFeedsListFragment gets events, Gson and resources but no deep-link router, unlike
    // MyFeedsFragment and TagFeedsFragment.
    this.superFeedsListFragmentMembersInjector =
        SuperFeedsListFragmentMembersInjector.create(eventBusProvider, gsonProvider, resourcesProvider);

    this.blacklistsApiProvider =
        BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);

    // The following API and its database accessor are raw providers that feed only
    // followRepoProvider.
    this.followingApiProvider = UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);

    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    // FollowRepo sits on top of userRepoProvider and the user accessors built earlier, so it must
    // follow the whole user chain and the VIP API.
    this.followRepoProvider =
        FollowRepo_Factory.create(
            followingApiProvider,
            followingDbAccessorProvider,
            userDbAccessorProvider,
            userExtraDbAccessorProvider,
            userRepoProvider,
            vipApiProvider);

    // Context, OkHttpClient and the multimedia API are assigned here because the presenter
    // factories below take them.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.okHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is the last dependency the feed list presenter needs; the presenter providers start
    // directly after it.
    this.multiMediaApiProvider =
        MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule, retrofitProvider);

    // Wrapping in DoubleCheck makes a single presenter per component instance, matching the scope
    // on the binding. FeedDetailPresenter and getFeedListPresenter then hand out that same object.
    this.feedListPresenterProvider =
        DoubleCheck.provider(
            FeedPresenterFactory.create(
                MembersInjectors.<FeedListPresenter>noOp(),
                eventBusProvider,
                feedApiProvider,
                commonApiProvider,
                blacklistsApiProvider,
                imConversationApiProvider,
                followRepoProvider,
                userRepoProvider,
                contextProvider,
                okHttpClientProvider,
                selfInfoApiProvider,
                multiMediaApiProvider,
                gsonProvider));

    // The outer DoubleCheck caches what the module returns, so the FeedListModule step runs at
    // most once per component and getFeedListPresenter returns the same object on every call.
    this.feedDetailPresenterProvider =
        DoubleCheck.provider(
            FeedItemProvidesFactory.create(builder.feedListModule, feedListPresenterProvider));

    // MembersInjectors.noOp() means no field injection runs after construction; the presenter
    // receives everything through the six providers passed to its factory.
    this.starUserListPresenterProvider =
        DoubleCheck.provider(
            StarUserListPresenterFactory.create(
                MembersInjectors.<StarUserListPresenter>noOp(),
                eventBusProvider,
                feedApiProvider,
                userInfoApiProvider,
                followRepoProvider,
                userRepoProvider,
                imConversationApiProvider));

    // getTagPresenter reads this provider, so it returns the cached StarUserListPresenter typed as
    // StarUserListPresenterContract.
    this.starUserListPresenterContractProvider =
        DoubleCheck.provider(
            FeedTopicProvidesFactory.create(builder.feedListModule, starUserListPresenterProvider));

    // countLimitApiProvider is shared by the super-feeds and tag-feeds presenters below, so it
    // must come before both.
    this.countLimitApiProvider =
        CountLimitModule_ProvideSearchServiceFactory.create(builder.countLimitModule, retrofitProvider);

    // No DoubleCheck here, so each get makes a new presenter; the only reader is
    // provideDefaultPresenterProvider below, whose DoubleCheck calls it once and so keeps one
    // instance per component.
    this.superFeedsListPresenterProvider =
        SuperFeedsListPresenterFactory.create(
            MembersInjectors.<SuperFeedsListPresenter>noOp(),
            eventBusProvider,
            userRepoProvider,
            imConversationApiProvider,
            countLimitApiProvider,
            followRepoProvider,
            feedApiProvider,
            contextProvider,
            okHttpClientProvider);

    // The "default" FeedAdapterHost is the SuperFeedsListPresenter. The "name" one below is the
    // separate TagFeedsPresenter.
    this.provideDefaultPresenterProvider =
        DoubleCheck.provider(
            FeedUserProvidesFactory.create(builder.feedListModule, superFeedsListPresenterProvider));

    // Takes the same eight providers in the same order as SuperFeedsListPresenter, but it is
    // scoped on its own, so the two FeedAdapterHost getters return different objects.
    this.tagFeedsPresenterProvider =
        DoubleCheck.provider(
            TagFeedsPresenter_Factory.create(
                MembersInjectors.<TagFeedsPresenter>noOp(),
                eventBusProvider,
                userRepoProvider,
                imConversationApiProvider,
                countLimitApiProvider,
                followRepoProvider,
                feedApiProvider,
                contextProvider,
                okHttpClientProvider));

    // getNamePresenter reads this provider; its outer DoubleCheck caches the first module result
    // like the other presenter providers.
    this.provideNamePresenterProvider =
        DoubleCheck.provider(
            FeedCardProvidesFactory.create(builder.feedListModule, tagFeedsPresenterProvider));
  }

  /**
   * Entry point: set applicationComponent on the returned Builder, then call build; build throws
   * when the parent is missing.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectFeedListActivity(FeedListActivity activity) {
    // Fills the activity's injectable fields using the providers held by this component; calling
    // it again injects again and fetches fresh values from the unscoped providers.
    feedListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public FeedDetailPresenter getFeedListPresenter() {
    // Repeated calls on one component yield the same presenter; a new component instance yields a
    // new one.
    return feedDetailPresenterProvider.get();
  }

  @Override
  public void injectFeedDetailFragment(FeedDetailFragment fragment) {
    // Injects events, resources, the deep-link router and CommonApi into the fragment.
    feedDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectStarUserListFragment(StarUserListFragment fragment) {
    starUserListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public StarUserListPresenterContract getTagPresenter() {
    // Cached per component, so every caller on this instance shares one StarUserListPresenter.
    return starUserListPresenterContractProvider.get();
  }

  @Override
  public void injectFeedVoiceInputDialog(FeedVoiceInputDialog dialog) {
    feedVoiceInputDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void injectAuthDialogFragment(AuthDialogFragment fragment) {
    authDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectMyFeedsFragment(MyFeedsFragment fragment) {
    // Uses the same four providers as injectTagFeedsFragment, so both fragments receive equivalent
    // dependencies.
    myFeedsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectTagFeedsFragment(TagFeedsFragment fragment) {
    tagFeedsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectFeedGiftDialog(FeedGiftDialog dialog) {
    feedGiftDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void injectFirstCoinDialog(FirstCoinDialog dialog) {
    firstCoinDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void injectGiftTabFragment(GiftTabFragment fragment) {
    // The fragment gets the self info API and a BackPackGiftRepo built from that same API.
    giftTabFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectSuperFeedsListFragment(SuperFeedsListFragment fragment) {
    superFeedsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public FeedAdapterHost getDefaultPresenter() {
    // Returns the cached SuperFeedsListPresenter; it is never the same object as
    // getNamePresenter's TagFeedsPresenter.
    return provideDefaultPresenterProvider.get();
  }

  @Override
  public FeedAdapterHost getNamePresenter() {
    // Returns the cached TagFeedsPresenter for this component.
    return provideNamePresenterProvider.get();
  }

  /**
   * Only Builder.build calls this, after all module fields are non-null and the parent is set,
   * which initialize relies on when it reads the builder fields.
   */
  private DaggerFeedListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Collects the parent component and optional module overrides; each setter returns the builder
   * so calls can be chained.
   */
  public static final class Builder {
    private FeedListModule feedListModule;

    private FeedApiModule feedApiModule;

    private UserInfoModule userInfoModule;

    private CommonApiModule commonApiModule;

    private BlacklistsApiModule blacklistsApiModule;

    private VipApiModule vipApiModule;

    private GameModule gameModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private GroupModule groupModule;

    private CountLimitModule countLimitModule;

    private MultiMediaApiModule multiMediaApiModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Modules left unset are replaced with new default instances before the parent check, so a
     * failed build still leaves those defaults stored in the builder.
     */
    public FeedListComponent build() {
      if (feedListModule == null) {
        this.feedListModule = new FeedListModule();
      }
      if (feedApiModule == null) {
        this.feedApiModule = new FeedApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (countLimitModule == null) {
        this.countLimitModule = new CountLimitModule();
      }
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      // The parent is the one required input because it has no default; the message uses the
      // canonical class name of ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Every build call makes a new component, so presenters cached by DoubleCheck are not shared
      // between two builds.
      return new DaggerFeedListComponent(this);
    }

    public Builder feedListModule(FeedListModule feedListModule) {
      // Null is rejected with NullPointerException, so a setter cannot reset a module back to its
      // default; if a setter is called twice, the last value is kept.
      this.feedListModule = Preconditions.checkNotNull(feedListModule);
      return this;
    }

    public Builder feedApiModule(FeedApiModule feedApiModule) {
      this.feedApiModule = Preconditions.checkNotNull(feedApiModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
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

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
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

    public Builder countLimitModule(CountLimitModule countLimitModule) {
      this.countLimitModule = Preconditions.checkNotNull(countLimitModule);
      return this;
    }

    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Must be called before build; the reference is copied into each parent-backed Factory when
      // initialize runs.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
