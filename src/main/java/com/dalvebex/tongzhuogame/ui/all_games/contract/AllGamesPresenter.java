/*
 * Presenter contract for the all-games screen, bound to AllGamesView; it declares nothing of its
 * own.
 */
package com.dalvebex.tongzhuogame.ui.all_games.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface AllGamesPresenter extends MvpPresenter<AllGamesView> {
}
