/*
 * View contract for the home live card. It shows a room, a room's detail, a guide user and
 * activities, or hides the card content.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.RoomGuideUser;

public interface HomeLiveCardView extends MvpView {

    void showLiveRoom(RoomInfo info);

    /**
     * Takes the same RoomInfo type as showLiveRoom but is a separate call for the detailed view.
     */
    void showLiveRoomDetail(RoomInfo info);

    void showLiveGuide(RoomGuideUser user);

    void showLiveActivities(OperationalActivities activities);

    void hideLiveContent();

}
