/*
 * Presenter side of the all-achievements screen, which has a single request: load every
 * achievement.
 */
package com.dalvebex.tongzhuogame.ui.achievements.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface AllAchievementsPresenterContract extends MvpPresenter<AllAchievementsViewContract> {


    void getAllAchievements();
}
