/*
 * Declares the activity-scoped Dagger graph for the live viewer and screen-live screens. It
 * depends on ApplicationComponent for app-wide bindings and combines the API modules with the
 * three binding modules in this package, which map presenters and controllers to view and host
 * interfaces. Activities, fragments, dialogs and views receive their @Inject members through the
 * inject overloads, while the getter methods expose single bindings directly. Because the
 * component carries @PerActivity, each @PerActivity binding yields one instance per component
 * object, so building a new component gives fresh instances of those bindings.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.game.live.LiveBattleGameFragment;
import com.dalvebex.tongzhuogame.ui.game.live.LiveGameFragment;
import com.dalvebex.tongzhuogame.ui.game.live.LiveSoloGameFragment;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndFragment;
import com.dalvebex.tongzhuogame.ui.live.live_end.end_page.LiveEndPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.ContributionFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.CreatePkDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.EditDescriptionDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveRewardDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PkDetailDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.SendGiftConfirmDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.WebPkDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.NewChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song.PartySongStatusDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.LiveGameView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomGiftView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomPointRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomSeatView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomStatusView;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveCreateFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveStartFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveVoiceFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveWolfFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectOpponentDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.live_end.LiveEndActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.ExclusivePartyThemeListFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeAcitivty;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeListFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyLiveView;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemeView;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceAiInfoCardFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {UserInfoModule.class, VipApiModule.class,
                ThirdPartyGameModule.class,
                GameModule.class,
                ScreenLiveModule.class,
                CommonApiModule.class,
                ViewerPartyBindingModule.class,
                LiveGameBindingModule.class,
                LiveViewerBindingModule.class,
                StatisticApiModule.class,
                BlacklistsApiModule.class,
                MultiMediaApiModule.class,
                GroupModule.class,
                RedEnvelopesApiModule.class
        })
public interface LiveViewerComponent {

    // Each inject overload fills the @Inject fields and methods of the passed object. Dagger picks
    // the overload by the declared type at compile time, so a subclass passed here gets only the
    // members of the declared class injected.
    void inject(AuthDialogFragment authDialogFragment);

    void inject(LiveBattleGameFragment liveBattleGameFragment);

    void inject(LiveGameFragment liveGameFragment);

    void inject(LiveSoloGameFragment liveSoloGameFragment);

    void inject(RoomPasswordDialog roomPasswordDialog);

    void inject(LiveEndFragment liveEndFragment);

    void inject(ContributionFragment contributionFragment);

    // Injected fields stay null until this call runs, so the activity must call it before reading
    // them.
    void inject(LiveViewerActivity liveViewerActivity);

    void inject(LiveViewerFragment liveViewerFragment);

    void inject(OnlineFragment onlineFragment);

    void inject(PartyDanmuDialog partyDanmuDialog);

    void inject(PartyDanmuTabFragment partyDanmuTabFragment);

    void inject(PointRankFragment pointRankFragment);

    void inject(VoiceChatFragment voiceChatFragment);

    void inject(CreatePkDialog createPkDialog);

    void inject(EditDescriptionDialog editDescriptionDialog);

    void inject(LiveRewardDialog liveRewardDialog);

    void inject(LiveViewerHeadMoreDialog liveViewerHeadMoreDialog);

    void inject(PkDetailDialog pkDetailDialog);

    void inject(PlayDialog playDialog);

    void inject(SendGiftConfirmDialog sendGiftConfirmDialog);

    void inject(UndercoverVoteDialog undercoverVoteDialog);

    void inject(WebPkDialog webPkDialog);

    void inject(ChatGiftDialog chatGiftDialog);

    void inject(ChatGiftTabFragment chatGiftTabFragment);

    void inject(NewChatGiftDialog newChatGiftDialog);

    void inject(PartySongStatusDialog partySongStatusDialog);

    void inject(ScreenLiveActivity screenLiveActivity);

    void inject(ScreenLiveCreateFragment screenLiveCreateFragment);

    void inject(ScreenLiveStartFragment screenLiveStartFragment);

    void inject(ScreenLiveVoiceFragment screenLiveVoiceFragment);

    void inject(ScreenLiveWolfFragment screenLiveWolfFragment);

    void inject(InviteToPlayGameDialog inviteToPlayGameDialog);

    void inject(LivePublisherHeadMoreDialog livePublisherHeadMoreDialog);

    void inject(LiveRedEnvelopSnatchListDialog liveRedEnvelopSnatchListDialog);

    void inject(LiveSendRedEnvelopesFragment liveSendRedEnvelopesFragment);

    void inject(OpenRedenvelopFragment openRedenvelopFragment);

    void inject(SelectOpponentDialog selectOpponentDialog);

    void inject(SelectPictureDialog selectPictureDialog);

    void inject(WaitToPlayDialog waitToPlayDialog);

    void inject(LiveEndActivity liveEndActivity);

    void inject(ExclusivePartyThemeListFragment exclusivePartyThemeListFragment);

    void inject(LivePartyThemeAcitivty livePartyTheme);

    void inject(LivePartyThemeListFragment livePartyThemeListFragment);

    void inject(FirstCoinDialog firstCoinDialog);

    void inject(UserInfoCarFragment userInfoCarFragment);

    void inject(VoiceAiInfoCardFragment voiceAiInfoCardFragment);

    void inject(VoiceUserInfoCarFragment voiceUserInfoCarFragment);

    // Returns the LiveDoubleGameController bound through LiveGameBindingModule, typed as
    // AllGamesHeaderHost; repeated calls on one component give the same instance because the
    // binding is @PerActivity.
    AllGamesHeaderHost getGameProvider();

    // Returns the LiveSingleGameController bound as AllGamesFooterHost, one shared instance per
    // component.
    AllGamesFooterHost getRoomProvider();

    // Returns the GiftRankPresenter that ViewerPartyBindingModule binds as RoomStatusView.
    RoomStatusView getViewerSourceProvider();

    // Returns the LiveRoomPresenter bound as LiveGameView, the same object on each call within one
    // component.
    LiveGameView getViewerSeatProvider();

    // Returns the OnlineUserPresenter bound as RoomSeatView.
    RoomSeatView getViewerOnlineProvider();

    // Returns the PartyThemeListPresenter bound as PartyLiveView.
    PartyLiveView getPartyMemberProvider();

    // Returns the PartyThemePresenter bound as PartyThemeView.
    PartyThemeView getPartyThemeProvider();

    // Returns the PointRankPresenter bound as RoomPointRankView.
    RoomPointRankView getViewerGiftProvider();

    // Returns the LiveViewerPresenter bound as RoomGiftView.
    RoomGiftView getViewerRankProvider();

    // Needs a LiveEndPresenter binding from one of this component's modules or dependencies,
    // otherwise the graph does not build.
    LiveEndPresenter getLiveEndProvider();
}
