/*
 * Presenter contract for the home fight screen, bound to HomeFightView. It checks game unlocks,
 * loads AI, muyu and room-guide cards, counts and entry configs, and subscribes to and preloads
 * danmu. It also starts AI or real matches, accepts and loads a matched user, and reports a game
 * result together with its GameInfo.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.home_meet.HomeGameFightData;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

public interface HomeFightPresenter extends MvpPresenter<HomeFightView> {

    void checkGameUnlock();

    void getAiMatchCard();

    void loadChatCount();

    void getMuyuCardInfo();

    void getRoomGuideUser();

    void getMuyuInfo();

    void matchAi();

    void preloadStreetProps();

    void newGameFight(String wsMatchInfo);

    void getDoubleGames();

    void getDressingScore(long userId);

    void getMatchCountLeft();

    void subscribeMatchDanmu();

    void preloadFightDanmu(MatchGameDanmuData data);

    void getGamePageEntry();

    /**
     * Needs both the matched user and the game id to accept a match.
     */
    void acceptFightMatch(MatchUser user, String gameId);

    void loadFightMatch(MatchUser user, HomeGameFightData fightData);

    void reportFightResult(GameResultEvent resultEvent, GameInfo fightGameInfo);

    /**
     * Takes an int state plus a cancel flag; this interface defines no values for the state.
     */
    void setFightState(int state, boolean cancel);
}
