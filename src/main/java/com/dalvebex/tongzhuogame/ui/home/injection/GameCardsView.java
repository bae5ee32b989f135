/*
 * View contract that a GameCardsPresenter drives. It receives the game list, an error signal,
 * achievements and single danmu items, and takes item actions identified by adapter, caller view
 * and position.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.MatchGameDanmuData;

import java.util.List;

public interface GameCardsView extends MvpView {

    void showGames(List<GameData> gameDatas);

    void showError();

    void showAchievements(List<AchievementInfo> info);

    void showDanmu(MatchGameDanmuData data);

    /**
     * Takes the same adapter, view and position triple that onCardClicked takes on the presenter
     * side.
     */
    void onItemAction(BaseQuickAdapter adapter, View caller, int position);
}
