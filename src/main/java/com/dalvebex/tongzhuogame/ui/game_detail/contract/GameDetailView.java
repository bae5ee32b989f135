/*
 * Callbacks for the game detail screen: user info, a generic error, an integer status, a
 * collaboration result and a location result, plus hiding the progress indicator.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;

public interface GameDetailView extends MvpView {

    void showUserInfo(UserInfoModel userInfoModel);

    void showError();

    void showStatus(int status);

    void showCollaborationResult(CollaborationResult collaborationResult);

    void showResultLocation(ResultLocation resultLocation);

    void hideProgress();

}
