/*
 * Marker view contract for the all-games screen; it adds no methods beyond MvpView.
 */
package com.dalvebex.tongzhuogame.ui.all_games.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface AllGamesView extends MvpView {

}
