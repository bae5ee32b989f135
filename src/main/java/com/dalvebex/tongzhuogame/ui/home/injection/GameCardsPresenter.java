/*
 * Presenter contract for a game card list, bound to GameCardsView. It loads games, sets the
 * refresh state, handles a card click with its adapter, view and position, subscribes to danmu,
 * and tears down on onDestroyCards.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameData;

public interface GameCardsPresenter extends MvpPresenter<GameCardsView> {

    void loadGames();

    void setRefreshing(boolean refreshing);

    void onCardClicked(GameData gameData, BaseQuickAdapter adapter, View caller, int position);

    void subscribeDanmu();

    void onDestroyCards();
}
