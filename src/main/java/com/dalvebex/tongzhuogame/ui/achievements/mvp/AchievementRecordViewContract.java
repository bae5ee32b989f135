/*
 * View side of the achievement record screen, which receives the loaded list of achievement
 * records and the user's info from its presenter.
 */
package com.dalvebex.tongzhuogame.ui.achievements.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementRecord;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.util.List;

public interface AchievementRecordViewContract extends MvpView {


    void showRecords(List<AchievementRecord> Records);

    void showUserInfo(UserInfoModel userInfoModel);
}
