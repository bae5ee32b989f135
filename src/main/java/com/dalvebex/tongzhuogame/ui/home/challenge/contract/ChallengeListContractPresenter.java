package com.dalvebex.tongzhuogame.ui.home.challenge.contract;

import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter of the stranger list (ChallengeListPresenter).
 */
public interface ChallengeListContractPresenter extends MvpPresenter<ChallengeListContractView> {

    void unsubscribe();

    void loadRecommendedUsers();

    void updateVoiceSetting(int setting);

    void checkMatchCount();

    void subscribePayMessages();

    void checkDanmuQuota(DanmuMessage message);
}
