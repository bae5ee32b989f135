package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.doudizhu.FriendShip;

import java.util.List;

/**
 * View side paired with PlayDouDiZhuView; each call shows one result or notice.
 */
public interface DouDiZhuView extends MvpView {
    void showBlockedByUser();
    void showFriendRequestLimit();
    void showGameData(OtherGameData otherGameData);
    void showFriendShips(List<FriendShip> friendShips);
    void showFriendNumLimit();
    void showFriendRequestFailed();
    void showUserBlocked();
}
