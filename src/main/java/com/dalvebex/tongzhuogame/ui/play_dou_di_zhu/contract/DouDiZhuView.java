package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.doudizhu.FriendShip;

import java.util.List;

/**
 * View side paired with PlayDouDiZhuView; each call switches which state the screen shows.
 */
public interface DouDiZhuView extends MvpView {
    void showWaiting();
    void showGameOver();
    void showGameData(OtherGameData otherGameData);
    void showFriendShips(List<FriendShip> friendShips);
    void hideLoading();
    void showError();
    void showNoContent();
}
