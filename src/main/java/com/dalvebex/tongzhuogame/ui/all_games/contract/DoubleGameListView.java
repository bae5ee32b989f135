/*
 * View contract for a game list: the presenter pushes a loaded list through showGames or falls
 * back to showEmptyView, and clicks on children inside items arrive through onItemChildClick.
 */
package com.dalvebex.tongzhuogame.ui.all_games.contract;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.GameData;

import java.util.List;

public interface DoubleGameListView extends MvpView {

    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    void showGames(List<GameData> gameList);

    void showEmptyView();
}
