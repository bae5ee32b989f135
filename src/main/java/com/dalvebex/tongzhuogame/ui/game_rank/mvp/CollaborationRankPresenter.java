/*
 * Presenter contract for CollaborationRankView; loadCollaborationRank receives a game id and an
 * isMyCp flag.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface CollaborationRankPresenter extends MvpPresenter<CollaborationRankView> {

    void loadCollaborationRank(String gameId, boolean isMyCp);

}
