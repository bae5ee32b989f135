/*
 * Builds the object graph for the feed publishing, voice recording, friend selection, location and
 * live reward screens on top of a required ApplicationComponent, using Dagger's Provider, Factory,
 * DoubleCheck and MembersInjector types. The Builder collects the parent component and optional
 * API modules. build() passes them to the constructor, whose initialize() links every provider and
 * injector once, in dependency order, without creating any screen or presenter yet. Afterwards
 * each inject method fills a screen object's fields from those providers, and each getter asks one
 * provider for a presenter, contract or view. Providers wrapped in DoubleCheck hand back one
 * cached object per component instance; the others build a new object, or call the parent
 * component again, on every get().
 */
package com.dalvebex.tongzhuogame.ui.feed.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.ai.AiApiModule_ProvideAiApiFactory;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule_ProvideChallengeServiceFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.feed.FeedApiModule_ProvideFeedServiceFactory;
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
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.feed.FeedAddLocationFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedAddLocationFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.FeedAddTagFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedAddTagModel;
import com.dalvebex.tongzhuogame.ui.feed.FeedTagPresenter;
import com.dalvebex.tongzhuogame.ui.feed.FeedAddTagPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed.FeedFrameListFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedFrameListPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed.FeedNearbySelectFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedSearchLocationFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedSearchLocationFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishPresenter;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceProvider;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordPresenter;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardListFragment;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardListFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardsFragment;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardsFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardTagsPresenter;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardTagsPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed.dialog.SuperFeedVoiceInputDialog;
import com.dalvebex.tongzhuogame.ui.feed.dialog.SuperFeedVoiceInputPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendActivity;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendBottomActivity;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendBottomActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendFragment;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectWithConversationFragment;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectWithConversationPresenterFactory;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedNearbyPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenterContract;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoicePresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedView;
import com.dalvebex.tongzhuogame.ui.feed.publish.VoiceCardListModel;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper_Factory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ChatMessageRepoFactory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardPresenterFactory;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardRecordFragment;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardRecordFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardVoiceRecordActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardVoiceRecordActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardPresenter;
import com.dalvebex.tongzhuogame.ui.live.VoiceFeedPresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.FriendSharePresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.FriendSharePresenterFactory;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract.FriendSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ProvidePresenterFactory;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerModule;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import game.dalvebex.im.provider.group.GroupDataFetcher;
import game.dalvebex.im.provider.group.GroupDataFetcher_Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Implements FeedActivityComponent; every field is assigned once in initialize() and never
 * reassigned, so the graph is fixed once the constructor returns. A separate instance has its own
 * cached presenters and views, but parent-backed objects come from the same ApplicationComponent.
 */
public final class FeedComponentImpl implements FeedActivityComponent {
  /**
   * Parent-backed: filled by an anonymous Factory that calls tokenUtils() on the
   * ApplicationComponent at every get(). Any reuse of one UserDataManager therefore depends on the
   * parent component, not on this class.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<FeedPublishActivity> feedPublishActivityInjector;

  /**
   * Shared by every module-based API provider below (feed, user info, VIP, group, common, self
   * info, AI, friend info, challenge, multimedia), so all of them build their services from the
   * parent's Retrofit.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<FeedApi> feedApiProvider;

  private MembersInjector<FeedVoiceRecordActivity> feedVoiceRecordActivityInjector;

  private MembersInjector<FeedPublishFragment> feedPublishFragmentInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<FeedVoiceRecordFragment> feedVoiceRecordFragmentInjector;

  private MembersInjector<VoiceCardsFragment> voiceCardsFragmentInjector;

  private MembersInjector<VoiceCardListFragment> voiceCardListFragmentInjector;

  private MembersInjector<FeedNearbySelectFragment> feedNearbySelectFragmentInjector;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider selfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<MessageMapper> messageMapperProvider;

  private Provider<ConversationItemMapper> conversationItemMapperProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private MembersInjector<SelectWithConversationFragment> selectWithConversationFragmentInjector;

  private MembersInjector<SelectFriendFragment> selectFriendFragmentInjector;

  private MembersInjector<FeedFrameListFragment> feedFrameListFragmentInjector;

  private MembersInjector<FeedAddTagFragment> feedAddTagFragmentInjector;

  private Provider<CommonApi> commonApiProvider;

  private MembersInjector<SuperFeedVoiceInputDialog> superFeedVoiceInputDialogInjector;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<LocationProvider> locationProviderProvider;

  private MembersInjector<FeedAddLocationFragment> feedAddLocationFragmentInjector;

  private MembersInjector<FeedSearchLocationFragment> feedSearchLocationFragmentInjector;

  private MembersInjector<FirstCoinDialog> firstCoinDialogInjector;

  private MembersInjector<LiveRewardRecordFragment> liveRewardRecordFragmentInjector;

  private MembersInjector<LiveRewardVoiceRecordActivity> liveRewardVoiceRecordActivityInjector;

  private Provider<Context> contextProvider;

  private Provider<AiApi> aiApiProvider;

  /**
   * Holds the FeedPublishPresenter imported from ui.feed. feedPublishPresenterProvider2 holds a
   * different class with the same simple name from ui.feed.publish, which is why that field spells
   * out the full package.
   */
  private Provider<FeedPublishPresenter> feedPublishPresenterProvider;

  private Provider<FeedPublishPresenterContract> feedPublishPresenterContractProvider;

  private Provider friendInfoApiProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<ChallengeApi> challengeApiProvider;

  private Provider<GroupDataFetcher> groupDataFetcherProvider;

  private Provider<FriendSharePresenter> friendSharePresenterProvider;

  private Provider<FriendSharePresenterContract> friendSharePresenterContractProvider;

  private Provider<MultiMediaApi> multiMediaApiProvider;

  private Provider<StatisticRepo> statisticRepoProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new presenter. Its only reader is the
   * DoubleCheck in feedVoicePresenterProvider, which calls it on the first successful request
   * only.
   */
  private Provider<FeedVoiceRecordPresenter> feedVoiceRecordPresenterProvider;

  private Provider<FeedVoicePresenter> feedVoicePresenterProvider;

  private Provider<VoiceCardTagsPresenter> voiceCardTagsPresenterProvider;

  private Provider<FeedNearbyPresenter> feedNearbyPresenterProvider;

  private Provider<com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenter> feedPublishPresenterProvider2;

  private Provider<FeedPublishView> feedPublishViewProvider;

  private Provider<FeedAddTagModel> feedAddTagModelProvider;

  private Provider<FeedView> feedViewProvider;

  private Provider<VoiceFeedPresenter> voiceFeedPresenterProvider;

  private Provider<LiveRewardPresenter> liveRewardPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already supplied default
   * modules and checked that applicationComponent is set.
   */
  private FeedComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is a rule here: every create(...) call receives the current value of the fields passed
   * to it. A provider must therefore be assigned on an earlier line than any call that takes it,
   * or that factory is handed null. Nothing is instantiated yet: only provider objects are linked,
   * and real objects appear lazily on get() or injectMembers().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies builder.applicationComponent into a final field when the Factory is created, so the
    // Factory keeps working after the Builder is gone. Preconditions.checkNotNull turns a null
    // return from the parent into a NullPointerException with the given message at get() time, not
    // at build(). Each parent-backed Factory below follows this pattern with its own parent
    // method.
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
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
    // Needs only parent-backed providers, so injecting FeedPublishActivity touches neither
    // Retrofit nor the database.
    this.feedPublishActivityInjector =
        FeedPublishActivityMembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider,
            eventBusProvider);
    // Must be assigned before feedApiProvider on the next statement and before every later module
    // API factory, since each one receives this field's current value.
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Not wrapped in DoubleCheck here, so whether callers share one FeedApi depends on
    // FeedApiModule's own method. Several injectors and presenter factories below read it, so it
    // must stay ahead of them.
    this.feedApiProvider =
        FeedApiModule_ProvideFeedServiceFactory.create(builder.feedApiModule, retrofitProvider);
    // Takes the same four providers as feedPublishActivityInjector, in the same order, plus
    // feedApiProvider.
    this.feedVoiceRecordActivityInjector =
        FeedVoiceRecordActivityMembersInjector.create(userDataManagerProvider, gsonProvider,
            imNotifierProvider, eventBusProvider, feedApiProvider);
    this.feedPublishFragmentInjector = FeedPublishFragmentMembersInjector.create(eventBusProvider);
    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs resourcesProvider, which is assigned on the statement just above.
    this.feedVoiceRecordFragmentInjector =
        FeedVoiceRecordFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.voiceCardsFragmentInjector = VoiceCardsFragmentMembersInjector.create(eventBusProvider);
    this.voiceCardListFragmentInjector =
        VoiceCardListFragmentMembersInjector.create(eventBusProvider, feedApiProvider, gsonProvider);
    // The value from FeedVoiceProvider.create(eventBusProvider) is used as the MembersInjector for
    // FeedNearbySelectFragment, so that fragment receives only the event bus.
    this.feedNearbySelectFragmentInjector = FeedVoiceProvider.create(eventBusProvider);
    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The friend and user-extra accessors are built before the user accessor because
    // UserDbAccessor_Factory takes both of them. All three read the same parent BriteDatabase
    // provider.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    // Unscoped, so each request for a UserDbAccessor also builds a fresh FriendDbAccessor and
    // UserExtraDbAccessor through the providers passed in.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider,
            gsonProvider);
    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // Depends on the five providers above, so it has to follow them. Being unscoped, each get()
    // yields a new UserRepo, so the message mapper, the select-with-conversation injector and the
    // friend repo each end up with their own repo and accessors.
    this.userRepoProvider =
        UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider,
            friendDbAccessorProvider, userExtraDbAccessorProvider);
    this.imConversationApiProvider = new Factory<ImConversationApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImConversationApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.vipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    this.okHttpClientProvider = new Factory<OkHttpClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Mixes module, parent and repo providers: userRepoProvider and vipApiProvider must already be
    // set. The chain UserRepo, then MessageMapper, then ConversationItemMapper has to keep this
    // order.
    this.messageMapperProvider =
        ChatMessageRepoFactory.create(userRepoProvider, gsonProvider, vipApiProvider, okHttpClientProvider);
    // Also takes resourcesProvider, which was set further up in initialize(); a wrong order there
    // would pass null into this factory.
    this.conversationItemMapperProvider =
        ConversationItemMapper_Factory.create(gsonProvider, messageMapperProvider, resourcesProvider);
    this.groupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
    // The group chain reuses the same BriteDatabase provider as the user accessors; GroupRepo gets
    // a new GroupInfoDbAccessor on each get().
    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);
    // The widest injector in the component: injecting SelectWithConversationFragment pulls the
    // user repo, the IM conversation API, the conversation item mapper, the group repo and the
    // event bus, which in turn build the user and group database chains.
    this.selectWithConversationFragmentInjector =
        SelectWithConversationPresenterFactory.create(userRepoProvider, imConversationApiProvider,
            conversationItemMapperProvider, groupRepoProvider, eventBusProvider);
    this.selectFriendFragmentInjector =
        SelectFriendPresenterFactory.create(eventBusProvider, resourcesProvider);
    this.feedFrameListFragmentInjector =
        FeedFrameListPresenterFactory.create(eventBusProvider, gsonProvider);
    this.feedAddTagFragmentInjector =
        FeedAddTagPresenterFactory.create(eventBusProvider, resourcesProvider);
    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);
    // Reads commonApiProvider from the statement just above; placing this line before it would
    // pass null.
    this.superFeedVoiceInputDialogInjector =
        SuperFeedVoiceInputPresenterFactory.create(commonApiProvider, feedApiProvider);
    // A third UserInfoModule method next to ProvideUserInfoApi and ProvideSelfApi. The
    // FirstCoinDialog injector below reads this one, not selfApiProvider.
    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.locationProviderProvider = new Factory<LocationProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public LocationProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.locationProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both location screens share the parent's locationProvider() through this one Factory; the
    // search fragment also takes resourcesProvider.
    this.feedAddLocationFragmentInjector =
        FeedAddLocationFragment_MembersInjector.create(eventBusProvider, locationProviderProvider);
    this.feedSearchLocationFragmentInjector =
        FeedSearchLocationFragment_MembersInjector.create(eventBusProvider, locationProviderProvider, resourcesProvider);
    this.firstCoinDialogInjector =
        FirstCoinDialogMembersInjector.create(gsonProvider, eventBusProvider, selfInfoApiProvider);
    this.liveRewardRecordFragmentInjector =
        LiveRewardRecordFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    // Takes the same five providers as feedVoiceRecordActivityInjector, in the same order.
    this.liveRewardVoiceRecordActivityInjector =
        LiveRewardVoiceRecordActivityMembersInjector.create(userDataManagerProvider, gsonProvider,
            imNotifierProvider, eventBusProvider, feedApiProvider);
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.aiApiProvider =
        AiApiModule_ProvideAiApiFactory.create(builder.aiApiModule, retrofitProvider);
    // DoubleCheck makes this one FeedPublishPresenter per component. Passing
    // MembersInjectors.noOp() means the presenter gets its dependencies only through the factory's
    // constructor arguments; no field injection runs on it afterwards.
    this.feedPublishPresenterProvider = DoubleCheck.provider(
        FeedPublishPresenterFactory.create(MembersInjectors.<FeedPublishPresenter>noOp(), eventBusProvider,
            feedApiProvider, contextProvider, imConversationApiProvider, aiApiProvider, gsonProvider));
    // The module method turns the cached presenter into a FeedPublishPresenterContract. The outer
    // DoubleCheck caches that result too, so getFeedTagPresenter() returns the same object on
    // every call.
    this.feedPublishPresenterContractProvider = DoubleCheck.provider(
        FeedActivityModuleProvideFeedTagPresenterFactory.create(builder.feedActivityModule,
            feedPublishPresenterProvider));
    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    // Gets userRepoProvider and the three accessor providers again. Because they are unscoped, a
    // FriendRepo holds its own UserRepo, separate from the one built inside the message mapper.
    this.friendRepoProvider =
        FriendRepo_Factory.create(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider,
            userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);
    this.challengeApiProvider =
        ChallengeApiModule_ProvideChallengeServiceFactory.create(builder.challengeApiModule, retrofitProvider);
    // Needs groupRepoProvider and imConversationApiProvider, both set earlier; it is read only by
    // the friend share presenter factory.
    this.groupDataFetcherProvider =
        GroupDataFetcher_Factory.create(groupRepoProvider, imConversationApiProvider);
    // Unwrapped, so each get() builds a new FriendSharePresenter and its full friend, challenge
    // and group graph. Its only reader is the DoubleCheck on the next statement, which limits that
    // to the first successful getShareDataSource() call.
    this.friendSharePresenterProvider =
        FriendSharePresenterFactory.create(MembersInjectors.<FriendSharePresenter>noOp(), eventBusProvider,
            friendRepoProvider, challengeApiProvider, imConversationApiProvider, groupDataFetcherProvider, contextProvider);
    this.friendSharePresenterContractProvider = DoubleCheck.provider(
        ProvidePresenterFactory.create(builder.shareInnerModule, friendSharePresenterProvider));
    this.multiMediaApiProvider =
        MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule, retrofitProvider);
    // StatisticRepo comes from the parent's statisticRepo(), not from a module, which is why
    // Builder.statisticApiModule stores nothing.
    this.statisticRepoProvider = new Factory<StatisticRepo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public StatisticRepo get() {
        return Preconditions.checkNotNull(
            applicationComponent.statisticRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The multimedia and statistic providers must already be set, which is why this sits after
    // them and not with the other feed presenters.
    this.feedVoiceRecordPresenterProvider = FeedVoiceRecordPresenterFactory.create(
        MembersInjectors.<FeedVoiceRecordPresenter>noOp(), eventBusProvider, feedApiProvider, contextProvider,
        commonApiProvider, multiMediaApiProvider, statisticRepoProvider);
    this.feedVoicePresenterProvider = DoubleCheck.provider(
        FeedActivityModuleProvideFeedVoicePresenterFactory.create(builder.feedActivityModule,
            feedVoiceRecordPresenterProvider));
    // Cached in its own right, and read by the DoubleCheck on the next statement, whose module
    // method therefore receives this single VoiceCardTagsPresenter.
    this.voiceCardTagsPresenterProvider = DoubleCheck.provider(
        VoiceCardTagsPresenterFactory.create(MembersInjectors.<VoiceCardTagsPresenter>noOp(), eventBusProvider,
            feedApiProvider));
    this.feedNearbyPresenterProvider = DoubleCheck.provider(
        FeedActivityModuleProvideFeedNearbyPresenterFactory.create(builder.feedActivityModule,
            voiceCardTagsPresenterProvider));
    // The value from VoiceCardListModel.create is used as the provider for the ui.feed.publish
    // FeedPublishPresenter. It is unwrapped, but its only reader is the DoubleCheck in
    // feedPublishViewProvider.
    this.feedPublishPresenterProvider2 = VoiceCardListModel.create(
        MembersInjectors.<com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenter>noOp(), contextProvider, feedApiProvider, selfInfoApiProvider,
        gsonProvider);
    this.feedPublishViewProvider = DoubleCheck.provider(
        FeedActivityModuleProvideFeedPublishViewFactory.create(builder.feedActivityModule,
            feedPublishPresenterProvider2));
    // The value from FeedTagPresenter.create is used as the provider for FeedAddTagModel. It is
    // cached here and again by feedViewProvider on the next statement.
    this.feedAddTagModelProvider = DoubleCheck.provider(
        FeedTagPresenter.create(MembersInjectors.<FeedAddTagModel>noOp(), eventBusProvider, feedApiProvider));
    this.feedViewProvider = DoubleCheck.provider(
        FeedActivityModuleProvideFeedViewFactory.create(builder.feedActivityModule, feedAddTagModelProvider));
    // Unwrapped, like the record presenter factory above: each get() makes a new
    // VoiceFeedPresenter. Single-instance behaviour comes only from the DoubleCheck on
    // liveRewardPresenterProvider.
    this.voiceFeedPresenterProvider = LiveRewardPresenterFactory.create(
        MembersInjectors.<VoiceFeedPresenter>noOp(), eventBusProvider, feedApiProvider, contextProvider,
        commonApiProvider, multiMediaApiProvider, statisticRepoProvider);
    // The module method runs on the first getLiveRewardPresenter() call that succeeds. Later calls
    // return the cached LiveRewardPresenter without touching voiceFeedPresenterProvider again.
    this.liveRewardPresenterProvider = DoubleCheck.provider(
        FeedActivityModuleProvideLiveRewardPresenterFactory.create(builder.feedActivityModule,
            voiceFeedPresenterProvider));
  }

  /**
   * Each inject method hands the object to an injector built once in initialize(). Calling one
   * twice on the same object reads the providers again, so fields backed by unscoped providers get
   * new instances the second time.
   */
  @Override
  public void injectFeedPublishActivity(FeedPublishActivity feedPublishActivity) {
    feedPublishActivityInjector.injectMembers(feedPublishActivity);
  }

  @Override
  public void injectFeedVoiceRecordActivity(FeedVoiceRecordActivity feedVoiceRecordActivity) {
    feedVoiceRecordActivityInjector.injectMembers(feedVoiceRecordActivity);
  }

  @Override
  public void injectFeedPublishFragment(FeedPublishFragment feedPublishFragment) {
    feedPublishFragmentInjector.injectMembers(feedPublishFragment);
  }

  @Override
  public void injectFeedVoiceRecordFragment(FeedVoiceRecordFragment feedVoiceRecordFragment) {
    feedVoiceRecordFragmentInjector.injectMembers(feedVoiceRecordFragment);
  }

  @Override
  public void injectVoiceCardsFragment(VoiceCardsFragment voiceCardsFragment) {
    voiceCardsFragmentInjector.injectMembers(voiceCardsFragment);
  }

  @Override
  public void injectVoiceCardListFragment(VoiceCardListFragment voiceCardListFragment) {
    voiceCardListFragmentInjector.injectMembers(voiceCardListFragment);
  }

  /**
   * The injector used here is the one from FeedVoiceProvider.create, as assigned in initialize().
   */
  @Override
  public void injectFeedNearbySelectFragment(FeedNearbySelectFragment feedNearbySelectFragment) {
    feedNearbySelectFragmentInjector.injectMembers(feedNearbySelectFragment);
  }

  @Override
  public void injectSelectWithConversationFragment(SelectWithConversationFragment selectWithConversationFragment) {
    selectWithConversationFragmentInjector.injectMembers(selectWithConversationFragment);
  }

  @Override
  public void injectSelectFriendFragment(SelectFriendFragment selectFriendFragment) {
    selectFriendFragmentInjector.injectMembers(selectFriendFragment);
  }

  /**
   * No field keeps this injector, so each call allocates a new one. It uses the same shared
   * provider fields as the stored injectors.
   */
  @Override
  public void injectSelectFriendActivity(SelectFriendActivity selectFriendActivity) {
    SelectFriendActivity_MembersInjector.create(userDataManagerProvider, gsonProvider,
        imNotifierProvider, eventBusProvider).injectMembers(selectFriendActivity);
  }

  @Override
  public void injectSelectFriendBottomActivity(SelectFriendBottomActivity selectFriendBottomActivity) {
    // InstanceFactory wraps this very component, so the activity is given the component that
    // injects it. Any getter it calls afterwards shares this component's cached presenters and
    // views.
    SelectFriendBottomActivity_MembersInjector.create(userDataManagerProvider, gsonProvider,
        imNotifierProvider, eventBusProvider, InstanceFactory.<FeedActivityComponent>create(this))
        .injectMembers(selectFriendBottomActivity);
  }

  @Override
  public void injectFeedFrameListFragment(FeedFrameListFragment feedFrameListFragment) {
    feedFrameListFragmentInjector.injectMembers(feedFrameListFragment);
  }

  @Override
  public void injectFeedAddTagFragment(FeedAddTagFragment feedAddTagFragment) {
    feedAddTagFragmentInjector.injectMembers(feedAddTagFragment);
  }

  @Override
  public void injectSuperFeedVoiceInputDialog(SuperFeedVoiceInputDialog superFeedVoiceInputDialog) {
    superFeedVoiceInputDialogInjector.injectMembers(superFeedVoiceInputDialog);
  }

  @Override
  public void injectFirstCoinDialog(FirstCoinDialog firstCoinDialog) {
    firstCoinDialogInjector.injectMembers(firstCoinDialog);
  }

  @Override
  public void injectLiveRewardRecordFragment(LiveRewardRecordFragment liveRewardRecordFragment) {
    liveRewardRecordFragmentInjector.injectMembers(liveRewardRecordFragment);
  }

  @Override
  public void injectLiveRewardVoiceRecordActivity(LiveRewardVoiceRecordActivity liveRewardVoiceRecordActivity) {
    liveRewardVoiceRecordActivityInjector.injectMembers(liveRewardVoiceRecordActivity);
  }

  /**
   * Backed by a DoubleCheck provider, so the first call builds the FeedPublishPresenter and its
   * contract, and every later call on this component returns that same contract.
   */
  @Override
  public FeedPublishPresenterContract getFeedTagPresenter() {
    return feedPublishPresenterContractProvider.get();
  }

  /**
   * The first call builds the friend share presenter with its FriendRepo, ChallengeApi and
   * GroupDataFetcher graph; later calls return the cached contract.
   */
  @Override
  public FriendSharePresenterContract getShareDataSource() {
    return friendSharePresenterContractProvider.get();
  }

  /**
   * Each getter from here to getFeedPublishView() reads a DoubleCheck provider. Repeated calls
   * return one object per component; another FeedComponentImpl returns its own.
   */
  @Override
  public FeedNearbyPresenter getFeedNearbyPresenter() {
    return feedNearbyPresenterProvider.get();
  }

  @Override
  public FeedVoicePresenter getFeedVoicePresenter() {
    return feedVoicePresenterProvider.get();
  }

  @Override
  public FeedView getFeedView() {
    return feedViewProvider.get();
  }

  @Override
  public LiveRewardPresenter getLiveRewardPresenter() {
    return liveRewardPresenterProvider.get();
  }

  @Override
  public FeedPublishView getFeedPublishView() {
    return feedPublishViewProvider.get();
  }

  /**
   * The two inject overloads are chosen by the argument's static type, FeedAddLocationFragment
   * here.
   */
  @Override
  public void inject(FeedAddLocationFragment fragment) {
    feedAddLocationFragmentInjector.injectMembers(fragment);
  }

  /**
   * Also adds resourcesProvider, which the add-location injector does not use.
   */
  @Override
  public void inject(FeedSearchLocationFragment fragment) {
    feedSearchLocationFragmentInjector.injectMembers(fragment);
  }

  /**
   * Setters may be called in any order and overwrite earlier values. build() can run more than
   * once: each call gives a separate component with its own cached presenters, but both share the
   * same module objects and parent component.
   */
  public static final class Builder {
    private ShareInnerModule shareInnerModule;

    private FeedActivityModule feedActivityModule;

    private FeedApiModule feedApiModule;

    private CommonApiModule commonApiModule;

    private MultiMediaApiModule multiMediaApiModule;

    private ApplicationComponent applicationComponent;

    private UserInfoModule userInfoModule;

    private VipApiModule vipApiModule;

    private GroupModule groupModule;

    private ChallengeApiModule challengeApiModule;

    private AiApiModule aiApiModule;

    private Builder() {
    }

    /**
     * Fills in ten default modules first and checks the parent component last. A failing build()
     * therefore still leaves those defaults stored in the Builder. Example: builder().build() with
     * no parent throws IllegalStateException naming ApplicationComponent's canonical class name.
     */
    public FeedActivityComponent build() {
      if (shareInnerModule == null) {
        this.shareInnerModule = new ShareInnerModule();
      }
      if (feedActivityModule == null) {
        this.feedActivityModule = new FeedActivityModule();
      }
      if (feedApiModule == null) {
        this.feedApiModule = new FeedApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (challengeApiModule == null) {
        this.challengeApiModule = new ChallengeApiModule();
      }
      if (aiApiModule == null) {
        this.aiApiModule = new AiApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException, so null cannot
     * reset a module to its default; the other module setters behave the same way.
     */
    public Builder shareInnerModule(ShareInnerModule shareInnerModule) {
      this.shareInnerModule = Preconditions.checkNotNull(shareInnerModule);
      return this;
    }

    public Builder feedActivityModule(FeedActivityModule feedActivityModule) {
      this.feedActivityModule = Preconditions.checkNotNull(feedActivityModule);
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

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder challengeApiModule(ChallengeApiModule challengeApiModule) {
      this.challengeApiModule = Preconditions.checkNotNull(challengeApiModule);
      return this;
    }

    public Builder aiApiModule(AiApiModule aiApiModule) {
      this.aiApiModule = Preconditions.checkNotNull(aiApiModule);
      return this;
    }

    /**
     * The only input without a default. Every parent-backed Factory in initialize() reads the
     * value stored here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder statisticApiModule(StatisticApiModule statisticApiModule) {
      // Rejects null like the other setters, then drops the argument: no field stores it, and
      // StatisticRepo comes from the parent component.
      Preconditions.checkNotNull(statisticApiModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }
  }
}
