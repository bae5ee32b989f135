/*
 * Builds and holds the dependency graph for the game-detail, live game-detail, CP, match, result
 * and related dialog screens. The Builder collects optional module objects and a required
 * ApplicationComponent, and build() fills any missing module with a new default before calling the
 * private constructor. The constructor runs initialize once, which assigns providers in dependency
 * order: app-level objects come from ApplicationComponent accessors, Retrofit-backed APIs come
 * from modules, and repositories, members injectors and presenter holders are composed from those.
 * Each inject method hands its target to one prepared members injector. Each getter returns a
 * presenter from a DoubleCheck holder, so one component yields one instance of each.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule_ProvideChallengeServiceFactory;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.collaboration.CollaborationModule;
import com.dalvebex.model.collaboration.CollaborationModule_ProvideCollaborationApiFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.count_limit.CountLimitModule_ProvideSearchServiceFactory;
import com.dalvebex.model.fights.FightModule;
import com.dalvebex.model.fights.FightModule_ProvideFightsApiFactory;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.game.challenge.GameChallengeApiModule;
import com.dalvebex.model.game.doll.DollModule;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule_ProvideDouDiZhuApiFactory;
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
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.statistic.StatisticRepo;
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
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.game_detail.BaseGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.BaseGameResultFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.CPGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.CPGameDetailFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.CPSendInviteDialog;
import com.dalvebex.tongzhuogame.ui.game_detail.CPSendInviteDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.GameMatchModule;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerModule;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailFragmentModule;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterFactory2;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterImpl2;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailLoaderModule;
import com.dalvebex.tongzhuogame.ui.game_detail.GameMatchFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameMatchModuleProvider;
import com.dalvebex.tongzhuogame.ui.game_detail.GameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameResultFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPFriendFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPFriendFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectFriendPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectFriendPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectFriendPresenterMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.SendInviteDialog;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameDetailModule;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameResultModule;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.DouDiZhuPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.FightPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.UserListPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveBaseGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveBaseGameResultFragmentInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveCPGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveCPGameDetailFragmentInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailControllerFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailFragmentInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameMatchFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameMatchFragmentInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameResultFragmentInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveSingleGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveSingleGameDetailFragmentInjector;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveSingleGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveSingleGameResultFragmentInjector;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper_Factory;
import com.dalvebex.tongzhuogame.ui.home.injection.HomeModule;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ChatMessageRepoFactory;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialogMembers;
import com.dalvebex.tongzhuogame.ui.relationship.FriendPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.FriendPresenterFactory;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;
import com.dalvebex.tongzhuogame.ui.relationship.di.ProvideFriendPresenterFactory;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipModule;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragmentInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Implements GameDetailComponent with one field per dependency or injection target. Fields are
 * assigned only inside initialize, which the constructor calls once, so every field is set by the
 * time build() returns and is not reassigned afterwards.
 */
public final class DaggerGameDetailComponent implements GameDetailComponent {
  /**
   * Backed by applicationComponent.tokenUtils(), so when tracing where this value comes from,
   * search for that accessor rather than for the UserDataManager type.
   */
  private Provider<UserDataManager> userDataManagerProvider;
  private Provider<Gson> gsonProvider;
  /**
   * Backed by applicationComponent.imNotificationManager() and passed to both activity injectors
   * and the SelectCPActivity injector.
   */
  private Provider<IMNotifier> imNotifierProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<BriteDatabase> briteDatabaseProvider;
  /**
   * Declared as a raw Provider. It holds the GameDbAccessor_Factory built over
   * briteDatabaseProvider and is read only as an argument to GameInfoRepo_Factory.create.
   */
  private Provider gameDbAccessorProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<GameApi> gameApiProvider;
  private Provider<GameInfoRepo> gameInfoRepoProvider;
  private Provider<CommonApi> commonApiProvider;
  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;
  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
  private Provider<Context> contextProvider;
  /**
   * Injector for GameDetailActivity. It is built by the ui.game_detail GameDetailModule class,
   * which is a different class from the GameDetailModule type the Builder stores.
   */
  private MembersInjector<GameDetailActivity> gameDetailActivityInjector;
  private Provider<UserInfoApi> userInfoApiProvider;
  /**
   * This field, userExtraDbAccessorProvider, userDbAccessorProvider and selfApiProvider are raw
   * Providers that only feed other create calls in initialize, such as UserRepo_Factory and
   * FriendRepo_Factory.
   */
  private Provider friendDbAccessorProvider;
  private Provider userExtraDbAccessorProvider;
  private Provider userDbAccessorProvider;
  private Provider selfApiProvider;
  private Provider<UserRepo> userRepoProvider;
  private Provider<ScreenLiveApi> screenLiveApiProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private MembersInjector<LiveGameDetailActivity> liveGameDetailActivityInjector;
  private Provider<Resources> resourcesProvider;
  private Provider<DouDiZhuApi> douDiZhuApiProvider;
  private Provider<StatisticRepo> statisticRepoProvider;
  private MembersInjector<GameDetailFragment> gameDetailFragmentInjector;
  private MembersInjector<LiveGameDetailFragment> liveGameDetailFragmentInjector;
  private MembersInjector<SingleGameDetailFragment> singleGameDetailFragmentInjector;
  private MembersInjector<LiveSingleGameDetailFragment> liveSingleGameDetailFragmentInjector;
  private Provider<GroupApi> groupApiProvider;
  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;
  private Provider<GroupRepo> groupRepoProvider;
  /**
   * Backed by applicationComponent.imProvider(). It is shared by the deep-link bundle, the invite
   * dialog, the user card, the friend presenter and the Impl2 presenter.
   */
  private Provider<ImConversationApi> imConversationApiProvider;
  /**
   * Typed as DeepLinkRouter but produced by RepoBundleFactory.create from six repository and API
   * providers. The four result-fragment injectors and both single-result injectors take it.
   */
  private Provider<DeepLinkRouter> deepLinkRouterProvider;
  private MembersInjector<GameResultFragment> gameResultFragmentInjector;
  private MembersInjector<LiveGameResultFragment> liveGameResultFragmentInjector;
  private MembersInjector<CPGameDetailFragment> cpGameDetailFragmentInjector;
  private MembersInjector<LiveCPGameDetailFragment> liveCpGameDetailFragmentInjector;
  private MembersInjector<SelectCPFragment> selectCpFragmentInjector;
  private MembersInjector<SelectCPActivity> selectCpActivityInjector;
  private MembersInjector<SelectCPFriendFragment> selectCpFriendFragmentInjector;
  private Provider<CollaborationApi> collaborationApiProvider;
  private MembersInjector<CPSendInviteDialog> cpSendInviteDialogInjector;
  private MembersInjector<BaseGameResultFragment> baseGameResultFragmentInjector;
  private MembersInjector<LiveBaseGameResultFragment> liveBaseGameResultFragmentInjector;
  private Provider<SelfInfoApi> selfInfoApiProvider;
  private MembersInjector<GameMatchFragment> gameMatchFragmentInjector;
  private MembersInjector<LiveGameMatchFragment> liveGameMatchFragmentInjector;
  private MembersInjector<DouDiZhuMatchFragment> douDiZhuMatchFragmentInjector;
  private Provider<VipApi> vipApiProvider;
  private MembersInjector<GameDetailControllerFragment> gameDetailControllerFragmentInjector;
  private MembersInjector<LiveGameDetailControllerFragment>
      liveGameDetailControllerFragmentInjector;
  private Provider<NetUtils> netUtilsProvider;
  private MembersInjector<SingleGameResultFragment> singleGameResultFragmentInjector;
  private MembersInjector<LiveSingleGameResultFragment> liveSingleGameResultFragmentInjector;
  /**
   * Raw Provider from UserInfoModule's following API. Only FollowRepo_Factory reads it.
   */
  private Provider followingApiProvider;
  private Provider followingDbAccessorProvider;
  private Provider<FollowRepo> followRepoProvider;
  private Provider<RegionRepository> regionRepositoryProvider;
  private Provider<BlacklistsApi> blacklistsApiProvider;
  private MembersInjector<UserInfoCarFragment> userInfoCarFragmentInjector;
  private Provider<VipRepo> vipRepoProvider;
  private MembersInjector<InviteToPlayGameDialog> inviteToPlayGameDialogInjector;
  private MembersInjector<WaitToPlayDialog> waitToPlayDialogInjector;
  private MembersInjector<LivePublisherHeadMoreDialog> livePublisherHeadMoreDialogInjector;
  /**
   * Scoped holder. The GameDetailPresenterImpl it yields is created at most once per component and
   * is the input to challengePresenterProvider.
   */
  private Provider<GameDetailPresenterImpl> gameDetailPresenterImplProvider;
  /**
   * Backs getDetailPresenter(). It is a DoubleCheck holder over a factory built from
   * builder.gameDetailModule and gameDetailPresenterImplProvider.
   */
  private Provider<ChallengePresenter> challengePresenterProvider;
  /**
   * Scoped holder whose GameDetailPresenterImpl2 feeds gameInfoPresenterProvider, which backs
   * getTimer().
   */
  private Provider<GameDetailPresenterImpl2> gameDetailPresenterImpl2Provider;
  private Provider<GameInfoPresenter> gameInfoPresenterProvider;
  private Provider<FightsApi> fightsApiProvider;
  /**
   * This is a MembersInjector<GameDetailPresenterImpl2>, not a provider. It is handed to
   * GameDetailPresenterFactory2.create, and no inject method in this class calls it directly.
   */
  private MembersInjector<GameDetailPresenterImpl2> cpGameDetailPresenterFactory;
  private Provider friendInfoApiProvider;
  private Provider<FriendRepo> friendRepoProvider;
  private Provider<CountLimitApi> countLimitApiProvider;
  private Provider<MessageMapper> messageMapperProvider;
  private Provider<ConversationItemMapper> conversationItemMapperProvider;
  /**
   * MembersInjector for SelectFriendPresenter carrying four providers. It is consumed by
   * SelectFriendPresenterFactory, not by an inject method.
   */
  private MembersInjector<SelectFriendPresenter> gameDetailSearchPresenterInjector;
  private Provider<SelectFriendPresenter> selectFriendPresenterProvider;
  private Provider<UserListPresenter> userListPresenterProvider;
  private Provider<ChallengeApi> challengeApiProvider;
  /**
   * Not wrapped in DoubleCheck here. Only provideFriendPresenterProvider, which does cache, sits
   * between it and getRelationshipHelper().
   */
  private Provider<FriendPresenter> friendPresenterProvider;
  private Provider<FriendContract.RelationshipHelper> provideFriendPresenterProvider;
  private Provider<SelectCPPresenter> selectCPPresenterProvider;
  private Provider<CollaborationPresenter> collaborationPresenterProvider;
  /**
   * MembersInjector for ui.game_detail.GameDetailPresenter that receives only
   * statisticRepoProvider. It is passed into that presenter's own factory at the end of
   * initialize.
   */
  private MembersInjector<com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenter> gameChallengeInjector;
  private Provider<com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenter> gameDetailPresenterProvider;
  /**
   * Backs getDialogHelper(). It is scoped, so it is built at most once per component.
   */
  private Provider<FightPresenter> fightPresenterProvider;
  private Provider<DouDiZhuMatchPresenter> douDiZhuMatchPresenterProvider;
  /**
   * Backs getRouter(). It is derived from the scoped douDiZhuMatchPresenterProvider.
   */
  private Provider<DouDiZhuPresenter> douDiZhuPresenterProvider;

  /**
   * Private, so the only way to construct the component is Builder.build(). That method ensures
   * every module field is non-null and applicationComponent is set before initialize reads them.
   */
  private DaggerGameDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder with every field unset. Nothing is validated until build().
   */
  public static Builder builder() {
    return new Builder();
  }

  // Wires the providers and members injectors for every injection target of this component.
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.applicationComponent into its own field when
    // initialize runs, so later changes to the Builder do not reach this component. Its get()
    // calls the ApplicationComponent accessor on every request instead of caching the result.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // Throws NullPointerException with this message if tokenUtils() returns null. A broken
            // application graph therefore fails at the first get() of this value, not at build().
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same delegation pattern, using gson(). Many later providers take gsonProvider, including the
    // third-party repo, the user DB accessor, the region repository, both mappers and several
    // injectors.
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // eventBusProvider is the most widely shared dependency: almost every injector and presenter
    // factory below takes it. It must stay ahead of all of them in this method.
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The single database source for every DbAccessor factory below: game, friend, user extra,
    // user, group and following.
    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after briteDatabaseProvider is assigned. create() receives the field's current
    // value, so an unassigned field would be passed in as null. The same ordering rule holds for
    // every create call in initialize.
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);

    // Every module-provided API provider below takes this retrofitProvider together with its
    // module object from the Builder.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.gameModule is non-null here because build() filled any missing module before calling
    // the constructor. Only this provider reads gameModule.
    this.gameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

    // Combines the game DB accessor with the game API. Both arguments are assigned above, and the
    // result is shared by activity, match, result and presenter injectors.
    this.gameInfoRepoProvider =
        GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);

    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(
            builder.commonApiModule, retrofitProvider);

    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);

    // The third-party repo needs both the third-party API and Gson, so both providers are assigned
    // before this line.
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

    // Backed by applicationComponent.context(). Its only consumer is regionRepositoryProvider.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes eight providers. The fully qualified name points at the ui.game_detail class; the
    // unqualified GameDetailModule used by the Builder and the presenter factories is a class in
    // this component's package.
    this.gameDetailActivityInjector =
        com.dalvebex.tongzhuogame.ui.game_detail.GameDetailModule.create(
            userDataManagerProvider,
            gsonProvider,
            imNotifierProvider,
            eventBusProvider,
            gameInfoRepoProvider,
            commonApiProvider,
            gameApiProvider,
            thirdPartyGameRepoProvider);

    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    // The user DB accessor depends on the friend and user-extra accessors, so those two are
    // created just before it.
    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    // selfApiProvider and userInfoApiProvider both come from builder.userInfoModule. That module
    // backs five API providers in total: user info, self, self info, following and friend info.
    this.selfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    // UserRepo takes five providers and is reused by the live activity, the deep-link bundle, the
    // follow and friend repos, three dialogs or cards, the message mapper and the presenter
    // factories.
    this.userRepoProvider =
        UserRepo_Factory.create(
            userInfoApiProvider,
            userDbAccessorProvider,
            selfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    this.screenLiveApiProvider =
        ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, retrofitProvider);

    // Backed by applicationComponent.okHttpClient(). It is read by the live activity injector and
    // the message mapper.
    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.okHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Shares userDataManager, gson, imNotifier, eventBus, gameInfoRepo and thirdPartyGameRepo with
    // the standard activity injector. Compared with it, this injector drops commonApi and gameApi
    // and adds userRepo, screenLiveApi and okHttpClient, nine providers in all.
    this.liveGameDetailActivityInjector =
        com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity_MembersInjector.create(
            userDataManagerProvider,
            gsonProvider,
            imNotifierProvider,
            eventBusProvider,
            gameInfoRepoProvider,
            thirdPartyGameRepoProvider,
            userRepoProvider,
            screenLiveApiProvider,
            okHttpClientProvider);

    // Backed by applicationComponent.resources(). It is used by fragment injectors and by
    // conversationItemMapperProvider.
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.douDiZhuApiProvider =
        DouDiZhuModule_ProvideDouDiZhuApiFactory.create(builder.douDiZhuModule, retrofitProvider);

    // Backed by applicationComponent.statisticRepo(). Most fragment injectors and two presenter
    // members injectors receive it.
    this.statisticRepoProvider =
        new Factory<StatisticRepo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public StatisticRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.statisticRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the same five providers as the live injector below, but in a different order. Each
    // create() matches its arguments by position, so keep each list in the order its own injector
    // expects.
    this.gameDetailFragmentInjector =
        GameDetailFragmentModule.create(
            eventBusProvider,
            resourcesProvider,
            gameApiProvider,
            douDiZhuApiProvider,
            statisticRepoProvider);

    this.liveGameDetailFragmentInjector =
        LiveGameDetailFragmentInjector.create(
            eventBusProvider,
            statisticRepoProvider,
            resourcesProvider,
            gameApiProvider,
            douDiZhuApiProvider);

    // Like the game-detail fragment injector but without douDiZhuApiProvider, so it has four
    // providers. The live variant below uses the same order.
    this.singleGameDetailFragmentInjector =
        SingleGameDetailModule.create(
            eventBusProvider, resourcesProvider, gameApiProvider, statisticRepoProvider);

    this.liveSingleGameDetailFragmentInjector =
        LiveSingleGameDetailFragmentInjector.create(
            eventBusProvider, resourcesProvider, gameApiProvider, statisticRepoProvider);

    this.groupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

    // GroupRepo combines the group API with the group DB accessor. Its only consumer is the
    // deep-link bundle.
    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs groupRepoProvider and imConversationApiProvider, which is why both are assigned
    // directly above it.
    this.deepLinkRouterProvider =
        RepoBundleFactory.create(
            gameInfoRepoProvider,
            thirdPartyGameRepoProvider,
            eventBusProvider,
            groupRepoProvider,
            imConversationApiProvider,
            userRepoProvider);

    // The game-result, live game-result, base game-result and live base game-result injectors all
    // take resources, eventBus, deepLinkRouter and statisticRepo in this same order.
    this.gameResultFragmentInjector =
        GameResultFragmentMembersInjector.create(
            resourcesProvider,
            eventBusProvider,
            deepLinkRouterProvider,
            statisticRepoProvider);

    this.liveGameResultFragmentInjector =
        LiveGameResultFragmentInjector.create(
            resourcesProvider,
            eventBusProvider,
            deepLinkRouterProvider,
            statisticRepoProvider);

    // Takes gameApi, eventBus and statisticRepo. The live CP injector below takes the same three
    // as eventBus, statisticRepo, gameApi.
    this.cpGameDetailFragmentInjector =
        CPGameDetailFragment_MembersInjector.create(
            gameApiProvider, eventBusProvider, statisticRepoProvider);

    this.liveCpGameDetailFragmentInjector =
        LiveCPGameDetailFragmentInjector.create(
            eventBusProvider, statisticRepoProvider, gameApiProvider);

    // SelectCPFragment gets only the event bus.
    this.selectCpFragmentInjector = SelectCPFragmentMembersInjector.create(eventBusProvider);

    // Takes the first four providers of the activity set: user data, Gson, IM notifier and event
    // bus.
    this.selectCpActivityInjector =
        SelectCPActivityMembersInjector.create(
            userDataManagerProvider,
            gsonProvider,
            imNotifierProvider,
            eventBusProvider);

    this.selectCpFriendFragmentInjector =
        SelectCPFriendFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    // The collaboration API is read by the CP invite dialog injector and by
    // GameDetailPresenterFactory2.
    this.collaborationApiProvider =
        CollaborationModule_ProvideCollaborationApiFactory.create(
            builder.collaborationModule, retrofitProvider);

    this.cpSendInviteDialogInjector =
        CPSendInviteDialogMembersInjector.create(collaborationApiProvider, imConversationApiProvider);

    this.baseGameResultFragmentInjector =
        BaseGameResultFragmentMembersInjector.create(
            resourcesProvider,
            eventBusProvider,
            deepLinkRouterProvider,
            statisticRepoProvider);

    this.liveBaseGameResultFragmentInjector =
        LiveBaseGameResultFragmentInjector.create(
            resourcesProvider,
            eventBusProvider,
            deepLinkRouterProvider,
            statisticRepoProvider);

    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // The live match injector below takes the same five providers but swaps selfInfoApi and
    // statisticRepo, so the argument positions differ.
    this.gameMatchFragmentInjector =
        GameMatchModuleProvider.create(
            eventBusProvider,
            resourcesProvider,
            statisticRepoProvider,
            selfInfoApiProvider,
            gameInfoRepoProvider);

    this.liveGameMatchFragmentInjector =
        LiveGameMatchFragmentInjector.create(
            eventBusProvider,
            resourcesProvider,
            selfInfoApiProvider,
            statisticRepoProvider,
            gameInfoRepoProvider);

    // The DouDiZhu match fragment takes three providers and needs no statisticRepo or game repo.
    this.douDiZhuMatchFragmentInjector =
        DouDiZhuMatchFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, selfInfoApiProvider);

    // The VIP API is shared by the controller fragment injector, the follow, friend and VIP repos,
    // and the message mapper.
    this.vipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    this.gameDetailControllerFragmentInjector =
        GameDetailControllerModule.create(
            eventBusProvider,
            douDiZhuApiProvider,
            vipApiProvider,
            selfInfoApiProvider,
            gsonProvider);

    // The live controller injector takes only eventBus and douDiZhuApi, against five providers for
    // the standard controller.
    this.liveGameDetailControllerFragmentInjector =
        com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailControllerFragment_MembersInjector.create(eventBusProvider, douDiZhuApiProvider);

    // Backed by applicationComponent.netUtils(). It is read only by the single-game result
    // injector and GameDetailPresenterFactory2.
    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.netUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Six providers, ending with netUtils. The live variant below takes the first five in the same
    // order and no netUtils.
    this.singleGameResultFragmentInjector =
        SingleGameResultModule.create(
            eventBusProvider,
            gameApiProvider,
            gameInfoRepoProvider,
            deepLinkRouterProvider,
            statisticRepoProvider,
            netUtilsProvider);

    this.liveSingleGameResultFragmentInjector =
        LiveSingleGameResultFragmentInjector.create(
            eventBusProvider,
            gameApiProvider,
            gameInfoRepoProvider,
            deepLinkRouterProvider,
            statisticRepoProvider);

    this.followingApiProvider =
        UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);

    // FollowRepo takes six providers, including userRepoProvider and vipApiProvider, so it has to
    // come after both.
    this.followRepoProvider =
        FollowRepo_Factory.create(
            followingApiProvider,
            followingDbAccessorProvider,
            userDbAccessorProvider,
            userExtraDbAccessorProvider,
            userRepoProvider,
            vipApiProvider);

    // RegionRepository is built from the context and Gson. Only the user card injector uses it.
    this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(contextProvider, gsonProvider);

    this.blacklistsApiProvider =
        BlacklistsApiModule_ProvideBlacklistsApiFactory.create(
            builder.blacklistsApiModule, retrofitProvider);

    // The user card injector takes nine providers, the longest list among the injectors here. The
    // follow repo, region repository and blacklist API are assigned just above for it.
    this.userInfoCarFragmentInjector =
        UserInfoCarFragmentInjector.create(
            followRepoProvider,
            userInfoApiProvider,
            userRepoProvider,
            imConversationApiProvider,
            regionRepositoryProvider,
            selfInfoApiProvider,
            blacklistsApiProvider,
            screenLiveApiProvider,
            eventBusProvider);

    // VipRepo wraps only the VIP API. The invite dialog and the select-friend presenter injector
    // read it.
    this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);

    this.inviteToPlayGameDialogInjector =
        InviteToPlayGameDialogMembers.create(userRepoProvider, vipRepoProvider);

    // The wait dialog receives only userRepoProvider.
    this.waitToPlayDialogInjector = WaitToPlayDialogMembers.create(userRepoProvider);

    this.livePublisherHeadMoreDialogInjector =
        LivePublisherHeadMoreDialogMembers.create(eventBusProvider);

    // DoubleCheck.provider builds the GameDetailPresenterImpl on the first get() and returns that
    // same object on every later get(). Its locking means concurrent first calls still produce a
    // single instance. The factory also receives a no-op members injector.
    this.gameDetailPresenterImplProvider =
        DoubleCheck.provider(
            GameDetailLoaderModule.create(MembersInjectors.noOp(), eventBusProvider));

    // The unqualified GameDetailPresenterFactory here is the class in this component's package.
    // The ui.game_detail.GameDetailPresenterFactory named further down is a different class for a
    // different presenter.
    this.challengePresenterProvider =
        DoubleCheck.provider(
            GameDetailPresenterFactory.create(builder.gameDetailModule, gameDetailPresenterImplProvider));

    // The fights API feeds only cpGameDetailPresenterFactory.
    this.fightsApiProvider =
        FightModule_ProvideFightsApiFactory.create(builder.fightModule, retrofitProvider);

    // Bundles five providers into the members injector that GameDetailPresenterFactory2 receives
    // as its first argument.
    this.cpGameDetailPresenterFactory =
        GameDetailPresenterInjector.create(
            fightsApiProvider,
            gameApiProvider,
            followRepoProvider,
            statisticRepoProvider,
            gsonProvider);

    this.friendInfoApiProvider =
        UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    // Parallels FollowRepo's six arguments, with the friend-info API and friend DB accessor taking
    // the places of the following ones.
    this.friendRepoProvider =
        FriendRepo_Factory.create(
            friendInfoApiProvider,
            friendDbAccessorProvider,
            userDbAccessorProvider,
            userExtraDbAccessorProvider,
            userRepoProvider,
            vipApiProvider);

    this.countLimitApiProvider =
        CountLimitModule_ProvideSearchServiceFactory.create(
            builder.countLimitModule, retrofitProvider);

    // Eleven arguments: the Impl2 members injector plus ten providers. This must come after
    // friendRepoProvider, countLimitApiProvider and netUtilsProvider. As a scoped holder, it
    // builds the Impl2 presenter once per component.
    this.gameDetailPresenterImpl2Provider =
        DoubleCheck.provider(
            GameDetailPresenterFactory2.create(
                cpGameDetailPresenterFactory,
                eventBusProvider,
                friendRepoProvider,
                userRepoProvider,
                imConversationApiProvider,
                selfInfoApiProvider,
                collaborationApiProvider,
                countLimitApiProvider,
                gameInfoRepoProvider,
                thirdPartyGameRepoProvider,
                netUtilsProvider));

    // Feeds getTimer(). The result depends on builder.gameDetailModule and the scoped Impl2
    // presenter.
    this.gameInfoPresenterProvider =
        DoubleCheck.provider(
            GameDetailTimerFactory.create(builder.gameDetailModule, gameDetailPresenterImpl2Provider));

    this.messageMapperProvider =
        ChatMessageRepoFactory.create(
            userRepoProvider, gsonProvider, vipApiProvider, okHttpClientProvider);

    // The conversation item mapper takes the message mapper built just above, together with Gson
    // and resources.
    this.conversationItemMapperProvider =
        ConversationItemMapper_Factory.create(
            gsonProvider, messageMapperProvider, resourcesProvider);

    this.gameDetailSearchPresenterInjector =
        SelectFriendPresenterMembersInjector.create(
            userRepoProvider, imConversationApiProvider, vipRepoProvider, conversationItemMapperProvider);

    // Scoped, so the SelectFriendPresenter, with its four injected providers, is created once per
    // component.
    this.selectFriendPresenterProvider =
        DoubleCheck.provider(
            SelectFriendPresenterFactory.create(
                gameDetailSearchPresenterInjector, eventBusProvider));

    // Backs getRecorder() by wrapping the scoped select-friend presenter through
    // builder.gameDetailModule.
    this.userListPresenterProvider =
        DoubleCheck.provider(
            GameDetailRecorderFactory.create(builder.gameDetailModule, selectFriendPresenterProvider));

    this.challengeApiProvider =
        ChallengeApiModule_ProvideChallengeServiceFactory.create(
            builder.challengeApiModule, retrofitProvider);

    // The challenge API assigned just above is read only here. The friend presenter factory also
    // takes a no-op members injector and five providers.
    this.friendPresenterProvider =
        FriendPresenterFactory.create(
            MembersInjectors.noOp(),
            eventBusProvider,
            friendRepoProvider,
            followRepoProvider,
            challengeApiProvider,
            imConversationApiProvider);

    // The outer DoubleCheck caches the RelationshipHelper built from builder.relationshipModule,
    // so repeated getRelationshipHelper() calls return the same object.
    this.provideFriendPresenterProvider =
        DoubleCheck.provider(
            ProvideFriendPresenterFactory.create(
                builder.relationshipModule, friendPresenterProvider));

    this.selectCPPresenterProvider =
        DoubleCheck.provider(SelectCPPresenterFactory.create(MembersInjectors.noOp(), eventBusProvider));

    // Backs getAdapter() via the scoped SelectCPPresenter, which receives only the event bus.
    this.collaborationPresenterProvider =
        DoubleCheck.provider(
            GameDetailAdapterFactory.create(builder.gameDetailModule, selectCPPresenterProvider));

    this.gameChallengeInjector =
        GameDetailPresenterMembersInjector.create(statisticRepoProvider);

    // The fully qualified factory builds ui.game_detail.GameDetailPresenter with
    // gameChallengeInjector and the event bus, and is scoped like the other presenter holders.
    this.gameDetailPresenterProvider =
        DoubleCheck.provider(com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterFactory.create(gameChallengeInjector, eventBusProvider));

    // Built from builder.gameDetailModule and gameDetailPresenterProvider.
    this.fightPresenterProvider =
        DoubleCheck.provider(
            GameDetailDialogHelperFactory.create(builder.gameDetailModule, gameDetailPresenterProvider));

    // GameMatchModule.create here yields the DouDiZhuMatchPresenter from a no-op injector and the
    // event bus, wrapped so it is built once.
    this.douDiZhuMatchPresenterProvider =
        DoubleCheck.provider(
            GameMatchModule.create(MembersInjectors.noOp(), eventBusProvider));

    // Last step of initialize; it depends on the DouDiZhu match presenter holder assigned just
    // above.
    this.douDiZhuPresenterProvider =
        DoubleCheck.provider(
            GameDetailRouterFactory.create(builder.gameDetailModule, douDiZhuMatchPresenterProvider));
  }

  @Override
  public void injectGameDetailActivity(GameDetailActivity activity) {
    // Each inject method forwards to its prepared injector and adds no null check or extra logic
    // of its own.
    gameDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLiveGameDetailActivity(LiveGameDetailActivity activity) {
    liveGameDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectGameDetailFragment(GameDetailFragment fragment) {
    gameDetailFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectLiveGameDetailFragment(LiveGameDetailFragment fragment) {
    liveGameDetailFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectSingleGameDetailFragment(SingleGameDetailFragment fragment) {
    singleGameDetailFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectLiveSingleGameDetailFragment(LiveSingleGameDetailFragment fragment) {
    liveSingleGameDetailFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectGameResultFragment(GameResultFragment fragment) {
    gameResultFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectLiveGameResultFragment(LiveGameResultFragment fragment) {
    liveGameResultFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectCPGameDetailFragment(CPGameDetailFragment fragment) {
    cpGameDetailFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectLiveCPGameDetailFragment(LiveCPGameDetailFragment fragment) {
    liveCpGameDetailFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectSelectCPFragment(SelectCPFragment fragment) {
    selectCpFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectSelectCPActivity(SelectCPActivity activity) {
    selectCpActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSelectCPFriendFragment(SelectCPFriendFragment fragment) {
    selectCpFriendFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectSendInviteDialog(SendInviteDialog dialog) {
    // Uses a no-op injector, so the dialog's fields are left as they are and no provider from
    // initialize is read.
    MembersInjectors.<SendInviteDialog>noOp().injectMembers(dialog);
  }

  @Override
  public void injectCPSendInviteDialog(CPSendInviteDialog dialog) {
    cpSendInviteDialogInjector.injectMembers(dialog);
  }

  @Override
  public void injectBaseGameResultFragment(BaseGameResultFragment fragment) {
    baseGameResultFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectLiveBaseGameResultFragment(LiveBaseGameResultFragment fragment) {
    liveBaseGameResultFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectGameMatchFragment(GameMatchFragment fragment) {
    gameMatchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectLiveGameMatchFragment(LiveGameMatchFragment fragment) {
    liveGameMatchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectDouDiZhuMatchFragment(DouDiZhuMatchFragment fragment) {
    douDiZhuMatchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectGameDetailControllerFragment(GameDetailControllerFragment fragment) {
    gameDetailControllerFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectLiveGameDetailControllerFragment(LiveGameDetailControllerFragment fragment) {
    liveGameDetailControllerFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectSingleGameResultFragment(SingleGameResultFragment fragment) {
    singleGameResultFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectLiveSingleGameResultFragment(LiveSingleGameResultFragment fragment) {
    liveSingleGameResultFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectUserInfoCarFragment(UserInfoCarFragment fragment) {
    userInfoCarFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectInviteToPlayGameDialog(InviteToPlayGameDialog dialog) {
    inviteToPlayGameDialogInjector.injectMembers(dialog);
  }

  @Override
  public void injectWaitToPlayDialog(WaitToPlayDialog dialog) {
    waitToPlayDialogInjector.injectMembers(dialog);
  }

  @Override
  public void injectLivePublisherHeadMoreDialog(LivePublisherHeadMoreDialog dialog) {
    livePublisherHeadMoreDialogInjector.injectMembers(dialog);
  }

  @Override
  public ChallengePresenter getDetailPresenter() {
    // The presenter is created lazily on the first call here, since DoubleCheck defers creation
    // until get(). Later calls on this component return the same object.
    return challengePresenterProvider.get();
  }

  @Override
  public CollaborationPresenter getAdapter() {
    // Returns the cached CollaborationPresenter derived from the scoped SelectCPPresenter.
    return collaborationPresenterProvider.get();
  }

  @Override
  public UserListPresenter getRecorder() {
    // Returns the cached UserListPresenter derived from the scoped SelectFriendPresenter.
    return userListPresenterProvider.get();
  }

  @Override
  public DouDiZhuPresenter getRouter() {
    // Returns the cached DouDiZhuPresenter derived from the scoped DouDiZhuMatchPresenter.
    return douDiZhuPresenterProvider.get();
  }

  @Override
  public FightPresenter getDialogHelper() {
    // Same object on every call for this component. Its com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenter is also created
    // only once.
    return fightPresenterProvider.get();
  }

  @Override
  public FriendContract.RelationshipHelper getRelationshipHelper() {
    // Cached through provideFriendPresenterProvider, although the FriendPresenter provider feeding
    // it is not wrapped itself.
    return provideFriendPresenterProvider.get();
  }

  @Override
  public GameInfoPresenter getTimer() {
    // Returns the cached GameInfoPresenter. Its first call is when the Impl2 presenter and its
    // eleven dependencies are first requested.
    return gameInfoPresenterProvider.get();
  }

  /**
   * Collects optional module overrides and the required ApplicationComponent. Setters return this
   * for chaining and reject null at once with NullPointerException.
   */
  public static final class Builder {
    private GameModule gameModule;
    private CommonApiModule commonApiModule;
    private ThirdPartyGameModule thirdPartyGameModule;
    private UserInfoModule userInfoModule;
    private ScreenLiveModule screenLiveModule;
    private DouDiZhuModule douDiZhuModule;
    private GroupModule groupModule;
    private CollaborationModule collaborationModule;
    private VipApiModule vipApiModule;
    private BlacklistsApiModule blacklistsApiModule;
    private GameDetailModule gameDetailModule;
    private FightModule fightModule;
    private CountLimitModule countLimitModule;
    private ChallengeApiModule challengeApiModule;
    private RelationshipModule relationshipModule;
    /**
     * The only field build() insists on; every ApplicationComponent-backed Factory in initialize
     * reads through it.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerGameDetailComponent.builder().
     */
    private Builder() {}

    /**
     * Example: builder().setApplicationComponent(app).build() creates fifteen default modules.
     * builder().build() with no component throws IllegalStateException naming
     * ApplicationComponent, but the defaults are stored before that check and stay on the Builder.
     * Calling build() twice gives two components sharing module objects but holding separate
     * scoped presenters.
     */
    public GameDetailComponent build() {
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      if (douDiZhuModule == null) {
        this.douDiZhuModule = new DouDiZhuModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (collaborationModule == null) {
        this.collaborationModule = new CollaborationModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (gameDetailModule == null) {
        this.gameDetailModule = new GameDetailModule();
      }
      if (fightModule == null) {
        this.fightModule = new FightModule();
      }
      if (countLimitModule == null) {
        this.countLimitModule = new CountLimitModule();
      }
      if (challengeApiModule == null) {
        this.challengeApiModule = new ChallengeApiModule();
      }
      if (relationshipModule == null) {
        this.relationshipModule = new RelationshipModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this Builder to the constructor, whose initialize reads each module field once.
      return new DaggerGameDetailComponent(this);
    }

    /**
     * This module backs every DoubleCheck holder created from builder.gameDetailModule in initialize.
     */
    public Builder setGameDetailModule(GameDetailModule gameDetailModule) {
      // A second call replaces the earlier module. Six presenter holders receive whichever
      // instance is set when build() runs.
      this.gameDetailModule = Preconditions.checkNotNull(gameDetailModule);
      return this;
    }

    public Builder setFightModule(FightModule fightModule) {
      // Read only by fightsApiProvider.
      this.fightModule = Preconditions.checkNotNull(fightModule);
      return this;
    }

    public Builder setGameModule(GameModule gameModule) {
      // Read only by gameApiProvider.
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      // Read by the five user-related API providers: user info, self, self info, following and
      // friend info.
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    // The module is only null-checked; this component does not use it.
    @Deprecated
    public Builder setInviteApiModule(InviteApiModule inviteApiModule) {
      Preconditions.checkNotNull(inviteApiModule);
      return this;
    }

    public Builder setVipApiModule(VipApiModule vipApiModule) {
      // Read directly only by vipApiProvider.
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    // The module is only null-checked; this component does not use it.
    @Deprecated
    public Builder setHomeModule(HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      // Read only by commonApiProvider, which only the GameDetailActivity injector uses.
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setCollaborationModule(CollaborationModule collaborationModule) {
      // Read only by collaborationApiProvider.
      this.collaborationModule = Preconditions.checkNotNull(collaborationModule);
      return this;
    }

    // The module is only null-checked; this component does not use it.
    @Deprecated
    public Builder setDollModule(DollModule dollModule) {
      Preconditions.checkNotNull(dollModule);
      return this;
    }

    public Builder setDouDiZhuModule(DouDiZhuModule douDiZhuModule) {
      // Read only by douDiZhuApiProvider.
      this.douDiZhuModule = Preconditions.checkNotNull(douDiZhuModule);
      return this;
    }

    public Builder setThirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      // Read only by thirdPartyGameApiProvider.
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    public Builder setCountLimitModule(CountLimitModule countLimitModule) {
      // Read only by countLimitApiProvider.
      this.countLimitModule = Preconditions.checkNotNull(countLimitModule);
      return this;
    }

    public Builder setRelationshipModule(RelationshipModule relationshipModule) {
      // Read only by provideFriendPresenterProvider.
      this.relationshipModule = Preconditions.checkNotNull(relationshipModule);
      return this;
    }

    public Builder setChallengeApiModule(ChallengeApiModule challengeApiModule) {
      // Read only by challengeApiProvider.
      this.challengeApiModule = Preconditions.checkNotNull(challengeApiModule);
      return this;
    }

    public Builder setBlacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      // Read only by blacklistsApiProvider, which the user card injector takes.
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    public Builder setScreenLiveModule(ScreenLiveModule screenLiveModule) {
      // Read only by screenLiveApiProvider.
      this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
      return this;
    }

    // The module is only null-checked; this component does not use it.
    @Deprecated
    public Builder setGameChallengeApiModule(GameChallengeApiModule gameChallengeApiModule) {
      Preconditions.checkNotNull(gameChallengeApiModule);
      return this;
    }

    public Builder setGroupModule(GroupModule groupModule) {
      // Read only by groupApiProvider.
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      // Required before build(). Every anonymous Factory in initialize copies this reference and
      // calls its accessors on each get().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
