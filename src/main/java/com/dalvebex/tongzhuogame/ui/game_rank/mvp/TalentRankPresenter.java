/*
 * TalentRankView presenter that loads a list by type, game id and isPull, or one user's detail.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface TalentRankPresenter extends MvpPresenter<TalentRankView> {

    void loadTalentRank(String type, String game_id, boolean isPull);

    void loadTalentDetail(String data, String userId);
}
