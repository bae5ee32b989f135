/*
 * View side of the achievements screen, which receives the achievement list and the user's info
 * that its presenter loads.
 */
package com.dalvebex.tongzhuogame.ui.achievements.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.util.List;

public interface AchievementsViewContract extends MvpView {


    void showAchievements(List<AchievementInfo> infoArrayList);

    void showUserInfo(UserInfoModel userInfoModel);
}
