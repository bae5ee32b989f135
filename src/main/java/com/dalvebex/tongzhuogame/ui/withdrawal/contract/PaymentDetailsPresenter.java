package com.dalvebex.tongzhuogame.ui.withdrawal.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Pages through a user's point records.
 */
public interface PaymentDetailsPresenter extends MvpPresenter<PaymentDetailsView> {

    void refreshRecords(long uid);

    void loadNextPage(long uid);
}
