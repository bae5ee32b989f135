package com.dalvebex.tongzhuogame.ui.withdrawal.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Loads the point balance of a user for the balance screen.
 */
public interface PointsContract extends MvpPresenter<PointsView> {

    void loadPoints(long uid);
}
