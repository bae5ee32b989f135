/*
 * Adds no methods; it combines the MvpPresenter lifecycle for RankDetailView with ShareHandler.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface RankDetailPresenter extends MvpPresenter<RankDetailView>, ShareHandler {
}
