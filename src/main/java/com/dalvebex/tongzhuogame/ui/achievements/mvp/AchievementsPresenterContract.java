/*
 * Presenter side of the achievements screen: loads a user's info and every achievement, and
 * reports an achievement with an info string.
 */
package com.dalvebex.tongzhuogame.ui.achievements.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface AchievementsPresenterContract extends MvpPresenter<AchievementsViewContract> {

    void getAchievementInfo(long uid);

    void reportAchievement(long aid , String info);

    void getAllAchievements();
}
