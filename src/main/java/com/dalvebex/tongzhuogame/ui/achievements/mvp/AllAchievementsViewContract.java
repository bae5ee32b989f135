/*
 * View side of the all-achievements screen, which receives only the list of achievement infos.
 */
package com.dalvebex.tongzhuogame.ui.achievements.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

public interface AllAchievementsViewContract extends MvpView {
    void showAchievements(List<AchievementInfo> infoArrayList);
}
