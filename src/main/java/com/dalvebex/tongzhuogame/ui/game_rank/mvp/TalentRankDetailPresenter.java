/*
 * Despite its name, this presenter drives CollaborationPersonalView; its single load call takes a
 * game id.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface TalentRankDetailPresenter extends MvpPresenter<CollaborationPersonalView> {

    void loadCpPersonalRank(String gameId);

}
