/*
 * Requests for the game detail screen, keyed by ids: a room's collaboration result, game info,
 * another user's location, sending an action, and match and challenge requests, with results
 * delivered to GameDetailView.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GameDetailPresenter extends MvpPresenter<GameDetailView> {

    void collaborationResult(long roomId);

    void loadGameInfo(long gameId);

    void getOtherSideLocation(long uid);

    void sendRequest(long eid, String action);

    void requestMatch(long uid, String isBattle, int expectedCount);

    void requestChallenge(long uid, long receiverUid);

}
