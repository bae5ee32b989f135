package com.dalvebex.tongzhuogame.ui.match_game.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;

/**
 * What MatchGamePresenter shows while a match runs: the countdown, the guide ticks and timeout,
 * the stand-in avatars, and the matched user, fight or collaboration.
 */
public interface MatchView extends MvpView {

    void updateCountdown(int second);

    void showMatchTimeout();

    void onMatchTick();

    void showFakeAvatar(String avatarUrl);

    void onMatchSuccess(MatchUser user);

    void onFightMatched(FightData fightData);

    void onCollaborationMatched(CollaborationData collaborationData);
}
