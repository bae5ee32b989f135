/*
 * Presenter contract for PersonalRankView, with one parameterless load call.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PersonalRankPresenter extends MvpPresenter<PersonalRankView> {
    void loadPersonalRank();
}
