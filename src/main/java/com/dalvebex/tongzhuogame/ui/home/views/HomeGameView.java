/*
 * View contract for the home game page. It shows the game list or a single game, empty and loading
 * states, activities, banners, achievements, the game level and the bubble user list.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.BannerInfo;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.user_info.types.BubbleBasicUser;
import com.dalvebex.model.user_info.types.GameLevel;

import java.util.List;

public interface HomeGameView extends MvpView {

    void showGameList(List<GameData> items);

    void showGameData(GameData data);

    void showGameEmpty();

    void showGameActivities(OperationalActivities activities);

    void showGameBanners(List<BannerInfo> items);

    void showGameAchievements(List<AchievementInfo> items);

    /**
     * Receives the bubble users together with a loadMore flag and an empty flag in one call.
     */
    void showBubbleUsers(List<BubbleBasicUser> items, boolean loadMore, boolean empty);

    void showGameLevel(GameLevel level);

    /**
     * Pairs with showGameEmpty, and hideGameLoading ends the loading state.
     */
    void hideGameEmpty();

    void hideGameLoading();

}
