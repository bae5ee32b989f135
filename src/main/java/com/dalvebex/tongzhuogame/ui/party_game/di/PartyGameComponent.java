/*
 * Declares the per-activity Dagger component for the party game screen. It builds on
 * ApplicationComponent for app-wide bindings and adds ImModule plus the listed API and model
 * modules. A caller passes an activity, fragment or dialog to the matching inject method to fill
 * its @Inject members. getPresenter exposes the PartyGameService that ImModule binds to
 * PartyGamePresenter. Because the component is @PerActivity, a scoped binding such as that service
 * is shared by every screen injected through the same component instance.
 */
package com.dalvebex.tongzhuogame.ui.party_game.di;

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
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerBindingModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftTabFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameOnlineDialog;
import com.dalvebex.tongzhuogame.ui.party_game.mvp.PartyGameService;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.VoiceAiInfoCardFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;

import dagger.Component;

/**
 * Dependencies supply only what ApplicationComponent exposes. A binding needed here that is
 * missing from both it and these modules stops the graph from building.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ImModule.class,
        UserInfoModule.class,
        VipApiModule.class,
        ThirdPartyGameModule.class,
        GameModule.class,
        ScreenLiveModule.class,
        CommonApiModule.class,
        LiveViewerBindingModule.class,
        StatisticApiModule.class,
        BlacklistsApiModule.class,
        MultiMediaApiModule.class,
        GroupModule.class,
        RedEnvelopesApiModule.class
})
public interface PartyGameComponent {

    // Each inject overload names a concrete type because Dagger fills only the @Inject members
    // declared on the type in the signature. Passing a subclass through a parent's overload leaves
    // the subclass's own fields empty.
    void inject(OnlineFragment onlineFragment);

    void inject(PartyDanmuDialog partyDanmuDialog);

    void inject(PartyDanmuTabFragment partyDanmuTabFragment);

    void inject(LiveViewerHeadMoreDialog liveViewerHeadMoreDialog);

    void inject(PlayDialog playDialog);

    void inject(UndercoverVoteDialog undercoverVoteDialog);

    void inject(ChatGiftTabFragment chatGiftTabFragment);

    void inject(LiveRedEnvelopSnatchListDialog liveRedEnvelopSnatchListDialog);

    void inject(LiveSendRedEnvelopesFragment liveSendRedEnvelopesFragment);

    void inject(OpenRedenvelopFragment openRedenvelopFragment);

    void inject(PartyGameActivity partyGameActivity);

    void inject(PartyGameFragment partyGameFragment);

    void inject(GameChatGiftDialog gameChatGiftDialog);

    void inject(GameOnlineDialog gameOnlineDialog);

    void inject(FirstCoinDialog coinDialog);

    void inject(VoiceAiInfoCardFragment voiceAiInfoCardFragment);

    void inject(VoiceUserInfoCarFragment voiceUserInfoCarFragment);

    // Provision method that returns the scoped PartyGameService, so repeated calls on one
    // component give the same instance.
    PartyGameService getPresenter();
}
