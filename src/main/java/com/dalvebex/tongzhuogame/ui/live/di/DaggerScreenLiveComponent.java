/*
 * Builds the object graph for the live-room and screen-live screens. It turns app-wide services
 * from an ApplicationComponent and a set of API modules into providers, and from those into member
 * injectors and cached presenter and view bindings. The Builder collects the modules, fills in
 * defaults and insists on an ApplicationComponent, then hands itself to the private constructor.
 * The constructor wires everything in two passes, screen-live bindings first and party bindings
 * second, and each pass reads provider fields assigned by earlier steps. After construction, the
 * inject methods fill fields on activities, fragments and dialogs, and the getters return bindings
 * that are cached per component.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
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
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.BackPackGiftRepo_Factory;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.gift.LiveGiftInfoRepo_Factory;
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
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.model.prop.PropInfoRepo_Factory;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.statistic.StatisticApiModule_ProvideStatisticApiFactory;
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
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.game.live.LiveDoubleGameController;
import com.dalvebex.tongzhuogame.ui.game.live.LiveDoubleGameControllerFactory;
import com.dalvebex.tongzhuogame.ui.game.live.LiveSingleGameController;
import com.dalvebex.tongzhuogame.ui.game.live.LiveSingleGameControllerFactory;
import com.dalvebex.tongzhuogame.ui.game.live.LiveBattleGameFragment;
import com.dalvebex.tongzhuogame.ui.game.live.LiveBattleGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game.live.LiveGameFragment;
import com.dalvebex.tongzhuogame.ui.game.live.LiveGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game.live.LiveSoloGameFragment;
import com.dalvebex.tongzhuogame.ui.game.live.LiveSoloGameFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.LiveRoomPresenter;
import com.dalvebex.tongzhuogame.ui.live.LiveRoomControllerFactory;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordModule;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndFragment;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_end.end_page.LiveEndPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndPresenterImpl;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.ContributionFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.ContributionFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.GiftRankPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.GiftRankPresenterFactory;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerPresenterFactory;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineUserPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.ViewerPresenterFactory;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.ScreenLivePresenterFactory;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.CreatePkDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.CreatePkDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.EditDescriptionDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.EditDescriptionDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveRewardDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveRewardDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PkDetailDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PkDetailDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.SendGiftConfirmDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.SendGiftConfirmDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialogModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.WebPkDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.WebPkDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftTabModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.NewChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.NewChatGiftDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song.PartySongStatusDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song.PartySongStatusDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.LiveGameView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomGiftView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomPointRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomSeatView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomStatusView;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveCreateFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveCreateFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveStartFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveStartFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveVoiceFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveVoiceFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveWolfFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveWolfFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectOpponentDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectOpponentDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialogMembers;
import com.dalvebex.tongzhuogame.ui.live.screen_live.live_end.LiveEndActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.live_end.LiveEndActivityInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.ExclusivePartyThemeListFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.ExclusivePartyThemeListFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeAcitivty;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeAcitivtyMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeListFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeListFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyLiveView;

import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemeListPresenter;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemeView;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemeListPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemePresenter;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemePresenter_Factory;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragmentInjector;
import com.dalvebex.tongzhuogame.utils.widget.VoiceAiInfoCardFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragmentInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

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
 * Keeps every provider and injector in a field, so an inject or getter call is only a field read
 * plus the injector or provider work. Nothing is rebuilt after construction. Each new component
 * instance starts with its own empty DoubleCheck caches, so presenters are shared within one
 * component but never across two.
 */
public final class DaggerScreenLiveComponent implements LiveViewerComponent {

    /**
     * Each provider field is assigned exactly once, during construction, and never reassigned.
     * Fields wrapped in DoubleCheck hand back the same object on every get(). For the others,
     * whether get() reuses an object is decided by the factory behind them.
     */
    private Provider<Context> contextProvider;
    private Provider<FollowRepo> followRepoProvider;
    private Provider<RegionRepository> regionRepositoryProvider;
    /**
     * Kept as a raw Provider, like the other accessor and extra-API providers declared without a
     * type argument. The unchecked warnings that passing them into typed factories causes are
     * suppressed on the two init methods.
     */
    private Provider followingApiProvider;
    private Provider<Gson> gsonProvider;
    private Provider<SelfInfoApi> selfInfoApiProvider;
    private Provider<VipApi> vipApiProvider;
    private Provider<VipRepo> vipRepoProvider;
    private Provider<ImConversationApi> imConversationApiProvider;
    private Provider<BlacklistsApi> blacklistsApiProvider;
    private Provider<ScreenLiveApi> screenLiveApiProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<NetUtils> netUtilsProvider;
    private Provider<UserDataManager> userDataManagerProvider;
    private Provider<IMNotifier> imNotifierProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<GameApi> gameApiProvider;
    private Provider<GameInfoRepo> gameInfoRepoProvider;
    private Provider<BriteDatabase> briteDatabaseProvider;
    private Provider gameDbAccessorProvider;
    private Provider<StatisticRepo> statisticRepoProvider;
    private Provider<MultiMediaApi> multiMediaApiProvider;
    private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;
    private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
    private Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;
    private Provider<RedEnvelopesApi> redEnvelopesApiProvider;
    private Provider<UserRepo> userRepoProvider;
    private Provider<UserInfoApi> userInfoApiProvider;
    private Provider userDbAccessorProvider;
    private Provider friendDbAccessorProvider;
    private Provider userExtraDbAccessorProvider;
    private Provider selfApiProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<CommonApi> commonApiProvider;
    private Provider followingDbAccessorProvider;
    private Provider<BackPackGiftRepo> backPackGiftRepoProvider;
    private Provider<PropInfoRepo> propInfoRepoProvider;
    private Provider<DeepLinkRouter> deepLinkRouterProvider;
    /**
     * Cached; roomGiftViewProvider is its only reader, so this presenter and the RoomGiftView
     * built over it are one instance each per component.
     */
    private Provider<LiveViewerPresenter> liveViewerPresenterProvider;
    private Provider<RoomGiftView> roomGiftViewProvider;
    private Provider friendInfoApiProvider;
    private Provider<FriendRepo> friendRepoProvider;
    /**
     * Typed as the implementation class. getLiveEndProvider widens it to LiveEndPresenter on
     * return, so LiveEndPresenterImpl has to stay assignable to that interface.
     */
    private Provider<LiveEndPresenterImpl> liveEndPresenterProvider;
    private Provider<GroupApi> groupApiProvider;
    private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;
    private Provider<GroupRepo> groupRepoProvider;
    private Provider<LiveDoubleGameController> liveDoubleGameControllerProvider;
    private Provider<AllGamesHeaderHost> allGamesHeaderHostProvider;
    private Provider<LiveSingleGameController> liveSingleGameControllerProvider;
    private Provider<AllGamesFooterHost> allGamesFooterHostProvider;
    private Provider<LiveRoomPresenter> liveRoomPresenterProvider;
    private Provider<LiveGameView> liveGameViewProvider;
    private Provider<GiftRankPresenter> giftRankPresenterProvider;
    private Provider<RoomStatusView> roomStatusViewProvider;
    private Provider<OnlineUserPresenter> onlineUserPresenterProvider;
    private Provider<RoomSeatView> roomSeatViewProvider;
    private Provider<PartyThemePresenter> partyThemePresenterProvider;
    private Provider<PartyThemeView> partyThemeViewProvider;
    private Provider<PartyThemeListPresenter> partyThemeListPresenterProvider;
    private Provider<PartyLiveView> partyLiveViewProvider;
    private Provider<PointRankPresenter> pointRankPresenterProvider;
    private Provider<RoomPointRankView> roomPointRankViewProvider;
    private Provider<StatisticApi> statisticApiProvider;

    /**
     * One injector per injectable screen type. Each is built once in initScreenLiveBindings and
     * reused for every inject call of that type, so injecting the same screen twice resolves its
     * providers twice but never rebuilds the injector.
     */
    private MembersInjector<ScreenLiveActivity> screenLiveActivityMembers;
    private MembersInjector<LiveEndActivity> liveEndActivityMembers;
    private MembersInjector<ScreenLiveStartFragment> screenLiveStartFragmentMembers;
    private MembersInjector<ScreenLiveCreateFragment> screenLiveCreateFragmentMembers;
    private MembersInjector<LiveGameFragment> liveGameFragmentMembers;
    private MembersInjector<LiveEndFragment> liveEndFragmentMembers;
    private MembersInjector<InviteToPlayGameDialog> inviteToPlayGameDialogMembers;
    private MembersInjector<SelectOpponentDialog> selectOpponentDialogMembers;
    private MembersInjector<SelectPictureDialog> selectPictureDialogMembers;
    private MembersInjector<WaitToPlayDialog> waitToPlayDialogMembers;
    private MembersInjector<LiveViewerActivity> liveViewerActivityMembers;
    private MembersInjector<LiveViewerFragment> liveViewerFragmentMembers;
    private MembersInjector<LiveBattleGameFragment> liveBattleGameFragmentMembers;
    private MembersInjector<LiveSoloGameFragment> liveSoloGameFragmentMembers;
    private MembersInjector<ChatGiftDialog> chatGiftDialogMembers;
    private MembersInjector<SendGiftConfirmDialog> sendGiftConfirmDialogMembers;
    private MembersInjector<ScreenLiveVoiceFragment> screenLiveVoiceFragmentMembers;
    private MembersInjector<UserInfoCarFragment> userInfoCarFragmentMembers;
    private MembersInjector<LiveSendRedEnvelopesFragment> liveSendRedEnvelopesFragmentMembers;
    private MembersInjector<OpenRedenvelopFragment> openRedenvelopFragmentMembers;
    private MembersInjector<LiveRedEnvelopSnatchListDialog> liveRedEnvelopSnatchListDialogMembers;
    private MembersInjector<ChatGiftTabFragment> chatGiftTabFragmentMembers;
    private MembersInjector<VoiceChatFragment> voiceChatFragmentMembers;
    private MembersInjector<VoiceUserInfoCarFragment> voiceUserInfoCarFragmentMembers;
    private MembersInjector<ContributionFragment> contributionFragmentMembers;
    private MembersInjector<OnlineFragment> onlineFragmentMembers;
    private MembersInjector<PlayDialog> playDialogMembers;
    private MembersInjector<FirstCoinDialog> firstCoinDialogMembers;
    private MembersInjector<EditDescriptionDialog> editDescriptionDialogMembers;
    private MembersInjector<CreatePkDialog> createPkDialogMembers;
    private MembersInjector<PkDetailDialog> pkDetailDialogMembers;
    private MembersInjector<LiveRewardDialog> liveRewardDialogMembers;
    private MembersInjector<LiveViewerHeadMoreDialog> liveViewerHeadMoreDialogMembers;
    private MembersInjector<LivePublisherHeadMoreDialog> livePublisherHeadMoreDialogMembers;
    private MembersInjector<WebPkDialog> webPkDialogMembers;
    private MembersInjector<LivePartyThemeListFragment> livePartyThemeListFragmentMembers;
    private MembersInjector<LivePartyThemeAcitivty> livePartyThemeAcitivtyMembers;
    private MembersInjector<PartyDanmuDialog> partyDanmuDialogMembers;
    private MembersInjector<PartySongStatusDialog> partySongStatusDialogMembers;
    private MembersInjector<UndercoverVoteDialog> undercoverVoteDialogMembers;
    private MembersInjector<ScreenLiveWolfFragment> screenLiveWolfFragmentMembers;
    private MembersInjector<ExclusivePartyThemeListFragment> exclusivePartyThemeListFragmentMembers;
    private MembersInjector<PartyDanmuTabFragment> partyDanmuTabFragmentMembers;
    private MembersInjector<PointRankFragment> pointRankFragmentMembers;
    private MembersInjector<NewChatGiftDialog> newChatGiftDialogMembers;
    private MembersInjector<RoomPasswordDialog> roomPasswordDialogMembers;
    private MembersInjector<AuthDialogFragment> authDialogFragmentMembers;

    /**
     * The order of these two calls matters. initPartyBindings reads eventBusProvider,
     * screenLiveApiProvider, userRepoProvider, contextProvider, selfInfoApiProvider and
     * gsonProvider, and all of them are assigned in initScreenLiveBindings. Swapping the calls
     * would hand the party factories null fields instead of providers.
     */
    private DaggerScreenLiveComponent(Builder builder) {
        initScreenLiveBindings(builder);
        initPartyBindings(builder);
    }

    /**
     * Only way to obtain a Builder, because its constructor is private. The builder must be given
     * an ApplicationComponent before build(), while every module is optional.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires the screen-live graph in dependency order. It creates the bridges to the application
     * component, then the API providers built on retrofitProvider, then the database accessors and
     * repositories, then the member injectors, and finally the cached presenters and their view
     * bindings. Each factory receives the Provider object held in a field at the moment create is
     * called. A field must therefore be assigned above every line that passes it; moving an
     * assignment below its first use would leave that factory holding null.
     */
    @SuppressWarnings("unchecked")
    private void initScreenLiveBindings(final Builder builder) {

        // Bridges UserDataManager from the application component's tokenUtils() accessor. Nothing
        // is cached here: every get() calls the accessor again. A null result throws
        // NullPointerException with the message shown, rather than passing null on to a screen.
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            // Copied out of the builder when this factory object is created. A later call to
            // applicationComponent() on the same builder does not reach a component that is
            // already built.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                return Preconditions.checkNotNull(applicationComponent.tokenUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Same bridge pattern for Gson. The other anonymous factories in this method repeat it,
        // each with its own accessor, and each fails the same way on null.
        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(applicationComponent.gson(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The IMNotifier comes from the accessor named imNotificationManager(). When you change
        // bindings, keep the accessor name paired with its type, because the two names do not
        // match.
        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                return Preconditions.checkNotNull(applicationComponent.imNotificationManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The EventBus bridge is used widely: many injectors and every presenter factory in this
        // class take it. It must stay above the first injector below.
        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(applicationComponent.eventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Retrofit underlies every API provider created through a module in this class. The
        // screen-live, common, multimedia, game, third-party, user-info, red-envelope, VIP,
        // statistic, group and blacklist providers all take retrofitProvider, so it must be
        // assigned before any of them.
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(applicationComponent.retrofit(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Pairs the builder's ScreenLiveModule with retrofitProvider. build() replaces a null
        // module with a default instance before the constructor runs, so this field is never null
        // here. The same holds for every builder.*Module read in this class.
        this.screenLiveApiProvider =
                ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, retrofitProvider);

        // NetUtils is passed only to the screen-live activity injector and the party danmu dialog
        // injector.
        this.netUtilsProvider = new Factory<NetUtils>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public NetUtils get() {
                return Preconditions.checkNotNull(applicationComponent.netUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // CommonApi is built from its own module over the same Retrofit provider. The screen-live
        // and live-viewer activities, several dialogs and both the live viewer and live room
        // presenters read it.
        this.commonApiProvider =
                CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

        // OkHttpClient is passed directly to the screen-live activity, the start, voice and wolf
        // fragments, and the live room presenter, besides any use inside the application
        // component.
        this.okHttpClientProvider = new Factory<OkHttpClient>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(applicationComponent.okHttpClient(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.multiMediaApiProvider =
                MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule,
                        retrofitProvider
                );

        // The injector stores providers, not values, so each dependency is resolved only when
        // inject(ScreenLiveActivity) runs. The arguments are matched to the create signature by
        // position, so their order must follow that signature exactly.
        this.screenLiveActivityMembers =
                ScreenLiveActivity_MembersInjector.create(userDataManagerProvider,
                        gsonProvider,
                        imNotifierProvider,
                        eventBusProvider,
                        screenLiveApiProvider,
                        netUtilsProvider,
                        commonApiProvider,
                        okHttpClientProvider,
                        multiMediaApiProvider
                );

        // The live-end activity gets only user data, Gson and the IM notifier. These are the same
        // first three providers that the screen-live, live-viewer and party-theme activity
        // injectors receive.
        this.liveEndActivityMembers =
                LiveEndActivityInjector.create(userDataManagerProvider,
                        gsonProvider,
                        imNotifierProvider
                );

        // The BriteDatabase bridge feeds every database accessor factory below: game, friend,
        // user-extra, user, following and group info.
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(applicationComponent.briteDatabase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The game accessor must exist before gameInfoRepoProvider, which pairs it with
        // gameApiProvider. That repo is later shared by the start and wolf fragments, the
        // deep-link router and four presenters.
        this.gameDbAccessorProvider =
                GameDbAccessor_Factory.create(briteDatabaseProvider);

        this.gameApiProvider =
                GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);

        this.gameInfoRepoProvider =
                GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);

        // StatisticRepo comes from the application component rather than from
        // statisticApiProvider. Both exist here: the repo goes to the start, live-viewer and voice
        // fragments, and the raw API only to LiveViewerActivity.
        this.statisticRepoProvider = new Factory<StatisticRepo>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public StatisticRepo get() {
                return Preconditions.checkNotNull(applicationComponent.statisticRepo(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The third-party game API and repo are built next. Like gameInfoRepoProvider, they are
        // read by the start fragment, the deep-link router and the game-related presenters.
        this.thirdPartyGameApiProvider =
                ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(builder.thirdPartyGameModule, retrofitProvider);

        this.thirdPartyGameRepoProvider =
                ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

        // SelfInfoApi feeds the live-gift, backpack-gift and prop repos as well as many dialogs
        // and presenters. It is assigned here, before its first reader on the next statement.
        this.selfInfoApiProvider =
                UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        this.liveGiftInfoRepoProvider =
                LiveGiftInfoRepo_Factory.create(selfInfoApiProvider, gsonProvider);

        // The red-envelope API must precede the start and voice fragment injectors, the three
        // red-envelope screen injectors, and the live viewer and live room presenters.
        this.redEnvelopesApiProvider =
                RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory.create(builder.redEnvelopesApiModule, retrofitProvider);

        // The user providers are built in dependency order. The user-info API comes first, then
        // the friend and user-extra accessors, then the user accessor that needs both, then the
        // self API, and finally UserRepo over all of them.
        userInfoApiProvider =
                UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
        friendDbAccessorProvider =
                FriendDbAccessor_Factory.create(briteDatabaseProvider);
        userExtraDbAccessorProvider =
                UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

        // The friend and user-extra accessors enter the user graph twice: once inside
        // userDbAccessorProvider and again directly as UserRepo_Factory arguments.
        userDbAccessorProvider =
                UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

        selfApiProvider =
                UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

        // UserRepo is one of the most shared bindings here. It must be assigned before the start
        // fragment injector below, and before FollowRepo and FriendRepo, which take it as a
        // dependency.
        userRepoProvider =
                UserRepo_Factory.create(userInfoApiProvider,
                        userDbAccessorProvider,
                        selfApiProvider,
                        friendDbAccessorProvider,
                        userExtraDbAccessorProvider
                );

        // The start fragment needs userRepoProvider and liveGiftInfoRepoProvider, which is why
        // this injector comes after both assignments above.
        this.screenLiveStartFragmentMembers =
                ScreenLiveStartFragmentMembersInjector.create(
                        gameInfoRepoProvider,
                        statisticRepoProvider,
                        eventBusProvider,
                        thirdPartyGameRepoProvider,
                        liveGiftInfoRepoProvider,
                        redEnvelopesApiProvider,
                        userRepoProvider,
                        screenLiveApiProvider,
                        okHttpClientProvider
                );

        this.screenLiveCreateFragmentMembers =
                ScreenLiveCreateFragmentMembersInjector.create(eventBusProvider,
                        commonApiProvider,
                        screenLiveApiProvider,
                        gsonProvider
                );

        // LiveGameFragment takes only the event bus. Its battle and solo subclasses, injected
        // further down, also take resources.
        this.liveGameFragmentMembers =
                LiveGameFragmentMembersInjector.create(eventBusProvider
                );
        // Resources are bridged immediately before their first reader, the live-end fragment
        // injector. Several later fragment injectors also reuse this provider.
        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(applicationComponent.resources(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.liveEndFragmentMembers =
                LiveEndFragment_MembersInjector.create(resourcesProvider
                );

        // vipApiProvider is used twice: inside VipRepo here, and as a direct argument to
        // FollowRepo and FriendRepo later.
        this.vipApiProvider =
                VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

        this.vipRepoProvider =
                VipRepo_Factory.create(vipApiProvider);

        // The invite dialog is the only reader of vipRepoProvider; the other user-facing dialogs
        // here take userRepoProvider alone.
        this.inviteToPlayGameDialogMembers =
                InviteToPlayGameDialogMembers.create(
                        userRepoProvider,
                        vipRepoProvider
                );

        this.selectPictureDialogMembers =
                SelectPictureDialog_MembersInjector.create(
                        commonApiProvider
                );

        this.selectOpponentDialogMembers =
                SelectOpponentDialog_MembersInjector.create(
                        userRepoProvider
                );

        this.waitToPlayDialogMembers =
                WaitToPlayDialogMembers.create(
                        userRepoProvider
                );

        // The statistic API is assigned by field name without this. and is read only by the
        // LiveViewerActivity injector on the next statement.
        statisticApiProvider =
                StatisticApiModule_ProvideStatisticApiFactory.create(builder.statisticApiModule, retrofitProvider);

        // LiveViewerActivity shares the first four providers with the screen-live activity but
        // then takes the common, screen-live and statistic APIs instead of the network and
        // multimedia ones.
        this.liveViewerActivityMembers =
                LiveViewerActivityMembersInjector.create(userDataManagerProvider,
                        gsonProvider,
                        imNotifierProvider,
                        eventBusProvider,
                        commonApiProvider,
                        screenLiveApiProvider,
                        statisticApiProvider
                );

        // Group API and group accessor feed GroupRepo, and the deep-link router is GroupRepo's
        // only reader in this class.
        groupApiProvider =
                GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

        groupInfoDbAccessorProvider =
                GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

        groupRepoProvider =
                GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

        // The IM conversation API comes from the accessor named imProvider(). It must precede the
        // deep-link router, the user card injectors and several presenters.
        imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(applicationComponent.imProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        // The DeepLinkRouter is built from six providers and is not wrapped in DoubleCheck, so
        // whether get() reuses a router is left to RepoBundleFactory. The live-viewer fragment,
        // voice chat fragment and web PK dialog injectors share this provider.
        this.deepLinkRouterProvider =
                RepoBundleFactory.create(
                        gameInfoRepoProvider,
                        thirdPartyGameRepoProvider,
                        eventBusProvider,
                        groupRepoProvider,
                        imConversationApiProvider,
                        userRepoProvider
                );
        this.liveViewerFragmentMembers =
                LiveViewerFragmentMembersInjector.create(eventBusProvider,
                        gsonProvider,
                        deepLinkRouterProvider,
                        resourcesProvider,
                        statisticRepoProvider,
                        userRepoProvider
                );

        this.liveBattleGameFragmentMembers =
                LiveBattleGameFragmentMembersInjector.create(eventBusProvider
                        , resourcesProvider
                );

        this.liveSoloGameFragmentMembers =
                LiveSoloGameFragmentMembersInjector.create(eventBusProvider
                        , resourcesProvider
                );

        // The chat gift dialog and the newer chat gift dialog receive the same two providers in
        // the same order.
        this.chatGiftDialogMembers =
                ChatGiftDialogMembersInjector.create(
                        selfInfoApiProvider,
                        eventBusProvider
                );

        // The send-gift confirmation reads the live-gift repo, so liveGiftInfoRepoProvider must
        // already be assigned.
        this.sendGiftConfirmDialogMembers =
                SendGiftConfirmDialog_MembersInjector.create(
                        selfInfoApiProvider,
                        liveGiftInfoRepoProvider
                );

        // The voice fragment takes nine providers, including the statistic repo and the
        // red-envelope API. It uses a different set from the wolf fragment injected later.
        this.screenLiveVoiceFragmentMembers =
                ScreenLiveVoiceFragmentMembersInjector.create(
                        eventBusProvider,
                        multiMediaApiProvider,
                        commonApiProvider,
                        resourcesProvider,
                        userRepoProvider,
                        screenLiveApiProvider,
                        statisticRepoProvider,
                        redEnvelopesApiProvider,
                        okHttpClientProvider
                );

        // The following chain comes next. FollowRepo takes the following API and accessor plus the
        // user accessor, user-extra accessor, UserRepo and VIP API, all of which are assigned
        // above this point.
        followingApiProvider =
                UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, retrofitProvider);
        followingDbAccessorProvider =
                FollowingDbAccessor_Factory.create(briteDatabaseProvider);

        followRepoProvider =
                FollowRepo_Factory.create(followingApiProvider, followingDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

        // Context is bridged here because regionRepositoryProvider is its first reader. The game
        // controllers and several presenters later reuse the same bridge.
        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(applicationComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The region repository needs context and Gson. It is read by the two user card injectors
        // and the live-end presenter.
        regionRepositoryProvider =
                RegionRepositorySimpleFactory.create(contextProvider,
                        gsonProvider
                );

        blacklistsApiProvider =
                BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);


        // UserInfoCarFragment and VoiceUserInfoCarFragment take the same nine providers in the
        // same order. A change to one list usually has to be mirrored in the other.
        this.userInfoCarFragmentMembers =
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

        // The red-envelope screens get their injectors from the create methods of the classes
        // named *Module. The resulting fields are used exactly like the other MembersInjector
        // fields.
        this.liveSendRedEnvelopesFragmentMembers =
                LiveSendRedEnvelopesModule.create(redEnvelopesApiProvider, eventBusProvider, selfInfoApiProvider);

        this.openRedenvelopFragmentMembers =
                OpenRedenvelopModule.create(eventBusProvider,
                        redEnvelopesApiProvider,
                        followRepoProvider,
                        imConversationApiProvider
                );

        this.liveRedEnvelopSnatchListDialogMembers =
                LiveRedEnvelopSnatchListModule.create(redEnvelopesApiProvider);

        // The backpack gift repo must exist before the chat gift tab injector and both the live
        // viewer and live room presenters that take it.
        this.backPackGiftRepoProvider = BackPackGiftRepo_Factory.create(selfInfoApiProvider, gsonProvider);

        this.chatGiftTabFragmentMembers =
                ChatGiftTabModule.create(eventBusProvider,
                        liveGiftInfoRepoProvider,
                        selfInfoApiProvider,
                        backPackGiftRepoProvider
                );

        this.voiceChatFragmentMembers =
                VoiceChatFragmentMembersInjector.create(eventBusProvider,
                        gsonProvider,
                        deepLinkRouterProvider
                );

        this.voiceUserInfoCarFragmentMembers =
                VoiceUserInfoCarFragmentInjector.create(
                        followRepoProvider,
                        userInfoApiProvider,
                        userRepoProvider,
                        imConversationApiProvider,
                        regionRepositoryProvider,
                        selfInfoApiProvider,
                        blacklistsApiProvider,
                        screenLiveApiProvider,
                        eventBusProvider);

        this.contributionFragmentMembers =
                ContributionFragmentMembersInjector.create(eventBusProvider,
                        resourcesProvider
                );

        this.onlineFragmentMembers =
                OnlineFragmentMembersInjector.create(eventBusProvider,
                        resourcesProvider
                );

        // The prop repo must precede the play dialog injector and the live room presenter, its
        // only readers.
        this.propInfoRepoProvider =
                PropInfoRepo_Factory.create(selfInfoApiProvider, gsonProvider);

        this.playDialogMembers =
                PlayDialogModule.create(propInfoRepoProvider

                );

        // The first-coin dialog gets Gson, the event bus and the self-info API.
        this.firstCoinDialogMembers = FirstCoinDialogMembersInjector.create(gsonProvider, eventBusProvider, selfInfoApiProvider);


        // The edit-description dialog reuses the common, screen-live and multimedia APIs, the same
        // trio the screen-live activity receives.
        this.editDescriptionDialogMembers = EditDescriptionDialog_MembersInjector.create(commonApiProvider, screenLiveApiProvider, multiMediaApiProvider);

        this.createPkDialogMembers = CreatePkDialog_MembersInjector.create(screenLiveApiProvider);

        this.pkDetailDialogMembers = PkDetailDialog_MembersInjector.create(gsonProvider, eventBusProvider, screenLiveApiProvider);

        this.liveRewardDialogMembers = LiveRewardDialog_MembersInjector.create(screenLiveApiProvider);

        // Both head-more dialogs, viewer and publisher, need only the event bus.
        this.liveViewerHeadMoreDialogMembers = LiveViewerHeadMoreDialogModule.create(eventBusProvider);

        this.livePublisherHeadMoreDialogMembers = LivePublisherHeadMoreDialogMembers.create(eventBusProvider);


        this.webPkDialogMembers = WebPkDialog_MembersInjector.create(deepLinkRouterProvider);

        this.livePartyThemeListFragmentMembers = LivePartyThemeListFragmentMembersInjector.create(eventBusProvider,
                gsonProvider
        );

        // The party theme activity gets the same four base-activity providers as the screen-live
        // activity, without any API.
        this.livePartyThemeAcitivtyMembers =
                LivePartyThemeAcitivtyMembersInjector.create(userDataManagerProvider,
                        gsonProvider,
                        imNotifierProvider,
                        eventBusProvider);

        // The party danmu dialog is the only injector besides the screen-live activity that takes
        // NetUtils.
        this.partyDanmuDialogMembers = PartyDanmuDialogModule.create(commonApiProvider,
                screenLiveApiProvider,
                selfInfoApiProvider,
                eventBusProvider,
                gsonProvider,
                netUtilsProvider
        );
        // The song status dialog takes the screen-live, self-info and IM conversation APIs.
        this.partySongStatusDialogMembers = PartySongStatusDialogMembersInjector.create(screenLiveApiProvider, selfInfoApiProvider, imConversationApiProvider);

        this.undercoverVoteDialogMembers = UndercoverVoteDialogModule.create(screenLiveApiProvider);

        // The wolf fragment takes six providers, including the game repo and the OkHttp client,
        // and none of the statistic or red-envelope dependencies the voice fragment has.
        this.screenLiveWolfFragmentMembers =
                ScreenLiveWolfFragmentMembersInjector.create(
                        gameInfoRepoProvider,
                        gsonProvider,
                        eventBusProvider,
                        userRepoProvider,
                        screenLiveApiProvider,
                        okHttpClientProvider
                );

        this.exclusivePartyThemeListFragmentMembers =
                ExclusivePartyThemeListFragmentMembersInjector.create(eventBusProvider,
                        gsonProvider
                );

        // The danmu tab fragment takes the screen-live API, Gson and the event bus, a subset of
        // what the party danmu dialog receives.
        this.partyDanmuTabFragmentMembers = PartyDanmuTabModule.create(screenLiveApiProvider,
                gsonProvider,
                eventBusProvider
        );

        this.pointRankFragmentMembers = PointRankFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

        this.newChatGiftDialogMembers = NewChatGiftDialogMembersInjector.create(
                selfInfoApiProvider,
                eventBusProvider
        );

        // The room password dialog needs only the screen-live API. The undercover vote, create-PK
        // and reward dialogs have the same single dependency.
        this.roomPasswordDialogMembers = RoomPasswordModule.create(screenLiveApiProvider);

        // The auth dialog is the only injector that takes the user-info API alone.
        this.authDialogFragmentMembers = AuthDialogFragmentMembersInjector.create(userInfoApiProvider);

        // DoubleCheck builds the presenter on the first get() and returns that same object
        // afterwards, so it is built once per component when roomGiftViewProvider is first read.
        // The no-op members injector means no field injection runs on it. Everything it has comes
        // through these twelve constructor providers, and FollowRepo and BackPackGiftRepo must
        // already be assigned.
        this.liveViewerPresenterProvider = DoubleCheck.provider(LiveViewerPresenterFactory.create(
                MembersInjectors.<LiveViewerPresenter>noOp()
                , eventBusProvider
                , commonApiProvider
                , selfInfoApiProvider
                , gameInfoRepoProvider
                , thirdPartyGameRepoProvider
                , followRepoProvider
                , imConversationApiProvider
                , userRepoProvider
                , liveGiftInfoRepoProvider
                , screenLiveApiProvider
                , redEnvelopesApiProvider
                , backPackGiftRepoProvider));

        // RoomGiftView is produced by the viewer-party module from the cached LiveViewerPresenter.
        // It is cached again, and getViewerRankProvider returns it.
        this.roomGiftViewProvider = DoubleCheck.provider(ViewerRankProviderFactory.create(builder.viewerPartyBindingModule, liveViewerPresenterProvider));


        // The friend chain exists only for the live-end presenter: friendInfoApiProvider feeds
        // FriendRepo, and FriendRepo has no other reader here.
        this.friendInfoApiProvider =
                UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

        // FriendRepo takes the same accessor, UserRepo and VIP dependencies as FollowRepo, with
        // the friend info API and friend accessor in place of the following ones.
        this.friendRepoProvider =
                FriendRepo_Factory.create(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);

        // Cached, with no-op field injection. It takes ten providers, including FriendRepo and the
        // region repository, and getLiveEndProvider returns it.
        this.liveEndPresenterProvider = DoubleCheck.provider(LiveEndPresenterImpl_Factory.create(
                MembersInjectors.<LiveEndPresenterImpl>noOp()
                , eventBusProvider
                , followRepoProvider
                , userRepoProvider
                , screenLiveApiProvider
                , friendRepoProvider
                , userInfoApiProvider
                , regionRepositoryProvider
                , gameInfoRepoProvider
                , thirdPartyGameRepoProvider
                , imConversationApiProvider));


        // The double-game controller is cached, with no-op field injection, and is built from
        // context, the event bus and both game repos.
        liveDoubleGameControllerProvider = DoubleCheck.provider(LiveDoubleGameControllerFactory.create(
                MembersInjectors.<LiveDoubleGameController>noOp()
                , contextProvider
                , eventBusProvider
                , gameInfoRepoProvider
                , thirdPartyGameRepoProvider));

        // The game header host is derived from the cached LiveDoubleGameController, so liveDoubleGameControllerProvider
        // must be assigned first. Both layers are cached.
        this.allGamesHeaderHostProvider = DoubleCheck.provider(LiveGameProviderFactory.create(builder.liveGameBindingModule, liveDoubleGameControllerProvider));

        // The single-game controller takes the same four providers as the double-game controller.
        // It is kept as a separate cached instance.
        this.liveSingleGameControllerProvider = DoubleCheck.provider(LiveSingleGameControllerFactory.create(
                MembersInjectors.<LiveSingleGameController>noOp()
                , contextProvider
                , eventBusProvider
                , gameInfoRepoProvider
                , thirdPartyGameRepoProvider));

        // The footer host is derived from the cached single-game controller, so the assignment on
        // the line above must come first. getRoomProvider returns it.
        this.allGamesFooterHostProvider = DoubleCheck.provider(LiveRoomProviderFactory.create(builder.liveGameBindingModule, liveSingleGameControllerProvider));
        // The live room presenter is the widest binding here, with fifteen constructor providers,
        // cached and with no-op field injection. propInfoRepoProvider, backPackGiftRepoProvider
        // and contextProvider must all be assigned before this line.
        this.liveRoomPresenterProvider = DoubleCheck.provider(LiveRoomControllerFactory.create(
                MembersInjectors.<LiveRoomPresenter>noOp()
                , eventBusProvider
                , screenLiveApiProvider
                , commonApiProvider
                , imConversationApiProvider
                , selfInfoApiProvider
                , followRepoProvider
                , userRepoProvider
                , multiMediaApiProvider
                , contextProvider
                , redEnvelopesApiProvider
                , liveGiftInfoRepoProvider
                , propInfoRepoProvider
                , backPackGiftRepoProvider
                , okHttpClientProvider
                , gsonProvider));

        // LiveGameView is built by the viewer-party module over the cached live room presenter,
        // and getViewerSeatProvider returns it.
        this.liveGameViewProvider = DoubleCheck.provider(ViewerSeatProviderFactory.create(builder.viewerPartyBindingModule, liveRoomPresenterProvider));
    }


    /**
     * Second pass. It pairs each ranking, online-user and party-theme presenter with a view
     * binding from viewerPartyBindingModule. It creates no bridges of its own and reads only
     * providers assigned in initScreenLiveBindings, which is why the constructor calls it second.
     */
    @SuppressWarnings("unchecked")
    private void initPartyBindings(final Builder builder) {

        // The gift rank presenter is cached and needs only the event bus and the screen-live API.
        this.giftRankPresenterProvider = DoubleCheck.provider(GiftRankPresenterFactory.create(
                MembersInjectors.<GiftRankPresenter>noOp()
                , eventBusProvider
                , screenLiveApiProvider));
        // RoomStatusView is built over the cached gift rank presenter, and getViewerSourceProvider
        // returns it.
        this.roomStatusViewProvider = DoubleCheck.provider(ViewerSourceProviderFactory.create(builder.viewerPartyBindingModule, giftRankPresenterProvider));

        // The online user presenter is cached and takes the event bus and UserRepo.
        // userRepoProvider comes from the first pass.
        this.onlineUserPresenterProvider = DoubleCheck.provider(ViewerPresenterFactory.create(
                MembersInjectors.<OnlineUserPresenter>noOp()
                , eventBusProvider
                , userRepoProvider
        ));

        // RoomSeatView is built over the cached online user presenter, and getViewerOnlineProvider
        // returns it.
        this.roomSeatViewProvider = DoubleCheck.provider(ViewerOnlineProviderFactory.create(builder.viewerPartyBindingModule, onlineUserPresenterProvider));


        // Party theme presenters are unscoped; only their bindings are cached
        this.partyThemePresenterProvider = PartyThemePresenter_Factory.create(
                MembersInjectors.<PartyThemePresenter>noOp()
                , contextProvider
                , screenLiveApiProvider
                , selfInfoApiProvider
                , gsonProvider
        );
        // The DoubleCheck on this binding is what keeps PartyThemeView, and the presenter it was
        // built with, to one instance per component. Nothing here caches
        // partyThemePresenterProvider on its own.
        this.partyThemeViewProvider = DoubleCheck.provider(PartyThemeProviderFactory.create(builder.viewerPartyBindingModule, partyThemePresenterProvider));


        // The list presenter takes context, the screen-live API and Gson, but not the self-info
        // API that the theme presenter gets.
        this.partyThemeListPresenterProvider = PartyThemeListPresenter_Factory.create(
                MembersInjectors.<PartyThemeListPresenter>noOp()
                , contextProvider
                , screenLiveApiProvider
                , gsonProvider
        );

        // PartyLiveView is built over the list presenter, and getPartyMemberProvider returns it.
        this.partyLiveViewProvider = DoubleCheck.provider(PartyMemberProviderFactory.create(builder.viewerPartyBindingModule, partyThemeListPresenterProvider));

        // The point rank presenter is cached and takes the same two providers as the gift rank
        // presenter.
        this.pointRankPresenterProvider = DoubleCheck.provider(ScreenLivePresenterFactory.create(
                MembersInjectors.<PointRankPresenter>noOp()
                , eventBusProvider
                , screenLiveApiProvider
        ));

        // The song binding sits over a cached PointRankPresenter, so both layers resolve to one
        // instance per component.
        this.roomPointRankViewProvider = DoubleCheck.provider(ViewerGiftProviderFactory.create(builder.viewerPartyBindingModule, pointRankPresenterProvider));

    }

    /**
     * Each getter reads a DoubleCheck-wrapped provider. The first call on a component builds the
     * binding and the presenter under it, and every later call returns those same objects.
     */
    @Override
    public AllGamesFooterHost getRoomProvider() {
        return allGamesFooterHostProvider.get();
    }

    /**
     * The first call builds the gift rank presenter and then RoomStatusView. Later calls return
     * the cached view.
     */
    @Override
    public RoomStatusView getViewerSourceProvider() {
        return roomStatusViewProvider.get();
    }

    /**
     * Returns the LiveGameView built over the cached live room presenter, which may build that
     * fifteen-dependency presenter on the first call.
     */
    @Override
    public LiveGameView getViewerSeatProvider() {
        return liveGameViewProvider.get();
    }

    @Override
    public RoomSeatView getViewerOnlineProvider() {
        return roomSeatViewProvider.get();
    }

    /**
     * Returns the binding over the party theme list presenter. Only the binding is cached, but
     * since it is built once, so is the presenter inside it.
     */
    @Override
    public PartyLiveView getPartyMemberProvider() {
        return partyLiveViewProvider.get();
    }

    @Override
    public PartyThemeView getPartyThemeProvider() {
        return partyThemeViewProvider.get();
    }

    @Override
    public RoomPointRankView getViewerGiftProvider() {
        return roomPointRankViewProvider.get();
    }

    /**
     * Returns the cached LiveEndPresenterImpl through its LiveEndPresenter interface.
     */
    @Override
    public LiveEndPresenter getLiveEndProvider() {
        return liveEndPresenterProvider.get();
    }

    /**
     * Returns the header host built over the cached double-game controller.
     */
    @Override
    public AllGamesHeaderHost getGameProvider() {
        return allGamesHeaderHostProvider.get();
    }

    /**
     * Delegates to the injector built in the constructor. The providers resolve during this call,
     * so application-component accessors run now rather than at build time, and a null from any of
     * them throws here.
     */
    @Override
    public void inject(ScreenLiveActivity screenLiveActivity) {
        screenLiveActivityMembers.injectMembers(screenLiveActivity);
    }

    /**
     * The live-end activity receives only user data, Gson and the IM notifier.
     */
    @Override
    public void inject(LiveEndActivity screenLiveActivity) {
        liveEndActivityMembers.injectMembers(screenLiveActivity);
    }


    @Override
    public void inject(ScreenLiveStartFragment screenLiveStartFragment) {
        screenLiveStartFragmentMembers.injectMembers(screenLiveStartFragment);
    }

    @Override
    public void inject(ScreenLiveCreateFragment screenLiveCreateFragment) {
        screenLiveCreateFragmentMembers.injectMembers(screenLiveCreateFragment);
    }

    @Override
    public void inject(LiveGameFragment liveGameFragment) {
        liveGameFragmentMembers.injectMembers(liveGameFragment);
    }

    @Override
    public void inject(LiveEndFragment liveEndFragment) {
        liveEndFragmentMembers.injectMembers(liveEndFragment);
    }

    @Override
    public void inject(InviteToPlayGameDialog fragment) {
        inviteToPlayGameDialogMembers.injectMembers(fragment);
    }

    @Override
    public void inject(SelectOpponentDialog fragment) {
        selectOpponentDialogMembers.injectMembers(fragment);
    }

    @Override
    public void inject(SelectPictureDialog fragment) {
        selectPictureDialogMembers.injectMembers(fragment);
    }

    @Override
    public void inject(WaitToPlayDialog fragment) {
        waitToPlayDialogMembers.injectMembers(fragment);
    }

    /**
     * The live viewer activity is filled from its seven providers at this call.
     */
    @Override
    public void inject(LiveViewerActivity fragment) {
        liveViewerActivityMembers.injectMembers(fragment);

    }

    @Override
    public void inject(LiveViewerFragment activity) {
        liveViewerFragmentMembers.injectMembers(activity);
    }

    @Override
    public void inject(LiveBattleGameFragment activity) {
        liveBattleGameFragmentMembers.injectMembers(activity);
    }

    @Override
    public void inject(LiveSoloGameFragment activity) {
        liveSoloGameFragmentMembers.injectMembers(activity);
    }

    @Override
    public void inject(ChatGiftDialog chatFragment) {
        chatGiftDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(SendGiftConfirmDialog chatFragment) {
        sendGiftConfirmDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(ScreenLiveVoiceFragment chatFragment) {
        screenLiveVoiceFragmentMembers.injectMembers(chatFragment);
    }

    /**
     * The text user card and the voice user card are filled from identical provider lists.
     */
    @Override
    public void inject(UserInfoCarFragment chatFragment) {
        userInfoCarFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(LiveSendRedEnvelopesFragment chatFragment) {
        liveSendRedEnvelopesFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(OpenRedenvelopFragment chatFragment) {
        openRedenvelopFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(LiveRedEnvelopSnatchListDialog chatFragment) {
        liveRedEnvelopSnatchListDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(ChatGiftTabFragment chatFragment) {
        chatGiftTabFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(VoiceChatFragment chatFragment) {
        voiceChatFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(VoiceUserInfoCarFragment chatFragment) {
        voiceUserInfoCarFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(ContributionFragment chatFragment) {
        contributionFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(OnlineFragment chatFragment) {
        onlineFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(PlayDialog chatFragment) {
        playDialogMembers.injectMembers(chatFragment);
    }

    /**
     * Same delegation as the other inject methods, written with an explicit this.
     */
    @Override
    public void inject(FirstCoinDialog chatFragment) {
        this.firstCoinDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(EditDescriptionDialog chatFragment) {
        editDescriptionDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(CreatePkDialog chatFragment) {
        createPkDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(PkDetailDialog chatFragment) {
        pkDetailDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(LiveRewardDialog chatFragment) {
        liveRewardDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(LiveViewerHeadMoreDialog chatFragment) {
        liveViewerHeadMoreDialogMembers.injectMembers(chatFragment);
    }

    /**
     * No injector field exists for this type. A no-op injector runs, so the fragment receives no
     * fields from this component.
     */
    @Override
    public void inject(VoiceAiInfoCardFragment chatFragment) {
        MembersInjectors.<VoiceAiInfoCardFragment>noOp().injectMembers(chatFragment);
    }

    @Override
    public void inject(LivePublisherHeadMoreDialog chatFragment) {
        livePublisherHeadMoreDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(WebPkDialog chatFragment) {
        webPkDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(LivePartyThemeListFragment chatFragment) {
        livePartyThemeListFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(LivePartyThemeAcitivty chatFragment) {
        livePartyThemeAcitivtyMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(PartyDanmuDialog chatFragment) {
        partyDanmuDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(PartySongStatusDialog chatFragment) {
        partySongStatusDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(UndercoverVoteDialog chatFragment) {
        undercoverVoteDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(ScreenLiveWolfFragment chatFragment) {
        screenLiveWolfFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(ExclusivePartyThemeListFragment chatFragment) {
        exclusivePartyThemeListFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(PartyDanmuTabFragment chatFragment) {
        partyDanmuTabFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(PointRankFragment chatFragment) {
        pointRankFragmentMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(NewChatGiftDialog chatFragment) {
        newChatGiftDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(RoomPasswordDialog chatFragment) {
        roomPasswordDialogMembers.injectMembers(chatFragment);
    }

    @Override
    public void inject(AuthDialogFragment chatFragment) {
        authDialogFragmentMembers.injectMembers(chatFragment);
    }

    /**
     * For example, the first call runs roomGiftViewProvider.get(). DoubleCheck then calls
     * ViewerRankProviderFactory, which reads liveViewerPresenterProvider, and that DoubleCheck
     * builds the presenter from its twelve providers. A second call returns the same RoomGiftView
     * without touching the presenter.
     */
    @Override
    public RoomGiftView getViewerRankProvider() {
        return roomGiftViewProvider.get();
    }

    /**
     * Collects modules and the required application component. It has a private constructor, so
     * instances come only from builder().
     */
    public static final class Builder {
        /**
         * Each module field stays null until a setter stores one or build() replaces the null with
         * a default instance.
         */
        private ScreenLiveModule screenLiveModule;
        private CommonApiModule commonApiModule;
        private MultiMediaApiModule multiMediaApiModule;
        private GameModule gameModule;
        private ThirdPartyGameModule thirdPartyGameModule;
        private UserInfoModule userInfoModule;
        private RedEnvelopesApiModule redEnvelopesApiModule;
        private VipApiModule vipApiModule;
        private StatisticApiModule statisticApiModule;
        private GroupModule groupModule;
        private BlacklistsApiModule blacklistsApiModule;
        /**
         * These two binding modules turn cached presenters into the view and host objects that the
         * getters return.
         */
        private ViewerPartyBindingModule viewerPartyBindingModule;
        private LiveGameBindingModule liveGameBindingModule;
        /**
         * The only input with no default; build() refuses to continue without it.
         */
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        // Modules left unset fall back to defaults; the application component is required
        public LiveViewerComponent build() {
            // build() writes defaults back into the builder's own fields. For example,
            // builder().applicationComponent(app).build() leaves all thirteen module fields
            // holding default instances, and a second build() on that builder reuses them while
            // still creating a new component with fresh caches.
            if (screenLiveModule == null) {
                this.screenLiveModule = new ScreenLiveModule();
            }
            if (commonApiModule == null) {
                this.commonApiModule = new CommonApiModule();
            }
            if (multiMediaApiModule == null) {
                this.multiMediaApiModule = new MultiMediaApiModule();
            }
            if (gameModule == null) {
                this.gameModule = new GameModule();
            }
            if (thirdPartyGameModule == null) {
                this.thirdPartyGameModule = new ThirdPartyGameModule();
            }

            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (redEnvelopesApiModule == null) {
                this.redEnvelopesApiModule = new RedEnvelopesApiModule();
            }
            if (vipApiModule == null) {
                this.vipApiModule = new VipApiModule();
            }

            if (statisticApiModule == null) {
                this.statisticApiModule = new StatisticApiModule();
            }

            if (groupModule == null) {
                this.groupModule = new GroupModule();
            }

            if (blacklistsApiModule == null) {
                this.blacklistsApiModule = new BlacklistsApiModule();
            }

            if (viewerPartyBindingModule == null) {
                this.viewerPartyBindingModule = new ViewerPartyBindingModule();
            }

            if (liveGameBindingModule == null) {
                this.liveGameBindingModule = new LiveGameBindingModule();
            }

            // This check runs after the defaults are filled. It throws IllegalStateException
            // naming the ApplicationComponent class, before any provider wiring starts.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerScreenLiveComponent(this);
        }

        /**
         * Each setter rejects null through checkNotNull, so a module once set cannot be cleared
         * back to its default. It returns this so calls can be chained.
         */
        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder vipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
            this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
            return this;
        }

        public Builder gameModule(GameModule gameModule) {
            this.gameModule = Preconditions.checkNotNull(gameModule);
            return this;
        }

        public Builder screenLiveModule(ScreenLiveModule screenLiveModule) {
            this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
            return this;
        }

        public Builder commonApiModule(CommonApiModule commonApiModule) {
            this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        public Builder viewerPartyBindingModule(ViewerPartyBindingModule module) {
            this.viewerPartyBindingModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder liveGameBindingModule(LiveGameBindingModule module) {
            this.liveGameBindingModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Accepts and null-checks the module but stores nothing, so calling it has no effect on
         * the built component.
         */
        @Deprecated
        public Builder liveViewerBindingModule(LiveViewerBindingModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder statisticApiModule(StatisticApiModule statisticApiModule) {
            this.statisticApiModule = Preconditions.checkNotNull(statisticApiModule);
            return this;
        }

        public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
            this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
            return this;
        }

        public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
            this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
            return this;
        }

        public Builder groupModule(GroupModule groupModule) {
            this.groupModule = Preconditions.checkNotNull(groupModule);
            return this;
        }

        public Builder redEnvelopesApiModule(RedEnvelopesApiModule redEnvelopesApiModule) {
            this.redEnvelopesApiModule = Preconditions.checkNotNull(redEnvelopesApiModule);
            return this;
        }

        /**
         * Must be called before build(). The reference is copied into each bridge factory during
         * construction, so replacing it afterwards affects only components built later.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
