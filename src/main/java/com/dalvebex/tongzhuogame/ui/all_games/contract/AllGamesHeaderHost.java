package com.dalvebex.tongzhuogame.ui.all_games.contract;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameData;

/**
 * Presenter paired with DoubleGameListView. It receives item clicks, loads and refreshes the games
 * and tracks third-party game clicks.
 */
public interface AllGamesHeaderHost extends MvpPresenter<DoubleGameListView> {

    void onItemClick(GameData gameData, BaseQuickAdapter adapter, View view, int position);

    void loadGames(boolean useCache);

    void refreshGames();

    void trackThirdPartyGame(String gameStatisticsName);
}
