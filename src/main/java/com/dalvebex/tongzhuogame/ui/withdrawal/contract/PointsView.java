package com.dalvebex.tongzhuogame.ui.withdrawal.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The balance screen: shows the point amount it is given.
 */
public interface PointsView extends MvpView {

    void showIncome(int count);
}
