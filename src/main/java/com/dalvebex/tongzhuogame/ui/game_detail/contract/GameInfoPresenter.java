package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameInfo;

/**
 * Game ids are long in loadGameDetail and loadRecord but String in notifyGame, checkGameStatus and
 * getRecommendGame; convert at the call site.
 */
public interface GameInfoPresenter extends MvpPresenter<GameInfoView> {

    void loadGameDetail(long gameId);

    void loadRecord(long gameId, long peerUid);

    void notifyGame(String gameId);

    void checkGameStatus(String gameId);

    void getRecommendGame(String gameId);

    /**
     * expectedCount is long here and in createGameRoom but int in joinRoom.
     */
    void createRoom(long uid, String isBattle, GameInfo gameInfo, long expectedCount);

    void sendInvite(long roomId, String isBattle, String roomPass, String gameServer);

    void reportGame(String content, String result);

    void leaveRoom(long roomId);

    void startGameWith(long uid, GameInfo gameInfo, long receiverUid);

    void createGameRoom(long uid, String isBattle, String roomPass, GameInfo gameInfo, long expectedCount);

    void joinRoom(long roomId, String isBattle, int expectedCount);

    void cancelMatch(long uid);
}
