/*
 * Dagger module for the live viewer screens that exposes seven presenters under view interfaces:
 * GiftRankPresenter as RoomStatusView, LiveViewerPresenter as RoomGiftView, OnlineUserPresenter as
 * RoomSeatView, PointRankPresenter as RoomPointRankView, LiveRoomPresenter as LiveGameView,
 * PartyThemePresenter as PartyThemeView and PartyThemeListPresenter as PartyLiveView. Every method
 * returns its argument unchanged, and the module holds no fields.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveRoomPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.GiftRankPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineUserPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.LiveGameView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomGiftView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomPointRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomSeatView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomStatusView;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyLiveView;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemeListPresenter;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemePresenter;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.PartyThemeView;

import dagger.Module;
import dagger.Provides;

@Module
class ViewerPartyBindingModule {

    @PerActivity
    @Provides
    RoomStatusView provideViewerBinding(GiftRankPresenter giftRankPresenter) {
        return giftRankPresenter;
    }

    @PerActivity
    @Provides
    RoomGiftView provideViewerRanking(LiveViewerPresenter liveViewerPresenter) {
        return liveViewerPresenter;
    }

    @PerActivity
    @Provides
    RoomSeatView provideViewerOnline(OnlineUserPresenter onlineUserPresenter) {
        return onlineUserPresenter;
    }

    @PerActivity
    @Provides
    RoomPointRankView provideViewerGift(PointRankPresenter pointRankPresenter) {
        return pointRankPresenter;
    }

    /**
     * LiveGameView comes from LiveRoomPresenter, not LiveRoomPresenter2, which
     * LiveViewerBindingModule binds as PatchRoomPresenter.
     */
    @PerActivity
    @Provides
    LiveGameView provideViewerSeat(LiveRoomPresenter liveRoomPresenter) {
        return liveRoomPresenter;
    }

    @PerActivity
    @Provides
    PartyThemeView providePartyTheme(PartyThemePresenter partyThemeView) {
        return partyThemeView;
    }

    @PerActivity
    @Provides
    PartyLiveView providePartyMember(PartyThemeListPresenter partyThemeListPresenter) {
        return partyThemeListPresenter;
    }
}
