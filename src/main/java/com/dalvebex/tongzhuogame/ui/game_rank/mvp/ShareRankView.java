/*
 * View contract for sharing: shows rank data, rank data with a result, or the result alone, plus
 * UploadView callbacks.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.GameRankData;
import com.dalvebex.model.game.GameResultInfo;

public interface ShareRankView extends MvpView, UploadView {

    void showGameRank(GameRankData data);

    void showGameResult(GameRankData data, GameResultInfo result);

    void showResultInfo(GameResultInfo result);
}
