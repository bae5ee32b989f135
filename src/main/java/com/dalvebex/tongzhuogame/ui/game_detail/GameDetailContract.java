package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The invite side of a game detail: what GameInvitePresenterImpl does and what it reports back.
 */
public interface GameDetailContract {

    interface GameInviteView extends MvpView {

        void onCollaborationResult(CollaborationResult result);

        void onUserInfoLoaded(UserInfoModel model);

        void onOtherSideLocation(ResultLocation location);

        void onOtherSideLocationError();

        void onFriendRequestSuccess();

        void onFriendRequestError(int errorCode);
    }

    interface GameDetailViewHolder extends MvpPresenter<GameInviteView> {

        void collaborationResult(long hisId);

        void refreshUserInfo(long hisId);

        void getOtherSideLocation(long roomId);

        void sendRequest(long peerId, String message);

        void acceptFriendRequest(long uid, long hisId);

        void sendChatMessage(long uid, String message, int time);
    }
}
