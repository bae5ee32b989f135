package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.home_meet.HomeGameFightData;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

/**
 * Presenter for match flow: loading fight data, matching, countdown and results.
 */
public interface HomeFightPresenter extends MvpPresenter<HomeFightView> {

    void cancelMatch();

    void loadFightGames();

    void loadAiCard();

    void startMatch();

    /**
     * duration is a long; the view gets ticks through HomeFightView.showFightTime.
     */
    void startCountdown(long duration);

    void sendMatchInvite(String conId);

    void showFightDanmu(MatchGameDanmuData data);

    void loadEntryConfigs();

    void loadAiUser();

    void loadMuyuInfo();

    void loadDressScore();

    void loadFightCount();

    void getMuyuCardInfo();

    void getRoomGuideUser();

    void matchAi();

    void showFightMatch(MatchUser user, String channelId);

    void showFightUser(MatchUser user, HomeGameFightData fightData);

    void showFightResult(GameResultEvent resultEvent, GameInfo fightGameInfo);

    /**
     * Takes an int state and a flag marking whether it came from a cancel.
     */
    void setFightState(int state, boolean cancel);

}
