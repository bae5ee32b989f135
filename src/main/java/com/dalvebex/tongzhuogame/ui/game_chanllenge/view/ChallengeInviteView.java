package com.dalvebex.tongzhuogame.ui.game_chanllenge.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

/**
 * Callbacks for the invite screen: progress, name list, messages and countdown.
 */
public interface ChallengeInviteView extends MvpPresenter<GameListView> {

    void showProgress();

    void showNames(List<String> strings);

    void showMessage(String message);

    void hideProgress();

    void showCountdown(long second);


}
