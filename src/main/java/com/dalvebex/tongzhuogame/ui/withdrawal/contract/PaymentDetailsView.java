package com.dalvebex.tongzhuogame.ui.withdrawal.contract;

import com.dalvebex.model.legacy_user.money.PointRecord;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * The point records list: first page, further pages, and the end of the list.
 */
public interface PaymentDetailsView extends MvpView {

    void onRecordsLoaded(List<PointRecord> records);

    void onMoreRecordsLoaded(List<PointRecord> records);

    void onNoMoreData();
}
