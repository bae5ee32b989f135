/*
 * Presenter side of the achievement record screen: loads a user's info and achievement records,
 * and reports an achievement with extra info.
 */
package com.dalvebex.tongzhuogame.ui.achievements.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface AchievementRecordPresenterContract extends MvpPresenter<AchievementRecordViewContract> {

    void getAchievementInfo(long uid);

    void reportAchievement(long aid , String info);

    void getAchievementsRecord(long userId);
}
