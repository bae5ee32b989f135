/*
 * Builds and holds the object graph for the in-app sharing screens. A Builder collects a required
 * ApplicationComponent and optional modules, and the constructor wires every provider once, so
 * later inject calls and the three contract getters only pull from fields that are already set.
 * Objects owned by the application, such as user data, Gson, the event bus, Retrofit, the
 * database, resources and context, are fetched through small factories that call the
 * ApplicationComponent on every request. Repositories, mappers and APIs are composed on top of
 * those. The three presenter contracts are cached, so one component instance hands out one friend
 * presenter, one group presenter and one actions object for its whole life.
 */
package com.dalvebex.tongzhuogame.ui.share_inner.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule_ProvideChallengeServiceFactory;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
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
import com.dalvebex.tongzhuogame.ui.game_rank.SharePicOutsideFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.SharePicPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_rank.ShareRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.ShareRankPresenterFactory;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper_Factory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ChatMessageRepoFactory;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMListFragment;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMListInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFactory;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFriendFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFriendFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerGroupFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerGroupFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerPresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerPresenterFactory;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerPresenterMembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareWithConversationFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareWithConversationFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.FriendSharePresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.FriendSharePresenterFactory;
import com.dalvebex.tongzhuogame.ui.share_inner.GroupSharePresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract.FriendSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.GroupSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.ShareActionsContract;
import com.dalvebex.tongzhuogame.ui.group_list.di.GroupListModule;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import game.dalvebex.im.provider.group.GroupDataFetcher;
import game.dalvebex.im.provider.group.GroupDataFetcher_Factory;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerShareInnerComponent implements ShareInnerComponent {
  /**
   * Providers built by initialize and never reassigned afterwards. Each inject method and getter
   * reads them, so none may be null once the constructor returns.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<ShareInnerActivity> shareInnerActivityMembersInjector;

  private MembersInjector<ShareRankActivity> shareRankActivityMembersInjector;

  private MembersInjector<ShareInnerFragment> shareInnerFragmentMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<ShareInnerFriendFragment> shareInnerFriendFragmentMembersInjector;

  private MembersInjector<ShareInnerGroupFragment> shareInnerGroupFragmentMembersInjector;

  private MembersInjector<ShareBottomActivity> shareBottomActivityMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * These four providers use the raw Provider type. This class only hands them to other factories
   * and never calls get() on them itself, which is why initialize suppresses unchecked warnings.
   */
  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<VipApi> provideVipApiProvider;

  private Provider<VipRepo> vipRepoProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<MessageMapper> messageMapperProvider;

  private Provider<ConversationItemMapper> conversationItemMapperProvider;

  private Provider<GroupApi> provideGroupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private MembersInjector<ShareWithConversationFragment>
      shareWithConversationFragmentMembersInjector;

  private MembersInjector<ShareRankFragment> shareRankFragmentMembersInjector;

  private MembersInjector<SharePicOutsideFragment> sharePicOutsideFragmentMembersInjector;

  private Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  private MembersInjector<ChatIMListFragment> chatIMListFragmentMembersInjector;

  private MembersInjector<ShareInnerPresenter> shareInnerPresenterMembersInjector;

  /**
   * Wrapped in DoubleCheck, so every consumer of this field, including provideActionsProvider,
   * sees the same ShareInnerPresenter for this component.
   */
  private Provider<ShareInnerPresenter> shareInnerPresenterProvider;

  private Provider<ShareActionsContract> provideActionsProvider;

  private Provider provideFriendInfoApiProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider<ChallengeApi> provideChallengeServiceProvider;

  private Provider<GroupDataFetcher> groupDataFetcherProvider;

  private Provider<Context> contextProvider;

  /**
   * Not cached by itself. It is read only through providePresenterProvider, which caches the first
   * result, so a single FriendSharePresenter is built per component.
   */
  private Provider<FriendSharePresenter> friendSharePresenterProvider;

  private Provider<FriendSharePresenterContract> providePresenterProvider;

  private Provider<GroupSharePresenter> groupSharePresenterProvider;

  private Provider<GroupSharePresenterContract> provideViewProvider;

  /**
   * Private, so the only way in is Builder.build(), which guarantees every module field and the
   * ApplicationComponent are non-null before initialize reads them.
   */
  private DaggerShareInnerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters. Each create() call receives the current value of the provider
   * fields passed to it, so a dependency must be assigned before anything that uses it. For
   * example, userDbAccessorProvider must come after friendDbAccessorProvider; if the two lines
   * were swapped, the user accessor factory would hold null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory in this method follows the same pattern: it copies the
    // ApplicationComponent when it is created and forwards every get() to one of that component's
    // methods. Nothing is cached here, so each request calls the ApplicationComponent again.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // If the ApplicationComponent returns null, checkNotNull throws a NullPointerException
            // with this message instead of passing null into a presenter or view.
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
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
    // The three activity injectors receive the same four providers, so activities of all three
    // types get their user data, Gson, notifier and event bus from the same ApplicationComponent
    // methods.
    this.shareInnerActivityMembersInjector =
        ShareInnerActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    this.shareRankActivityMembersInjector =
        ShareRankActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    this.shareInnerFragmentMembersInjector =
        ShareInnerFragmentMembersInjector.create(eventBusProvider);
    // Assigned before the friend and group fragment injectors because both capture it. The
    // fragment injector above needs only the event bus, so its position before this line is fine.
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.shareInnerFriendFragmentMembersInjector =
        ShareInnerFriendFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.shareInnerGroupFragmentMembersInjector =
        ShareInnerGroupFragment_MembersInjector.create(eventBusProvider, resourcesProvider);
    this.shareBottomActivityMembersInjector =
        ShareBottomActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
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
    // builder.userInfoModule is never null here, because build() fills in a default UserInfoModule
    // when none was set.
    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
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
    // The friend and extra accessors depend only on the database, and the user accessor below also
    // takes both of them, so these two lines have to come first.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo combines two Retrofit APIs with three database accessors. All five providers are
    // assigned above, and this repo feeds the message mapper and most of the injectors below.
    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);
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
    // The VIP API is shared by VipRepo, the message mapper, ColorfulNameRepo and FriendRepo, all
    // of which are built after this line.
    this.provideVipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    this.vipRepoProvider = VipRepo_Factory.create(provideVipApiProvider);
    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.okHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs userRepoProvider and provideVipApiProvider, so it must stay after both. The
    // conversation item mapper on the next statement depends on its result in turn.
    this.messageMapperProvider =
        ChatMessageRepoFactory.create(
            userRepoProvider, gsonProvider, provideVipApiProvider, okHttpClientProvider);
    this.conversationItemMapperProvider =
        ConversationItemMapper_Factory.create(gsonProvider, messageMapperProvider, resourcesProvider);
    this.provideGroupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
    // Group data combines the group API with its own database accessor. It is used by the
    // conversation-based injectors and by groupDataFetcherProvider.
    this.groupRepoProvider =
        GroupRepo_Factory.create(provideGroupApiProvider, groupInfoDbAccessorProvider);
    // The conversation share fragment gets the user, conversation, VIP, mapper, group and event
    // bus providers that are all assigned above.
    this.shareWithConversationFragmentMembersInjector =
        ShareWithConversationFragmentMembersInjector.create(
            userRepoProvider,
            imConversationApiProvider,
            vipRepoProvider,
            conversationItemMapperProvider,
            groupRepoProvider,
            eventBusProvider);
    this.shareRankFragmentMembersInjector =
        ShareRankPresenterFactory.create(
            userRepoProvider,
            imConversationApiProvider,
            eventBusProvider,
            conversationItemMapperProvider,
            groupRepoProvider);
    this.sharePicOutsideFragmentMembersInjector =
        SharePicPresenterFactory.create(
            userRepoProvider, imConversationApiProvider, eventBusProvider);
    this.colorfulNameRepoProvider = ColorfulNameRepo_Factory.create(provideVipApiProvider);
    this.chatIMListFragmentMembersInjector =
        ChatIMListInjector.create(
            imConversationApiProvider,
            groupRepoProvider,
            userRepoProvider,
            conversationItemMapperProvider,
            eventBusProvider,
            colorfulNameRepoProvider,
            vipRepoProvider);
    // This injector fills fields on a ShareInnerPresenter. The factory on the next statement
    // receives it together with the event bus, and DoubleCheck caches the first presenter that
    // factory returns.
    this.shareInnerPresenterMembersInjector =
        ShareInnerPresenterMembersInjector.create(
            userRepoProvider,
            imConversationApiProvider,
            vipRepoProvider,
            conversationItemMapperProvider,
            groupRepoProvider);
    this.shareInnerPresenterProvider =
        DoubleCheck.provider(
            ShareInnerPresenterFactory.create(shareInnerPresenterMembersInjector, eventBusProvider));
    // Cached on top of an already cached presenter, so shareActions() always returns the same
    // ShareInnerPresenter that shareInnerPresenterProvider holds.
    this.provideActionsProvider =
        DoubleCheck.provider(
            ProvideActionsFactory.create(builder.shareInnerModule, shareInnerPresenterProvider));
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
    this.provideChallengeServiceProvider =
        ChallengeApiModule_ProvideChallengeServiceFactory.create(
            builder.challengeApiModule, retrofitProvider);
    // Combines group data with the conversation API. Both presenter factories below capture it, so
    // it has to be assigned before them.
    this.groupDataFetcherProvider = GroupDataFetcher_Factory.create(groupRepoProvider, imConversationApiProvider);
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
    // MembersInjectors.noOp() performs no field injection, so the FriendSharePresenter receives
    // its dependencies only through the six providers passed here.
    this.friendSharePresenterProvider =
        FriendSharePresenterFactory.create(
            MembersInjectors.noOp(),
            eventBusProvider,
            friendRepoProvider,
            provideChallengeServiceProvider,
            imConversationApiProvider,
            groupDataFetcherProvider,
            contextProvider);
    this.providePresenterProvider =
        DoubleCheck.provider(
            ProvidePresenterFactory.create(builder.shareInnerModule, friendSharePresenterProvider));
    // Cached at both levels: this DoubleCheck keeps one GroupSharePresenter, and
    // provideViewProvider below keeps the contract object built from it.
    this.groupSharePresenterProvider =
        DoubleCheck.provider(
            ShareInnerFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                imConversationApiProvider,
                groupDataFetcherProvider,
                contextProvider));
    this.provideViewProvider =
        DoubleCheck.provider(
            ProvideViewFactory.create(builder.shareInnerModule, groupSharePresenterProvider));
  }

  @Override
  public FriendSharePresenterContract friendSharePresenter() {
    // The first call builds the presenter through the module and caches it. Every later call on
    // this component returns that same object.
    return providePresenterProvider.get();
  }

  @Override
  public GroupSharePresenterContract groupSharePresenter() {
    return provideViewProvider.get();
  }

  @Override
  public void inject(ShareInnerActivity activity) {
    // Each inject call writes the activity's injectable fields again from the providers. Uncached
    // providers such as the ApplicationComponent factories are asked anew on every call.
    shareInnerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareRankActivity activity) {
    shareRankActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareInnerFragment fragment) {
    shareInnerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareInnerFriendFragment fragment) {
    shareInnerFriendFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareInnerGroupFragment fragment) {
    shareInnerGroupFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareBottomActivity activity) {
    shareBottomActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareWithConversationFragment fragment) {
    shareWithConversationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareRankFragment fragment) {
    shareRankFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SharePicOutsideFragment fragment) {
    sharePicOutsideFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChatIMListFragment fragment) {
    // The chat list fragment gets seven providers, including ColorfulNameRepo, which no other
    // injector in this component uses.
    chatIMListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ShareActionsContract shareActions() {
    // Returns the ShareInnerPresenter cached by shareInnerPresenterProvider, typed as
    // ShareActionsContract.
    return provideActionsProvider.get();
  }

  /**
   * Collects inputs for the component. Modules are optional and fall back to no-argument
   * instances, while the ApplicationComponent is mandatory.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private VipApiModule vipApiModule;

    private GroupModule groupModule;

    private ShareInnerModule shareInnerModule;

    private ChallengeApiModule challengeApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Default modules are created only for fields still null, so a module passed to a setter
     * before build() is kept as given.
     */
    public ShareInnerComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (shareInnerModule == null) {
        this.shareInnerModule = new ShareInnerModule();
      }
      if (challengeApiModule == null) {
        this.challengeApiModule = new ChallengeApiModule();
      }
      // No default exists for the ApplicationComponent, because every app-level factory in
      // initialize reads from it. build() fails here with an IllegalStateException instead of
      // failing later on the first get().
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareInnerComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException and returns this, so calls can be
     * chained before build().
     */
    public Builder shareInnerModule(ShareInnerModule shareInnerModule) {
      this.shareInnerModule = Preconditions.checkNotNull(shareInnerModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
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

    @Deprecated
    public Builder groupListModule(GroupListModule groupListModule) {
      Preconditions.checkNotNull(groupListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
