/*
 * Presenter contract for the my-info screen: a Mosby presenter attached to MyInfoView whose
 * methods each start loading one kind of profile data for that view.
 */
package com.dalvebex.tongzhuogame.ui.my_info.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface MyInfoPresenter extends MvpPresenter<MyInfoView> {

    void loadFollowCount();

    void loadUserInfo();

    void loadSelfInfo();

    void loadCoinBalance();

    void getVipInfo();

    void loadVisitors();

    void getRoomGuideUser();

    void loadImEffects();

    void loadLiveEffects();

    void loadAchievementList();

    void loadFriends();

    void getMyCharm();
}
