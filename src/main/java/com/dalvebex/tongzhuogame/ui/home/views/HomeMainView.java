/*
 * View contract for the home screen shell. It toggles whether the main screen is enabled and shows
 * text, a URL, the home dialog, settings, user info, tab finding, activities, live config,
 * yesterday's star, a room, a count, a time and tips. Matching hide calls clear the room, empty,
 * loading, tip and content states.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.HomeDialogData;
import com.dalvebex.model.common.LiveConfig;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.common.TabFindingInfo;
import com.dalvebex.model.common.YesterdayStarUser;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.types.MyselfSetting;
import com.dalvebex.model.user_info.types.UserInfoModel;

public interface HomeMainView extends MvpView {

    void setMainEnabled(boolean enabled);

    /**
     * The parameter is named botStyle, the same name updateBotStyle takes on HomeMainPresenter.
     */
    void showMainText(String botStyle);

    void hideMainContent();

    void showMainUrl(String url);

    void showHomeDialog(HomeDialogData data);

    void showMySetting(MyselfSetting value);

    void showMainRoom(RoomInfo room);

    /**
     * Takes a RoomInfo even though it hides the room.
     */
    void hideMainRoom(RoomInfo info);

    void hideMainEmpty();

    void hideMainLoading();

    void hideMainTip();

    void showMainCount(int count);

    void showMainTime(long time);

    void showMainTip();

    void showUserInfo(UserInfoModel userInfo);

    void showTabFinding(TabFindingInfo findingInfo);

    void showMainActivities(OperationalActivities tabMiddleActivities);

    void showLiveConfig(LiveConfig config);

    void showYesterdayStar(YesterdayStarUser yesterdayStarUser);
}
