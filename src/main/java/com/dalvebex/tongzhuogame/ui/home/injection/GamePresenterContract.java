package com.dalvebex.tongzhuogame.ui.home.injection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.ui.all_games.contract.DoubleGameListView;

/**
 * The presenter side for a DoubleGameListView. onGameItemClick receives the clicked game together
 * with its adapter, view and position.
 */
public interface GamePresenterContract extends MvpPresenter<DoubleGameListView> {

    void onTextChanged(String searchText);

    void loadCachedGames();

    void loadGames(boolean isOnVacation);

    void onGameItemClick(GameData game, BaseQuickAdapter adapter, View view, int position);
}
