/*
 * Callbacks the balance detail presenter drives: show an empty state, hide the loader, and either
 * replace the shown point records or append another batch.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.legacy_user.money.PointRecord;

import java.util.List;

public interface BalanceDetailView extends MvpView {
    void showEmptyState();

    void hideLoading();

    void showPointRecords(List<PointRecord> pointRecords);

    void appendPointRecords(List<PointRecord> pointRecords);
}
