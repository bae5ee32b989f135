/*
 * Presenter contract for the balance detail screen: it loads point records and tracks the refresh
 * state.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BalanceDetailPresenter extends MvpPresenter<BalanceDetailView> {
    void loadRecords();

    void setRefreshing(boolean isRefreshing);
}
