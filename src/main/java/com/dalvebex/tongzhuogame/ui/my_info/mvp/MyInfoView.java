/*
 * View contract for the my-info screen, a Mosby MvpView through which the presenter pushes each
 * loaded result. These results are follow counts, the user's own profile, coin balance, vip and
 * visitor info, IM and live effects, the room-guide user, feed count and achievements. Single
 * profile fields such as level, signature, fans, charm, last-online time and age each have their
 * own show method.
 */
package com.dalvebex.tongzhuogame.ui.my_info.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.feed.FeedsCount;
import com.dalvebex.model.user_info.ImEffectInfo;
import com.dalvebex.model.user_info.LiveEffectInfo;
import com.dalvebex.model.user_info.RoomGuideUser;
import com.dalvebex.model.user_info.types.FollowCountResult;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.model.visitor.VisitorInfo;

import java.util.List;

public interface MyInfoView extends MvpView {

    void showFollowCount(FollowCountResult followCountResult);

    void showSelfInfo(Self self);

    void showUserCoin(UserCoin userCoin);

    void showVipInfo(VipInfo vipInfo);

    void showVisitorInfo(VisitorInfo visitorInfo);

    void showImEffect(ImEffectInfo effectInfo);

    void showLiveEffect(LiveEffectInfo effectInfo);

    void showRoomGuideUser(RoomGuideUser user);

    void showFeedsCount(FeedsCount feedsCount);

    void showLevel(int level);

    void showSignature(String signature);

    void showFans(int fans);

    void showCharm(int charm);

    void showLastOnline(long time);

    void showAge(int age);

    void showAchievements(List<AchievementInfo> achievementInfos);
}
