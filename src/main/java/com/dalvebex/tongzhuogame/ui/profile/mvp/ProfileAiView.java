/*
 * Lists the callbacks an AI profile screen implements so its presenter can show the AI user, room,
 * CP partner, relation data, impressions and follow state, or report the end of loading and
 * errors.
 */
package com.dalvebex.tongzhuogame.ui.profile.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.CpUserInfo;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.UserRelationshipListData;
import com.dalvebex.model.user_info.types.AiUserInfo;

import java.util.List;

public interface ProfileAiView extends MvpView {

    void hideProfileLoading();

    /**
     * Receives the error as a ready string, so the presenter picks the text, not the view.
     */
    void showProfileError(String errorString);

    void showAiInfo(AiUserInfo aiUserInfo);

    void showRoomInfo(RoomInfo roomInfo);

    void showCpUser(CpUserInfo data);

    void showRelationStatus(UserRelationStatus relationStatus);

    void showEmptyRelation();

    void showRelationList(List<UserRelationshipListData> userInfoList);

    void showImpressionList(List<UserImpressionInfo> userImpressionInfo);

    void setAiFollowed(boolean followed);
}
