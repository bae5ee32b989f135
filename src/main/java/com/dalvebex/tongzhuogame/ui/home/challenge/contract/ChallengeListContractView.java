package com.dalvebex.tongzhuogame.ui.home.challenge.contract;

import com.dalvebex.model.user_info.RecommendedUser;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;
import com.dalvebex.tongzhuogame.ui.danmu.avatar.AvatarDanmu;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * The stranger list of the home page (StrangerFragment): recommended users and the danmu of paid
 * messages.
 */
public interface ChallengeListContractView extends MvpView {

    void showRecommendedUsers(List<RecommendedUser> datas);

    void hideRecommendedList();

    void enableLocationAndRefresh();

    void onMatchButtonClick(boolean isVip);

    void addDanmuItem(AvatarDanmu avatarDanmu);

    void onDanmuAvatarClick(DanmuMessage danmuMessage);

    void showDanmuLimitDialog();
}
