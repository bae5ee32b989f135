package com.dalvebex.tongzhuogame.ui.all_games.contract;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameData;

/**
 * Same contract as AllGamesHeaderHost, but for SoloGameListView and with no third-party tracking.
 */
public interface AllGamesFooterHost extends MvpPresenter<SoloGameListView> {
    void onItemClick(GameData gameData, BaseQuickAdapter adapter, View view, int position);

    void loadGames(boolean useCache);

    void refreshGames();
}
