/*
 * View contract that shows GameInfo and inherits UploadView's file and upload callbacks.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.GameInfo;

public interface GameRankView extends MvpView, UploadView {

    void showGameInfo(GameInfo gameInfo);

}
